/*
 * Runs a bound Android service that finds Bluetooth LE peripherals, connects to one over GATT and
 * exchanges data with it, reporting events to registered callback receivers on the main thread.
 * Scans begin in a startScanFor method, and a repeating timer stops and restarts them; in
 * monitoring mode, results feed RSSI readings keyed by a state byte parsed from advertising
 * service data. Connecting runs connectToDevice, then service discovery, then setupConnection,
 * which negotiates the MTU and writes notification descriptors one at a time. sendPacket then
 * writes data in MTU-sized chunks, one per write confirmation, and timer threads, Bluetooth
 * callbacks and main-looper runnables share the instance fields.
 */
package com.zenrolix.urbanactive.kcmlib;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Binding returns this instance through KCMBluetoothServiceBinder, so clients call the public
 * methods directly. Bluetooth calls are mostly wrapped in runnables posted to a Handler on the
 * main looper, and timing uses java.util.Timer objects. Each new Timer runs its tasks on its own
 * thread, so fields such as monitoringRSSI, scanner and bluetoothGatt are written and read from
 * several threads as the code stands.
 */
public class KCMBluetoothService extends Service {

    /*
    - Set local class members and values
     */
    public enum KCMBluetoothServiceDeviceState { Idle, Connecting, ServicesDiscovered, Ready, Sending }

    /**
     * One binder object is handed to every client by onBind. Its getService returns this service
     * object itself, the usual pattern for clients bound from the same process.
     */
    private final IBinder binder = new KCMBluetoothServiceBinder();

    /**
     * Fetched once in onCreate from the system Bluetooth service. When it comes back null,
     * onCreate reports an error and returns before the adapter, the state receiver and the RSSI
     * defaults are set up.
     */
    private BluetoothManager bluetoothManager;
    /**
     * Source of the LE scanner and of remote devices looked up by address. Most scan and reconnect
     * paths dereference it without a null check, so onCreate must have set it before any scan or
     * connect method is called.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Handle of the current GATT connection. It is assigned inside posted runnables by
     * connectToDevice and the reconnect paths and set to null wherever it is closed, which is why
     * every posted write, discovery or disconnect checks it for null first: a close may already
     * have run on the main thread.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Fetched lazily from the adapter by nearly every scan path, both before posting and again
     * inside the posted runnable. disconnectDevice sets it back to null, so the next scan path
     * fetches a fresh scanner.
     */
    private BluetoothLeScanner scanner = null;
    /**
     * Replaced by each startScanFor method with a single filter on name, address or service UUID.
     * Every later restart, reset and monitoring start passes this field to startScan when its
     * runnable runs, so restarts always use the most recent filter.
     */
    private List<ScanFilter> scanFilters = null;
    /**
     * Built only inside setScanMode, and only when the mode changes while at least one receiver is
     * registered. Until that happens the field is null.
     */
    private ScanSettings scanSettings;
    /**
     * The mode last applied. setScanMode compares against it and returns without doing anything
     * for the same mode, so with the low-power default the first low-latency request from a
     * startScanFor method is the call that builds scanSettings.
     */
    private int scanMode = ScanSettings.SCAN_MODE_LOW_POWER;

    /**
     * Enables the TX log lines written by sendPacket and by onCharacteristicWrite for each
     * following chunk.
     */
    private boolean logDataTransmitted = KCMConfiguration.defaultLogTransmissionsValue;
    /**
     * Enables the RX hex log line in onCharacteristicChanged.
     */
    private boolean logDataReceived = KCMConfiguration.defaultLogReceptionsValue;
    /**
     * When false, TX log lines are skipped for packets whose first byte is 0x0b; every other
     * packet is still logged as logDataTransmitted allows.
     */
    private boolean logRSSITransmissions = KCMConfiguration.defaultLogRSSITransmissionsValue;

    /**
     * Payload bytes per characteristic write. Zero means no MTU has been negotiated for this
     * connection: connectToDevice resets it to 0, and setupConnection then requests an MTU instead
     * of writing descriptors. onMtuChanged sets it to the granted MTU minus
     * KCMConfiguration.numBluetoothMTUHeaderBytes, or to the configured default on failure.
     * sendPacket divides by it, so it must be positive before data is sent; with 0 the modulo
     * throws ArithmeticException.
     */
    public int chunkSize = 0;

    /**
     * Every transmit method notifies these receivers. registerCallbackListener refuses duplicates,
     * and each transmit method iterates a copy of the list, so removing a receiver during delivery
     * does not disturb the loop.
     */
    private ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceivers =  new ArrayList<KCMBluetoothServiceCallbackReceiver>();
    /**
     * Device of the current or pending connection. connectToDevice sets it; a disconnect, a
     * connection timeout and an unrecoverable connect failure clear it. In CUID scan mode a null
     * value here is what allows a matching advertisement to be reported as a discovery.
     */
    private BluetoothDevice currentDevice = null;
    private String currentDeviceName = null;
    /**
     * Saved separately from currentDevice so the GATT retry paths can rebuild the connection with
     * getRemoteDevice when bluetoothGatt has already been closed and set to null.
     */
    private String currentDeviceAddress = null;
    /**
     * One-shot choice for the autoConnect argument of connectGatt. The autoconnect fallback sets
     * it, the next connectToDevice reads it to pick the background timeout and the connectGatt
     * flag, and then clears it.
     */
    private boolean autoConnectSet = false;
    /**
     * Keyed by the address string exactly as the scan reported it. The new-device check compares
     * keys ignoring case, so an address that differs only in letter case counts as already seen.
     */
    private HashMap<String, BluetoothDevice> discoveredDevices = new HashMap<String, BluetoothDevice> ();
    /**
     * Scan record text per address, stored next to discoveredDevices and returned by
     * getAdvertisingInfoForDevice. Both maps are cleared together at the start of each
     * startScanFor method.
     */
    private HashMap<String, String> discoveredAdvertisingPackets = new HashMap<String, String> ();
    /**
     * Set to true once a startScanFor method or startMonitoring has started a scan. Each
     * startScanFor method reads it to choose between restarting a running scan after
     * scanRestartDelay and starting one at once, and stopScanning does nothing with the scanner
     * while it is false.
     */
    private boolean scanning = false;
    /**
     * Only the generic discovery route, used while cuidToConnect is null, reads this flag, and
     * only when an address is seen for the first time.
     */
    private boolean connectDeviceWhenScanned = false; //Used to denote if a device should be connected to as it is scanned for
    /**
     * Outgoing write queue. Its head is the chunk currently being written; onCharacteristicWrite
     * removes the head after a successful write and writes the next one. A non-empty queue
     * therefore means a write is in progress, which is how sendPacket decides between starting a
     * write and appending behind the pending ones.
     */
    private ArrayList<byte[]> chunks = new ArrayList<byte[]>();
    /**
     * Notification descriptors set up by setupConnection, mapped to "false" while a write is
     * pending or queued and to "true" once onDescriptorWrite confirms it. The device is reported
     * Ready when no entry is still "false". connectToDevice clears the map for each new attempt.
     */
    private HashMap<android.bluetooth.BluetoothGattDescriptor, String> configuredDescriptors = new HashMap<android.bluetooth.BluetoothGattDescriptor, String>();
    /**
     * Characteristic map saved by the first setupConnection call, the one that requests the MTU,
     * so onMtuChanged can hand it back for the descriptor pass.
     */
    private HashMap<UUID, HashMap<String, Object>> setupParameters = null;
    /**
     * Connection phase. connectToDevice sets Connecting, successful discovery sets
     * ServicesDiscovered, sendPacket sets Sending and onCharacteristicWrite sets Ready when the
     * queue empties. A disconnect received while still Connecting takes the retry route in
     * onConnectionStateChange instead of the ordinary teardown.
     */
    private KCMBluetoothServiceDeviceState currentState = KCMBluetoothServiceDeviceState.Idle;
    /**
     * CUID, as hex compared ignoring case, of the device sought by connectToDevice(String). While
     * it is set, scan results go through parseAdvertisingData instead of plain discovery, and only
     * advertisements carrying this CUID produce a state value.
     */
    private String cuidToConnect = null;
    /**
     * Service whose advertised service data parseAdvertisingData reads. Only the two service-UUID
     * scan methods set it.
     */
    private UUID targetServiceUUID = null;
    /**
     * Latest RSSI per advertised state value, seeded with the configured default for keys 0 to 8.
     * The same map also holds, under key plus KCMConfiguration.RSSIRateOffset, the milliseconds
     * between the two most recent readings for that key. transmitRSSIUpdate hands the map itself
     * to receivers.
     */
    private HashMap<Integer, Integer> latestDeviceRSSIValues = new HashMap<Integer, Integer>();
    /**
     * Epoch milliseconds of the last RSSI reading per state key; the next reading subtracts it to
     * get the interval stored under the offset key.
     */
    private HashMap<Integer, Long> latestRSSIUpdateTime = new HashMap<Integer, Long>();
    /**
     * Recent RSSI readings per state key, oldest first; the scan callbacks cap each list at five
     * values.
     */
    private HashMap<Integer, ArrayList<Integer>> rssiValuesHistory = new HashMap<Integer, ArrayList<Integer>>();
    /**
     * Routes scan results: true sends them to RSSI recording, false to device discovery. Every
     * stop-and-restart sequence clears it during the gap and restores the captured value when the
     * scan starts again, and every failure-check timer acts only while it is true.
     */
    private boolean monitoringRSSI = false;
    /**
     * Pushes latestDeviceRSSIValues to receivers at a fixed rate while monitoring. startMonitoring
     * creates it; stopMonitoring(true) and connectToDevice cancel it.
     */
    private Timer rssiUpdateTimer = null;
    /**
     * Calls resetScan at a fixed rate while monitoring; created and cancelled alongside
     * rssiUpdateTimer.
     */
    private Timer rssiMonitorScanResetTimer = null;
    /**
     * One-shot timer started for each connection attempt and for each GATT retry. If it fires it
     * closes the GATT, reports connection state 99 and clears currentDevice. It is cancelled when
     * every descriptor has been written, on an ordinary disconnect, on giving up, in
     * disconnectDevice and before a new one replaces it.
     */
    private Timer connectionTimeoutTimer = null;
    /**
     * Repeating timer that stops the scan every cycleScanningPeriod ms and starts it again
     * cycleScanningRestartDelay ms later. Every scan start path cancels the previous one before
     * replacing it, and stopScanning cancels it and sets it to null.
     */
    private Timer cycleScanningTimer = null;
    private Timer scanFailureCheckTimer = null;
    /**
     * Used as both the first delay and the repeat interval of every cycle timer; the restart delay
     * below sets how long each cycle leaves the scanner off.
     */
    private long cycleScanningPeriod = KCMConfiguration.bluetoothScanCyclePeriod;
    private long cycleScanningRestartDelay = KCMConfiguration.bluetoothScanCycleRestartDelay;
    /**
     * When true, a disconnect during Connecting runs the retry strategy, and on SDK 23 or lower
     * setScanMode adds sticky match mode to the settings it builds. setSafeguards changes it at
     * any time.
     */
    private boolean safeguardsEnabled = true;
    /**
     * Milliseconds before a connection timeout fires. connectToDevice overwrites it with the
     * default or background value before scheduling its timer and resets it to the default
     * afterwards, so a value set through setConnectionTimeout is read by the GATT retry timers
     * scheduled before the next connectToDevice call.
     */
    private long connectionTimeoutDelay = KCMConfiguration.defaultConnectionTimeout;
    /**
     * Counts immediate disconnects seen while Connecting. connectToDevice, an ordinary disconnect,
     * giving up and a failed service discovery all reset it to 0. Its value before each increment
     * picks the recovery step in onConnectionStateChange.
     */
    private int disconnectRetries = 0;
    /**
     * When true, an exhausted retry sequence reconnects with autoConnect instead of reporting the
     * disconnect; set through setBackgroundConnectionFallback.
     */
    private boolean enableAutoconnectFallback = false;
    /**
     * Alternates scan-failure handling: while true, onScanFailed clears it and restarts the scan;
     * the next failure is reported to receivers and sets it back to true. connectToDevice also
     * sets it to true for each attempt.
     */
    private boolean retryScan = true;
    /**
     * Epoch milliseconds of the newest scan result, single or batched and whether or not it was
     * used. Every failure-check timer subtracts it from the current time.
     */
    private long timeOfLastScanResult = 0;
    /**
     * Only transmitRSSIUpdate reads it; readings keep being recorded while it is set.
     */
    private boolean temporarilyIgnoringRSSI = false; //Used for disabling the receipt of RSSI values
    /**
     * Byte at index 5 of the last packet sent whose first byte is 0x0b, captured when the packet,
     * or its first chunk, is handed to the GATT. getCurrentVKMRSSI returns it.
     */
    private byte lastTransmittedVKMRSSI = 0;

    /**
     * Milliseconds between stopping a running scan and starting it again after a filter or mode
     * change, or after a first scan failure.
     */
    private static int scanRestartDelay = 2000;
    /**
     * Exact service-data length in bytes that parseAdvertisingData accepts; any other length, or
     * no service data at all, returns -1.
     */
    private static int AdvertisementServiceDataLength = 20;


