/*
 * Outcome of a vehicle action: a success flag plus the echoed reservation, vehicle and command.
 * With no setters, the fields can only be filled reflectively, and success stays false if never
 * set.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostVehicleActionResponse {

    private boolean success;
    private String reservationId;
    private String vehicleId;
    private String command;

    public boolean getSuccess() {
        return success;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getCommand() {
        return command;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
