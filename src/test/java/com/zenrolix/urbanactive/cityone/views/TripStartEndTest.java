package com.zenrolix.urbanactive.cityone.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.BackEnd;

/**
 * A trip that can start now, driven from the key fob: the first Unlock asks for the pre-trip report; once it is sent,
 * Unlock begins the trip and End trip ends it at the back end, which bills it; the app then asks for the post-trip report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class TripStartEndTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void preTripReportThenUnlockStartsAndEndTripEnds() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        UserReservation trip = flow.currentTrip(null);

        flow.unlockAfterPreTripReport();
        flow.endTripFromKeyFob();

        UserReservation reported = flow.current.getIntent().getParcelableExtra("extra.reservation");
        assertEquals(trip.getReservationId(), reported.getReservationId());
        flow.idle(3000);
        assertTrue("the ended trip is no longer current", ReservationManager.getInstance().getCurrent().isEmpty());
        List<InvoiceListItem> invoices = DataProviderApplication.getInstance().getAppComponent().getBillingInvoiceManager()
                .fetchInvoices(true).blockingGet();
        assertTrue("the back end bills the trip", invoices.stream().anyMatch(invoice -> trip.getReservationId().equals(invoice.getReservationId())));
    }
}
