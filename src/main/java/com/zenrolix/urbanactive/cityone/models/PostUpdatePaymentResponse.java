/*
 * Update-payment reply whose script URL and user GUID are read through a private data holder.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostUpdatePaymentResponse {

    private String status;
    private UpdatePaymentData data;

    public String getStatus() {
        return status;
    }

    /**
     * Both getters dereference data, so a reply without it makes them throw NullPointerException.
     */
    public String getScriptUrl() {
        return data.getScriptUrl();
    }

    public String getUserGuid() {
        return data.getUserGuid();
    }

    private class UpdatePaymentData {

        private String scriptUrl;
        private String userGuid;

        private String getScriptUrl() {
            return scriptUrl;
        }

        private String getUserGuid() {
            return userGuid;
        }
    }

}
