/*
 * Reads the status and the result string of a legal consent reply.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostLegalConsentResponse {
    public static final String STATUS_SUCCESS = "success";
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    /**
     * Reads through data, so a reply without a data object makes this throw NullPointerException.
     */
    public String getResult() {
        return data.result;
    }

    private class Data {
        public String result;
    }
}
