/*
 * Checked exception that carries an integer code, zero by default, and getMessage appends that
 * code after the message.
 */
package com.zenrolix.urbanactive.cityone.api;

public class ApiCodeException extends Exception {

    private int code;

    public ApiCodeException(String message) {
        this(message, 0);
    }

    public ApiCodeException(String message, int code) {
        super(message);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // Example: message "failed" with code 404 gives "failed, code: 404".
        return super.getMessage() + ", code: " + code;
    }

    public int getCode() {
        return code;
    }
}
