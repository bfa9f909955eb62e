/*
 * Builds the body of a make-reservation call, and @SerializedName maps each field to a snake_case
 * JSON key. The values are only set here and are never read back.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostMakeReservationRequest {
    @SerializedName("vehicle_id")
    private String vehicleId;
    @SerializedName("rental_type")
    private int rentalType;
    @SerializedName("promo_code")
    private String promoCode;
    @SerializedName("start_date_time")
    private String startDateTime;
    @SerializedName("end_date_time")
    private String endDateTime;
    /**
     * dropOffStation, immediate and quoteId are boxed or object fields and stay null until their
     * setters run.
     */
    @SerializedName("drop_off_station")
    private Integer dropOffStation;
    @SerializedName("immediate")
    private Boolean immediate;
    @SerializedName("quote_id")
    private String quoteId;
    @SerializedName("accepted_legal")
    private Boolean gigAcceptedLegal = null;
    /**
     * As an int, is_open_ended is always sent, as 0 when never set; rentalType behaves the same
     * way.
     */
    @SerializedName("is_open_ended")
    private int openEnded;
    @SerializedName("ldw")
    private String LDW;
    private Integer installments;

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }

    public void setRentalType(int rentalType) { this.rentalType = rentalType; }

    public void setPromoCode(String promoCode) { this.promoCode = promoCode; }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setDropOffStation(Integer dropOffStation) {
        this.dropOffStation = dropOffStation;
    }

    /**
     * The primitive argument is boxed on assignment, so after this call immediate can no longer be
     * null.
     */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public void setQuoteId(String quoteId) { this.quoteId = quoteId; }

    public void setOpenEnded(int openEnded) { this.openEnded = openEnded; }

    public void setGigAcceptedLegal(boolean accepted) { this.gigAcceptedLegal = accepted; }

    public void setLDW(String LDW) {
        this.LDW = LDW;
    }
}
