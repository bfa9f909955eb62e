/*
 * Holds what the library keeps for one LAP controller: the certificate, the digital key in encoded
 * and decoded form, the CID, VIN and CUID read from the key, plus the BLE characteristics,
 * identifier and name. The constructor decodes the key. It splits the key into three
 * period-separated Base64 parts, decodes each part, and joins them back with period bytes between
 * them. It then reads cid and vin from the JSON in the middle part and derives cuid with hashVIN.
 */
package com.zenrolix.urbanactive.kcmlib;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Base64;

import java.security.cert.Certificate;

import org.json.JSONObject;

/***************************************************************************
 * KCMSensor class
 *
 * This class is used internally by the KCM Library for BLE communications
 * with the LAP controller
 *************************************************************************/
public class KCMSensor {
    public Certificate certificate = null;
    public String encodedDigitalKey = null;
    public byte [] decodedDigitalKey = null;
    public String cid = null;
    public String cuid = null;
    public String vin = null;
    public int version;

    public BluetoothGattCharacteristic readCharacteristic = null;
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public String identifier = null;
    public String name = null;

    public KCMSensor (Certificate cert, String digitalKey){
        certificate = cert;
        encodedDigitalKey = digitalKey;
        decodedDigitalKey = decodeDigitalKey(encodedDigitalKey);
    }

    /**
     * Returns null when the key does not have exactly three parts, or when any step throws, for
     * example on a null key, bad Base64 or a claims JSON without cid or vin. Fields assigned
     * before a failure keep their values. The decoded size is the sum of the parts plus two period
     * bytes; for example, parts of 10, 50 and 64 bytes give 126.
     */
    private byte [] decodeDigitalKey(String key) {
        byte [] decodedDK = null;
        final int PERIOD_LENGTH = 1;

        try {

            // The split takes a regular expression, so the period is escaped to match literally
            // rather than as "any character".
            String [] DKComponents = key.split("\\.");
            if (DKComponents.length==3) {

                String base64Header = DKComponents[0];
                String base64Claims = DKComponents[1];
                String base64Signature = DKComponents[2];

                byte [] decodedHeader = Base64.decode(KeypassConnectionManager.fixServerBase64String(base64Header),Base64.DEFAULT);
                byte [] decodedClaims = Base64.decode(KeypassConnectionManager.fixServerBase64String(base64Claims),Base64.DEFAULT);
                byte [] decodedSignature = Base64.decode(KeypassConnectionManager.fixServerBase64String(base64Signature),Base64.DEFAULT);
                byte [] period = {0x2E};

                int totalLength =
                        decodedHeader.length +
                        decodedClaims.length +
                        decodedSignature.length +
                        (2 * PERIOD_LENGTH);

                decodedDK = new byte[totalLength];

                int offset = 0;
                System.arraycopy(decodedHeader,0, decodedDK, offset, decodedHeader.length);
                offset+=decodedHeader.length;
                System.arraycopy(period,0, decodedDK, offset, PERIOD_LENGTH);
                offset+=PERIOD_LENGTH;
                System.arraycopy(decodedClaims,0, decodedDK, offset, decodedClaims.length);
                offset+=decodedClaims.length;
                System.arraycopy(period,0, decodedDK, offset, PERIOD_LENGTH);
                offset+=PERIOD_LENGTH;
                System.arraycopy(decodedSignature,0, decodedDK, offset, decodedSignature.length);

                String base64Decoded = new String(decodedClaims);
                JSONObject decodedJSON = new JSONObject(base64Decoded);
                // The casts throw ClassCastException if cid or vin is not a JSON string. The catch
                // below then turns this into a null decoded key.
                cid = (String) decodedJSON.get("cid");
                vin = (String) decodedJSON.get("vin");
                cuid = KeypassConnectionManager.hashVIN(vin);
            }
        } catch (Exception ex) {

            decodedDK = null;
        }

        return decodedDK;
    }

}
