/*
 * Simulates a vehicle accessory without hardware, driving every step with delayed Runnables on the
 * main thread. It broadcasts discovery 8 s after construction, reaches the ready state 8 s after a
 * connect, and answers commands after 1.5 s. Every fourth command fails, and every seventh drops
 * the link and reconnects. initWithImplementation creates it only for a MOCK request in a debug
 * build.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.zenrolix.urbanactive.av2lib.AV2DigitalKey;
import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

import java.util.Date;

public class MockAccessoryManager extends AccessoryManager {
    private static final String MOCK_DIGITAL_KEY_VAL = "THIS_IS_MY_DIGITAL_KEY";
    private static final String MOCK_DIGITAL_KEY_CERT = "THIS_IS_MY_CERT";
    private static final String MOCK_DIGITAL_KEY_ACCESSORY_VERSION = "GEN2";
    private static final String MOCK_DIGITAL_KEY_UUID = "someLettersAndNumbers";
    private static final String MOCK_DIGITAL_KEY_MAC = "00:00:00:00:00:00";
    private static final String MOCK_DIGITAL_KEY_NAME = "MockBLEDevice";

    /**
     * Counting from one, commands 4, 8, 12 and so on get a Failure response.
     */
    private static final int MOCK_COMMAND_FAIL_INTERVAL = 4;
    private static final int MOCK_COMMAND_DELAY_MILLIS = 1500;
    /**
     * Shared by the discovery broadcast, connect, disconnect and the reconnect after a simulated
     * drop.
     */
    private static final int MOCK_CONNECT_DELAY_MILLIS = 8000;
    /**
     * Commands 7, 14, 21 and so on trigger a simulated drop and reconnect.
     */
    private static final int MOCK_DISCONNECT_INTERVAL = 7;

    private int mockCurrentScanMode = 0;

    private DigitalKey mockDigitalKey = null;

    private BluetoothDevice mockBluetoothDevice = null;

    /**
     * Never reset while the instance lives, so the fail and drop pattern carries on across
     * reconnects.
     */
    private int numCommandsIssued = 0;

    /**
     * Runs all simulated delays on the main thread, the same thread the transmit helpers post
     * callbacks to.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts in StateScanningForDevice and sends the discovered broadcast 8 s later. It does not
     * connect by itself; that waits for connectToBTAccessoryByName or connectForReservation.
     */
    protected MockAccessoryManager() {
        mockBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MOCK_DIGITAL_KEY_MAC);

        currentState = AccessoryManagerState.StateScanningForDevice;

        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                broadcastDeviceDiscovered();
            }
        }, MOCK_CONNECT_DELAY_MILLIS);
    }

    public void setScanMode(int newMode) {
        mockCurrentScanMode = newMode;
    }

    @Override
    public boolean isReadyToSendCommands() {
        return currentState == AccessoryManagerState.StateReadyForCommands;
    }

    @Override
    public boolean isConnected() {
        return currentState == AccessoryManagerState.StateReadyForCommands;
    }

    @Override
    public boolean isConnecting() {
        return currentState == AccessoryManagerState.StateAttemptingConnect;
    }

    /**
     * Sets the state to connecting at once while notifying receivers of StateScanningForDevice.
     * After 8 s the state becomes ready and receivers get StateReadyForCommands. The name is not
     * checked.
     */
    @Override
    public void connectToBTAccessoryByName(String name) {
        currentState = AccessoryManagerState.StateAttemptingConnect;

        transmitScanningForDevice();

        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentState = AccessoryManagerState.StateReadyForCommands;
                transmitDeviceReady();
            }
        }, MOCK_CONNECT_DELAY_MILLIS);

    }

    public void stopScanAndDisconnectFromDevice(boolean wipeKnownKey) {
        disconnectFromDevice(wipeKnownKey);
    }

    /**
     * The state stays as it was for 8 s, then becomes StateNotConnected with a disconnect
     * callback.
     */
    private void disconnectFromDevice(final boolean wipeKnownKey) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentState = AccessoryManagerState.StateNotConnected;
                transmitDeviceDisconnected();
            }
        }, MOCK_CONNECT_DELAY_MILLIS);
    }

    @Override
    public boolean isTooEarlyToConnect() {
        return false;
    }

    /**
     * Numbers each command when it is issued and answers 1.5 s later. Example: command 7 issued at
     * 0 s gets Success at 1.5 s. Its disconnect and reconnect Runnables are both due at 9.5 s and
     * run in posting order, so the state goes to not connected, then connecting, then ready at
     * 17.5 s. Command 28 both fails and drops.
     */
    @Override
    public void issueCommand(final Cmd cmd) {
        numCommandsIssued++;
        final int commandNumber = numCommandsIssued;

        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the count captured when the command was issued, not when the runnable fires,
                // so each response keeps its own place in the failure and disconnect pattern.
                if (commandNumber % MOCK_COMMAND_FAIL_INTERVAL == 0) {
                    transmitCommandResponse(Cmd.CmdResult.Failure, cmd.name());
                } else {
                    transmitCommandResponse(Cmd.CmdResult.Success, cmd.name());
                }

                //Periodically simulate a dropped connection
                if (commandNumber % MOCK_DISCONNECT_INTERVAL == 0) {
                    disconnectFromDevice(true);

                    //Try to reconnect after 8 seconds
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectToBTAccessoryByName(MOCK_DIGITAL_KEY_NAME);
                        }
                    }, MOCK_CONNECT_DELAY_MILLIS);
                }
            }
        }, MOCK_COMMAND_DELAY_MILLIS);

    }

    /**
     * Looks up the reservation and builds a digital key valid from now for seven hours: 1000 * 60
     * * 60 * 7 = 25,200,000 ms, well within int range. The key carries the reservation id and the
     * app's formatted public key. It then starts the mock connect, so ready follows 8 s later.
     */
    @Override
    public void connectForReservation(String resId) {
        currentReservation = ReservationManager.getInstance().getReservationById(resId);
        final String validFrom = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ssZ");
        final String validUntil = TimeUtil.format(new Date().getTime() + 1000 * 60 * 60 * 7, "yyyy-MM-dd'T'HH:mm:ssZ");
        final EncryptionKeyManager encryptionKeyManager = EncryptionKeyManager.getInstance();
        mockDigitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, new AV2DigitalKey(MOCK_DIGITAL_KEY_VAL, MOCK_DIGITAL_KEY_ACCESSORY_VERSION, MOCK_DIGITAL_KEY_UUID, resId, MOCK_DIGITAL_KEY_MAC, encryptionKeyManager.getPublicKeyFormatted(), validFrom, validUntil), null);

        connectToBTAccessoryByName(MOCK_DIGITAL_KEY_NAME);
    }

    @Override
    public void wipeKnownKey() {
        mockDigitalKey = null;
    }

    @Override
    public DigitalKey getCurrentDigitalKey() {
        return mockDigitalKey;
    }

    /**
     * The mock has nothing to register; clear below likewise has nothing to release.
     */
    @Override
    public void registerDevice(String userId, String deviceId, boolean updateIfNecessary) {
    }

    @Override
    public void clear() {
    }

    /**
     * Both Bluetooth checks report true, so callers proceed even on a device with Bluetooth off.
     */
    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    @Override
    public boolean isBluetoothOn() {
        return true;
    }

    /**
     * Keypass commands get no response, unlike issueCommand.
     */
    @Override
    public void issueKeypassCommand(KeypassConnectionManager.KCMCommand command, Cmd cmd) {
    }
}
