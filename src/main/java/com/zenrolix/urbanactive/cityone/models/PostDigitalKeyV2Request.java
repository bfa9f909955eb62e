/*
 * Request body for a digital key: a public key, profile and device ids, a reservation id with its
 * hash, and the createNewKey flag. The constructor sets all six fields, and a setter can change
 * each one afterwards.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostDigitalKeyV2Request {

    private String publicKey;
    private String profileId;
    private String deviceId;
    private String reservationId;
    private String reservationHash;
    private boolean createNewKey;

    public PostDigitalKeyV2Request(String publicKey, String profileId, String deviceId, String reservationId, String reservationHash, boolean createNewKey) {
        this.publicKey = publicKey;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.reservationId = reservationId;
        this.reservationHash = reservationHash;
        this.createNewKey = createNewKey;

    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Writes the profileId field; the "guid" accessors and profileId are the same value.
     */
    public void setGuid(String profileId) { this.profileId = profileId; }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationHash(String reservationHash) {
        this.reservationHash = reservationHash;
    }

    public void setCreateNewKey(boolean createNewKey) { this.createNewKey = createNewKey; }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Returns profileId, pairing with setGuid.
     */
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

    /**
     * Returns createNewKey.
     */
    public boolean getCreateNewKey() { return createNewKey; }
}
