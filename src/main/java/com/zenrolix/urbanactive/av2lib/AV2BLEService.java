package com.zenrolix.urbanactive.av2lib;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth LE link to one AV2 accessory. It scans for the accessory named by setDevice, connects
 * to it, turns on notifications and then carries messages both ways: writeBytes sends a message
 * in chunks that fit the negotiated MTU, and notifications are joined back into whole messages.
 * A message on the link ends with a 0 byte; the terminator is added on send and removed on
 * receipt.
 *
 * All work runs on the main looper, and every callback to a receiver is posted to it, in the
 * order the events happened.
 *
 * Connection states reported: 0 disconnected, 1 scanning, 2 connecting, 3 connected, 4 the
 * connection attempt timed out. Device states: 0 idle, 1 ready for messages. Scan errors are the
 * ScanCallback failure codes, with 4 also for a missing or switched-off adapter and -99 when a
 * scan could not be started.
 */
public class AV2BLEService extends Service {

    private static final int CONNECTION_STATE_DISCONNECTED = 0;
    private static final int CONNECTION_STATE_SCANNING = 1;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_STATE_TIMED_OUT = 4;

    private static final int DEVICE_STATE_IDLE = 0;
    private static final int DEVICE_STATE_READY = 1;

    private static final int SCAN_ERROR_SCANNER_UNAVAILABLE = -99;

    /**
     * Time from finding the accessory until it is ready for messages.
     */
    private static final long CONNECTION_TIMEOUT = 15000L;

    /**
     * Unterminated received data is handed on after this much quiet on the link.
     */
    private static final long RECEIVE_FLUSH_DELAY = 500L;

    private static final int DESIRED_MTU = 512;
    private static final int ATT_HEADER_SIZE = 3;
    private static final int DEFAULT_CHUNK_SIZE = 20;

    private static final byte MESSAGE_TERMINATOR = 0;

    /**
     * Client Characteristic Configuration descriptor, which switches notifications on.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder binder = new AV2BLEServiceBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<AV2BLEServiceCallbackReceiver> callbackReceivers = new ArrayList<AV2BLEServiceCallbackReceiver>();

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner scanner;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;

    private String targetDevice = null;
    private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    private boolean scanning = false;
    private boolean connected = false;
    private boolean ready = false;
    private int chunkSize = DEFAULT_CHUNK_SIZE;

    /**
     * Chunks of the message being written; the head is the chunk in flight.
     */
    private final ArrayList<byte[]> chunks = new ArrayList<byte[]>();
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();

    private final Runnable connectionTimeout = new Runnable() {
        @Override
        public void run() {
            transmitLogMessage("AV2BLEService connection attempt timed out");
            closeGatt();
            transmitConnectionState(CONNECTION_STATE_TIMED_OUT);
        }
    };

    private final Runnable receiveFlush = new Runnable() {
        @Override
        public void run() {
            deliverReceived(receiveBuffer.toByteArray());
            receiveBuffer.reset();
        }
    };

    /*************************** Service lifecycle ***************************************************/

    /**
     * A local binder: clients in the same process call getService() to use this instance directly.
     */
    public class AV2BLEServiceBinder extends Binder {
        public AV2BLEService getService() {
            return AV2BLEService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        targetDevice = null;
        stopScan();
        closeGatt();
        super.onDestroy();
    }

    /*************************** Client API ***************************************************/

