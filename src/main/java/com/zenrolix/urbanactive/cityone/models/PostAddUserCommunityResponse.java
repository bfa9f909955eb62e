/*
 * Holds a numeric code and message beside the inherited status; isSuccessful is another name for
 * the inherited isSuccess.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostAddUserCommunityResponse extends BaseApiResponse {

    private int code;
    private String message;

    /**
     * Same rule as BaseApiResponse.isSuccess(): a case-insensitive "success" status.
     */
    public boolean isSuccessful() {
        return isSuccess();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
