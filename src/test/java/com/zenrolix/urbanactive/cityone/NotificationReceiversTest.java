/*
 * Drives two broadcast receivers the way the system would: each test builds an explicit intent
 * aimed at one receiver class, delivers it through the application, then reads what the receiver
 * left behind from Robolectric's shadows. Reminder tests inspect the shadow NotificationManager
 * for posted notifications, and fob tests inspect the next service the application was asked to
 * start. Every test depends on deliver() running the receiver before its assertions.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenrolix.urbanactive.cityone.managers.ble.VehicleConnectionStatusService;
import com.zenrolix.urbanactive.cityone.views.MavenNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's broadcast receivers as the system calls them: a reservation reminder alarm reaches LocalNotificationReceiver,
 * which shows the notification it carries; a key fob notification's button reaches FobNotificationReceiver, which
 * hands the command on to the vehicle connection service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * sendBroadcast only queues the broadcast on the main looper; idling that looper runs the
     * receiver's onReceive now, so without the idle call the assertions would see nothing posted
     * or started.
     */
    private void deliver(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderAlarmShowsItsNotification() {
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Notification reminder = MavenNotification.newInstance(app, app.getString(R.string.kLocalNotificationTitle),
                app.getString(R.string.kLocalNotification15MinuteBeforeStart), open);
        // The notification travels as a Parcelable extra under the key "notification", the key
        // this test expects the receiver to read.
        deliver(new Intent(app, LocalNotificationReceiver.class).putExtra("notification", reminder));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        // getNotification(1) looks up id 1, so the test relies on the receiver posting under that
        // id; any other id gives null here.
        assertEquals(app.getString(R.string.kLocalNotification15MinuteBeforeStart),
                shadowOf(shadowOf(manager).getNotification(1)).getContentText().toString());
    }

    @Test
    public void alarmWithoutNotificationShowsNothing() {
        deliver(new Intent(app, LocalNotificationReceiver.class).putExtra("other", 1));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void fobLockButtonSendsLockToTheService() {
        deliver(new Intent(app, FobNotificationReceiver.class).putExtra("FOB_COMMAND", "LOCK"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VehicleConnectionStatusService.class.getName(), started.getComponent().getClassName());
        assertEquals(VehicleConnectionStatusService.ACTION_SEND_LOCK_COMMAND, started.getAction());
    }

    @Test
    public void fobUnknownCommandStartsServiceWithoutAction() {
        deliver(new Intent(app, FobNotificationReceiver.class).putExtra("FOB_COMMAND", "TRUNK"));
        // getNextStartedService returns null when no service was started, so this also requires
        // that an unknown command still starts the service.
        assertNull(shadowOf(app).getNextStartedService().getAction());
    }
}
