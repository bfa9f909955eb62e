/*
 * Maps the reply to ending a reservation. It prefers values nested in the data object and falls
 * back when that object is absent.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class EndReservationResponse {

    private String status;
    private String code;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        // Uses the top-level message only when data is null; when data is present, its message is
        // returned even if that is null.
        return data == null ? message : data.getMessage();
    }

    public int getMustReconsent() {
        // Returns -1 when no data object came back. Otherwise returns the value read from
        // must_reconsent, or 0 if that key was missing.
        return data == null ? -1 : data.getMustReconsent();
    }

    private class Data {

        @SerializedName("must_reconsent")
        private int mustReconsent;
        private String message;

        public int getMustReconsent() {
            return mustReconsent;
        }

        public String getMessage() {
            return message;
        }
    }
}
