/*
 * Holds reservation and vehicle details under snake_case field names. Only the total can be read,
 * because no other field has an accessor.
 */
package com.zenrolix.urbanactive.cityone.models;

public class UpdateReservationResponse {
    private String model_image;
    private int model_year;
    private String colour;
    private String manufacturer;
    private String decal;
    private String registration_plate;
    private String model_name;
    private double total;
    private String end_date_time;
    private String start_date_time;
    private String reservation_id;
    private String reservation_status;
    private String digital_key;

    /**
     * Boxes the primitive double, so the result is never null and is 0.0 when total was never set.
     */
    public Double getTotal() {
        return total;
    }
}