    /*
    - Broadcast receiver for Bluetooth state change
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        // Only ACTION_STATE_CHANGED is handled, the one action registered in onCreate. Each state
        // is logged as text first and then forwarded unchanged to receivers through
        // transmitBluetoothStateChange.
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            switch( action )
            {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int newBluetoothState;

                    // If the adapter is missing or not enabled when the broadcast arrives,
                    // STATE_OFF is reported whatever the intent extra says; otherwise the extra is
                    // used, with BluetoothAdapter.ERROR when it is absent.
                    if( bluetoothAdapter == null || !bluetoothAdapter.isEnabled() )
                    {
                        newBluetoothState = BluetoothAdapter.STATE_OFF;
                    }
                    else
                    {
                        newBluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    }
                    // Only the four adapter states get a log line; any other value, such as ERROR,
                    // is still forwarded, just without one.
                    switch (newBluetoothState) {
                        case BluetoothAdapter.STATE_OFF:
                            transmitLogMessage("Bluetooth adapter OFF");
                            break;

                        case BluetoothAdapter.STATE_TURNING_ON:
                            transmitLogMessage("Bluetooth adapter turning ON");
                            break;

                        case BluetoothAdapter.STATE_ON:
                            transmitLogMessage("Bluetooth adapter ON");
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            transmitLogMessage("Bluetooth adapter turning OFF");
                            break;
                    }
                    transmitBluetoothStateChange(newBluetoothState);
                break;

            }
        }
    };


    /*
    - Bluetooth device scan listener
     */
    private ScanCallback scanCallback =
            new ScanCallback() {
                // Each result first refreshes timeOfLastScanResult, so failure checks see activity
                // even when the result is then ignored. It then takes one of three routes: generic
                // discovery when not monitoring and no CUID is sought, CUID matching when not
                // monitoring and cuidToConnect is set, or RSSI recording when monitoring, whatever
                // cuidToConnect holds.
                @Override
                public void onScanResult(int callbackType, final ScanResult result) {

                    // Set the time of the fresh scan result
                    Date date= new Date();
                    Long timeStamp = new Long(date.getTime());
                    timeOfLastScanResult = timeStamp;

                    if( result.getDevice() != null ) {

                        //Add to scanned devices if we're not in monitoring mode
                        if (monitoringRSSI == false) {
                            
                            // Generic discovery reports each address once per scan session,
                            // because discoveredDevices is cleared only at the start of a
                            // startScanFor method.
                            if( cuidToConnect == null )
                            {
                                //Send device found back to callback
                                String macAddress = result.getDevice().getAddress();
                                // A linear search of the keys ignoring case is used instead of
                                // containsKey, so two reports of one address that differ only in
                                // letter case count as one device.
                                boolean isNewDevice = true;
                                for (String address : discoveredDevices.keySet()) {
                                    if (address.equalsIgnoreCase(macAddress)) {
                                        isNewDevice = false;
                                        break;
                                    }
                                }
                                if (isNewDevice == true) {
                                    discoveredDevices.put(macAddress, result.getDevice());
                                    discoveredAdvertisingPackets.put(macAddress, result.getScanRecord().toString());

                                    //If we're passively scanning for data, then connect to first device found
                                    if (connectDeviceWhenScanned == true) {
                                        // With connectDeviceWhenScanned set, a connection starts
                                        // for each newly seen address before receivers hear of the
                                        // discovery; under a filter that matches one device this
                                        // means the first sighting of that device.
                                        connectToDevice(result.getDevice());
                                    }

                                    transmitNewDeviceDiscovered(result.getDevice(), result);
                                    transmitLogMessage("Bluetooth device: " + result.getDevice() + " discovered");
                                }
                            } //If scanning to connect to a specifc keypass
                            else
                            {
                                // CUID route: parseAdvertisingData returns the advertised state
                                // byte only when the CUID in the service data matches
                                // cuidToConnect, and -1 otherwise. Of the two tests below, only a
                                // state of 0 passes both.
                                int advertisedDeviceStatus = parseAdvertisingData(result.getScanRecord());
                                if( advertisedDeviceStatus != -1 && advertisedDeviceStatus == 0 )
                                {
                                   // No discoveredDevices check is made here, so a matching device
                                   // is reported again on every advertisement until a connection
                                   // sets currentDevice.
                                   if( currentDevice == null )
                                   {
                                       //Send device found back to callback
                                       String macAddress = result.getDevice().getAddress();

                                       discoveredDevices.put(macAddress, result.getDevice());
                                       discoveredAdvertisingPackets.put(macAddress, result.getScanRecord().toString());

                                       transmitNewDeviceDiscovered(result.getDevice(), result);
                                   }
                                }
                            }
                        } else //We're monitoring for RSSI, so record the current RSSI from that specific device
                        {
                            // RSSI route: the advertised state of the matching device becomes the
                            // key, so readings taken while the device advertises different states
                            // are kept under different keys. A result of -1, meaning no match,
                            // wrong length or a state byte of 0xFF, is ignored.
                            int deviceStatus = parseAdvertisingData( result.getScanRecord() );
                            if( deviceStatus > -1 )
                            {
                                int rssiValue = result.getRssi();

                                //Set key for the RSSI value dictionay
                                Integer rssiDictKey = new Integer(deviceStatus);
                                Integer rssiVal = new Integer(rssiValue);

                                //Retrieve the RSSI value history for the device
                                ArrayList rssiValsList;
                                // History lists are created the first time a key is seen;
                                // connectToDevice clears the whole history map for each new
                                // attempt.
                                if(rssiValuesHistory.containsKey(rssiDictKey))
                                {
                                    rssiValsList = rssiValuesHistory.get(rssiDictKey);
                                }
                                else
                                {
                                    rssiValsList = new ArrayList<Integer>();
                                    rssiValuesHistory.put(rssiDictKey, rssiValsList);
                                }

                                //Drop the oldest value once there are more than four in the list
                                if (rssiValsList.size() > 4)
                                {
                                    // Worked case: with five readings stored, the sixth arrival
                                    // first removes the oldest, so the list never holds more than
                                    // five values, newest last.
                                    rssiValsList.remove(0);
                                }
                                rssiValsList.add(rssiVal);

                                //Send the latest value to the RSSI dictionary
                                latestDeviceRSSIValues.put(rssiDictKey, rssiVal );

                                //Send the time it took for the RSSI value to update
                                if( deviceStatus >= 0 )
                                {
                                    // The interval is recorded only from the second reading of a
                                    // key on. Example: readings at 10000 and 10350 ms for state 2
                                    // store 350 under key 2 plus RSSIRateOffset and move the
                                    // stored time to 10350. The cast to int holds gaps up to about
                                    // 24 days.
                                    if( latestRSSIUpdateTime.containsKey( rssiDictKey ) )
                                    {
                                        Long lastUpdateTime = latestRSSIUpdateTime.get( rssiDictKey );
                                        int updateProcessTime = (int)(timeStamp - lastUpdateTime);

                                        latestDeviceRSSIValues.put( rssiDictKey + KCMConfiguration.RSSIRateOffset,  new Integer(updateProcessTime) );
                                        latestRSSIUpdateTime.put(deviceStatus, timeStamp);
                                    }
                                    else
                                    {
                                        latestRSSIUpdateTime.put(deviceStatus, timeStamp);
                                    }
                                }
                            }
                        }
                    }
                }


                // Batched delivery. setScanMode uses a report delay of 0, which normally sends
                // results through onScanResult instead. The tests run in a different order here:
                // cuidToConnect is checked once for the whole batch, and without a CUID, results
                // arriving while monitoring are dropped rather than recorded as RSSI.
                @Override
                public void onBatchScanResults(List<ScanResult> results) {

                    // Set the time of the fresh scan result
                    Date date= new Date();
                    Long timeStamp = new Long(date.getTime());
                    timeOfLastScanResult = timeStamp;

                    //Add  / update the current device found if we're not monitoring the RSSI
                    if( cuidToConnect == null )
                    {
                        // Same once-per-address discovery as the single-result route, including
                        // connect-on-discovery for each new address in the batch.
                        for (ScanResult result : results) {

                            //Consume only if we still have a device active and are not monitoring for the RSSI of that devie
                            if( result.getDevice() != null && monitoringRSSI == false ) {

                                //Send device found back to callback
                                String macAddress = result.getDevice().getAddress();
                                boolean isNewDevice = true;
                                for (String address : discoveredDevices.keySet()) {
                                    if (address.equalsIgnoreCase(macAddress)) {
                                        isNewDevice = false;
                                        break;
                                    }
                                }
                                if (isNewDevice == true) {
                                    discoveredDevices.put(macAddress, result.getDevice());
                                    discoveredAdvertisingPackets.put(macAddress, result.getScanRecord().toString());

                                    //If we're passively scanning for data, then connect to first device found
                                    if (connectDeviceWhenScanned == true) {
                                        connectToDevice(result.getDevice());
                                    }

                                    transmitNewDeviceDiscovered(result.getDevice(), result);
                                }
                            }
                        }
                    }
                    else
                    {
                        // With a CUID set, each result goes to CUID matching when not monitoring
                        // or to RSSI recording when monitoring, following the single-result
                        // routes.
                        for( ScanResult result : results )
                        {

                            //Consume only if we still have a device active
                            if( result.getDevice() != null )
                            {
                                //Add to scanned devices if we're not in monitoring mode
                                if (monitoringRSSI == false) {
                                    String macAddress = result.getDevice().getAddress();

                                    int advertisedDeviceStatus = parseAdvertisingData(result.getScanRecord());
                                    if (advertisedDeviceStatus != -1 && advertisedDeviceStatus == 0) {
                                        if (currentDevice == null) {
                                            //Send device found back to callback

                                            discoveredDevices.put(macAddress, result.getDevice());
                                            discoveredAdvertisingPackets.put(macAddress, result.getScanRecord().toString());

                                            transmitNewDeviceDiscovered(result.getDevice(), result);
                                        }
                                    }
                                } else //We're trying to determing the RSSI of a specific device, so consume that specific response
                                {
                                    int deviceStatus = parseAdvertisingData( result.getScanRecord() );
                                    // Only non-negative states are recorded, the same rule as the
                                    // deviceStatus > -1 test in onScanResult.
                                    if( deviceStatus >= 0 )
                                    {
                                        int rssiValue = result.getRssi();

                                        //Set key for the RSSI value dictionay
                                        Integer rssiDictKey = new Integer(deviceStatus);
                                        Integer rssiVal = new Integer(rssiValue);

                                        //Retrieve the RSSI value history for the device
                                        ArrayList rssiValsList;
                                        if(rssiValuesHistory.containsKey(rssiDictKey))
                                        {
                                            rssiValsList = rssiValuesHistory.get(rssiDictKey);
                                        }
                                        else
                                        {
                                            rssiValsList = new ArrayList<Integer>();
                                            rssiValuesHistory.put(rssiDictKey, rssiValsList);
                                        }

                                        //Drop the oldest value once there are more than four in the list
                                        if (rssiValsList.size() > 4)
                                        {
                                            rssiValsList.remove(0);
                                        }
                                        rssiValsList.add(rssiVal);

                                        //Send the latest value to the RSSI dictionary
                                        latestDeviceRSSIValues.put(rssiDictKey, rssiVal );

                                        //Send the time it took for the RSSI value to update
                                        if( deviceStatus >= 0 )
                                        {
                                            // The previous time is read with the int state, which
                                            // autoboxes to the same Integer key used by
                                            // containsKey.
                                            if( latestRSSIUpdateTime.containsKey( rssiDictKey ) )
                                            {
                                                Long lastUpdateTime = latestRSSIUpdateTime.get( deviceStatus );
                                                int updateProcessTime = (int)(timeStamp - lastUpdateTime);

                                                latestDeviceRSSIValues.put( rssiDictKey + KCMConfiguration.RSSIRateOffset,  new Integer(updateProcessTime) );
                                                latestRSSIUpdateTime.put(deviceStatus, timeStamp);
                                            }
                                            else
                                            {
                                                latestRSSIUpdateTime.put(deviceStatus, timeStamp);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                // Any failure other than already-started stops the scan, replaces the scanner, and
                // then either retries or reports, alternating through retryScan. Trace: failure A
                // finds retryScan true, clears it and restarts; failure B finds it false, reports
                // the code and sets it true; failure C retries again.
                @Override
                public void onScanFailed(int errorCode) {
                    //Ignore the error raised when the scan is already started
                    if( errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED )
                    {
                        // SCAN_FAILED_ALREADY_STARTED means a scan with this callback is already
                        // running, so nothing is stopped or restarted; startMonitoring relies on
                        // this when it starts a scan without stopping first.
                        return;
                    }

                    //Set the scanner to stop
                    final boolean wasScanningRSSI = monitoringRSSI;
                    // Monitoring is cleared so failure-check timers already scheduled skip their
                    // reset during the restart gap; wasScanningRSSI keeps the old value so the
                    // restart can turn monitoring back on.
                    monitoringRSSI = false;

                    //Build handler
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                    //Run handler
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if (scanner == null) {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }
                            // stopScan, the flush and the new scanner fetch all run inside this
                            // one main-thread runnable, in that order, after the failure has been
                            // handed back.
                            scanner.stopScan(scanCallback);
                            transmitLogMessage("Stopping scanning from onScanFailed");

                            scanner.flushPendingScanResults(scanCallback);
                            scanner = bluetoothAdapter.getBluetoothLeScanner();

                            // The retry or report decision is made on the main thread, after the
                            // stop above.
                            if (retryScan == true) {
                                retryScan = false;

                                //Restart scanner timer
                                if (cycleScanningTimer != null) {
                                    cycleScanningTimer.cancel();
                                }
                                // The previous cycle timer is cancelled before the new one is
                                // created, which keeps a single cycle active, since each Timer
                                // runs on its own thread until cancelled.
                                cycleScanningTimer = new Timer();
                                // Cycle body: remember and clear monitoring, post stopScan, then
                                // after cycleScanningRestartDelay restore monitoring and post
                                // startScan with the current filter and settings, followed by a
                                // failure check. It starts only after a full cycleScanningPeriod.
                                cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        //Only cycle if we have a scanner
                                        if (scanner != null) {
                                            // The value is captured per cycle, so monitoring
                                            // started or stopped between cycles is what the next
                                            // restart restores.
                                            boolean wasMonitoringRSSI = monitoringRSSI;
                                            monitoringRSSI = false;

                                            //Disable scanner
                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //Build a scanner if we don't have one
                                                    if (scanner == null) {
                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                    }
                                                    scanner.stopScan(scanCallback);
                                                }
                                            });
                                            transmitLogMessage("Stopping scanning from cycleScanningTimer");


                                            // The restart waits cycleScanningRestartDelay (3000
                                            // ms) after the stop was posted.
                                            java.util.Timer restartScannerTimer = new java.util.Timer();
                                            // A separate one-shot Timer carries the delayed
                                            // restart, so the cycle timer's own thread does not
                                            // wait through the restart delay.
                                            restartScannerTimer.schedule(
                                                    new java.util.TimerTask() {
                                                        @Override
                                                        public void run() {

                                                            //Build a scanner if we don't have one
                                                            if (scanner == null) {
                                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                            }

                                                            //Re-configure the scanner to monitor
                                                            if (wasMonitoringRSSI == true) {
                                                                monitoringRSSI = true;
                                                            }

                                                            //Start scanner
                                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                            mainHandler.post(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    //Build a scanner if we don't have one
                                                                    if (scanner == null) {
                                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                                    }

                                                                    // Uses whatever scanFilters and scanSettings hold
                                                                    // when this runnable runs, so a filter changed
                                                                    // during the delay is the one scanned with.
                                                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                                    //Set failure check timer
                                                                    java.util.Timer failureMonitorTimer = new java.util.Timer();
                                                                    // Failure check: after
                                                                    // bluetoothScanFailureCheckDelay ms, if monitoring
                                                                    // is on and no result has arrived within
                                                                    // bluetoothScanFailureToleranceTime ms, resetScan
                                                                    // stops and restarts the scan. Example: with the
                                                                    // last result at 20000 ms, a check at 26000 ms and a
                                                                    // tolerance of 5000 ms, the 6000 ms gap triggers a
                                                                    // reset.
                                                                    failureMonitorTimer.schedule(
                                                                            new java.util.TimerTask() {
                                                                                @Override
                                                                                public void run() {
                                                                                    if (monitoringRSSI == true) {
                                                                                        Date date= new Date();
                                                                                        Long timeStamp = new Long(date.getTime());

                                                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                                        if (timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime) {
                                                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                            resetScan();
                                                                                        }
                                                                                    }
                                                                                }
                                                                            },
                                                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                                                    );
                                                                }
                                                            });
                                                            transmitLogMessage("Starting scanning from cycleScanningTimer");
                                                        }
                                                    },
                                                    cycleScanningRestartDelay
                                            );
                                        }
                                    }
                                }, cycleScanningPeriod, cycleScanningPeriod);


                                //Restart scanning
                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                // First restart after the failure, delayed by scanRestartDelay;
                                // the cycle timer created above takes over only after
                                // cycleScanningPeriod.
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if (scanner == null) {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if (wasScanningRSSI == true) {
                                                    // wasScanningRSSI is the value captured before the
                                                    // failure, so monitoring resumes only if it was
                                                    // active then.
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if (scanner == null) {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        java.util.Timer failureMonitorTimer = new java.util.Timer();
                                                        failureMonitorTimer.schedule(
                                                                new java.util.TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (monitoringRSSI == true) {
                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if (timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from onScanFailed");
                                            }
                                        },
                                        scanRestartDelay
                                );
                            } else {
                                // Second consecutive failure: receivers get the error code and the
                                // next failure will be retried again. No restart is scheduled on
                                // this path; a cycle timer created earlier, if any, keeps running.
                                transmitScanFailed(errorCode);
                                retryScan = true;
                            }
                        }
                    });
                }
            };


