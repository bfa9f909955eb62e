/*
 * Holds the fields of one digital key as given, parses its start and end strings into dates at
 * construction, and tells whether the current time lies inside, before or after that window. The
 * shared secret is the only mutable state: it is null until setSharedSecret is called, and
 * getSharedSecret returns that same array.
 */
package com.zenrolix.urbanactive.av2lib;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AV2DigitalKey implements Serializable {
    public final String key;
    public final String accessoryVersion;
    public final String uuid;
    public final String reservationId;
    public final String mac;
    public final String pubKey;

    /**
     * No secret is carried until setSharedSecret is called, so getSharedSecret returns null before
     * that.
     */
    private byte[] sharedSecret = null;

    public final String startDateString;
    public final String endDateString;
    public final Date startDate;
    public final Date endDate;

    public AV2DigitalKey(String key, String accessoryVersion, String uuid, String reservationId, String mac, String pubKey, String startDateString, String endDateString) {
        this.key = key;
        this.accessoryVersion = accessoryVersion;
        this.uuid = uuid;
        this.reservationId = reservationId;
        this.mac = mac;
        this.pubKey = pubKey;
        this.startDateString = startDateString;
        this.endDateString = endDateString;
        Date startDate = null;
        Date endDate = null;
        try {
            // A parse failure is reported as an IllegalArgumentException, so no key is built
            // with null dates. Z expects a numeric offset such as -0500.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ");
            startDate = dateFormat.parse(startDateString);
            endDate = dateFormat.parse(endDateString);
        }
        catch(ParseException e) {
            throw new IllegalArgumentException("Unparseable key date", e);
        }
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The caller's array itself is stored, not a copy, so later writes to it show up here.
     */
    public void setSharedSecret(byte[] sharedSecret) {
        this.sharedSecret = sharedSecret;
    }

    public byte[] getSharedSecret() { return this.sharedSecret; }

    /**
     * Valid only from startDate through endDate, with both ends inclusive. Both dates are parsed
     * when the key is constructed.
     */
    public boolean isKeyTimeValid() {
        // Each of the three checks reads the clock on its own, so calls made moments apart near a
        // boundary can see different times.
        Date firstDate = new Date();
        boolean valid = true;
        if(firstDate.before(startDate) || firstDate.after(endDate)) {
            valid = false;
        }
        return valid;
    }

    public boolean isTooEarlyToConnect() {
        Date firstDate = new Date();
        // Strictly before: a time equal to startDate is not too early.
        return firstDate.before(startDate);
    }

    public boolean isTooLateToConnect() {
        Date firstDate = new Date();
        // Strictly after: a time equal to endDate is not yet too late.
        return firstDate.after(endDate);
    }

}
