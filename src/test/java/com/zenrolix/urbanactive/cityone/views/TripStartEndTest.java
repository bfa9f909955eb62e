/*
 * Runs each scenario through MemberFlow against the BackEnd test server, which is restarted around
 * every test. Steps wait on the flow with until(condition, milliseconds) or idle. Key fob buttons
 * are pressed on their views directly, and dialog buttons are pressed by their shown text, with
 * expected texts read from the app's string resources so they match what the app shows. After the
 * trip ends, the test checks ReservationManager and the invoices fetched through
 * BillingInvoiceManager, then attempts a new booking.
 */
package com.zenrolix.urbanactive.cityone.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.fragments.dialog.EndTripDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.EndTripErrorDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LockboxCodeDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LockboxIntroDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NegativeAccountBalanceDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackEnd;

/**
 * A trip that can start now, driven from the key fob: the first Unlock asks for the pre-trip report; once it is sent,
 * End trip is refused as the trip has not begun, Unlock begins it, the lockbox dialogs give the key's code, and End
 * trip ends it at the back end, which bills it; the app then asks for the post-trip report. While that invoice is
 * unpaid, the next booking is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class TripStartEndTest {

    /** Each test starts from the seed: an ended trip is billed, and the unpaid invoice would refuse the other test's booking. */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void preTripReportThenUnlockStartsAndEndTripEnds() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        // A car without a Bluetooth module: its trip begins with the first command through the back end.
        UserReservation trip = flow.currentTrip("Silver");
        // Returns the key fob view once the pre-trip report is sent, without unlocking, so End
        // trip can be tried before the trip has begun.
        KeyFobLayout keyFob = flow.keyFobAfterPreTripReport();
        keyFob.findViewById(R.id.endTrip).performClick();
        flow.until(() -> flow.dialog() instanceof EndTripDialogFragment, 5000);
        flow.click(flow.current.getString(R.string.kYesImSure));
        // Up to 10 seconds are allowed for the back end's refusal to arrive as its own error
        // dialog.
        flow.until(() -> flow.dialog(EndTripErrorDialogFragment.class) != null, 10000);
        View refusal = flow.dialog(EndTripErrorDialogFragment.class).getDialog().getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        StartFlow.collect(refusal, shown);
        // The expected line is the not-in-progress message with the support phone number from
        // ConfigManager filled in.
        assertTrue(shown + " tells that the trip has not begun", shown.contains(String.format(flow.current.getString(R.string.kReservationNotInProgress),
                DataProviderApplication.getConfigManager().getSupportPhoneNumber())));
        // Close is found by its text inside the error dialog's own view.
        StartFlow.click(refusal, flow.current.getString(R.string.kClose));

        keyFob.findViewById(R.id.btnKeyFobUnlock).performClick();
        // Unlock begins the trip at the back end; the pause and the forced reload of reservations
        // come before the lockbox intro is expected.
        flow.idle(3000);
        flow.homeTab(TripsFragment.class).refreshReservations(true);
        flow.until(() -> flow.dialog() instanceof LockboxIntroDialogFragment, 10000);
        assertTrue(flow.texts().containsAll(Arrays.asList(flow.current.getString(R.string.kLockboxIntroTitle), flow.current.getString(R.string.kLockboxIntroMessage))));
        flow.click(flow.current.getString(R.string.kOK));
        // The code is read from the reservation that ReservationManager holds, so the dialog is
        // checked against the app's own copy rather than a fixed value.
        String code = ReservationManager.getInstance().getCurrentRes().getLockboxCode();
        keyFob.findViewById(R.id.btnKeyfobLockbox).performClick();
        flow.until(() -> flow.dialog() instanceof LockboxCodeDialogFragment, 5000);
        assertTrue(flow.texts().containsAll(Arrays.asList(flow.current.getString(R.string.kLockboxTitle), code, flow.current.getString(R.string.kLockboxCodeMessage))));
        flow.click(flow.current.getString(R.string.kOK));
        // With the trip in progress, End trip first shows the lockbox code again with the
        // end-of-trip subtitle and message; the usual confirmation appears only after OK.
        keyFob.findViewById(R.id.endTrip).performClick();
        flow.until(() -> flow.dialog() instanceof LockboxCodeDialogFragment, 5000);
        assertTrue(flow.texts().containsAll(Arrays.asList(code, flow.current.getString(R.string.kLockboxEndSubtitle), flow.current.getString(R.string.kLockboxEndMessage))));
        flow.click(flow.current.getString(R.string.kOK));
        flow.until(() -> flow.dialog() instanceof EndTripDialogFragment, 5000);
        flow.click(flow.current.getString(R.string.kYesImSure));
        // Ending may take up to 15 seconds before the post-trip report screen opens.
        flow.until(() -> flow.current instanceof PostTripReportActivity, 15000);

        // The report screen receives the ended reservation in its intent under extra.reservation,
        // and its id must match the trip's.
        UserReservation reported = flow.current.getIntent().getParcelableExtra("extra.reservation");
        assertEquals(trip.getReservationId(), reported.getReservationId());
        flow.idle(3000);
        assertTrue("the ended trip is no longer current", ReservationManager.getInstance().getCurrent().isEmpty());
        // blockingGet waits for the fetch so the invoices can be checked here, before the booking
        // attempt.
        List<InvoiceListItem> invoices = DataProviderApplication.getInstance().getAppComponent().getBillingInvoiceManager()
                .fetchInvoices(true).blockingGet();
        assertTrue("the back end bills the trip", invoices.stream().anyMatch(invoice -> trip.getReservationId().equals(invoice.getReservationId())));

        // Back from the report leads home; booking the first car shown must then reach the
        // negative account balance dialog, as the new invoice is unpaid.
        flow.current.onBackPressed();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        flow.openFirstCar();
        flow.confirmShownCar();
        flow.until(() -> flow.dialog(NegativeAccountBalanceDialogFragment.class) != null, 10000);
    }

    @Test
    public void endingTheTripThenLeavingTheAppStillReachesThePostTripReport() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        UserReservation trip = flow.currentTrip("Silver");
        // Unlocked in one step here, as this test checks neither the refusal nor the lockbox
        // dialogs.
        flow.unlockAfterPreTripReport();
        ((HomeScreenActivity) flow.current).getBinding().keyFobLayout.findViewById(R.id.endTrip).performClick();
        flow.until(() -> flow.dialog() instanceof EndTripDialogFragment, 5000);
        flow.click(flow.current.getString(R.string.kYesImSure));

        // The user leaves the app before the back end answers, and comes back.
        flow.awayFor(5000).comeBack();

        // Even after five seconds away, the report screen must open within 15 seconds and carry
        // the same reservation id.
        flow.until(() -> flow.current instanceof PostTripReportActivity, 15000);
        UserReservation reported = flow.current.getIntent().getParcelableExtra("extra.reservation");
        assertEquals(trip.getReservationId(), reported.getReservationId());
    }
}
