package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/**
 * A fleet cleaner's day: signing in puts the app in Cleaner mode, the home screen lists the cars of the cleaner's
 * market, a car's details show its station, whose map gives directions, and Reserve books the car right away and
 * returns to home.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    private static View shown(MemberFlow flow, int id) {
        View view = flow.current.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    @Test
    public void cleanerReservesACarFromTheMarketList() throws Exception {
        MemberFlow flow = MemberFlow.signIn("cleaner@example.com", "Clean4Fleet!");
        assertEquals(ConfigManager.CLEANER, DataProviderApplication.getConfigManager().getAppMode());
        flow.until(() -> shown(flow, R.id.lvVehicle) != null, 20000);
        shown(flow, R.id.lvVehicle).performClick();
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000).idle(1000);
        assertTrue(((CarDetailsActivity) flow.current).getSupportFragmentManager()
                .findFragmentById(R.id.contentContainer) instanceof CarDetailsCleanerFragment);

        TextView station = (TextView) ((ViewGroup) flow.current.findViewById(R.id.resDetTitle).getParent()).getChildAt(2);
        String stationName = station.getText().toString();
        station.performClick();
        flow.until(() -> flow.current instanceof StationMapActivity, 10000).idle(500);
        flow.click(stationName);
        flow.idle(200);
        assertEquals(Intent.ACTION_VIEW, flow.outside.get(flow.outside.size() - 1).getAction());
        flow.current.finish();
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000);

        flow.current.findViewById(R.id.reservationBtn).performClick();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 20000);
    }
}
