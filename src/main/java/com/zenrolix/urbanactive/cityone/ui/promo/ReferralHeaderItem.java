/*
 * Marker row type that the adapter maps to the referral header layout.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

public class ReferralHeaderItem extends PromoAdapterItem {
}
