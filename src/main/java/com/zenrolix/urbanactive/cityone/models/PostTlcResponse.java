package com.zenrolix.urbanactive.cityone.models;

/**
 * Reply to a TLC submission; only the shared status of BaseApiResponse is read.
 */
public class PostTlcResponse extends BaseApiResponse {
}
