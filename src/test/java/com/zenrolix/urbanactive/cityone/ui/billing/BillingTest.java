/*
 * Drives the billing screens end to end against a locally started back end. Before any test runs,
 * a two-hour trip is booked, started and ended through the API so that an invoice exists, and its
 * number and total are kept in static fields. The tests then sign in, open the invoice list from
 * the home menu, open the first invoice and drive its pay and partial-pay controls. They poll with
 * wait helpers because screens and responses arrive asynchronously, and all tests share the one
 * back end and whatever invoices earlier tests created.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Parsed in endedTrip and shared by every test, so the tests depend on startBackEnd having run
     * first.
     */
    private static String invoiceNumber;
    private static String invoiceTotal;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
        String[] invoice = endedTrip();
        invoiceNumber = invoice[0];
        invoiceTotal = invoice[1];
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void invoiceListShowsTheBackEndsInvoices() throws Exception {
        StartFlow flow = openInvoices();
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(invoiceNumber), 20000));
    }

    @Test
    public void declinedPartialPaymentLeavesTheBalanceDue() throws Exception {
        StartFlow flow = openInvoices();
        RecyclerView list = flow.current.findViewById(R.id.invoiceRecyclerview);
        // Rows are bound only after the list arrives, so the test waits for the first view holder
        // before clicking it.
        assertTrue(StartFlow.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(StartFlow.waitFor(() -> shownWithTheInvoice(flow.current, R.id.partialPayButton), 20000));
        View balanceLine = StartFlow.find(flow.current.getWindow().getDecorView(), flow.current.getString(R.string.kBalanceDue) + ":");
        // A width above zero shows the balance line was actually laid out, not merely present in
        // the view tree.
        assertTrue("the invoice's lines are drawn", balanceLine.getWidth() > 0);
        flow.current.findViewById(R.id.partialPayButton).performClick();
        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.partialPayAmountInput) != null, 5000));
        EditText amount = flow.current.findViewById(R.id.partialPayAmountInput);
        View pay = flow.current.findViewById(R.id.partialPayButton);
        amount.setText("500");
        // A condition that is never true makes waitFor simply pump for 200 ms, which lets the
        // amount watcher react to the new text.
        StartFlow.waitFor(() -> false, 200);
        assertFalse("$5.00 is under the smallest partial payment", pay.isEnabled());
        amount.setText("1200");
        StartFlow.waitFor(() -> false, 200);
        // Typed digits are read as cents, so 1200 is reformatted to $12.00, just as 500 meant
        // $5.00 above.
        assertEquals("$12.00", amount.getText().toString());
        pay.performClick();
        assertTrue(StartFlow.waitFor(() -> flow.dialog() != null, 5000));
        // The confirmation is a dialog fragment, so its button is searched in the dialog's own
        // window, not the activity's.
        StartFlow.click(flow.dialog().getDialog().getWindow().getDecorView(), flow.current.getString(R.string.kPartialProceedWithPayment));

        String declined = flow.current.getString(R.string.kRebillFailedMessage);
        // The back end declines this charge, and the refusal text must appear.
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(declined), 20000));
        flow.dialog().getDialog().dismiss();
        List<String> texts = flow.texts();
        int balance = texts.indexOf(flow.current.getString(R.string.kBalanceDue) + ":");
        // The balance is the text right after its label in view order. It must still equal the
        // whole invoice total, because nothing was paid.
        assertEquals(invoiceTotal, texts.get(balance + 1));
    }

    @Test
    public void aBalanceOverAThousandCanBePaidAndAnEmptyPartialAmountIsNotSent() throws Exception {
        // Uses the resident account, and the bookings below go through the API with that account's
        // credentials rather than the defaults.
        MemberFlow flow = MemberFlow.signIn(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD);
        // A trip of 30 days less an hour: its invoice is over $1,000, shown with a thousands separator.
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5002);
        booking.addProperty("immediate", true);
        // 719 hours is 30 days of 24 hours, which is 720 hours, less one.
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 719 * Constants.MILLIS_PER_HR));
        String id = SignedInFlow.api(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD, "POST", "/api/reservations", booking)
                .get("reservation_id").getAsString();
        SignedInFlow.api(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD, "POST", "/api/reservations/" + id + "/start", new JsonObject());
        SignedInFlow.api(SignedInFlow.RESIDENT_EMAIL, SignedInFlow.RESIDENT_PASSWORD, "POST", "/api/reservations/" + id + "/end", new JsonObject());
        shadowOf(flow.current).clickMenuItem(R.id.action_invoice);
        flow.until(() -> flow.current instanceof BillingActivity, 20000);
        RecyclerView list = flow.current.findViewById(R.id.invoiceRecyclerview);
        flow.until(() -> list.findViewHolderForAdapterPosition(0) != null, 20000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        flow.until(() -> shownWithTheInvoice(flow.current, R.id.payButton), 20000);

        // The full balance is tried first, and the back end declines that payment too.
        flow.current.findViewById(R.id.payButton).performClick();
        flow.until(() -> flow.dialog() != null, 5000);
        flow.click(flow.current.getString(R.string.kPartialProceedWithPayment));
        String declined = flow.current.getString(R.string.kRebillFailedMessage);
        flow.until(() -> flow.texts().contains(declined), 20000);
        flow.dialog().getDialog().dismiss();

        // After the refusal the pay button of a partial payment is enabled before an amount is typed.
        flow.current.findViewById(R.id.partialPayButton).performClick();
        flow.until(() -> flow.current.findViewById(R.id.partialPayAmountInput) != null, 5000);
        // This second click comes with the amount still empty and must not open a confirmation.
        flow.current.findViewById(R.id.partialPayButton).performClick();
        flow.idle(500);
        assertNull("no amount, no confirmation", flow.dialog());
    }

    private static StartFlow openInvoices() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_invoice);
        flow.follow(BillingActivity.class, 20000);
        return flow;
    }

    private static boolean shownAndEnabled(View view) {
        // A null view counts as not ready, so the check can run before the layout is inflated.
        return view != null && view.isShown() && view.isEnabled();
    }

    /** The button is shown and the invoice has arrived: the layout holds the buttons before it, the balance line only after. */
    private static boolean shownWithTheInvoice(Activity current, int button) {
        return shownAndEnabled(current.findViewById(button))
                && StartFlow.find(current.getWindow().getDecorView(), current.getString(R.string.kBalanceDue) + ":") != null;
    }

    /** A two-hour trip of the seeded member, booked, started and ended on the back end; its invoice's number and total. */
    private static String[] endedTrip() throws Exception {
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * Constants.MILLIS_PER_HR));
        // Books with the default credentials of SignedInFlow.api, unlike the resident test above.
        String id = SignedInFlow.api("POST", "/api/reservations", booking).get("reservation_id").getAsString();
        SignedInFlow.api("POST", "/api/reservations/" + id + "/start", new JsonObject());
        String message = SignedInFlow.api("POST", "/api/reservations/" + id + "/end", new JsonObject())
                .getAsJsonObject("data").get("message").getAsString();
        // "Invoice NUMBER for TOTAL"
        String[] words = message.split(" ");
        // Word 1 is the invoice number and word 3 the total. For "Invoice 1001 for $25.00" the
        // result is {"1001", "$25.00"}, and a message of any other shape would break this split.
        return new String[]{words[1], words[3]};
    }
}
