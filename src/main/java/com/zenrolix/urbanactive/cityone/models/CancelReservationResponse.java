/*
 * Maps a cancel-reservation reply, exposing its status and the reservation status nested inside
 * its data object.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class CancelReservationResponse {

    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getReservationStatus() {
        // Null when the reply had no data object.
        return data != null ? data.reservationStatus : null;
    }

    private class Data {

        /**
         * The matched JSON key includes a trailing colon, so only that exact key fills this field.
         */
        @SerializedName(value = "Reservation_Status:")
        private String reservationStatus;
    }
}
