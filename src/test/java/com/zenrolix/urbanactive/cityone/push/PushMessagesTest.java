/*
 * Exercises push handling in two ways. One is an end-to-end sign-in and sign-out against a locally
 * started back end, checking which device registrations it holds. The other hands RemoteMessage
 * bundles directly to a FireBasePushServiceImplementation built by Robolectric, then checks the
 * notification posted to the shadow NotificationManager and the intent that notification opens.
 * The back end starts once for the class and stops after all tests.
 */
package com.zenrolix.urbanactive.cityone.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.push.evdedex.NotificationUi;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackEnd;
import server.PushDevices;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void signingInRegistersTheDeviceForPushAndSigningOutUnregistersIt() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        // Registration happens asynchronously after sign-in, so the flow runs until the back end
        // holds exactly one device, for at most ten seconds.
        assertTrue(flow.runUntil(() -> PushDevices.held(BackEnd.running()).size() == 1, 10000));

        shadowOf(flow.current).clickMenuItem(R.id.action_logout);
        // Logout asks for confirmation, and the idle lets that dialog appear before its Yes button
        // is clicked.
        flow.idle(500);
        flow.click(flow.current.getString(R.string.kYes));
        // Signing out must remove the registration, leaving the back end with no device at all.
        assertTrue(flow.runUntil(() -> PushDevices.held(BackEnd.running()).isEmpty(), 10000));
    }

    @Test
    public void notificationPushShowsOnTheStatusBarAndOpensHome() {
        Bundle push = new Bundle();
        push.putString("from", "sender");
        push.putString("gcm.n.e", "1");
        // Title and body travel under the notification keys, which RemoteMessage exposes as the
        // message's notification part.
        push.putString("gcm.notification.title", "Trip reminder");
        push.putString("gcm.notification.body", "Your trip starts in 30 minutes.");
        receive(push);

        // The lookup uses the service's own NOTIFICATION_ID, so a notification posted under any
        // other id would leave this null.
        Notification shown = notifications().getNotification(FireBasePushServiceImplementation.NOTIFICATION_ID);
        assertNotNull(shown);
        assertEquals("Trip reminder", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your trip starts in 30 minutes.", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeScreenActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void chatPushShowsTheAdvisorsMessage() {
        Bundle push = new Bundle();
        push.putString("from", "sender");
        // This bundle has payload, message and conversationId but no notification keys, and it is
        // expected to be shown under NotificationUi's id instead.
        push.putString("payload", "{\"brandId\":\"YOUR_LP_BRAND_ID\"}");
        push.putString("message", "An advisor replied to you.");
        push.putString("conversationId", "c-1");
        receive(push);

        Notification shown = notifications().getNotification(NotificationUi.NOTIFICATION_ID);
        assertNotNull(shown);
        // For this kind of push the message text becomes the notification's title.
        assertEquals("An advisor replied to you.", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(true, opens.getBooleanExtra(NotificationUi.LP_PUSH_NOTIFICATION, false));
    }

    private static void receive(Bundle push) {
        // setupService creates the service and runs its onCreate, so the service is ready before
        // the message is handed in.
        Robolectric.setupService(FireBasePushServiceImplementation.class).onMessageReceived(new RemoteMessage(push));
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
