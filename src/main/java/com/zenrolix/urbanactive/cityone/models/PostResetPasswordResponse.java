/*
 * Reset-password reply with a Void payload, so only the envelope carries information.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostResetPasswordResponse extends BaseMobileApiResponse<Void> {
}
