/*
 * Sends a TLC number and its expiration date, which Gson maps to tlc_number and
 * tlc_expiration_date.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostTlcRequest {
    @SerializedName("tlc_number")
    private String tlcNumber;
    /**
     * A boxed Long, so the date may be null, and no time unit is fixed here.
     */
    @SerializedName("tlc_expiration_date")
    private Long tlcExpDate;


    public PostTlcRequest(String tlcNumber, Long tlcExpDate) {
        this.tlcNumber = tlcNumber;
        this.tlcExpDate = tlcExpDate;
    }

    public String getTlcNumber() {
        return tlcNumber;
    }

    public Long getTlcExpDate() {
        return tlcExpDate;
    }
}
