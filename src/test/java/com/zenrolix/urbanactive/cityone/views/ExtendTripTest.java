package com.zenrolix.urbanactive.cityone.views;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.BackEnd;

/** Extending the trip in progress from the key fob: the current-trip card then shows the later return. */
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
    public void extendingMovesTheReturnLaterOnTheCard() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.currentTrip();
        flow.unlockAfterPreTripReport();
        TripsFragment trips = flow.homeTab(TripsFragment.class);
        Supplier<String> cardEnd = () -> ((TextView) trips.getChildFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.tripEndDate)).getText().toString();
        String before = cardEnd.get();

        ((HomeScreenActivity) flow.current).getBinding().keyFobLayout.findViewById(R.id.extendTrip).performClick();
        flow.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        picker.findViewById(R.id.date_time_set).performClick();
        flow.until(() -> flow.dialog() instanceof ConfirmReservationChangeFragment, 10000);
        List<String> confirm = new ArrayList<>();
        StartFlow.collect(flow.dialog().getDialog().getWindow().getDecorView(), confirm);
        flow.click(flow.current.getString(R.string.kConfirmOnly));

        // The card shows the confirmed return ("... - 8:00 AM for ...") as "08:00 AM EST".
        flow.runUntil(() -> !before.equals(cardEnd.get()), 20000);
        String shown = cardEnd.get().substring(0, 8).replaceFirst("^0", "");
        assertTrue(before + " -> " + cardEnd.get() + "; " + confirm, confirm.toString().contains("- " + shown + " for"));
    }
}
