package com.zenrolix.urbanactive.cityone.ui.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.BackEnd;
import server.Settlement;

/** The invoice list against the back-end stand-in: pulling it down fetches the invoices again. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void pullingTheListDownShowsAnInvoiceIssuedSinceItOpened() throws Exception {
        String first = endedTripInvoice();
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_invoice);
        flow.follow(BillingActivity.class, 20000);
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(first), 20000));

        // The back end takes no booking while an invoice is unpaid: the first is paid, as a payment service would.
        Settlement.settleInvoice(BackEnd.running(), "INV" + Integer.parseInt(first));
        String second = endedTripInvoice();
        SwipeRefreshLayout pull = flow.current.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();

        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(second), 20000));
    }

    /** A two-hour trip of the seeded member, booked, started and ended on the back end; its invoice's number. */
    private static String endedTripInvoice() throws Exception {
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * Constants.MILLIS_PER_HR));
        String id = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();
        SignedInFlow.api("POST", "/api/reservations/" + id + "/start", new JsonObject());
        // "Invoice NUMBER for TOTAL"
        return SignedInFlow.api("POST", "/api/reservations/" + id + "/end", new JsonObject())
                .getAsJsonObject("data").get("message").getAsString().split(" ")[1];
    }
}
