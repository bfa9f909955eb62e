package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import server.BackEnd;

/**
 * A gig driver picks a car from the welcome dialog and Find a Car's list: the car's details offer the station's first pick-up slot, Reserve
 * asks for a protection plan until one is chosen on the plan screens (which list three) and its terms are accepted,
 * then shows the week to confirm at its total; the back end turns the booking down for a driver with no TLC licence
 * on file, and the app asks for one on the profile's TLC page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class GigTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void gigDriverNeedsAPlanThenConfirmsTheReservation() throws Exception {
        MemberFlow flow = weekOfTheBoltEv();
        View reserve = flow.current.findViewById(R.id.cdGigResButton);
        flow.click(flow.current.getString(R.string.kMAKEARESERVATION));
        assertEquals(flow.current.getString(R.string.kLDWSelectProtectionPlanToastMessage), ShadowToast.getTextOfLatestToast());

        // The plan screens: full protection, "Select This Plan", then its terms, each box ticked, accepted.
        flow.current.findViewById(R.id.cdGigLdw).performClick();
        flow.until(() -> flow.current instanceof LDWActivity, 10000);
        assertTrue(flow.texts().containsAll(Arrays.asList(flow.current.getString(R.string.kLDWFullProtectionName),
                flow.current.getString(R.string.kLDWPartialProtectionName), flow.current.getString(R.string.kLDWNoProtectionName))));
        flow.current.findViewById(R.id.ldwFullProtectionPlan).performClick();
        flow.until(() -> flow.current instanceof LDWDetailsActivity, 10000);
        flow.current.findViewById(R.id.ldwDetailsButton).performClick();
        flow.until(() -> flow.current instanceof LDWTermsActivity && flow.current.findViewById(R.id.ldwTermsAuthCheckBox).isEnabled(), 10000);
        for (int box : new int[]{R.id.ldwTermsDwCheckBox, R.id.ldwTermsLaCheckBox, R.id.ldwTermsAuthCheckBox}) {
            ((CheckBox) flow.current.findViewById(box)).setChecked(true);
        }
        flow.current.findViewById(R.id.ldwTermsAccept).performClick();
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000).idle(2000);
        reserve.performClick();
        flow.idle(2000);
        assertTrue(String.valueOf(flow.dialog()), flow.dialog() instanceof GigReservationConfirmDialogFragment);
        // A week of the Bolt at its weekly rate, $229.00, and seven days of full protection at $15.00, with 8.875% tax.
        assertEquals("$363.64", ((TextView) flow.dialog().getDialog().findViewById(R.id.quoteTotal)).getText().toString());
        flow.click(flow.current.getString(R.string.kConfirm));
        String noTlc = flow.current.getString(R.string.kTLCErrorDialogTitle);
        flow.until(() -> flow.texts().contains(noTlc), 10000);
        // "Update TLC License" opens the TLC page of the driver's profile.
        flow.click(flow.current.getString(R.string.kTLCErrorDialogButton));
        flow.until(() -> flow.current instanceof SignUpFormActivity && SignUpTest.page(flow) instanceof SignUpGigTlcFragment, 10000);
    }

    @Test
    public void theChosenDropOffSurvivesTurningTheScreen() throws Exception {
        MemberFlow flow = weekOfTheBoltEv();
        String chosen = ((TextView) flow.current.findViewById(R.id.trip_end_label)).getText() + " " + ((TextView) flow.current.findViewById(R.id.tripEndDate)).getText();

        flow.turnScreen();
        assertEquals(chosen, ((TextView) flow.current.findViewById(R.id.trip_end_label)).getText() + " " + ((TextView) flow.current.findViewById(R.id.tripEndDate)).getText());
    }

    /** Signs in as the gig driver, opens the weekly White Bolt EV and picks a drop-off a week after the pick-up. */
    private static MemberFlow weekOfTheBoltEv() throws Exception {
        MemberFlow flow = MemberFlow.signIn(AppModeTest.GIG_EMAIL, AppModeTest.GIG_PASSWORD);
        flow.click(flow.current.getString(R.string.kSelectACar)).idle(3000);
        // The gig car, the weekly White Bolt EV, from Find a Car's list view.
        flow.openCar("Bolt EV", "White");
        flow.idle(1000);
        // A week's rental: the drop-off picker's first day is the pick-up's, and the day a week later is picked.
        flow.current.findViewById(R.id.tripEndDate).performClick();
        flow.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 5000);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(picker.getDatePicker().getMinDate());
        week.add(Calendar.DAY_OF_YEAR, 7);
        picker.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flow.idle(2000);
        return flow;
    }
}
