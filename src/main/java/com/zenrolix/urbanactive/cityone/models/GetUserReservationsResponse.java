/*
 * Wraps the user's reservations inside the shared response envelope. They are split into upcoming,
 * past and current lists, plus a credit amount and a reconsent flag; the top-level getters read
 * them through the data field.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.LinkedList;
import java.util.List;

public class GetUserReservationsResponse extends BaseMobileApiResponse<GetUserReservationsResponse.GetUserReservationResponseData> {

    public static class GetUserReservationResponseData {
        private List<UserReservation> upcoming;
        private List<UserReservation> past;
        private List<UserReservation> current;
        private float credits;
        private boolean mustReconsent;

        public List<UserReservation> getUpcoming() {
            return upcoming;
        }
        public List<UserReservation> getPast() {
            return past;
        }
        public List<UserReservation> getCurrent() {
            return current;
        }
        public float getCredits() {
            return credits;
        }
        public boolean getMustReconsent() { return mustReconsent; }
    }

    /**
     * These getters return a new empty list when data is absent, so callers can iterate without a
     * null check. If data exists but a list key was missing, the null list is returned as is.
     */
    public List<UserReservation> getCurrent() {
        return (data != null) ? data.getCurrent() : new LinkedList<>();
    }
    public List<UserReservation> getUpcoming() {
        return (data != null) ? data.getUpcoming() : new LinkedList<>();
    }
    public List<UserReservation> getPast() {
        return (data != null) ? data.getPast() : new LinkedList<>();
    }
}
