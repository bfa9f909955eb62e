/*
 * Models a reservation-update response: the base response type is parameterized with the nested
 * data class, which holds vehicle, station, key-time, date and pricing fields behind read-only
 * getters. The nested StationTimeZone holds a timezone string and an integer type for each of the
 * two stations. getTotalStr turns the total and currency symbol into one text, or gives "N/A" when
 * the total is not positive.
 */
package com.zenrolix.urbanactive.cityone.models;

public class UpdateReservationResponse2 extends BaseMobileApiResponse<UpdateReservationResponse2.UpdateReservationResponseData> {
    public static final class UpdateReservationResponseData {
        private String keyEndTime;
        private String vin;
        private String decal;
        private String modelImageUrl;
        private String manufacturer;
        private String promoCodeUsed;
        private String colour;
        /**
         * Primitive float, so it defaults to 0 when no value is present, and getTotalStr treats 0
         * as having no total.
         */
        private float total;
        private String modelName;
        private String pickUpStation;
        private float totalCharges;
        private String registrationPlate;
        private String reservationId;
        private String digitalKey;
        /**
         * Kept as a String here, while UpdateReservationResponse holds its model year as an int.
         */
        private String modelYear;
        /**
         * Primitive int station ids default to 0 when absent, so 0 cannot be told apart from a
         * missing id.
         */
        private int dropOffStationId;
        private String dropOffStation;
        private String reservationStatus;
        private String reservationGuid;
        private String keyStartTime;
        private String currencySymbol;
        /**
         * Boxed Long, so both reservation dates can be null, unlike the int station ids; unboxing
         * a null result throws.
         */
        private Long reservationStartDate;
        private String startDateTime;
        private int pickUpStationId;
        private String modelImage;
        private String endDateTime;
        private Long reservationEndDate;
        /**
         * Each station has its own timezone object, and either one can be null.
         */
        private StationTimeZone pickUpStationTimezone;
        private StationTimeZone dropOffStationTimezone;

        public float getTotal() {
            return total;
        }

        public String getReservationGuid() {
            return reservationGuid;
        }

        public String getKeyEndTime() {
            return keyEndTime;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public String getModelImageUrl() {
            return modelImageUrl;
        }

        public int getPickUpStationId() {
            return pickUpStationId;
        }

        public String getPromoCodeUsed() {
            return promoCodeUsed;
        }

        public String getDigitalKey() {
            return digitalKey;
        }

        public String getColour() {
            return colour;
        }

        public float getTotalCharges() {
            return totalCharges;
        }

        public String getKeyStartTime() {
            return keyStartTime;
        }

        public String getVin() {
            return vin;
        }

        public String getModelYear() {
            return modelYear;
        }

        public String getRegistrationPlate() {
            return registrationPlate;
        }

        public String getDropOffStation() {
            return dropOffStation;
        }

        public StationTimeZone getPickUpStationTimezone() {
            return pickUpStationTimezone;
        }

        public String getDecal() {
            return decal;
        }

        public String getReservationId() {
            return reservationId;
        }

        public String getModelImage() {
            return modelImage;
        }

        public int getDropOffStationId() {
            return dropOffStationId;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public String getPickUpStation() {
            return pickUpStation;
        }

        public StationTimeZone getDropOffStationTimezone() {
            return dropOffStationTimezone;
        }

        public String getModelName() {
            return modelName;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getReservationStatus() {
            return reservationStatus;
        }

        public Long getReservationEndDate() {
            return reservationEndDate;
        }

        public Long getReservationStartDate() {
            return reservationStartDate;
        }

        /**
         * Prefixes the symbol to Float.toString of the total, with no rounding or fixed decimals.
         * With symbol "$", a total of 12.5 gives "$12.5" and a total of 10 gives "10.0" after the
         * symbol. A total of 0, a negative total or NaN fails the > 0 test and gives "N/A". When
         * the total is positive, currencySymbol must be non-null, because the
         * StringBuilder(String) constructor throws on null.
         */
        public String getTotalStr() {
            if (total > 0)
                return new StringBuilder(currencySymbol).append(total).toString();
            else
                return "N/A";
        }

        /**
         * Pairs a timezone string with an integer type; timezoneType is 0 when no value was set.
         */
        public static class StationTimeZone {
            private String timezone;
            private int timezoneType;

            public String getTimezone() {
                return timezone;
            }

            public int getTimezoneType() {
                return timezoneType;
            }
        }
    }
}
