package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class CertificateOfInsuranceTest {

    /**
     * Runs before every test rather than once per class, so the booking made in the first test is
     * not there for the second.
     */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void certificateOfTheCurrentTripIsFetchedAndShown() throws Exception {
        JsonObject booking = new JsonObject();
        // A Detroit car: the app offers no certificate for a New York trip outside the gig program.
        booking.addProperty("vehicle_id", 5101);
        booking.addProperty("immediate", true);
        // The trip ends two hours from now, sent as epoch milliseconds in a string.
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * Constants.MILLIS_PER_HR));
        // The reply's reservation_id is needed for the start call's path.
        String id = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();
        // Starting the booking makes it the current trip that the test name refers to.
        SignedInFlow.api("POST", "/api/reservations/" + id + "/start", new JsonObject());

        StartFlow flow = openCertificate();
        // The certificate is expected under the activity's external cache directory.
        File certificate = new File(flow.current.getExternalCacheDir(), "coi/CertificateOfInsurance.jpeg");
        // Both must hold within 15 seconds, and length() is 0 while the file does not exist.
        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.wvCoi).getVisibility() == View.VISIBLE
                && certificate.length() > 0, 15000));
    }

    @Test
    public void withoutATripThereIsNoCertificate() throws Exception {
        StartFlow flow = openCertificate();
        // The condition never holds, so this only lets the full second pass before the checks.
        StartFlow.waitFor(() -> false, 1000);
        assertEquals(View.GONE, flow.current.findViewById(R.id.wvCoi).getVisibility());
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kNoCOI)));
    }

    private static StartFlow openCertificate() throws Exception {
        StartFlow flow = SignedInFlow.home();
        // The menu item is clicked through Robolectric's shadow of the home activity.
        shadowOf(flow.current).clickMenuItem(R.id.action_coi);
        flow.follow(CertificateOfInsuranceActivity.class, 20000);
        return flow;
    }
}
