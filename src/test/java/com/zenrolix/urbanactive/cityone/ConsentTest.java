package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackEnd;

/** The consent screen that the end of a trip opens when the legal documents must be agreed again, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static String tripId;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * 3600_000L));
        tripId = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();
        SignedInFlow.api("POST", "/api/reservations/" + tripId + "/start", new JsonObject());
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void withEveryDocumentAgreedTheTripGoesOnToItsFeedback() throws Exception {
        SignedInFlow.home();
        assertTrue(StartFlow.waitFor(() -> ReservationManager.getInstance().getReservationById(tripId) != null, 20000));

        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsentActivity.class).putExtra("reservationId", tripId)).setup().get();
        assertTrue(StartFlow.waitFor(consent::isFinishing, 20000));
        Intent next = shadowOf(consent).getNextStartedActivity();
        assertEquals(EndTripFeedbackActivity.class.getName(), next.getComponent().getClassName());

        EndTripFeedbackActivity feedback = Robolectric.buildActivity(EndTripFeedbackActivity.class, next).setup().get();
        assertNotNull(feedback.getSupportFragmentManager().findFragmentById(R.id.contentContainer));
    }
}
