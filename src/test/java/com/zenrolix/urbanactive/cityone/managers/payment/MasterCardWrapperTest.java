/*
 * Checks the request body that MasterCardWrapper builds for a gateway session update. The first
 * test waits on the deferred result with blockingGet and reads the nested GatewayMap back as plain
 * maps.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import static org.junit.Assert.assertEquals;

import com.mastercard.gateway.android.sdk.Gateway;
import com.mastercard.gateway.android.sdk.GatewayMap;

import java.util.Map;

import org.junit.Test;

public class MasterCardWrapperTest {

    @Test
    public void updateSessionSendsCleanNumberAndSplitExpiryUnderSourceOfFunds() {
        GatewayMap payload = new MasterCardWrapper(new Gateway())
                .updateSession("SESSION1", "50", "eu", "MERCHANT1", "Jo Doe", "4111 1111-1111 1111", "07/31", "123")
                .blockingGet();

        Map<?, ?> sourceOfFunds = (Map<?, ?>) payload.get("sourceOfFunds");
        Map<?, ?> card = (Map<?, ?>) ((Map<?, ?>) sourceOfFunds.get("provided")).get("card");
        Map<?, ?> expiry = (Map<?, ?>) card.get("expiry");
        assertEquals("CARD", sourceOfFunds.get("type"));
        // Both the spaces and the dash of the input are removed before the number is sent.
        assertEquals("4111111111111111", card.get("number"));
        assertEquals("Jo Doe", card.get("nameOnCard"));
        assertEquals("123", card.get("securityCode"));
        // The expiry "07/31" is split around the slash into month 07 and two-digit year 31.
        assertEquals("07", expiry.get("month"));
        assertEquals("31", expiry.get("year"));
    }

    /**
     * Without a slash, "0731" makes updateSession itself throw while cutting the expiry, which is
     * why this test never calls blockingGet.
     */
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void updateSessionRejectsExpiryShorterThanMonthSlashYear() {
        new MasterCardWrapper(new Gateway())
                .updateSession("SESSION1", "50", "na", "MERCHANT1", "Jo Doe", "4111111111111111", "0731", "123");
    }
}
