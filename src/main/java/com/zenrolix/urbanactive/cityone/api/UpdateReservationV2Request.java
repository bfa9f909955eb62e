/*
 * Body of MobileApiService.postExtendReservation: eight strings giving the vehicle's vin, start
 * and end times, the device and its public key, the profile, and the reservation with its hash;
 * the constructor sets every field and setters can replace any.
 */
package com.zenrolix.urbanactive.cityone.api;

public class UpdateReservationV2Request {
    private String endTime;

    private String publicKey;

    private String deviceId;

    private String vin;

    private String profileId;

    private String reservationHash;

    private String reservationId;

    private String startTime;

    /**
     * Parameter order differs from field order and all eight are Strings, so misplaced arguments
     * still compile; it is vin, startTime, endTime, publicKey, profileId, deviceId, reservationId,
     * reservationHash.
     */
    public UpdateReservationV2Request(String vin, String startTime, String endTime, String publicKey, String profileId, String deviceId, String reservationId, String reservationHash) {
        this.vin = vin;
        this.startTime = startTime;
        this.endTime = endTime;
        this.publicKey = publicKey;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.reservationId = reservationId;
        this.reservationHash = reservationHash;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Writes profileId; the accessor pair is named guid but the field keeps the name profileId.
     */
    public void setGuid(String profileId) {
        this.profileId = profileId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationHash(String reservationHash) {
        this.reservationHash = reservationHash;
    }

    public String getVin() {
        return vin;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getGuid() {
        return profileId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getReservationHash() {
        return reservationHash;
    }
}
