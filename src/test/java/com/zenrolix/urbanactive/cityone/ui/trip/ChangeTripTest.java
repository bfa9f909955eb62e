package com.zenrolix.urbanactive.cityone.ui.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationChangeSuccessFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import server.BackEnd;

/** Changing an upcoming trip from My Trips: a new return time is saved at the back end and My Trips shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ChangeTripTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void laterReturnTimeIsSavedAndShown() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        String number = flow.pickUpLater().reserveShownCar();
        String before = ((TextView) flow.openTrip(number).findViewById(R.id.tripEndDate)).getText().toString();

        flow.click(flow.current.getString(R.string.kChangeYourTrip));
        flow.until(() -> flow.current instanceof ChangeTripActivity, 10000);
        flow.current.findViewById(R.id.tripEndTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        picker.findViewById(R.id.date_time_set).performClick();
        flow.idle(500);
        String chosen = ((TextView) flow.current.findViewById(R.id.tripEndTime)).getText().toString();
        flow.current.findViewById(R.id.saveChangeBtn).performClick();
        flow.until(() -> flow.dialog() instanceof ConfirmReservationChangeFragment, 10000);
        flow.click(flow.current.getString(R.string.kConfirmOnly));
        flow.until(() -> flow.dialog() instanceof ReservationChangeSuccessFragment, 10000);
        flow.click(flow.current.getString(R.string.kOK));
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        flow.idle(3000);

        String after = ((TextView) flow.openTrip(number).findViewById(R.id.tripEndDate)).getText().toString();
        assertNotEquals(before, after);
        // My Trips shows "03:15 AM EST" for the "3:15 AM" chosen on the change screen.
        assertEquals(chosen, after.substring(0, after.lastIndexOf(' ')).replaceFirst("^0", ""));
    }
}
