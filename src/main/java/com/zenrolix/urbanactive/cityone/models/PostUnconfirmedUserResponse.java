/*
 * Reply about an unconfirmed user carrying only a message string.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostUnconfirmedUserResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
