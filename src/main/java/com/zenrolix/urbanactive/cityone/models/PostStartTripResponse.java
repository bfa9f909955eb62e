package com.zenrolix.urbanactive.cityone.models;

/**
 * Reply to starting a reservation. code stays 0 and message null when the reply omits them.
 */
public class PostStartTripResponse extends BaseApiResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
