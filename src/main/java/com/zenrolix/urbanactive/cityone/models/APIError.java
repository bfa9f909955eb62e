/*
 * Holds the details of a failed API call: a code, a message, a throwable and the raw response
 * text. Setting the throwable also copies its message.
 */
package com.zenrolix.urbanactive.cityone.models;

public class APIError {
    private int code;
    private String message;
    private Throwable tr;
    private String response;

    public APIError() {
        super();
    }

    public void setThrowable(Throwable t) {
        // t must be non-null, or the next line throws a NullPointerException. Any earlier message
        // is replaced by the throwable's own message, which may itself be null.
        tr = t;
        message = tr.getMessage();
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads the same field as getMessage, so there is no separate detail value.
     */
    public String getDetail() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Leaves the response text out of the output.
        return "APIError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", tr=" + tr +
                '}';
    }
}
