// Stand-in for the Pivotal push SDK's service settings: a plain value built by its builder.
package io.pivotal.android.push;

public class PushServiceInfo {

    private final String platformUuid;
    private final String serviceUrl;
    private final String platformSecret;
    private final boolean analyticsEnabled;

    private PushServiceInfo(String platformUuid, String serviceUrl, String platformSecret, boolean analyticsEnabled) {
        this.platformUuid = platformUuid;
        this.serviceUrl = serviceUrl;
        this.platformSecret = platformSecret;
        this.analyticsEnabled = analyticsEnabled;
    }

    public static Builder Builder() {
        return new Builder();
    }

    String getPlatformUuid() {
        return platformUuid;
    }

    String getServiceUrl() {
        return serviceUrl;
    }

    String getPlatformSecret() {
        return platformSecret;
    }

    public static class Builder {

        private String platformUuid;
        private String serviceUrl;
        private String platformSecret;
        private boolean analyticsEnabled;

        public Builder setPlatformUuid(String platformUuid) {
            this.platformUuid = platformUuid;
            return this;
        }

        public Builder setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
            return this;
        }

        public Builder setPlatformSecret(String platformSecret) {
            this.platformSecret = platformSecret;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public PushServiceInfo build() {
            return new PushServiceInfo(platformUuid, serviceUrl, platformSecret, analyticsEnabled);
        }
    }
}
