/*
 * Row model for the referral message; its flag selects which of two texts the holder shows.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

public class ReferralMessageItem extends PromoAdapterItem {
    private boolean nonEmpty;

    ReferralMessageItem(boolean nonEmpty){
        this.nonEmpty = nonEmpty;
    }

    public boolean isNonEmpty(){
        return nonEmpty;
    }
}