    /**
     * Duplicates are ignored; receivers are called in the order they registered.
     */
    public void registerCallbackListener(final AV2BLEServiceCallbackReceiver callbackReceiver) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callbackReceiver != null && !callbackReceivers.contains(callbackReceiver)) {
                    callbackReceivers.add(callbackReceiver);
                }
            }
        });
    }

    /**
     * Stops the calls to a receiver; one that is not registered is ignored.
     */
    public void unregisterCallbackListener(final AV2BLEServiceCallbackReceiver callbackReceiver) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbackReceivers.remove(callbackReceiver);
            }
        });
    }

    /**
     * Drops any current link and scans for the accessory with this identifier: its advertised
     * service UUID when the identifier is a UUID, otherwise its advertised name. The first match
     * is connected to.
     */
    public void setDevice(final String deviceIdentifier) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stopScan();
                boolean wasSending = !chunks.isEmpty();
                boolean wasReady = ready;
                closeGatt();
                if (wasSending) {
                    transmitSendingState(false);
                }
                if (wasReady) {
                    transmitDeviceState(DEVICE_STATE_IDLE);
                }
                targetDevice = deviceIdentifier;
                startScan();
            }
        });
    }

    /**
     * One of the ScanSettings scan modes. A running scan restarts with the new mode.
     */
    public void setScanMode(final int newScanMode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scanMode == newScanMode) {
                    return;
                }
                scanMode = newScanMode;
                if (scanning) {
                    stopScan();
                    startScan();
                }
            }
        });
    }

    /**
     * Checks that the link is still up by reading its signal strength, which is reported through
     * AV2RSSIUpdate. Without a link, a disconnect is reported.
     */
    public void verifyConnection() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean requested = false;
                if (connected && bluetoothGatt != null) {
                    try {
                        requested = bluetoothGatt.readRemoteRssi();
                    } catch (SecurityException e) {
                        transmitError(e);
                    }
                }
                if (!requested) {
                    transmitLogMessage("AV2BLEService connection check failed");
                    if (!connected) {
                        transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
                    }
                }
            }
        });
    }

    /**
     * Sends one message. AV2UpdateSendingState(true) is reported when the first chunk goes out and
     * AV2UpdateSendingState(false) when the last one is written or the write fails. Without a
     * ready link the message is dropped and a disconnect is reported.
     */
    public void writeBytes(final byte[] data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready || bluetoothGatt == null || writeCharacteristic == null) {
                    transmitError(new IllegalStateException("AV2BLEService cannot write: accessory not connected"));
                    transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
                    return;
                }
                byte[] message = new byte[data.length + 1];
                System.arraycopy(data, 0, message, 0, data.length);
                message[data.length] = MESSAGE_TERMINATOR;

                boolean idle = chunks.isEmpty();
                for (int start = 0; start < message.length; start += chunkSize) {
                    int length = Math.min(chunkSize, message.length - start);
                    byte[] chunk = new byte[length];
                    System.arraycopy(message, start, chunk, 0, length);
                    chunks.add(chunk);
                }
                // A message queued behind another goes out when the earlier one is written.
                if (idle) {
                    transmitSendingState(true);
                    writeNextChunk();
                }
            }
        });
    }

    /**
     * Stops scanning, closes the link and forgets the accessory. A disconnect is reported when a
     * scan or a link was active.
     */
    public void disconnectAndStopScanning() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean wasActive = scanning || bluetoothGatt != null;
                boolean wasSending = !chunks.isEmpty();
                boolean wasReady = ready;
                targetDevice = null;
                stopScan();
                closeGatt();
                if (wasSending) {
                    transmitSendingState(false);
                }
                if (wasReady) {
                    transmitDeviceState(DEVICE_STATE_IDLE);
                }
                if (wasActive) {
                    transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
                }
            }
        });
    }

    /*************************** Scanning ***************************************************/

    private void startScan() {
        if (targetDevice == null) {
            return;
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            transmitLogMessage("AV2BLEService cannot scan: Bluetooth unavailable");
            transmitScanError(ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED);
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            transmitScanError(SCAN_ERROR_SCANNER_UNAVAILABLE);
            return;
        }

        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
        UUID serviceUuid = parseUuid(targetDevice);
        if (serviceUuid != null) {
            filterBuilder.setServiceUuid(new ParcelUuid(serviceUuid));
        } else {
            filterBuilder.setDeviceName(targetDevice);
        }
        List<ScanFilter> filters = Collections.singletonList(filterBuilder.build());
        ScanSettings settings = new ScanSettings.Builder().setScanMode(scanMode).setReportDelay(0).build();

        try {
            scanner.startScan(filters, settings, scanCallback);
            scanning = true;
            transmitLogMessage("AV2BLEService scanning for " + targetDevice);
            transmitConnectionState(CONNECTION_STATE_SCANNING);
        } catch (RuntimeException e) {
            transmitError(e);
            transmitScanError(SCAN_ERROR_SCANNER_UNAVAILABLE);
        }
    }

    private void stopScan() {
        if (scanning && scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (RuntimeException e) {
                // The adapter may already be off, which stops the scan anyway.
                transmitLogMessage("AV2BLEService stopScan: " + e);
            }
        }
        scanning = false;
    }

    private static UUID parseUuid(String identifier) {
        try {
            return UUID.fromString(identifier);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Results still queued after the scan was stopped are ignored.
                    if (!scanning || result.getDevice() == null) {
                        return;
                    }
                    transmitRSSI(result.getRssi());
                    stopScan();
                    connectToDevice(result.getDevice());
                }
            });
        }

        @Override
        public void onScanFailed(final int errorCode) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    scanning = false;
                    transmitLogMessage("AV2BLEService scan failed with error " + errorCode);
                    transmitScanError(errorCode);
                }
            });
        }
    };

    /*************************** Connection ***************************************************/

    private void connectToDevice(BluetoothDevice device) {
        chunkSize = DEFAULT_CHUNK_SIZE;
        chunks.clear();
        receiveBuffer.reset();
        writeCharacteristic = null;
        notifyCharacteristic = null;

        transmitLogMessage("AV2BLEService connecting to " + device.getAddress());
        transmitConnectionState(CONNECTION_STATE_CONNECTING);
        mainHandler.postDelayed(connectionTimeout, CONNECTION_TIMEOUT);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bluetoothGatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                bluetoothGatt = device.connectGatt(this, false, gattCallback);
            }
        } catch (SecurityException e) {
            mainHandler.removeCallbacks(connectionTimeout);
            transmitError(e);
            transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
        }
    }

    /**
     * Closes the link without waiting for the accessory and clears all link state.
     */
    private void closeGatt() {
        mainHandler.removeCallbacks(connectionTimeout);
        mainHandler.removeCallbacks(receiveFlush);
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            } catch (SecurityException e) {
                transmitError(e);
            }
        }
        bluetoothGatt = null;
        writeCharacteristic = null;
        notifyCharacteristic = null;
        connected = false;
        ready = false;
        chunks.clear();
        receiveBuffer.reset();
    }

    /**
     * Picks the characteristics to use: in the service named by the identifier when there is
     * one, otherwise in any service, the first that can be written and the first that notifies.
     */
    private boolean findCharacteristics(BluetoothGatt gatt) {
        List<BluetoothGattService> services = new ArrayList<BluetoothGattService>();
        UUID serviceUuid = targetDevice != null ? parseUuid(targetDevice) : null;
        BluetoothGattService targetService = serviceUuid != null ? gatt.getService(serviceUuid) : null;
        if (targetService != null) {
            services.add(targetService);
        } else {
            services.addAll(gatt.getServices());
        }

        for (BluetoothGattService service : services) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writeCharacteristic = characteristic;
                }
                if (notifyCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    notifyCharacteristic = characteristic;
                }
            }
        }
        return writeCharacteristic != null && notifyCharacteristic != null;
    }

    private void enableNotifications(BluetoothGatt gatt) {
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (descriptor == null) {
            // Nothing to configure: the accessory notifies without it.
            linkReady();
            return;
        }
        boolean indicate = (notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            failConnection(new IllegalStateException("AV2BLEService could not enable notifications"));
        }
    }

    private void linkReady() {
        mainHandler.removeCallbacks(connectionTimeout);
        ready = true;
        transmitLogMessage("AV2BLEService accessory ready, " + chunkSize + " byte packets");
        transmitDeviceState(DEVICE_STATE_READY);
    }

    private void failConnection(Exception e) {
        transmitError(e);
        closeGatt();
        transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt) {
                        // A link closed earlier still reporting.
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        connected = true;
                        transmitConnectionState(CONNECTION_STATE_CONNECTED);
                        try {
                            if (!gatt.discoverServices()) {
                                failConnection(new IllegalStateException("AV2BLEService could not discover services"));
                            }
                        } catch (SecurityException e) {
                            failConnection(e);
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        transmitLogMessage("AV2BLEService link closed with status " + status);
                        boolean wasSending = !chunks.isEmpty();
                        closeGatt();
                        if (wasSending) {
                            transmitSendingState(false);
                        }
                        transmitDeviceState(DEVICE_STATE_IDLE);
                        transmitConnectionState(CONNECTION_STATE_DISCONNECTED);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS || !findCharacteristics(gatt)) {
                        failConnection(new IllegalStateException("AV2BLEService found no accessory service, status " + status));
                        return;
                    }
                    try {
                        if (gatt.requestMtu(DESIRED_MTU)) {
                            // Notifications are switched on once the MTU is settled.
                            return;
                        }
                        enableNotifications(gatt);
                    } catch (SecurityException e) {
                        failConnection(e);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt || notifyCharacteristic == null) {
                        return;
                    }
                    chunkSize = status == BluetoothGatt.GATT_SUCCESS ? mtu - ATT_HEADER_SIZE : DEFAULT_CHUNK_SIZE;
                    if (ready) {
                        // A later MTU change on a ready link only changes the chunk size.
                        return;
                    }
                    try {
                        enableNotifications(gatt);
                    } catch (SecurityException e) {
                        failConnection(e);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt) {
                        return;
                    }
                    if (ready) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        linkReady();
                    } else {
                        failConnection(new IllegalStateException("AV2BLEService enabling notifications failed, status " + status));
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != bluetoothGatt || chunks.isEmpty()) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        chunks.clear();
                        transmitError(new IllegalStateException("AV2BLEService write failed, status " + status));
                        transmitSendingState(false);
                        return;
                    }
                    chunks.remove(0);
                    if (chunks.isEmpty()) {
                        transmitSendingState(false);
                    } else {
                        writeNextChunk();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is copied now; the characteristic object is reused for the next notification.
            final byte[] value = characteristic.getValue() != null ? characteristic.getValue().clone() : new byte[0];
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == bluetoothGatt) {
                        receive(value);
                    }
                }
            });
        }

        @Override
        public void onReadRemoteRssi(final BluetoothGatt gatt, final int rssi, final int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == bluetoothGatt && status == BluetoothGatt.GATT_SUCCESS) {
                        transmitRSSI(rssi);
                    }
                }
            });
        }
    };

    /*************************** Data ***************************************************/

    private void writeNextChunk() {
        writeCharacteristic.setValue(chunks.get(0));
        boolean started;
        try {
            started = bluetoothGatt.writeCharacteristic(writeCharacteristic);
        } catch (SecurityException e) {
            transmitError(e);
            started = false;
        }
        if (!started) {
            chunks.clear();
            transmitError(new IllegalStateException("AV2BLEService could not start a write"));
            transmitSendingState(false);
        }
    }

    /**
     * Joins notifications into messages; each 0 byte ends one. Data left without a terminator is
     * handed on as it is after RECEIVE_FLUSH_DELAY of quiet.
     */
    private void receive(byte[] value) {
        mainHandler.removeCallbacks(receiveFlush);
        for (byte b : value) {
            if (b == MESSAGE_TERMINATOR) {
                deliverReceived(receiveBuffer.toByteArray());
                receiveBuffer.reset();
            } else {
                receiveBuffer.write(b);
            }
        }
        if (receiveBuffer.size() > 0) {
            mainHandler.postDelayed(receiveFlush, RECEIVE_FLUSH_DELAY);
        }
    }

    private void deliverReceived(byte[] message) {
        if (message.length > 0) {
            transmitData(message);
        }
    }

    /*************************** Callbacks ***************************************************/

    private interface ReceiverCall {
        void call(AV2BLEServiceCallbackReceiver receiver);
    }

    /**
     * Posts the call for each receiver to the main looper, over a copy of the list so that
     * registrations during delivery do not disturb it.
     */
    private void transmit(final ReceiverCall receiverCall) {
        final ArrayList<AV2BLEServiceCallbackReceiver> receivers = new ArrayList<AV2BLEServiceCallbackReceiver>(callbackReceivers);
        if (receivers.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AV2BLEServiceCallbackReceiver receiver : receivers) {
                    receiverCall.call(receiver);
                }
            }
        });
    }

    private void transmitError(final Exception e) {
        transmit(receiver -> receiver.AV2Error(e));
    }

    private void transmitScanError(final int errorCode) {
        transmit(receiver -> receiver.AV2ScanError(errorCode));
    }

    private void transmitRSSI(final int rssi) {
        transmit(receiver -> receiver.AV2RSSIUpdate(rssi));
    }

    private void transmitData(final byte[] data) {
        transmit(receiver -> receiver.AV2DataUpdate(data));
    }

    private void transmitConnectionState(final int state) {
        transmit(receiver -> receiver.AV2UpdateConnectionState(state));
    }

    private void transmitDeviceState(final int state) {
        transmit(receiver -> receiver.AV2UpdateDeviceState(state));
    }

    private void transmitSendingState(final boolean sending) {
        transmit(receiver -> receiver.AV2UpdateSendingState(sending));
    }

    private void transmitLogMessage(final String message) {
        transmit(receiver -> receiver.AV2BluetoothServiceLogMessage(message));
    }

    /**
     * Receives the service's events. Every method is called on the main looper.
     */
    public interface AV2BLEServiceCallbackReceiver {

        void AV2Error(Exception ex);

        /**
         * A ScanCallback failure code; 4 also when Bluetooth is missing or off, -99 when no scan
         * could be started.
         */
        void AV2ScanError(int error);

        void AV2RSSIUpdate(int rssi);

        /**
         * One whole message from the accessory, without its terminating 0 byte.
         */
        void AV2DataUpdate(byte[] data);

        /**
         * 0 disconnected, 1 scanning, 2 connecting, 3 connected, 4 connection attempt timed out.
         */
        void AV2UpdateConnectionState(int state);

        /**
         * 0 idle, 1 ready for messages.
         */
        void AV2UpdateDeviceState(int state);

        void AV2UpdateSendingState(boolean sending);

        void AV2BluetoothServiceLogMessage(String message);
    }
}
