package com.zenrolix.urbanactive.cityone.models;

/**
     * Class representing request body parameters for getting Session ID.
     */
    public class GetSessionIdRequest {
        /**
         * These fields have no getters; they exist only to be written into the request body.
         */
        private String zip;
        private String deviceId;

        public GetSessionIdRequest(String zip, String deviceId) {
            this.zip = zip;
            this.deviceId = deviceId;
        }
    }
