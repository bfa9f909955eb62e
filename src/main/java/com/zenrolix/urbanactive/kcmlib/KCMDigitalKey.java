package com.zenrolix.urbanactive.kcmlib;

import java.util.Date;

public class KCMDigitalKey {
    public final String key;
    public final String certificate;
    public final String accessoryVersion;
    public final String reservationId;
    public final String vin;
    public final String cid;
    public final Date startDate;
    public final Date endDate;
    /**
     * Stays null until setSharedSecret is called.
     */
    private byte[] sharedSecret;

    public KCMDigitalKey(String key, String certificate, String accessoryVersion, String reservationId, String vin, String cid, String startTime, String endTime) {
        this.key = key;
        this.certificate = certificate;
        this.accessoryVersion = accessoryVersion;
        this.reservationId = reservationId;
        this.vin = vin;
        this.cid = cid;
        this.sharedSecret = null;

        // Times arrive as whole seconds since the epoch, so "1500000000" becomes 1500000000000 ms.
        // Non-numeric text throws NumberFormatException, and null leaves the date null.
        this.startDate = startTime!=null ? new Date(new Long(startTime) * 1000) : null;
        this.endDate = endTime!=null ? new Date(new Long(endTime) * 1000) : null;
    }

    public void setSharedSecret(byte[] sharedSecret) {
        this.sharedSecret = sharedSecret;
    }

    public byte[] getSharedSecret() {
        return sharedSecret;
    }

    /**
     * Both ends are inclusive: the key counts as valid at exactly startDate and at exactly
     * endDate.
     */
    public boolean isKeyTimeValid()
    {
        Date currentDate = new Date();

        //check to see if the digital key is currently within the valid date range
        return (startDate != null) && (endDate != null)
                && ((currentDate.before(startDate) == false) && (currentDate.after(endDate) == false));
    }


    public boolean isTooEarlyToConnect() {

        Date currentDate = new Date();

        //check to see if it is currently too early to connect with the digital key
        return (startDate != null) && currentDate.before(startDate);
    }

    public boolean isTooLateToConnect() {

        Date currentDate = new Date();

        //check to see if the reservation time has ended
        return (endDate != null) && currentDate.after(endDate);
    }
}
