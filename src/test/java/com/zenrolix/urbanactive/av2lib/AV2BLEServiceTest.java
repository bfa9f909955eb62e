/*
 * Drives AV2BLEService against Robolectric's Bluetooth shadows, playing the accessory through the
 * GATT callback. Setup starts a scan, answers it with one device, reports the link as connected
 * and offers a service with a writable and a notifying characteristic. The tests check three
 * things: outgoing bytes split into MTU-sized packets and ended by a zero byte, incoming
 * notifications joined into messages at zero bytes, and the order of callbacks when the link drops
 * or is missing. Service callbacks run on the main looper, so each step idles it before checking.
 * The Recorder turns each callback into text in events and collects data in messages.
 */
package com.zenrolix.urbanactive.av2lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The accessory is Robolectric's Bluetooth LE host: a scan result, a GATT link and one service with a writable and a
 * notifying characteristic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AV2BLEServiceTest {

    /**
     * Callbacks as text in arrival order, such as "sending true" or "conn 0"; cleared after setup,
     * so each test sees only its own.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each payload passed to AV2DataUpdate, in order.
     */
    private final List<byte[]> messages = new ArrayList<>();
    private AV2BLEService service;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private BluetoothGattCallback accessory;
    private BluetoothGattCharacteristic notifying;

    private static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    @Before
    public void connectToTheAccessory() {
        // The adapter must be enabled for setDevice to start a scan.
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        service = Robolectric.setupService(AV2BLEService.class);
        service.registerCallbackListener(new Recorder());
        service.setDevice("AV2-TEST");
        // Idling lets the service start its scan; the first registered ScanCallback is the one
        // answered below.
        main().idle();
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // A match for a device at a fixed address with signal -50 makes the service open a GATT
        // connection, taken below as the first one on that device.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        main().idle();
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        accessory = shadowOf(gatt).getGattCallback();
        // UUIDs are random; one characteristic allows writes and the other notifies.
        BluetoothGattService link = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        link.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifying = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        link.addCharacteristic(notifying);
        shadowOf(gatt).addDiscoverableService(link);
        // The accessory side reports the link as up, and idling lets the service find the
        // discoverable service.
        accessory.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        main().idle();
        // Setup's own events are dropped, so each test's assertions start from an empty list.
        events.clear();
    }

    @Test
    public void aMessageGoesOutTerminatedInPacketsOfTheNegotiatedSize() {
        // An MTU of 23 leaves 20 bytes of payload per write, 23 less the 3-byte ATT header.
        accessory.onMtuChanged(gatt, 23, BluetoothGatt.GATT_SUCCESS);
        byte[] message = new byte[45];
        Arrays.fill(message, (byte) 'x');

        service.writeBytes(message);
        List<byte[]> packets = new ArrayList<>();
        // Runs queued tasks one by one and keeps each written array not seen just before; the
        // check is by reference, so a repeat of the same array counts once.
        while (!main().isIdle()) {
            main().runOneTask();
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            if (written != null && (packets.isEmpty() || packets.get(packets.size() - 1) != written)) {
                packets.add(written);
            }
        }

        // 45 bytes plus the ending zero are 46: 20 + 20 + 6, with the zero last and the final 'x'
        // just before it.
        assertEquals(3, packets.size());
        assertEquals(20, packets.get(0).length);
        assertEquals(20, packets.get(1).length);
        assertEquals(6, packets.get(2).length);
        assertEquals(0, packets.get(2)[5]);
        assertEquals('x', packets.get(2)[4]);
        // The sending state goes up once before the first packet and down once after the last.
        assertEquals(Arrays.asList("sending true", "sending false"), events);
    }

    @Test
    public void notificationsAreJoinedIntoMessagesEndedByAZeroByte() {
        // The zero bytes split "AB" + "C" into "ABC" and "DE"; "F" has no ending zero and is held
        // back.
        notify("AB".getBytes());
        notify(new byte[]{'C', 0, 'D', 'E', 0, 'F'});
        main().idle();

        assertEquals(2, messages.size());
        assertArrayEquals("ABC".getBytes(), messages.get(0));
        assertArrayEquals("DE".getBytes(), messages.get(1));

        // Within 600 ms of quiet, the held "F" is delivered as a message of its own.
        main().idleFor(Duration.ofMillis(600));
        assertEquals(3, messages.size());
        assertArrayEquals("F".getBytes(), messages.get(2));
    }

    @Test
    public void aDisconnectWhileSendingEndsTheSendingAndTheReadyState() {
        accessory.onMtuChanged(gatt, 23, BluetoothGatt.GATT_SUCCESS);
        main().idle();
        service.writeBytes(new byte[45]);
        // Only one task runs, so the disconnect arrives while the message is still being sent.
        main().runOneTask();
        service.disconnectAndStopScanning();
        main().idle();

        // Sending ends first, then the device state and then the connection state drop to 0.
        assertEquals(Arrays.asList("sending true", "sending false", "device 0", "conn 0"), events);
    }

    @Test
    public void withoutALinkAWriteIsDroppedAndADisconnectReported() {
        // Drops the link set up above; the events of that disconnect are cleared before the write.
        service.disconnectAndStopScanning();
        main().idle();
        events.clear();

        service.writeBytes("LOCK".getBytes());
        main().idle();

        // With no link the write is not sent: an error is reported first, then connection state 0.
        assertTrue(events.get(0).startsWith("error"));
        assertEquals("conn 0", events.get(1));
    }

    /**
     * Plays one notification from the accessory with the given bytes.
     */
    private void notify(byte[] value) {
        notifying.setValue(value);
        accessory.onCharacteristicChanged(gatt, notifying);
    }

    private class Recorder implements AV2BLEService.AV2BLEServiceCallbackReceiver {
        public void AV2Error(Exception ex) { events.add("error " + ex.getMessage()); }
        public void AV2ScanError(int error) { events.add("scanError " + error); }
        public void AV2RSSIUpdate(int rssi) { }
        public void AV2DataUpdate(byte[] data) { messages.add(data); }
        public void AV2UpdateConnectionState(int state) { events.add("conn " + state); }
        public void AV2UpdateDeviceState(int state) { events.add("device " + state); }
        public void AV2UpdateSendingState(boolean sending) { events.add("sending " + sending); }
        public void AV2BluetoothServiceLogMessage(String message) { }
    }
}
