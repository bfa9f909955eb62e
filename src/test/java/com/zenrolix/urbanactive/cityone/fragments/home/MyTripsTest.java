/*
 * Reserves the first listed car for a later pick-up, opens that trip and cancels it through the
 * confirmation dialog, then checks that the Trips tab shows the no-upcoming text. The back end is
 * started once for the class, and the check expects no other upcoming trip to be left afterwards.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.CancelReservationDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;

/** Cancelling an upcoming trip from My Trips: the back end cancels it and the trip leaves the upcoming list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MyTripsTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void cancellingAnUpcomingTripEmptiesUpcoming() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        // pickUpLater makes this an upcoming trip rather than a current one; reserveShownCar
        // returns the reservation number that openTrip looks up.
        String number = flow.pickUpLater().reserveShownCar();
        flow.openTrip(number);

        flow.click(flow.current.getString(R.string.kCancel));
        flow.until(() -> flow.dialog() instanceof CancelReservationDialogFragment, 5000);
        flow.click(flow.current.getString(R.string.kConfirm));
        // Five seconds for the cancel request and the list refresh.
        flow.idle(5000);

        List<String> shown = new ArrayList<>();
        StartFlow.collect(flow.homeTab(TripsFragment.class).getView(), shown);
        // On failure, the collected texts are printed as the message.
        assertTrue(shown.toString(), shown.contains(flow.current.getString(R.string.kMyTripsNoUpcoming)));
    }
}
