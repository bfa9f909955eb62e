/*
 * Holds push settings returned by the server: an API URL, a UUID and secret pair, and a custom id
 * token.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostPushConfigResponse {
    private String PushAPIUrl;
    private String PushPlatform_AndroidFCM_UUID;
    private String PushPlatform_AndroidFCM_Secret;
    private String customIdToken;

    public String getPushAPIUrl() {
        return PushAPIUrl;
    }

    /**
     * The getter names drop the underscores, but the fields keep the server's spelling for
     * reflection-based mapping.
     */
    public String getPushPlatformAndroidFCMUUID() {
        return PushPlatform_AndroidFCM_UUID;
    }

    public String getPushPlatformAndroidFCMSecret() {
        return PushPlatform_AndroidFCM_Secret;
    }

    public String getCustomIdToken() {
        return customIdToken;
    }
}
