package com.zenrolix.urbanactive.cityone.models;

/**
 * One result code of a mobile API reply: a numeric code and its message.
 */
public class Code {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
