/*
 * Wraps the device registration reply, whose fields sit in a nested data object; each getter reads
 * through data, so with no data object every getter throws NullPointerException, and getGuid
 * returns profileId.
 */
package com.zenrolix.urbanactive.cityone.api;

public class PostRegisterDeviceResponse {

    private Data data;


    public String getDeviceMake() {
        return data.deviceMake;
    }

    public String getDeviceModel() {
        return data.deviceModel;
    }

    public String getDeviceType() {
        return data.deviceType;
    }

    public String getDigitalCertificateID() {
        return data.digitalCertificateID;
    }

    public String getGuid() {
        return data.profileId;
    }

    public String getSignedCert() {
        return data.signedCert;
    }

    public class Data {
        private String deviceMake;

        private String deviceModel;

        private String deviceType;

        private String digitalCertificateID;

        private String profileId;

        private String signedCert;
    }
}
