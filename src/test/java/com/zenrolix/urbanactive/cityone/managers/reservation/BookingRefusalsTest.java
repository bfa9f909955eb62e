/*
 * Drives ReservationManager's create-reservation listener with a request event that carries only
 * an APIError. The NotifyCreateReservationEvent that the manager posts on the app's event bus is
 * captured by the subscribed on() handler of the test instance. setUp registers the test, and
 * tearDown unregisters both the test and the manager, so subscribers of one test cannot hear
 * events from the next.
 */
package com.zenrolix.urbanactive.cityone.managers.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenrolix.urbanactive.cityone.ConsentActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.models.APIError;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A booking the back end refuses reaches the screens with the message for its code, or opens consent. */
@RunWith(RobolectricTestRunner.class)
public class BookingRefusalsTest {

    private final ReservationManager reservations = DataProviderApplication.getInstance().getAppComponent().getReservationManager();
    /**
     * Holds the last event delivered to on(). refuse() clears it first, so a missing post shows up
     * as null rather than as a stale event.
     */
    private NotifyCreateReservationEvent heard;

    @Subscribe
    public void on(NotifyCreateReservationEvent event) {
        heard = event;
    }

    @Before
    public void setUp() {
        DataProviderApplication.registerForEvents(this);
    }

    @After
    public void tearDown() {
        DataProviderApplication.unregisterForEvents(this);
        DataProviderApplication.unregisterForEvents(reservations);
    }

    private NotifyCreateReservationEvent refuse(int code) {
        RequestCreateReservationEvent event = new RequestCreateReservationEvent();
        // The error is parsed from JSON, so code and message are set as a response body would set
        // them. The tests never expect the message "refused", which shows that the screen text
        // comes from the code alone.
        event.error = new Gson().fromJson("{\"code\":" + code + ",\"message\":\"refused\"}", APIError.class);
        heard = null;
        // The listener is called directly and heard is read right after, so the test relies on the
        // event being posted synchronously on this thread.
        reservations.createReservationListener(event);
        return heard;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void eachRefusalCodeGetsItsMessage() {
        assertEquals(text(R.string.kNotAuthorized), refuse(70006).args.getString("message"));
        assertEquals(text(R.string.kAlreadyHaveReservation), refuse(70010).args.getString("message"));
        assertEquals(text(R.string.kPaymentError), refuse(80007).args.getString("message"));
        // A code with no mapping, such as 12345, still fails, keeps its code in the args and falls
        // back to the vehicle-no-longer-available text.
        NotifyCreateReservationEvent unknown = refuse(12345);
        assertFalse(unknown.success);
        assertEquals(12345, unknown.args.getInt("code"));
        assertEquals(text(R.string.kVehicleNoLongerAvailable), unknown.args.getString("message"));
    }

    @Test
    public void aBookingThatNeedsConsentOpensTheConsentScreen() {
        // Code 1003 starts ConsentActivity instead of giving a message, so the message in the
        // event's args is null.
        NotifyCreateReservationEvent event = refuse(1003);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(event.success);
        assertNull(event.args.getString("message"));
    }
}
