/*
 * Runs member workflows end to end against a local BackEnd server: signing in, searching cars,
 * booking, starting and ending a trip, and reading invoices and rebills. Each test starts the
 * server and registers an Events subscriber on the app bus in setUp, and undoes both in tearDown.
 * Direct GMApi calls block for their result. Manager calls instead post their outcome on the bus,
 * so the tests poll the Events fields through await. signIn must run before any call that needs
 * the member's guid, program ids or token.
 */
package com.zenrolix.urbanactive.cityone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.di.AppComponent;
import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyEndReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyReservationsEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyStartReservationEvent;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.EndReservationRequest;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailData;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.PostReBillInvoiceResponse;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;
import java.time.Duration;
import java.util.List;

import server.BackEnd;
import server.Settlement;

/**
 * The member's jobs through the app's GMApi and managers, with the back-end stand-in behind them on
 * the port the region settings name: sign in, find and reserve a car, start and end the trip, and
 * read its invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndJobsTest {

    /**
     * signIn sends these credentials and registers them with AccountHelper, so the back end must
     * know this account for login to succeed.
     */
    private static final String EMAIL = "driver@example.com";
    private static final String PASSWORD = "Drive2Work!";

    /** Collects the manager's notifications from the app's event bus. */
    public static class Events {
        /**
         * Each field holds the last event of its type and stays null until one arrives. await
         * polls these fields.
         */
        NotifyReservationsEvent reservations;
        NotifyCreateReservationEvent created;
        NotifyStartReservationEvent started;
        NotifyEndReservationEvent ended;

        @Subscribe
        public void on(NotifyReservationsEvent e) {
            reservations = e;
        }

        @Subscribe
        public void on(NotifyCreateReservationEvent e) {
            created = e;
        }

        @Subscribe
        public void on(NotifyStartReservationEvent e) {
            started = e;
        }

        @Subscribe
        public void on(NotifyEndReservationEvent e) {
            ended = e;
        }
    }

    private AppComponent app;
    private GMApi api;
    private Events events;

    @Before
    public void setUp() throws Exception {
        // EncryptionKeyManager adds this provider once per class loader; tearDown takes it out again.
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            // Position 1 places the provider ahead of all others already installed.
            Security.insertProviderAt(new BouncyCastleProvider(), 1);
        }
        BackEnd.start(BackEnd.DEFAULT_PORT);
        app = DataProviderApplication.getInstance().getAppComponent();
        api = app.getGMApi();
        events = new Events();
        // The subscriber is registered before any manager call, so events posted during the test
        // are caught.
        DataProviderApplication.registerForEvents(events);
    }

    @After
    public void tearDown() throws Exception {
        DataProviderApplication.unregisterForEvents(events);
        // Also takes the reservation manager off the bus, so it receives nothing after this test.
        DataProviderApplication.unregisterForEvents(app.getReservationManager());
        BackEnd.stop();
    }

    /** What SignInUpActivity keeps from a successful login. */
    private PostLoginResponse.Data signIn() {
        // Keeps the same fields the sign-in screen keeps. The guid, program ids and communities go
        // to preferences, and the token goes on the account. Later calls such as carsAvailable
        // read the program ids back from preferences.
        PostLoginRequest request = new PostLoginRequest();
        request.setEmail(EMAIL);
        request.setPassword(PASSWORD);
        PostLoginResponse response = api.postLogin(request).blockingGet();
        assertTrue(response.isSuccess());
        PostLoginResponse.Data data = response.getData();
        GMPreferenceHelper.setUserGuid(data.getUserGuid());
        GMPreferenceHelper.setProgramIds(data.getProgramIds());
        GMPreferenceHelper.setCommunities(data.getCommunities());
        AccountHelper accounts = app.getAccountHelper();
        accounts.addAccount(EMAIL, PASSWORD);
        accounts.setAuthToken(data.getToken());
        return data;
    }

    /**
     * Polls for up to 20000 ms. Each pass runs 10 ms of main-looper time so posted events get
     * delivered, checks the supplier, and then sleeps 20 ms of real time so background work can go
     * on. On timeout fail throws, so the final return is never reached.
     */
    private static <T extends NotifyBaseEvent> T await(java.util.function.Supplier<T> event) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (event.get() != null) {
                return event.get();
            }
            Thread.sleep(20);
        }
        fail("no event");
        return null;
    }

    /** A request as ConfirmReservationFragment builds it, for one of the cars found in the window. */
    private PostMakeReservationRequest reservationFor(Vehicle vehicle, long start, long end) {
        // Builds a round trip that is not open ended, with both times formatted by the server UTC
        // formatter. The vehicle id is sent as text.
        PostMakeReservationRequest request = new PostMakeReservationRequest();
        request.setVehicleId(String.valueOf(vehicle.getVehicleId()));
        request.setRentalType(Constants.ROUND_TRIP_TYPE);
        request.setOpenEnded(0);
        request.setStartDateTime(TimeUtil.formatPostReservationUTCServerDateTime(start));
        request.setEndDateTime(TimeUtil.formatPostReservationUTCServerDateTime(end));
        return request;
    }

    private List<Vehicle> carsAvailable(long start, long end) {
        // The market filter is fixed at 3 and the program ids come from preferences, so signIn
        // must have run first.
        return api.getAvailableVehicles2(TimeUtil.formatDate(start), TimeUtil.formatDate(end),
                GeneralUtils.generateQueryParam("market", "3"), GMPreferenceHelper.getGigOrOtherProgramIds()).blockingGet().getData();
    }

    @Test
    public void signInReserveDriveAndSeeTheInvoice() throws Exception {
        signIn();
        // The trip starts one minute in the past and lasts 3 hours.
        long start = System.currentTimeMillis() - Constants.MILLIS_PER_MIN;
        long end = start + 3 * Constants.MILLIS_PER_HR;
        List<Vehicle> cars = carsAvailable(start, end);
        assertFalse(cars.isEmpty());

        PostMakeReservationResponse reservation = api.postReservation(reservationFor(cars.get(0), start, end)).blockingGet();
        String id = reservation.getReservationId();
        assertNotNull(id);
        // Booking the first car must take it out of the same window, so the count drops by exactly
        // one, for example from 4 to 3.
        assertEquals(cars.size() - 1, carsAvailable(start, end).size());

        ReservationManager reservations = app.getReservationManager();
        // Marks the manager dirty and rebuilds it, then waits for the reservations event before
        // reading the current reservation.
        reservations.setDirty();
        reservations.build();
        assertTrue(await(() -> events.reservations).success);
        assertEquals(id, reservations.getCurrentRes().getReservationId());

        reservations.startReservation(id);
        assertTrue(await(() -> events.started).success);

        EndReservationRequest endRequest = new EndReservationRequest();
        endRequest.setIsConnected(true);
        // Ends the trip with the car reported as connected at a fixed position.
        endRequest.setLatitude("40.7536");
        endRequest.setLongitude("-74.0010");
        reservations.endReservation(id, endRequest);
        assertTrue(await(() -> events.ended).success);

        InvoiceListItem invoice = null;
        // Scans the fetched invoices for the one with this reservation's id. If there were several
        // matches, the last one would win.
        for (InvoiceListItem item : app.getBillingInvoiceManager().fetchInvoices(true).blockingGet()) {
            if (id.equals(item.getReservationId())) {
                invoice = item;
            }
        }
        assertNotNull(invoice);
        assertTrue(invoice.hasBalance());
        // The totals are compared within 0.01 of the total quoted at booking time.
        assertEquals(reservation.getTotal(), invoice.getInvoiceTotal(), 0.01);
        GetInvoiceDetailData detail = app.getBillingInvoiceManager().fetchInvoiceDetails(invoice.getInvoiceId(), true).blockingGet();
        assertEquals(invoice.getInvoiceTotal(), detail.getInvoice().getInvoiceTotal(), 0.01);
        assertFalse(detail.getLineItems().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        PostLoginRequest request = new PostLoginRequest();
        request.setEmail(EMAIL);
        // Only the password differs from the known account, so the refusal can come from the
        // password alone.
        request.setPassword("not-" + PASSWORD);
        assertFalse(api.postLogin(request).blockingGet().isSuccess());
    }

    @Test
    public void aTakenWindowFailsTheBookingWithItsCode() throws Exception {
        signIn();
        // The first booking starts a day ahead and lasts 2 hours. The second is shifted by one
        // hour, so it overlaps the first by an hour on the same car.
        long start = System.currentTimeMillis() + 24 * Constants.MILLIS_PER_HR;
        long end = start + 2 * Constants.MILLIS_PER_HR;
        Vehicle car = carsAvailable(start, end).get(0);
        api.postReservation(reservationFor(car, start, end)).blockingGet();

        app.getReservationManager().createReservation(reservationFor(car, start + Constants.MILLIS_PER_HR, end + Constants.MILLIS_PER_HR));
        NotifyCreateReservationEvent created = await(() -> events.created);
        assertFalse(created.success);
        // The server's error code arrives in the event's args bundle under the key code.
        assertEquals(70011, created.args.getInt("code"));
    }

    @Test
    public void aDeclinedRebillLeavesTheInvoiceDueUntilItIsSettled() throws Exception {
        PostLoginResponse.Data user = signIn();
        long start = System.currentTimeMillis() - Constants.MILLIS_PER_MIN;
        // A one-hour trip that starts a minute ago, on the first available car.
        String id = api.postReservation(reservationFor(carsAvailable(start, start + Constants.MILLIS_PER_HR).get(0), start, start + Constants.MILLIS_PER_HR))
                .blockingGet().getReservationId();
        ReservationManager reservations = app.getReservationManager();
        reservations.setDirty();
        reservations.build();
        await(() -> events.reservations);
        reservations.startReservation(id);
        await(() -> events.started);
        // An empty EndReservationRequest is enough to end the trip in this case.
        reservations.endReservation(id, new EndReservationRequest());
        await(() -> events.ended);
        // The first invoice listed is taken as this trip's invoice.
        InvoiceListItem invoice = app.getBillingInvoiceManager().fetchInvoices(true).blockingGet().get(0);

        PostReBillInvoiceResponse rebill = api.rebillInvoice(user.getUserGuid(), invoice.getInvoiceId()).blockingGet();
        // The rebill response arrives, but its data reports failure, and the invoice must still
        // show a balance.
        assertFalse(rebill.getData().isSuccess());
        assertTrue(app.getBillingInvoiceManager().fetchInvoices(true).blockingGet().get(0).hasBalance());

        // Settles the invoice directly on the running server, after which a fresh fetch must show
        // it as paid.
        Settlement.settleInvoice(BackEnd.running(), invoice.getInvoiceId());
        assertTrue(app.getBillingInvoiceManager().fetchInvoices(true).blockingGet().get(0).isPaid());
    }

    @Test
    public void anUnknownSessionSendsTheMemberToSignIn() {
        PostLoginResponse.Data user = signIn();
        // The prefixed token is unknown to the server, so the next authenticated call gets a 401.
        app.getAccountHelper().setAuthToken("expired-" + user.getToken());
        // Clears the interceptor's flag so that this 401 counts as the first one and opens
        // sign-in.
        ErrorInterceptor.setUnAuthCaught(false);

        try {
            api.getMyInfo2(user.getUserGuid()).blockingGet();
            fail("expected 401");
        } catch (RuntimeException expected) {
            // retrofit2.HttpException 401
        }

        // The sign-in screen is started from the application, not from an activity, and carries
        // UN_AUTH_CASE set to true.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ErrorInterceptor.UN_AUTH_CASE, false));
    }
}
