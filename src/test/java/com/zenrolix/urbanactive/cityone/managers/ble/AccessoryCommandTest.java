package com.zenrolix.urbanactive.cityone.managers.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;

import com.zenrolix.urbanactive.cityone.FreshProcess;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import car.BluetoothModule;
import server.BackEnd;

/**
 * A member with a current trip on a car that carries a Bluetooth module opens the key fob: the app fetches the trip's
 * key from the back end and links to the car over Bluetooth; Unlock and Lock reach the car, which carries them out, and
 * the fob shows each success. The trip notification's buttons send the commands too. Both modules in the fleet (AV2
 * and Keypass) take the link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AccessoryCommandTest {

    /** Each test's member starts with no trip. */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void theKeyFobUnlocksAndLocksTheCarOverBluetooth() throws Exception {
        MemberFlow flow = tripOn("Blue");
        KeyFobLayout keyFob = flow.keyFobAfterPreTripReport();
        flow.until(() -> StartFlow.find(keyFob, flow.current.getString(R.string.kBLEConnectedToCar)) != null, 60000);
        BluetoothModule car = carNearby("1G1ZD5ST0KF100002");

        View unlock = keyFob.findViewById(R.id.btnKeyFobUnlock);
        unlock.performClick();
        flow.until(() -> unlock.findViewById(R.id.successTextView).getVisibility() == View.VISIBLE, 30000);
        assertFalse(car.locked);
        View lock = keyFob.findViewById(R.id.btnKeyFobLock);
        flow.until(lock::isActivated, 10000);
        lock.performClick();
        flow.until(() -> lock.findViewById(R.id.successTextView).getVisibility() == View.VISIBLE, 30000);
        assertTrue(car.locked);

        NotificationManager notifications = flow.current.getSystemService(NotificationManager.class);
        flow.until(() -> buttons(notifications).length > 1, 10000);
        Notification.Action[] buttons = buttons(notifications);
        assertEquals("UNLOCK", buttons[0].title.toString());
        assertEquals("LOCK", buttons[1].title.toString());
        buttons[0].actionIntent.send();
        flow.until(() -> !car.locked, 30000);
        assertEquals(List.of("UNLOCK", "LOCK", "UNLOCK"), car.carriedOut);
    }

    @Test
    public void aKeypassCarIsUnlockedOverBluetooth() throws Exception {
        MemberFlow flow = tripOn("Black");
        KeyFobLayout keyFob = flow.keyFobAfterPreTripReport();
        flow.until(() -> StartFlow.find(keyFob, flow.current.getString(R.string.kBLEConnectedToCar)) != null, 60000);

        View unlock = keyFob.findViewById(R.id.btnKeyFobUnlock);
        unlock.performClick();
        flow.until(() -> unlock.findViewById(R.id.successTextView).getVisibility() == View.VISIBLE, 30000);
        assertEquals(List.of("UNLOCK"), carNearby("1GNSKBKC0JR100003").carriedOut);
    }

    /** Signed out and back in, the member links to the car again; the link from before the sign-out stays quiet. */
    @Test
    public void afterSigningOutAndBackInTheKeyFobUnlocksTheCar() throws Exception {
        MemberFlow before = tripOn("Blue");
        KeyFobLayout firstFob = before.keyFobAfterPreTripReport();
        before.until(() -> StartFlow.find(firstFob, before.current.getString(R.string.kBLEConnectedToCar)) != null, 60000);
        shadowOf(before.current).clickMenuItem(R.id.action_logout);
        before.idle(500);
        before.click(before.current.getString(R.string.kYes));
        before.until(() -> before.current instanceof SignInUpActivity, 30000);

        MemberFlow flow = MemberFlow.signIn();
        HomeScreenActivity home = (HomeScreenActivity) flow.current;
        KeyFobLayout keyFob = home.getBinding().keyFobLayout;
        home.getBinding().bottomNav.getKeyFobBtn().performClick();
        flow.until(() -> StartFlow.find(keyFob, flow.current.getString(R.string.kBLEConnectedToCar)) != null, 60000);
        View unlock = keyFob.findViewById(R.id.btnKeyFobUnlock);
        unlock.performClick();
        flow.until(() -> unlock.findViewById(R.id.successTextView).getVisibility() == View.VISIBLE, 30000);
        assertEquals(List.of("UNLOCK"), carNearby("1G1ZD5ST0KF100002").carriedOut);
    }

    /** The seeded member, signed in through the app, with a current trip reserved on the car of the given colour. */
    private static MemberFlow tripOn(String color) throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.currentTrip(color);
        return flow;
    }

    private static BluetoothModule carNearby(String vin) {
        return FreshProcess.CARS_NEARBY.stream().filter(car -> vin.equals(car.vin)).findFirst().get();
    }

    /** The buttons of the trip's notification. */
    private static Notification.Action[] buttons(NotificationManager notifications) {
        for (android.service.notification.StatusBarNotification shown : notifications.getActiveNotifications()) {
            if (shown.getId() == VehicleConnectionStatusService.FOREGROUND_SERVICE_ID && shown.getNotification().actions != null) {
                return shown.getNotification().actions;
            }
        }
        return new Notification.Action[0];
    }
}
