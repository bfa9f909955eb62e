/*
 * Holds the five strings sent as the body of both device calls in MobileApiService,
 * patchUpdateDevice and postRegisterDevice; the constructor sets all of them, setters can replace
 * any one afterwards, and getters return the last value set.
 */
package com.zenrolix.urbanactive.cityone.api;

public class PostRegisterDeviceRequest {
    private String certificateRequest;
    private String deviceId;
    private String deviceMake;
    private String deviceModelId;
    private String deviceType;

    /**
     * All parameters are Strings, so swapped arguments still compile; the order is
     * certificateRequest, deviceId, deviceMake, deviceModelId, deviceType.
     */
    public PostRegisterDeviceRequest(String certificateRequest, String deviceId, String deviceMake, String deviceModelId, String deviceType) {
        this.certificateRequest = certificateRequest;
        this.deviceId = deviceId;
        this.deviceMake = deviceMake;
        this.deviceModelId = deviceModelId;
        this.deviceType = deviceType;
    }

    public void setCertificateRequest(String certificateRequest) {
        this.certificateRequest = certificateRequest;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCertificateRequest() {
        return certificateRequest;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