    /*
    - Bluetooth Low Energy event listener
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Connected: clears the write queue and posts service discovery. Disconnected while
        // Connecting with safeguards on and at most four earlier failures: runs a staged recovery
        // and returns early. Other disconnects tear down the GATT and per-connection data. Every
        // path that does not return early ends with the connection-state report at the bottom.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //Get handler
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                //Run handler
                chunks.clear();
                // discoverServices is posted to the main thread and checked for null because a
                // timeout or teardown may close the GATT before the runnable runs.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bluetoothGatt != null) {
                            bluetoothGatt.discoverServices();
                        }
                    }
                });
                transmitLogMessage("Bluetooth device connected");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                //Check to see if we've disconnected from a direct connect
                if( currentState == KCMBluetoothServiceDeviceState.Connecting && safeguardsEnabled == true && disconnectRetries <= 4 )
                {
                    // Entered only while the count before this failure is 0 to 4; a fifth retry
                    // never happens from here because the outer test then fails and the ordinary
                    // teardown runs.
                    transmitLogMessage("Received immediate disconnect status while attempting to connect. This is an unusual and potentially unrecoverable state. Implementing connection mitigation strategy.");

                    //Attempt to reset state
                    if( disconnectRetries++ <= 3 )
                    {
                        // The post-increment tests the old count, and the inner test the new one.
                        // Old 0 or 1: reconnect the existing GATT after
                        // immediateConnectionFailureRetryDelay. Old 2 or 3: close the GATT and
                        // call connectToDevice, which resets the count to 0. Old 4: the
                        // fallback-or-give-up branch below. Example: the first failure sees 0, the
                        // count becomes 1, and 1 < 3 selects the GATT reconnect.
                        try
                        {
                            //Try disconnecting and then re-connecting.
                            if( disconnectRetries < 3 )
                            {
                                // Each GATT retry gets a fresh connection timeout before
                                // reconnecting, so a retry that never connects still ends with the
                                // timeout report.
                                java.util.Timer failureTimer = new java.util.Timer();
                                failureTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Re-try to connect after a short delay
                                                transmitLogMessage("Re-attempting connection via GATT");

                                                //Set the connection timeout
                                                if( connectionTimeoutTimer != null )
                                                {
                                                    connectionTimeoutTimer.cancel();
                                                    connectionTimeoutTimer = null;
                                                }
                                                // The timeout length is connectionTimeoutDelay as it
                                                // stands when this retry runs, normally the default
                                                // restored by connectToDevice.
                                                connectionTimeoutTimer = new Timer();
                                                connectionTimeoutTimer.schedule(
                                                        new TimerTask() {
                                                            @Override
                                                            public void run() {

                                                                //Get handler
                                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                                                                //Run handler
                                                                mainHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if( bluetoothGatt != null )
                                                                        {
                                                                            bluetoothGatt.close();
                                                                            bluetoothGatt = null;
                                                                        }
                                                                    }
                                                                });

                                                                transmitLogMessage("KCMBluetoothService connection timeout fired");

                                                                //Update connection state
                                                                transmitDeviceConnectionStateChange(currentDevice, 99 );

                                                                //Release device data
                                                                currentDevice = null;

                                                                //Clean up timer
                                                                connectionTimeoutTimer = null;
                                                            }
                                                        },
                                                        connectionTimeoutDelay
                                                );

                                                //Re-connect GATT
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // If the GATT was closed meanwhile, for instance by
                                                        // a timeout, a new one is built from the saved
                                                        // address with autoConnect off; otherwise the
                                                        // existing handle is reused through connect().
                                                        if( bluetoothGatt == null )
                                                        {
                                                            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(currentDeviceAddress);
                                                            bluetoothGatt = device.connectGatt(KCMBluetoothService.this, false, gattCallback);
                                                        }
                                                        else
                                                        {
                                                            bluetoothGatt.connect();
                                                        }
                                                    }
                                                });
                                            }
                                        },
                                        KCMConfiguration.immediateConnectionFailureRetryDelay
                                );
                            } else //Try a direct connection attempt
                            {
                                //Close the GATT services
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                // Full restart: the old GATT is closed on the main thread, and
                                // after the retry delay connectToDevice runs the whole attempt
                                // again, with cleared state, a new timeout and a new connectGatt.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if( bluetoothGatt != null )
                                        {
                                            bluetoothGatt.close();
                                        }
                                        bluetoothGatt = null;
                                    }
                                });


                                java.util.Timer failureTimer = new java.util.Timer();
                                failureTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {
                                                //Re-try to connect after a short delay
                                                transmitLogMessage("Re-attempting connection via device");
                                                // currentDevice is passed as it stands when the
                                                // timer fires; connectToDevice reads its name and
                                                // address immediately.
                                                connectToDevice( currentDevice );
                                            }
                                        },
                                        KCMConfiguration.immediateConnectionFailureRetryDelay
                                );
                            }
                        }
                        catch( Exception ex )
                        {
                            transmitLogMessage("Encountered exception attempting to continue connection attempt: " + ex.toString() );
                        }
                    }
                    else
                    {
                        //Try autoconnecting if we  have it turned on
                        if( enableAutoconnectFallback == true )
                        {

                            // Fallback: autoConnectSet makes the next connectToDevice pass
                            // autoConnect true to connectGatt and use the background timeout
                            // instead of the default one.
                            java.util.Timer failureTimer = new java.util.Timer();
                            failureTimer.schedule(
                                    new java.util.TimerTask() {
                                        @Override
                                        public void run() {

                                            //Set the back up autoconnect policy
                                            transmitLogMessage("Max retries exceeded. Switching to autoConnect");
                                            autoConnectSet = true;

                                            connectToDevice( currentDevice );
                                        }
                                    },
                                    KCMConfiguration.immediateConnectionFailureRetryDelay
                            );
                        }
                        else
                        {
                            //Kill the connection timeout
                            if (connectionTimeoutTimer != null) {
                                // Giving up: the timeout is cancelled first so it cannot fire
                                // later and report state 99 after this disconnect report.
                                connectionTimeoutTimer.cancel();
                                connectionTimeoutTimer = null;
                            }

                            //Close the bluetooth GATT if we haven't been able to reset it
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if( bluetoothGatt != null )
                                    {
                                        bluetoothGatt.close();
                                        bluetoothGatt = null;
                                    }
                                }
                            });

                            //Release device data
                            currentDevice = null;
                            // The queue is cleared so a later connection does not start with
                            // chunks meant for this one.
                            chunks.clear();

                            //Reset the disconnect retries value
                            disconnectRetries = 0;

                            transmitLogMessage("Was unable to recover from connection failure situation. Attempts exhausted. Reporting disconnect status.");

                            //Update connection state
                            transmitDeviceConnectionStateChange(currentDevice, newState );
                        }
                    }
                    // Returning here skips the report at the bottom, so receivers hear nothing
                    // while a retry is pending; the give-up branch has already reported for
                    // itself.
                    return;
                }
                else
                {
                    //Kill connection timeout
                    if( connectionTimeoutTimer != null  )
                    {
                        // Ordinary disconnect, also reached when safeguards are off or the retry
                        // count is past four: cancel the timeout, close the GATT on the main
                        // thread and clear the per-connection data.
                        connectionTimeoutTimer.cancel();
                        connectionTimeoutTimer = null;
                    }

                    //Close the GATT services
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if( bluetoothGatt != null )
                            {
                                bluetoothGatt.close();
                                bluetoothGatt = null;
                            }
                        }
                    });

                    //Release device data
                    currentDevice = null;
                    chunks.clear();

                    //Reset the disconnect retries value
                    disconnectRetries = 0;

                    // After this log line, control falls through to the connection-state report at
                    // the end of the method.
                    transmitLogMessage("Bluetooth device disconnected");
                }
            }

            //Update connection state
            transmitDeviceConnectionStateChange(currentDevice, newState );
        }

        // Success records ServicesDiscovered and reports it; this callback does not start
        // setupConnection itself. Only GATT_FAILURE triggers recovery: reset the retry count, post
        // a GATT disconnect, then after 1000 ms reconnect by one of the two routes used for
        // immediate disconnects. Other non-success statuses change nothing.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                currentState = KCMBluetoothServiceDeviceState.ServicesDiscovered;
                transmitDeviceStateChange(currentDevice, KCMBluetoothServiceDeviceState.ServicesDiscovered);
                transmitLogMessage("Bluetooth device services discovered");
            } else if( status == BluetoothGatt.GATT_FAILURE ) {


                //Reset the disconnect retries value
                disconnectRetries = 0;

                //Disconnect the bluetooth GATT
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                // The disconnect is posted before the reconnect timer is created, so it is queued
                // on the main thread ahead of the reconnect.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if( bluetoothGatt != null )
                        {
                            bluetoothGatt.disconnect();
                        }
                    }
                });
                transmitLogMessage("Bluetooth device service discovery failed. Re-starting connection attempt.");

                //Try to rectify the issue and attempt re-connect
                try {

                    //Try disconnecting and then re-connecting.
                    if( disconnectRetries < 3 ) {

                        // GATT route: a fresh timeout, then reconnect by address or through
                        // connect(), as in the immediate-disconnect recovery.
                        java.util.Timer failureTimer = new java.util.Timer();
                        failureTimer.schedule(
                                new java.util.TimerTask() {
                                    @Override
                                    public void run() {

                                        //Re-try to connect after a short delay
                                        transmitLogMessage("Re-attempting connection via GATT");

                                        //Set the connection timeout
                                        if (connectionTimeoutTimer != null) {
                                            connectionTimeoutTimer.cancel();
                                            connectionTimeoutTimer = null;
                                        }
                                        connectionTimeoutTimer = new Timer();
                                        connectionTimeoutTimer.schedule(
                                                new TimerTask() {
                                                    @Override
                                                    public void run() {

                                                        //Get handler
                                                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                                                        //Run handler
                                                        mainHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (bluetoothGatt != null) {
                                                                    bluetoothGatt.close();
                                                                    bluetoothGatt = null;
                                                                }
                                                            }
                                                        });

                                                        transmitLogMessage("KCMBluetoothService connection timeout fired");

                                                        //Update connection state
                                                        transmitDeviceConnectionStateChange(currentDevice, 99);

                                                        //Release device data
                                                        currentDevice = null;

                                                        //Clean up timer
                                                        connectionTimeoutTimer = null;
                                                    }
                                                },
                                                connectionTimeoutDelay
                                        );

                                        //Re-connect GATT
                                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if( bluetoothGatt == null )
                                                {
                                                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(currentDeviceAddress);
                                                    bluetoothGatt = device.connectGatt(KCMBluetoothService.this, false, gattCallback);
                                                }
                                                else
                                                {
                                                    bluetoothGatt.connect();
                                                }
                                            }
                                        });
                                    }
                                },
                                1000
                        );
                    } else //Try a direct connection attempt
                    {
                        //Close the GATT services
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if( bluetoothGatt != null )
                                {
                                    bluetoothGatt.close();
                                }
                                bluetoothGatt = null;
                            }
                        });


                        // Full-restart route: the GATT is closed, and connectToDevice runs the
                        // whole attempt again after 1000 ms.
                        java.util.Timer failureTimer = new java.util.Timer();
                        failureTimer.schedule(
                                new java.util.TimerTask() {
                                    @Override
                                    public void run() {
                                        //Re-try to connect after a short delay
                                        transmitLogMessage("Re-attempting connection via device");
                                        connectToDevice( currentDevice );
                                    }
                                },
                                1000
                        );
                    }

                }
                catch( Exception ex )
                {
                    transmitLogMessage("Encountered exception attempting to continue connection attempt: " + ex.toString() );
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        // Drives the write queue: each successful confirmation removes the head chunk and writes
        // the next, so exactly one write is outstanding at a time. When the queue empties,
        // currentState becomes Ready. A non-success status leaves the queue and the state as they
        // are.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                chunks.remove(0);
                if (chunks.size() > 0) {

                    //Log the next chunk
                    if (logDataTransmitted == true ) {
                        // The hex form doubles as the test for suppressed logging: leading
                        // characters "0b" mean a first byte of 0x0b.
                        String outboundPacket = byteArrayToHex(chunks.get(0));

                        //Only log the accessory RSSI request packet if we want to
                        if (logRSSITransmissions == true || (logRSSITransmissions == false && (outboundPacket.charAt(0) != '0' || outboundPacket.charAt(1) != 'b')) ) {
                            transmitLogMessage("TX: " + outboundPacket);
                        }
                    }
                    
                    // The next chunk is set on the characteristic object that came with this
                    // confirmation, then written from the main thread.
                    characteristic.setValue(chunks.get(0));
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //Get bluetooth GATT
                            if( bluetoothGatt != null )
                            {
                                //Send data to KeyPass CMD
                                bluetoothGatt.writeCharacteristic(characteristic);
                            }
                        }
                    });
                } else {
                    // Ready here only records that no writes are pending; the Ready event that
                    // receivers see is sent from onDescriptorWrite.
                    currentState = KCMBluetoothServiceDeviceState.Ready;
                }
            }
        }

        // Notification data is forwarded whole, tagged with currentDevice; no chunk reassembly
        // happens on the receive side.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] result = characteristic.getValue();

            if(logDataReceived == true)
            {
                transmitLogMessage("RX: " + byteArrayToHex(result) );
            }
            
            transmitDataReceived(currentDevice, result);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     android.bluetooth.BluetoothGattDescriptor descriptor,
                                     int status) {

        }

        // One step of the descriptor chain begun in setupConnection: mark the descriptor just
        // written as done, then either finish setup or write one descriptor that is still pending.
        // A non-success status changes nothing.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      android.bluetooth.BluetoothGattDescriptor descriptor,
                                      int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {

                //Consume the writing on the descriptor and determine if we've written to them all
                boolean allDescriptorsSet = true;
                android.bluetooth.BluetoothGattDescriptor nextDescriptor = null;
                // Marks the written descriptor and checks whether any descriptor is still "false".
                // The match is by the descriptor itself, so several characteristics that share one
                // configuration descriptor UUID are each marked by their own write. Replacing the
                // value of an existing key is not a structural change, so calling put() while
                // iterating the key set does not throw.
                Iterator mapIterator = configuredDescriptors.keySet().iterator();
                // Raw Iterator over the descriptor keys; the value read before the comparison is
                // the stored state, so the written descriptor itself never counts as pending in
                // this pass.
                while (mapIterator.hasNext()) {
                    android.bluetooth.BluetoothGattDescriptor descriptorToUpdate = (android.bluetooth.BluetoothGattDescriptor) mapIterator.next();
                    String descriptorSetValue = configuredDescriptors.get(descriptorToUpdate);
                    if (descriptor.equals(descriptorToUpdate)) {
                        configuredDescriptors.put(descriptorToUpdate, "true");
                    } else {
                        // When several descriptors are still pending, nextDescriptor ends as the
                        // last one met in the map's iteration order; the others are picked up by
                        // later callbacks.
                        if (descriptorSetValue.equalsIgnoreCase("false")) {
                            allDescriptorsSet = false;
                            nextDescriptor = descriptorToUpdate;
                        }
                    }

                }

                //- If we've set all the desired Bluetooth characteristic descriptors, then declare the service ready to go
                if (allDescriptorsSet == true) {

                    //Kill connection timeout
                    if( connectionTimeoutTimer != null  )
                    {
                        // Setup is complete: the connection timeout is cancelled, so it can no
                        // longer close this connection, and Ready is reported. currentState itself
                        // is not changed here.
                        connectionTimeoutTimer.cancel();
                        connectionTimeoutTimer = null;
                    }

                    //Update device state change
                    transmitDeviceStateChange(currentDevice, KCMBluetoothServiceDeviceState.Ready);
                }
                else
                {
                    //Write the next pending descriptor, since only one write may be outstanding
                    final android.bluetooth.BluetoothGattDescriptor descriptorToWrite = nextDescriptor;
                    // The descriptor's value was already set in setupConnection, so only the write
                    // is needed; it is posted to the main thread like every other GATT call.
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if( bluetoothGatt != null )
                            {
                                bluetoothGatt.writeDescriptor(descriptorToWrite);
                            }
                        }
                    });
                }
            }
        }

        // Turns the negotiated MTU into chunkSize and calls setupConnection again with the saved
        // characteristics. Because chunkSize is now non-zero, that call takes the descriptor pass,
        // and its MTU argument is not used. Example: a granted MTU of 185 gives chunkSize 185
        // minus numBluetoothMTUHeaderBytes.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {

                //Set the chunk size based upon the MTU
                chunkSize = mtu - KCMConfiguration.numBluetoothMTUHeaderBytes;

                //Send log message
                transmitLogMessage("Confirmed " + chunkSize + " byte packet size");
            }
            else
            {
                // On failure the configured default chunk size is used and setup continues with
                // it.
                chunkSize = KCMConfiguration.defaultBluetoothChunkSize;

                //Send log message
                transmitLogMessage("Defaulting to 20 byte packet size");
            }

            //Setup connection moving forward
            setupConnection( chunkSize + KCMConfiguration.numBluetoothMTUHeaderBytes, setupParameters );
        }

        @Override
        public void onReadRemoteRssi (BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }
    };


    /*
    - Startup / Shutdown state management, service startup / shutdown
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder object.
        return binder;
    }


    /**
     * Local binder: getService returns the service object itself, so clients call it directly
     * rather than through IPC.
     */
    public class KCMBluetoothServiceBinder extends Binder {
        public KCMBluetoothService getService(){
            return KCMBluetoothService.this;
        }
    }


