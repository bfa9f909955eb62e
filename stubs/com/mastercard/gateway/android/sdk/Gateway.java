// Stand-in for the Mastercard Gateway SDK and its gateway: keeps region and merchant id, updateSession keeps the payload as the session's content and hands it back, and the merchant's server (the back-end stand-in) reads the card back from the session; no card is ever charged or approved.
package com.mastercard.gateway.android.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;

public class Gateway {

    public enum Region {
        NORTH_AMERICA,
        EUROPE,
        ASIA_PACIFIC,
        MTF
    }

    /** The gateway's sessions: session id to the payload last put into it. */
    private static final Map<String, GatewayMap> SESSIONS = new ConcurrentHashMap<>();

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
     * The payload becomes the session's content, and comes back as it was given.
     */
    public Single<GatewayMap> updateSession(String sessionId, String apiVersion, GatewayMap payload) {
        SESSIONS.put(sessionId, payload);
        return Single.just(payload);
    }

    /**
     * The gateway's retrieve-session call that the merchant's server makes: the card put into the session
     * (sourceOfFunds.provided.card), or null when the session holds none.
     */
    public static Map<?, ?> retrieveCard(String sessionId) {
        GatewayMap session = SESSIONS.get(sessionId);
        return session == null ? null : (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) session.get("sourceOfFunds")).get("provided")).get("card");
    }
}
