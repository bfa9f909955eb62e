/*
 * Holds a platform number and a version string with setters only, so this class gives no way to
 * read the values back.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostCheckForUpdatesRequest {
    private int platform;
    private String version;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