    /**
     * Gets the manager and adapter, registers for adapter state broadcasts and seeds the RSSI map.
     * An early return on a missing manager or adapter skips the receiver registration and the
     * seeding.
     */
    @Override
    public void onCreate() {
        if( bluetoothManager == null )
        {

            bluetoothManager = (BluetoothManager) getSystemService( Context.BLUETOOTH_SERVICE );

            if (bluetoothManager == null)
            {
                transmitError(null, new Exception("Failed to procure the Bluetooth Manager"));
                return;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null)
        {
            transmitError(null, new Exception("Failed to procure the Bluetooth Adapter"));
            return;
        }

        //Add receivers
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Adapter on/off changes reach bluetoothStateReceiver from here on.
        this.registerReceiver(bluetoothStateReceiver, filter);

        //Prep the RSSI history list
        latestDeviceRSSIValues.put(0, (Integer)KCMConfiguration.defaultRSSIValue);
        // Keys 0 to 8 start at the configured default so every one of those state keys has a value
        // before the first reading; connectToDevice seeds the same nine keys again for each
        // attempt.
        latestDeviceRSSIValues.put(1, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(2, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(3, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(4, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(5, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(6, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(7, (Integer)KCMConfiguration.defaultRSSIValue);
        latestDeviceRSSIValues.put(8, (Integer)KCMConfiguration.defaultRSSIValue);
    }


    /**
     * Returning true asks Android to call onRebind, rather than onBind, when a client binds again
     * after all clients unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }


    /**
     * Closes the GATT handle directly on the calling thread and drops it.
     */
    @Override
    public void onDestroy() {
        //Close the GATT connection
        if( bluetoothGatt != null )
        {
            bluetoothGatt.close();
        }
        bluetoothGatt = null;

        
    }



    /*
    - Initialization functions
     */
    public void registerCallbackListener(KCMBluetoothServiceCallbackReceiver callbackReceiver)
    {
        // A receiver is added only once; registering the same object again has no effect.
        if( callbackReceivers.contains(callbackReceiver) == false )
        {
            callbackReceivers.add(callbackReceiver);
        }
    }


    public void unregisterCallbackListener(KCMBluetoothServiceCallbackReceiver callbackReceiver)
    {
        // Unregistering an object that is not registered is silently ignored.
        if( callbackReceivers.contains(callbackReceiver) == true )
        {
            callbackReceivers.remove( callbackReceiver );
        }
    }


    /**
     * Sets the switches read by sendPacket, onCharacteristicWrite and onCharacteristicChanged
     * before they log TX and RX lines.
     */
    public void configureDataLogging(boolean logTransmissions, boolean logReceptions, boolean logPeripheralRSSIRequests)
    {
        logDataTransmitted = logTransmissions;
        logDataReceived = logReceptions;
        logRSSITransmissions = !logPeripheralRSSIRequests;
    }


    /**
     * Read only when a retry sequence runs out, so a change applies to the next exhausted
     * sequence.
     */
    public void setBackgroundConnectionFallback(boolean autoconnectSetting)
    {
        enableAutoconnectFallback = autoconnectSetting;
    }


    public byte getCurrentVKMRSSI()
    {
        return(lastTransmittedVKMRSSI);
    }

    /*
    - Scanner setup / management
     */
    public void setScanMode( int scanMode )
    {

        //If the scan mode has changed
        if( this.scanMode != scanMode )
        {
            // Only a change of mode does anything. The new settings are built only if a receiver
            // is registered; otherwise an error is reported and scanSettings keeps its old value,
            // though scanMode has already been updated, so the same mode requested again is then
            // ignored.
            this.scanMode = scanMode;

            if (callbackReceivers.size() > 0)
            {

                // On SDK 23 or lower with safeguards on, MATCH_MODE_STICKY is added. Every variant
                // uses a report delay of 0, so each result arrives through onScanResult as soon as
                // it is found.
                if( android.os.Build.VERSION.SDK_INT <= 23 ) {

                    //Set the scan mode and configuration options
                    if( safeguardsEnabled == true ) {
                        scanSettings = new ScanSettings.Builder()
                                .setScanMode(this.scanMode)
                                .setReportDelay(0)
                                .setMatchMode( ScanSettings.MATCH_MODE_STICKY )
                                .build();
                    }
                    else
                    {
                        scanSettings = new ScanSettings.Builder()
                                .setScanMode(this.scanMode)
                                .setReportDelay(0)
                                .build();
                    }
                } else {
                    scanSettings = new ScanSettings.Builder()
                            .setScanMode(this.scanMode)
                            .setReportDelay(0)
                            .build();
                }
                

                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                //If we are already scanning
                if (scanning == true)
                {

                    //Stop the scan
                    final boolean wasScanningRSSI = monitoringRSSI;
                    // A running scan is restarted so the new settings take effect. Monitoring is
                    // paused for the gap and restored from wasScanningRSSI after scanRestartDelay.
                    monitoringRSSI = false;

                    //Disable scanner
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if( scanner == null )
                            {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }
                            scanner.stopScan(scanCallback);
                        }
                    });
                    transmitLogMessage("Stopping scanning from setScanMode");

                    //Clear the pending scan results
                    scanner.flushPendingScanResults(scanCallback);

                    //Set the timer to re-scan
                    if (cycleScanningTimer != null) {
                        cycleScanningTimer.cancel();
                    }
                    // The cycle timer is replaced by a new one running the same stop-and-restart
                    // cycle with the new settings.
                    cycleScanningTimer = new Timer();
                    cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            //Only cycle if we have a scanner
                            if( scanner != null )
                            {
                                boolean wasMonitoringRSSI = monitoringRSSI;
                                // The cycle pauses monitoring, so results arriving before the stop
                                // takes effect go to discovery, and restores it in the restart.
                                monitoringRSSI = false;

                                //Disable scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.stopScan(scanCallback);
                                    }
                                });
                                transmitLogMessage("Stopping scanning from cycleScanningTimer");

                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if( scanner == null )
                                                {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if( wasMonitoringRSSI == true )
                                                {
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if( scanner == null )
                                                        {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        Timer failureMonitorTimer = new Timer();
                                                        // Each cycle restart schedules its own one-shot
                                                        // failure check, which can call resetScan if
                                                        // monitoring sees no results.
                                                        failureMonitorTimer.schedule(
                                                                new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if( monitoringRSSI == true )
                                                                        {
                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from cycleScanningTimer");
                                            }
                                        },
                                        cycleScanningRestartDelay
                                );
                            }
                        }
                    }, cycleScanningPeriod, cycleScanningPeriod);

                    //Turn the scanner back on after an arbritrary delay
                    java.util.Timer restartScannerTimer = new java.util.Timer();
                    // Restart after scanRestartDelay with the new settings; unlike the scan start
                    // methods, this restart schedules no failure check.
                    restartScannerTimer.schedule(
                            new java.util.TimerTask() {
                                @Override
                                public void run() {
                            
                                    //Build a scanner if we don't have one
                                    if (scanner == null) {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }
                            
                                    //Re-configure the scanner to monitor
                                    if (wasScanningRSSI == true) {
                                        monitoringRSSI = true;
                                    }
                            
                                    //Start scanner
                                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                            
                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            scanner.startScan(scanFilters, scanSettings, scanCallback);
                            
                                        }
                                    });
                                    transmitLogMessage("Starting scanning from setScanMode");
                                }
                            },
                            scanRestartDelay
                    );
                    transmitLogMessage("Stopping scanning from setScanMode");

                }
            } else {
                transmitError(null, new Exception("No callback receivers registered"));
            }
        }
    }


    /**
     * Starts a scan filtered by device name and clears earlier discoveries. A null or empty name
     * reports an error and changes nothing. scanning is cleared before setScanMode so that
     * setScanMode only rebuilds the settings and does not restart a scan; a scan that was running
     * is restarted here with the new filter.
     */
    public void startScanForDeviceWithName( String deviceName, boolean connectDeviceWhenScanned )
    {
        // A null or empty name falls through to the error report at the end with no state changed.
        if (deviceName != null && deviceName.length() > 0)
        {

            //Clear knowledge of old devices
            discoveredDevices.clear();

            //Clear the old list of advertising packets
            discoveredAdvertisingPackets.clear();

            //Set the Bluetooth state to scanning
            this.monitoringRSSI = false;
            boolean wasScanning = this.scanning;
            this.scanning = false;

            //Add scan filter
            scanFilters = new ArrayList<ScanFilter>();
            scanFilters.add( new ScanFilter.Builder().setDeviceName( deviceName ).build() );

            //Set the scanning mode
            setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );

            //Get the flag denoting if we're connecting as we discover devices
            this.connectDeviceWhenScanned = connectDeviceWhenScanned;


            //Build a scanner if we don't have one
            if( scanner == null )
            {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }

            //If we are already scanning
            if (wasScanning == true)
            {

                //Stop the scan
                final boolean wasScanningRSSI = monitoringRSSI;
                // monitoringRSSI was cleared at the top of this method, so wasScanningRSSI is
                // false and the delayed restart does not switch monitoring back on.
                monitoringRSSI = false;

                //Disable scanner
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        //Build a scanner if we don't have one
                        if( scanner == null )
                        {
                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                        }
                        scanner.stopScan(scanCallback);
                    }
                });
                // The stop is posted, while the flush below runs on the calling thread.
                transmitLogMessage("Stopping scanning from startScanForDeviceWithName");

                //Clear the pending scan results
                scanner.flushPendingScanResults(scanCallback);

                //Set the timer to re-scan
                if (cycleScanningTimer != null) {
                    cycleScanningTimer.cancel();
                }
                // A fresh cycle timer replaces any earlier one, so only this scan is cycled.
                cycleScanningTimer = new Timer();
                cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        //Only cycle if we have a scanner
                        if( scanner != null )
                        {
                            boolean wasMonitoringRSSI = monitoringRSSI;
                            monitoringRSSI = false;

                            //Disable scanner
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if( scanner == null )
                                    {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    scanner.stopScan(scanCallback);
                                }
                            });
                            transmitLogMessage("Stopping scanning from cycleScanningTimer");

                            java.util.Timer restartScannerTimer = new java.util.Timer();
                            restartScannerTimer.schedule(
                                    new java.util.TimerTask() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            //Re-configure the scanner to monitor
                                            if( wasMonitoringRSSI == true )
                                            {
                                                monitoringRSSI = true;
                                            }

                                            //Start scanner
                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //Build a scanner if we don't have one
                                                    if( scanner == null )
                                                    {
                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                    }

                                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                    //Set failure check timer
                                                    Timer failureMonitorTimer = new Timer();
                                                    failureMonitorTimer.schedule(
                                                            new TimerTask() {
                                                                @Override
                                                                public void run() {
                                                                    if( monitoringRSSI == true )
                                                                    {
                                                                        Date date= new Date();
                                                                        Long timeStamp = new Long(date.getTime());

                                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                        if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                            resetScan();
                                                                        }
                                                                    }
                                                                }
                                                            },
                                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                                    );

                                                }
                                            });
                                            transmitLogMessage("Starting scanning from cycleScanningTimer");
                                        }
                                    },
                                    cycleScanningRestartDelay
                            );
                        }
                    }
                }, cycleScanningPeriod, cycleScanningPeriod);

                //Turn the scanner back on after an arbritrary delay
                java.util.Timer restartScannerTimer = new java.util.Timer();
                // Restart with the name filter after scanRestartDelay, followed by a failure check
                // that acts only if monitoring has been switched on meanwhile.
                restartScannerTimer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {

                                //Build a scanner if we don't have one
                                if (scanner == null) {
                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                }

                                //Re-configure the scanner to monitor
                                if (wasScanningRSSI == true) {
                                    monitoringRSSI = true;
                                }

                                //Start scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                        //Set failure check timer
                                        Timer failureMonitorTimer = new Timer();
                                        failureMonitorTimer.schedule(
                                                new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        if( monitoringRSSI == true )
                                                        {
                                                            Date date= new Date();
                                                            Long timeStamp = new Long(date.getTime());

                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                resetScan();
                                                            }
                                                        }
                                                    }
                                                },
                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                        );

                                    }
                                });
                                transmitLogMessage("Starting scanning from startScanForDeviceWithName");
                            }
                        },
                        scanRestartDelay
                );
            }
            else //Start scanning otherwise
            {

                //Set the timer to re-scan
                if (cycleScanningTimer != null) {
                    cycleScanningTimer.cancel();
                }
                // No scan was running: the cycle timer starts now and the first scan is posted
                // straight away, without a stop first.
                cycleScanningTimer = new Timer();
                cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        //Only cycle if we have a scanner
                        if( scanner != null )
                        {
                            boolean wasMonitoringRSSI = monitoringRSSI;
                            monitoringRSSI = false;

                            //Disable scanner
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if( scanner == null )
                                    {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    scanner.stopScan(scanCallback);
                                }
                            });
                            transmitLogMessage("Stopping scanning from cycleScanningTimer");

                            java.util.Timer restartScannerTimer = new java.util.Timer();
                            restartScannerTimer.schedule(
                                    new java.util.TimerTask() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            //Re-configure the scanner to monitor
                                            if( wasMonitoringRSSI == true )
                                            {
                                                monitoringRSSI = true;
                                            }

                                            //Start scanner
                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //Build a scanner if we don't have one
                                                    if( scanner == null )
                                                    {
                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                    }

                                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                    //Set failure check timer
                                                    Timer failureMonitorTimer = new Timer();
                                                    failureMonitorTimer.schedule(
                                                            new TimerTask() {
                                                                @Override
                                                                public void run() {
                                                                    if( monitoringRSSI == true )
                                                                    {
                                                                        Date date= new Date();
                                                                        Long timeStamp = new Long(date.getTime());

                                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                        if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                            resetScan();
                                                                        }
                                                                    }
                                                                }
                                                            },
                                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                                    );

                                                }
                                            });
                                            transmitLogMessage("Starting scanning from cycleScanningTimer");
                                        }
                                    },
                                    cycleScanningRestartDelay
                            );
                        }
                    }
                }, cycleScanningPeriod, cycleScanningPeriod);

                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                //Start scanning
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                // First start of this scan; its failure check only matters if startMonitoring
                // turns monitoring on within bluetoothScanFailureCheckDelay.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        //Build a scanner if we don't have one
                        if( scanner == null )
                        {
                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                        }

                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                        //Set failure check timer
                        Timer failureMonitorTimer = new Timer();
                        failureMonitorTimer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        if( monitoringRSSI == true )
                                        {
                                            Date date= new Date();
                                            Long timeStamp = new Long(date.getTime());

                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                resetScan();
                                            }
                                        }
                                    }
                                },
                                KCMConfiguration.bluetoothScanFailureCheckDelay
                        );

                    }
                });
                transmitLogMessage("Starting scanning from startScanForDeviceWithName");
            }

            //Set variable to denote whether we're scanning or not
            scanning = true;
        }
        else
        {
            transmitError(null, new Exception("Asked to scan for device by name with no value"));
        }
    }


    public void startScanForDeviceWithMAC( String macAddress, boolean connectDeviceWhenScanned )
    {
        // Same flow as the name scan, with an address filter. Discoveries are cleared and scanning
        // is set false before the address is validated; an invalid address then reports an error
        // and no scan is started or restarted.
        if ( macAddress != null && macAddress.length() > 0 )
        {

            //Clear knowledge of old devices
            discoveredDevices.clear();

            //Clear the old list of advertising packets
            discoveredAdvertisingPackets.clear();

            //Set the Bluetooth state to scanning
            this.monitoringRSSI = false;
            boolean wasScanning = this.scanning;
            this.scanning = false;

            //Translate the MAC to all uppercase to ensure we can properly validate it
            String uppercaseMAC = macAddress.toUpperCase();

            //Validate the MAC before supplying it to the filter
            if( BluetoothAdapter.checkBluetoothAddress( uppercaseMAC ) == true ) {

                //Add scan filter
                scanFilters = new ArrayList<ScanFilter>();
                // The filter gets the upper-case form, because
                // BluetoothAdapter.checkBluetoothAddress accepts only upper-case hex digits; a
                // lower-case address passed in is therefore accepted after conversion.
                scanFilters.add( new ScanFilter.Builder().setDeviceAddress(uppercaseMAC).build() );

                //Set the scanning mode
                setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );

                //Get the flag denoting if we're connecting as we discover devices
                this.connectDeviceWhenScanned = connectDeviceWhenScanned;


                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                //If we are already scanning
                if (wasScanning == true)
                {

                    //Stop the scan
                    final boolean wasScanningRSSI = monitoringRSSI;
                    // As in the name scan, monitoring was already cleared above, so this captured
                    // value is false and the restart resumes plain scanning.
                    monitoringRSSI = false;

                    //Disable scanner
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if( scanner == null )
                            {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }
                            scanner.stopScan(scanCallback);
                        }
                    });
                    transmitLogMessage("Stopping scanning from startScanForDeviceWithMAC");

                    //Clear the pending scan results
                    scanner.flushPendingScanResults(scanCallback);

                    //Set the timer to re-scan
                    if (cycleScanningTimer != null) {
                        cycleScanningTimer.cancel();
                    }
                    // Cycle timer for the address scan; its restarts keep using scanFilters, which
                    // still holds the address filter until another startScanFor call replaces it.
                    cycleScanningTimer = new Timer();
                    cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            //Only cycle if we have a scanner
                            if( scanner != null )
                            {
                                boolean wasMonitoringRSSI = monitoringRSSI;
                                monitoringRSSI = false;

                                //Disable scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.stopScan(scanCallback);
                                    }
                                });
                                transmitLogMessage("Stopping scanning from cycleScanningTimer");

                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if( scanner == null )
                                                {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if( wasMonitoringRSSI == true )
                                                {
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if( scanner == null )
                                                        {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        Timer failureMonitorTimer = new Timer();
                                                        failureMonitorTimer.schedule(
                                                                new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (monitoringRSSI == true) {

                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from cycleScanningTimer");
                                            }
                                        },
                                        cycleScanningRestartDelay
                                );
                            }
                        }
                    }, cycleScanningPeriod, cycleScanningPeriod);

                    //Turn the scanner back on after an arbritrary delay
                    java.util.Timer restartScannerTimer = new java.util.Timer();
                    // Delayed restart with the address filter after scanRestartDelay.
                    restartScannerTimer.schedule(
                            new java.util.TimerTask() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if (scanner == null) {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    //Re-configure the scanner to monitor
                                    if (wasScanningRSSI == true) {
                                        monitoringRSSI = true;
                                    }

                                    //Start scanner
                                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            scanner.startScan(scanFilters, scanSettings, scanCallback);

                                            //Set failure check timer
                                            Timer failureMonitorTimer = new Timer();
                                            failureMonitorTimer.schedule(
                                                    new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            if (monitoringRSSI == true) {

                                                                Date date= new Date();
                                                                Long timeStamp = new Long(date.getTime());

                                                                long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                    transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                    resetScan();
                                                                }
                                                            }
                                                        }
                                                    },
                                                    KCMConfiguration.bluetoothScanFailureCheckDelay
                                            );

                                        }
                                    });
                                    transmitLogMessage("Starting scanning from startScanForDeviceWithMAC");
                                }
                            },
                            scanRestartDelay
                    );
                } else //If we're not scanning
                {

                    //Set the timer to re-scan
                    if (cycleScanningTimer != null) {
                        cycleScanningTimer.cancel();
                    }
                    // Not scanning before: start the cycle timer, then post the first scan at
                    // once.
                    cycleScanningTimer = new Timer();
                    cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            //Only cycle if we have a scanner
                            if( scanner != null )
                            {
                                boolean wasMonitoringRSSI = monitoringRSSI;
                                monitoringRSSI = false;

                                //Disable scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.stopScan(scanCallback);
                                    }
                                });
                                transmitLogMessage("Stopping scanning from cycleScanningTimer");

                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if( scanner == null )
                                                {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if( wasMonitoringRSSI == true )
                                                {
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if( scanner == null )
                                                        {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        Timer failureMonitorTimer = new Timer();
                                                        failureMonitorTimer.schedule(
                                                                new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (monitoringRSSI == true) {

                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from cycleScanningTimer");
                                            }
                                        },
                                        cycleScanningRestartDelay
                                );
                            }
                        }
                    }, cycleScanningPeriod, cycleScanningPeriod);

                    //Build a scanner if we don't have one
                    if( scanner == null )
                    {
                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                    }

                    //Start scanning
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    // First start of the address scan, with its failure check.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if( scanner == null )
                            {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }

                            scanner.startScan(scanFilters, scanSettings, scanCallback);

                            //Set failure check timer
                            Timer failureMonitorTimer = new Timer();
                            failureMonitorTimer.schedule(
                                    new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (monitoringRSSI == true) {

                                                Date date = new Date();
                                                Long timeStamp = new Long(date.getTime());

                                                long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                if (timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime) {
                                                    transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                    resetScan();
                                                }
                                            }
                                        }
                                    },
                                    KCMConfiguration.bluetoothScanFailureCheckDelay
                            );

                        }
                    });
                    transmitLogMessage("Starting scanning from startScanForDeviceWithMAC");
                }

                //Set variable to denote whether we're scanning or not
                scanning = true;
            }
            else //Invalid MAC address
            {
                transmitError(null, new Exception("Asked to scan for device by MAC with invalid MAC address: " + uppercaseMAC ));
            }
        }
        else
        {
            transmitError(null, new Exception("Asked to scan for device by MAC with no value"));
        }
    }


    public void startScanForDeviceWithServiceUUID(UUID serviceUUID , boolean connectDeviceWhenScanned)
    {
        // A null UUID reports an error and changes nothing.
        if (serviceUUID != null && serviceUUID.toString().length() > 0)
        {

            //Clear knowledge of old devices
            discoveredDevices.clear();

            //Clear the old list of advertising packets
            discoveredAdvertisingPackets.clear();

            //Set the Bluetooth state to scanning
            this.monitoringRSSI = false;
            boolean wasScanning = this.scanning;
            this.scanning = false;

            // Any exception while building the filter or starting the scan is reported to
            // receivers as an error naming the UUID. Changes made before the throw, such as
            // cleared discoveries and scanning set to false, remain.
            try
            {
                //Add scan filter
                scanFilters = new ArrayList<ScanFilter>();
                // The filter matches devices advertising this service UUID; the same UUID is saved
                // as targetServiceUUID so parseAdvertisingData reads the service data for it.
                scanFilters.add(new ScanFilter.Builder().setServiceUuid( new ParcelUuid( serviceUUID ) ).build());

                //Set the scanning mode
                setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );

                //Get the flag denoting if we're connecting as we discover devices
                this.connectDeviceWhenScanned = connectDeviceWhenScanned;

                //Set the scanned for service as the target
                this.targetServiceUUID = serviceUUID;

                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                //If we are already scanning
                if (wasScanning == true)
                {

                    //Stop the scan
                    final boolean wasScanningRSSI = monitoringRSSI;
                    // monitoringRSSI is already false at this point, so the restart below resumes
                    // plain scanning.
                    monitoringRSSI = false;

                    //Disable scanner
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if( scanner == null )
                            {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }
                            scanner.stopScan(scanCallback);
                        }
                    });
                    transmitLogMessage("Stopping scanning from startScanForDeviceWithServiceUUID");

                    //Clear the pending scan results
                    scanner.flushPendingScanResults(scanCallback);

                    //Set the timer to re-scan
                    if (cycleScanningTimer != null) {
                        cycleScanningTimer.cancel();
                    }
                    // Cycle timer for the service scan, replacing any earlier cycle.
                    cycleScanningTimer = new Timer();
                    cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            //Only cycle if we have a scanner
                            if( scanner != null )
                            {
                                boolean wasMonitoringRSSI = monitoringRSSI;
                                monitoringRSSI = false;

                                //Disable scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.stopScan(scanCallback);
                                    }
                                });
                                transmitLogMessage("Stopping scanning from cycleScanningTimer");

                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if( scanner == null )
                                                {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if( wasMonitoringRSSI == true )
                                                {
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if( scanner == null )
                                                        {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        Timer failureMonitorTimer = new Timer();
                                                        failureMonitorTimer.schedule(
                                                                new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if( monitoringRSSI == true )
                                                                        {
                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from cycleScanningTimer");
                                            }
                                        },
                                        cycleScanningRestartDelay
                                );
                            }
                        }
                    }, cycleScanningPeriod, cycleScanningPeriod);

                    //Turn the scanner back on after an arbritrary delay
                    final boolean startScanningRSSI = wasScanningRSSI;
                    // A second final copy of wasScanningRSSI for the restart task; both are false
                    // here because monitoring was cleared at the start.
                    java.util.Timer restartScannerTimer = new java.util.Timer();
                    restartScannerTimer.schedule(
                            new java.util.TimerTask() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if (scanner == null) {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    //Re-configure the scanner to monitor
                                    if (startScanningRSSI == true) {
                                        monitoringRSSI = true;
                                    }

                                    //Start scanner
                                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            scanner.startScan(scanFilters, scanSettings, scanCallback);

                                            //Set failure check timer
                                            Timer failureMonitorTimer = new Timer();
                                            failureMonitorTimer.schedule(
                                                    new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            if( monitoringRSSI == true ) {
                                                                Date date= new Date();
                                                                Long timeStamp = new Long(date.getTime());

                                                                long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                    transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                    resetScan();
                                                                }
                                                            }
                                                        }
                                                    },
                                                    KCMConfiguration.bluetoothScanFailureCheckDelay
                                            );

                                        }
                                    });
                                    transmitLogMessage("Starting scanning from startScanForDeviceWithServiceUUID");
                                }
                            },
                            scanRestartDelay
                    );
                } else //If we're not scanning
                {

                    //Set the timer to re-scan
                    if (cycleScanningTimer != null) {
                        cycleScanningTimer.cancel();
                    }
                    // Not scanning before: cycle timer first, then an immediate posted start.
                    cycleScanningTimer = new Timer();
                    cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            //Only cycle if we have a scanner
                            if( scanner != null )
                            {
                                boolean wasMonitoringRSSI = monitoringRSSI;
                                monitoringRSSI = false;

                                //Disable scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.stopScan(scanCallback);
                                    }
                                });
                                transmitLogMessage("Stopping scanning from cycleScanningTimer");

                                java.util.Timer restartScannerTimer = new java.util.Timer();
                                restartScannerTimer.schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {

                                                //Build a scanner if we don't have one
                                                if( scanner == null )
                                                {
                                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                }

                                                //Re-configure the scanner to monitor
                                                if( wasMonitoringRSSI == true )
                                                {
                                                    monitoringRSSI = true;
                                                }

                                                //Start scanner
                                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        //Build a scanner if we don't have one
                                                        if( scanner == null )
                                                        {
                                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                        }

                                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                        //Set failure check timer
                                                        Timer failureMonitorTimer = new Timer();
                                                        failureMonitorTimer.schedule(
                                                                new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        if( monitoringRSSI == true )
                                                                        {
                                                                            Date date= new Date();
                                                                            Long timeStamp = new Long(date.getTime());

                                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                                resetScan();
                                                                            }
                                                                        }
                                                                    }
                                                                },
                                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                                        );

                                                    }
                                                });
                                                transmitLogMessage("Starting scanning from cycleScanningTimer");
                                            }
                                        },
                                        cycleScanningRestartDelay
                                );
                            }
                        }
                    }, cycleScanningPeriod, cycleScanningPeriod);

                    //Build a scanner if we don't have one
                    if( scanner == null )
                    {
                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                    }

                    //Start scanning
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    // First start of the service scan, with its failure check.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //Build a scanner if we don't have one
                            if( scanner == null )
                            {
                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                            }

                            scanner.startScan(scanFilters, scanSettings, scanCallback);

                            //Set failure check timer
                            Timer failureMonitorTimer = new Timer();
                            failureMonitorTimer.schedule(
                                    new TimerTask() {
                                        @Override
                                        public void run() {
                                            if( monitoringRSSI == true )
                                            {
                                                Date date= new Date();
                                                Long timeStamp = new Long(date.getTime());

                                                long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                    transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                    resetScan();
                                                }
                                            }
                                        }
                                    },
                                    KCMConfiguration.bluetoothScanFailureCheckDelay
                            );

                        }
                    });
                    transmitLogMessage("Starting scanning from startScanForDeviceWithServiceUUID");
                }

                //Set variable to denote whether we're scanning or not
                scanning = true;
            }
            catch(Exception ex)
            {
                transmitError(null, new Exception("Attempting to scan for UUID: " + serviceUUID.toString() + " resulted in exception: " + ex.toString() ));
            }
        }
        else
        {
            transmitError(null, new Exception("Asked to scan for device by Service UUID with no value"));
        }
    }


    /**
     * Builds a UUID whose most significant 64 bits are zero and whose least significant 64 bits
     * are the argument. Example: serviceUUIDLSB 1 gives 00000000-0000-0000-0000-000000000001. The
     * rest follows startScanForDeviceWithServiceUUID, with no null check since a long cannot be
     * null.
     */
    public void startScanForDeviceWithServiceUUIDLSB(long serviceUUIDLSB , boolean connectDeviceWhenScanned)
    {

        //Clear knowledge of old devices
        discoveredDevices.clear();

        //Clear the old list of advertising packets
        discoveredAdvertisingPackets.clear();

        //Set the Bluetooth state to scanning
        this.monitoringRSSI = false;
        // As in the other scan starts, discoveries and the monitoring flag are cleared before the
        // filter is built, and the previous scanning flag decides between a restart and a first
        // start.
        boolean wasScanning = this.scanning;
        this.scanning = false;

        try
        {
            //Create Service UUID from LSB
            UUID serviceUUID = new UUID( (long)0, serviceUUIDLSB);

            //Add scan filter
            scanFilters = new ArrayList<ScanFilter>();
            // The filter and targetServiceUUID both use the constructed UUID, so
            // parseAdvertisingData later reads service data for it.
            scanFilters.add(new ScanFilter.Builder().setServiceUuid( new ParcelUuid( serviceUUID ) ).build());

            //Set the scanning mode
            setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );

            //Get the flag denoting if we're connecting as we discover devices
            this.connectDeviceWhenScanned = connectDeviceWhenScanned;

            //Set the scanned for service as the target
            this.targetServiceUUID = serviceUUID;

            //Build a scanner if we don't have one
            if( scanner == null )
            {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }

            //If we are already scanning
            if (wasScanning == true)
            {

                //Stop the scan
                final boolean wasScanningRSSI = monitoringRSSI;
                monitoringRSSI = false;

                //Disable scanner
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        //Build a scanner if we don't have one
                        if( scanner == null )
                        {
                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                        }
                        scanner.stopScan(scanCallback);
                    }
                });
                transmitLogMessage("Stopping scanning from startScanForDeviceWithServiceUUIDLSB");

                //Clear the pending scan results
                scanner.flushPendingScanResults(scanCallback);

                //Set the timer to re-scan
                if (cycleScanningTimer != null) {
                    cycleScanningTimer.cancel();
                }
                // Cycle timer for the LSB-based service scan.
                cycleScanningTimer = new Timer();
                cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        //Only cycle if we have a scanner
                        if( scanner != null )
                        {
                            boolean wasMonitoringRSSI = monitoringRSSI;
                            monitoringRSSI = false;

                            //Disable scanner
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if( scanner == null )
                                    {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    scanner.stopScan(scanCallback);
                                }
                            });
                            transmitLogMessage("Stopping scanning from cycleScanningTimer");

                            java.util.Timer restartScannerTimer = new java.util.Timer();
                            restartScannerTimer.schedule(
                                    new java.util.TimerTask() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            //Re-configure the scanner to monitor
                                            if( wasMonitoringRSSI == true )
                                            {
                                                monitoringRSSI = true;
                                            }

                                            //Start scanner
                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //Build a scanner if we don't have one
                                                    if( scanner == null )
                                                    {
                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                    }

                                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                    //Set failure check timer
                                                    Timer failureMonitorTimer = new Timer();
                                                    failureMonitorTimer.schedule(
                                                            new TimerTask() {
                                                                @Override
                                                                public void run() {
                                                                    if( monitoringRSSI == true )
                                                                    {
                                                                        Date date= new Date();
                                                                        Long timeStamp = new Long(date.getTime());

                                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                        if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                            resetScan();
                                                                        }
                                                                    }
                                                                }
                                                            },
                                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                                    );

                                                }
                                            });
                                            transmitLogMessage("Starting scanning from cycleScanningTimer");
                                        }
                                    },
                                    cycleScanningRestartDelay
                            );
                        }
                    }
                }, cycleScanningPeriod, cycleScanningPeriod);

                //Turn the scanner back on after an arbritrary delay
                final boolean startScanningRSSI = wasScanningRSSI;
                // Delayed restart after scanRestartDelay; startScanningRSSI is false here for the
                // same reason as in the full-UUID scan.
                java.util.Timer restartScannerTimer = new java.util.Timer();
                restartScannerTimer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {

                                //Build a scanner if we don't have one
                                if (scanner == null) {
                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                }

                                //Re-configure the scanner to monitor
                                if (startScanningRSSI == true) {
                                    monitoringRSSI = true;
                                }

                                //Start scanner
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Build a scanner if we don't have one
                                        if( scanner == null )
                                        {
                                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                                        }

                                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                                        //Set failure check timer
                                        Timer failureMonitorTimer = new Timer();
                                        failureMonitorTimer.schedule(
                                                new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        if( monitoringRSSI == true ) {
                                                            Date date= new Date();
                                                            Long timeStamp = new Long(date.getTime());

                                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                resetScan();
                                                            }
                                                        }
                                                    }
                                                },
                                                KCMConfiguration.bluetoothScanFailureCheckDelay
                                        );

                                    }
                                });
                                transmitLogMessage("Starting scanning from startScanningForDeviceWithServiceUUIDLSB");
                            }
                        },
                        scanRestartDelay
                );
            } else //If we're not scanning
            {

                //Set the timer to re-scan
                if (cycleScanningTimer != null) {
                    cycleScanningTimer.cancel();
                }
                // Not scanning before: cycle timer and an immediate posted start.
                cycleScanningTimer = new Timer();
                cycleScanningTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        //Only cycle if we have a scanner
                        if( scanner != null )
                        {
                            boolean wasMonitoringRSSI = monitoringRSSI;
                            monitoringRSSI = false;

                            //Disable scanner
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if( scanner == null )
                                    {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    scanner.stopScan(scanCallback);
                                }
                            });
                            transmitLogMessage("Stopping scanning from cycleScanningTimer");

                            java.util.Timer restartScannerTimer = new java.util.Timer();
                            restartScannerTimer.schedule(
                                    new java.util.TimerTask() {
                                        @Override
                                        public void run() {

                                            //Build a scanner if we don't have one
                                            if( scanner == null )
                                            {
                                                scanner = bluetoothAdapter.getBluetoothLeScanner();
                                            }

                                            //Re-configure the scanner to monitor
                                            if( wasMonitoringRSSI == true )
                                            {
                                                monitoringRSSI = true;
                                            }

                                            //Start scanner
                                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    //Build a scanner if we don't have one
                                                    if( scanner == null )
                                                    {
                                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                                    }

                                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                                    //Set failure check timer
                                                    Timer failureMonitorTimer = new Timer();
                                                    failureMonitorTimer.schedule(
                                                            new TimerTask() {
                                                                @Override
                                                                public void run() {
                                                                    if( monitoringRSSI == true )
                                                                    {
                                                                        Date date= new Date();
                                                                        Long timeStamp = new Long(date.getTime());

                                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                                        if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                                            resetScan();
                                                                        }
                                                                    }
                                                                }
                                                            },
                                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                                    );

                                                }
                                            });
                                            transmitLogMessage("Starting scanning from cycleScanningTimer");
                                        }
                                    },
                                    cycleScanningRestartDelay
                            );
                        }
                    }
                }, cycleScanningPeriod, cycleScanningPeriod);

                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                //Start scanning
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                // First start of the LSB-based scan, with its failure check.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        //Build a scanner if we don't have one
                        if( scanner == null )
                        {
                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                        }

                        scanner.startScan(scanFilters, scanSettings, scanCallback);

                        //Set failure check timer
                        Timer failureMonitorTimer = new Timer();
                        failureMonitorTimer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        if( monitoringRSSI == true )
                                        {
                                            Date date= new Date();
                                            Long timeStamp = new Long(date.getTime());

                                            long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                            if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                resetScan();
                                            }
                                        }
                                    }
                                },
                                KCMConfiguration.bluetoothScanFailureCheckDelay
                        );

                    }
                });
                transmitLogMessage("Starting scanning from startScanForDeviceWithServieUUIDLSB");
            }

            //Set variable to denote whether we're scanning or not
            scanning = true;
        }
        catch(Exception ex)
        {
            // Errors are reported with the LSB printed as a decimal long.
            transmitError(null, new Exception("Attempting to scan for UUID LSB: " + serviceUUIDLSB + " resulted in exception: " + ex.toString() ));
        }
    }


    /**
     * Stops the scan only if one is marked running, then cancels the cycle timer in any case.
     * Monitoring timers are handled separately by stopMonitoring.
     */
    public void stopScanning()
    {
        //Build a scanner if we don't have one
        if( scanner == null )
        {
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }

        if (scanning == true)
        {
            //Stop the scan on the main thread
            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    //Build a scanner if we don't have one
                    if( scanner == null )
                    {
                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                    }
                    scanner.stopScan(scanCallback);
                }
            });
            transmitLogMessage("Stopping scanning from stopScanning");
            scanner.flushPendingScanResults(scanCallback);
            // Clearing the flag makes the next startScanFor call start a scan immediately instead
            // of restarting one.
            scanning = false;
        }

        //Kill the auto restart timer
        if( cycleScanningTimer != null )
        {
            cycleScanningTimer.cancel();
            cycleScanningTimer = null;
        }
    }


    /**
     * Switches scan results to RSSI recording. A repeat call while monitoring only clears
     * temporarilyIgnoringRSSI. A first call starts a scan after 1000 ms with the current filter
     * and settings, pushes RSSI to receivers every rssiRefreshTimerDelay ms and resets the scan
     * every rssiMonitorScanResetTimerDelay ms.
     */
    public void startMonitoring()
    {
        final boolean wasActive = monitoringRSSI;
        temporarilyIgnoringRSSI = false;

        monitoringRSSI = true;
        // scanning is set so a later startScanFor call treats the scan as running and restarts it
        // with its new filter.
        scanning = true;

        if( wasActive == true )
        {
            return;
        }
        else
        {

            //Build a scanner if we don't have one
            if( scanner == null )
            {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }

            //Initiate scan
            java.util.Timer restartScannerTimer = new java.util.Timer();
            // The scan is started without a stop first; when one is already running, onScanFailed
            // receives the already-started error and leaves it as is.
            restartScannerTimer.schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {

                            //Start scanner
                            android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    //Build a scanner if we don't have one
                                    if( scanner == null )
                                    {
                                        scanner = bluetoothAdapter.getBluetoothLeScanner();
                                    }

                                    scanner.startScan(scanFilters, scanSettings, scanCallback);

                                    //Set failure check timer
                                    Timer failureMonitorTimer = new Timer();
                                    failureMonitorTimer.schedule(
                                            new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if( monitoringRSSI == true )
                                                    {
                                                        Date date= new Date();
                                                        Long timeStamp = new Long(date.getTime());

                                                        long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                        if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                            transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                            resetScan();
                                                        }
                                                    }
                                                }
                                            },
                                            KCMConfiguration.bluetoothScanFailureCheckDelay
                                    );

                                }
                            });
                            transmitLogMessage("Starting scanning from startMonitoring");
                        }
                    },
                    1000
            );

            //Set the timer to update the RSSI values
            rssiUpdateTimer = new Timer();
            // The first push waits one full rssiRefreshTimerDelay, then repeats at that rate until
            // cancelled.
            rssiUpdateTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    transmitRSSIUpdate();
                }
            }, KCMConfiguration.rssiRefreshTimerDelay, KCMConfiguration.rssiRefreshTimerDelay);

            //Set the timer to reset the scanner
            rssiMonitorScanResetTimer = new Timer();
            // Periodic resets stop and restart the scan one second apart, independently of the
            // cycle timer.
            rssiMonitorScanResetTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    resetScan();
                }
            }, KCMConfiguration.rssiMonitorScanResetTimerDelay, KCMConfiguration.rssiMonitorScanResetTimerDelay);
        }
    }


    //Pass false to temporarily ignore the RSSI, or true to turn off RSSI monitoring
    public void stopMonitoring(boolean killMonitoring)
    {
        // Soft stop: readings keep being recorded, but transmitRSSIUpdate sends nothing until
        // startMonitoring clears the flag.
        if( killMonitoring == false ) {
            temporarilyIgnoringRSSI = true;
        }
        else
        {
            // Hard stop: clear both flags, stop the scan and cancel both monitoring timers; the
            // cycle timer is left as it is.
            temporarilyIgnoringRSSI = false;
            monitoringRSSI = false;
            scanning = false;

            //Build a scanner if we don't have one
            if( scanner == null )
            {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }

            if (scanner != null) {

                //Stop the scan on the main thread
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        //Build a scanner if we don't have one
                        if( scanner == null )
                        {
                            scanner = bluetoothAdapter.getBluetoothLeScanner();
                        }
                        scanner.stopScan(scanCallback);
                    }
                });
                transmitLogMessage("Stopping scanning from stopMonitoring");
                // The flush runs on the calling thread, while the stop itself is posted to the
                // main thread.
                scanner.flushPendingScanResults(scanCallback);
            }

            if (rssiUpdateTimer != null) {
                rssiUpdateTimer.cancel();
            }
            rssiUpdateTimer = null;

            if (rssiMonitorScanResetTimer != null) {
                rssiMonitorScanResetTimer.cancel();
                rssiMonitorScanResetTimer = null;
            }
        }
    }


    /*
    - Bluetooth device connection management
     */
    public void connectToDevice(BluetoothDevice device )
    {

        //Reset list of chunks
        chunkSize = 0;
        // Starts a fresh connection attempt: clear per-connection data, seed the RSSI defaults,
        // pick the timeout, cancel the monitoring timers, schedule the connection timeout and post
        // connectGatt. Receivers get connection state 1 before the GATT is created.
        chunks.clear();

        //Reset the configured descriptor list that ensures that bluetooth can be used
        configuredDescriptors.clear();

        //Reset the RSSI history list
        latestDeviceRSSIValues.clear();
        // RSSI history and timing are per connection, so readings from an earlier device do not
        // mix with this one.
        rssiValuesHistory.clear();
        latestRSSIUpdateTime.clear();

        //Reset the disconnect retries value
        disconnectRetries = 0;

        //Reset the flag denoting whether a scan should be reset
        retryScan = true;

        //Set the current device
        currentDevice = device;
        // device must not be null: its name and address are read here, and the address is what the
        // GATT retry paths reconnect with.
        currentDeviceName = currentDevice.getName();
        currentDeviceAddress = currentDevice.getAddress();

        //Set the default state on connection attempt
        currentState = KCMBluetoothServiceDeviceState.Connecting;

        //Set the default RSSI values
        latestDeviceRSSIValues.put( 0, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 1, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 2, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 3, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 4, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 5, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 6, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 7, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 8, (Integer)KCMConfiguration.defaultRSSIValue );

        //Set the connection timeout delay
        if( autoConnectSet == false ) {
            // The background timeout applies only when the autoconnect fallback asked for it
            // through autoConnectSet; otherwise the default is used, replacing any value from
            // setConnectionTimeout.
            connectionTimeoutDelay = KCMConfiguration.defaultConnectionTimeout;
        } else {
            connectionTimeoutDelay = KCMConfiguration.defaultBackgroundConnectionTimeout;
        }

        //Kill all RSSI related timers
        if (rssiUpdateTimer != null) {
            // Cancelling the monitoring timers ends periodic RSSI pushes and scan resets; the scan
            // itself keeps running.
            rssiUpdateTimer.cancel();
        }
        rssiUpdateTimer = null;

        if (rssiMonitorScanResetTimer != null) {
            rssiMonitorScanResetTimer.cancel();
        }
        rssiMonitorScanResetTimer = null;

        //Kill any waiting connection timeout timers
        if( connectionTimeoutTimer != null  )
        {
            // Any earlier timeout is cancelled so only the timer for this attempt can fire.
            connectionTimeoutTimer.cancel();
            connectionTimeoutTimer = null;
        }

        //Set the connection timeout
        connectionTimeoutTimer = new Timer();
        // If it fires, the timeout closes the GATT on the main thread, reports connection state 99
        // for the device at that moment, then clears currentDevice.
        connectionTimeoutTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {

                        //Get handler
                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                        //Run handler
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if( bluetoothGatt != null )
                                {
                                    bluetoothGatt.close();
                                    bluetoothGatt = null;
                                }
                            }
                        });

                        transmitLogMessage("KCMBluetoothService connection timeout fired");

                        //Update connection state
                        transmitDeviceConnectionStateChange(currentDevice, 99 );

                        //Release device data
                        currentDevice = null;

                        //Clean up timer
                        connectionTimeoutTimer = null;
                    }
                },
                connectionTimeoutDelay
        );

        //Get handler
        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

        //Run handler
        // The flag is read now, because it is cleared below before the runnable runs.
        final boolean autoConnect = autoConnectSet;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bluetoothGatt = device.connectGatt(KCMBluetoothService.this, autoConnect, gattCallback);
            }
        });

        //Manage our connection state
        autoConnectSet = false;
        // Both one-shot settings return to their defaults right after posting, so the fallback's
        // autoConnect applies to exactly one attempt.
        connectionTimeoutDelay = KCMConfiguration.defaultConnectionTimeout;

        //Update connection state
        transmitDeviceConnectionStateChange(device, 1 );
    }


    /**
     * Same steps as the BluetoothDevice overload, taking the device from the scan result. The
     * posted connectGatt reads currentDevice and autoConnectSet when it runs rather than capturing
     * them beforehand.
     */
    public void connectToDevice(final ScanResult device)
    {
        //Reset list of chunks
        chunkSize = 0;
        chunks.clear();

        //Reset the configured descriptor list that ensures that bluetooth can be used
        configuredDescriptors.clear();

        //Reset the RSSI history list
        latestDeviceRSSIValues.clear();
        rssiValuesHistory.clear();
        latestRSSIUpdateTime.clear();

        //Reset the disconnect retries value
        disconnectRetries = 0;

        //Reset the flag denoting whether a scan should be reset
        retryScan = true;

        //Set the current device
        currentDevice = device.getDevice();
        // The device inside the scan result must not be null; its name and address are read here.
        currentDeviceName = currentDevice.getName();
        currentDeviceAddress = currentDevice.getAddress();

        //Set the default state on connection attempt
        currentState = KCMBluetoothServiceDeviceState.Connecting;

        //Set the default RSSI values
        latestDeviceRSSIValues.put( 0, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 1, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 2, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 3, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 4, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 5, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 6, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 7, (Integer)KCMConfiguration.defaultRSSIValue );
        latestDeviceRSSIValues.put( 8, (Integer)KCMConfiguration.defaultRSSIValue );

        //Set the connection timeout delay
        if( autoConnectSet == false ) {
            connectionTimeoutDelay = KCMConfiguration.defaultConnectionTimeout;
        } else {
            connectionTimeoutDelay = KCMConfiguration.defaultBackgroundConnectionTimeout;
        }

        //Kill all RSSI related timers
        if (rssiUpdateTimer != null) {
            rssiUpdateTimer.cancel();
        }
        rssiUpdateTimer = null;

        if (rssiMonitorScanResetTimer != null) {
            rssiMonitorScanResetTimer.cancel();
        }
        rssiMonitorScanResetTimer = null;

        //Kill any waiting connection timeout timers
        if( connectionTimeoutTimer != null  )
        {
            connectionTimeoutTimer.cancel();
            connectionTimeoutTimer = null;
        }

        //Set the connection timeout
        connectionTimeoutTimer = new Timer();
        // Same timeout behaviour as the other overload: close, report state 99, clear
        // currentDevice.
        connectionTimeoutTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {

                        //Get handler
                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                        //Run handler
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if( bluetoothGatt != null )
                                {
                                    bluetoothGatt.close();
                                    bluetoothGatt = null;
                                }
                            }
                        });

                        transmitLogMessage("KCMBluetoothService connection timeout fired");

                        //Update connection state
                        transmitDeviceConnectionStateChange(currentDevice, 99 );

                        //Release device data
                        currentDevice = null;

                        //Clean up timer
                        connectionTimeoutTimer = null;
                    }
                },
                connectionTimeoutDelay
        );

        //Get handler
        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

        //Run handler
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bluetoothGatt = currentDevice.connectGatt(KCMBluetoothService.this, autoConnectSet, gattCallback);
            }
        });

        //Manage our connection state
        autoConnectSet = false;
        connectionTimeoutDelay = KCMConfiguration.defaultConnectionTimeout;

        //Update connection state
        transmitDeviceConnectionStateChange(currentDevice, 1 );
    }


    /**
     * Records the CUID and starts a service-UUID scan for the configured service. Matching happens
     * in the scan callbacks through parseAdvertisingData, and a match is reported to receivers as
     * a discovered device.
     */
    public void connectToDevice(String keypassDeviceCUID)
    {
        //Set the flag denoting which device we're attempting to maintain a scanning connection with
        cuidToConnect = keypassDeviceCUID;

        //Perform scan
        startScanForDeviceWithServiceUUID( KCMConfiguration.keypassDeviceBluetoothServiceUUID, true);
    }


    /**
     * Returns null when there is no GATT, when the service is absent, or when the characteristic
     * is absent from the service.
     */
    protected BluetoothGattCharacteristic getCharacteristicForService(UUID serviceUUID, UUID characteristic)
    {
        //Returned value
        BluetoothGattCharacteristic returnedCharacteristic = null;

        //Get the characteristic
        if(bluetoothGatt != null)
        {
            BluetoothGattService gattService = bluetoothGatt.getService(serviceUUID);
            if (gattService != null) {
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic( characteristic );
                if (gattCharacteristic != null) {
                    returnedCharacteristic = gattCharacteristic;
                }
            }
        }

        //Return the characteristic
        return( returnedCharacteristic );
    }


    /**
     * Two passes. With chunkSize 0, it saves the characteristic map, posts an MTU request of
     * desiredMTU plus the header bytes and returns; onMtuChanged calls back once chunkSize is set.
     * On that call, for each characteristic UUID key it reads the inner map's "service", "UUID"
     * (descriptor UUID) and "config" (descriptor value) entries, enables notification and writes
     * the descriptor.
     */
    protected void setupConnection(final int desiredMTU, HashMap<UUID, HashMap<String, Object>> characteristics)
    {
        //Set the characteristic descriptors to denote that they will notify when there is a new response to read
        if (this.bluetoothGatt != null)
        {

            //Request an MTU change if this is the fist time we've set up the connection
            if( chunkSize == 0 )
            {

                //Save the list of characteristics that we're trying to set up
                setupParameters = characteristics;

                //Get handler
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                //Run handler
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if( bluetoothGatt != null )
                        {
                            bluetoothGatt.requestMtu( desiredMTU + KCMConfiguration.numBluetoothMTUHeaderBytes );
                        }
                    }
                });

                // The logged size is desiredMTU without the header bytes added to the request.
                transmitLogMessage("Requesting " + desiredMTU + " byte packet size");
            }
            else //Iterate through each characteristic and initialize
            {
                // Raw Iterator over the characteristic UUID keys; each value must be a map holding
                // the three entries read below.
                Iterator mapIterator = characteristics.keySet().iterator();
                while( mapIterator.hasNext() )
                {
                    //Get the current parameters for that characteristic
                    UUID characteristicUUID = (UUID)mapIterator.next();
                    HashMap<String, Object> setupValues = characteristics.get(characteristicUUID);

                    //Get cached data for characteristic creation
                    UUID serviceUUID = (UUID)setupValues.get("service");
                    UUID targetDescriptorUUID = (UUID)setupValues.get("UUID");
                    byte[] descriptorValue = (byte[]) setupValues.get("config");

                    //Get characteristic and set notification
                    if( bluetoothGatt != null )
                    {
                        BluetoothGattService characteristicService = bluetoothGatt.getService(serviceUUID);
                        // characteristicService is used without a null check, so the named service
                        // must exist on the connected device; gattCharacteristic may be null, and
                        // the posted step then skips it.
                        BluetoothGattCharacteristic gattCharacteristic = characteristicService.getCharacteristic(characteristicUUID);

                        //- Set the notification value
                        final BluetoothGattCharacteristic characteristicCopy = gattCharacteristic;
                        final UUID descriptorUUID = targetDescriptorUUID;
                        final byte[] descriptorValueCache = descriptorValue;
                        android.os.Handler mainHandler2 = new android.os.Handler(Looper.getMainLooper());
                        mainHandler2.post(new Runnable() {
                            @Override
                            public void run() {
                                if( bluetoothGatt != null )
                                {
                                    // A missing descriptor UUID, config value or characteristic
                                    // makes the posted step skip that characteristic entirely, so
                                    // it never enters configuredDescriptors.
                                    if(descriptorUUID != null && descriptorValueCache != null && characteristicCopy != null) {
                                        // Notification is enabled locally first; the descriptor
                                        // write that follows asks the peripheral to send
                                        // notifications.
                                        bluetoothGatt.setCharacteristicNotification(characteristicCopy, true);
                                        android.bluetooth.BluetoothGattDescriptor gattDescriptor = characteristicCopy.getDescriptor(descriptorUUID);
                                        // The descriptor is recorded as pending before its write
                                        // so onDescriptorWrite counts it. Only one descriptor write
                                        // may be outstanding, so while another is pending this one
                                        // is left for onDescriptorWrite to write. The descriptor
                                        // must exist on the characteristic, because setValue on a
                                        // missing one throws.
                                        boolean descriptorWritePending = configuredDescriptors.containsValue("false");
                                        configuredDescriptors.put(gattDescriptor, "false"); //Let's us know which characteristics we've written to
                                        gattDescriptor.setValue(descriptorValueCache);
                                        if( descriptorWritePending == false )
                                        {
                                            bluetoothGatt.writeDescriptor(gattDescriptor);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Queues data for the write chain driven by onCharacteristicWrite. A packet that fits one
     * chunk and finds the queue empty is written whole; anything else is split into chunkSize
     * pieces and appended, and writing starts only if the queue was empty before. An empty packet
     * is ignored.
     */
    protected void sendPacket(final BluetoothGattCharacteristic characteristic, byte[] packet, boolean shouldIgnoreIfBusy)
    {
        //Do nothing if we're in the middle of sending a multi-chunk packet sequence and
        //the caller specifies that this should be ignored
        if( chunks.size() > 0 && shouldIgnoreIfBusy == true )
        {
            // With shouldIgnoreIfBusy the packet is dropped while any write is pending; otherwise
            // it joins the queue behind the pending chunks through the splitting path, even if it
            // would fit in one chunk.
            return;
        }

        //Consume if we have a packet value
        if( packet.length > 0) {

            //If the packet fits in a single chunk and nothing else is queued, send it directly
            if ( (packet.length <= chunkSize && chunks.size() == 0) ) {

                //Get formatted packet contents
                String outboundPacket = this.byteArrayToHex(packet);

                //Log the packet
                if (logDataTransmitted == true ) {

                    //Only log the accessory RSSI request packet if we want to
                    if( logRSSITransmissions == true || (logRSSITransmissions == false && (outboundPacket.charAt(0) != '0' || outboundPacket.charAt(1) != 'b')) ) {
                        transmitLogMessage("TX: " + outboundPacket);
                    }
                }


                //Keep log of VKM RSSI
                if( outboundPacket.charAt(0) == '0' && outboundPacket.charAt(1) == 'b' ) {
                    // A packet whose first byte is 0x0b must be at least six bytes long, because
                    // its byte at index 5 is read here.
                    lastTransmittedVKMRSSI = packet[5];
                }

                //Set packet value
                characteristic.setValue(packet);
                // The packet is queued even though it is written directly, so
                // onCharacteristicWrite has a head entry to remove and later sendPacket calls see
                // the queue as busy.
                chunks.add(packet);

                //Send to the peripheral
                currentState = KCMBluetoothServiceDeviceState.Sending;

                //Post runnable
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bluetoothGatt != null) {
                            bluetoothGatt.writeCharacteristic(characteristic);
                        }
                    }
                });
            } else {

                //Chunk up the data
                int numChunks;
                // Example: 50 bytes with chunkSize 20 gives 50 % 20 = 10, so 50 / 20 + 1 = 3
                // chunks; 40 bytes divides evenly into 2.
                if (packet.length % chunkSize == 0) {
                    numChunks = packet.length / chunkSize;
                } else {
                    //Re-calculate array grouping
                    numChunks = (packet.length / chunkSize) + 1;
                }

                int remainingData = packet.length;
                byte[] packetSubSection;
                int chunkStart;
                int chunkLength;
                boolean firstChunk = false;
                // firstChunk records whether the queue was empty before this packet. If it was
                // not, the new chunks wait, and onCharacteristicWrite reaches them after the
                // earlier ones.
                if (chunks.size() == 0) {
                    firstChunk = true;
                }
                // Chunk i starts at chunkSize * i, and the last one takes whatever remains. For 50
                // bytes and chunkSize 20 the loop copies 20 bytes from 0, 20 from 20 and 10 from
                // 40, leaving remainingData at 0.
                for (int i = 0; i < numChunks; i++) {
                    //Get the data for the sub section
                    chunkLength = chunkSize;
                    if (remainingData <= chunkSize) {
                        chunkLength = remainingData;
                    }
                    chunkStart = chunkSize * i;
                    packetSubSection = new byte[chunkLength];
                    System.arraycopy(packet, chunkStart, packetSubSection, 0, chunkLength);

                    //Decrement out remaining data
                    remainingData -= chunkLength;

                    //Add data to queue
                    chunks.add(packetSubSection);
                }

                //Only start sending if nothing was queued before
                if (firstChunk == true) {

                    //Get formatted packet contents
                    String outboundPacket = this.byteArrayToHex(chunks.get(0));

                    //Log the packet
                    if (logDataTransmitted == true ) {

                        //Only log the accessory RSSI request packet if we want to
                        if( logRSSITransmissions == true || (logRSSITransmissions == false && (outboundPacket.charAt(0) != '0' || outboundPacket.charAt(1) != 'b')) ) {
                            transmitLogMessage("TX: " + outboundPacket);
                        }
                    }

                    //Keep log of VKM RSSI
                    if( outboundPacket.charAt(0) == '0' && outboundPacket.charAt(1) == 'b' ) {
                        // The byte is read from the whole packet, so for a split packet index 5
                        // may sit in a later chunk.
                        lastTransmittedVKMRSSI = packet[5];
                    }

                    //- Send first chunk
                    characteristic.setValue(chunks.get(0));

                    currentState = KCMBluetoothServiceDeviceState.Sending;

                    //Post runnable
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    // Only the first chunk is written here; each following chunk is written from
                    // onCharacteristicWrite after the previous one succeeds.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bluetoothGatt != null) {
                                bluetoothGatt.writeCharacteristic(characteristic);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Returns true only when a device and a GATT exist and a disconnect has been scheduled.
     * Scanning, monitoring and the connection timeout are stopped first, then the GATT disconnect
     * is posted after defaultDisconnectDelay ms; the teardown itself happens in
     * onConnectionStateChange when the disconnect event arrives.
     */
    public boolean disconnectDevice()
    {
        boolean successfulDisconnect = false;

        if( currentDevice != null ) {
            if (bluetoothGatt != null) {

                //Stop the scanner from running
                stopScanning();

                //Stop monitoring for the RSSI
                stopMonitoring(true);

                //Kill scanning
                scanner.flushPendingScanResults( scanCallback );
                // Dropping the scanner makes the next scan path fetch a new one from the adapter.
                if( scanner != null )
                {
                    scanner = null;
                }

                //Kill any waiting connection timeout timers
                if( connectionTimeoutTimer != null  )
                {
                    connectionTimeoutTimer.cancel();
                    connectionTimeoutTimer = null;
                }

                //Disconnect the current device
                java.util.Timer disconnectTimer = new java.util.Timer();
                // The delay runs on its own Timer, and the disconnect is then posted to the main
                // thread with a null check, since the GATT may be closed in the meantime.
                disconnectTimer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                // Disconnect the current GATT
                                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if( bluetoothGatt != null ) {
                                            bluetoothGatt.disconnect();
                                        }
                                    }
                                });
                            }
                        },
                        KCMConfiguration.defaultDisconnectDelay
                );
                successfulDisconnect = true;
            }
            else
            {
                successfulDisconnect = false;
            }
        }
        else
        {
            successfulDisconnect = false;
        }

        return( successfulDisconnect );
    }



    /*
    - Bluetooth service getters and management functions
     */
    public String getAdvertisingInfoForDevice(String macAddress)
    {
        // Returns null for an address not seen since the last startScanFor call; the lookup is
        // case-sensitive, unlike the new-device check.
        return(discoveredAdvertisingPackets.get(macAddress));
    }


    public BluetoothDevice getConnectedDevice()
    {
        // The device of the current or pending connection, or null once a disconnect, a timeout or
        // a failed recovery has cleared it.
        return(currentDevice);
    }


    public int getBluetoothState()
    {
        if(bluetoothAdapter != null) {
            return (bluetoothAdapter.getState());
        }
        // 0 is returned when there is no adapter, a value that matches none of the
        // BluetoothAdapter STATE_ constants.
        return 0;
    }


    public void toggleBluetoothState()
    {
        if(bluetoothAdapter == null)
        {
            return;
        }

        int btState = bluetoothAdapter.getState();
        // Turning-on counts as on and turning-off as off, so a call made during a transition
        // reverses it.
        if(btState == BluetoothAdapter.STATE_ON || btState == BluetoothAdapter.STATE_TURNING_ON) {
            bluetoothAdapter.disable();
        }
        else if(btState == BluetoothAdapter.STATE_OFF || btState == BluetoothAdapter.STATE_TURNING_OFF) {
            bluetoothAdapter.enable();
        }
    }


    protected void setSafeguards(boolean safeguardsEnabled)
    {
        // Read at the next disconnect during Connecting and the next time setScanMode builds
        // settings.
        this.safeguardsEnabled = safeguardsEnabled;
    }


    protected void setConnectionTimeout(long timeoutValue)
    {
        // The value is read by GATT retry timeouts scheduled before the next connectToDevice,
        // which replaces it with a configured default.
        this.connectionTimeoutDelay = timeoutValue;
    }


    /*
    - Callback management functions
     */
    private void transmitError(final BluetoothDevice device, final Exception ex)
    {
        //Form a copy so we can guard against cuncurrent modification
        if (callbackReceivers.size() > 0)
        {
            // Delivery pattern shared by every transmit method: copy the receiver list, then post
            // one runnable per receiver to the main looper. The try covers creating the Handler
            // and posting; a receiver that throws does so later on the main thread, outside this
            // catch.
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while (callbackReceiversIterator.hasNext())
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceError(device, ex);
                        }
                    });

                } catch (Exception e) {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * Receivers get both the device and the whole ScanResult, so they can read RSSI and the scan
     * record themselves.
     */
    private void transmitNewDeviceDiscovered(final BluetoothDevice device, final ScanResult scanResult)
    {
        //Form a copy so we can guard against cuncurrent modification
        if (callbackReceivers.size() > 0)
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while (callbackReceiversIterator.hasNext())
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceNewDeviceDiscovered(device, scanResult);
                        }
                    });

                } catch (Exception e) {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * Called only from the second-failure path of onScanFailed.
     */
    private void transmitScanFailed(final int errorCode)
    {
        //Form a copy so we can guard against cuncurrent modification
        if (callbackReceivers.size() > 0)
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while (callbackReceiversIterator.hasNext())
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceScanError(errorCode);
                        }
                    });

                } catch (Exception e) {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * connectionState carries BluetoothProfile states from the GATT callback, 1 when
     * connectToDevice starts an attempt, and 99 when a connection timeout fires.
     */
    private void transmitDeviceConnectionStateChange(final BluetoothDevice device, final int connectionState)
    {
        //Form a copy so we can guard against cuncurrent modification
        if( callbackReceivers.size() > 0 )
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while( callbackReceiversIterator.hasNext() )
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceUpdateConnectionState(device, connectionState);
                        }
                    });
                }
                catch(Exception ex)
                {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * With no receivers registered, log messages are dropped.
     */
    private void transmitLogMessage(final String message)
    {
        //Form a copy so we can guard against cuncurrent modification
        if( callbackReceivers.size() > 0 )
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while( callbackReceiversIterator.hasNext() )
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceLogMessage(message);
                        }
                    });
                }
                catch(Exception ex)
                {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * Sends ServicesDiscovered after discovery and Ready when descriptor setup completes; the
     * Ready state set when the write queue empties is not sent.
     */
    private void transmitDeviceStateChange(final BluetoothDevice device, final KCMBluetoothServiceDeviceState deviceState)
    {
        //Form a copy so we can guard against cuncurrent modification
        if( callbackReceivers.size() > 0 )
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while( callbackReceiversIterator.hasNext() )
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceUpdateDeviceState(device, deviceState);
                        }
                    });
                }
                catch(Exception ex)
                {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * The byte array from the characteristic is passed on as it is.
     */
    private void transmitDataReceived(final BluetoothDevice device, final byte[] dataReceived)
    {
        //Form a copy so we can guard against cuncurrent modification
        if( callbackReceivers.size() > 0 )
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while( callbackReceiversIterator.hasNext() )
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceDataUpdate( device, dataReceived );
                        }
                    });
                }
                catch(Exception ex)
                {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /**
     * Called by rssiUpdateTimer; sends nothing unless monitoring is on and not paused by
     * stopMonitoring(false).
     */
    private void transmitRSSIUpdate()
    {
        //Only broadcast if we're monitoring the RSSI
        if( monitoringRSSI == true && temporarilyIgnoringRSSI == false )
        {
            //Form a copy so we can guard against cuncurrent modification
            if( callbackReceivers.size() > 0 )
            {
                ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
                Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
                while( callbackReceiversIterator.hasNext() )
                {
                    final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                    try {
                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Receivers get the live map itself, which scan callbacks keep
                                // changing after the post.
                                nextReceiver.KCMBluetoothServiceRSSIUpdate( latestDeviceRSSIValues );
                            }
                        });
                    }
                    catch(Exception ex)
                    {
                        callbackReceivers.remove(nextReceiver);
                    }
                }
            }
        }
    }


    /**
     * States come from bluetoothStateReceiver and are forwarded as integers.
     */
    private void transmitBluetoothStateChange(final int newState)
    {
        //Form a copy so we can guard against cuncurrent modification
        if( callbackReceivers.size() > 0 )
        {
            ArrayList<KCMBluetoothServiceCallbackReceiver> callbackReceiverList = new ArrayList<KCMBluetoothServiceCallbackReceiver>(callbackReceivers);
            Iterator<KCMBluetoothServiceCallbackReceiver> callbackReceiversIterator = callbackReceiverList.iterator();
            while( callbackReceiversIterator.hasNext() )
            {
                final KCMBluetoothServiceCallbackReceiver nextReceiver = callbackReceiversIterator.next();

                try {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.KCMBluetoothServiceBluetoothStateChange(newState);
                        }
                    });
                }
                catch(Exception ex)
                {
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }


    /*
    - Assorted frequently used utilities
     */
    private void resetScan()
    {

        //Build a scanner if we don't have one
        if( scanner == null )
        {
            // Stops the scan now, starts it again after 1000 ms with the current filter and
            // settings, and schedules another failure check, which calls resetScan again if
            // monitoring still sees no results.
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }

        //Stop the current scan
        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                //Build a scanner if we don't have one
                if( scanner == null )
                {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }
                scanner.stopScan(scanCallback);
            }
        });
        transmitLogMessage("Stopping scanning from resetScan");
        // The flush runs on the calling thread, which may be a Timer thread, while the stop is
        // posted to the main thread.
        scanner.flushPendingScanResults(scanCallback);

        //Restart the scan
        java.util.Timer restartScannerTimer = new java.util.Timer();
        restartScannerTimer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {

                        //Start scanner
                        android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                //Build a scanner if we don't have one
                                if( scanner == null )
                                {
                                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                                }

                                scanner.startScan(scanFilters, scanSettings, scanCallback);

                                //Set failure check timer
                                Timer failureMonitorTimer = new Timer();
                                // Each reset schedules one more check, so a scan that keeps
                                // delivering nothing is reset again at every check while
                                // monitoring stays on.
                                failureMonitorTimer.schedule(
                                        new TimerTask() {
                                            @Override
                                            public void run() {
                                                if( monitoringRSSI == true )
                                                {
                                                    Date date= new Date();
                                                    Long timeStamp = new Long(date.getTime());

                                                    long timeSinceLastResult = timeStamp - timeOfLastScanResult;
                                                    if( timeSinceLastResult > KCMConfiguration.bluetoothScanFailureToleranceTime ) {
                                                        transmitLogMessage("Failed to start receiving scan results while monitoring RSSI. Forcing scan reset.");
                                                        resetScan();
                                                    }
                                                }
                                            }
                                        },
                                        KCMConfiguration.bluetoothScanFailureCheckDelay
                                );

                            }
                        });
                        transmitLogMessage("Starting scanning from resetScan");
                    }
                },
                1000
        );
    }


    /**
     * Reads the service data stored for targetServiceUUID and returns the device-state byte as an
     * int when the CUID inside equals cuidToConnect, otherwise -1. Layout: byte 0 UUID info, bytes
     * 1 and 2 bus length, cuidSize CUID bytes from index 3, then the state byte and the J2534
     * byte. The UUID info, bus length and J2534 byte are read but do not affect the result.
     */
    private int parseAdvertisingData(ScanRecord scanRecord)
    {
        ParcelUuid targetServiceParcel = new ParcelUuid( targetServiceUUID );
        byte[] serviceData = scanRecord.getServiceData().get(targetServiceParcel);

        //Before committing to the process, ensure that the advertising payload is the length that precisely matches
        //the KeyPass device advertising payload length
        if( serviceData == null || serviceData.length != AdvertisementServiceDataLength )
        {
            return( -1 );
        }

        //Get UUIDs byte
        byte serviceUUIDsInfo = serviceData[0];

        //Get supported bus length byte
        byte[] busLengthData = new byte[]{serviceData[1], serviceData[2]};

        //Get the device CUID
        int dataIndex = 3;
        // The CUID always starts at index 3, and the state byte follows it at 3 plus cuidSize.
        byte[] cuidData = new byte[KCMConfiguration.cuidSize];
        System.arraycopy(serviceData, dataIndex, cuidData, 0, cuidData.length);
        dataIndex += cuidData.length;
        // The CUID becomes lower-case hex and is compared with cuidToConnect ignoring case; a null
        // cuidToConnect never matches, since equalsIgnoreCase returns false for null.
        String deviceCUID = byteArrayToHex(cuidData);

        //Get the device state
        byte deviceState = serviceData[dataIndex];

        //Get the advertised J2534 state
        ++dataIndex;
        byte advertisedJ2534State = serviceData[dataIndex];

        //Return correct value only if we're looking for the correct KeyPass device
        int returnedValue = -1;
        if( deviceCUID.equalsIgnoreCase(cuidToConnect) == true )
        {
            // The byte is signed, so states 0x80 to 0xFF come back negative, and 0xFF comes back
            // as -1.
            returnedValue = (int)deviceState;
        }

        return( returnedValue );
    }


    /**
     * Two lower-case hex digits per byte, with negative bytes printed as their unsigned value.
     * Example: the bytes 0x0b and 0xA5 give "0ba5".
     */
    private static String byteArrayToHex(byte[] a)
    {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }


    /*
    - Callback interface for service events
     */
    public interface KCMBluetoothServiceCallbackReceiver
    {
        /**
         * Receives the adapter state from the broadcast receiver: STATE_OFF whenever the adapter
         * is missing or disabled, otherwise the intent's state.
         */
        void KCMBluetoothServiceBluetoothStateChange(int newState);

        /**
         * Raw notification bytes, one call per characteristic change, tagged with currentDevice.
         */
        void KCMBluetoothServiceDataUpdate(BluetoothDevice device, byte[] data);

        /**
         * Setup and scan-start errors; the device argument is null in every call made by this
         * service.
         */
        void KCMBluetoothServiceError(BluetoothDevice device, Exception exception);

        void KCMBluetoothServiceLogMessage(String message);

        /**
         * Called once per new address in generic discovery, or on every matching advertisement in
         * CUID mode until currentDevice is set.
         */
        void KCMBluetoothServiceNewDeviceDiscovered(BluetoothDevice device, ScanResult scanResult);

        /**
         * Receives latestDeviceRSSIValues itself, including the interval entries stored at key
         * plus RSSIRateOffset.
         */
        void KCMBluetoothServiceRSSIUpdate(HashMap<Integer, Integer> rssiValues);

        /**
         * Error code from ScanCallback, delivered only on the second consecutive scan failure.
         */
        void KCMBluetoothServiceScanError(int errorCode);

        /**
         * connectionState is a BluetoothProfile state, 1 on a new attempt, or 99 on a connection
         * timeout.
         */
        void KCMBluetoothServiceUpdateConnectionState(BluetoothDevice device, int connectionState);

        /**
         * Only ServicesDiscovered and Ready are sent through this method.
         */
        void KCMBluetoothServiceUpdateDeviceState(BluetoothDevice device, KCMBluetoothServiceDeviceState deviceState);
    }

}
