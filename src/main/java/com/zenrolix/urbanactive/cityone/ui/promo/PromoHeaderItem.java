package com.zenrolix.urbanactive.cityone.ui.promo;

/**
 * Identify a promotion header item.
 */
public class PromoHeaderItem extends PromoAdapterItem {
}
