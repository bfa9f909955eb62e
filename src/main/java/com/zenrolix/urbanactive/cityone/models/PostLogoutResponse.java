/*
 * Logout reply holding a status and a data string, both read through getters.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostLogoutResponse {
    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
