/*
 * Holds a promo quote reply: a status and a list of PromoQuote entries, each pairing a fee string
 * and a numeric rate with the Promo they apply to. Nothing here sets the fields, so they are
 * filled reflectively.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.ArrayList;

public class PromoCodeQuoteResponse {

    private String status;
    private ArrayList<PromoQuote> data;

    public String getStatus() {
        return status;
    }
    public ArrayList<PromoQuote> getData() {return data;}

    //response data held in this element
    public class PromoQuote {
        private String fee;
        private double rate;
        private Promo discount_details;

        public String getFee() {return fee;}
        public double getRate() {return rate;}
        public Promo getDiscountDetails() {return discount_details;}
    }
}
