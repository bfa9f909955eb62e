package com.zenrolix.urbanactive.cityone.views;

import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;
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

/** Refuel during a trip: the key fob's Refuel shows the fuel card PIN the back end keeps for the trip's car. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RefuelTest {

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
    public void refuelShowsTheCarsFuelCardPin() throws Exception {
        MemberFlow flow = refuelOnTrip();
        assertShowsPin(flow);
    }

    @Test
    public void leavingTheAppWhileTheFuelCardLoadsShowsThePinOnReturn() throws Exception {
        MemberFlow flow = refuelOnTrip();
        // The member leaves the app before the fuel card has loaded, then comes back to the dialog.
        flow.awayFor(1000).comeBack();
        assertShowsPin(flow);
    }

    /** A trip in the Malibu, unlocked after the pre-trip report; then the key fob's Refuel is pressed. */
    private static MemberFlow refuelOnTrip() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.currentTrip("Malibu");
        flow.unlockAfterPreTripReport();

        ((HomeScreenActivity) flow.current).getBinding().keyFobLayout.findViewById(R.id.refuel).performClick();
        return flow;
    }

    private static void assertShowsPin(MemberFlow flow) throws Exception {
        flow.until(() -> flow.dialog() instanceof RefuelDialogFragment, 5000);
        flow.idle(2000);

        List<String> shown = new ArrayList<>();
        StartFlow.collect(flow.dialog().getDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("PIN: \\d{4}")));
    }
}
