package com.zenrolix.urbanactive.cityone.models;

/**
 * Types the resend-enrollment-email reply, whose Data payload holds a single message string.
 */
public class PostResendEnrollEmailMAResponse extends BaseMobileApiResponse<PostResendEnrollEmailMAResponse.Data> {
    public static class Data {
        private String message;
    }
}
