/*
 * Response to the basic enrollment step: status, message and a numeric code, with data holding a
 * user GUID and a token.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostEnrollBasicInfoResponse {
    private String status;
    private String message;
    private int code;
    /**
     * getUserGuid and getToken are reached through this nested object, which is null if the reply
     * had no data.
     */
    private EnrollResponse data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public EnrollResponse getData() { return data; }

    public class EnrollResponse {
        private String userGuid;
        private String token;

        public String getUserGuid() { return userGuid; }

        public String getToken() { return token; }
    }
}
