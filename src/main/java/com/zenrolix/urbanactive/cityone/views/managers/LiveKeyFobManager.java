/*
 * Drives the key fob screen for a live reservation, sending each lock, unlock, horn or remote
 * start press either as a Bluetooth command to a connected accessory or as a vehicle-action
 * request to the server API. A KeyFobLayout must be attached through setLayout before the
 * lifecycle and reservation methods run, since they write to it and to its activity without null
 * checks. Accessory state changes arrive through an AccessoryManager callback receiver and update
 * the banner, the close-range buttons and the remote start button. API results and trip-start
 * results arrive as events on the application event bus, registered in onActivityStart and
 * unregistered in onActivityStop. Setting a Bluetooth-enabled reservation reuses or fetches a
 * digital key, retrying on a handler when it is too early, then starts the connection status
 * service after a short delay and connects; flags such as deviceConnected, tripStarted and
 * waitingForDigitalKey carry state between these callbacks.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.ShowDialogEvent;
import com.zenrolix.urbanactive.cityone.events.keyfob.RequestPostVehicleActionEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyStartReservationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.BluetoothErrorFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.ble.VehicleConnectionStatusService;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionRequest;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to handle keyfob commands for a live reservation.
 */
public class LiveKeyFobManager extends KeyFobManager implements DigitalKeyManager.DigitalKeyManagerCallbackReceiver {
    private static final String TAG = "LiveKeyFobManager";
    
    /**
     * Created on demand by getInstance and typed as the base KeyFobManager, so callers see only
     * the base interface.
     */
    private static KeyFobManager singletonInstance;
    /**
     * Last command built by sendBtCommand; AccessoryManagerCommandResponse hands this object to
     * the layout because the accessory response itself carries only a command string.
     */
    private Cmd currentCmd;
    private FragmentActivity activity;
    private KeyFobLayout keyFobLayout;
    /**
     * API action key of the last posted request, for example "doorLock" for LOCK;
     * postVehicleCommandListener passes it to the layout with the result. Set only when the
     * network is available and the request is actually posted.
     */
    private String currentOnStarCommand;
    private UserReservation currentReservation = null;
    /**
     * Mirrors the remote start button as last set by setRemoteStartEnabled; sendKeyfobCommand uses
     * it to choose between sending remote start and showing the remote start dialog.
     */
    private boolean remoteStartEnabled = true;
    /**
     * True while the accessory reports it is ready for commands; decides whether a command goes
     * over Bluetooth or to the API.
     */
    private boolean deviceConnected;
    /**
     * Set by a successful NotifyStartReservationEvent and cleared by setCurrentReservation when
     * the reservation changes; while false, each connect and each Bluetooth command asks
     * ReservationManager to start the reservation.
     */
    private Boolean tripStarted = false;
    /**
     * Set when a fresh digital key is requested; digitalKeyUpdated acts only while it is true and
     * clears it, and digitalKeyRequestFailed clears it too, so key updates not requested here
     * never trigger a connection.
     */
    private boolean waitingForDigitalKey = false;
    
    // Delay before starting the foreground connection service
    private int FOREGROUND_SERVICE_START_DELAY = 2000;
    
    /**
     * Read once in the constructor; its feature flags choose between the Bluetooth and API paths
     * throughout the class.
     */
    private ConfigManager configManager;
    
    LiveKeyFobManager() {
        configManager = DataProviderApplication.getConfigManager();
    }
    
    /**
     * Returns the shared instance, creating it on first call.
     */
    public static KeyFobManager getInstance() {
        // Only the first call constructs; later calls return the same object, so state such as
        // tripStarted and currentReservation persists across screens that reuse the manager.
        if (singletonInstance == null) {
            singletonInstance = new LiveKeyFobManager();
        }
        return singletonInstance;
    }
    
    @Override
    public void setLayout(KeyFobLayout keyFobLayout) {
        this.keyFobLayout = keyFobLayout;
        // Gives the layout a back reference to this manager; the activity taken from the layout is
        // used for every runOnUiThread post and for showing the Bluetooth error dialog.
        this.keyFobLayout.setKeyFobManager(this);
        this.activity = keyFobLayout.getActivity();
    }
    
    @Override
    public void receivedAccessoryCommandResponse(Cmd.CmdResult result, String commandString) {
        // Routed through the same handler as AccessoryManager's own responses, which reports
        // currentCmd to the layout and uses commandString only for logging.
        accessoryManagerCallbackReceiver.AccessoryManagerCommandResponse(result, commandString);
    }
    
