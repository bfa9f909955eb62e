/*
 * Collects the inputs for a reservation cost estimate through setters only; nothing reads the
 * values back here, so they leave the object only through serialization.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostEstimateReservationCostRequest {

    /**
     * The start and end times are stored exactly as passed, with no parsing or format check.
     */
    private String startDateTime;
    private String endDateTime;
    private String vehicleId;

    private String promoCode;
    /**
     * Boxed fields such as dropOffStation, immediate and fromPricingDesk stay null until set,
     * while the primitive openEnded and rentalType default to 0.
     */
    private Integer dropOffStation;
    private Boolean immediate;
    private int openEnded;
    private int rentalType;
    private String discountId;
    private String ldw;
    private Boolean fromPricingDesk;

    public void setStartDateTime(String localStartDateTime) {
        this.startDateTime = localStartDateTime;
    }

    public void setEndDateTime(String localEndDateTime) {
        this.endDateTime = localEndDateTime;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setDropOffStation(Integer dropOffStation) {
        this.dropOffStation = dropOffStation;
    }

    public void setImmediate(Boolean immediate) {
        this.immediate = immediate;
    }

    public void setOpenEnded(int openEnded) {
        this.openEnded = openEnded;
    }

    public void setRentalType(int rentalType) {
        this.rentalType = rentalType;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setLdw(String ldw) {
        this.ldw = ldw;
    }

    public void setFromPricingDesk(Boolean fromPricingDesk) {
        this.fromPricingDesk = fromPricingDesk;
    }
}
