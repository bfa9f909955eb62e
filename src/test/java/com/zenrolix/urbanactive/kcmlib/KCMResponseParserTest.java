/*
 * Passes single packets to the shared KCMResponseParser and checks the response type and the
 * fields it stores in responseFields under string keys. The shared parser keeps packets that
 * belong to a longer response. The encrypted-secret test therefore feeds its two packets in order
 * and sees Incomplete before the joined result.
 */
package com.zenrolix.urbanactive.kcmlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KCMResponseParserTest {

    /**
     * Every test goes through the same shared parser, so a packet kept from one multi-packet parse
     * is still held on the next call.
     */
    private static KCMResponse parse(byte[] packet) {
        return KCMResponseParser.getSharedInstance().parseResponseData(packet);
    }

    @Test
    public void authenticationStartSplitsPairingStateAndActionFromOneByte() {
        // Tag 0x0F, then the CID in bytes 1 to 4; byte 5 (0x23) carries both the pairing state and
        // the requested action, and bytes 6 and 7 carry the resume start.
        KCMResponse r = parse(new byte[]{0x0F, 0x0A, 0x0B, 0x0C, 0x0D, 0x23, 0x01, 0x02, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

        assertEquals(KCMResponse.KCMResponseType.AuthenticatonQueryResponse, r.responseType);
        assertEquals(KeypassConnectionManager.KCMAuthenticationActionRequest.SendDigitalKey, r.responseFields.get("keypassAuthenticationActionRequest"));
        assertEquals(KeypassConnectionManager.KCMPairingState.Authenticating, r.responseFields.get("keypassPairingState"));
        // Bytes 6 and 7 combine with the high byte first: 0x01 and 0x02 give the short 0x0102.
        assertEquals((short) 0x0102, r.responseFields.get("keypassResumeStartByte"));
        assertArrayEquals(new byte[]{0x0A, 0x0B, 0x0C, 0x0D}, (byte[]) r.responseFields.get("keypassCID"));
    }

    @Test
    public void vehicleResponseReadsStateVerificationFlagsLocationAndChallenge() {
        byte[] challenge = {11, 12, 13, 14, 15, 16, 17, 18};
        byte[] packet = new byte[20];
        packet[0] = 0x06;
        // Bytes 1, 2, 9 and 10 carry the states and flags checked below; byte 11 is the zone and
        // bytes 12 to 19 the challenge.
        packet[1] = 0x53;
        packet[2] = 0x03;
        packet[9] = 0x01;
        packet[10] = (byte) 0x82;
        packet[11] = 0x04;
        System.arraycopy(challenge, 0, packet, 12, 8);

        KCMResponse r = parse(packet);

        assertEquals(KCMResponse.KCMResponseType.VehicleResponse, r.responseType);
        assertEquals(KeypassConnectionManager.KCMAuthenticationState.DigitalKeyValid, r.responseFields.get("keypassAuthenticationState"));
        assertEquals(KeypassConnectionManager.KCMResponseVerification.CommandVerified, r.responseFields.get("keypassResponseVerification"));
        assertEquals(KeypassConnectionManager.KCMPairingState.Paired, r.responseFields.get("keypassPairingState"));
        assertEquals(true, r.responseFields.get("keypassRSSInactive"));
        assertEquals(true, r.responseFields.get("keypassFOBStatus"));
        assertEquals((byte) 0x04, r.responseFields.get("keypassZoneIndication"));
        // Only a longitude of 2 is reported; no latitude key is set at all, so a lookup of it
        // finds nothing.
        assertEquals(2, r.responseFields.get("keypassLongitude"));
        assertFalse(r.responseFields.containsKey("keypassLatitude"));
        assertArrayEquals(challenge, (byte[]) r.responseFields.get("keypassChallenge"));
    }

    @Test
    public void encryptedSecretIsJoinedFromItsPackets() {
        byte[] secret = new byte[20];
        for (int i = 0; i < secret.length; i++) {
            secret[i] = (byte) (100 + i);
        }
        byte[] first = new byte[20];
        first[0] = 0x07;
        // Byte 2 gives the secret's full length, 20; bytes 3 to 6 hold the CID, of which only the
        // first and last bytes are set here.
        first[2] = 20;
        first[3] = 0x0A;
        first[6] = 0x0D;
        // The first packet holds 13 secret bytes; the last packet, tagged 0x09 and only 8 bytes
        // long, holds the remaining 7.
        System.arraycopy(secret, 0, first, 7, 13);
        byte[] last = new byte[8];
        last[0] = 0x09;
        System.arraycopy(secret, 13, last, 1, 7);

        // The first packet alone yields Incomplete; the parser keeps it and joins it with the next
        // one.
        assertEquals(KCMResponse.KCMResponseType.Incomplete, parse(first).responseType);
        KCMResponse r = parse(last);

        assertEquals(KCMResponse.KCMResponseType.EncryptedSecretResponse, r.responseType);
        assertArrayEquals(secret, (byte[]) r.responseFields.get("keypassEncryptedSecret"));
        // The CID comes from the first packet, and its two zero bytes are kept.
        assertArrayEquals(new byte[]{0x0A, 0, 0, 0x0D}, (byte[]) r.responseFields.get("keypassCID"));
    }

    @Test
    public void anUnknownPacketAsksForNoKnownAction() {
        // 0x33 is not a known tag; the packet is padded to the usual 20 bytes, and the action
        // request falls back to UnknownAction.
        KCMResponse r = parse(Arrays.copyOf(new byte[]{0x33}, 20));

        assertEquals(KeypassConnectionManager.KCMAuthenticationActionRequest.UnknownAction, r.responseFields.get("keypassAuthenticationActionRequest"));
    }
}
