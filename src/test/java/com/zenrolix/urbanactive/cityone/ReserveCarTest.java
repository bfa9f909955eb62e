package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationNotAuthorizedFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ThankYouFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;

/**
 * Reserving a car from its details screen, pick-up now: the back end takes the reservation and My Trips lists it; a
 * first reservation is explained before it is confirmed; a car kept for the residents of another building is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ReserveCarTest {

    /** Each test starts from the seed: a member's reservation would refuse the next one they make in its window. */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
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

    @Test
    public void aCarOfAnotherBuildingsResidentsIsRefused() throws Exception {
        MemberFlow flow = MemberFlow.signIn(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD);
        flow.openCar("Bolt EV", "Black");
        // A first reservation is explained before it is confirmed.
        flow.current.findViewById(R.id.cdCityReservationButton).performClick();
        flow.idle(1000);
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kFirstReservationMessage)));
        flow.click(flow.current.getString(R.string.kCancel)).idle(500);

        flow.confirmShownCar();

        flow.until(() -> flow.dialog(ReservationNotAuthorizedFragment.class) != null, 10000);
    }

    @Test
    public void theConfirmationSurvivesTurningTheScreen() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        flow.current.findViewById(R.id.cdCityReservationButton).performClick();
        flow.idle(1000);
        assertTrue(String.valueOf(flow.dialog()), flow.dialog() instanceof ConfirmReservationFragment);
        // Turning the device rebuilds the details screen with its confirmation open.
        flow.turnScreen();
        assertTrue(String.valueOf(flow.dialog()), flow.dialog() instanceof ConfirmReservationFragment);
    }

    @Test
    public void theThankYouStillShowsTheReservationAfterTheScreenTurns() throws Exception {
        MemberFlow flow = MemberFlow.signIn(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD);
        flow.openFirstCar();
        flow.confirmShownCar();
        flow.until(() -> flow.dialog() instanceof ThankYouFragment, 20000);
        String prefix = flow.current.getString(R.string.kReservationNumberUnformatted);
        String number = flow.texts().stream().filter(t -> t.startsWith(prefix)).findFirst().orElse(null);
        assertNotNull(flow.texts().toString(), number);

        // The screen turns: the activity is built again, with the dialog restored from its saved state.
        flow.turnScreen();

        flow.until(() -> flow.dialog() instanceof ThankYouFragment, 5000);
        List<String> shown = new ArrayList<>();
        StartFlow.collect(flow.dialog().getDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains(number));
    }

    @Test
    public void leavingTheAppWhileTheReservationIsConfirmedStillShowsTheThankYou() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        flow.confirmShownCar();

        // The user leaves the app before the back end answers, and comes back.
        flow.awayFor(5000).comeBack();

        flow.until(() -> flow.dialog() instanceof ThankYouFragment, 10000);
    }
}
