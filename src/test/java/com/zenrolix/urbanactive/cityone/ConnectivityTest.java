/*
 * Checks that connectivity changes reach the app once per change. network() replaces the active
 * network in Robolectric's connectivity shadow and sends the system broadcast. It then drains the
 * main looper, so the application's receiver and the event bus have acted before it returns. The
 * test signs in first so Find a Car is on screen, then registers a Listener on the app's bus. It
 * sends each state twice, so the recorded list shows whether repeats are dropped.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.zenrolix.urbanactive.cityone.events.NotifyConnectivityChangeEvent;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;

/**
 * The network going down and coming back while the app runs: the system's connectivity broadcast reaches the
 * ConnectivityReceiver that the application registers, the app's event bus hears of each change once, and Find a Car
 * shows that the app is offline until the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /**
     * Records each announced state in arrival order.
     */
    public static class Listener {
        final List<Boolean> online = new ArrayList<>();

        @Subscribe
        public void onChange(NotifyConnectivityChangeEvent event) {
            online.add(event.isOnline());
        }
    }

    private static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network whose detailed and plain states both match the requested one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Without draining the main looper, the receiver and subscribers would not have run when
        // the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachConnectivityChangeIsAnnouncedOnce() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        Listener listener = new Listener();
        DataProviderApplication.registerForEvents(listener);
        String offline = flow.current.getString(R.string.kNOINTERNETCONNECTION);
        // The second broadcast of the same state is a duplicate that must not be announced.
        network(false);
        network(false);
        assertTrue("Find a Car shows that the app is offline", flow.texts().contains(offline));
        network(true);
        network(true);
        assertFalse(flow.texts().contains(offline));
        // Four broadcasts give two entries: one for going offline and one for coming back.
        assertEquals("[false, true]", listener.online.toString());
    }
}
