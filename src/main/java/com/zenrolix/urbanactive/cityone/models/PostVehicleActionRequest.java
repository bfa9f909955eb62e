/*
 * Request body for an action on the vehicle tied to a reservation. It sends the reservation and
 * user identifiers under snake_case keys, plus an action string that is set after construction.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostVehicleActionRequest {

    @SerializedName("reservation_id")
    private String reservationId;
    @SerializedName("user_guid")
    private String userGuid;
    /**
     * Starts as an empty string, so a request sent before setAction carries an empty action rather
     * than null.
     */
    private String action = "";

    public PostVehicleActionRequest(String reservationId, String userGuid) {
        this.reservationId = reservationId;
        this.userGuid = userGuid;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setUserGuid(String guid) {
        this.userGuid = guid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getUserGuid() {
        return userGuid;
    }
}
