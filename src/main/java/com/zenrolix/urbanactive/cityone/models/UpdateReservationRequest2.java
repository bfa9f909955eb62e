/*
 * Holds the values sent to update a reservation: pick-up and drop-off date-time strings, a public
 * key, an ldw string and a legal-acceptance flag. The full constructor sets all five. Setters
 * exist only for the first three, so ldw and acceptedLegal can be set only through the
 * constructor.
 */
package com.zenrolix.urbanactive.cityone.models;

public class UpdateReservationRequest2 {

    private String pickUpDateTime;
    private String dropOffDateTime;
    private String publicKey;
    private String ldw;
    /**
     * Boxed Boolean, so it is null unless the full constructor passed a value; unboxing a null
     * result of getAcceptedLegal throws.
     */
    private Boolean acceptedLegal;

    public UpdateReservationRequest2(String pickUpDateTime, String dropOffDateTime, String publicKey, String ldw, Boolean acceptedLegal) {
        this.pickUpDateTime = pickUpDateTime;
        this.dropOffDateTime = dropOffDateTime;
        this.publicKey = publicKey;
        this.ldw = ldw;
        this.acceptedLegal = acceptedLegal;
    }

    /**
     * Leaves every field null; ldw and acceptedLegal then stay null, because this class has no
     * setters for them.
     */
    public UpdateReservationRequest2() {
    }

    public String getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(String pickUpDateTime) {
        this.pickUpDateTime = pickUpDateTime;
    }

    public String getDropOffDateTime() {
        return dropOffDateTime;
    }

    public void setDropOffDateTime(String dropOffDateTime) {
        this.dropOffDateTime = dropOffDateTime;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getLdw() {
        return ldw;
    }

    public Boolean getAcceptedLegal() {
        return acceptedLegal;
    }
}