    private void deviceConnected() {
        // A ready accessory turns the close-range buttons on and the remote start button off.
        setKeyfobBannerMessage(KeyFobManager.CommandStatus.connected);
        setCloseRangeButtonsEnabled(true);
        setRemoteStartEnabled(false);
        // Starts the reservation on each connect until a successful NotifyStartReservationEvent
        // sets tripStarted. tripStarted is cleared when a different reservation is set, so the
        // start is requested again for each new reservation.
        if(!tripStarted) {
            ReservationManager.getInstance().startReservation(AccessoryManager.getInstance().getReservationId());
        }
        
        deviceConnected = true;
    }
    
    private void deviceDisconnected() {
        // Reverse of deviceConnected: close-range buttons off and remote start back on (still
        // forced off for valet reservations by setRemoteStartEnabled), so later commands fall back
        // to the API.
        setKeyfobBannerMessage(KeyFobManager.CommandStatus.disconnected);
        setCloseRangeButtonsEnabled(false);
        setRemoteStartEnabled(true);
        
        deviceConnected = false;
    }
    
    @Override
    public void onComplete(final Cmd cmd, final Cmd.CmdResult result) {
        // Cmd callback registered by sendBtCommand; the result is posted with runOnUiThread so the
        // layout is updated on the main thread whichever thread delivers it, and is dropped if no
        // activity or layout is attached.
        LogManager.d("KeyFob", "Device command responded: " + result);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received command response from accessory in onResume()"));
        if (activity != null && keyFobLayout != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    keyFobLayout.onBleCommandComplete(cmd, result);
                }
            });
        }
    }

    /**
     * The one receiver registered with AccessoryManager in onActivityStart and removed in
     * onActivityStop; it turns accessory states and errors into banner and button changes.
     */
    private AccessoryManager.AccessoryManagerCallbackReceiver accessoryManagerCallbackReceiver = new AccessoryManager.AccessoryManagerCallbackReceiver() {
        @Override
        public void AccessoryManagerStateChange(AccessoryManager.AccessoryManagerState state) {
            switch (state) {
                case StateNotConnected:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received deviceDisconnected response from AccessoryManager"));
                    deviceDisconnected();
                    break;
                case StateScanningForDevice:
                    // The scanning banner appears only with location permission granted and
                    // location on; otherwise the previous banner stays.
                    if (PermissionHelper.isAccessLocationPermissionGranted() && LocationManager.isLocationEnabled()) {
                        setKeyfobBannerMessage(KeyFobManager.CommandStatus.SCANNING);
                    }
                    break;
                case StateAttemptingConnect:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received deviceConnecting response from AccessoryManager"));
                    setKeyfobBannerMessage(KeyFobManager.CommandStatus.connecting);
                    break;
                case StateReadyForCommands:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received deviceConnected response from AccessoryManager"));
                    deviceConnected();
                    break;
                default:
            }
        }

        @Override
        public void AccessoryManagerCommandResponse(final Cmd.CmdResult result, String commandString) {
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received command response:  " + result + " for command: " + commandString));
            if (activity != null && keyFobLayout != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes currentCmd rather than commandString, so the layout always sees
                        // the last Cmd built by sendBtCommand.
                        keyFobLayout.onBleCommandComplete(currentCmd, result);
                    }
                });
            }
        }

        @Override
        public void AccessoryManagerError(AccessoryManager.AccessoryManagerError error) {
            switch (error) {
                case BluetoothSupportError:
                    setKeyfobBannerMessage(KeyFobManager.CommandStatus.bluetoothUnavailable);
                    break;
                case ExpiredDigitalKey:
                    // Called directly on the callback's thread, unlike the banner updates, which
                    // go through runOnUiThread.
                    keyFobLayout.digitalKeyExpired();
                    break;
                case ConnectionError:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received deviceConnectFailure response from AccessoryManager"));
                    deviceDisconnected();
                    break;
                case ScanningError:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received bluetoothSystemFailure response from AccessoryManager"));
                    // Shown as a dialog fragment tagged "dialog" through the attached activity's
                    // fragment manager.
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    BluetoothErrorFragment.newInstance().show(transaction,"dialog");
                    break;
            }
        }
    };
    
    @Override
    public void onActivityStart() {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Starting activity for LiveKeyFobManager"));
        // Lets postVehicleCommandListener and startTripListener receive results while the screen
        // is started.
        DataProviderApplication.registerForEvents(this);
        keyFobLayout.onStart();
        
        // Without Bluetooth accessory support, or for a trip whose car has no accessory, every
        // command goes through the API, so all buttons are enabled and a null status is passed
        // for the banner.
        if (!configManager.isFeatureSupportBtAccessory() || (currentReservation != null && !currentReservation.isBleEnabled())) {
            setCloseRangeButtonsEnabled(true);
            setRemoteStartEnabled(true);
            setKeyfobBannerMessage(null);
        } else {
            // The listener is registered only on the Bluetooth path, so the API-only case above
            // receives no accessory state changes.
            AccessoryManager.getInstance().registerCallbackListener(accessoryManagerCallbackReceiver);

            // Reads the current readiness instead of waiting for a state change, so a connection
            // made while the screen was stopped shows at once.
            deviceConnected = AccessoryManager.getInstance().isReadyToSendCommands();
            setCloseRangeButtonsEnabled(deviceConnected);
            setRemoteStartEnabled(!deviceConnected);


            // Banner checks run in priority order and the first match wins: with Bluetooth off and
            // location permission also denied, bluetoothOff is shown. TOO_SOON_FOR_DIGITAL_KEY
            // appears only when every earlier check passes and the earliest key fetch time is
            // still in the future.
            if (deviceConnected) {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.connected);
            } else if (AccessoryManager.getInstance().isConnecting()) {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.connecting);
            } else if (!AccessoryManager.getInstance().isBluetoothOn()) {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.bluetoothOff);
            } else if (!PermissionHelper.isAccessLocationPermissionGranted()) {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.locationPermissionDenied);
            } else if (!LocationManager.isLocationEnabled()){
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.locationOff);
            } else if (currentReservation != null && currentReservation.getEarliestKeyFetchTime().after(new Date())) {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.TOO_SOON_FOR_DIGITAL_KEY);
            } else {
                setKeyfobBannerMessage(KeyFobManager.CommandStatus.disconnected);
            }
        }
    }
    
    @Override
    public void onActivityStop() {
        AccessoryManager.getInstance().unregisterCallbackListener(accessoryManagerCallbackReceiver);
        DataProviderApplication.unregisterForEvents(this);
        keyFobLayout.onStop();
        DigitalKeyManager.getInstance().unregisterDigitalKeyListener(this);
    }
    /**
     * Sets close range buttons to be enabled or disabled.
     */
    private void setCloseRangeButtonsEnabled(boolean enabled) {
        keyFobLayout.enableCloseRangeButtons(enabled);
    }
    
    /**
     * Sets remote start button enabled (always disabled for valet reservations) and updates keyFobLayout.
     */
    private void setRemoteStartEnabled(Boolean enabled) {
        if (currentReservation != null && currentReservation.isValet()) {
            enabled = false;
        }
        
        remoteStartEnabled = enabled;
        keyFobLayout.enableRemoteStartButton(enabled);
    }

    /**
     * Set the loading status for an item on the keyfob view. Not to be confused with the giant banner update.
     */
    private void setLoadingStatus(KeyFobLoading loading) {
        // Checks for a missing layout, unlike most other layout calls in this class.
        if(this.keyFobLayout != null) {
            this.keyFobLayout.setItemLoading(loading);
        }
    }
    
    private void setKeyfobBannerMessage(final CommandStatus status) {
        // Posted to the UI thread so accessory callbacks can call it; requires activity to be set.
        // The status may be null, which onActivityStart passes for the API-only case.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyFobLayout.setBannerMessage(status);
            }
        });
    }

    /* TRACKING */
    private void trackButtonPressed(final int action) {
        // Sends the action id with a one-entry map whose key is the resource string for that id
        // and whose value is "Pressed", built with an anonymous HashMap initializer.
        AnalyticsManager.trackAction(action, new HashMap<String,Object>(){{put(GeneralUtils.getString(action), "Pressed");}});
    }
    
    private void connectAndIssueCommand(Cmd cmd) {
        // Issues the command first, then, until startTripListener sets tripStarted, asks
        // ReservationManager to start the reservation AccessoryManager is bound to, repeating on
        // every command.
        AccessoryManager.getInstance().issueCommand(cmd);
        if(!tripStarted) {
            ReservationManager.getInstance().startReservation(AccessoryManager.getInstance().getReservationId());
        }
    }
    
    private void connectKeypassAndIssueCommand(KeypassConnectionManager.KCMCommand command, Cmd cmd) {
        // Keypass variant of connectAndIssueCommand with the same start-reservation follow-up.
        AccessoryManager.getInstance().issueKeypassCommand(command, cmd);
        if(!tripStarted) {
            ReservationManager.getInstance().startReservation(AccessoryManager.getInstance().getReservationId());
        }
    }
    
    @Subscribe
    public void postVehicleCommandListener(RequestPostVehicleActionEvent event) {
        // Result of the GMApi.postVehicleAction call made by sendApiCommand. On success the layout
        // gets the server's success flag, so a response reporting failure still finishes the
        // command with false.
        if (event.error == null) {
            PostVehicleActionResponse response = (PostVehicleActionResponse) event.apiResponse;
            keyFobLayout.onApiCommandComplete(currentOnStarCommand, response.getSuccess());
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Succeeded in posting vehicle action"));
            // The success and error server log entries differ only in the numeric argument (1
            // here, 2 below); both read currentReservation's id.
            LogManager.getInstance().writeLog(new ServerLogEntry(this, LogManager.LogType.LogTypeReception, currentReservation.getReservationId(), UpdateManager.getInstance().getVersionName(), LogManager.LogLevel.LogLevelInfo.ordinal(), "API", 1, "Keyfob API command issued: " + currentOnStarCommand), 5, LogManager.LogOutputDetail.logOutputSimple);
        } else {
            keyFobLayout.onApiCommandComplete(currentOnStarCommand, false);
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Failed to post vehicle action"));
            LogManager.getInstance().writeLog(new ServerLogEntry(this, LogManager.LogType.LogTypeReception, currentReservation.getReservationId(), UpdateManager.getInstance().getVersionName(), LogManager.LogLevel.LogLevelInfo.ordinal(), "API", 2, "Keyfob API command issued: " + currentOnStarCommand), 5, LogManager.LogOutputDetail.logOutputSimple);
        }
    }
    
    @Subscribe
    public void startTripListener(NotifyStartReservationEvent event) {
        // Only a successful start sets tripStarted; a failure leaves it false, so the start is
        // requested again on the next connect or Bluetooth command.
        if(event.success) {
            tripStarted = true;
        }
    }

    @Override
    public void setCurrentReservation(UserReservation reservation) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting current reservation in LiveKeyFobManager"));
        // tripStarted is reset when either reservation is null or the ids differ; re-setting the
        // same reservation keeps it. Example: switching from id A to B clears it, setting A again
        // while A is current leaves it.
        if (reservation == null || currentReservation == null
                || !Objects.equals(reservation.getReservationId(), currentReservation.getReservationId())) {
            tripStarted = false;
        }
        currentReservation = reservation;
        // Clearing the reservation removes a pending too-soon retry, which would otherwise run
        // getDigitalKeyAndSetScanning against a null reservation.
        if (reservation == null && attemptRetrieveDigitalKeyRunnable != null) {
            handler.removeCallbacks(attemptRetrieveDigitalKeyRunnable);
        }
        keyFobLayout.setCurrentReservation(reservation);
        // With the key fob feature off, only the layout learns of the new reservation.
        if(configManager.isSupportKeyFob()) {
            if (currentReservation != null) {
                if (currentReservation.isValet()) {
                    setRemoteStartEnabled(false);
                }

                // Bluetooth-enabled reservations start the digital key flow right away.
                if (currentReservation.isBleEnabled()) {
                    getDigitalKeyAndSetScanning();
                }
            } else {
                if(configManager.isFeatureSupportBtAccessory()) {
                    // With no reservation, any accessory scan and connection are stopped.
                    AccessoryManager.getInstance().stopScanAndDisconnectFromDevice(true);
                }
            }
        }
    }

    /**
     * Connects with an existing valid digital key or requests a new one. If it is too early to fetch
     * the key, retries once the earliest key fetch time is reached.
     */
    private void getDigitalKeyAndSetScanning() {
        // Example of the too-soon branch: earliest fetch at 10:00:00 and now 09:58:30 gives a
        // 90000 ms delay, after which this method runs again and takes the fetch branch. If now
        // equals the fetch time exactly, after() is false and the retry is posted with a 0 ms
        // delay.
        if (configManager.isFeatureSupportBtAccessory()) {
            Date now = new Date();
            if (now.after(currentReservation.getEarliestKeyFetchTime())) {
                AccessoryManager accessoryManager = AccessoryManager.getInstance();
                DigitalKeyManager digitalKeyManager = DigitalKeyManager.getInstance();
                // Registered on each pass through this branch; onActivityStop unregisters it.
                digitalKeyManager.registerDigitalKeyListener(this);
                // Does nothing when the accessory is already connected for this same reservation,
                // so repeated calls do not reconnect.
                if (!accessoryManager.isConnected() || accessoryManager.getReservationId() == null
                        || !accessoryManager.getReservationId().equals(currentReservation.getReservationId())) {
                    if (digitalKeyManager.haveValidCurrentDigitalKeyForReservationID(currentReservation.getReservationId())) {
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Already have valid digital key, asking for device scan."));
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Already have valid digital key, asking for device scan."));
                        // With a valid key already held, no fetch is needed: the layout refreshes
                        // its key timing and the connection is made directly.
                        keyFobLayout.checkDigitalKeyTime();

                        // The same intent object is used by the timer task, which sets the start
                        // action again before starting the service.
                        final Intent intent = new Intent(DataProviderApplication.getContext(), VehicleConnectionStatusService.class);
                        intent.setAction("ACTION_START_FOREGROUND_SERVICE");

                        // Delay start foreground service
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Each branch creates its own one-shot Timer whose task cancels it
                            // after running, ending that timer's thread; the service starts only
                            // if a reservation is still set when the delay ends.
                            final Timer timer = new Timer();
                            timer.schedule(
                                    new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            if (currentReservation != null) {
                                                intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                                                DataProviderApplication.getContext().startForegroundService(intent);
                                            }
                                        }
                                    },
                                    FOREGROUND_SERVICE_START_DELAY
                            );
                        } else {
                            final Timer timer = new Timer();
                            timer.schedule(
                                    new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            if (currentReservation != null) {
                                                intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                                                DataProviderApplication.getContext().startService(intent);
                                            }
                                        }
                                    },
                                    FOREGROUND_SERVICE_START_DELAY
                            );
                        }

                        // The connection is requested immediately; only the service start waits
                        // for the delay.
                        AccessoryManager.getInstance().connectForReservation(currentReservation.getReservationId());
                    } else {
                        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Requesting key from DigitalKeyManager."));
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Requesting key from DigitalKeyManager."));
                        // The flow continues in digitalKeyUpdated when the key arrives, or ends in
                        // digitalKeyRequestFailed.
                        waitingForDigitalKey = true;
                        digitalKeyManager.forceRetrieveDigitalKeyForCurrentReservation();
                    }
                }
            } else {
                // Any earlier retry is removed first so at most one retry stays pending.
                if (attemptRetrieveDigitalKeyRunnable != null) {
                    handler.removeCallbacks(attemptRetrieveDigitalKeyRunnable);
                }
                attemptRetrieveDigitalKeyRunnable = () -> getDigitalKeyAndSetScanning();
                // The banner is set directly on the layout here, and the retry is posted for the
                // gap between now and the earliest key fetch time.
                keyFobLayout.setBannerMessage(CommandStatus.TOO_SOON_FOR_DIGITAL_KEY);
                handler.postDelayed(attemptRetrieveDigitalKeyRunnable,
                        currentReservation.getEarliestKeyFetchTime().getTime() - now.getTime());
            }
        }
    }

    @Override
    public void digitalKeyUpdated(DigitalKey key) {
        // Ignored unless getDigitalKeyAndSetScanning requested a key; clearing the flag first
        // makes any further update a no-op.
        if (waitingForDigitalKey) {
            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed of updated digital key. Attempting connection."));
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed of updated digital key. Attempting connection."));
            waitingForDigitalKey = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    keyFobLayout.checkDigitalKeyTime();
                }
            });

            // Stop the foreground service before starting it again
            final Intent intent = new Intent(DataProviderApplication.getContext(), VehicleConnectionStatusService.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
            DataProviderApplication.getContext().stopService(intent);

            // Delay start foreground service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same delayed one-shot service start as in getDigitalKeyAndSetScanning, again
                // skipped if the reservation was cleared during the delay.
                final java.util.Timer timer = new java.util.Timer();
                timer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                if (currentReservation != null) {
                                    intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                                    DataProviderApplication.getContext().startForegroundService(intent);
                                }
                            }
                        },
                        FOREGROUND_SERVICE_START_DELAY
                );
            } else {
                final java.util.Timer timer = new java.util.Timer();
                timer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                if (currentReservation != null) {
                                    intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                                    DataProviderApplication.getContext().startService(intent);
                                }
                            }
                        },
                        FOREGROUND_SERVICE_START_DELAY
                );
            }

            // Uses currentReservation as it is when the callback runs; the connection is requested
            // without waiting for the service.
            AccessoryManager.getInstance().connectForReservation(currentReservation.getReservationId());
        }
    }

    @Override
    public void digitalKeyBecameValid(DigitalKey key) {
        // Only refreshes the layout's key timing on the UI thread; no connection is attempted
        // here.
        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became valid."));
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became valid."));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyFobLayout.checkDigitalKeyTime();
            }
        });
    }

    @Override
    public void digitalKeyBecameInvalid(DigitalKey key) {
        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became invalid."));
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Informed digital key just became invalid."));
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyFobLayout.digitalKeyExpired();
            }
        });
    }

    @Override
    public void digitalKeyRequestFailed (int apiErrorCode) {
        LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeError, "Informed of failure to retrieve digital key."));
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Informed of failure to retrieve digital key."));
        // Cleared so a later key update does not start a connection for this failed request.
        waitingForDigitalKey = false;
        // Two API error codes map to specific banners; every other code shows the generic digital
        // key error and is logged as unhandled.
        switch (apiErrorCode) {
            case 90009:
                // These banner updates call the layout directly, without runOnUiThread.
                keyFobLayout.setBannerMessage(CommandStatus.TOO_SOON_FOR_DIGITAL_KEY);
                break;
            case 90011:
                keyFobLayout.setBannerMessage(CommandStatus.VEHICLE_ALREADY_IN_RESERVATION);
                break;
            default:
                keyFobLayout.setBannerMessage(CommandStatus.DIGITAL_KEY_ERROR);
                LogManager.e(TAG, "not handled api code: " + apiErrorCode);
                break;
        }
    }

    /**
     * Pending too-soon retry, kept so it can be removed before a new one is posted or when the
     * reservation is cleared.
     */
    private Runnable attemptRetrieveDigitalKeyRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the singleton.
     */
    private Handler handler = new Handler();

    @Override
    public void sendKeyfobCommand(String keyfobCommand) {
        // Tracking runs first and throws IllegalArgumentException for anything but UNLOCK, LOCK,
        // RemoteStart and HORN, so an unknown command changes no state and reaches neither sender.
        trackButtonPressed(keyfobCommand);

        // Remote start is routed by remoteStartEnabled and deviceConnected, without checking the
        // Bluetooth feature flag; when the button is disabled the layout's remote start dialog is
        // shown instead. Example: once setRemoteStartEnabled has run for a valet reservation, a
        // RemoteStart press opens the dialog.
        if("RemoteStart".equals(keyfobCommand)) {
            if(remoteStartEnabled) {
                setLoadingStatus(KeyFobLoading.remoteStart);
                if (deviceConnected) {
                    sendBtCommand(keyfobCommand);
                } else {
                    sendApiCommand(keyfobCommand);
                }
            } else {
                if(keyFobLayout != null) {
                    keyFobLayout.showRemoteStartDialog();
                }
            }
        }
        else {
            // Other commands use the accessory only when the Bluetooth feature is on and the
            // device is ready; otherwise they go to the API.
            setLoadingStatus(getKeyFobLoadingValue(keyfobCommand));

            if (configManager.isFeatureSupportBtAccessory()) {
                if (deviceConnected) {
                    sendBtCommand(keyfobCommand);
                } else {
                    sendApiCommand(keyfobCommand);
                }
            } else {
                sendApiCommand(keyfobCommand);
            }
        }
        
        // Logged right after dispatch; neither path waits for a result before returning.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, String.format("User initiated %s command", keyfobCommand)));
    }

    private void sendApiCommand(String keyfobCommand) {
        // currentReservation must be set, since its id goes into the request.
        String userId = GMPreferenceHelper.getUserGuid();
        PostVehicleActionRequest request = null;

        request = new PostVehicleActionRequest(currentReservation.getReservationId(), userId);
        // getApiCommandKey throws for unmapped commands, so the empty-action check below is an
        // extra guard.
        request.setAction(getApiCommandKey(keyfobCommand));

        if (!GeneralUtils.isNullOrEmpty(request.getAction())) {
            // When offline no request is sent and currentOnStarCommand keeps its previous value;
            // an Offline dialog event is posted instead.
            if(ConnectionManager.getInstance().isNetworkAvailable()) {
                currentOnStarCommand = request.getAction();
                GMApi.getInstance().postVehicleAction(request);
            }
            else {
                DataProviderApplication.postEvent(new ShowDialogEvent(ShowDialogEvent.Dialog.Offline));
            }
        }
    }

    private void sendBtCommand(String keyfobCommand) {
        // Falls back to ReservationManager's current reservation when none has been set here.
        if(currentReservation == null) {
            currentReservation = ReservationManager.getInstance().getCurrentRes();
        }
        
        final ArrayList<Cmd.CmdCallback> callbacks = new ArrayList<>();
        // This manager is the Cmd callback, so onComplete receives the result.
        callbacks.add(LiveKeyFobManager.this);
    
        // The Keypass mapping ignores case: LOCK, UNLOCK, HORN and REMOTESTART map to their
        // Keypass commands, and any other string keeps the DriverDoorUnlock default. Example:
        // "RemoteStart" matches REMOTESTART and becomes RemoteStart.
        if (AccessoryManager.getInstance().getUseKeypass()) {
            KeypassConnectionManager.KCMCommand keypassCommand = KeypassConnectionManager.KCMCommand.DriverDoorUnlock;
            if (keyfobCommand.equalsIgnoreCase("LOCK")) {
                keypassCommand = KeypassConnectionManager.KCMCommand.AllDoorsLock;
            } else if (keyfobCommand.equalsIgnoreCase("UNLOCK")) {
                keypassCommand = KeypassConnectionManager.KCMCommand.AllDoorsUnlock;
            } else if (keyfobCommand.equalsIgnoreCase("HORN")) {
                keypassCommand = KeypassConnectionManager.KCMCommand.RemoteVehicleLocatorOn;
            } else if (keyfobCommand.equalsIgnoreCase("REMOTESTART")) {
                keypassCommand = KeypassConnectionManager.KCMCommand.RemoteStart;
            }
    
            // Both branches build the Cmd with the same arguments and store it in currentCmd
            // before issuing it.
            currentCmd = new Cmd(keyfobCommand, 16000, 2, callbacks);
            connectKeypassAndIssueCommand(keypassCommand, currentCmd);
        } else {
            currentCmd = new Cmd(keyfobCommand, 16000, 2, callbacks);
            connectAndIssueCommand(currentCmd);
        }
    }

    /**
     * Maps the four key fob commands to API action keys, for example HORN to "alertStart";
     * matching is case-sensitive, so "lock" throws IllegalArgumentException.
     */
    private String getApiCommandKey(String keyfobCommand) {
        switch (keyfobCommand) {
            case "LOCK":
                return "doorLock";
            case "UNLOCK":
                return "doorUnlock";
            case "HORN":
                return "alertStart";
            case "RemoteStart":
                return "engineStart";
            default:
                throw new IllegalArgumentException("Not handled command: " + keyfobCommand);
        }
    }

    /**
     * Chooses which layout item shows loading; any other command throws.
     */
    private KeyFobLoading getKeyFobLoadingValue(String keyfobCommand) {
        switch (keyfobCommand) {
            case "UNLOCK":
                return KeyFobLoading.unlock;
            case "LOCK":
                return KeyFobLoading.lock;
            case "RemoteStart":
                return KeyFobLoading.remoteStart;
            case "HORN":
                return KeyFobLoading.horn;
        }
        throw new IllegalArgumentException("Not handled command: " + keyfobCommand);
    }

    /**
     * Maps each command to its string resource id for analytics and hands it to the int overload;
     * an unknown command throws here, before sendKeyfobCommand does anything else.
     */
    private void trackButtonPressed(String keyfobAction) {
        int action;

        switch (keyfobAction) {
            case "UNLOCK" :
                action =  R.string.Maven_MyTrips_FOB_Unlock;
                break;
            case "LOCK" :
                action = R.string.Maven_MyTrips_FOB_Lock;
                break;
            case "RemoteStart" :
                action = R.string.Maven_MyTrips_FOB_RemoteStart;
                break;
            case "HORN" :
                action = R.string.Maven_MyTrips_FOB_Horn;
                break;
            default:
                throw new IllegalArgumentException("Not handled command: " + keyfobAction);
        }
        trackButtonPressed(action);
    }
}
