/*
 * Keeps a Bluetooth link between the phone and a reserved vehicle, using either a
 * KeypassConnectionManager or an AV2ConnectionManager as chosen by the inherited useKeypass flag.
 * connectForReservation is the entry point: it looks up the reservation and its digital key, and
 * either asks DigitalKeyManager for a fresh key or sets up the chosen manager and starts
 * connecting. State reports from the two anonymous callback receivers flow into setState, which
 * updates the shared currentState, broadcasts through the inherited transmit methods and schedules
 * timer-driven reconnects. Commands go out through issueCommand or issueKeypassCommand, which
 * remember currentCommand so the later response callback can report its name. Separately,
 * registerDevice and patchUpdateDevice run RxJava chains that store the registration ID and signed
 * certificate in preferences.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Base64;

import com.zenrolix.urbanactive.av2lib.AV2ConnectionManager;
import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.PostRegisterDeviceRequest;
import com.zenrolix.urbanactive.cityone.api.PostRegisterDeviceResponse;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.kcmlib.KCMSensor;
import com.zenrolix.urbanactive.kcmlib.KCMVehicleResponseInfo;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Concrete accessory manager that also listens to DigitalKeyManager, so a changed key can tear
 * down and rebuild a live connection. Most fields are read and written both from caller threads
 * and from java.util.Timer threads created below, because every delayed reconnect runs
 * connectForReservation on its own timer thread.
 */
public class LiveAccessoryManager extends AccessoryManager implements DigitalKeyManager.DigitalKeyManagerCallbackReceiver {
    private static final String TAG = "LiveAccessoryManager";

    private int SERVICE_CONNECTION_RETRY_DELAY = 1000;
    /**
     * Delay in milliseconds (2 s) used for reconnects after a drop, a key change, a scan-failure
     * error or an authentication timeout, and before re-requesting a key that the vehicle
     * rejected.
     */
    private int CONNECTION_AUTHENTICATION_RECONNECTION_DELAY = 2000;
    /**
     * Longer delay (6 s) used only after a connection-timeout report from either manager, giving
     * the Bluetooth stack more time to settle before the next attempt.
     */
    private int CONNECTION_TIMEOUT_RECONNECTION_DELAY = 6000;

    /**
     * Both Bluetooth handles are fetched once in the constructor; a null adapter means the device
     * has no Bluetooth, and every use of bluetoothAdapter in this class checks for null first.
     */
    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Created lazily on the first AV2 connect and kept for later connects; clear() drops it so the
     * next connect builds a new one.
     */
    private AV2ConnectionManager av2Manager = null;
    /**
     * Obtained from KeypassConnectionManager.getSharedManager on the first Keypass connect;
     * clear() nulls it after scrubbing its certificates and secret.
     */
    private KeypassConnectionManager kcmManager = null;
    /**
     * Holds only the timer scheduled by setState for a disconnect; the other timers in this class
     * are local, so clear() and a new disconnect cancel only this one.
     */
    private Timer reconnectTimer = null;
    /**
     * Sensor remembered from getPrimarySensor after a successful Keypass authentication; when it
     * is set and a shared secret is stored, connectForReservation reconnects to it directly
     * instead of resending certificates.
     */
    protected KCMSensor vkm = null;
    /**
     * Key for the current reservation; null makes connectForReservation force a key fetch instead
     * of connecting, and a non-null key is what lets setState schedule an automatic reconnect.
     */
    private DigitalKey currentDigitalKey = null;
    /**
     * The one command awaiting a vehicle response; it is set on send and cleared when a response
     * is reported, so sending a second command before the first answers overwrites it and the
     * first response is reported under the second name.
     */
    private Cmd currentCommand = null;

    // Reactive network disposables
    private Disposable postRegisterDeviceDisposable;
    /**
     * Each registration chain disposes its own previous request before storing the new one here,
     * so at most one post and one patch are in flight; clear() disposes both.
     */
    private Disposable patchUpdateDeviceDisposable;

    /**
     * Final, so it is assigned exactly once in the constructor, falling back to "Unknown" when the
     * package lookup fails.
     */
    private final String appVersion;

    /**
     * Reads the Bluetooth manager and adapter from the inherited context and logs whether
     * Bluetooth exists and is on; it does not prompt the user or start any connection.
     */
    protected LiveAccessoryManager() {
        final Context ctx = this.getCtx();

        bluetoothManager = (BluetoothManager)ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        // A missing adapter is only logged; the object is still built, isBluetoothOn and
        // isBluetoothEnabled then return false and connectForReservation returns before
        // connecting.
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Bluetooth not supported on device"));
        } else {
            if (bluetoothAdapter.isEnabled()) {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Bluetooth is enabled"));
            }
        }

        // Default kept if getPackageInfo throws or the lookup fails, so appVersion is never left
        // unassigned.
        String versionName = "Unknown";
        try {
            final PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {

        }
        finally {
            // Assigning in finally lets the final field be set on both the success and the
            // exception path.
            appVersion = versionName;
        }
    }

    /**
     * Maps AV2 accessory states onto manager states. Connected and CommandInTransit change
     * nothing, Connecting moves to StateAttemptingConnect, Scanning only broadcasts, and a value
     * without a case here, such as Timeout, reaches default and is logged as an error.
     */
    public void accessoryStateChanged(String accessoryId, AV2ConnectionManager.AV2AccessoryState newState) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Accessory " + accessoryId + " sent state change to: " + newState));

