/*
 * Posts a prebuilt Notification that arrives as the "notification" parcelable extra of a
 * broadcast. It logs instead when the extra or the context is missing, and logs an error if any
 * step throws.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

/**
 * Broadcast receiver that posts a local notification carried in the
 * "notification" extra of the received intent.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // An intent with no extras is ignored without logging.
            if (null != bundle) {
                Notification notification = bundle.getParcelable("notification");

                if (notification != null && context != null) {
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Because the id is always 1, each notification posted here replaces the
                    // previous one from this receiver rather than stacking.
                    notificationManager.notify(1, notification);
                } else {
                    LogManager.getInstance().writeLog(new LogEntry(this,
                            LogManager.LogType.LogTypeInfo,
                            "Local notification received with no message"));
                }
            }
        } catch (Exception exception) {
            // Catching every exception keeps a malformed broadcast from crashing the receiver;
            // only a generic message is logged.
            LogManager.getInstance().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeError,
                    "Error processing local notification"));
        }
    }
}
