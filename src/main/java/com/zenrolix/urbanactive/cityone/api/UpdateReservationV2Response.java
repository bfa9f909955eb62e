package com.zenrolix.urbanactive.cityone.api;

public class UpdateReservationV2Response {
    private Data data;

    private String status;

    /**
     * Check this first: every getter except getStatus returns null while data is null.
     */
    public boolean hasData() { return data != null; }

    public String getStatus()
    {
        // status sits outside data, so it is returned even when data is null, and a reply carrying
        // only a status still reads its status here.
        return status;
    }

    public String getAccessoryVersion()
    {
        return data == null ? null : data.accessoryVersion;
    }

    public String getAvalueFactor()
    {
        return data == null ? null : data.avalueFactor;
    }

    public String getDigitalKeyServerCert()
    {
        return data == null ? null : data.digitalKeyServerCert;
    }

    public String getMac()
    {
        return data == null ? null : data.mac;
    }

    public String getNvalueFactor()
    {
        return data == null ? null : data.nvalueFactor;
    }

    public String getSignedToken()
    {
        return data == null ? null : data.signedToken;
    }

    public String getUUID()
    {
        return data == null ? null : data.uuid;
    }

    public String getStartTime()
    {
        return data == null ? null : data.startTime;
    }

    public String getEndTime()
    {
        return data == null ? null : data.endTime;
    }

    public static class Data{

        private String endTime;

        private String startTime;

        private String accessoryVersion;

        private String avalueFactor;

        private String digitalKeyServerCert;

        private String mac;

        private String nvalueFactor;

        private String signedToken;

        private String uuid;
    }
}
