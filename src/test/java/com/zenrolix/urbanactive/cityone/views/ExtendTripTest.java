package com.zenrolix.urbanactive.cityone.views;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TimePicker;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import server.BackEnd;

/** Extending the trip in progress from the key fob: the back end keeps the car for the later return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ExtendTripTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void extendingMovesTheReturnLater() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        UserReservation trip = flow.currentTrip(null);
        flow.unlockAfterPreTripReport();

        ((HomeScreenActivity) flow.current).getBinding().keyFobLayout.findViewById(R.id.extendTrip).performClick();
        flow.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        picker.findViewById(R.id.date_time_set).performClick();
        flow.until(() -> flow.dialog() instanceof ConfirmReservationChangeFragment, 10000);
        flow.click(flow.current.getString(R.string.kConfirmOnly));
        flow.idle(5000);

        ReservationManager.getInstance().setDirty();
        flow.until(() -> ReservationManager.getInstance().getCurrentRes() != null
                && ReservationManager.getInstance().getCurrentRes().getEndDateTime() != trip.getEndDateTime(), 10000);
        long extended = ReservationManager.getInstance().getCurrentRes().getEndDateTime();
        assertTrue("extended from " + trip.getEndDateTime() + " to " + extended, extended > trip.getEndDateTime() + TimeUnit.HOURS.toMillis(1));
    }
}
