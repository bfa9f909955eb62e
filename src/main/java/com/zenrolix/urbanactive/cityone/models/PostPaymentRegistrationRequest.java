/*
 * Carries a payment registration made of a checkout id, a transaction id, a ZIP code and a card
 * brand, all fixed at construction.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostPaymentRegistrationRequest {
    /**
     * Gson writes checkoutId under id and transactionId under deviceId, while the other two fields
     * keep their own names.
     */
    @SerializedName("id")
    private String checkoutId;
    @SerializedName("deviceId")
    private String transactionId;
    private String zipCode;
    private String cardBrand;

    public PostPaymentRegistrationRequest(String checkoutId, String transactionId, String zipCode, String cardBrand) {
        this.checkoutId = checkoutId;
        this.transactionId = transactionId;
        this.zipCode = zipCode;
        this.cardBrand = cardBrand;
    }

}
