/*
 * Builds a push registration from a platform, a device id and a user GUID; the capitalised field
 * names are kept as they are when serialized by reflection.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostPushConfig {
    private String Platform;
    private String DeviceID;
    private String UserGuid;

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setUserGuid(String userGuid) {
        this.UserGuid = userGuid;
    }
}
