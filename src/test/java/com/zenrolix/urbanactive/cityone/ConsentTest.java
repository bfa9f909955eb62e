/*
 * Tests the consent screen on a tall 411 by 1600 dp screen against a back end started once for the
 * class. Class set-up books vehicle 5001 for two hours and starts the trip, keeping its id in
 * tripId for the last test. Two tests run inside withMemberAgreementDeclined, which declines
 * document 301 and re-accepts it afterwards. Inside it, consentForARefusedBooking books a car
 * through the UI until the refused booking opens ConsentActivity with a loaded page. The last test
 * relies on every document being agreed again.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Scanner;

import server.BackEnd;

/**
 * The consent screen that the app opens when the legal documents must be agreed again (at the end of a trip, or when the
 * back end refuses a booking for it), against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ConsentTest {

    /**
     * Set once in class set-up and shared by every test in the class.
     */
    private static String tripId;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * Constants.MILLIS_PER_HR));
        // The reply's reservation_id names the trip in the start call and in the consent intent.
        tripId = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();
        SignedInFlow.api("POST", "/api/reservations/" + tripId + "/start", new JsonObject());
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void aBookingRefusedForAnUnagreedDocumentShowsItsPageFromTheBackEnd() throws Exception {
        withMemberAgreementDeclined(() -> {
            MemberFlow flow = consentForARefusedBooking();
            String url = shadowOf((WebView) flow.current.findViewById(R.id.consentWebView)).getLastLoadedUrl();
            // The \A delimiter makes next() return the whole page in one token.
            try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
                String html = page.next();
                // The page text is the failure message, so a mismatch shows what was loaded.
                assertTrue(html, html.contains("Member Agreement"));
            }
        });
    }

    @Test
    public void theDocumentIsShownAgainAfterTheScreenTurns() throws Exception {
        withMemberAgreementDeclined(() -> {
            // turnScreen recreates the activity, so the wait below checks that the new instance
            // loads the page again.
            MemberFlow flow = consentForARefusedBooking().turnScreen();
            flow.until(() -> shadowOf((WebView) flow.current.findViewById(R.id.consentWebView)).getLastLoadedUrl() != null, 10000);
        });
    }

    /** Runs the steps while the seeded member has declined the member agreement (document 301), agreeing again after. */
    private static void withMemberAgreementDeclined(Steps steps) throws Exception {
        JsonObject document = new JsonObject();
        document.addProperty("legal_document_id", 301);
        SignedInFlow.api("POST", "/api/legal/2/decline", document);
        try {
            steps.run();
        } finally {
            SignedInFlow.api("POST", "/api/legal/2/accept", document);
        }
    }

    private interface Steps {
        void run() throws Exception;
    }

    /** Signs in and books the first car, which the back end refuses for the unagreed document; returns once its page loads. */
    private static MemberFlow consentForARefusedBooking() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        ((HomeScreenActivity) flow.current).getBinding().bottomNav.getBinding().navFindacar.performClick();
        flow.idle(2000);
        flow.openFirstCar();
        flow.current.findViewById(R.id.cdCityReservationButton).performClick();
        flow.idle(1000);
        // The first-reservation dialog may or may not appear, so it is dismissed only when shown.
        if (flow.dialog() instanceof FirstReservationFragment) {
            flow.click(flow.current.getString(R.string.kOK));
            flow.idle(1000);
        }
        flow.click(flow.current.getString(R.string.kConfirmReservationTitle));
        flow.until(() -> flow.current instanceof ConsentActivity, 20000);
        // Waits for the web view to exist before reading its shadow, since the consent layout may
        // not be inflated yet.
        return flow.until(() -> flow.current.findViewById(R.id.consentWebView) != null
                && shadowOf((WebView) flow.current.findViewById(R.id.consentWebView)).getLastLoadedUrl() != null, 10000);
    }

    @Test
    public void withEveryDocumentAgreedTheTripGoesOnToItsFeedback() throws Exception {
        SignedInFlow.home();
        // The app must know the trip before ConsentActivity can be given its id.
        assertTrue(StartFlow.waitFor(() -> ReservationManager.getInstance().getReservationById(tripId) != null, 20000));

        // Built directly with the trip's id in the reservationId extra, not reached through the
        // UI.
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsentActivity.class).putExtra("reservationId", tripId)).setup().get();
        // With nothing left to agree, the screen finishes by itself.
        assertTrue(StartFlow.waitFor(consent::isFinishing, 20000));
        Intent next = shadowOf(consent).getNextStartedActivity();
        assertEquals(EndTripFeedbackActivity.class.getName(), next.getComponent().getClassName());

        EndTripFeedbackActivity feedback = Robolectric.buildActivity(EndTripFeedbackActivity.class, next).setup().get();
        // A fragment in the content container shows the feedback screen was set up from the
        // forwarded intent.
        assertNotNull(feedback.getSupportFragmentManager().findFragmentById(R.id.contentContainer));
    }
}
