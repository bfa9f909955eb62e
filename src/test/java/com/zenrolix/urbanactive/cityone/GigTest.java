package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackEnd;

/**
 * A gig driver picks a car from the welcome dialog: the car's details offer the station's first pick-up slot, Reserve
 * asks for a protection plan until one is chosen (the plan screen lists three), then shows the reservation to confirm;
 * the back end turns the booking down for a driver with no TLC licence on file, and the app asks for one.
 */
@RunWith(RobolectricTestRunner.class)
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
        MemberFlow flow = MemberFlow.signIn(AppModeTest.GIG_EMAIL, AppModeTest.GIG_PASSWORD);
        flow.click(flow.current.getString(R.string.kSelectACar)).idle(3000);
        // The gig car, opened as its row in the car list opens it.
        flow.start(new Intent(flow.current, CarDetailsActivity.class)
                .putExtra("CarDetailsActivity.extra.vehicle", VehicleManager.getInstance().getVehicleById(5004)));
        flow.until(() -> flow.current instanceof CarDetailsActivity, 10000).idle(3000);
        CarDetailsGigFragment details = (CarDetailsGigFragment) ((CarDetailsActivity) flow.current)
                .getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        View reserve = flow.current.findViewById(R.id.cdGigResButton);

        flow.click(flow.current.getString(R.string.kMAKEARESERVATION));
        assertEquals(flow.current.getString(R.string.kLDWSelectProtectionPlanToastMessage), ShadowToast.getTextOfLatestToast());

        details.onActivityResult(CarDetailsGigFragment.LDW_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LDWActivity.LDW_RESULT_TAG, LDWActivity.LDWPlan.FULL_PROTECTION));
        flow.idle(2000);
        // The plan screen offers the three plans the quote prices.
        flow.current.findViewById(R.id.cdGigLdw).performClick();
        flow.until(() -> flow.current instanceof LDWActivity, 5000);
        assertTrue(flow.texts().containsAll(Arrays.asList(flow.current.getString(R.string.kLDWFullProtectionName),
                flow.current.getString(R.string.kLDWPartialProtectionName), flow.current.getString(R.string.kLDWNoProtectionName))));
        flow.current.onBackPressed();
        flow.until(() -> flow.current instanceof CarDetailsActivity, 5000);
        reserve.performClick();
        flow.idle(1000);
        assertTrue(String.valueOf(flow.dialog()), flow.dialog() instanceof GigReservationConfirmDialogFragment);
        flow.click(flow.current.getString(R.string.kConfirm));
        String noTlc = flow.current.getString(R.string.kTLCErrorDialogTitle);
        flow.until(() -> flow.texts().contains(noTlc), 10000);
    }
}
