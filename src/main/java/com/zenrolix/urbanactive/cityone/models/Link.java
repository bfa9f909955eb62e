package com.zenrolix.urbanactive.cityone.models;

/**
 * A link in a reply: its relation and its address.
 */
public class Link {
    private String rel;
    private String href;
}
