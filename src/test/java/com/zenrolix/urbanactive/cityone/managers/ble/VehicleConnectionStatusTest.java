package com.zenrolix.urbanactive.cityone.managers.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenrolix.urbanactive.av2lib.AV2ConnectionManager;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.StartFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The status notification of the trip's car follows the live accessory manager: a plain trip notice until the car is
 * ready, then "connected" with unlock, lock and horn buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleConnectionStatusTest {

    @After
    public void forgetTheCar() {
        AccessoryManager.reset();
    }

    @Test
    public void theNotificationOffersTheCommandsOnceTheCarIsReady() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app's start resets its managers once, in the background; the accessory is chosen after that.
        StartFlow.waitFor(() -> false, 3000);
        AccessoryManager.initWithImplementation(AccessoryManager.AccessoryManagerImplementation.LIVE);
        Intent start = new Intent(app, VehicleConnectionStatusService.class)
                .setAction(VehicleConnectionStatusService.ACTION_START_FOREGROUND_SERVICE);
        VehicleConnectionStatusService service = Robolectric.buildService(VehicleConnectionStatusService.class, start)
                .create().startCommand(0, 1).get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.kCurrentTrip), shown.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shown.actions);

        ((LiveAccessoryManager) AccessoryManager.getInstance())
                .accessoryStateChanged("car", AV2ConnectionManager.AV2AccessoryState.ReadyForCommands);
        shadowOf(Looper.getMainLooper()).idle();

        Notification connected = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(VehicleConnectionStatusService.FOREGROUND_SERVICE_ID);
        assertEquals(app.getString(R.string.kBLEConnectedToCar), connected.extras.getString(Notification.EXTRA_TITLE));
        List<String> buttons = new ArrayList<>();
        for (Notification.Action action : connected.actions) {
            buttons.add(action.title.toString());
        }
        assertEquals(List.of("UNLOCK", "LOCK", "HORN"), buttons);
    }
}
