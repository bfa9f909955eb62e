/*
 * Holds the data returned for a session request: the Data payload sits inside the shared response
 * wrapper and exposes four read-only strings.
 */
package com.zenrolix.urbanactive.cityone.models;

public class GetSessionIdResponse extends BaseMobileApiResponse<GetSessionIdResponse.Data> {

        public static class Data {
            private String apiVersion;
            private String region;
            private String merchantId;
            private String sessionId;

            /**
             * Arguments come in the order region, apiVersion, merchantId, sessionId, which differs
             * from the field order, so callers must follow this signature.
             */
            public Data(String region, String apiVersion, String merchantId, String sessionId) {
                this.region = region;
                this.apiVersion = apiVersion;
                this.merchantId = merchantId;
                this.sessionId = sessionId;
            }

            public String getApiVersion() {
                return apiVersion;
            }

            public String getRegion() {
                return region;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getSessionId() {
                return sessionId;
            }

        }

    }
