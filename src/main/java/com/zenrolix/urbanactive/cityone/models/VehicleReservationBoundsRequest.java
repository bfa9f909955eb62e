/*
 * A vehicle id with a start and end date-time, all held as strings; values are set one by one
 * through the setters and there are no getters.
 */
package com.zenrolix.urbanactive.cityone.models;

/**
 * Field names are the JSON keys.
 */
public class VehicleReservationBoundsRequest {
    private String vehicle_id;
    private String start_date_time;
    private String end_date_time;

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setStart_date_time(String start_date_time) {
        this.start_date_time = start_date_time;
    }

    public void setEnd_date_time(String end_date_time) {
        this.end_date_time = end_date_time;
    }
}
