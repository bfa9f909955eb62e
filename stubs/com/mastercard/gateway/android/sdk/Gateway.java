// Stand-in for the Mastercard Gateway SDK: keeps region and merchant id, and updateSession hands back the payload; no card is ever charged or approved.
package com.mastercard.gateway.android.sdk;

import io.reactivex.Single;

public class Gateway {

    public enum Region {
        NORTH_AMERICA,
        EUROPE,
        ASIA_PACIFIC,
        MTF
    }

    private Region region;
    private String merchantId;

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    /**
     * Nothing is sent anywhere: the payload meant for the session comes back as it was given.
     */
    public Single<GatewayMap> updateSession(String sessionId, String apiVersion, GatewayMap payload) {
        return Single.just(payload);
    }
}
