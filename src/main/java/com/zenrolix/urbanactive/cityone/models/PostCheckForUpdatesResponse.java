/*
 * Reports an app version check: a status plus a nested Data holding a result code and a version
 * string, read through getVersionStatus and getVersion.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostCheckForUpdatesResponse {
    private String status;

    private class Data {
        private int result;
        private String version;
    }
    private Data data;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public PostCheckForUpdatesResponse() {
        // Default constructor
    }

    /**
     * Builds a response locally, putting "FAILURE" in place of a null status and "UNDEFINED" in
     * place of a null version, so neither getter returns null for an object made here.
     */
    public PostCheckForUpdatesResponse(String status, int versionStatus, String appVersion) {
        if (status != null) {
            this.status = status;
        } else {
            this.status = "FAILURE";
        }

        this.data = new Data();
        data.result = versionStatus;
        if (appVersion != null) {
            data.version = appVersion;
        } else {
            data.version = "UNDEFINED";
        }

    }

    public String getStatus() {
        return status;
    }

    /**
     * Dereferences data, so this and getVersion throw NullPointerException when data was never
     * set, as after the no-arg constructor with nothing filled in.
     */
    public int getVersionStatus() {
        return data.result;
    }

    public String getVersion() {
        return data.version;
    }
}
