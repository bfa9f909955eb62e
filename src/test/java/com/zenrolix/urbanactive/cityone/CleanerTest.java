/*
 * Drives a cleaner account from sign-in to a finished reservation against a back end started once
 * for the class. Screens are reached by polling flow.until. shown() and row() find views for those
 * checks: shown() yields null for absent or hidden views so a poll can test for null. row() finds
 * a tappable entry by its visible text. Each step waits for the next activity, and the leg through
 * the station map ends by finishing that screen to get back to the car details before reserving.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/**
 * A fleet cleaner's day: signing in puts the app in Cleaner mode, the home screen lists the markets (the star keeps
 * one as the cleaner's own), choosing one lists its cars, a car's details show its station, whose map gives directions, and Reserve books the car right away and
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

    /**
     * Null when the id is not in the current activity or the view is not on screen.
     */
    private static View shown(MemberFlow flow, int id) {
        View view = flow.current.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** The clickable row that shows the given text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cleanerReservesACarFromTheMarketList() throws Exception {
        MemberFlow flow = MemberFlow.signIn("cleaner@example.com", "Clean4Fleet!");
        // Signing in with the cleaner's account alone switches the app to Cleaner mode.
        assertEquals(ConfigManager.CLEANER, DataProviderApplication.getConfigManager().getAppMode());
        flow.until(() -> flow.texts().contains("New York"), 20000);
        View newYork = row(flow.current.getWindow().getDecorView(), "New York");
        newYork.findViewById(R.id.ivCleanerMarketFavoriteStar).performClick();
        // The star persists the market, and the test expects New York's id to be 3.
        assertEquals(3, MarketManager.getInstance().getPersistedSelectedMarketId());
        newYork.performClick();
        flow.until(() -> shown(flow, R.id.lvVehicle) != null, 20000);
        shown(flow, R.id.lvVehicle).performClick();
        // The extra second lets the car details fragment attach before it is checked.
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000).idle(1000);
        assertTrue(((CarDetailsActivity) flow.current).getSupportFragmentManager()
                .findFragmentById(R.id.contentContainer) instanceof CarDetailsCleanerFragment);

        // The station's text is the third child of the title's parent, so this depends on that
        // layout's child order.
        TextView station = (TextView) ((ViewGroup) flow.current.findViewById(R.id.resDetTitle).getParent()).getChildAt(2);
        String stationName = station.getText().toString();
        station.performClick();
        flow.until(() -> flow.current instanceof StationMapActivity, 10000).idle(500);
        // The map lists the station under the same name as on the car details screen.
        row(flow.current.getWindow().getDecorView(), stationName).performClick();
        flow.idle(200);
        // The last intent sent outside the app must be a VIEW intent, which is how the directions
        // leave it.
        assertEquals(Intent.ACTION_VIEW, flow.outside.get(flow.outside.size() - 1).getAction());
        // Finishing the map screen is what brings the car details back for the Reserve step.
        flow.current.finish();
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000);

        flow.current.findViewById(R.id.reservationBtn).performClick();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 20000);
    }
}
