/*
 * Empty request body for logout, carrying no fields.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostLogoutRequest {
}
