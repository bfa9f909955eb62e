/*
 * Receives Firebase Cloud Messaging pushes and routes each one by what it carries. If the data map
 * has a non-empty "payload" entry that contains the brand id string, the message goes to EvdeDex,
 * and any PushMessage that EvdeDex returns is shown through NotificationUi. Otherwise, a message
 * with a notification block becomes a status-bar notification that opens HomeScreenActivity. A
 * message that matches neither case is only logged.
 */
package com.zenrolix.urbanactive.cityone.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.push.evdedex.NotificationUi;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.MavenNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.messaging.sdk.api.EvdeDex;

import java.util.Map;

/**
 * Handles incoming FCM messages. EvdeDex payloads go to NotificationUi, and plain notification
 * messages become a status-bar notification.
 */
public class FireBasePushServiceImplementation extends FirebaseMessagingService {

    private static final String TAG = "FireBasePushServiceImplementation";

    /**
     * Every plain notification uses this fixed id, so each new one replaces the previous one
     * instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Sender of the message
        LogManager.getInstance().d2(TAG, remoteMessage.getFrom());

        // This is null when the data map has no "payload" key, and the null-or-empty check below
        // then sends the message to the notification branch.
        String payload = remoteMessage.getData().get("payload");

        // Check if message is evdedex message
        if (!Utils.isNullOrEmpty(payload) && payload.contains("YOUR_LP_BRAND_ID")) {
            LogManager.getInstance().d2(TAG, "Message data payload: " + remoteMessage.getData());

            // The brand id string matched above is passed here too. A null result means EvdeDex
            // produced nothing to show, so no notification is posted.
            PushMessage pushMessage = EvdeDex.handlePushMessage(this, remoteMessage.getData(), "YOUR_LP_BRAND_ID", false);
            if(pushMessage != null) {
                NotificationUi.showNotification(this, pushMessage);
            }

            // Check if message contains a notification payload.
        } else if (remoteMessage.getNotification() != null) {
            // This branch runs only when the EvdeDex check fails, so a message that matches that
            // check is never shown here, even if it also has a notification block.
            onMessageNotificationReceived(remoteMessage.getNotification(), remoteMessage.getData());
            LogManager.getInstance().d2(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    public void onMessageNotificationReceived(RemoteMessage.Notification notification, Map<String, String> data) {

        LogManager.getInstance().d2(TAG, "push received\nNotification:" + notification.getBody());
        LogManager.getInstance().d2(TAG, "push received\ndata:" + data);

        String messageBody = !GeneralUtils.isNullOrEmpty(notification.getBody()) ? notification.getBody() : "";
        // A missing or empty title falls back to the application label read from the package
        // manager, so the notification always has a title; a missing body becomes an empty string.
        String title = !GeneralUtils.isNullOrEmpty(notification.getTitle()) ? notification.getTitle() : getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()).toString();

        showNotificationOnStatusBar(messageBody, title);
    }


    private void showNotificationOnStatusBar(String messageBody, String title) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent messageIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeScreenActivity.class), 0);

        notificationManager.notify(NOTIFICATION_ID, MavenNotification.newInstance(getApplicationContext(), title,messageBody, messageIntent));
    }
}
