/*
 * Request body for a support form: a category, the message text and a program name. There are no
 * setters, so all three are fixed by the constructor.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostCustomerSupportFormRequest {
    private String category;
    private String message;
    private String programName;

    public String getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public String getProgramName() {
        return programName;
    }

    public PostCustomerSupportFormRequest(String category, String message, String programName) {
        this.category = category;
        this.message = message;
        this.programName = programName;
    }
}
