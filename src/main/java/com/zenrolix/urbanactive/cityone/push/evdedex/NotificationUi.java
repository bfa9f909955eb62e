package com.zenrolix.urbanactive.cityone.push.evdedex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.messaging.sdk.api.EvdeDex;

public class NotificationUi {

    /**
     * Distinct from FireBasePushServiceImplementation.NOTIFICATION_ID, so a EvdeDex
     * notification and a plain one can show together. Each new EvdeDex push replaces the last
     * one.
     */
    public static final int NOTIFICATION_ID = 143434567;
    public static final String LP_PUSH_NOTIFICATION = "push_notification";
    public static final String LP_CHANNEL_ID = "LP_CHANNEL_ID";

    private static final String TAG = "NotificationUi";


    public static void showNotification(Context context, PushMessage message) {

        // Runs on every push. Creating a channel whose id already exists keeps the user's settings
        // for it, so repeating this is harmless.
        createNotificationChannel(context);

        // The inbox lines come straight from the push message, and the unread count is read at the
        // moment the notification is built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, LP_CHANNEL_ID)
                .setContentIntent(getPendingIntent(context))
                .setContentTitle(message.getMessage())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine(message.getFrom())
                        .addLine(message.getBrandId())
                        .addLine(message.getConversationId())
                        .addLine(message.getBackendService())
                        .addLine(message.getCollapseKey())
                        .addLine("Unread messages : " + EvdeDex.getNumUnreadMessages(message.getBrandId())))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void hideNotification(Context context) {
        // Cancels only the EvdeDex notification, not the one posted with id 1.
        getNotificationManager(context).cancel(NOTIFICATION_ID);
    }

    private static PendingIntent getPendingIntent(Context context) {

        // open home screen, flagged as coming from a push notification
        Intent intent = new Intent(context, HomeScreenActivity.class);
        intent.putExtra(LP_PUSH_NOTIFICATION, true);
        // Extras are not part of PendingIntent matching, so a request code of its own keeps this
        // PendingIntent, and its push flag, apart from the one built in
        // FireBasePushServiceImplementation.
        return PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This name is what users see for the channel in system settings.
            CharSequence name = context.getString(R.string.kHelpMessageAdvisor);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(LP_CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getNotificationManager(context);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
