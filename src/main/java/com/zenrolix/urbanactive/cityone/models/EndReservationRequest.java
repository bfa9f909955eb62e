/*
 * Carries the connection flag and the coordinates for ending a reservation. Gson maps these fields
 * to the JSON keys is_connected, long and lat.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class EndReservationRequest {


    @SerializedName("is_connected")
    private boolean isConnected;

    /**
     * Coordinates are held as strings, so callers format the numbers before setting them.
     */
    @SerializedName("long")
    private String longitude;

    @SerializedName("lat")
    private String latitude;


    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * The getters are protected, so only subclasses and code in this package can read the values
     * back.
     */
    protected String getLongitude() {
        return longitude;
    }

    protected String getLatitude() {
        return latitude;
    }

    protected boolean isConnected() {
        return isConnected;
    }
}
