/*
 * Marker row type that the adapter maps to the invite row with its share button.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

public class ReferralInviteItem extends PromoAdapterItem {
}
