/*
 * Request body holding only the email address for a password reset.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostResetPasswordRequest {
    private String email;

    public PostResetPasswordRequest(String email) {
        this.email = email;
    }
}
