/*
 * Builds an auto-cancelling notification with the given title, text and tap intent on the
 * reservation channel. On Android O and later it first creates that channel if it does not exist
 * yet.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zenrolix.urbanactive.cityone.R;

public class MavenNotification {



    public static final String TRIP_REPORT_IMAGE_UPLOAD_CHANNEL_ID = "TRIP_REPORT_IMAGE_UPLOAD_CHANNEL_ID";

    public static final String RESERVATION_CHANNEL_ID = "RESERVATION_CHANNEL_ID";

    static public Notification newInstance(Context context, String title, String text, PendingIntent intent) {

        int color = R.color.call_to_action;
        // API 23 and below get the darker color; higher levels use the call-to-action color.
        if (Build.VERSION.SDK_INT <= 23) {
            color = R.color.dark_light_black;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Because of the null check, the channel is registered only on the first call; later
            // calls reuse it, so the name and importance set here take effect only once.
            if (notificationManager != null && notificationManager.getNotificationChannel(RESERVATION_CHANNEL_ID) == null) {
                String name = context.getString(R.string.kMyReservations);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(RESERVATION_CHANNEL_ID, name, importance);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Below Android O, NotificationCompat ignores the channel id, so the same builder call
        // works on every API level.
        return new NotificationCompat.Builder(context, RESERVATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(context, color))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
    }
}
