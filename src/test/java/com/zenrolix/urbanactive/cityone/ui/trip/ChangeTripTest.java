/*
 * Covers two trip changes against a back end restarted before each test. First, an upcoming trip's
 * return time is moved and the new time is checked in My Trips. Second, a one-way trip's drop-off
 * station is changed during the trip, once directly and once after the screen turns. The
 * return-time test reserves a car for later, sets the end time to the next hour at :30, checks
 * that the picker reopens on :30, then saves and confirms. Both station tests start from
 * oneWayTripAskingToConfirmNewReturnStation, which ends at the confirm dialog, and then check the
 * current reservation's drop-off name.
 */
package com.zenrolix.urbanactive.cityone.ui.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SelectStationActivity;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmStationChangeDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationChangeSuccessFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;


import server.BackEnd;

/**
 * Changing a trip: an upcoming trip's new return time is saved at the back end and My Trips shows it; a one-way trip's
 * drop-off station is changed while it is current.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ChangeTripTest {

    /** Each test starts from the seed: a one-way trip is open-ended and would overlap the other test's booking. */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void laterReturnTimeIsSavedAndShown() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        String number = flow.pickUpLater().reserveShownCar();
        // The end date is read before the change so that it can later be shown to differ.
        String before = ((TextView) flow.openTrip(number).findViewById(R.id.tripEndDate)).getText().toString();

        flow.click(flow.current.getString(R.string.kChangeYourTrip));
        flow.until(() -> flow.current instanceof ChangeTripActivity, 10000);
        flow.current.findViewById(R.id.tripEndTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The assertion is that the Now button is not visible when picking an end time.
        assertNotEquals("Now is offered for a start only", View.VISIBLE, picker.findViewById(R.id.dateTimeNowBtn).getVisibility());
        TimePicker time = picker.findViewById(R.id.time_picker);
        // Moves to the next hour, wrapping with modulo 24: 14 becomes 15 and 23 becomes 0. Only
        // the hour is changed here, not the date.
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        // The minute is set to the index of "30" in the wheel's displayed values, not to 30
        // itself. With displayed values 00, 15, 30, 45 the minute set is 2.
        time.setCurrentMinute(Arrays.asList(minuteWheel(picker).getDisplayedValues()).indexOf("30"));
        picker.findViewById(R.id.date_time_set).performClick();
        flow.idle(500);
        // The text shown on the change screen is kept so it can be compared with what My Trips
        // shows at the end.
        String chosen = ((TextView) flow.current.findViewById(R.id.tripEndTime)).getText().toString();
        flow.current.findViewById(R.id.tripEndTime).performClick();
        NumberPicker minutes = minuteWheel((AlertDialog) ShadowDialog.getLatestDialog());
        // After reopening, the picker's current value must index the "30" label, proving the
        // choice maps back to the same wheel entry.
        assertEquals("opened again, the picker keeps :30", "30", minutes.getDisplayedValues()[minutes.getValue()]);
        // The dialog is dismissed without pressing set, so the time chosen before stays.
        ShadowDialog.getLatestDialog().dismiss();
        flow.current.findViewById(R.id.saveChangeBtn).performClick();
        flow.until(() -> flow.dialog() instanceof ConfirmReservationChangeFragment, 10000);
        flow.click(flow.current.getString(R.string.kConfirmOnly));
        flow.until(() -> flow.dialog() instanceof ReservationChangeSuccessFragment, 10000);
        flow.click(flow.current.getString(R.string.kOK));
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        flow.idle(3000);

        String after = ((TextView) flow.openTrip(number).findViewById(R.id.tripEndDate)).getText().toString();
        assertNotEquals(before, after);
        // My Trips shows "03:30 AM EST" for the "3:30 AM" chosen on the change screen.
        assertEquals(chosen, after.substring(0, after.lastIndexOf(' ')).replaceFirst("^0", ""));
    }

    /** On the station picker the screen opened: presses the station of that name. */
    private static void pickStation(MemberFlow flow, String name) throws Exception {
        // Waits until the station picker is current and a view with that name exists, then
        // switches to the list and clicks the name. The click result is asserted, so a missing
        // entry fails here.
        flow.until(() -> flow.current instanceof SelectStationActivity
                && StartFlow.find(flow.current.getWindow().getDecorView(), name) != null, 10000);
        flow.current.findViewById(R.id.listviewIcon).performClick();
        assertTrue(StartFlow.click(flow.current.getWindow().getDecorView(), name));
    }

    /**
     * A one-way car reserved with its return at Brooklyn Navy Yard; during the trip the member picks Hudson Yards Garage
     * instead and is asked to confirm the change.
     */
    private static MemberFlow oneWayTripAskingToConfirmNewReturnStation() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        FindACarFragment findACar = flow.homeTab(FindACarFragment.class);
        // Asserting that the one-way button is shown gives a clear failure rather than a click on
        // a hidden view.
        assertTrue("Find a Car offers one-way trips", findACar.getBinding().btnOneWay.isShown());
        findACar.getBinding().btnOneWay.performClick();
        flow.idle(1000);
        flow.openFirstCar();
        // Tapping the drop-off prompt on the car details screen opens the station picker.
        assertTrue(StartFlow.click(flow.current.getWindow().getDecorView(), flow.current.getString(R.string.kTapToChooseDropOff)));
        pickStation(flow, "Brooklyn Navy Yard");
        // until returns the flow, which is why idle can be chained onto it.
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000).idle(1000);
        flow.reserveShownCar();

        // During the trip, the current drop-off station's address is the tap target that opens the
        // picker again.
        assertTrue(StartFlow.click(flow.current.getWindow().getDecorView(), "63 Flushing Ave, Brooklyn"));
        pickStation(flow, "Hudson Yards Garage");
        // Returns the flow with the confirm dialog open, and both station tests continue from
        // there.
        return flow.until(() -> flow.dialog() instanceof ConfirmStationChangeDialogFragment, 10000);
    }

    @Test
    public void oneWayCarIsReservedWithItsReturnStationWhichChangesDuringTheTrip() throws Exception {
        MemberFlow flow = oneWayTripAskingToConfirmNewReturnStation();
        flow.click(flow.current.getString(R.string.kConfirm));
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        // After the Trips tab refreshes its reservations, the old address must be gone from every
        // text on screen.
        flow.homeTab(TripsFragment.class).refreshReservations(true);
        flow.idle(3000);
        assertFalse(flow.texts().toString(), flow.texts().contains("63 Flushing Ave, Brooklyn"));
        assertEquals("Hudson Yards Garage", ReservationManager.getInstance().getCurrentRes().getDropOffStationName());
    }

    @Test
    public void newReturnStationIsStillConfirmedAfterTheScreenTurns() throws Exception {
        // The screen is turned while the confirm dialog is open, and the dialog must be shown
        // again within 5 seconds before Confirm is pressed.
        MemberFlow flow = oneWayTripAskingToConfirmNewReturnStation().turnScreen();
        flow.until(() -> flow.dialog() instanceof ConfirmStationChangeDialogFragment, 5000);
        flow.click(flow.current.getString(R.string.kConfirm));
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        flow.homeTab(TripsFragment.class).refreshReservations(true);
        flow.idle(3000);
        assertEquals("Hudson Yards Garage", ReservationManager.getInstance().getCurrentRes().getDropOffStationName());
    }

    private static NumberPicker minuteWheel(AlertDialog picker) {
        // The platform's "minute" id is looked up by name at run time because android.R.id does
        // not expose it; the search then runs inside the time picker.
        return picker.findViewById(R.id.time_picker).findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
    }
}
