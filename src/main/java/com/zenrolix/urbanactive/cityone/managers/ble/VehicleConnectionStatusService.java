/*
 * Keeps one foreground notification that mirrors the vehicle accessory connection state and offers
 * unlock, lock and horn buttons while connected. Intents reach onStartCommand, which starts or
 * stops the foreground notification or sends a key fob command. Accessory manager callbacks update
 * currentState, record command results and re-post the notification. getNotification turns a state
 * into a notification by reusing a cached builder. The service fields are shared across these
 * paths: currentState, currentCommand, commandInFlight, the builders and the cached vehicle image.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.FobNotificationReceiver;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DownloadImageCallback;
import com.zenrolix.urbanactive.cityone.utils.DownloadImageTask;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;

import java.util.Timer;
import java.util.TimerTask;

public class VehicleConnectionStatusService extends Service {

    /**
     * Milliseconds, so four seconds. It sets how long a command result stays visible before the
     * notification reverts to the connection state, and how long a repeated start waits before
     * promoting the notification again.
     */
    private static final int COMMAND_RESULT_DISPLAY_LENGTH = 4000;


    /**
     * onStartCommand compares the intent action against these strings. Start and stop control the
     * foreground lifetime, and each send action triggers one key fob command.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    public static final String ACTION_SEND_UNLOCK_COMMAND = "ACTION_SEND_UNLOCK_COMMAND";
    public static final String ACTION_SEND_LOCK_COMMAND = "ACTION_SEND_LOCK_COMMAND";
    public static final String ACTION_SEND_HORN_COMMAND = "ACTION_SEND_HORN_COMMAND";

    /**
     * Extra key on the broadcast intents behind the notification buttons; its value is "UNLOCK",
     * "LOCK" or "HORN".
     */
    public static final String FOB_COMMAND = "FOB_COMMAND";

    public static final String FOREGROUND_SERVICE_CHANNEL_ID = "68070";
    /**
     * startForeground and every notify call use this id, so each update replaces the same
     * notification instead of adding another.
     */
    public static final int FOREGROUND_SERVICE_ID = 6809;

    private int notificationId = 0;
    /**
     * Last notification built. onStartCommand uses a non-null value to tell a repeated start from
     * the first one.
     */
    private Notification currentNotification = null;
    /**
     * Builders are kept between calls, so subtitle, icon, color and large image are set only when
     * a builder is created. Later builds change only the title and actions.
     */
    private Notification.Builder builder = null;
    private NotificationCompat.Builder compatBuilder = null;

    /**
     * Link and bitmap change together, and only on a successful download. loadVehicleImage
     * compares the link to skip downloading the same image again.
     */
    private String cachedVehicleImageLink = null;
    private Bitmap cachedVehicleImage = null;

    /**
     * Command whose response is awaited. It is set when a sending state is rendered, read by the
     * result states and by StateConnected, and cleared once the response is handled.
     */
    private String currentCommand = null;
    private String currentCommandTitle = null;

    /**
     * Connection state the notification returns to. Command and result states are passed straight
     * to getNotification and never stored here.
     */
    private ForegroundServiceNotificationState currentState = ForegroundServiceNotificationState.StateNotConnected;

    /**
     * Allows one command at a time. A send action sets it and any command response clears it, so
     * further send actions are ignored until a response arrives.
     */
    private boolean commandInFlight = false;

    AccessoryManager accessoryManager;

    /**
     * The first three values mirror the connection. The accessory callback never produces
     * StateConnectionFailed or StateReservationLate; they are shown only through setState.
     */
    public enum ForegroundServiceNotificationState
    {
        StateNotConnected,
        StateConnecting,
        StateConnected,

        StateConnectionFailed,
        StateSendingLock,
        StateSendingUnlock,
        StateSendingHorn,
        StateCommandSucceeded,
        StateCommandFailed,
        StateReservationLate
    }

    /**
     * Registration happens at construction, so accessory state changes reach this service until it
     * is destroyed.
     */
    public VehicleConnectionStatusService() {
        super();

        accessoryManager = AccessoryManager.getInstance();

        accessoryManager.registerCallbackListener(accessoryManagerCallbackReceiver);
    }

    /**
     * Dispatches on the intent action. A null intent, as can follow a sticky restart, does nothing
     * and still returns START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null)
        {
            String action = intent.getAction();

            if (action == ACTION_START_FOREGROUND_SERVICE)
            {
                // On a repeated start, the shown notification is cancelled first. After
                // COMMAND_RESULT_DISPLAY_LENGTH it is promoted again using whatever currentState
                // holds at that moment. The Timer runs on its own thread and cancels itself after
                // its single run.
                if (currentNotification != null)
                {
                    NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(FOREGROUND_SERVICE_ID);

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            currentNotification = getNotification(currentState);
                            startForeground(FOREGROUND_SERVICE_ID, currentNotification);
                            timer.cancel();
                        }
                    }, COMMAND_RESULT_DISPLAY_LENGTH);
                }
                else
                {
                    // First start: the service becomes foreground at once with the current state.
                    currentNotification = getNotification(currentState);
                    startForeground(FOREGROUND_SERVICE_ID, currentNotification);
                }

                // The image load runs on both paths. Its completion re-posts the notification so
                // it is rebuilt after any download.
                loadVehicleImage(new BasicCallback() {
                    @Override
                    public void onComplete(Bundle data) {
                        // Only API 23 and up re-post after the image load; older versions keep the
                        // notification posted at start.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                        {
                            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                            currentNotification = getNotification(currentState);
                            notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
                        }
                    }
                });
            }
            else if (action == ACTION_STOP_FOREGROUND_SERVICE)
            {
                // stopForeground(true) removes the notification, then stopSelf ends the service,
                // which leads to onDestroy unregistering the callback.
                stopForeground(true);
                stopSelf();
            }
            else if(action == ACTION_SEND_UNLOCK_COMMAND)
            {
                // The sending notification is built before the command goes out. Building it sets
                // currentCommand, so a response arriving after sendKeyfobCommand finds it set
                // instead of being ignored.
                if (!commandInFlight) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    currentNotification = getNotification(ForegroundServiceNotificationState.StateSendingUnlock);
                    KeyFobManager.getInstance().sendKeyfobCommand("UNLOCK");
                    notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
                    commandInFlight = true;
                }
            }
            else if (action == ACTION_SEND_LOCK_COMMAND) {
                // Same sequence as unlock, for the lock command.
                if (!commandInFlight) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    currentNotification = getNotification(ForegroundServiceNotificationState.StateSendingLock);
                    KeyFobManager.getInstance().sendKeyfobCommand("LOCK");
                    notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
                    commandInFlight = true;
                }
            }
            else if (action == ACTION_SEND_HORN_COMMAND)
            {
                // Same sequence as unlock, for the horn command.
                if (!commandInFlight) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    currentNotification = getNotification(ForegroundServiceNotificationState.StateSendingHorn);
                    KeyFobManager.getInstance().sendKeyfobCommand("HORN");
                    notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
                    commandInFlight = true;
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the check above handles.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in the constructor, so the accessory manager stops calling
        // into this service once it is destroyed.
        accessoryManager.unregisterCallbackListener(accessoryManagerCallbackReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started use is supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Stores the state as the one later result timers revert to, then rebuilds and re-posts the
     * notification.
     */
    public void setState(ForegroundServiceNotificationState newState)
    {
        currentState = newState;

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        currentNotification = getNotification(currentState);
        notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
    }

    /**
     * Synchronized on the service, the same monitor the callback and timer blocks use. This keeps
     * builder changes and currentCommand updates from interleaving across threads.
     */
    private synchronized Notification getNotification(ForegroundServiceNotificationState state) {
        Notification notification;

        Intent unlockBroadcastIntent = new Intent(this, FobNotificationReceiver.class);
        unlockBroadcastIntent.putExtra(FOB_COMMAND, "UNLOCK");
        unlockBroadcastIntent.setPackage(getPackageName());
        // Request codes 1, 2 and 3 keep the three PendingIntents distinct. Intents that differ
        // only in extras would otherwise match and share one PendingIntent.
        PendingIntent unlockPendingIntent =
                PendingIntent.getBroadcast(this, 1, unlockBroadcastIntent, 0);
        Intent lockBroadcastIntent = new Intent(this, FobNotificationReceiver.class);
        lockBroadcastIntent.putExtra(FOB_COMMAND, "LOCK");
        lockBroadcastIntent.setPackage(getPackageName());
        PendingIntent lockPendingIntent =
                PendingIntent.getBroadcast(this, 2, lockBroadcastIntent, 0);
        Intent hornBroadcastIntent = new Intent(this, FobNotificationReceiver.class);
        hornBroadcastIntent.putExtra(FOB_COMMAND, "HORN");
        hornBroadcastIntent.setPackage(getPackageName());
        PendingIntent hornPendingIntent =
                PendingIntent.getBroadcast(this, 3, hornBroadcastIntent, 0);
        // Both default to empty. A state that sets no title, such as StateConnected while a
        // command is pending, posts an empty title.
        String notificationTitle = "";
        String notificationSubtitle = "";

        int callToActionColor = R.color.call_to_action;
        // API 23 and below use the darker color for the notification accent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            callToActionColor = R.color.dark_light_black;
        }

        if (ReservationManager.getInstance().getCurrentRes() != null) {
            // Builds a subtitle of the form "year manufacturer model - color". It is applied only
            // when a builder is created.
            notificationSubtitle =
                    ReservationManager.getInstance().getCurrentRes().getModelYear() + " " +
                    ReservationManager.getInstance().getCurrentRes().getManufacturer() + " " +
                    ReservationManager.getInstance().getCurrentRes().getModelName() + " - " +
                    ReservationManager.getInstance().getCurrentRes().getColor();
        }

        switch (state) {
            case StateNotConnected:
                notificationTitle = GeneralUtils.getString(R.string.kCurrentTrip);
                // Clearing both builders makes the build below create fresh ones. That picks up
                // the current reservation subtitle and cached image, and on API 26+ creates the
                // channel again.
                builder = null;
                compatBuilder = null;
                break;
            case StateConnecting:
                notificationTitle = GeneralUtils.getString(R.string.kBLEConnecting);
                break;
            case StateConnected:
                // While a command is awaited, the connected title is left empty rather than
                // replacing the pending command title.
                if (currentCommand == null) {
                    notificationTitle = GeneralUtils.getString(R.string.kBLEConnectedToCar);
                }
                break;
            case StateConnectionFailed:
                notificationTitle = GeneralUtils.getString(R.string.kFailedClean);
                break;
            case StateSendingLock:
                notificationTitle = GeneralUtils.getString(R.string.kLOCKING) + "...";
                // Each sending state records its command, which is how the response handler and
                // the result states know which command they refer to.
                currentCommandTitle = notificationTitle;
                currentCommand = "LOCK";
                break;
            case StateSendingUnlock:
                notificationTitle = GeneralUtils.getString(R.string.kUNLOCKING) + "...";
                currentCommandTitle = notificationTitle;
                currentCommand = "UNLOCK";
                break;
            case StateSendingHorn:
                notificationTitle = GeneralUtils.getString(R.string.kHORN) + "...";
                currentCommandTitle = notificationTitle;
                currentCommand = "HORN";
                break;
            case StateCommandSucceeded:
                // currentCommand must be non-null here. The response handler checks this before it
                // builds a result state.
                switch(currentCommand) {
                    case "UNLOCK":
                        notificationTitle = GeneralUtils.getString(R.string.kSuccess);
                        break;
                    case "LOCK":
                        notificationTitle = GeneralUtils.getString(R.string.kSuccess);
                        break;
                    case "HORN":
                        notificationTitle = GeneralUtils.getString(R.string.kSuccess);
                        break;
                }
                break;
            case StateCommandFailed:
                // Each known command maps to its own failure title.
                switch(currentCommand) {
                    case "UNLOCK":
                        notificationTitle = "Unlock failed";
                        break;
                    case "LOCK":
                        notificationTitle = "Lock failed";
                        break;
                    case "HORN":
                        notificationTitle = "Horn failed";
                        break;
                }
                break;
            case StateReservationLate:
                notificationTitle = "Reservation is Currently Late";
                break;
            default:
                break;
        }

        // API 26+ requires a channel and the platform builder; older versions use the compat
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Notification.Action unlockAction = new Notification.Action.Builder(R.drawable.ic_notif_unlock_white,
                    "UNLOCK", unlockPendingIntent).build();
            Notification.Action lockAction = new Notification.Action.Builder(R.drawable.ic_notif_lock_white,
                    "LOCK", lockPendingIntent).build();
            Notification.Action hornAction = new Notification.Action.Builder(R.drawable.ic_notif_horn_white,
                    "HORN", hornPendingIntent).build();


            if (builder == null)
            {
                // Created only when a new builder is needed. Creating a channel with an existing
                // id updates it rather than duplicating it.
                NotificationChannel notificationChannel = new NotificationChannel(FOREGROUND_SERVICE_CHANNEL_ID, "VehicleConnectionStatusService", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Notification channel for foreground service");
                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);

                // No sound, lights off, an all-zero vibration pattern and only-alert-once keep the
                // frequent updates silent.
                builder = new Notification.Builder(this, notificationChannel.getId())
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationSubtitle)
                        .setSmallIcon(R.drawable.ic_notification_white)
                        .setLargeIcon(cachedVehicleImage)
                        .setColor(ContextCompat.getColor(this, callToActionColor))
                        .setAutoCancel(true)
                        .setSound(null)
                        .setLights(0, 0, 0)
                        .setVibrate(new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L})
                        .setOnlyAlertOnce(true);

                // Buttons depend on currentState, not on the state argument. A sending or result
                // notification therefore keeps its buttons while the vehicle is connected.
                if (currentState == ForegroundServiceNotificationState.StateConnected) {
                    builder.addAction(unlockAction);
                    builder.addAction(lockAction);
                    builder.addAction(hornAction);
                }

                notification = builder.build();
            }
            else
            {
                // setActions replaces the whole action list, and the no-argument call clears it,
                // so reused builders never accumulate buttons.
                if (currentState == ForegroundServiceNotificationState.StateConnected) {
                    builder.setActions(unlockAction, lockAction, hornAction);
                } else {
                    builder.setActions();
                }

                builder.setContentTitle(notificationTitle);
                notification = builder.build();
            }
        }
        else
        {
            NotificationCompat.Action unlockAction = new NotificationCompat.Action.Builder(R.drawable.ic_notif_unlock_white,
                    "UNLOCK", unlockPendingIntent).build();
            NotificationCompat.Action lockAction = new NotificationCompat.Action.Builder(R.drawable.ic_notif_lock_white,
                    "LOCK", lockPendingIntent).build();
            NotificationCompat.Action hornAction = new NotificationCompat.Action.Builder(R.drawable.ic_notif_horn_white,
                    "HORN", hornPendingIntent).build();

            if (compatBuilder == null)
            {
                // This compat constructor takes no channel id, since this branch runs only below
                // API 26.
                compatBuilder =  new NotificationCompat.Builder(this)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationSubtitle)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setSmallIcon(R.drawable.ic_notification_white)
                        .setLargeIcon(cachedVehicleImage)
                        .setColor(ContextCompat.getColor(this, callToActionColor))
                        .setAutoCancel(true)
                        .setSound(null)
                        .setLights(0, 0, 0)
                        .setVibrate(new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L})
                        .setOnlyAlertOnce(true);

                if (currentState == ForegroundServiceNotificationState.StateConnected) {
                    compatBuilder.addAction(unlockAction);
                    compatBuilder.addAction(lockAction);
                    compatBuilder.addAction(hornAction);
                } else {
                    // mActions is the compat builder's action list. Clearing it removes any
                    // buttons from the previous build.
                    compatBuilder.mActions.clear();
                }

                notification = compatBuilder.build();
            }
            else
            {
                // The list is cleared before re-adding, so each rebuild holds exactly three
                // buttons or none.
                compatBuilder.mActions.clear();
                if (currentState == ForegroundServiceNotificationState.StateConnected) {
                    compatBuilder.addAction(unlockAction);
                    compatBuilder.addAction(lockAction);
                    compatBuilder.addAction(hornAction);
                } else {
                    compatBuilder.mActions.clear();
                }

                compatBuilder.setContentTitle(notificationTitle);
                notification = compatBuilder.build();
            }
        }

        return notification;
    }

    /**
     * Receives accessory manager events, keeps currentState and commandInFlight in step, and
     * re-posts the notification.
     */
    private AccessoryManager.AccessoryManagerCallbackReceiver accessoryManagerCallbackReceiver = new AccessoryManager.AccessoryManagerCallbackReceiver() {

        @Override
        public void AccessoryManagerStateChange(AccessoryManager.AccessoryManagerState newState) {
            // Scanning is shown as not connected. Unlisted states leave currentState unchanged but
            // still re-post. Reaching StateNotConnected also resets the builders inside
            // getNotification.
            switch (newState) {

                case StateNotConnected:
                    currentState = ForegroundServiceNotificationState.StateNotConnected;
                    break;
                case StateScanningForDevice:
                    currentState = ForegroundServiceNotificationState.StateNotConnected;
                    break;
                case StateAttemptingConnect:
                    currentState = ForegroundServiceNotificationState.StateConnecting;
                    break;
                case StateReadyForCommands:
                    currentState = ForegroundServiceNotificationState.StateConnected;
                    break;
                default:
                    break;
            }

            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            // Holds the service monitor so this update cannot interleave with a result timer
            // rebuilding the notification.
            synchronized (VehicleConnectionStatusService.this) {
                currentNotification = getNotification(currentState);
                notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
            }
        }

        @Override
        public void AccessoryManagerCommandResponse(Cmd.CmdResult result, String message) {
            // Cleared before the null check below, so a new send action is accepted even when no
            // command was tracked.
            commandInFlight = false;

            // The result is shown temporarily; the connection state itself stays unchanged
            ForegroundServiceNotificationState resultState;
            // With no tracked command the response is dropped: KeyFobManager is not told and the
            // notification stays as it is.
            if (currentCommand == null)
            {
                return;
            }
            else if (result == Cmd.CmdResult.Success)
            {
                resultState = ForegroundServiceNotificationState.StateCommandSucceeded;
            }
            else
            {
                resultState = ForegroundServiceNotificationState.StateCommandFailed;
            }

            // Passes the raw result and message on to KeyFobManager.
            KeyFobManager.getInstance().receivedAccessoryCommandResponse(result, message);

            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            currentNotification = getNotification(resultState);
            notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);

            // After 4000 ms the timer rebuilds the notification from currentState as it is then.
            // For example, if the state is StateConnected and currentCommand has been cleared, the
            // connected title and the three buttons return.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                    synchronized (VehicleConnectionStatusService.this) {
                        currentNotification = getNotification(currentState);
                        notificationManager.notify(FOREGROUND_SERVICE_ID, currentNotification);
                    }
                    timer.cancel();
                }
            }, COMMAND_RESULT_DISPLAY_LENGTH);

            // Cleared after the result notification is built. The delayed rebuild then sees no
            // pending command, so StateConnected shows its normal title again.
            currentCommand = null;
        }

        @Override
        public void AccessoryManagerError(AccessoryManager.AccessoryManagerError err) {
            // Not used
        }
    };

    /**
     * Calls completeCallback with null on every path, after the download when one is needed. A
     * download starts only when the reservation image URL differs from the cached link. A null
     * bitmap leaves the cache untouched, so the next call tries again.
     */
    private void loadVehicleImage(BasicCallback completeCallback) {

        if (ReservationManager.getInstance().getCurrentRes() != null) {
            if (!ReservationManager.getInstance().getCurrentRes().getVehicleImageUrl().equals(cachedVehicleImageLink)) {

                final String url = ReservationManager.getInstance().getCurrentRes().getVehicleImageUrl();

                new DownloadImageTask(new DownloadImageCallback() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        if (bitmap != null) {
                            cachedVehicleImage = bitmap;
                            cachedVehicleImageLink = url;
                        }

                        completeCallback.onComplete(null);
                    }
                }).execute(url);
            }
            else
            {
                completeCallback.onComplete(null);
            }
        }
        else
        {
            completeCallback.onComplete(null);
        }
    }
}
