/*
 * Types the mobile API reply for payment registration with a Response payload that holds a
 * message, an error message and a user GUID.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostPaymentRegistrationResponse extends BaseMobileApiResponse<PostPaymentRegistrationResponse.Response> {
    /**
     * Has no setters or constructor arguments, so its fields are filled only by reflection.
     */
    public static class Response {
        private String message;
        private String errorMessage;
        private String userGuid;

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getMessage() {
            return message;
        }

        public String getUserGuid() {
            return userGuid;
        }
    }
}
