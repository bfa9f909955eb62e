/*
 * Response envelope pairing a status string with one Vehicle, filled by field name and read
 * through getters.
 */
package com.zenrolix.urbanactive.cityone.models;

public class VehicleReservationBoundsResponse {

    private String status;
    private Vehicle data;

    public VehicleReservationBoundsResponse(){}

    public String getStatus() { return status; }
    public Vehicle getData() { return data; }
}
