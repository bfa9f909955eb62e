/*
 * Presents one of two library key objects, an AV2 key and a KCM key, behind a single set of
 * accessors chosen by keyType. Every getter, setter and check branches on keyType, reads or writes
 * only the matching field, and falls back to a fixed default when that field is null. The key of
 * the other kind may still be stored, but no method here ever reads or writes it. Because keyType
 * is a public, mutable field, reassigning it after construction switches every accessor to the
 * other stored key.
 */
package com.zenrolix.urbanactive.cityone.managers.ble.digitalkey;

import com.zenrolix.urbanactive.av2lib.AV2DigitalKey;
import com.zenrolix.urbanactive.kcmlib.KCMDigitalKey;

import java.util.Date;

public class DigitalKey {

    //data types
    public enum DigitalKeyType {
        /**
         * Selects currentAV2DigitalKey as the source for every accessor.
         */
        DigitalKeyTypeGenX,
        /**
         * Selects currentKeypassDigitalKey as the source for every accessor.
         */
        DigitalKeyTypeKeypass
    }

    //key type
    public DigitalKeyType keyType;

    //av2 key
    AV2DigitalKey currentAV2DigitalKey = null;

    //keypass key
    KCMDigitalKey currentKeypassDigitalKey = null;

    //init
    public DigitalKey(DigitalKeyType keyType, AV2DigitalKey av2DigitalKey, KCMDigitalKey kcmDigitalKey) {
        // Only keyType decides which key is used, so a KCM key passed together with type GenX is
        // stored but never read.
        this.keyType = keyType;
        currentAV2DigitalKey = av2DigitalKey;
        currentKeypassDigitalKey = kcmDigitalKey;
    }

    public AV2DigitalKey getGenXDigitalKey() {
        return currentAV2DigitalKey;
    }

    public KCMDigitalKey getKeypassDigitalKey() {
        return currentKeypassDigitalKey;
    }

    public String getAccessoryVersion() {
        // Stays null when the matching key is absent; for example, type GenX with a null AV2 key
        // returns null even if a keypass key was supplied.
        String accessoryVersion = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                accessoryVersion = currentAV2DigitalKey.accessoryVersion;
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                accessoryVersion = currentKeypassDigitalKey.accessoryVersion;
            }
        }

        return accessoryVersion;
    }

    public String getKey() {
        // Same selection as getAccessoryVersion, so null means either no matching key or a null
        // key field on it.
        String key = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                key = currentAV2DigitalKey.key;
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                key = currentKeypassDigitalKey.key;
            }
        }

        return key;
    }

    public Date getStartTime() {
        // Returns the library object's Date field as is, so changes made through the returned Date
        // reach the held key.
        Date startTime = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                startTime = currentAV2DigitalKey.startDate;
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                startTime = currentKeypassDigitalKey.startDate;
            }
        }

        return startTime;
    }

    public Date getEndTime() {
        Date endTime = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                endTime = currentAV2DigitalKey.endDate;
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                endTime = currentKeypassDigitalKey.endDate;
            }
        }

        return endTime;
    }

    public String getReservationID() {
        // Null here makes isEqualTo throw when this key is the receiver.
        String reservationId = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                reservationId = currentAV2DigitalKey.reservationId;
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                reservationId = currentKeypassDigitalKey.reservationId;
            }
        }

        return reservationId;
    }

    /**
     * When the key matching keyType is null, the secret is dropped and no other key is written.
     */
    public void setSharedSecret(byte[] sharedSecret) {
        //set info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                currentAV2DigitalKey.setSharedSecret(sharedSecret);
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                currentKeypassDigitalKey.setSharedSecret(sharedSecret);
            }
        }
    }

    public byte[] getSharedSecret() {
        // Returns whatever array the library getter gives back, or null when the matching key is
        // missing.
        byte[] sharedSecret = null;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                sharedSecret = currentAV2DigitalKey.getSharedSecret();
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                sharedSecret = currentKeypassDigitalKey.getSharedSecret();
            }
        }

        return sharedSecret;
    }

    public boolean isKeyTimeValid() {
        // Defaults to false, so a missing key is reported as not time-valid.
        boolean isKeyValid = false;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                isKeyValid = currentAV2DigitalKey.isKeyTimeValid();
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                isKeyValid = currentKeypassDigitalKey.isKeyTimeValid();
            }
        }

        return isKeyValid;
    }

    public boolean isTooEarlyToConnect() {
        // Defaults to true, so a missing key is reported as too early to connect.
        boolean isTooEarly = true;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                isTooEarly = currentAV2DigitalKey.isTooEarlyToConnect();
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                isTooEarly = currentKeypassDigitalKey.isTooEarlyToConnect();
            }
        }

        return isTooEarly;
    }

    public boolean isTooLateToConnect() {
        // Also defaults to true, so a missing key makes both timing checks report true at the same
        // time.
        boolean isTooLate = true;

        //get info according to key type
        if (keyType == DigitalKeyType.DigitalKeyTypeGenX) {
            if ( currentAV2DigitalKey != null ) {
                isTooLate = currentAV2DigitalKey.isTooLateToConnect();
            }
        } else if (keyType == DigitalKeyType.DigitalKeyTypeKeypass) {
            if ( currentKeypassDigitalKey != null ) {
                isTooLate = currentKeypassDigitalKey.isTooLateToConnect();
            }
        }

        return isTooLate;
    }

    /**
     * Compares start time, end time, reservation ID and key in that order and returns at the first
     * mismatch, ignoring key type, accessory version and shared secret. This key's four values
     * must be non-null because each is the receiver of equals. Null values on otherDigitalKey just
     * yield false.
     */
    public boolean isEqualTo( DigitalKey otherDigitalKey ) {
        if ( !this.getStartTime().equals(otherDigitalKey.getStartTime()) ) {
            return false;
        }

        if ( !this.getEndTime().equals(otherDigitalKey.getEndTime()) ) {
            return false;
        }

        // Letter case is ignored, so reservation IDs "ab12" and "AB12" count as equal.
        if ( !this.getReservationID().equalsIgnoreCase(otherDigitalKey.getReservationID()) ) {
            return false;
        }

        // The key string is also compared without regard to case, and it is checked last after all
        // the cheaper field checks have passed.
        if ( !this.getKey().equalsIgnoreCase(otherDigitalKey.getKey()) ) {
            return false;
        }

        return true;
    }

}
