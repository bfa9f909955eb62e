package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;

/** Reserving a car from its details screen, pick-up now: the back end takes the reservation and My Trips lists it. */
@RunWith(RobolectricTestRunner.class)
public class ReserveCarTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void reservingFromDetailsShowsTheTripInMyTrips() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        List<String> car = flow.openFirstCar();
        // The seeded member is a returning one: the pick-up offered first is now.
        assertTrue(flow.texts() + " offers now", flow.texts().contains(flow.current.getString(R.string.kNow)));

        String number = flow.reserveShownCar();

        assertNotNull("the app confirms a reservation number", number);
        HomeScreenActivity home = (HomeScreenActivity) flow.current;
        TripsFragment trips = flow.homeTab(TripsFragment.class);
        assertEquals("the app turns to My Trips", ((HomeScreenViewPagerAdapter) home.getViewPager().getAdapter()).getPosMyTrips(),
                home.getViewPager().getCurrentItem());
        List<String> shown = new ArrayList<>();
        StartFlow.collect(trips.getView(), shown);
        // Its pick-up is now: My Trips shows it as the current trip.
        assertTrue(shown + " lists reservation " + number, shown.contains(flow.current.getString(R.string.kReservationNumberUnformatted) + number));
        assertTrue(shown + " names the car " + car, shown.stream().anyMatch(t -> t.startsWith(String.join(" ", car.subList(0, 3)))));
    }
}
