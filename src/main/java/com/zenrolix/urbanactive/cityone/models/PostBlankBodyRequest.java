package com.zenrolix.urbanactive.cityone.models;

/**
 * Having no fields, this serialises to an empty JSON object, {}.
 */
@SuppressWarnings("EmptyClass")
public class PostBlankBodyRequest {
    //An empty object sent as a request body
}
