/*
 * Typed payload for a fuel card fetched through the mobile API wrapper. It carries status, vehicle
 * and card ids, odometer, PIN, account number, creation time and ZIP code. Every field is a boxed
 * type, so a value absent from the response stays null rather than defaulting to zero, and callers
 * must check before unboxing.
 */
package com.zenrolix.urbanactive.cityone.models;

public class GetFuelCardsMAResponse extends BaseMobileApiResponse<GetFuelCardsMAResponse.FuelCardData> {

    public static class FuelCardData
    {
        private Integer status;
        private Integer vehicleId;
        private Integer id;
        private Double odometer;
        private String pin;
        private String accountNumber;
        private String creationTime;
        private String zipCode;

        public Integer getStatus() {
            return status;
        }

        public Integer getVehicleId() {
            return vehicleId;
        }

        public Integer getId() {
            return id;
        }

        public Double getOdometer() {
            return odometer;
        }

        public String getPin() {
            return pin;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getZipCode() {
            return zipCode;
        }
    }
}
