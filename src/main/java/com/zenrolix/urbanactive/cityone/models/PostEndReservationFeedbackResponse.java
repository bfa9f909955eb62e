/*
 * Response to sending feedback, holding only a message.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostEndReservationFeedbackResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
