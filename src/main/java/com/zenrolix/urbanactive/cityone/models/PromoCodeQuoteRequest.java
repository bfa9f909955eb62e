/*
 * Request body asking for a quote on a program number with a list of promo codes, each wrapped in
 * an object holding one code string.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.ArrayList;

public class PromoCodeQuoteRequest {
    private int program;
    private ArrayList<PromoCode> promo_codes;

    public PromoCodeQuoteRequest(int program) {
        this.program = program;
        promo_codes = new ArrayList<>();
    }

    public void addPromoCode(String promoCode) {
        this.promo_codes.add(new PromoCode(promoCode));
    }

    public void clearCodes() {
        promo_codes.clear();
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this request.
     */
    public ArrayList<PromoCode> getPromoCodes() {
        return promo_codes;
    }

    private class PromoCode {
        private String code;

        private PromoCode(String code) {
            this.code = code;
        }
    }
}
