/*
 * Promo-code validation request: the promo code is stored in the field code, and the program id
 * goes out under program_id.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostValidatePromoCodeRequest {
    private String code;;
    @SerializedName("program_id")
    int programId;

    public PostValidatePromoCodeRequest(String promoCode, int programId) {
        this.code = promoCode;
        this.programId = programId;
    }
}
