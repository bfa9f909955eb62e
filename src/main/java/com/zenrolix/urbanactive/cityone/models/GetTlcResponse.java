/*
 * Maps a TLC lookup response: a status string and a data block with the TLC number and its expiry
 * date string, from which the expiry calendar and the expired check are derived.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GetTlcResponse {

    public static class GetTlcResponseData {

        public static final SimpleDateFormat EXP_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        @SerializedName("tlc_number")
        private String tlcNumber;
        @SerializedName("tlc_expiration_date")
        private String tlcExpDateStr;

        public String getTlcNumber() {
            return tlcNumber;
        }

        public String getTlcExpDateStr() {
            return tlcExpDateStr;
        }

        /**
         * Counts the TLC as valid through its whole expiry day by adding one day before comparing
         * with now. getTlcExpCalendar falls back to the current time when the date is null or
         * unparsable, so those cases become tomorrow and report false.
         */
        public boolean isTlcExpired() {
            try {
                Calendar tlcExpCal = getTlcExpCalendar();
                tlcExpCal.add(Calendar.DAY_OF_MONTH, 1);
                return tlcExpCal.before(Calendar.getInstance());
            } catch (Exception e) {
                return false;
            }
        }

        public Calendar getTlcExpCalendar() {
            Calendar tlcExpCal = Calendar.getInstance();
            if (tlcExpDateStr != null) {
                try {
                    tlcExpCal.setTime(EXP_DATE_FORMAT.parse(tlcExpDateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return tlcExpCal;
        }

    }

    private String status;
    private GetTlcResponseData data;

    public String getStatus() {
        return status;
    }

    public GetTlcResponseData getData() {
        return data;
    }

}