        switch (newState) {
            case Disconnected:
                // Going through setState broadcasts the disconnect and, when a key is held,
                // schedules a reconnect after 2 s.
                setState(AccessoryManagerState.StateNotConnected);
                break;
            case Connecting:
                setState(AccessoryManagerState.StateAttemptingConnect);
                break;
            case Connected:
                break;
            case ReadyForCommands:
                setState(AccessoryManagerState.StateReadyForCommands);
                break;
            case CommandInTransit:
                break;
            case Scanning:
                transmitScanningForDevice();
                break;
            default:
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Invalid accessory state: " + newState));
                break;
        }
    }

    @Override
    public boolean isReadyToSendCommands() {
        // Keypass mode needs only the ready state; AV2 mode also needs a manager and either a
        // network or offline mode. For example, an AV2 link in StateReadyForCommands with no
        // network and offline mode unavailable returns false.
        if (this.useKeypass) {
            return (this.currentState == AccessoryManagerState.StateReadyForCommands) ? true : false;
        } else if (this.av2Manager == null){
            return false;
        } else {
            if (this.currentState == AccessoryManagerState.StateReadyForCommands && (ConnectionManager.getInstance().isNetworkAvailable() ||  ConnectionManager.getInstance().offlineModeIsAvailable())) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean isBluetoothOn() {
        // False both when the adapter is missing and when it is in any state other than STATE_ON.
        if (bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON)
            return true;
        else
            return false;
    }

    @Override
    public boolean isConnected() {
        // True only when the manager for the active mode exists and currentState is
        // StateReadyForCommands; unlike isReadyToSendCommands it ignores network availability.
        if (this.useKeypass && this.kcmManager == null) return false;
        if (!this.useKeypass && this.av2Manager == null) return false;
        if (this.currentState != AccessoryManagerState.StateReadyForCommands)
            return false;
        return true;
    }

    @Override
    public boolean isConnecting() {
        // Same manager checks as isConnected; StateScanningForDevice counts as not connecting, so
        // a caller sees false while set-up is still scanning.
        if (this.useKeypass && this.kcmManager == null) return false;
        if (!this.useKeypass && this.av2Manager == null) return false;
        if (this.currentState != AccessoryManagerState.StateAttemptingConnect)
            return false;
        return true;
    }

    @Override
    public void stopScanAndDisconnectFromDevice(boolean wipeKnownKey) {
        // The Keypass listener is removed before disconnectSensors, so reports raised after this
        // point do not reach kcmCallbackReceiver; the AV2 path leaves its listener registered.
        if (this.useKeypass && this.kcmManager != null) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Disconnecting from Keypass vehicle"));
            this.kcmManager.unregisterCallbackListener(this.kcmCallbackReceiver);
            this.kcmManager.disconnectSensors();
        } else if (!this.useKeypass && this.av2Manager != null) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Disconnecting from GENX vehicle"));
            av2Manager.disconnect();
        }
        // Wiping removes the in-memory key, the stored shared secret, the remembered sensor and
        // the manager's credentials, so the next connectForReservation fetches a key and then
        // starts a full reservation handshake instead of a quick reconnect.
        if (wipeKnownKey) {
            this.wipeKnownKey();
            GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
            vkm = null;
            if (this.kcmManager != null) {
                this.kcmManager.setUserCertificate(null);
                this.kcmManager.setIntermediateCertificate(null);
                this.kcmManager.setSharedSecret(null);
            }
        }

        // Set directly rather than through setState, so no disconnect broadcast is sent and no
        // reconnect timer is scheduled.
        this.currentState = AccessoryManagerState.StateNotConnected;
    }

    @Override
    public void setScanMode(int mode) {
        // Only the AV2 manager takes a scan mode; in Keypass mode, or before the AV2 manager
        // exists, the call has no effect.
        if (av2Manager != null) {
            av2Manager.setScanMode(mode);
        }
    }

    @Override
    public void issueCommand(Cmd cmd) {
        // The command is stored before sending so accessoryCommandResponded can report its name
        // when the vehicle answers.
        if (av2Manager != null) {
            currentCommand = cmd;
            av2Manager.sendCommand(cmd);
        } else {
            // With no manager the command is dropped, and setState broadcasts a disconnect and may
            // schedule a reconnect when a key is held.
            setState(AccessoryManagerState.StateNotConnected);
        }
    }

    @Override
    public void issueKeypassCommand(KeypassConnectionManager.KCMCommand cmd, Cmd apiCmd) {
        // apiCmd is the name reported back to listeners, while cmd is what the vehicle receives.
        // apiCmd must not be null, because a refused send reads its name() at once.
        if (kcmManager != null) {
            boolean isSending = this.kcmManager.sendCommand(cmd);
            this.currentCommand = apiCmd;
            // sendCommand returning false means nothing went out, so a Failure is reported at once
            // and currentCommand is cleared so a stray later response is not paired with it.
            if (!isSending) {
                this.transmitCommandResponse(Cmd.CmdResult.Failure, currentCommand.name());
                this.currentCommand = null;
            }
        } else {
            this.setState(AccessoryManagerState.StateNotConnected);
        }
    }

    @Override
    public boolean isBluetoothEnabled() {
        // False when the adapter is missing or Bluetooth is switched off.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
            return true;
        else
            return false;
    }

    @Override
    public void connectToBTAccessoryByName(String accessoryName) {
    }

    @Override
    public void connectForReservation(String reservationID) {
        // Calls are ignored while scanning or attempting to connect; the timer-driven retries set
        // currentState to StateNotConnected before calling so that they pass this guard.
        if (this.currentState == AccessoryManagerState.StateAttemptingConnect || this.currentState == AccessoryManagerState.StateScanningForDevice) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "LiveAccessoryManager asked to connect for reservation while already attempting to connect. Ignoring."));
            return;
        }
        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "LiveAccessoryManager asked to connect for reservation"));
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "LiveAccessoryManager asked to connect for reservation"));
        // Set before any work so a second call during set-up is ignored. If an early return below
        // is taken, the state stays StateScanningForDevice and later calls are ignored until
        // another path changes it.
        setState(AccessoryManagerState.StateScanningForDevice);
        this.currentReservation = ReservationManager.getInstance().getReservationById(reservationID);
        this.currentDigitalKey = DigitalKeyManager.getInstance().getCurrentDigitalKey();
        // Registers this object for the key callbacks handled in the callback-handlers region
        // below.
        DigitalKeyManager.getInstance().registerDigitalKeyListener(this);

        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // displays a dialog requesting user permission to enable Bluetooth.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            promptUserToTurnOnBluetoothConnection(getCtx());
        }

        // reservationID must not be null, since equals is called on it. For example, holding a key
        // for reservation A and being asked to connect for B takes this branch and requests a new
        // key instead of connecting.
        if (this.currentDigitalKey == null || (!reservationID.equals(currentDigitalKey.getReservationID()))) {
            DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "No valid digital key present, force-requesting one"));
        } else {
            // Ensure Bluetooth adapter initialized
            if (bluetoothAdapter == null) { return; }

            // In Keypass mode the chosen path depends on stored state: a shared secret plus a
            // remembered sensor connects directly, a secret alone sends Reconnect with
            // certificates, and no secret starts a full reservation.
            if (this.useKeypass) {
                // The Keypass manager is created only once, until clear() nulls the manager. The
                // callback is registered again on every connect, since a disconnect unregisters it.
                if (this.kcmManager == null) {
                    this.kcmManager = KeypassConnectionManager.getSharedManager(getCtx(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey());
                }
                this.kcmManager.registerCallbackListener(kcmCallbackReceiver);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Connecting for Keypass reservation"));

                // The secret is written here after a successful authentication in the Keypass
                // callback receiver, Base64 encoded with NO_WRAP, and is decoded with the same
                // flag so the bytes round-trip unchanged.
                String psk = GMPreferenceHelper.getCustomStringPref("CUSTOM_PREF_ID_SHARED_SECRET", GMPreferenceHelper.PrefType.persistent);
                if (psk != null) {
                    final byte[] encodedPSK = Base64.decode(psk, Base64.NO_WRAP);
                    this.kcmManager.setSharedSecret(encodedPSK);
                    // Autoreconnect is turned on for every Keypass connect; the key-rejection
                    // handlers switch it off again so a rejected key is not retried.
                    this.kcmManager.setAutoreconnect(true);
                    if (this.vkm != null) {
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have shared secret, connecting current VKM"));
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have shared secret, connecting current VKM"));
                        this.kcmManager.connectSensor(this.vkm);
                    } else {
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have shared secret, but no current VKM, sending reconnect command"));
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Have shared secret, but no current VKM, sending reconnect command"));
                        // intermediateCertificate is a field of the parent class; both
                        // certificates are set before Reconnect is sent because no sensor handle
                        // is available to connect to directly.
                        this.kcmManager.setIntermediateCertificate(intermediateCertificate);
                        this.kcmManager.setUserCertificate(this.currentDigitalKey.getKey());
                        this.kcmManager.sendCommand(KeypassConnectionManager.KCMCommand.Reconnect);
                    }
                } else {
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "No shared secret present, starting new reservation connection"));
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "No shared secret present, starting new reservation connection"));
                    this.kcmManager.setAutoreconnect(true);
                    // Full handshake with the intermediate certificate and the user key, used the
                    // first time or after the stored secret was removed.
                    this.kcmManager.startReservation(intermediateCertificate, this.currentDigitalKey.getKey());
                }
            } else {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Initiating AV2 reservation connection"));
                // The manager is built once with the reservation ID of that first connect; later
                // connects only replace its digital key, so the reservation ID passed at
                // construction stays in use until clear() drops the manager.
                if (this.av2Manager == null) {
                    this.av2Manager = new AV2ConnectionManager(getCtx(),
                            this.currentReservation.getReservationId(),
                            this.currentDigitalKey.getGenXDigitalKey(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey());
                }
                else {
                    this.av2Manager.setDigitalKey(this.currentDigitalKey.getGenXDigitalKey());
                }
                // Listener registration is repeated on every connect before connect() is called,
                // so state reports from this attempt reach avc2mCallbackReceiver.
                this.av2Manager.registerCallbackListener(avc2mCallbackReceiver);
                this.av2Manager.connect();
            }
        }
    }

    @Override
    public void wipeKnownKey() {
        // Clears only the in-memory key; stopScanAndDisconnectFromDevice also removes the stored
        // shared secret and certificates when it wipes.
        this.currentDigitalKey = null;
    }

    private void promptUserToTurnOnBluetoothConnection(Context contextForDialog) {
        Intent turnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a context
        // that is not an Activity; the prompt does not block, so connecting continues whether or
        // not the user agrees.
        turnOnBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextForDialog.startActivity(turnOnBtIntent);
    }

    private boolean isBluetoothActive() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        return (btAdapter != null && btAdapter.isEnabled());
    }

    /**
     * Stores the new state and reacts to it: StateNotConnected broadcasts a disconnect and may
     * schedule a reconnect, StateAttemptingConnect and StateReadyForCommands broadcast, and any
     * other state, such as StateScanningForDevice, is only stored and logged.
     */
    private void setState(final AccessoryManagerState state) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "LiveAccessoryManager changing state from " + this.currentState + " to " + state));
        this.currentState = state;

        switch (state) {
            case StateNotConnected:
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Transmitting device disconnected"));
                // if we go unexpectedly into not-connected state, trigger reconnect
                this.transmitDeviceDisconnected();
                // currentState was set to StateNotConnected just above, so the first test is false
                // here and a reconnect is scheduled only while a digital key is held; after a wipe
                // no automatic reconnect happens.
                if ((this.currentState != AccessoryManagerState.StateNotConnected) || (currentDigitalKey != null)) {
                    // Schedule a new connection
                    if (reconnectTimer != null) {
                        // Cancelling the earlier timer collapses repeated drops into one attempt.
                        // For example, a drop at 0 ms schedules a retry at 2000 ms, and a second
                        // drop at 500 ms cancels it and schedules one at 2500 ms.
                        reconnectTimer.cancel();
                    }
                    final Timer connectionTimer = new Timer();
                    reconnectTimer = connectionTimer;
                    connectionTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The timer cancels itself once its task runs, which ends its
                            // background thread.
                            connectionTimer.cancel();
                            // With no reservation the retry does nothing; otherwise
                            // connectForReservation runs on the timer thread.
                            if (null != LiveAccessoryManager.this.currentReservation) {
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to disconnection"));
                                LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                            }
                        }
                    }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
                }
                break;
            case StateAttemptingConnect:
                this.transmitDeviceConnecting();
                break;
            case StateReadyForCommands:
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Transmitting ready for commands"));
                this.transmitDeviceReady();
                break;
        }
    }

    @Override
    public boolean isTooEarlyToConnect() {
        // currentDigitalKey must be non-null. Returns true while the current time is before the
        // key's start time, for example when a key starting at 10:00 is checked at 09:55.
        Date now = new Date();
        return now.before(this.currentDigitalKey.getStartTime());
    }

    @Override
    public DigitalKey getCurrentDigitalKey() {
        return this.currentDigitalKey;
    }

    @Override
    public void clear() {
        // unsubscribe from networking disposables
        GeneralUtils.dispose(postRegisterDeviceDisposable, patchUpdateDeviceDisposable);

        // Only the setState reconnect timer is cancelled; timers scheduled by the callbacks are
        // not tracked and can still run connectForReservation later.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        // The Keypass manager's credentials are scrubbed and the listener removed before the
        // reference is dropped, because the manager comes from getSharedManager and can be handed
        // out again.
        if (this.kcmManager != null) {
            this.kcmManager.setUserCertificate(null);
            this.kcmManager.setIntermediateCertificate(null);
            this.kcmManager.setSharedSecret(null);

            this.kcmManager.unregisterCallbackListener(this.kcmCallbackReceiver);
            this.kcmManager = null;
        }
        // Neither manager is disconnected here, and currentState and currentDigitalKey keep their
        // values; the next connect builds or fetches fresh managers.
        if (this.av2Manager != null) {
            this.av2Manager.unregisterCallbackListener(this.avc2mCallbackReceiver);
            this.av2Manager = null;
        }
    }

    @Override
    public void registerDevice(final String userId, final String deviceId, final boolean updateIfNecessary) {
        // Registration is skipped when the stored registration ID matches deviceId ignoring case.
        // For example, a stored "abc-1" and a deviceId of "ABC-1" do nothing, while a null stored
        // ID always registers.
        final String lastRegisteredDeviceId = GMPreferenceHelper.getRegistrationId();
        if (lastRegisteredDeviceId == null || !lastRegisteredDeviceId.equalsIgnoreCase(deviceId)) {
            // dispose the last request and start a new one
            GeneralUtils.dispose(postRegisterDeviceDisposable);
            // The chain gets the key pair on an io thread, turns it into a Base64 certificate
            // request, wraps it with the device make and model, and posts it; success stores the
            // result through onDeviceRegistrationSuccess.
            postRegisterDeviceDisposable = EncryptionKeyManager.getInstance()
                    .getKeyPassKeyPair()
                    .subscribeOn(Schedulers.io())
                    .map(keyPair -> {
                        final String csrString = AccessoryManager.getInstance()
                                .getCertificateRequestBase64Encoded(keyPair);
                        return new PostRegisterDeviceRequest(
                                csrString,
                                deviceId,
                                Build.MANUFACTURER,
                                Build.MODEL,
                                "Android"
                        );
                    })
                    .flatMapSingle(request -> GMApi.getInstance().postRegisterDevice(userId, deviceId, request))
                    .subscribe(response -> this.onDeviceRegistrationSuccess(deviceId, response),
                            throwable -> {
                                // A failed post falls back to a patch only when updateIfNecessary
                                // is true; otherwise the error is dropped without logging.
                                if (updateIfNecessary) {
                                    this.patchUpdateDevice(userId, deviceId);
                                }
                            });
        }
    }

    /**
     * Same guard and request as registerDevice, but sent as a patch and logged with the device and
     * user details.
     */
    private void patchUpdateDevice(final String userId, final String deviceId) {
        final String lastRegisteredDeviceId = GMPreferenceHelper.getRegistrationId();
        if (lastRegisteredDeviceId == null || !lastRegisteredDeviceId.equalsIgnoreCase(deviceId)) {
            // dispose the last request and start a new one
            GeneralUtils.dispose(patchUpdateDeviceDisposable);
            patchUpdateDeviceDisposable = EncryptionKeyManager.getInstance()
                    .getKeyPassKeyPair()
                    .subscribeOn(Schedulers.io())
                    .map(keyPair -> {
                        final String csrString = getCertificateRequestBase64Encoded(keyPair);
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeTransmission, "Updating registration for device with MANUFACTURER: " + Build.MANUFACTURER + " - MODEL: " + Build.MODEL + " - UUID: " + GMPreferenceHelper.getDeviceId() + " - CSR: " + csrString + " - USERID: " + GMPreferenceHelper.getUserGuid()));
                        return new PostRegisterDeviceRequest(
                                csrString,
                                deviceId,
                                Build.MANUFACTURER,
                                Build.MODEL,
                                "Android"
                        );
                    })
                    .flatMapSingle(request -> GMApi.getInstance().patchUpdateDevice(userId, deviceId, request))
                    .subscribe(response -> {
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Request to update device registration succeeded. Re-requesting digital key."));
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeReception, "Request to update device registration succeeded. Re-requesting digital key."));
                        // Storing the registration ID makes later registerDevice calls for the
                        // same ID return without a request.
                        GMPreferenceHelper.setRegistrationId(deviceId);
                        GMPreferenceHelper.setKeypassRegistrationCertificate(response.getSignedCert());
                    }, throwable -> {
                        LogManager.e(TAG, throwable);
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Device registration update failed: " + throwable.getMessage()));
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeError, "Device registration update failed: " + throwable.getMessage()));
                        // The stored device ID is cleared and registration is retried with
                        // whatever getDeviceId now returns, passing false. For example, a failed
                        // post then a failed patch then a failed retry stops after three requests,
                        // because the false flag keeps the last failure from calling the patch
                        // again.
                        GMPreferenceHelper.setDeviceId(null);
                        this.registerDevice(userId, GMPreferenceHelper.getDeviceId(), false);
                    });
        }
    }

    private void onDeviceRegistrationSuccess(final String deviceId, final PostRegisterDeviceResponse response) {
        // Store in the prefs the latest device ID so next time we can check if we need to re-register
        GMPreferenceHelper.setRegistrationId(deviceId);
        GMPreferenceHelper.setKeypassRegistrationCertificate(response.getSignedCert());
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully registered Device ID"));
        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully registered Device ID"));
    }

    //region callback handlers
    @Override
    public void digitalKeyUpdated(DigitalKey updatedKey) {
        // Reacts to a key delivered by DigitalKeyManager: an already expired key is broadcast as
        // expired but still stored, and a different key while connected forces a disconnect and a
        // delayed reconnect.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed of updated digital key."));
        if (updatedKey != null && !updatedKey.isKeyTimeValid()) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "New key is still invalid. Broadcasting notification."));
            this.transmitDigitalKeyExpired();
        }
        // False whenever no key was held, so the first key to arrive never triggers the disconnect
        // branch.
        boolean existingKeyEqualsNewKey = this.currentDigitalKey != null && this.currentDigitalKey.isEqualTo(updatedKey);
        // Only a live, ready connection is torn down; when scanning or disconnected the new key is
        // just stored.
        if (!existingKeyEqualsNewKey && this.currentState == AccessoryManagerState.StateReadyForCommands) {
            // Wiping removes the stored shared secret, so the Keypass reconnect after 2 s takes
            // the full startReservation path with the new key rather than reusing the old secret.
            stopScanAndDisconnectFromDevice(true);
            Timer connectionTimer = new Timer();
            connectionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (null != LiveAccessoryManager.this.currentReservation) {
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to updated digital key"));
                        LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                    }
                }
            }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
        }
        // Assigned after the wipe above has nulled the field, so by the time the timer fires the
        // new key is present for connectForReservation to use.
        this.currentDigitalKey = updatedKey;
    }

    @Override
    public void digitalKeyBecameValid(DigitalKey updatedKey) {
        // The valid, invalid and failed-request notifications only log; none of them changes the
        // connection or the stored key.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became valid."));
    }

    @Override
    public void digitalKeyBecameInvalid(DigitalKey updatedKey) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became invalid."));
    }

    @Override
    public void digitalKeyRequestFailed(int httpErrorCode) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Informed of failure to retrieve digital key: " + httpErrorCode));
    }
    //endregion

    //region callback receivers

    private AV2ConnectionManager.AV2ConnectionManagerCallbackReceiver avc2mCallbackReceiver = new AV2ConnectionManager.AV2ConnectionManagerCallbackReceiver() {
        // AV2 state handler used by the registered receiver. Unlike the outer
        // accessoryStateChanged, Connecting only broadcasts and leaves currentState unchanged, and
        // Timeout has its own retry path.
        @Override
        public void accessoryStateChanged(String AV2DeviceId, AV2ConnectionManager.AV2AccessoryState newState) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "AV2Accessory " + AV2DeviceId + " sent state change to: " + newState));

            switch (newState){
                case Disconnected:
                    // A disconnect goes through setState, which schedules a 2 s reconnect when a
                    // key is held.
                    LiveAccessoryManager.this.setState(AccessoryManagerState.StateNotConnected);
                    break;
                case Connecting:
                    LiveAccessoryManager.this.transmitDeviceConnecting();
                    break;
                case Connected:
                    break;
                case ReadyForCommands:
                    LiveAccessoryManager.this.setState(AccessoryManagerState.StateReadyForCommands);
                    break;
                case CommandInTransit:
                    break;
                case Timeout:
                    // A timeout disconnects the AV2 link, then after 6 s resets currentState to
                    // StateNotConnected directly, without a broadcast, so the guard in
                    // connectForReservation lets the retry through.
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by AV2ConnectionManager that connection attempt timed out. Retrying"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by AV2ConnectionManager that connection attempt timed out. Retrying"));
                    LiveAccessoryManager.this.av2Manager.disconnect();
                    final Timer connectionTimer = new Timer();
                    connectionTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (null != LiveAccessoryManager.this.currentReservation) {
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to AV2 timeout"));
                                LiveAccessoryManager.this.currentState = AccessoryManagerState.StateNotConnected;
                                LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                            }
                        }
                    }, CONNECTION_TIMEOUT_RECONNECTION_DELAY);
                    break;
                case Scanning:
                    LiveAccessoryManager.this.transmitScanningForDevice();
                    break;
                default:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Invalid accessory state: " + newState));
                    break;
            }
        }

        @Override
        public void accessoryCommandResponded(String AV2DeviceId, Cmd.CmdResult cmdResult) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Accessory " + AV2DeviceId + " responded: " + cmdResult));
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, "Accessory " + AV2DeviceId + " responded: " + cmdResult));
            // Responses are matched to the single stored command; a response with nothing stored
            // is logged and not broadcast.
            if (currentCommand != null) {
                LiveAccessoryManager.this.transmitCommandResponse(cmdResult, currentCommand.name());
                currentCommand = null;
            } else {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Cannot transmit command response because currentCommand is null"));
            }
        }

        @Override
        public void accessoryBluetoothSystemError(int errorCode) {
            // Error codes 2, 3 and -99 are reported as a scanning error and 4 as Bluetooth
            // unavailable; any other code is ignored without logging.
            switch (errorCode) {
                case 2:
                case 3:
                case -99:
                    LiveAccessoryManager.this.transmitScanningError();
                    break;
                case 4:
                    LiveAccessoryManager.this.transmitBluetoothUnavailable();
                    break;
            }
        }

        @Override
        public void accessoryLogError(final String logMessage) {
            // Errors go to the main log as errors but to the debug console under the Bluetooth
            // type.
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, logMessage));
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, logMessage));
        }

        @Override
        public void accessoryLogMessage(final String logMessage) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, logMessage));
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, logMessage));

        }

        @Override
        public void accessoryBluetoothActivityLogMessage(final int eventCode, final String logMessage) {
            // Bluetooth activity is written as a server log entry carrying the reservation ID, app
            // version, Bluetooth log level ordinal, platform name and event code, and is sent to
            // every log destination.
            LogManager.getInstance().writeLog(
                    new ServerLogEntry(
                            LiveAccessoryManager.class,
                            LogManager.LogType.LogTypeBT,
                            LiveAccessoryManager.this.getReservationId(),
                            GeneralUtils.getAppVersion(),
                            LogManager.LogLevel.LogLevelBluetooth.ordinal(),
                            "ANDROID",
                            eventCode,
                            logMessage
                    ),
                    LogManager.logEntryDestinationAll,
                    Constants.defaultLogOutputDetail
            );
        }
    };

    /**
     * Receiver for Keypass events, registered on each Keypass connect and removed by
     * stopScanAndDisconnectFromDevice and clear(). Its handlers drive setState, persist the shared
     * secret after authentication and, on a rejected key, wipe stored credentials and request a
     * new key.
     */
    private KeypassConnectionManager.KeypassConnectionManagerCallbackReceiver kcmCallbackReceiver = new KeypassConnectionManager.KeypassConnectionManagerCallbackReceiver() {
        @Override
        public void KCMError(String errorMessage) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, errorMessage));
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, errorMessage));
            // Only this exact scan-failure message, compared ignoring case, schedules a 2 s
            // reconnect; every other error is only logged.
            if (errorMessage.equalsIgnoreCase("Bluetooth system software reported scan failure.")) {
                final Timer connectionTimer = new Timer();
                connectionTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (null != LiveAccessoryManager.this.currentReservation) {
                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to KCMError"));
                            LiveAccessoryManager.this.currentState = AccessoryManagerState.StateNotConnected;
                            LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                        }
                    }
                }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
            }
        }

        @Override
        public void KCMSensorFound() {
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, "Notified by KeypassConnectionManager that a sensor has been found"));
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that a sensor has been found"));
            // Broadcasts connecting without changing currentState, so isConnecting stays false
            // until a state change says otherwise.
            LiveAccessoryManager.this.transmitDeviceConnecting();
        }

        @Override
        public void KCMSensorStateChange(KeypassConnectionManager.KCMAuthenticationState authState) {
            // Disconnected, Authenticated, DigitalKeyValid, the three key-rejection states and
            // both timeouts act on the connection; every other listed state only logs.
            switch (authState) {
                case Disconnected:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that sensor has disconnected"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that sensor has disconnected"));
                    // setState broadcasts the drop and, while a key is held, schedules a reconnect
                    // 2 s later.
                    LiveAccessoryManager.this.setState(AccessoryManagerState.StateNotConnected);
                    break;
                case IntermediateCertInvalid:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that intermediate certificate is invalid"));
                    break;
                case IntermediateCertExpired:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that intermediate certificate is expired"));
                    break;
                case SharedSecretVerified:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that shared secret is verified"));
                    break;
                case SharedSecretNotVerified:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that shared secret is not verified"));
                    break;
                case Authenticating:
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeBT, "Notified by KeypassConnectionManager that sensor is authenticating"));
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that sensor is authenticating"));
                    break;
                case RequestIntermediateCertificate:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager of an intermediate certificate request"));
                    break;
                case RequestDigitalKey:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager of a digital key request"));
                    break;
                case Authenticated:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that sensor has authenticated"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that sensor has authenticated"));
                    // After reaching the ready state the shared secret is saved, Base64 with
                    // NO_WRAP, and the primary sensor is remembered, so the next
                    // connectForReservation can take the direct connectSensor path.
                    LiveAccessoryManager.this.setState(AccessoryManagerState.StateReadyForCommands);
                    byte[] sharedSecret = LiveAccessoryManager.this.kcmManager.getSharedSecret();
                    // A null secret leaves any previously stored secret in place rather than
                    // overwriting it.
                    if (sharedSecret != null) {
                        String psk = Base64.encodeToString(sharedSecret, Base64.NO_WRAP);
                        GMPreferenceHelper.setCustomPref("CUSTOM_PREF_ID_SHARED_SECRET", psk, GMPreferenceHelper.PrefType.persistent);
                    }
                    LiveAccessoryManager.this.vkm = LiveAccessoryManager.this.kcmManager.getPrimarySensor();
                    break;
                case DigitalKeyValid:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that a valid digital key is already authenticated"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that a valid digital key is already authenticated"));
                    // Treated exactly like Authenticated: ready state, secret persisted and sensor
                    // remembered.
                    LiveAccessoryManager.this.setState(AccessoryManagerState.StateReadyForCommands);
                    byte[] sharedSecret2 = LiveAccessoryManager.this.kcmManager.getSharedSecret();
                    if (sharedSecret2 != null) {
                        String psk = Base64.encodeToString(sharedSecret2, Base64.NO_WRAP);
                        GMPreferenceHelper.setCustomPref("CUSTOM_PREF_ID_SHARED_SECRET", psk, GMPreferenceHelper.PrefType.persistent);
                    }
                    LiveAccessoryManager.this.vkm = LiveAccessoryManager.this.kcmManager.getPrimarySensor();
                    break;
                case DigitalKeyInvalid:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is invalid"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is invalid"));
                    // The rejected key is cleared in DigitalKeyManager and the stored secret
                    // removed, then autoreconnect is turned off before disconnecting so the
                    // manager does not retry with the rejected key.
                    DigitalKeyManager.getInstance().clearKey();
                    GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                    LiveAccessoryManager.this.kcmManager.setAutoreconnect(false);
                    LiveAccessoryManager.this.kcmManager.disconnectSensors();
                    final Timer connectionTimer = new Timer();
                    connectionTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // After 2 s the in-memory secret is cleared and a new key is
                            // requested; this task does not check for a reservation and assumes
                            // kcmManager is still set.
                            LiveAccessoryManager.this.kcmManager.setSharedSecret(null);
                            DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
                        }
                    }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
                    break;
                case DigitalKeyExpired:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is expired"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is expired"));
                    // Same teardown and delayed key request as DigitalKeyInvalid.
                    DigitalKeyManager.getInstance().clearKey();
                    GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                    LiveAccessoryManager.this.kcmManager.setAutoreconnect(false);
                    LiveAccessoryManager.this.kcmManager.disconnectSensors();
                    final Timer connectionTimer2 = new Timer();
                    connectionTimer2.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            LiveAccessoryManager.this.kcmManager.setSharedSecret(null);
                            DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
                        }
                    }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
                    break;
                case DigitalKeyRevoked:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key has been revoked"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key has been revoked"));
                    // Same teardown and delayed key request as DigitalKeyInvalid.
                    DigitalKeyManager.getInstance().clearKey();
                    GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                    LiveAccessoryManager.this.kcmManager.setAutoreconnect(false);
                    LiveAccessoryManager.this.kcmManager.disconnectSensors();
                    final Timer connectionTimer3 = new Timer();
                    connectionTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            LiveAccessoryManager.this.kcmManager.setSharedSecret(null);
                            DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
                        }
                    }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
                    break;
                case TooEarly:
                    // The time-window, reservation and identity errors from here down to BadVIN
                    // are only logged; the connection state is left unchanged.
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is too early"));
                    break;
                case TooLate:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that digital key is expired"));
                    break;
                case ReservationEnded:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that reservation has ended"));
                    break;
                case BadFleetID:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager of a bad fleet ID"));
                    break;
                case BadVIN:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager of a bad VIN"));
                    break;
                case ConnectionTimeout:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that connection attempt timed out. Retrying"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that connection attempt timed out. Retrying"));
                    // A connection timeout waits the longer 6 s, while an authentication timeout
                    // below waits 2 s; both reset currentState directly so the retry passes the
                    // connect guard.
                    LiveAccessoryManager.this.kcmManager.disconnectSensors();
                    final Timer connectionTimer4 = new Timer();
                    connectionTimer4.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (null != LiveAccessoryManager.this.currentReservation) {
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to KCM timeout"));
                                LiveAccessoryManager.this.currentState = AccessoryManagerState.StateNotConnected;
                                LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                            }
                        }
                    }, CONNECTION_TIMEOUT_RECONNECTION_DELAY);
                    break;
                case AuthenticationTimeout:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that authentication attempt timed out. Retrying"));
                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified by KeypassConnectionManager that authentication attempt timed out. Retrying"));
                    LiveAccessoryManager.this.kcmManager.disconnectSensors();
                    final Timer connectionTimer5 = new Timer();
                    connectionTimer5.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (null != LiveAccessoryManager.this.currentReservation) {
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to restart reservation connection due to KCM authentication timeout"));
                                LiveAccessoryManager.this.currentState = AccessoryManagerState.StateNotConnected;
                                LiveAccessoryManager.this.connectForReservation(LiveAccessoryManager.this.currentReservation.getReservationId());
                            }
                        }
                    }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
                    break;
            }
        }

        @Override
        public void KCMReceivedVehicleResponse(KCMVehicleResponseInfo response) {
            if (response.command != null) {
                switch (response.command) {
                    default:
                        break;
                }
            }
            // A command-timeout response returns early, so nothing else is done and its raw bytes
            // are not logged.
            if (response.commandStatus == KCMVehicleResponseInfo.KCMCommandStatus.Timeout) {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received vehicle response of command timeout"));
                return;
            } else if (response.authenticationState == KeypassConnectionManager.KCMAuthenticationState.DigitalKeyInvalid) {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified out of the blue by KeypassConnectionManager that digital key is invalid"));
                LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Notified out of the blue by KeypassConnectionManager that digital key is invalid"));
                DigitalKeyManager.getInstance().clearKey();
                GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                LiveAccessoryManager.this.kcmManager.setAutoreconnect(false);
                LiveAccessoryManager.this.kcmManager.disconnectSensors();
                final Timer connectionTimer = new Timer();
                connectionTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LiveAccessoryManager.this.kcmManager.setSharedSecret(null);
                        DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
                    }
                }, CONNECTION_AUTHENTICATION_RECONNECTION_DELAY);
            }
            // The raw bytes become lowercase hex, which both packetDetail methods split into
            // two-character bytes; a null response becomes an empty string and yields no detail.
            String responseHex = byteArrayToHex(response.rawResponse);
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Vehicle Response: " + packetDetail1(responseHex) + " - " + packetDetail2(responseHex)));
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Vehicle Response: " + packetDetail1(responseHex) + " - " + packetDetail2(responseHex)));
            if ("".length() > 0) {
                switch (response.commandStatus) {
                    default:
                        break;
                }
            }
        }

        @Override
        public void KCMLogMessage(String logMessage) {
            // Lines containing "TX:" or "RX:" go only to the main log; all other messages go to
            // both the debug console and the main log.
            if (!logMessage.contains("TX:") && !logMessage.contains("RX:")) {
                LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, logMessage));
            }
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, logMessage));
        }

        @Override
        public void KCMLocationResponse(int latitude, int longitude) {

        }

        @Override
        public void KCMZoneEntry(KeypassConnectionManager.KCMZone zoneId, boolean verified) {
            // Only logs the zone name and whether it was verified; a zone value without a case
            // here produces no log line.
            if (verified) {
                switch (zoneId) {
                    case Unknown:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Unknown - status: Verified"));
                        break;
                    case DriverEntry:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Driver Entry - status: Verified"));
                        break;
                    case PassengerEntry:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Passenger Entry - status: Verified"));
                        break;
                    case Interior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Interior - status: Verified"));
                        break;
                    case Welcome:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Welcome - status: Verified"));
                        break;
                    case RearExterior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Rear Exterior - status: Verified"));
                        break;
                    case FrontExterior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Front Exterior - status: Verified"));
                        break;
                    case RearCompartment:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Rear Compartment - status: Verified"));
                        break;
                    case FrontCompartment:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Front Compartment - status: Verified"));
                        break;
                }
            } else {
                switch (zoneId) {
                    case Unknown:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Unknown - status: Unverified"));
                        break;
                    case DriverEntry:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Driver Entry - status: Unverified"));
                        break;
                    case PassengerEntry:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Passenger Entry - status: Unverified"));
                        break;
                    case Interior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Interior - status: Unverified"));
                        break;
                    case Welcome:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Welcome - status: Unverified"));
                        break;
                    case RearExterior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Rear Exterior - status: Unverified"));
                        break;
                    case FrontExterior:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Front Exterior - status: Unverified"));
                        break;
                    case RearCompartment:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Rear Compartment - status: Unverified"));
                        break;
                    case FrontCompartment:
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Zone Entry: Front Compartment - status: Unverified"));
                        break;
                }
            }
        }

        @Override
        public void KCMCommandResponse(KeypassConnectionManager.KCMCommand command, KCMVehicleResponseInfo.KCMCommandStatus status) {
            // Stays Unknown for the Unknown status and for any status with no case below.
            Cmd.CmdResult cmdResult = Cmd.CmdResult.Unknown;

            switch (status) {
                case Unknown:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Command: " + (int) command.getValue() + " result: UNKNOWN"));
                    break;
                case Success:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Command: " + (int) command.getValue() + " result: SUCCESS"));
                    cmdResult = Cmd.CmdResult.Success;
                    break;
                case Failure:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Command: " + (int) command.getValue() + " result: FAILURE"));
                    cmdResult = Cmd.CmdResult.Failure;
                    break;
                case Timeout:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Command: " + (int) command.getValue() + " result: TIMEOUT"));
                    cmdResult = Cmd.CmdResult.Timeout;
                    break;
                default:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Unknown command result"));
                    break;
            }

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "KeypassConnectionManager command responded: " + status));
            // The name reported comes from currentCommand, not from the command argument, which is
            // only logged as its numeric value.
            if (currentCommand != null) {
                LiveAccessoryManager.this.transmitCommandResponse(cmdResult, currentCommand.name());
                currentCommand = null;
            } else {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Cannot transmit command response because currentCommand is null"));
            }
        }
    };

    //endregion

    private String packetDetail1(String packetData){
        // Needs at least 40 hex characters, that is 20 bytes; shorter input yields an empty
        // string, and anything past the 20th byte is ignored.
        if (packetData == null || packetData.length() < 40) {
            return "";
        }
        String[] packetBytes = new String[20];
        // Byte i is characters 2i and 2i+1, so byte 5 is characters 10 and 11.
        for (int i = 0; i < 20; i++) {
            int startByte = i * 2;
            packetBytes[i] = packetData.substring(startByte, startByte + 2);
        }

        String detail = "";
        // The first byte picks the packet family "0a", "06" or "0f"; the case labels are
        // lowercase, which matches byteArrayToHex output, and any other first byte yields an empty
        // string.
        switch (packetBytes[0]) {
            case "0a":
                // Conditions are tried in order and the first match wins. For example, byte 5 "03"
                // with byte 6 "04" gives "User requested command: 04", and packetDetail2 adds the
                // matching command name.
                if (packetBytes[5].equalsIgnoreCase("03") && !packetBytes[6].equalsIgnoreCase("00")) {
                    detail = "User requested command: " + packetBytes[6];
                } else if (packetBytes[5].equalsIgnoreCase("02")) {
                    detail = "Response to challenge for command: " + packetBytes[6];
                } else if (packetBytes[9].equalsIgnoreCase("01")) {
                    detail = detail + "Authentication Status request";
                } else if (packetBytes[6].equalsIgnoreCase("11")) {
                    detail = detail + "Verify Shared Secret";
                } else if (packetBytes[5].charAt(0) == '1') {
                    detail = detail + "Zone Authentication";
                } else if (packetBytes[9].equalsIgnoreCase("02")) {
                    detail = detail + "Vehicle Status request";
                }
                break;
            case "06":
                // Byte 1 equal to "d0" or "e0" marks a certificate upload; otherwise the low digit
                // of byte 10 and the digits of byte 1 select the remaining descriptions.
                if (packetBytes[1].equalsIgnoreCase("d0")) {
                    detail = detail + "Send Intermediate Certificate";
                } else if (packetBytes[1].equalsIgnoreCase("e0")) {
                    detail = detail + "Send User Certificate";
                } else if (packetBytes[10].charAt(1) == '2') {
                    detail = detail + "Command Challenge";
                } else if (packetBytes[1].charAt(1) != '0') {
                    detail = "Vehicle Challenge Response Verification: " + packetBytes[1];
                } else if (packetBytes[10].charAt(1) == '1') {
                    detail = detail + "Vehicle Zone Challenge";
                } else if ((packetBytes[1].charAt(1) == '0') && (packetBytes[1].charAt(0) != '0')) {
                    detail = detail + "Authentication Status Response";
                }
                break;
            case "0f":
                // A zero byte 5 gives no detail; any other value is reported as raw hex, with
                // packetDetail2 spelling out its two digits.
                if (!packetBytes[5].equalsIgnoreCase("00")) {
                    detail = "Vehicle Pairing and Authentication response: " + packetBytes[5];
                }
                break;
        }
        return detail;
    }

    private String packetDetail2(String packetData) {
        // Splits the packet the same way as packetDetail1 and follows the same branch order, so
        // its text names the specific command, status or failure for the packet that packetDetail1
        // classified.
        if (packetData == null || packetData.length() < 40) {
            return "";
        }
        String[] packetBytes = new String[20];
        for (int i = 0; i < 20; i++) {
            int startByte = i * 2;
            packetBytes[i] = packetData.substring(startByte, startByte + 2);
        }

        String detail = "";
        switch (packetBytes[0]) {
            case "0a":
                if (packetBytes[5].equalsIgnoreCase("03") && !packetBytes[6].equalsIgnoreCase("00")) {
                    // Matched by exact lowercase string. For example, byte 6 "05" gives "Command:
                    // All Doors Lock", and a value with no case leaves the detail empty.
                    switch (packetBytes[6]) {
                        case "01":
                            detail = detail + "Command: Rear Closure Release";
                            break;
                        case "02":
                            detail = detail + "Command: Front Closure Release";
                            break;
                        case "03":
                            detail = detail + "Command: Driver Door Unlock";
                            break;
                        case "04":
                            detail = detail + "Command: All Doors Unlock";
                            break;
                        case "05":
                            detail = detail + "Command: All Doors Lock";
                            break;
                        case "06":
                            detail = detail + "Command: Remote Start";
                            break;
                        case "07":
                            detail = detail + "Command: Cancel Remote Start";
                            break;
                        case "08":
                            detail = detail + "Command: Exterior Light Effect";
                            break;
                        case "09":
                            detail = detail + "Command: Ambient Light Fade Up";
                            break;
                        case "0a":
                            detail = detail + "Command: Approach Animation On";
                            break;
                        case "0b":
                            detail = detail + "Command: Panic Alarm On";
                            break;
                        case "0c":
                            detail = detail + "Command: Panic Alarm Off";
                            break;
                        case "0d":
                            detail = detail + "Command: Remote Vehicle Locator On";
                            break;
                        case "0e":
                            detail = detail + "Command: Remote Vehicle Locator Off";
                            break;
                        case "0f":
                            detail = detail + "Command: Disable FOBs";
                            break;
                        case "10":
                            detail = detail + "Command: Enable FOBs";
                            break;
                        case "11":
                            detail = detail + "Command: Verify Secret Received";
                            break;
                        case "12":
                            detail = detail + "Command: End Reservation";
                            break;
                    }
                } else if (packetBytes[5].equalsIgnoreCase("02")) {
                    // no further detail for this packet
                } else if (packetBytes[9].equalsIgnoreCase("01")) {
                    // no further detail for this packet
                } else if (packetBytes[6].equalsIgnoreCase("11")) {
                    // no further detail for this packet
                } else if (packetBytes[5].charAt(0) == '1') {
                    // The challenge index is the low hex digit of byte 5; for example, "13" gives
                    // "Challenge index: 3".
                    detail = "Challenge index: " + packetBytes[5].charAt(1);
                } else if (packetBytes[9].equalsIgnoreCase("02")) {
                    // no further detail for this packet
                }
                break;
            case "06":
                // Excludes the certificate uploads and the command challenge, which packetDetail1
                // already fully describes.
                if (!packetBytes[1].equalsIgnoreCase("d0") && !packetBytes[1].equalsIgnoreCase("e0") && packetBytes[10].charAt(1) != '2') {
                    if (packetBytes[1].charAt(1) != '0') {
                        switch (packetBytes[1].charAt(1)) {
                            case '0':
                                detail = detail + "No Action";
                                break;
                            case '1':
                                detail = detail + "Zone Verified";
                                break;
                            case '2':
                                detail = detail + "Zone Not Verified";
                                break;
                            case '3':
                                detail = detail + "Command Verified";
                                break;
                            case '4':
                                detail = detail + "Command Not Verified";
                                break;
                        }
                    } else if (packetBytes[10].charAt(1) == '1') {
                        // Reported only when byte 1's low digit is '0' and byte 10's low digit is
                        // '1'; byte 11 is shown as raw hex.
                        detail = "Zone Indication: " + packetBytes[11];
                    } else if ((packetBytes[1].charAt(1) == '0') && (packetBytes[1].charAt(0) != '0')) {
                        // The high digit of byte 1 selects the status. For example, byte 1 "50",
                        // with byte 10's low digit not '1', reaches here and gives "Authentication
                        // Status: Certificate Valid".
                        switch (packetBytes[1].charAt(0)) {
                            case '0':
                                detail = detail + "Authentication Status: No Action";
                                break;
                            case '1':
                                detail = detail + "Authentication Status: Reservation Start Time Not Achieved";
                                break;
                            case '2':
                                detail = detail + "Authentication Status: Reservation End Time Exceeded";
                                break;
                            case '3':
                                detail = detail + "Authentication Status: Invalid Intermediate Certificate";
                                break;
                            case '4':
                                detail = detail + "Authentication Status: Intermediate Certificate Expired";
                                break;
                            case '5':
                                detail = detail + "Authentication Status: Certificate Valid";
                                break;
                            case '6':
                                detail = detail + "Authentication Status: Certificate Invalid";
                                break;
                            case '7':
                                detail = detail + "Authentication Status: Certificate Expired";
                                break;
                            case '8':
                                detail = detail + "Authentication Status: Certificate Revoked";
                                break;
                            case '9':
                                detail = detail + "Authentication Status: Certificate Ended via Mobile Device";
                                break;
                            case 'a':
                                detail = detail + "Authentication Status: Encrypted Secret Verified";
                                break;
                            case 'b':
                                detail = detail + "Authentication Status: Encrypted Secret not Verified";
                                break;
                            case 'c':
                                detail = detail + "Authentication Status: Incorrect Fleet ID";
                                break;
                            case 'd':
                                detail = detail + "Authentication Status: Send Intermediate Certificate";
                                break;
                            case 'e':
                                detail = detail + "Authentication Status: Send User Certificate";
                                break;
                            case 'f':
                                detail = detail + "Authentication Status: Invalid VIN";
                                break;
                        }
                    }
                }
                break;
            case "0f":
                if (!packetBytes[5].equalsIgnoreCase("00")) {
                    // The high digit of byte 5 gives the failure reason and the low digit the
                    // stage. For example, "13" gives "Timeout - User Token"; a digit with no case
                    // leaves its part empty, so "14" gives "Timeout - ".
                    switch (packetBytes[5].charAt(0)) {
                        case '0':
                            detail = "No Failure";
                            break;
                        case '1':
                            detail = "Timeout";
                            break;
                        case '2':
                            detail = "Authentication Already in Process";
                            break;
                        case '3':
                            detail = "Duplicate Reservation";
                            break;
                        case '4':
                            detail = "Mismatched CID";
                            break;
                        case '5':
                            detail = "Device Not Authenticated";
                            break;
                    }
                    String stage = "";
                    switch (packetBytes[5].charAt(1)) {
                        case '0':
                            stage = "Authentication Complete";
                            break;
                        case '1':
                            stage = "Intermediate Certificate Serial Number";
                            break;
                        case '2':
                            stage = "Intermediate Certificate";
                            break;
                        case '3':
                            stage = "User Token";
                            break;
                        case '5':
                            stage = "Encrypted Secret";
                            break;
                    }
                    detail = detail + " - " + stage;
                }
                break;
        }
        return detail;
    }

    private static String byteArrayToHex(byte[] a) {
        if (a == null) {
            return "";
        }
        // Capacity is two characters per byte, matching the output length exactly.
        StringBuilder sb = new StringBuilder(a.length * 2);
        // Each byte becomes two lowercase hex digits, and negative bytes print as their unsigned
        // value. For example, {0x0a, -1} gives "0aff".
        for(byte b: a)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

}
