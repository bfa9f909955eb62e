package com.zenrolix.urbanactive.kcmlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KCMSensorTest {

    private static String part(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void keyIsDecodedPartByPartAndItsClaimsNameTheCar() {
        byte[] header = "{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8);
        byte[] claims = "{\"cid\":\"0A0B0C0D\",\"vin\":\"1G1FZ6S00K4100001\"}".getBytes(StandardCharsets.UTF_8);
        byte[] signature = {(byte) 0xFB, (byte) 0xFF, 0x01, 0x7E, (byte) 0xBF};

        KCMSensor sensor = new KCMSensor(null, part(header) + "." + part(claims) + "." + part(signature));

        byte[] expected = new byte[header.length + claims.length + signature.length + 2];
        System.arraycopy(header, 0, expected, 0, header.length);
        expected[header.length] = '.';
        System.arraycopy(claims, 0, expected, header.length + 1, claims.length);
        expected[header.length + 1 + claims.length] = '.';
        System.arraycopy(signature, 0, expected, header.length + claims.length + 2, signature.length);
        assertArrayEquals(expected, sensor.decodedDigitalKey);
        assertEquals("0A0B0C0D", sensor.cid);
        assertEquals("1G1FZ6S00K4100001", sensor.vin);
        assertEquals(KeypassConnectionManager.hashVIN("1G1FZ6S00K4100001"), sensor.cuid);
        assertEquals(16, sensor.cuid.length());
    }

    @Test
    public void keyWithoutThreePartsIsNotDecoded() {
        KCMSensor sensor = new KCMSensor(null, part("{}".getBytes(StandardCharsets.UTF_8)) + ".e30");

        assertNull(sensor.decodedDigitalKey);
        assertNull(sensor.cid);
    }
}
