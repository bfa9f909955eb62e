/*
 * Books a trip through SignedInFlow's raw API helper, then cancels it with the app's GMApi client
 * and checks the status that comes back. The server is started once for the class and stopped
 * after it.
 */
package com.zenrolix.urbanactive.cityone.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** Cancelling an upcoming trip through the app's API client, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CancelReservationTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void aCancelledTripReportsItsNewStatus() throws Exception {
        // Runs SignedInFlow.home() first. The cancel call then reads the user guid from
        // preferences.
        SignedInFlow.home();
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        // Both times are sent as epoch milliseconds in text form, 24 and 26 hours ahead, so the
        // trip is still upcoming when it is cancelled.
        booking.addProperty("start_date_time", String.valueOf(System.currentTimeMillis() + 24 * Constants.MILLIS_PER_HR));
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 26 * Constants.MILLIS_PER_HR));
        String id = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();

        assertEquals("cancelled", GMApi.getInstance().cancelReservation(id, GMPreferenceHelper.getUserGuid())
                .blockingGet().getReservationStatus());
    }
}
