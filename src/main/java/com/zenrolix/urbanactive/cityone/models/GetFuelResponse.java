/*
 * Exposes the PIN, odometer and ZIP code of a fuel response through the outer object while keeping
 * its Data type private. getPin, getOdometer and getZipCode all read through data, so they need a
 * payload to have been present.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class GetFuelResponse {

    private String status;
    private int code;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the response's numeric code field.
     */
    public int getErrorCode() {
        return code;
    }

    public String getPin() {
        return data.pin;
    }

    public String getOdometer() {
        // The raw double is formatted into a string by GeneralUtils before it reaches the caller.
        return GeneralUtils.formatDoubleToWholeNumber(data.odometer);
    }

    public String getZipCode() {
        return data.zipCode;
    }

    private class Data {
        private int id;
        private String accountNumber;
        private String pin;
        private double odometer;
        private String zipCode;
        private int vehicle_id;
        private String creation_time;
        private int status;
    }
}
