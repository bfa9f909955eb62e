package com.zenrolix.urbanactive.cityone.models;

/**
 * A reply with a link means the update was accepted; otherwise response holds the raw error body.
 */
public class UpdateUserPersonalInfoResponse {
    private Link link;
    private String response;

    public Link getLink() {
        return link;
    }

    public String getResponse() {
        return response;
    }
}
