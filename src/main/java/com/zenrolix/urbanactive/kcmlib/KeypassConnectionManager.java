/*
 * Drives a Bluetooth session with a vehicle-side sensor module. It binds KCMBluetoothService,
 * connects to the primary sensor, and exchanges the certificate serial number, intermediate
 * certificate and digital key. It then decrypts an RSA-wrapped shared secret and uses it as the
 * HMAC key that signs commands and zone replies. Every notification enters
 * callbackReceiver.KCMBluetoothServiceDataUpdate, which branches on currentState; each send method
 * sets currentState before writing, so the reply reaches the matching branch. Three Timers bound
 * authentication, command and zone verification, and their tasks run on timer threads against the
 * same fields. Results are posted to registered receivers on the main looper, and accelerometer
 * inactivity pauses RSSI reporting.
 */
package com.zenrolix.urbanactive.kcmlib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;

import java.io.StringBufferInputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements SensorEventListener so accelerometer readings arrive in onSensorChanged. The listener
 * is registered when the Bluetooth link reports STATE_CONNECTED and unregistered on
 * STATE_DISCONNECTED, so movement tracking runs only while a sensor is connected.
 */
public class KeypassConnectionManager implements SensorEventListener {
    /**
     * Created on the first getSharedManager call and reused afterwards. Later calls only replace
     * context (when non-null) and privateKey, so every caller shares one session state, one set of
     * timers and one receiver list.
     */
    private static KeypassConnectionManager singletonInstance;
    /**
     * Receivers notified by the transmit helpers. The helpers loop over a copy so a receiver can
     * be removed mid-loop. registerCallbackListener ignores duplicates and keeps at most one
     * receiver whose class name contains "LiveAccessoryManager".
     */
    private ArrayList<KeypassConnectionManagerCallbackReceiver> callbackReceivers = new ArrayList<KeypassConnectionManagerCallbackReceiver>();
    /**
     * Null until onServiceConnected hands over the bound service, and reset to null on
     * onServiceDisconnected. The connect and reconnect methods poll on a Timer while it is null,
     * but most other paths dereference it directly, so they must run only after binding completes.
     */
    private KCMBluetoothService bluetoothService = null;
    private Context context = null;
    /**
     * Selects how each incoming notification is handled. It is written by the send and start
     * methods just before they transmit, by the DataUpdate branches when a reply arrives, and by
     * the timeout tasks running on Timer threads.
     */
    private KCMManagerState currentState = KCMManagerState.Idle;
    /**
     * Sensor whose cid, vin, certificate and digital key address and fill every outgoing packet.
     * The start methods look up its read and write characteristics again on each exchange.
     */
    private KCMSensor currentSensor = null;
    /**
     * Packetiser for the message being sent. Each send method replaces it and then drains
     * getNextPacket until it returns null, so only one transmission is being built at a time.
     */
    private KCMTransmission currentTransmission = null;
    /**
     * Certificate presented to the vehicle. The serial number and DER bytes actually sent come
     * from the sensor's certificate; this field is kept so reconnectSensor and buildDigitalKey can
     * rebuild from it.
     */
    private Certificate intermediateCertificate = null;
    /**
     * Encoded digital key string. Together with intermediateCertificate it is needed to rebuild
     * vkm in reconnectSensor, and it becomes the key field of the KCMDigitalKey made by
     * buildDigitalKey.
     */
    private String userCertificate = null;
    /**
     * Supplied through getSharedManager and used only to RSA-decrypt the encrypted shared secret
     * in the AwaitingEncryptedSecret branch. A null or mismatched key makes that decryption throw,
     * which disconnects the sensor.
     */
    private PrivateKey privateKey = null;
    /**
     * HMAC key for command, zone and secret-receipt signatures. When the module reports Ready
     * during Setup, a non-null value routes to startReconnection instead of the full
     * startAuthentication exchange. startReservation clears it.
     */
    private byte[] decryptedSharedSecret = null;
    private byte[] encryptedSharedSecret = null;
    private byte[] hmac = null;
    /**
     * Last challenge from the vehicle, stored byte-reversed. It is an HMAC input, is sent back as
     * keypassChallengeIndex, and is copied into every KCMVehicleResponseInfo produced afterwards.
     */
    private byte[] currentChallenge = null;
    /**
     * Raw copy of a zone challenge that arrived while a command challenge was pending. It is
     * replayed through KCMBluetoothServiceDataUpdate once the command is verified or times out. A
     * second zone challenge overwrites the first.
     */
    private byte[] bufferedResponseData = null;
    /**
     * Zone byte and VKM RSSI captured when the vehicle last reported ZoneVerified. Both are echoed
     * in every command challenge request and response, and startReservation resets them to zero.
     */
    private byte currentZone = 0;
    private byte currentZoneRSSI = 0;
    /**
     * The command whose challenge is in progress; it is the command reported on verification or on
     * timeout.
     */
    private KCMCommand currentCommand = null;
    /**
     * Holds at most one command submitted during zone verification. It is replayed after the zone
     * reply or its timeout, and sendCommand clears it once the command goes out.
     */
    private KCMCommand bufferedCommand = null;
    /**
     * When true, sendCommand refuses commands outside ReadyForCommands and
     * AwaitingZoneChallengeVerification. RSSI monitoring is also stopped during command and zone
     * exchanges and restarted after them.
     */
    private boolean safeguardsEnabled = true;
    /**
     * When false, scaleRSSIValue passes raw RSSI values straight through.
     */
    private boolean rssiScalingEnabled = true;
    /**
     * Primary sensor. startReservation builds it from the certificates, connectSensorByScanResult
     * replaces it with the scanned sensor, and reconnectSensor rebuilds it when null. A scan
     * discovery connects only when it is set.
     */
    private KCMSensor vkm = null;
    /**
     * Each timer is a separate java.util.Timer with its own thread. The code cancels and nulls
     * them when the matching reply arrives, and each task nulls its own field when it fires.
     */
    private Timer authenticationTimeoutTimer = null;
    private Timer commandTimeoutTimer = null;
    private Timer zoneVerificationTimeoutTimer = null;
    /**
     * Delays in milliseconds, read when each timer is scheduled, so a change applies to the next
     * exchange and not to a timer already running. The zone verification delay stays at its
     * configured default, since no setter for it appears here.
     */
    private long authenticationTimeoutTimerDelay = KCMConfiguration.defaultAuthenticationTimeout;
    private long commandTimeoutTimerDelay = KCMConfiguration.defaultCommandTimeout;
    private long zoneVerificationTimeoutTimerDelay = KCMConfiguration.defaultZoneVerificationTimeout;
    /**
     * autoreconnectEnabled is the user preference; shouldAttemptReconnect is the per-session flag
     * checked on STATE_DISCONNECTED. The Disconnect command clears only the latter, so a user
     * disconnect does not trigger reconnection while the preference itself stays on.
     */
    private boolean autoreconnectEnabled = KCMConfiguration.defaultAutoReconnectValue;
    private boolean shouldAttemptReconnect = false;
    /**
     * Master and device reference RSSI and propagation constants used by scaleRSSIValue. Both
     * pairs start at the same configured defaults, so the transform returns its input until one
     * pair is changed: (r - ref) * c / c + ref = r.
     */
    private double masterScalingReferenceRSSI = KCMConfiguration.defaultReferenceRSSI;
    private double masterScalingSignalPropogationConstant = KCMConfiguration.defaultSignalPropogationConstant;
    private double deviceScalingReferenceRSSI = KCMConfiguration.defaultReferenceRSSI;
    private double deviceScalingSignalPropogationConstant = KCMConfiguration.defaultSignalPropogationConstant;
    /**
     * Obtained in getSharedManager; used to register this manager as an accelerometer listener
     * while a sensor is connected.
     */
    private SensorManager androidHardwareSensorManager = null;
    private Sensor androidHardwareSensor = null;
    /**
     * True while RSSI monitoring is stopped for inactivity. onSensorChanged sets it and resumes on
     * movement. startMonitoring(false), disconnectSensors, the Disconnect command and
     * startReservation clear it.
     */
    private boolean pauseRSSIMonitoring = false;
    /**
     * Time of the last accelerometer reading above the threshold. It is compared against
     * rssiTransmitInactivityThreshold to decide when to pause RSSI reporting, and is reset by
     * startMonitoring(false).
     */
    private Date lastDeviceMovement = new Date();
    private double lastHardwareXAcceleration = 0.0f;
    private double lastHardwareYAcceleration = 0.0f;
    private double lastHardwareZAcceleration = 0.0f;
    /**
     * Digital key descriptor exposed to the application. startReservation(KCMDigitalKey) stores
     * the given key, but buildDigitalKey then replaces it with one rebuilt from the certificates
     * and vkm.
     */
    private KCMDigitalKey currentDigitalKey = null;
    /**
     * Receives the binding started in registerCallbackListener. Binding is asynchronous, so
     * bluetoothService becomes usable only once onServiceConnected runs.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName classname, IBinder service) {
            // The cast expects the binder handed back by KCMBluetoothService to be its
            // KCMBluetoothServiceBinder.
            bluetoothService = ((KCMBluetoothService.KCMBluetoothServiceBinder)service).getService();
            // Registering callbackReceiver routes scan results, data, RSSI and connection events
            // from the service into this manager; without it the state machine receives nothing.
            bluetoothService.registerCallbackListener(callbackReceiver);
            transmitLogMessage(context.getResources().getString(R.string.kcm_bluetoothservice_connected));
        }

        public void onServiceDisconnected(ComponentName classname) {
            // Once this is cleared, connect methods fall back to polling with a Timer, while
            // methods that dereference bluetoothService directly would throw until the service is
            // bound again.
            bluetoothService = null;
            transmitLogMessage(context.getResources().getString(R.string.kcm_bluetoothservice_disconnected));
        }
    };
    /**
     * Adapter from service events to the manager's state machine. Every field it reads or writes
     * belongs to the enclosing singleton.
     */
    private KCMBluetoothService.KCMBluetoothServiceCallbackReceiver callbackReceiver = new KCMBluetoothService.KCMBluetoothServiceCallbackReceiver() {

        public void KCMBluetoothServiceScanError(int errorCode) {
            transmitError("Bluetooth system software reported scan failure.");
        }

        public void KCMBluetoothServiceNewDeviceDiscovered(BluetoothDevice newDevice, ScanResult rxResults) {
            // a scan found the hardware, stop scanning and connect to it as the VKM
            bluetoothService.stopScanning();
            transmitLogMessage(context.getResources().getString(R.string.kcm_bluetoothservice_hardware_discovered));
            // A discovery leads to a connection only when a primary sensor exists; otherwise
            // scanning is still stopped and nothing connects.
            if (vkm != null) {
                transmitLogMessage(context.getResources().getString(R.string.kcm_bluetoothservice_connecting_vkm));
                connectSensorByScanResult(vkm, rxResults);
            }
        }

        public void KCMBluetoothServiceError(BluetoothDevice originatingDevice, Exception e) {
            transmitError("Bluetooth service error: " + e.toString());
        }

        public void KCMBluetoothServiceRSSIUpdate(HashMap<Integer, Integer> rssiValues) {
            // RSSI samples are forwarded only when authenticated and idle. Samples that arrive
            // during a command or zone exchange are dropped, not queued.
            if (currentState == KCMManagerState.ReadyForCommands) {
                sendRSSIValues(rssiValues);
            }
        }

        // Each branch reparses data with KCMResponseParser, because the meaning of the same bytes
        // depends on the state. Replays of buffered zone data pass a null originatingDevice, which
        // no branch reads.
        public void KCMBluetoothServiceDataUpdate(BluetoothDevice originatingDevice, byte[] data) {
            KCMResponse response = null;

            switch (currentState) {
                // Entered after sendCertificateSerialNumber or sendIntermediateCertificate. The
                // vehicle either asks for the next item or reports the outcome of authentication.
                case AwaitingAuthentication:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    // Requests for the next item are served directly. The send methods update
                    // currentState themselves, so no state change is needed here.
                    if (response.responseType == KCMResponse.KCMResponseType.AuthenticatonQueryResponse) {
                        if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    // The error is reported, but the serial number is still sent
                                    // again, so the exchange continues.
                                    transmitError("Expecting authentication response, received send certificate vehicle response");
                                    sendCertificateSerialNumber();
                                    break;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    break;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    break;
                                // SendSharedSecret, NoActionRequired and UnknownAction leave the
                                // state untouched, so the next notification is handled in this
                                // branch again.
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                case UnknownAction:
                                    break;
                                default:
                                    transmitError("Unknown authentication response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                    } else if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        // Fields missing from the response are read as null. A response lacking
                        // authentication and pairing state therefore fails every test below and
                        // ends in the last branch, which reports the null state and restarts the
                        // query.
                        KCMAuthenticationState authenticationState = (KCMAuthenticationState) response.responseFields.get("keypassAuthenticationState");
                        KCMPairingState pairingState = (KCMPairingState) response.responseFields.get("keypassPairingState");
                        KCMResponseVerification responseVerification = (KCMResponseVerification) response.responseFields.get("keypassResponseVerification");
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            // Location is forwarded only when both coordinates are present; a
                            // response carrying just one of them reports nothing.
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        // An action request takes precedence: the send cases return, skipping the
                        // authentication result checks that follow.
                        if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    sendCertificateSerialNumber();
                                    return;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    return;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    return;
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                case UnknownAction:
                                    break;
                                case Abort:
                                    // Abort reports the vehicle's authentication state and returns
                                    // without changing currentState or the authentication timer.
                                    transmitSensorStateChange(authenticationState);
                                    return;
                                default:
                                    transmitError("Unknown authentication query response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                        // DigitalKeyValid ends authentication: the timeout is cancelled,
                        // Authenticated is reported, and commands become accepted.
                        // startMonitoring(false) also resets the movement clock and unpauses RSSI
                        // reporting.
                        if (authenticationState == KCMAuthenticationState.DigitalKeyValid) {
                            if (authenticationTimeoutTimer != null) {
                                authenticationTimeoutTimer.cancel();
                                authenticationTimeoutTimer = null;
                            }
                            transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                            currentState = KCMManagerState.ReadyForCommands;
                            startMonitoring(false);
                        } else if (authenticationState == KCMAuthenticationState.DigitalKeyInvalid || pairingState == KCMPairingState.NotAuthenticated || pairingState == KCMPairingState.DuplicateReservation) {
                            if (authenticationTimeoutTimer != null) {
                                authenticationTimeoutTimer.cancel();
                                authenticationTimeoutTimer = null;
                            }
                            // Any rejection, whether of the key itself or pairing NotAuthenticated
                            // or DuplicateReservation, is reported as DigitalKeyInvalid.
                            // currentState is not changed, so the session is left waiting.
                            transmitSensorStateChange(KCMAuthenticationState.DigitalKeyInvalid);
                        } else if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                            // NoAction with Paired and NoAction verification is treated like a
                            // valid key, and the manager moves straight to ReadyForCommands.
                            if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                                currentState = KCMManagerState.ReadyForCommands;
                                startMonitoring(false);
                            }
                        } else {
                            // Any other state, for example TooEarly or IntermediateCertInvalid, is
                            // passed on and the query is sent again. startAuthentication
                            // reschedules the authentication timer, so each retry gets the full
                            // timeout again.
                            transmitSensorStateChange(authenticationState);
                            startAuthentication();
                        }
                    }
                    break;
                // Entered by startAuthentication. The expected reply is an authentication query
                // response naming what the vehicle needs next.
                case AwaitingAuthenticationQuery:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.AuthenticatonQueryResponse) {
                        KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                        switch (actionRequested) {
                            case SendCertificateSerialNumber:
                                sendCertificateSerialNumber();
                                break;
                            case SendIntermediateCertificate:
                                sendIntermediateCertificate();
                                break;
                            case SendDigitalKey:
                                sendDigitalKey();
                                break;
                            case SendSharedSecret:
                                break;
                            case NoActionRequired:
                                break;
                            case UnknownAction:
                                break;
                            default:
                                transmitError("Unknown authentication query response received: " + actionRequested.ordinal());
                                break;
                        }
                    } else if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        // A vehicle response here means the query step was skipped. After the
                        // mismatch is reported, it is handled exactly like the VehicleResponse
                        // case of AwaitingAuthentication.
                        transmitError("Expecting authentication query response, received vehicle response");
                        KCMAuthenticationState authenticationState = null;
                        KCMPairingState pairingState = null;
                        KCMResponseVerification responseVerification = null;
                        authenticationState = (KCMAuthenticationState) response.responseFields.get("keypassAuthenticationState");
                        pairingState = (KCMPairingState) response.responseFields.get("keypassPairingState");
                        responseVerification = (KCMResponseVerification) response.responseFields.get("keypassResponseVerification");
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    sendCertificateSerialNumber();
                                    return;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    return;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    return;
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                case UnknownAction:
                                    break;
                                case Abort:
                                    transmitSensorStateChange(authenticationState);
                                    return;
                                default:
                                    transmitError("Unknown authentication query response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                        if (authenticationState == KCMAuthenticationState.DigitalKeyValid) {
                            if (authenticationTimeoutTimer != null) {
                                authenticationTimeoutTimer.cancel();
                                authenticationTimeoutTimer = null;
                            }
                            transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                            currentState = KCMManagerState.ReadyForCommands;
                            startMonitoring(false);
                        } else if (authenticationState == KCMAuthenticationState.DigitalKeyInvalid || pairingState == KCMPairingState.NotAuthenticated || pairingState == KCMPairingState.DuplicateReservation) {
                            if (authenticationTimeoutTimer != null) {
                                authenticationTimeoutTimer.cancel();
                                authenticationTimeoutTimer = null;
                            }
                            transmitSensorStateChange(KCMAuthenticationState.DigitalKeyInvalid);
                        } else if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                            if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                                currentState = KCMManagerState.ReadyForCommands;
                                startMonitoring(false);
                            }
                        } else {
                            transmitSensorStateChange(authenticationState);
                            startAuthentication();
                        }
                    }
                    break;
                // Entered by sendChallengeResponse. The reply carries CommandVerified or
                // CommandNotVerified for currentCommand.
                case AwaitingCommandVerification:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        byte challengeType = (Byte)response.responseFields.get("keypassChallengeType");
                        if (challengeType == KCMChallengeType.Zone.ordinal()) {
                            // we got a zone challenge while waiting for a command challenge, ignore it
                            transmitLogMessage("Received zone challenge while awaiting command challenge response. Ignoring.");
                            return;
                        }

                        // Defaults used when the response lacks the matching fields, so a reply
                        // without a verification field yields status Unknown.
                        KCMVehicleResponseInfo.KCMCommandStatus commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Unknown;
                        KCMAuthenticationState authenticationState = KCMAuthenticationState.Unknown;
                        // Only a reply with a verification field returns to ReadyForCommands and
                        // restarts monitoring. Without it the state stays
                        // AwaitingCommandVerification, though the command timer below is still
                        // cancelled and Unknown is reported.
                        if (response.responseFields.containsKey("keypassResponseVerification")) {
                            // extract the data from the response
                            if (response.responseFields.get("keypassResponseVerification") == KCMResponseVerification.CommandVerified) {
                                commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Success;
                            } else if (response.responseFields.get("keypassResponseVerification") == KCMResponseVerification.CommandNotVerified) {
                                commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Failure;
                            }
                            currentState = KCMManagerState.ReadyForCommands;
                            if (safeguardsEnabled == true) {
                                // startMonitoring(true) resumes without resetting the movement
                                // clock or the pause flag set by onSensorChanged.
                                startMonitoring(true);
                            }
                            if (bufferedResponseData != null) {
                                // there was a zone authentication request while we were waiting for the
                                // command to complete, it has been bufferred and needs to be processed at
                                // this point now that the monitoring is restarted and state is updated
                                transmitLogMessage("Re-issuing buffered zone challenge data after command completion");
                                // The replay runs synchronously while currentState is
                                // ReadyForCommands, so the buffered zone challenge is answered now
                                // and the state moves to AwaitingZoneChallengeVerification. Its
                                // zone-entry notification is posted before this command's
                                // response.
                                KCMBluetoothServiceDataUpdate(null, bufferedResponseData);
                                bufferedResponseData = null;
                            }
                        }
                        if (response.responseFields.containsKey("keypassAuthenticationState")) {
                            authenticationState = (KCMAuthenticationState)response.responseFields.get("keypassAuthenticationState");
                        }
                        if (commandTimeoutTimer != null) {
                            commandTimeoutTimer.cancel();
                            commandTimeoutTimer = null;
                        }
                        // Built from currentCommand and currentChallenge before any later exchange
                        // can replace them.
                        KCMVehicleResponseInfo responseInfo = new KCMVehicleResponseInfo(currentCommand, commandStatus, authenticationState, currentChallenge, response.responseData);
                        transmitCommandResponse(currentCommand, commandStatus);
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        transmitVehicleResponse(responseInfo);
                    }
                    break;
                // Unsolicited traffic while idle. A zone challenge is answered automatically,
                // without involving the application.
                case ReadyForCommands:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        // reply to the challenge from the server automatically
                        byte zoneValue = 0x00;
                        // The type byte is compared with enum ordinals, so Zone matches 1 because
                        // KCMChallengeType declares None, Zone and Command in that order.
                        // Reordering that enum changes what is matched.
                        byte challengeType = (Byte)response.responseFields.get("keypassChallengeType");
                        if (challengeType == KCMChallengeType.Zone.ordinal()) {
                            byte zoneIndication = (Byte)response.responseFields.get("keypassZoneIndication");
                            zoneValue = zoneIndication;
                            // stop monitoring if the safeguards are enabled
                            currentState = KCMManagerState.AwaitingZoneChallengeVerification;
                            if (safeguardsEnabled == true) {
                                bluetoothService.stopMonitoring(false);
                            }
                            startZoneVerificationTimeout();

                            // Challenges are stored reversed: received bytes 01 02 03 are kept as
                            // 03 02 01, and that reversed form is what the HMAC and
                            // keypassChallengeIndex use.
                            currentChallenge = KeypassConnectionManager.reverseByteArray((byte[])response.responseFields.get("keypassChallenge"));
                            // The zone is first reported unverified; a verified entry follows only
                            // if the vehicle answers ZoneVerified.
                            transmitZoneEntry(getZoneForValue(zoneValue), false);
                            sendZoneChallengeResponse(zoneValue);
                        }
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                    }
                    break;
                // Entered when a zone challenge is answered. Replies are checked in order: a new
                // challenge, then a verification result, then an authentication state.
                case AwaitingZoneChallengeVerification:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        KCMVehicleResponseInfo.KCMCommandStatus commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Unknown;
                        KCMAuthenticationState authenticationState = KCMAuthenticationState.Unknown;
                        if (response.responseFields.containsKey("keypassChallenge")) {
                            // this is a challenge, and it may be a command challenge as we were
                            // previously waiting for a zone challenge, so we need to check the
                            // type and act accordingly
                            byte challengeType = (Byte)response.responseFields.get("keypassChallengeType");
                            transmitLogMessage("Received challenge while awaiting zone challenge response verification");
                            // Only a zone challenge is answered here. Any other challenge type is
                            // logged, then falls through to the vehicle-response report and the
                            // buffered-command replay.
                            if (challengeType == KCMChallengeType.Zone.ordinal()) {
                                byte zoneValue = 0x00;
                                byte zoneIndication = (Byte)response.responseFields.get("keypassZoneIndication");
                                zoneValue = zoneIndication;
                                transmitLogMessage("Received new zone challenge while awaiting previous zone challenge response verification");
                                // stop monitoring if the safeguards are enabled
                                currentState = KCMManagerState.AwaitingZoneChallengeVerification;
                                if (safeguardsEnabled == true) {
                                    bluetoothService.stopMonitoring(false);
                                }
                                // The pending timeout is cancelled before
                                // startZoneVerificationTimeout replaces the field; otherwise the
                                // old timer would still fire and reset the state during the new
                                // exchange.
                                if (zoneVerificationTimeoutTimer != null) {
                                    zoneVerificationTimeoutTimer.cancel();
                                }
                                startZoneVerificationTimeout();

                                currentChallenge = KeypassConnectionManager.reverseByteArray((byte[])response.responseFields.get("keypassChallenge"));
                                transmitZoneEntry(getZoneForValue(zoneValue), false);
                                sendZoneChallengeResponse(zoneValue);
                            }
                        } else if (response.responseFields.containsKey("keypassResponseVerification")) {
                            // extract the data from the response
                            if (response.responseFields.get("keypassResponseVerification") == KCMResponseVerification.ZoneVerified) {
                                // The verified zone, and the VKM RSSI read at this moment, become
                                // the values echoed in later command challenge requests and
                                // responses.
                                byte zoneByte = (Byte)response.responseFields.get("keypassZoneIndication");
                                commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Success;
                                currentZone = zoneByte;
                                currentZoneRSSI = bluetoothService.getCurrentVKMRSSI();
                                transmitZoneEntry(getZoneForValue(currentZone), true);
                            } else if (response.responseFields.get("keypassResponseVerification") == KCMResponseVerification.ZoneNotVerified) {
                                // A rejected zone leaves currentZone and currentZoneRSSI at their
                                // previous values.
                                commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Failure;
                            }
                            // Both outcomes end the zone exchange, restart monitoring and cancel
                            // its timeout, so a buffered command can be sent below.
                            currentState = KCMManagerState.ReadyForCommands;
                            if (safeguardsEnabled == true) {
                                startMonitoring(true);
                            }
                            if (zoneVerificationTimeoutTimer != null) {
                                zoneVerificationTimeoutTimer.cancel();
                                zoneVerificationTimeoutTimer = null;
                            }
                        } else if (response.responseFields.containsKey("keypassAuthenticationState")) {
                            // Only a rejection is acted on here. Any other authentication state
                            // falls through to the report below with currentState unchanged.
                            authenticationState = (KCMAuthenticationState)response.responseFields.get("keypassAuthenticationState");
                            KCMPairingState pairingState = (KCMPairingState) response.responseFields.get("keypassPairingState");
                            // A key rejection here returns before the buffered command is
                            // replayed, so that command stays in bufferedCommand.
                            if (authenticationState == KCMAuthenticationState.DigitalKeyInvalid || pairingState == KCMPairingState.NotAuthenticated || pairingState == KCMPairingState.DuplicateReservation) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.DigitalKeyInvalid);
                                return;
                            }
                        }

                        // A zone exchange is not tied to a command, so the response info carries a
                        // null command.
                        KCMVehicleResponseInfo responseInfo = new KCMVehicleResponseInfo(null, commandStatus, authenticationState, currentChallenge, response.responseData);
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        transmitVehicleResponse(responseInfo);
                        // The replay runs after the state has gone back to ReadyForCommands, so
                        // sendCommand sends it instead of buffering it again. sendCommand clears
                        // bufferedCommand once sent. If a new zone challenge arrived instead, the
                        // state is still AwaitingZoneChallengeVerification and the command is
                        // simply re-buffered.
                        if (bufferedCommand != null) {
                            // there was a command waiting for the zone response to complete, it has been bufferred and needs to be processed at this point
                            transmitLogMessage("Processing delayed command after zone challenge completion");
                            sendCommand(bufferedCommand);
                        }
                    }
                    break;
                // Entered by sendChallengeRequest. The vehicle answers with the command challenge,
                // or may interleave a zone challenge.
                case AwaitingChallenge:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        if (response.responseFields.containsKey("keypassChallenge")) {
                            // the vehicle sent us a challenge, if it's a zone challenge we buffer it
                            // until the command we are waiting on has completed
                            Byte challengeType = (Byte) response.responseFields.get("keypassChallengeType");
                            if (challengeType == KCMChallengeType.Zone.ordinal()) {
                                transmitLogMessage("Buffering zone challenge data while processing command");
                                // The bytes are copied so bufferedResponseData does not share the
                                // caller's array. A later zone challenge overwrites it, so only
                                // the newest is replayed.
                                bufferedResponseData = new byte[data.length];
                                System.arraycopy(data, 0, bufferedResponseData, 0, data.length);
                            } else {
                                // A command challenge is reversed and signed at once;
                                // sendChallengeResponse then moves to AwaitingCommandVerification.
                                currentChallenge = KeypassConnectionManager.reverseByteArray((byte[]) response.responseFields.get("keypassChallenge"));
                                sendChallengeResponse(currentCommand);
                            }
                        }
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                    }
                    break;
                // Entered once the digital key has been written. The reply carries the shared
                // secret encrypted to the public key that matches privateKey.
                case AwaitingEncryptedSecret:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.EncryptedSecretResponse) {
                        try {
                            byte[] encryptedSecretBytes = (byte[])response.responseFields.get("keypassEncryptedSecret");
                            // RSA with OAEP, SHA-256 and MGF1 padding. Any failure, including a
                            // missing field or a wrong key, disconnects and reports the exception
                            // text.
                            Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding");
                            cipher.init(Cipher.DECRYPT_MODE, privateKey);
                            byte[] decryptedSecret = cipher.doFinal(encryptedSecretBytes);
                            encryptedSharedSecret = encryptedSecretBytes;
                            decryptedSharedSecret = decryptedSecret;
                            // The state moves on without transmitting; the vehicle next sends a
                            // challenge, which the following branch answers.
                            currentState = KCMManagerState.AwaitingEncryptedSecretChallenge;
                        } catch (Exception e) {
                            disconnectSensors();
                            transmitError(e.toString());
                        }
                    } else if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        // The mismatch is reported, but action requests are still served. Abort
                        // reports the state and, unlike the other branches, continues on to the
                        // location check.
                        transmitError("Expecting encrypted secret response, received vehicle response");
                        if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    sendCertificateSerialNumber();
                                    return;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    return;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    return;
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                case UnknownAction:
                                    break;
                                case Abort:
                                    KCMAuthenticationState authenticationState = KCMAuthenticationState.Unknown;
                                    authenticationState = (KCMAuthenticationState)response.responseFields.get("keypassAuthenticationState");
                                    transmitSensorStateChange(authenticationState);
                                    break;
                                default:
                                    transmitError("Unknown authentication query response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                    }
                    break;
                // The challenge is answered with an HMAC over VerifySecretReceived, keyed by the
                // newly decrypted secret.
                case AwaitingEncryptedSecretChallenge:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        if (response.responseFields.containsKey("keypassChallenge")) {
                            currentChallenge = KeypassConnectionManager.reverseByteArray((byte[])response.responseFields.get("keypassChallenge"));
                            sendEncryptedKeyReceipt();
                        }
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                    }
                    break;
                // Entered by sendEncryptedKeyReceipt. DigitalKeyValid completes authentication;
                // any other state is reported without retrying.
                case AwaitingEncryptedSecretVerification:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        KCMVehicleResponseInfo.KCMCommandStatus commandStatus = KCMVehicleResponseInfo.KCMCommandStatus.Unknown;
                        KCMAuthenticationState authenticationState = KCMAuthenticationState.Unknown;
                        if (response.responseFields.containsKey("keypassAuthenticationState")) {
                            authenticationState = (KCMAuthenticationState)(response.responseFields.get("keypassAuthenticationState"));
                            if (authenticationState == KCMAuthenticationState.DigitalKeyValid) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                                currentState = KCMManagerState.ReadyForCommands;
                                startMonitoring(false);
                            } else {
                                transmitSensorStateChange(authenticationState);
                            }
                        }
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                    }
                    break;
                // Entered by checkVehicleStatus. Any vehicle response ends the check and is
                // reported as Authenticated with Unknown status; monitoring is not restarted here.
                case AwaitingVehicleStatusCheck:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        currentState = KCMManagerState.ReadyForCommands;
                        KCMVehicleResponseInfo responseInfo = new KCMVehicleResponseInfo(null, KCMVehicleResponseInfo.KCMCommandStatus.Unknown, KCMAuthenticationState.Authenticated, currentChallenge, response.responseData);
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        transmitVehicleResponse(responseInfo);
                    }
                    break;
                // Entered by startReconnection when a saved shared secret exists. An
                // authentication state in the reply takes priority, and action requests are served
                // only when it is absent.
                case AwaitingVehicleStatusQuery:
                    response = KCMResponseParser.getSharedInstance().parseResponseData(data);
                    if (response.responseType == KCMResponse.KCMResponseType.VehicleResponse) {
                        if (response.responseFields.containsKey("keypassLatitude") && response.responseFields.containsKey("keypassLongitude")) {
                            int latitude = (Integer) response.responseFields.get("keypassLatitude");
                            int longitude = (Integer) response.responseFields.get("keypassLongitude");
                            transmitLocationResponse(latitude, longitude);
                        }
                        if (response.responseFields.containsKey("keypassAuthenticationState")) {
                            KCMAuthenticationState authenticationState = (KCMAuthenticationState)(response.responseFields.get("keypassAuthenticationState"));
                            KCMPairingState pairingState = (KCMPairingState) response.responseFields.get("keypassPairingState");
                            KCMResponseVerification responseVerification = (KCMResponseVerification) response.responseFields.get("keypassResponseVerification");
                            if (authenticationState == KCMAuthenticationState.DigitalKeyValid) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                                currentState = KCMManagerState.ReadyForCommands;
                                startMonitoring(false);
                            } else if (authenticationState == KCMAuthenticationState.DigitalKeyInvalid || pairingState == KCMPairingState.NotAuthenticated || pairingState == KCMPairingState.DuplicateReservation) {
                                if (authenticationTimeoutTimer != null) {
                                    authenticationTimeoutTimer.cancel();
                                    authenticationTimeoutTimer = null;
                                }
                                transmitSensorStateChange(KCMAuthenticationState.DigitalKeyInvalid);
                            } else if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                                if (authenticationState == KCMAuthenticationState.NoAction && pairingState == KCMPairingState.Paired && responseVerification == KCMResponseVerification.NoAction) {
                                    if (authenticationTimeoutTimer != null) {
                                        authenticationTimeoutTimer.cancel();
                                        authenticationTimeoutTimer = null;
                                    }
                                    transmitSensorStateChange(KCMAuthenticationState.Authenticated);
                                    currentState = KCMManagerState.ReadyForCommands;
                                    startMonitoring(false);
                                }
                            } else {
                                transmitSensorStateChange(authenticationState);
                                startAuthentication();
                            }
                        } else if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    sendCertificateSerialNumber();
                                    return;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    return;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    return;
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                case UnknownAction:
                                    break;
                                case Abort:
                                    // Abort here returns without reporting anything to receivers.
                                    return;
                                default:
                                    transmitError("Unknown authentication query response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                    } else if (response.responseType == KCMResponse.KCMResponseType.AuthenticatonQueryResponse) {
                        if (response.responseFields.containsKey("keypassAuthenticationActionRequest")) {
                            KCMAuthenticationActionRequest actionRequested = (KCMAuthenticationActionRequest) response.responseFields.get("keypassAuthenticationActionRequest");
                            switch (actionRequested) {
                                case SendCertificateSerialNumber:
                                    transmitError("Expecting authentication response, received send certificate vehicle response");
                                    sendCertificateSerialNumber();
                                    return;
                                case SendIntermediateCertificate:
                                    sendIntermediateCertificate();
                                    return;
                                case SendDigitalKey:
                                    sendDigitalKey();
                                    return;
                                case SendSharedSecret:
                                    break;
                                case NoActionRequired:
                                    break;
                                default:
                                    transmitError("Unknown authentication response received: " + actionRequested.ordinal());
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        public void KCMBluetoothServiceUpdateConnectionState(BluetoothDevice originatingDevice, int newState) {
            // Connection state values from BluetoothProfile; other values are ignored.
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // register the device sensors when the device gets connected
                    androidHardwareSensorManager.registerListener(KeypassConnectionManager.this, androidHardwareSensor, KCMConfiguration.androidHardwareSensorReportRate);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // unregister the device sensors when the device gets disconnected
                    androidHardwareSensorManager.unregisterListener(KeypassConnectionManager.this);
                    if (authenticationTimeoutTimer != null) {
                        authenticationTimeoutTimer.cancel();
                        authenticationTimeoutTimer = null;
                    }
                    // Receivers learn of the disconnect before reconnecting starts. Command and
                    // zone timers are not touched here.
                    transmitSensorStateChange(KCMAuthenticationState.Disconnected);
                    bluetoothService.stopMonitoring(true);
                    if (shouldAttemptReconnect == true) {
                        // Reached when auto-reconnect is armed and no user Disconnect intervened.
                        // reconnectSensor rebuilds vkm from the stored certificates if needed.
                        reconnectSensor();
                        transmitLogMessage(context.getResources().getString(R.string.kcm_reconnect));
                    }
                    break;
                case 99:
                    // connection timeout reported by the bluetooth service
                    if (authenticationTimeoutTimer != null) {
                        authenticationTimeoutTimer.cancel();
                        authenticationTimeoutTimer = null;
                    }
                    transmitSensorStateChange(KCMAuthenticationState.ConnectionTimeout);
                    break;
            }
        }

        // Two-step setup. ServicesDiscovered during InitialConnection enables notifications via
        // setupConnection, and Ready during Setup starts the exchange; other state combinations
        // are ignored.
        public void KCMBluetoothServiceUpdateDeviceState(BluetoothDevice originatingDevice, KCMBluetoothService.KCMBluetoothServiceDeviceState newState) {
            switch (newState) {
                case ServicesDiscovered:
                    switch (currentState) {
                        case InitialConnection:
                            currentState = KCMManagerState.Setup;
                            transmitSensorFound();
                            setupConnection();
                            break;
                    }
                    break;
                case Ready:
                    switch (currentState) {
                        case Setup:
                            // After setSharedSecret with a stored secret, Ready leads to
                            // startReconnection, which sends query byte 02 and waits in
                            // AwaitingVehicleStatusQuery. With no secret, startAuthentication
                            // sends 01 and starts the full exchange.
                            if (decryptedSharedSecret == null) {
                                startAuthentication();
                            } else {
                                startReconnection();
                            }
                            break;
                    }
                    break;
            }
        }

        public void KCMBluetoothServiceBluetoothStateChange(int newState) {
            transmitLogMessage(context.getResources().getString(R.string.kcm_bluetooth_adapter_state_change) + newState);
        }

        public void KCMBluetoothServiceLogMessage(String logMessage) {
            transmitLogMessage(logMessage);
        }
    };

    // lifecycle management
    private KeypassConnectionManager(Context ctx) {
        // Private so that instances come only from getSharedManager.
        context = ctx;
    }

    /**
     * The first call must pass a non-null context, since it is used for getSystemService before
     * the null check. Later calls keep the old context when given null. The key is overwritten on
     * every call, including with null.
     */
    public static KeypassConnectionManager getSharedManager(Context context, PrivateKey pkey) {
        if (singletonInstance == null) {
            singletonInstance = new KeypassConnectionManager(context);
            singletonInstance.androidHardwareSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            // The default accelerometer is kept for registration when a sensor connects.
            singletonInstance.androidHardwareSensor = singletonInstance.androidHardwareSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (context != null) {
            singletonInstance.context = context;
        }
        singletonInstance.privateKey = pkey;
        return singletonInstance;
    }

    ///
    ///  \brief Returns the version of the KeypassConnectionManager.
    ///
    ///  \return Version of the KeyPassConnectionManager.
    ///  \sa getKeypassCompatibilityVersion
    ///
    public String getVersion() {
        return context.getResources().getString(R.string.versionName);
    }

    ///
    ///  \brief Returns the version of KeyPass that the KeyPassConnectionManager is compatible with.
    ///
    ///  \return KeyPass compatibility version.
    ///  \sa getVersion
    ///
    public String getKeypassCompatibilityVersion() {
        return context.getResources().getString(R.string.keyPassVersionName);
    }

    ///
    ///  \brief Register a callback listener for KeypassConnectionManagerCallbackReceiver.
    ///
    ///  \param listener  A new listener to be registered.
    ///  \sa unregisterCallbackListener
    ///
    public void registerCallbackListener(KeypassConnectionManagerCallbackReceiver listener) {
        // The first registration binds the service. Binding completes later, so bluetoothService
        // stays null until onServiceConnected. This log message reaches only receivers registered
        // earlier, since the new listener is added afterwards.
        if (bluetoothService == null) {
            context.bindService(new Intent(context, KCMBluetoothService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            transmitLogMessage(context.getResources().getString(R.string.kcm_bind_bluetoothservice));
        }
        if (!callbackReceivers.contains(listener)) {
            // Matched by substring of the runtime class name. A copy is iterated so removal from
            // the live list does not disturb the loop.
            if (listener.getClass().getName().contains("LiveAccessoryManager")) {
                // a LiveAccessoryManager is registering, so drop any previously registered one
                ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(callbackReceivers);
                for (KeypassConnectionManagerCallbackReceiver nextReceiver: listenerCopy) {
                    if (nextReceiver.getClass().getName().contains("LiveAccessoryManager")) {
                        transmitLogMessage(context.getResources().getString(R.string.kcm_removed_old_liveaccessorymanager));
                        callbackReceivers.remove(nextReceiver);
                    }
                }
            }
            callbackReceivers.add(listener);
            transmitLogMessage(context.getResources().getString(R.string.kcm_adding_callbackreceiver));
        }
    }

    ///
    ///  \brief Unregister a callback listener.
    ///
    ///  \param listener  The listener to be removed.
    ///  \sa registerCallbackListener
    ///
    public void unregisterCallbackListener(KeypassConnectionManagerCallbackReceiver listener) {
        // Removal uses equals, matching the contains check in registerCallbackListener.
        if (callbackReceivers.contains(listener)) {
            callbackReceivers.remove(listener);
            transmitLogMessage(context.getResources().getString(R.string.kcm_removing_callbackreceiver));
        }
    }

    ///
    ///  \brief Sets the safeguards state.
    ///
    ///  \note Default is true
    ///
    ///  \param enabled  true to enable safeguards, false otherwise.
    ///
    public void toggleSafeguards(boolean enabled) {
        // The local flag gates sendCommand and the monitoring restarts. The service copy is
        // updated only when bound, and the value is not pushed again when the service connects
        // later.
        safeguardsEnabled = enabled;
        // pass the setting on to the bluetooth service
        if (bluetoothService != null) {
            bluetoothService.setSafeguards(enabled);
        }
    }

    ///
    ///  \brief Set RSSI scaling to on or off (e.g. apply or do not apply the RSSI transform).
    ///
    ///  \note Default is true
    ///
    ///  \param enabled  true to enable RSSI scaling, false otherwise.
    ///  \sa setRSSIDeviceScalingParameters
    ///  \sa setRSSIMasterScalingParameters
    ///
    public void toggleRSSIScaling(boolean enabled) {
        // Read for every sample in scaleRSSIValue, so the change applies to the next RSSI update.
        rssiScalingEnabled = enabled;
    }

    ///
    ///  \brief Set the RSSI master scaling parameters.
    ///
    ///  \param inReferenceRSSI  Master reference RSSI.
    ///  \param inSignalPropogationConstant  Master signal propogation constant.
    ///  \sa setRSSIDeviceScalingParameters
    ///
    public void setRSSIMasterScalingParameters(double inReferenceRSSI, double inSignalPropogationConstant) {
        // Master values form the target scale in scaleRSSIValue: the difference is multiplied by
        // the master constant and the master reference is added back.
        masterScalingReferenceRSSI = inReferenceRSSI;
        masterScalingSignalPropogationConstant = inSignalPropogationConstant;
    }

    ///
    ///  \brief Set the RSSI device scaling parameters.
    ///
    ///  \param inReferenceRSSI  Device reference RSSI.
    ///  \param inSignalPropogationConstant  Device signal propogation constant.
    ///  \sa setRSSIMasterScalingParameters
    ///
    public void setRSSIDeviceScalingParameters(double inReferenceRSSI, double inSignalPropogationConstant) {
        // Device values describe this phone: scaleRSSIValue subtracts the device reference and
        // divides by the device constant.
        deviceScalingReferenceRSSI = inReferenceRSSI;
        deviceScalingSignalPropogationConstant = inSignalPropogationConstant;
    }

    ///
    ///  \brief Set the connection timeout delay in milliseconds.
    ///
    ///  \param newDelay + Desired timeout delay.
    ///  \returns True if the timeout was set successfully, false otherwise.
    ///
    public boolean setConnectionTimeout(long newDelay) {
        // Forwarded only when bound. false means nothing was stored, and the caller must set it
        // again later.
        if (bluetoothService != null) {
            bluetoothService.setConnectionTimeout(newDelay);
            return true;
        } else {
            return false;
        }
    }

    ///
    ///  \brief Set the authentication timeout delay in milliseconds. Defaults to KCMConfiguration.defaultAuthenticationTimeout.
    ///
    ///  \param newDelay + Desired timeout delay.
    ///
    public void setAuthenticationTimeout(long newDelay) {
        // Applied when startAuthentication next schedules the timer; a running timer keeps its old
        // delay.
        authenticationTimeoutTimerDelay = newDelay;
    }

    ///
    ///  \brief Set the command timeout delay in milliseconds. Defaults to KCMConfiguration.defaultCommandTimeout.
    ///
    ///  \param newDelay + Desired timeout delay.
    ///
    public void setCommandTimeout(long newDelay) {
        // Read by sendCommand when it schedules the command timer.
        commandTimeoutTimerDelay = newDelay;
    }

    ///
    ///  \brief Enable or disable autoreconnect (defaults to KCMConfiguration.defaultAutoReconnectValue).
    ///
    ///  \param enabled  Whether or not to enable autoreconnect.
    ///
    public void setAutoreconnect(boolean enabled) {
        // Sets both flags, so a disconnect in the current session follows the new preference
        // immediately. startReservation and the Connect, Disconnect and Reconnect commands change
        // the session flag later.
        autoreconnectEnabled = enabled;
        shouldAttemptReconnect = enabled;
    }

    ///
    ///  \brief Enable or disable the background connection fallback.
    ///
    ///  \param enabled  Sets whether the fallback should be used.
    ///
    public void setBackgroundConnectionFallback(boolean enabled) {
        // Ignored when the service is not bound.
        if (bluetoothService != null) {
            bluetoothService.setBackgroundConnectionFallback(enabled);
        }
    }

    ///
    ///  \brief Gets the digital key used for authentication.
    ///
    ///  \return KCMDigitalKey currently being used for authentication.
    ///
    public KCMDigitalKey getDigitalKey() {
        return currentDigitalKey;
    }

    ///
    ///  \brief Set the digital key to be used for authentication.
    ///
    ///  \param digitalKey   Digital Key to be used for authentication.
    ///
    public void setDigitalKey(KCMDigitalKey digitalKey) {
        currentDigitalKey = digitalKey;
    }

    ///
    ///  \brief Gets the shared secret associated with a paired device.
    ///
    ///  \note The shared secret can be saved by the application for future use. (Existence of a shared secret implies the digital key has been reserved successfully).
    ///
    ///  \return Byte array containing the shared secret.
    ///
    public byte[] getSharedSecret() {
        // Returns the field itself, so a caller that modifies the array changes the key used for
        // later HMACs.
        return decryptedSharedSecret;
    }

    ///
    ///  \brief Sets the shared secret to be used for authentication.
    ///
    ///  \note Byte array containing the shared secret (existence implies the digital key has been reserved successfully).
    ///
    ///  \param decryptedSecret  Shared secret to be used for authentication.
    ///
    public void setSharedSecret(byte[] decryptedSecret) {
        // Setting this before a connection reaches Ready makes the manager use the shorter
        // reconnection query instead of the full exchange.
        decryptedSharedSecret = decryptedSecret;
    }

    ///
    ///  \brief Gets the intermediate certificate that was used for authentication and reservation.
    ///
    ///  \return - The Certificate object representing the intermediate certificate (used for authentication and reservation) or null if none exists.
    ///
    public Certificate getIntermediateCertificate() {
        return intermediateCertificate;
    }

    ///
    ///  \brief Sets the intermediate certificate to be used.
    ///
    ///  \param cert   The Certificate object representing the intermediate certificate to be used.
    ///
    public void setIntermediateCertificate(Certificate cert) {
        intermediateCertificate = cert;
    }

    ///
    ///  \brief Gets the user certificate that was used for authentication and reservation.
    ///
    ///  \return String containing a reference to the user certificate (used for authentication and reservation) or null if none exists.
    ///
    public String getUserCertificate() {
        return userCertificate;
    }

    ///
    ///  \brief Sets the user certificate to be used.
    ///
    ///  \param cert   String containing a reference to the user certificate to be used.
    ///
    public void setUserCertificate(String cert) {
        userCertificate = cert;
    }

    ///
    ///  \brief Returns an object representing the currently connected sensor.
    ///
    ///  \return KCMSensor object representing the sensor, or null if no sensor currently exists.
    ///
    public KCMSensor getCurrentSensor() {
        return currentSensor;
    }

    ///
    ///  \brief Returns an object representing the primary sensor (the VKM).
    ///
    ///  \return KCMSensor object representing the sensor, or null if no sensor currently exists.
    ///
    public KCMSensor getPrimarySensor() {
        return vkm;
    }

    ///
    ///  \brief Start the reservation sequence.
    ///
    ///  Resets the connection state, connects to the sensor described by the certificates and builds the digital key.
    ///
    ///  \param cert Intermediate Certificate obtained from the server.
    ///  \param key  Encoded digital key obtained from the server.
    ///
    public void startReservation(Certificate cert, String key) {
        // Resets the session state so replies and timers from a previous session cannot act on the
        // new one.
        intermediateCertificate = cert;
        userCertificate = key;

        currentState = KCMManagerState.Idle;
        currentSensor = null;
        currentTransmission = null;
        currentCommand = null;
        bufferedCommand = null;
        decryptedSharedSecret = null;
        encryptedSharedSecret = null;
        hmac = null;
        currentChallenge = null;
        currentZone = 0x00;
        currentZoneRSSI = 0x00;
        pauseRSSIMonitoring = false;
        // The per-session flag is reset from the preference each time a reservation starts.
        if (autoreconnectEnabled == true) {
            shouldAttemptReconnect = true;
            transmitLogMessage("Enabling auto-reconnect from reservation start");
        } else {
            shouldAttemptReconnect = false;
            transmitLogMessage("Disabling auto-reconnect from reservation start");
        }
        // Timers are cancelled so one scheduled in a previous session does not fire into this one.
        if (authenticationTimeoutTimer != null) {
            authenticationTimeoutTimer.cancel();
            authenticationTimeoutTimer = null;
        }
        if (commandTimeoutTimer != null) {
            commandTimeoutTimer.cancel();
            commandTimeoutTimer = null;
        }
        if (zoneVerificationTimeoutTimer != null) {
            zoneVerificationTimeoutTimer.cancel();
            zoneVerificationTimeoutTimer = null;
        }

        // connectSensor leaves currentState at Idle, and the ServicesDiscovered handler advances
        // only from InitialConnection, which connectSensorByBluetoothDevice and
        // connectSensorByScanResult set. buildDigitalKey runs after vkm is assigned because it
        // reads vkm.vin and vkm.cid.
        vkm = new KCMSensor(intermediateCertificate, userCertificate);
        connectSensor(vkm);
        buildDigitalKey();
    }

    ///
    ///  \brief Start the reservation sequence from a digital key.
    ///
    ///  \param digitalKey   KCMDigitalKey object to be used for the reservation.
    ///
    public void startReservation(KCMDigitalKey digitalKey) {
        currentDigitalKey = digitalKey;
        // A certificate string that fails to parse yields null, reported as an error, and the
        // reservation still proceeds with that null certificate.
        Certificate intermediateCert = getCertificateFromCertString(digitalKey.certificate);
        startReservation(intermediateCert, digitalKey.key);
    }

    ///
    ///  \brief Connect to a sensor by a bluetooth device.
    ///
    ///  \param sensor  The KCMSensor representing the hardware device to connect to.
    ///  \param device The bluetooth device representing the sensor we want to connect to.
    ///
    public void connectSensorByBluetoothDevice(KCMSensor sensor, BluetoothDevice device) {
        // State and sensor are set before the service check, so each retry sets them again.
        currentState = KCMManagerState.InitialConnection;
        currentSensor = sensor;
        if (bluetoothService != null) {
            bluetoothService.connectToDevice(device);
        } else {
            // Each retry is scheduled on its own Timer after bluetoothServiceConnectionWaitDelay
            // and calls this method again with the same arguments, until the service is bound.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    connectSensorByBluetoothDevice(sensor, device);
                }
            }, KCMConfiguration.bluetoothServiceConnectionWaitDelay);
        }
    }

    /**
     * Called from the scan callback; besides connecting, it makes the scanned sensor the primary
     * one.
     */
    public void connectSensorByScanResult(KCMSensor sensor, ScanResult rxResults) {
        currentState = KCMManagerState.InitialConnection;
        currentSensor = sensor;
        // remember the sensor as the primary one
        vkm = currentSensor;
        if (bluetoothService != null) {
            bluetoothService.connectToDevice(rxResults);
        } else {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    connectSensorByScanResult(sensor, rxResults);
                }
            }, KCMConfiguration.bluetoothServiceConnectionWaitDelay);
        }
    }

    ///
    ///  \brief Reconnect the current sensor.
    ///
    public void reconnectSensor() {
        if (bluetoothService != null) {
            // vkm is rebuilt from the stored certificates only when missing. Both
            // missing-certificate cases report the same error and abort.
            if (vkm == null) {
                if (intermediateCertificate == null) {
                    transmitError("Missing intermediate certificate or user certificate needed to reconnect");
                    return;
                } else if (userCertificate == null) {
                    transmitError("Missing intermediate certificate or user certificate needed to reconnect");
                    return;
                } else {
                    vkm = new KCMSensor(intermediateCertificate, userCertificate);
                }
            }
            // Reconnects by the sensor's cuid; currentState is not changed here.
            bluetoothService.connectToDevice(vkm.cuid);
        } else {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reconnectSensor();
                }
            }, KCMConfiguration.bluetoothServiceConnectionWaitDelay);
        }
    }

    ///
    ///  \brief Connect to a sensor.
    ///
    ///  \param sensor  The KCMSensor representing the sensor to attempt to connect to.
    ///
    public void connectSensor(KCMSensor sensor) {
        // Unlike the other connect methods, it assigns currentSensor only once the service is
        // bound, and it leaves currentState unchanged.
        if (bluetoothService != null) {
            currentSensor = sensor;
            bluetoothService.connectToDevice(sensor.cuid);
        } else {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    connectSensor(sensor);
                }
            }, KCMConfiguration.bluetoothServiceConnectionWaitDelay);
        }
    }

    ///
    ///  \brief Disconnect the current sensor.
    ///
    ///  \note This will:
    ///
    ///    1. Cancel any pending authentication, command and zone verification timeouts
    ///    2. Disable any active monitoring
    ///    3. Disconnect the sensor
    ///
    public void disconnectSensors() {
        // Used by the user Disconnect command and by failure handlers in the send methods. It does
        // not clear shouldAttemptReconnect, so the STATE_DISCONNECTED callback that follows may
        // reconnect unless the caller cleared that flag first.
        if (authenticationTimeoutTimer != null) {
            authenticationTimeoutTimer.cancel();
            authenticationTimeoutTimer = null;
        }
        if (commandTimeoutTimer != null) {
            commandTimeoutTimer.cancel();
            commandTimeoutTimer = null;
        }
        if (zoneVerificationTimeoutTimer != null) {
            zoneVerificationTimeoutTimer.cancel();
            zoneVerificationTimeoutTimer = null;
        }
        if (bluetoothService != null) {
            // Clearing the pause flag means the next connection starts with RSSI monitoring
            // unpaused.
            pauseRSSIMonitoring = false;
            bluetoothService.stopMonitoring(true);
            // Monitoring is stopped first, so no RSSI packet is written to a link that is closing.
            bluetoothService.disconnectDevice();
        } else {
            transmitError(context.getResources().getString(R.string.kcm_bluetoothservice_error));
        }
    }

    ///
    ///  \brief Sends a command to the vehicle.
    ///
    ///  \note The sendCommand method follows an asynchronous pattern. The callback receiver methods should be examined
    ///    (KCMCommandResponse, KCMError, and KCMReceivedVehicleResponse) to determine the actual result.
    ///
    ///  \param command  The command to send via the KCMCommand enum.
    ///  \return False if the command was refused because of the current state, true otherwise.
    ///
    public boolean sendCommand(KCMCommand command) {
        // Connect, Disconnect and Reconnect are handled locally and never reach the vehicle.
        // Connect only arms auto-reconnect; it does not open a connection.
        if (command == KCMCommand.Connect) {
            // do autoreconnect setup
            if (autoreconnectEnabled == true) {
                shouldAttemptReconnect = true;
                transmitLogMessage("Enabling auto-reconnect from user-initiated connection");
            }
            return true;
        } else if (command == KCMCommand.Disconnect) {
            // disable autoreconnect and then disconnect sensor
            shouldAttemptReconnect = false;
            pauseRSSIMonitoring = false;
            transmitLogMessage("Disabling auto-reconnect from user-initiated disconnect");
            disconnectSensors();
            return true;
        } else if (command == KCMCommand.Reconnect) {
            // reconnect sensor
            if (autoreconnectEnabled == true) {
                shouldAttemptReconnect = true;
                transmitLogMessage("Enabling auto-reconnect from user-initiated re-connection");
            }
            reconnectSensor();
            return true;
        }

        // With safeguards on, a command in, say, AwaitingChallenge returns false. With them off,
        // every state passes, and the command starts a new challenge even mid-exchange.
        if (safeguardsEnabled == true && currentState != KCMManagerState.ReadyForCommands && currentState != KCMManagerState.AwaitingZoneChallengeVerification) {
            transmitLogMessage("Returning failure response to sendCommand request because of KeypassConnectionManager state");
            return false;
        } else {
            // if zone verification is in progress, buffer the command for use after verification
            if (currentState == KCMManagerState.AwaitingZoneChallengeVerification) {
                transmitLogMessage("Buffering command for delayed execution");
                bufferedCommand = command;
                return true;
            }

            // stop monitoring while processing a command
            if (safeguardsEnabled) {
                // Monitoring stops so no RSSI packets interleave with the command exchange.
                bluetoothService.stopMonitoring(false);
            }
            // Scheduled before the request goes out, so a lost reply still ends with a Timeout
            // report.
            commandTimeoutTimer = new Timer();
            commandTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread. It returns to ReadyForCommands, reports Timeout
                    // for currentCommand with empty response data, and restarts monitoring if
                    // safeguards are on.
                    currentState = KCMManagerState.ReadyForCommands;
                    commandTimeoutTimer = null;
                    KCMVehicleResponseInfo responseInfo = new KCMVehicleResponseInfo(currentCommand, KCMVehicleResponseInfo.KCMCommandStatus.Timeout, KCMAuthenticationState.Unknown, currentChallenge, new byte[0]);
                    transmitCommandResponse(currentCommand, KCMVehicleResponseInfo.KCMCommandStatus.Timeout);
                    transmitVehicleResponse(responseInfo);
                    if (safeguardsEnabled) {
                        startMonitoring(true);
                    }
                    if (bufferedResponseData != null) {
                        // there was a zone authentication request while we were waiting for the
                        // command to complete, it has been bufferred and needs to be processed at
                        // this point now that the monitoring is restarted and state is updated
                        transmitLogMessage("Sending delayed command after command timeout");
                        // The zone challenge buffered during the command is answered now that the
                        // state is ReadyForCommands.
                        callbackReceiver.KCMBluetoothServiceDataUpdate(null, bufferedResponseData);
                        bufferedResponseData = null;
                    }
                }
            }, commandTimeoutTimerDelay);
            // sendChallengeRequest moves the state to AwaitingChallenge. bufferedCommand is
            // cleared afterwards, so a replayed buffered command is not sent twice.
            currentCommand = command;
            sendChallengeRequest(command);
            bufferedCommand = null;
            return true;
        }
    }

    ///
    ///  \brief Sends a vehicle status request to the vehicle.
    ///
    ///  \note The checkVehicleStatus method follows an asynchronous pattern. The callback receiver methods should be examined (KCMReceivedVehicleResponse, KCMError) to determine the actual result.
    ///
    public void checkVehicleStatus() {
        // The result arrives asynchronously in the AwaitingVehicleStatusCheck branch.
        startVehicleStatusCheck();
    }

    /**
     * false starts a fresh monitoring session, resetting the movement clock and unpausing. true
     * resumes after an exchange and keeps both, since inactivity may have paused reporting in the
     * meantime.
     */
    private void startMonitoring(boolean restartMonitoring) {
        if (restartMonitoring == false) {
            lastDeviceMovement = new Date();
            pauseRSSIMonitoring = false;
        }
        // Both paths restart the service's monitoring, including when the pause flag is set.
        bluetoothService.startMonitoring();
    }

    /**
     * Only single-bit values map to a zone; combined bits such as 0x03, and 0x00, return Unknown.
     * 0x80 is written as (byte)0x80, which is -128 as a Java byte.
     */
    private KCMZone getZoneForValue(byte zone) {
        switch (zone) {
            case (byte)0x01:
                return KCMZone.DriverEntry;
            case (byte)0x02:
                return KCMZone.PassengerEntry;
            case (byte)0x04:
                return KCMZone.Interior;
            case (byte)0x08:
                return KCMZone.Welcome;
            case (byte)0x10:
                return KCMZone.RearExterior;
            case (byte)0x20:
                return KCMZone.FrontExterior;
            case (byte)0x40:
                return KCMZone.RearCompartment;
            case (byte)0x80:
                return KCMZone.FrontCompartment;
            case (byte)0x00:
            default:
                return KCMZone.Unknown;
        }
    }

    /**
     * Posts one Runnable per receiver to the main looper, so callbacks run later on the main
     * thread. The catch covers only creating the Handler or posting; an exception inside a
     * receiver callback is thrown on the main thread, not here.
     */
    private void transmitError(final String message) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMError(message);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * Sent when services are discovered during the initial connection, before setupConnection.
     */
    private void transmitSensorFound() {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMSensorFound();
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * state can be null when a vehicle response lacked the authentication field, and receivers get
     * it as given.
     */
    private void transmitSensorStateChange(final KCMAuthenticationState state) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMSensorStateChange(state);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * The same response object is handed to every receiver.
     */
    private void transmitVehicleResponse(final KCMVehicleResponseInfo response) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMReceivedVehicleResponse(response);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * Called on command verification and on command timeout, each time before the matching vehicle
     * response.
     */
    private void transmitCommandResponse(final KCMCommand command, final KCMVehicleResponseInfo.KCMCommandStatus status) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMCommandResponse(command, status);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * Coordinates are passed on as the integers from the parser, without scaling.
     */
    private void transmitLocationResponse(final int latitude, final int longitude) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMLocationResponse(latitude, longitude);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * Used for diagnostics throughout. Messages emitted before any receiver registers are
     * discarded.
     */
    private void transmitLogMessage(final String message) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMLogMessage(message);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    /**
     * verified is false when a zone challenge is answered and true when the vehicle confirms it.
     */
    private void transmitZoneEntry(final KCMZone newZone, final boolean verified) {
        if (callbackReceivers.size() > 0) {
            ArrayList<KeypassConnectionManagerCallbackReceiver> listenerCopy = new ArrayList<KeypassConnectionManagerCallbackReceiver>(KeypassConnectionManager.this.callbackReceivers);
            for (final KeypassConnectionManagerCallbackReceiver nextReceiver : listenerCopy) {
                try {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        public void run() {
                            nextReceiver.KCMZoneEntry(newZone, verified);
                        }
                    });
                } catch (Exception e) {
                    transmitLogMessage(context.getResources().getString(R.string.kcm_removing_dead_callbackreceiver));
                    callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    // keypass bluetooth setup

    private void setupConnection() {
        // tell bluetoothservice to enable the appropriate characteristics
        HashMap<UUID, HashMap<String, Object>> characteristicData = new HashMap<>();
        // The read characteristic gets a descriptor configuration from KCMConfiguration; the write
        // characteristic only names its service.
        HashMap<String, Object> notifyData, indicateData;
        notifyData = new HashMap<String, Object>();
        indicateData = new HashMap<String, Object>();

        notifyData.put("service", KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID);
        notifyData.put("UUID", KCMConfiguration.keypassDeviceCharacteristicConfigUUID);
        notifyData.put("config", KCMConfiguration.ENABLE_NOTIFICATION_AND_INDICATION_DESCRIPTOR_VALUE);

        indicateData.put("service", KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID);

        characteristicData.put(KCMConfiguration.keypassDeviceBluetoothReadCharacteristicUUID, notifyData);
        characteristicData.put(KCMConfiguration.keypassDeviceBluetoothWriteCharacteristicUUID, indicateData);

        bluetoothService.setupConnection(60, characteristicData);
    }

    /**
     * Sends query byte 01 to begin the full exchange. The read and write characteristics are
     * looked up again, so they match the current connection.
     */
    private void startAuthentication() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            // One-byte query kinds: 01 here for the full exchange, 02 in startReconnection and
            // startVehicleStatusCheck.
            byte[] deviceQuery = {0x01};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassMobileDeviceQuery", byteArrayToHex(deviceQuery));
            // need to get the specific characteristics to send data back
            currentSensor.readCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothReadCharacteristicUUID);
            currentSensor.writeCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothWriteCharacteristicUUID);
            // The query goes out as an AuthenticatonQuery transmission split into chunkSize
            // pieces.
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.AuthenticatonQuery, null, bluetoothService.chunkSize, data);
            // State and timer are set before the packet goes out, so a fast reply is already
            // routed to AwaitingAuthenticationQuery.
            currentState = KCMManagerState.AwaitingAuthenticationQuery;
            byte[] packet = currentTransmission.getNextPacket();
            // The old timer is cancelled before replacement; otherwise a retry would leave the
            // previous timeout running.
            if (authenticationTimeoutTimer != null) {
                authenticationTimeoutTimer.cancel();
            }
            authenticationTimeoutTimer = new Timer();
            authenticationTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // On timeout the manager reports AuthenticationTimeout and moves to
                    // FailedAuthentication without disconnecting. No DataUpdate branch handles
                    // that state, so later notifications are ignored until a new session begins.
                    transmitSensorStateChange(KCMAuthenticationState.AuthenticationTimeout);
                    currentState = KCMManagerState.FailedAuthentication;
                    authenticationTimeoutTimer = null;
                }
            }, authenticationTimeoutTimerDelay);
            // Only the first packet is written, unlike the send methods below, which drain the
            // transmission.
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
            }
            transmitSensorStateChange(KCMAuthenticationState.Authenticating);
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Sends query byte 02 to a vehicle that already holds the shared secret. No authentication
     * timer is started here.
     */
    private void startReconnection() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            byte[] deviceQuery = {0x02};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassMobileDeviceQuery", byteArrayToHex(deviceQuery));
            // need to get the specific characteristics to send data back
            currentSensor.readCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothReadCharacteristicUUID);
            currentSensor.writeCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothWriteCharacteristicUUID);
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.AuthenticatonQuery, null, bluetoothService.chunkSize, data);
            currentState = KCMManagerState.AwaitingVehicleStatusQuery;
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
            }
            transmitSensorStateChange(KCMAuthenticationState.Authenticating);
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Same query as startReconnection, but the reply goes to AwaitingVehicleStatusCheck and the
     * third sendPacket argument is true. A failure is reported without disconnecting.
     */
    private void startVehicleStatusCheck() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            byte[] deviceQuery = {0x02};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassMobileDeviceQuery", byteArrayToHex(deviceQuery));
            // need to get the specific characteristics to send data back
            currentSensor.readCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothReadCharacteristicUUID);
            currentSensor.writeCharacteristic = bluetoothService.getCharacteristicForService(KCMConfiguration.keypassDeviceBluetoothTransmissionServiceUUID, KCMConfiguration.keypassDeviceBluetoothWriteCharacteristicUUID);
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.AuthenticatonQuery, null, bluetoothService.chunkSize, data);
            currentState = KCMManagerState.AwaitingVehicleStatusCheck;
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, true);
            }
        } catch (Exception e) {
            transmitError(e.toString());
        }
    }

    // keypass dance
    private void sendCertificateSerialNumber() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            // Requires an X509Certificate; any other Certificate type throws ClassCastException,
            // which the catch turns into a disconnect.
            byte[] serialNumberArray = ((X509Certificate)currentSensor.certificate).getSerialNumber().toByteArray();
            // BigInteger.toByteArray is two's complement and prepends a zero byte when the top bit
            // is set. Serial 0x80 gives 00 80, reduced here to 80, while serial 0x01 stays 01. A
            // zero serial becomes an empty array.
            if (serialNumberArray[0] == 0x00) {
                byte[] tmp = new byte[serialNumberArray.length-1];
                System.arraycopy(serialNumberArray, 1, tmp, 0, tmp.length);
                serialNumberArray = tmp;
            }
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassSerialNumber", serialNumberArray);
            // Set before sending, so the vehicle's verdict is routed to AwaitingAuthentication.
            currentState = KCMManagerState.AwaitingAuthentication;
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.SerialNumber, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null ) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Sends three transmissions in sequence: TimeSync with cid and vin, the DER-encoded
     * certificate, then the decoded digital key, all reusing the same data map. Each stage runs
     * only if the previous stage produced a first packet.
     */
    private void sendIntermediateCertificate() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassVIN", currentSensor.vin);
            currentState = KCMManagerState.AwaitingAuthentication;
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.TimeSync, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null ) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
                // getEncoded yields DER bytes; a CertificateEncodingException ends in the catch
                // below.
                currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.Certificate, currentSensor.certificate.getEncoded(), bluetoothService.chunkSize, data);
                packet = currentTransmission.getNextPacket();
                if (packet != null ) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                    while (packet != null) {
                        bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                        packet = currentTransmission.getNextPacket();
                    }
                    currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.Key, currentSensor.decodedDigitalKey, bluetoothService.chunkSize, data);
                    // Set just before the key goes out, since the vehicle's reply to the key is
                    // the encrypted secret.
                    currentState = KCMManagerState.AwaitingEncryptedSecret;
                    packet = currentTransmission.getNextPacket();
                    if (packet != null ) {
                        bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                        packet = currentTransmission.getNextPacket();
                        while (packet != null) {
                            bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                            packet = currentTransmission.getNextPacket();
                        }
                    }
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Same as the last two stages of sendIntermediateCertificate, skipping the certificate.
     */
    private void sendDigitalKey() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassVIN", currentSensor.vin);
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.TimeSync, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null ) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
                currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.Key, currentSensor.decodedDigitalKey, bluetoothService.chunkSize, data);
                currentState = KCMManagerState.AwaitingEncryptedSecret;
                packet = currentTransmission.getNextPacket();
                if (packet != null ) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                    while (packet != null) {
                        bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                        packet = currentTransmission.getNextPacket();
                    }
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Sends an HMAC of VerifySecretReceived, the current challenge and the reversed cid, keyed by
     * decryptedSharedSecret.
     */
    private void sendEncryptedKeyReceipt() {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            // VerifySecretReceived is 0x11, so the HMAC message begins with byte 11.
            byte[] commandType = {KCMCommand.VerifySecretReceived.getValue()};
            byte[] vehicleResponseResponseType = {KCMVehicleResponseType.CommandAuthentication.getValue()};
            data.put("keypassCID", currentSensor.cid);
            // cid is a hex string, converted to bytes for the HMAC; an odd-length cid gains a
            // leading zero digit.
            data.put("keypassHMAC", this.calculateKeypassHMAC(decryptedSharedSecret, currentChallenge, hexStringToBytes(currentSensor.cid), KCMCommand.VerifySecretReceived.getValue()));
            data.put("keypassApplicationCommand", commandType);
            data.put("keypassChallengeIndex", currentChallenge);
            data.put("keypassVehicleResponseResponseType", vehicleResponseResponseType);
            // Set before sending, so the verdict is routed to AwaitingEncryptedSecretVerification.
            currentState = KCMManagerState.AwaitingEncryptedSecretVerification;
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.EncryptedSecretVerification, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Asks the vehicle for a command challenge: a TimeSync transmission followed by a Command
     * transmission, carrying the command byte and the last verified zone and RSSI.
     */
    private void sendChallengeRequest(KCMCommand inCommand) {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            byte[] commandType = {inCommand.getValue()};
            byte[] vehicleResponseResponseType = {KCMVehicleResponseType.ChallengeRequest.getValue()};
            byte[] zoneIndication = {currentZone};
            // Zone and RSSI are the values captured at the last ZoneVerified, or zero after
            // startReservation.
            byte[] lastTransmittedVKMRSSI = {currentZoneRSSI};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassVIN", currentSensor.vin);
            data.put("keypassApplicationCommand", commandType);
            data.put("keypassVehicleResponseResponseType", vehicleResponseResponseType);
            data.put("keypassZoneIndication", zoneIndication);
            data.put("keypassLastTransmittedVKMRSSI", lastTransmittedVKMRSSI);
            // Set before the packets go out, so the challenge reply reaches AwaitingChallenge.
            currentState = KCMManagerState.AwaitingChallenge;
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.TimeSync, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
                // The Command transmission reuses the map already sent in the TimeSync stage.
                currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.Command, null, bluetoothService.chunkSize, data);
                packet = currentTransmission.getNextPacket();
                if (packet != null ) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                    while (packet != null) {
                        bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                        packet = currentTransmission.getNextPacket();
                    }
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Signs inCommand with the stored challenge, and echoes the challenge, zone and RSSI alongside
     * the HMAC.
     */
    private void sendChallengeResponse(KCMCommand inCommand) {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            byte[] commandType = {inCommand.getValue()};
            byte[] vehicleResponseResponseType = {KCMVehicleResponseType.CommandAuthentication.getValue()};
            byte[] zoneIndication = {currentZone};
            byte[] lastTransmittedVKMRSSI = {currentZoneRSSI};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassHMAC", this.calculateKeypassHMAC(decryptedSharedSecret, currentChallenge, hexStringToBytes(currentSensor.cid), inCommand.getValue()));
            data.put("keypassApplicationCommand", commandType);
            data.put("keypassChallengeIndex", currentChallenge);
            data.put("keypassVehicleResponseResponseType", vehicleResponseResponseType);
            data.put("keypassZoneIndication", zoneIndication);
            data.put("keypassLastTransmittedVKMRSSI", lastTransmittedVKMRSSI);
            // Set before sending, so CommandVerified or CommandNotVerified is routed correctly.
            currentState = KCMManagerState.AwaitingCommandVerification;
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.ChallengeResponse, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Schedules the zone verification timeout, which returns to ReadyForCommands, restarts
     * monitoring and sends a buffered command.
     */
    private void startZoneVerificationTimeout() {
        // A timeout does not report the zone as verified and emits no vehicle response; it only
        // restores readiness.
        zoneVerificationTimeoutTimer = new Timer();
        zoneVerificationTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; the state returns to ReadyForCommands whether or not
                // the vehicle ever answered.
                currentState = KCMManagerState.ReadyForCommands;
                zoneVerificationTimeoutTimer = null;
                if (safeguardsEnabled == true) {
                    startMonitoring(true);
                }
                // sendCommand clears bufferedCommand after sending, so the command is not replayed
                // twice.
                if (bufferedCommand != null) {
                    transmitLogMessage("Processing delayed command after zone verification timeout");
                    sendCommand(bufferedCommand);
                }
            }
        }, zoneVerificationTimeoutTimerDelay);
    }

    /**
     * Signs the zone and the current VKM RSSI with the stored challenge. This method does not
     * change state, so callers set AwaitingZoneChallengeVerification and start the timeout before
     * calling it.
     */
    private void sendZoneChallengeResponse(byte inZone) {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            byte[] zoneIndication = {inZone};
            // The RSSI is read once and reused both in the HMAC and in
            // keypassLastTransmittedVKMRSSI, so the two always agree.
            byte[] vkmRSSI = {bluetoothService.getCurrentVKMRSSI()};
            byte[] vehicleResponseResponseType = {KCMVehicleResponseType.ZoneAuthentication.getValue()};
            data.put("keypassCID", currentSensor.cid);
            data.put("keypassVIN", currentSensor.vin);
            // The RSSI is part of the signed data, so changing it after signing would no longer
            // match the HMAC.
            data.put("keypassHMAC", this.calculateKeypassZoneHMAC(decryptedSharedSecret, currentChallenge, hexStringToBytes(currentSensor.cid), inZone, vkmRSSI[0]));
            data.put("keypassChallengeIndex", currentChallenge);
            data.put("keypassVehicleResponseResponseType", vehicleResponseResponseType);
            data.put("keypassZoneIndication", zoneIndication);
            data.put("keypassLastTransmittedVKMRSSI", vkmRSSI);
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.TimeSync, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                packet = currentTransmission.getNextPacket();
                while (packet != null) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                }
                // the zone challenge response is sent with the ChallengeResponse transmission type
                currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.ChallengeResponse, null, bluetoothService.chunkSize, data);
                packet = currentTransmission.getNextPacket();
                if (packet != null ) {
                    bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                    packet = currentTransmission.getNextPacket();
                    while (packet != null) {
                        bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, false);
                        packet = currentTransmission.getNextPacket();
                    }
                }
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Builds one RSSI report from the service's index map: key 0 fills keypassVKMRSSI and keys 1
     * to 8 fill keypassVKS1RSSI to keypassVKS8RSSI. Absent keys are omitted. Each value is scaled,
     * then narrowed with byteValue, so -70 is sent as 0xBA.
     */
    private void sendRSSIValues(HashMap<Integer, Integer> rssiValues) {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("keypassCID", currentSensor.cid);
            // new Integer keys equal autoboxed Integer keys by value, so these lookups match the
            // map's entries.
            if (rssiValues.containsKey(new Integer(0))) {
                data.put("keypassVKMRSSI", new byte[]{ scaleRSSIValue(rssiValues.get(new Integer(0))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(1))) {
                data.put("keypassVKS1RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(1))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(2))) {
                data.put("keypassVKS2RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(2))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(3))) {
                data.put("keypassVKS3RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(3))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(4))) {
                data.put("keypassVKS4RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(4))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(5))) {
                data.put("keypassVKS5RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(5))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(6))) {
                data.put("keypassVKS6RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(6))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(7))) {
                data.put("keypassVKS7RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(7))).byteValue() });
            }
            if (rssiValues.containsKey(new Integer(8))) {
                data.put("keypassVKS8RSSI", new byte[] { scaleRSSIValue(rssiValues.get(new Integer(8))).byteValue() });
            }
            // The connection RSSI, calibration and location-on-body fields are sent as zero.
            data.put("keypassConnectionRSSI", new byte[] { new Integer(0).byteValue() });
            data.put("keypassPhoneRSSICalibration", new byte[] { new Integer(0).byteValue() });
            data.put("keypassPhoneLocationOnBody", new byte[] { new Integer(0).byteValue() });
            currentTransmission = new KCMTransmission(KCMTransmission.KCMTransmissionType.RSSICollection, null, bluetoothService.chunkSize, data);
            byte[] packet = currentTransmission.getNextPacket();
            // Only the first packet is written, and the third sendPacket argument is true, as in
            // startVehicleStatusCheck.
            if (packet != null) {
                bluetoothService.sendPacket(currentSensor.writeCharacteristic, packet, true);
            }
        } catch (Exception e) {
            disconnectSensors();
            transmitError(e.toString());
        }
    }

    /**
     * Maps a raw value r to (r - deviceRef) * masterConst / deviceConst + masterRef, truncated
     * toward zero. With device reference -60, master reference -65, master constant 2.0 and device
     * constant 2.5, an input of -80 gives -20 * 0.8 - 65 = -81.
     */
    private Integer scaleRSSIValue(Integer rssiValue) {
        int result = rssiValue.intValue();
        // With scaling disabled, the raw value is returned, including values outside the scaling
        // boundaries.
        if (rssiScalingEnabled == false) {
            return new Integer(result);
        } else {
            // don't scale if the value is 0x7f or 127 in decimal
            if (result == KCMConfiguration.defaultRSSIValue) {
                return new Integer(result);
            }
            // scale only strictly within the configured scaling boundaries,
            // outside those bounds just return the result we get
            if (result < KCMConfiguration.rssiMaxScalingBoundary && result > KCMConfiguration.rssiMinScalingBoundary) {
                result = (int)((result - deviceScalingReferenceRSSI) * masterScalingSignalPropogationConstant / deviceScalingSignalPropogationConstant + masterScalingReferenceRSSI);
                return new Integer(result);
            } else {
                return new Integer(result);
            }
        }
    }

    /**
     * The message is built by concatenating hex strings and converting back. For command 0x03,
     * challenge AA BB and cid bytes 01 02, the input is 03 AA BB 02 01. A failure reports the
     * error and returns null.
     */
    private byte[] calculateKeypassHMAC(byte[] sharedSecret, byte[] challenge, byte[] cid, byte applicationCommand) {
        // HMAC-SHA256 over command, challenge and reversed cid, truncated to 8 bytes and reversed
        byte[] command = {applicationCommand};

        // Reversing the cid puts its bytes in the opposite order to the hex string.
        byte[] hashData = hexStringToBytes(byteArrayToHex(command) + byteArrayToHex(challenge) + byteArrayToHex(reverseByteArray(cid)));
        try {
            // The shared secret bytes are used directly as the HMAC key.
            final Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(sharedSecret, mac.getAlgorithm());
            mac.init(secretKey);
            byte[] digest = mac.doFinal(hashData);
            // Copies the first HMACSize bytes of the 32-byte SHA-256 digest, which are then
            // reversed.
            byte[] chunkFinal = new byte[KCMConfiguration.HMACSize];
            System.arraycopy(digest, 0, chunkFinal, 0, KCMConfiguration.HMACSize);
            return reverseByteArray(chunkFinal);
        } catch (Exception e) {
            transmitError(e.toString());
            return null;
        }
    }

    /**
     * Same construction as calculateKeypassHMAC, with the zone byte and RSSI byte in place of the
     * command. Zone 0x01, RSSI 0xBA, challenge AA BB and cid 01 02 produce the input 01 BA AA BB
     * 02 01.
     */
    private byte[] calculateKeypassZoneHMAC(byte[] sharedSecret, byte[] challenge, byte[] cid, byte zoneIndication, byte vkmRSSI) {
        // HMAC-SHA256 over zone, VKM RSSI, challenge and reversed cid, truncated to 8 bytes and reversed
        byte[] zoneIndicationEncoded = {zoneIndication};
        byte[] vkmRSSIEncoded = {vkmRSSI};
        byte[] hashData = hexStringToBytes(byteArrayToHex(zoneIndicationEncoded) + byteArrayToHex(vkmRSSIEncoded) + byteArrayToHex(challenge) + byteArrayToHex(reverseByteArray(cid)));
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(sharedSecret, mac.getAlgorithm());
            mac.init(secretKey);
            byte[] digest = mac.doFinal(hashData);
            byte[] chunkFinal = new byte[KCMConfiguration.HMACSize];
            System.arraycopy(digest, 0, chunkFinal, 0, KCMConfiguration.HMACSize);
            return reverseByteArray(chunkFinal);
        } catch (Exception e) {
            transmitError(e.toString());
            return null;
        }
    }

    private Certificate getCertificateFromCertString(String certString) {
        try {
            // Bare base64 is wrapped in PEM markers so the X.509 factory accepts it; input that
            // already starts with the marker is used unchanged.
            if (certString.startsWith("-----BEGIN CERTIFICATE-----") == false) {
                certString = "-----BEGIN CERTIFICATE-----\n" + certString + "\n-----END CERTIFICATE-----\n";
            }
            // generateCertificate returns the first certificate in the stream.
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // StringBufferInputStream keeps only the low eight bits of each char, which leaves
            // ASCII PEM text intact.
            return certificateFactory.generateCertificate(new StringBufferInputStream(certString));
        } catch (Exception e) {
            transmitError(e.toString());
            return null;
        }
    }

    /**
     * Needs vkm to be set; startReservation calls it only after that.
     */
    private void buildDigitalKey() {
        // The certificate is stored as unwrapped base64 of its DER encoding; a missing or
        // unencodable certificate leaves certString null.
        String certString = null;
        try {
            if (intermediateCertificate != null) {
                certString = Base64.encodeToString(intermediateCertificate.getEncoded(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            transmitError(e.toString());
        }
        // The new key replaces any previous currentDigitalKey, including one passed to
        // startReservation(KCMDigitalKey).
        currentDigitalKey = new KCMDigitalKey(userCertificate, certString, "Keypass 2.0", null, vkm.vin, vkm.cid, null, null);
    }

    ///
    ///  \brief Represents zones that can be detected by the KCM
    ///
    public enum KCMZone {
        ///
        ///  Unknown zone
        ///
        Unknown ((byte)0x00),
        ///
        ///  Driver Entry zone
        ///
        DriverEntry ((byte)0x01),
        ///
        ///  Passenger Entry zone
        ///
        PassengerEntry ((byte)0x02),
        ///
        ///  Interior zone
        ///
        Interior ((byte)0x04),
        ///
        ///  Welcome zone
        ///
        Welcome ((byte)0x08),
        ///
        ///  Rear Exterior zone
        ///
        RearExterior ((byte)0x10),
        ///
        ///  Front Exterior zone
        ///
        FrontExterior ((byte)0x20),
        ///
        ///  Rear Compartment zone (Trunk)
        ///
        RearCompartment ((byte)0x40),
        ///
        ///  Front Compartment zone (Frunk)
        ///
        FrontCompartment ((byte)0x80);

        /**
         * Bit value of each zone. getZoneForValue maps incoming bytes with its own switch, so the
         * two must be kept in step.
         */
        private final byte id;
        KCMZone(byte id) { this.id = id; }
        ///
        ///  Returns the internal hex value for the KCMZone
        ///
        public byte getValue() { return id; }
    }

    // private enums
    private enum KCMManagerState {
        ///
        ///  Throw away state
        ///
        Idle,
        ///
        ///  Initial connection to the sensor
        ///
        InitialConnection,
        ///
        ///  Reconnecting to the sensor
        ///
        Reconnecting,
        ///
        ///  Occurs immediately after connecting to the device but prior to
        ///  doing anything else
        ///
        Setup,
        ///
        ///  We are connected (ready state) and prior to authentication
        ///
        Connected,
        ///
        ///  We are waiting for a response to a status query packet
        ///
        AwaitingAuthenticationQuery,
        ///
        ///  We are waiting for a vehicle status during the authentication
        ///  dance
        ///
        AwaitingVehicleStatusQuery,
        ///
        ///  We are waiting for a vehicle status check
        ///
        AwaitingVehicleStatusCheck,
        ///
        ///  We are waiting for an ACK after sending the certificate
        ///
        AwaitingCertACK,
        ///
        ///  We are waiting for the authentication barrier
        ///
        AwaitingAuthentication,
        ///
        ///  We are waiting for the encrypted secret
        ///
        AwaitingEncryptedSecret,
        ///
        ///  We are waiting for the encrypted secret challenge
        ///
        AwaitingEncryptedSecretChallenge,
        ///
        ///  We are waiting for the encrypted secret verification
        ///
        AwaitingEncryptedSecretVerification,
        ///
        ///  We are waiting for the command verification
        ///
        AwaitingCommandVerification,
        ///
        ///  We are prepped for commands, need to grab the challenge
        ///
        AwaitingChallenge,
        ///
        ///  We are in a zone, waiting for a zone challenge to succeed
        ///
        AwaitingZoneChallengeVerification,
        ///
        ///  We have failed to authenticate
        ///
        FailedAuthentication,
        ///
        ///  We are ready to send commands (or start monitoring the RSSI)
        ///
        ReadyForCommands,
        ///
        ///  We have a command in transit waiting for a response
        ///
        CommandInTransit,
        ///
        ///  We are disconnected
        ///
        Disconnected;
    }

    /**
     * Ordinals are compared against the keypassChallengeType byte, so None, Zone and Command must
     * stay at 0, 1 and 2.
     */
    private enum KCMChallengeType {
        ///
        ///  Not used... yet
        ///
        None,
        ///
        ///  This is for zone authentication
        ///
        Zone,
        ///
        ///  This is for command authentication
        ///
        Command;
    }

    /**
     * Sent as the one-byte keypassVehicleResponseResponseType field: ChallengeRequest when asking
     * for a challenge, CommandAuthentication with a signed command or secret receipt, and
     * ZoneAuthentication with a zone reply.
     */
    private enum KCMVehicleResponseType {
        ///
        ///  Not used... yet
        ///
        None ((byte)0x00),
        ///
        ///  This is for zone authentication
        ///
        ZoneAuthentication ((byte)0x01),
        ///
        ///  This is for command authentication
        ///
        CommandAuthentication ((byte)0x02),
        ///
        ///  This is for challenge request
        ///
        ChallengeRequest ((byte)0x03);

        private final byte id;
        KCMVehicleResponseType(byte id) { this.id = id; }
        ///
        ///  Returns the internal hex value for the KCMVehicleResponseType
        ///
        public byte getValue() { return id; }
    }

    /**
     * Compared by identity with the objects the parser places in responseFields.
     */
    protected enum KCMResponseVerification {
        ///
        ///  Unknown verification state
        ///
        Unknown,
        ///
        ///  No action required verification state
        ///
        NoAction,
        ///
        ///  Zone verified verification state
        ///
        ZoneVerified,
        ///
        ///  Zone not verified verification state
        ///
        ZoneNotVerified,
        ///
        ///  Command verified verification state
        ///
        CommandVerified,
        ///
        ///  Command not verified verification state
        ///
        CommandNotVerified;
    }

    /**
     * NotAuthenticated and DuplicateReservation are handled as key rejection; Paired combined with
     * NoAction counts as authenticated.
     */
    protected enum KCMPairingState {
        ///
        ///  Unknown pairing state
        ///
        Unknown,
        ///
        ///  We are paired pairing state
        ///
        Paired,
        ///
        ///  Timeout pairing state
        ///
        Timeout,
        ///
        ///  Authenticating pairing state
        ///
        Authenticating,
        ///
        ///  Duplicate reservation pairing state
        ///
        DuplicateReservation,
        ///
        ///  Bad CID pairing state
        ///
        BadCID,
        ///
        ///  Not authenticated pairing state
        ///
        NotAuthenticated;
    }

    /**
     * The DataUpdate branches switch on this value. SendSharedSecret, NoActionRequired and
     * UnknownAction are not acted on, and the ordinal appears in error messages.
     */
    protected enum KCMAuthenticationActionRequest {
        ///
        ///  Unknown action requested
        ///
        UnknownAction,
        ///
        ///  Requested to abort the authentication dance
        ///
        Abort,
        ///
        ///  No action required, so do not take any action
        ///
        NoActionRequired,
        ///
        ///  Send certificate serial number
        ///
        SendCertificateSerialNumber,
        ///
        ///  Send intermediate certificate
        ///
        SendIntermediateCertificate,
        ///
        ///  Send digital key
        ///
        SendDigitalKey,
        ///
        ///  Send shared secret
        ///
        SendSharedSecret;
    }

    // public enums
    ///
    ///  KCM client callback interface.
    ///
    public interface KeypassConnectionManagerCallbackReceiver {
        ///
        ///  Error has occured interface method.
        ///
        ///   \param message  A string providing more detail as to the error condition.
        ///
        void KCMError(String message);
        ///
        ///  Sensor found interface method.
        ///
        void KCMSensorFound();
        ///
        ///  Sensor state change interface method. This method is typically used to provide status update information to users during an authentication connection event.
        ///
        ///  \param state  The KCMAuthenticationState corresponding to the result of the authentication give by the KeypassConnectionManager. \sa KCMAuthenticationState
        ///
        void KCMSensorStateChange(KCMAuthenticationState state);
        ///
        ///  Zone entry interface method. Called when a user has entered a zone.
        ///
        ///  \param zone  An enumerated type (KCMZone) containing data about the zone that was entered. \sa KCMZone
        ///  \param verified Whether or not the zone entry was verified by the VKM.
        ///
        void KCMZoneEntry(KCMZone zone, boolean verified);
        ///
        ///  Receive vehicle response interface method.
        ///
        ///  \param response
        ///  \sa KCMVehicleResponseInfo
        ///
        void KCMReceivedVehicleResponse(KCMVehicleResponseInfo response);
        ///
        ///  Command response interface method. Presence of a command response indicates the result of a sent command.
        ///
        ///  \param command  An enumerated type (KCMCommand) containing data about the command type that was sent. \sa KCMCommand
        ///  \param status   An enumerated type (KCMVehicleResponseInfo.KCMCommandStatus) that corresponds to whether or not the command results in a success, failure, or timeout.
        ///
        void KCMCommandResponse(KCMCommand command, KCMVehicleResponseInfo.KCMCommandStatus status);
        ///
        ///  Location response interface method.
        ///
        ///  \param latitude  The latitude of the vehicle as an integer.
        ///  \param longitude The longitude of the vehicle as an integer.
        ///
        void KCMLocationResponse(int latitude, int longitude);
        ///
        ///  Log message interface method. Log messages are not true errors, but provide interface methods developers may wish to utilize.
        ///
        ///  \param message  A message to be displayed in a debugging log.
        ///
        void KCMLogMessage(String message);
    }

    ///
    ///  \brief Values to describe the current configuration of sensors.
    ///
    public enum KCMAuthenticationState {
        ///
        ///  Unknown authentication state of the sensor.
        ///
        Unknown,
        ///
        ///  No action authentication state.
        ///
        NoAction,
        ///
        ///  Authenticating authentication state of the sensor.
        ///
        Authenticating,
        ///
        ///  Authenticated authentication state of the sensor.
        ///
        Authenticated,
        ///
        ///  Connection timeout authentication state of the sensor.
        ///
        ConnectionTimeout,
        ///
        ///  Authentication timeout authentication state of the sensor.
        ///
        AuthenticationTimeout,
        ///
        ///  Too early authentication state of the sensor.
        ///
        TooEarly,
        ///
        ///  Too late authentication state of the sensor.
        ///
        TooLate,
        ///
        ///  Intermediate certificate invalid authentication state of the sensor.
        ///
        IntermediateCertInvalid,
        ///
        ///  Intermediate certificate expired.
        ///
        IntermediateCertExpired,
        ///
        ///  Digital key is valid.
        ///
        DigitalKeyValid,
        ///
        ///  Digital key is invalid.
        ///
        DigitalKeyInvalid,
        ///
        ///  Digital key is expired.
        ///
        DigitalKeyExpired,
        ///
        ///  Digital key is revoked.
        ///
        DigitalKeyRevoked,
        ///
        ///  Reservation session has ended.
        ///
        ReservationEnded,
        ///
        ///  Certificate send incomplete.
        ///
        CertificateSendIncomplete,
        ///
        ///  Shared secret is verified.
        ///
        SharedSecretVerified,
        ///
        ///  Shared secret is not verified.
        ///
        SharedSecretNotVerified,
        ///
        ///  Bad fleet id.
        ///
        BadFleetID,
        ///
        ///  Request for intermediate certificate.
        ///
        RequestIntermediateCertificate,
        ///
        ///  Request for digital key.
        ///
        RequestDigitalKey,
        ///
        ///  Bad VIN.
        ///
        BadVIN,
        ///
        ///  Sensor is disconnected.
        ///
        Disconnected;
    }

    ///
    ///  \brief KCMCommand enum.
    ///
    public enum KCMCommand {
        ///
        ///  Rear closure release command.
        ///
        RearClosureRelease ((byte)0x01),
        ///
        ///  Front closure release command.
        ///
        FrontClosureRelease ((byte)0x02),
        ///
        ///  Driver unlock command.
        ///
        DriverDoorUnlock ((byte)0x03),
        ///
        ///  All door unlock command.
        ///
        AllDoorsUnlock ((byte)0x04),
        ///
        ///  All door lock command.
        ///
        AllDoorsLock ((byte)0x05),
        ///
        ///  Remote start command.
        ///
        RemoteStart ((byte)0x06),
        ///
        ///  Cancel remote start command.
        ///
        CancelRemoteStart ((byte)0x07),
        ///
        ///  Exterior lighting effect command.
        ///
        ExteriorLightEffect ((byte)0x08),
        ///
        ///  Ambient lighting command.
        ///
        AmbientLightFadeUp ((byte)0x09),
        ///
        ///  Approach animation lighting command.
        ///
        ApproachAnimationOn ((byte)0x0A),
        ///
        ///  Enable panic alarm command.
        ///
        PanicAlarmOn ((byte)0x0B),
        ///
        ///  Disable panic alarm command.
        ///
        PanicAlarmOff ((byte)0x0C),
        ///
        ///  Enable remote vehicle locator light command.
        ///
        RemoteVehicleLocatorOn ((byte)0x0D),
        ///
        ///  Disable remote vehicle locator light command.
        ///
        RemoteVehicleLocatorOff ((byte)0x0E),
        ///
        ///  Disable FOBs command.
        ///
        DisbaleFOBs ((byte)0x0F),
        ///
        ///  Enable FOBs command.
        ///
        EnableFOBs ((byte)0x10),
        ///
        ///  Verify encrypted secret command.
        ///
        VerifySecretReceived ((byte)0x11),
        ///
        ///  End reservation session command.
        ///
        EndReservation ((byte)0x12),
        ///
        ///  Connect command.
        ///
        Connect ((byte)0xFF),
        ///
        ///  Disconnect command.
        ///
        Disconnect ((byte)0xFE),
        ///
        ///  Reconnect command.
        ///
        Reconnect ((byte)0xFD);

        /**
         * The byte is sent as keypassApplicationCommand and is the first HMAC input byte. Connect,
         * Disconnect and Reconnect are handled locally by sendCommand and never transmitted.
         */
        private final byte id;
        KCMCommand(byte id) { this.id = id; }

        ///
        ///  \brief Returns the internal hex value for the KCMCommand.
        ///
        ///  \return Byte value for the KCMCommand.
        ///
        public byte getValue() { return id; }
    }

    // sensor device callback implementation methods

    @Override
    public void onSensorChanged(SensorEvent event) {
        // stop reporting rssi values when the device has not moved for a while, use thresholds to kick rssi back on
        double accelerationX, accelerationY, accelerationZ;

        // The three values are the x, y and z accelerations from the registered accelerometer.
        accelerationX = event.values[0];
        accelerationY = event.values[1];
        accelerationZ = event.values[2];

        // A single axis above the threshold counts as movement; monitoring restarts only if it had
        // been paused.
        if (Math.abs(accelerationX) > KCMConfiguration.hardwareSensorAccelerationThreshold ||
            Math.abs(accelerationY) > KCMConfiguration.hardwareSensorAccelerationThreshold ||
            Math.abs(accelerationZ) > KCMConfiguration.hardwareSensorAccelerationThreshold) {
            // consider motion a movement
            lastDeviceMovement = new Date();
            if (pauseRSSIMonitoring == true) {
                startMonitoring(false);
            }
        } else {
            Date now = new Date();
            long lastMovementTime = lastDeviceMovement.getTime();
            long currentTime = now.getTime();
            // Inactivity is checked only when a sensor event arrives, and the pause happens once
            // until movement clears it.
            if (pauseRSSIMonitoring == false && (currentTime - lastMovementTime) > KCMConfiguration.rssiTransmitInactivityThreshold) {
                // disable rssi monitoring once the inactivity threshold has passed without movement
                pauseRSSIMonitoring = true;
                // Pauses RSSI reports through the service, with the same true argument that
                // disconnectSensors passes.
                bluetoothService.stopMonitoring(true);
            }
        }

        lastHardwareXAcceleration = accelerationX;
        lastHardwareYAcceleration = accelerationY;
        lastHardwareZAcceleration = accelerationZ;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // accuracy changes are not used
    }

///// Utilities /////////////////////////////////////////////////////

    protected static String byteArrayToHex(byte[] a) {
        // Formats each byte as two lower-case hex digits. Formatter treats a negative Byte as
        // unsigned, so [0x0A, 0xFF] becomes "0aff"; an empty array gives "".
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /**
     * Inverse of byteArrayToHex: it lower-cases the string, pads an odd length with a leading
     * zero, then parses pairs. A non-hex digit returns null; a null argument throws, since only
     * NumberFormatException is caught.
     */
    protected static byte[] hexStringToBytes(String hexString) {
        byte[] retValue;
        try {
            String lowerCaseString = hexString.toLowerCase();
            // Padding on the left keeps the value: "abc" is read as 0a bc, not ab c0.
            if (lowerCaseString.length() % 2 != 0) {
                lowerCaseString = new StringBuffer().append( "0" ).append( lowerCaseString ).toString();
            }
            retValue = new byte[lowerCaseString.length() / 2];

            for (int i = 0; i < retValue.length; i++) {
                // parseInt yields 0 to 255 and the cast keeps the low byte, so "ff" becomes -1.
                retValue[i] = (byte) Integer.parseInt(lowerCaseString.substring(i * 2, (i + 1) * 2), 16);
            }
        } catch (NumberFormatException e) {
            retValue = null;
        }

        return retValue;
    }

    /**
     * Returns a new array and leaves the source untouched; an empty array gives an empty array.
     */
    protected static byte[] reverseByteArray(byte[] source) {
        byte[] reversed = new byte[source.length];
        int x = source.length - 1;
        for (int i = 0; i < source.length; i++) {
            reversed[x--] = source[i];
        }
        return reversed;
    }

    /**
     * Converts URL-safe base64 to the standard alphabet and pads by length remainder. "ab"
     * (remainder 2) gains "==", "abc" (remainder 3) gains "=", and a remainder of 1 also gains one
     * "=".
     */
    protected static String fixServerBase64String(String input) {
        int lengthRemainder = input.length() % 4;
        String result = input.replace('-','+');
        result = result.replace('_', '/');
        if (lengthRemainder == 0) {
            return result;
        } else if (lengthRemainder == 1) {
            return result + "=";
        } else if (lengthRemainder == 2) {
            return result + "==";
        } else {
            return result + "=";
        }
    }

    /**
     * Returns the last 16 hex digits of SHA-256 over a rearranged VIN: null for the wrong length,
     * and "" if hashing fails.
     */
    protected static String hashVIN(String originalVINNumber) {
        try {
            String vin = originalVINNumber.toUpperCase();
            // The length check uses the original string, while the later steps use the upper-cased
            // copy.
            if (originalVINNumber.length() != KCMConfiguration.vinLength) {
                return null;
            } else {
                // The first character is dropped and the rest is split after eight characters.
                // Both halves are reversed and the pair is repeated, so "XABCDEFGH12345678" hashes
                // the text HGFEDCBA87654321HGFEDCBA87654321.
                String vinAfterFirstChar = vin.substring(1);
                String frontHalf = vinAfterFirstChar.substring(0, 8);
                String backHalf = vinAfterFirstChar.substring(8);
                StringBuffer frontBuffer = new StringBuffer(frontHalf);
                StringBuffer backBuffer = new StringBuffer(backHalf);
                String vinfront = frontBuffer.reverse().toString();
                String vinback = backBuffer.reverse().toString();
                String finalVIN = vinfront + vinback + vinfront + vinback;
                MessageDigest dig = MessageDigest.getInstance("SHA-256");
                // Hashed as UTF-8 bytes; the 32-byte digest becomes 64 hex characters in the loop
                // below.
                dig.update(finalVIN.getBytes("UTF-8"));
                byte[] hashedBytes = dig.digest();
                String hexVIN = "";

                for (byte b : hashedBytes) {
                    hexVIN += String.format("%02x", b);
                }
                try {
                    // Keeps the last 16 characters, which encode the final eight bytes of the
                    // digest.
                    hexVIN = hexVIN.substring(hexVIN.length() - 16);
                } catch (Exception hexSubstringException) {
                    return hexVIN;
                }
                return hexVIN;
            }
        } catch (Exception e) {
            return "";
        }
    }

}
