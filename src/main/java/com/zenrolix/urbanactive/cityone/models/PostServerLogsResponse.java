/*
 * Reply to a server log upload, exposing its status as a public field.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostServerLogsResponse {

    public String status;
}
