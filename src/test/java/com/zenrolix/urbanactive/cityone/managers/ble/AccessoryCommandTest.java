package com.zenrolix.urbanactive.cityone.managers.ble;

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
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.util.Base64;

import com.zenrolix.urbanactive.av2lib.AV2BLEService;
import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyFetchTest;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackEnd;

/**
 * With the trip's key, the live accessory manager finds the car over Bluetooth LE (Robolectric's host), connects,
 * gets the car's shared secret and sends LOCK after the car's challenge; the car confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryCommandTest {

    private static final byte[] SECRET = {9, 8, 7, 6, 5, 4, 3, 2};

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @After
    public void forgetTheCar() {
        AccessoryManager.getInstance().stopScanAndDisconnectFromDevice(true);
        AccessoryManager.getInstance().clear();
        AccessoryManager.reset();
        DigitalKeyManager.getInstance().clearKey();
        DigitalKeyManager.reset();
    }

    @Test
    public void lockIsSentSignedAfterTheCarsChallengeAndConfirmed() throws Exception {
        DigitalKey key = DigitalKeyFetchTest.keyForANewTrip();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        AV2BLEService link = Robolectric.setupService(AV2BLEService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AV2BLEService.class), link.onBind(null));

        AccessoryManager.initWithImplementation(AccessoryManager.AccessoryManagerImplementation.LIVE);
        AccessoryManager accessory = AccessoryManager.getInstance();
        List<String> heard = new CopyOnWriteArrayList<>();
        accessory.registerCallbackListener(new AccessoryManager.AccessoryManagerCallbackReceiver() {
            public void AccessoryManagerStateChange(AccessoryManager.AccessoryManagerState newStatus) { heard.add(newStatus.name()); }
            public void AccessoryManagerCommandResponse(Cmd.CmdResult success, String commandName) { heard.add(commandName + " " + success); }
            public void AccessoryManagerError(AccessoryManager.AccessoryManagerError newStatus) { heard.add(newStatus.name()); }
        });
        accessory.connectForReservation(key.getReservationID());

        assertTrue(StartFlow.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty(), 10000));
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        assertTrue(StartFlow.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty(), 10000));
        Car car = new Car(shadowOf(device).getBluetoothGatts().get(0));

        assertTrue(StartFlow.waitFor(() -> car.answered(key, () -> heard.contains("StateReadyForCommands")), 20000));

        accessory.issueCommand(new Cmd(Cmd.CommandLock, 10000, 0, null));
        assertTrue(StartFlow.waitFor(() -> car.answered(key, () -> heard.contains("LOCK Success")), 20000));
        assertEquals("chal-1", car.lastCommand.getStringClaimValue("chal-jti"));
        assertEquals(key.getReservationID(), car.lastCommand.getStringClaimValue("reservID"));
    }

    /** The car's side of the link: it reads the phone's messages and answers them. */
    private static class Car {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic notifying;
        private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
        private final List<String> messages = new CopyOnWriteArrayList<>();
        JwtClaims lastCommand;

        Car(BluetoothGatt gatt) {
            this.gatt = gatt;
            phone = shadowOf(gatt).getGattCallback();
            BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            // Each packet the phone writes passes through the characteristic's value.
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    received(value);
                    return super.setValue(value);
                }
            });
            notifying = new BluetoothGattCharacteristic(UUID.randomUUID(),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            service.addCharacteristic(notifying);
            shadowOf(gatt).addDiscoverableService(service);
            phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        }

        private void received(byte[] packet) {
            for (byte b : packet) {
                if (b == 0) {
                    messages.add(new String(incoming.toByteArray(), StandardCharsets.UTF_8));
                    incoming.reset();
                } else {
                    incoming.write(b);
                }
            }
        }

        /** Answers every message received so far, then tells whether the phone has reached the given point. */
        boolean answered(DigitalKey key, java.util.function.BooleanSupplier reached) {
            while (!messages.isEmpty()) {
                String message = messages.remove(0);
                try {
                    JsonWebSignature jws = new JsonWebSignature();
                    jws.setCompactSerialization(message);
                    jws.setDoKeyValidation(false);
                    boolean connect = "RS256".equals(jws.getAlgorithmHeaderValue());
                    Key verifier = connect ? EncryptionKeyManager.getInstance().getKeyPassPublicKey() : new SecretKeySpec(SECRET, "HmacSHA256");
                    jws.setKey(verifier);
                    assertTrue(jws.verifySignature());
                    JwtClaims claims = JwtClaims.parse(jws.getPayload());
                    if (connect) {
                        assertEquals(key.getKey(), claims.getStringClaimValue("dky"));
                        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(Cipher.ENCRYPT_MODE, EncryptionKeyManager.getInstance().getKeyPassPublicKey());
                        send("#CNCT:" + Base64.encodeToString(rsa.doFinal(SECRET), Base64.NO_WRAP));
                    } else if ("chal_req".equals(claims.getStringClaimValue("type"))) {
                        JsonWebSignature challenge = new JsonWebSignature();
                        challenge.setPayload("{\"jti\":\"chal-1\"}");
                        challenge.setAlgorithmHeaderValue("HS256");
                        challenge.setDoKeyValidation(false);
                        challenge.setKey(new SecretKeySpec(SECRET, "HmacSHA256"));
                        send(challenge.getCompactSerialization());
                    } else {
                        lastCommand = claims;
                        send("#Auth:SUCCESS@2.0@" + claims.getStringClaimValue("cmd"));
                    }
                } catch (Exception e) {
                    throw new AssertionError(message, e);
                }
            }
            return reached.getAsBoolean();
        }

        private void send(String message) {
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            byte[] terminated = new byte[bytes.length + 1];
            System.arraycopy(bytes, 0, terminated, 0, bytes.length);
            notifying.setValue(terminated);
            phone.onCharacteristicChanged(gatt, notifying);
        }
    }
}
