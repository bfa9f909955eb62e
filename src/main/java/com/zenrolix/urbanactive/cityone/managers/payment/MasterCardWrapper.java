/*
 * Submits card details to a Mastercard Gateway session. updateSession first points the shared
 * injected Gateway at the region and merchant for this call. It then splits the MM/YY expiry and
 * cleans the card number through PaymentManager's static helpers, builds the GatewayMap payload,
 * and returns the Gateway's own Single for the session update. Region and merchant are set on the
 * one Gateway object before each request, so they hold whatever the latest call set.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import com.mastercard.gateway.android.sdk.Gateway;
import com.mastercard.gateway.android.sdk.GatewayMap;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MasterCardWrapper {

    private static final String CARD = "CARD";
    private Gateway gateway;

    @Inject
    public MasterCardWrapper(Gateway gateway) {
        this.gateway = gateway;
    }

    /**
     * Keys are dotted paths into the request body. The source type is always CARD, and the year
     * goes in exactly as given: the two expiry digits.
     */
    private GatewayMap buildRequestPayLoad(String nameOnCard, String ccNumber, String expMonth,
                                           String expYear, String cvv) {
        GatewayMap requestMap = new GatewayMap();
        requestMap
                .set("sourceOfFunds.type", CARD)
                .set("sourceOfFunds.provided.card.nameOnCard", nameOnCard)
                .set("sourceOfFunds.provided.card.number", ccNumber)
                .set("sourceOfFunds.provided.card.securityCode", cvv)
                .set("sourceOfFunds.provided.card.expiry.month", expMonth)
                .set("sourceOfFunds.provided.card.expiry.year", expYear);
        return requestMap;
    }

    Single<GatewayMap> updateSession(String sessionId, String apiVersion, String region, String merchantId,
                                     String nameOnCard, String ccNumber, String expDate, String cvv) {
        Gateway.Region gatewayRegion = getGatewayRegion(region);
        gateway.setRegion(gatewayRegion);
        gateway.setMerchantId(merchantId);
        // With expDate in MM/YY form the year is characters 3–4 and the month 0–1; a string
        // shorter than five characters throws StringIndexOutOfBoundsException here, before any
        // request is made.
        String expYear = PaymentManager.getYearFromExpDate(expDate);
        String expMonth = PaymentManager.getMonthFromExpDate(expDate);
        String cleanCcNumber = PaymentManager.getCleanCcNumber(ccNumber);
        GatewayMap payload = buildRequestPayLoad(nameOnCard, cleanCcNumber, expMonth, expYear, cvv);
        return this.gateway.updateSession(sessionId, apiVersion, payload);
    }

    private Gateway.Region getGatewayRegion(String region) {
        // A null region throws NullPointerException from the String switch, and any code other
        // than the three listed, including upper-case forms, selects MTF.
        switch (region) {
            case "na":
                return Gateway.Region.NORTH_AMERICA;
            case "eu":
                return Gateway.Region.EUROPE;
            case "ap":
                return Gateway.Region.ASIA_PACIFIC;
            default:
                return Gateway.Region.MTF;
        }
    }
}
