/*
 * Passes byte arrays and a parameter map to the shared KCMPayloadFormatter and checks the returned
 * blocks byte by byte for each transmission type. Each call uses a block length of 20 and a map
 * holding the CID, and some tests add named fields to that map. The key test rebuilds the data
 * from the blocks to show that no byte is lost or reordered.
 */
package com.zenrolix.urbanactive.kcmlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KCMPayloadFormatterTest {

    /**
     * Its four bytes are easy to spot where the formatter copies the CID into a block.
     */
    private static final String CID = "0A0B0C0D";
    /**
     * Seventeen characters, so the time-sync test can take characters up to the last position.
     */
    private static final String VIN = "1G1FZ6S00K4100001";

    private static HashMap<String, Object> params() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("keypassCID", CID);
        return p;
    }

    /**
     * The 20 is the block length: the last block of a key is 20 bytes long even when part of it is
     * padding.
     */
    private static ArrayList<byte[]> format(KCMTransmission.KCMTransmissionType type, byte[] data, HashMap<String, Object> p) {
        return KCMPayloadFormatter.getSharedInstance().getFormattedPayloadForTransmission(type, data, 20, p);
    }

    @Test
    public void keyIsSplitIntoTaggedBlocksThatCarryTheLengthCidAndEveryByte() {
        byte[] key = new byte[60];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) (i + 1);
        }

        // Sixty bytes at a block length of 20: the first block holds 13 after its 7 header bytes,
        // each of the two middle blocks holds 19 after its tag, and the last holds 9, so 13 + 19 +
        // 19 + 9 = 60.
        ArrayList<byte[]> blocks = format(KCMTransmission.KCMTransmissionType.Key, key, params());

        assertEquals(4, blocks.size());
        byte[] first = blocks.get(0);
        // The first block starts with tag 0x03, then the length as two bytes with the high byte
        // first, then the CID.
        assertArrayEquals(new byte[]{0x03, 0x00, 60, 0x0A, 0x0B, 0x0C, 0x0D}, Arrays.copyOf(first, 7));
        assertEquals(0x04, blocks.get(1)[0]);
        assertEquals(0x04, blocks.get(2)[0]);
        // Middle blocks carry tag 0x04 and the last block 0x05; the last block is still 20 bytes
        // long.
        assertEquals(0x05, blocks.get(3)[0]);
        assertEquals(20, blocks.get(3).length);

        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        joined.write(first, 7, 13);
        joined.write(blocks.get(1), 1, 19);
        joined.write(blocks.get(2), 1, 19);
        joined.write(blocks.get(3), 1, 9);
        assertArrayEquals(key, joined.toByteArray());
        // The byte after the last data byte is zero padding.
        assertEquals(0, blocks.get(3)[10]);
    }

    @Test
    public void aKeyOrCertificateThatFitsTheFirstBlockIsSentInThatBlockAlone() {
        byte[] data = {1, 2, 3, 4, 5};

        for (KCMTransmission.KCMTransmissionType type : new KCMTransmission.KCMTransmissionType[]{
                KCMTransmission.KCMTransmissionType.Key, KCMTransmission.KCMTransmissionType.Certificate}) {
            ArrayList<byte[]> blocks = format(type, data, params());

            assertEquals(1, blocks.size());
            // Five bytes fit after the first block's header, so one block suffices. Byte 0 is left
            // out of the comparison so the same check holds for both types, and the byte after the
            // data is zero.
            assertArrayEquals(new byte[]{0x00, 5, 0x0A, 0x0B, 0x0C, 0x0D, 1, 2, 3, 4, 5, 0},
                    Arrays.copyOfRange(blocks.get(0), 1, 13));
        }
    }

    @Test
    public void commandPacksTypeAndChallengeIndexIntoOneByteAndPutsTheHmacLast() {
        HashMap<String, Object> p = params();
        p.put("keypassVehicleResponseResponseType", new byte[]{0x03});
        p.put("keypassChallengeIndex", new byte[]{0x15});
        p.put("keypassApplicationCommand", new byte[]{0x05});
        p.put("keypassMobileDeviceQuery", "7F");
        byte[] hmac = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        p.put("keypassHMAC", hmac);

        ArrayList<byte[]> blocks = format(KCMTransmission.KCMTransmissionType.Command, new byte[0], p);

        assertEquals(1, blocks.size());
        byte[] b = blocks.get(0);
        // After tag 0x0A and the CID comes 0x35, which matches response type 0x03 in the high four
        // bits and the low four bits of challenge index 0x15. Then come the command, two zero
        // bytes, the query parsed from the hex string 7F, and two more zeros.
        assertArrayEquals(new byte[]{0x0A, 0x0A, 0x0B, 0x0C, 0x0D, 0x35, 0x05, 0x00, 0x00, 0x7F, 0x00, 0x00},
                Arrays.copyOf(b, 12));
        // Only the first 8 of the 10 HMAC bytes fit, in bytes 12 to 19 at the end of the block.
        assertArrayEquals(Arrays.copyOf(hmac, 8), Arrays.copyOfRange(b, 12, 20));
    }

    @Test
    public void serialNumberThatDoesNotFitSpillsIntoASecondBlock() {
        HashMap<String, Object> p = params();
        byte[] serial = new byte[17];
        for (int i = 0; i < serial.length; i++) {
            serial[i] = (byte) (0x40 + i);
        }
        p.put("keypassSerialNumber", serial);

        // The data argument is null, as the serial number comes from the map.
        ArrayList<byte[]> blocks = format(KCMTransmission.KCMTransmissionType.SerialNumber, null, p);

        assertEquals(2, blocks.size());
        assertEquals(0x0D, blocks.get(0)[0]);
        // Tag 0x0D and 15 serial bytes from offset 5 fill the first block; the second block,
        // tagged 0x0E, gets the remaining two bytes followed by a zero.
        assertArrayEquals(Arrays.copyOf(serial, 15), Arrays.copyOfRange(blocks.get(0), 5, 20));
        assertEquals(0x0E, blocks.get(1)[0]);
        assertArrayEquals(new byte[]{0x4F, 0x50, 0x00}, Arrays.copyOfRange(blocks.get(1), 1, 4));
    }

    @Test
    public void timeSyncCarriesTheClockScrambledWithFourVinCharacters() {
        HashMap<String, Object> p = params();
        p.put("keypassVIN", VIN);
        // Seconds since the epoch, taken before the call so the decoded time can be bounded.
        long before = System.currentTimeMillis() / 1000;

        byte[] b = format(KCMTransmission.KCMTransmissionType.TimeSync, null, p).get(0);

        assertEquals(0x0C, b[0]);
        // Characters 17, 15, 9 and 16 of the VIN, XORed with the time's bytes, least significant first.
        char[] scramble = {VIN.charAt(16), VIN.charAt(14), VIN.charAt(8), VIN.charAt(15)};
        long time = 0;
        for (int i = 0; i < 4; i++) {
            // Reverses the scramble: each of bytes 5 to 8 is XORed with its character and placed
            // with the least significant byte first.
            time |= (long) ((b[5 + i] ^ scramble[i]) & 0xFF) << (8 * i);
        }
        // Only four bytes are sent, so the bound applies to the low 32 bits of the clock, allowing
        // up to 2 seconds to pass during the call.
        assertTrue(time >= (before & 0xFFFFFFFFL) && time <= (before & 0xFFFFFFFFL) + 2);
        // Byte 9, after the time, is zero.
        assertEquals(0, b[9]);
    }

    @Test
    public void aTypeWithoutALayoutGivesNoBlocks() {
        // Undefined has no layout, so the result is null rather than an empty list.
        assertNull(format(KCMTransmission.KCMTransmissionType.Undefined, new byte[4], params()));
    }
}
