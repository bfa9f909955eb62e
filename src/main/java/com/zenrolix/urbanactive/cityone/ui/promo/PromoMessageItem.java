/*
 * Row model for the promo message; its flag picks which text the holder shows.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

public class PromoMessageItem extends PromoAdapterItem {
    private boolean nonEmpty;

    public PromoMessageItem(boolean nonEmpty){
        this.nonEmpty = nonEmpty;
    }

    public boolean isNonEmpty() {
        return nonEmpty;
    }
}
