/*
 * Drives the promo list against the local back end on a tall 411×1600 dp screen. It checks that a
 * typed code appears in the list and is later saved for the member, that the member's own referral
 * code is refused with its error text, and that a code applied from a car's details lowers that
 * car's quote. Helpers open the list from the home menu, type into promo_edit, read the first row
 * error from the adapter, and read saved codes through the back end's API. The back end is started
 * once for the class and shared by the three tests.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PromoTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void addedPromoCodeShowsInTheListAndIsSaved() throws Exception {
        StartFlow flow = openPromos();
        typeCode(flow, "welcome10");
        // The code is typed in lower case, but the saved codes are searched for "WELCOME10" in
        // upper case.
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains("Welcome offer"), 10000));
        // The code is saved once the "added" bar times out.
        assertTrue(StartFlow.waitFor(() -> savedCodes().contains("WELCOME10"), 15000));
    }

    @Test
    public void ownReferralCodeIsRefused() throws Exception {
        StartFlow flow = openPromos();
        typeCode(flow, "dana25");
        PromoListAdapter adapter = ((PromoListActivity) flow.current).getPromoListAdapter();
        String refusal = flow.current.getString(R.string.kCannotUseOwnRefCode);
        // This is polled until the first row with an error shows the refusal; shownError gives ""
        // while no row has one, so equals is never called on a missing value.
        assertTrue(StartFlow.waitFor(() -> shownError(adapter).equals(refusal), 10000));
    }

    @Test
    public void aPromoAppliedOnACarLowersItsQuoteByItsRule() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.openFirstCar();
        TextView total = flow.current.findViewById(R.id.quoteTotal);
        flow.until(() -> total.getText().toString().startsWith("$"), 10000);
        // The price is read by dropping the leading "$", so "$42.50" gives 42.5. A thousands
        // separator in the text would make parseDouble throw.
        double before = Double.parseDouble(total.getText().toString().substring(1));
        flow.current.findViewById(R.id.cdCityPromoBtn).performClick();
        flow.until(() -> flow.current instanceof PromoListActivity && flow.current.findViewById(R.id.promo_edit) != null, 10000);
        typeCode(flow, "weekend20");
        flow.until(() -> flow.texts().contains("Weekend saver"), 10000);
        ((View) StartFlow.find(flow.current.getWindow().getDecorView(), "Weekend saver").getParent()).findViewById(R.id.applyBtn).performClick();
        // Waits for a total that differs from the earlier one formatted to two decimals in US
        // style, so a redraw of the unchanged total does not end the wait.
        flow.until(() -> flow.current instanceof CarDetailsActivity && total.getText().toString().startsWith("$")
                && !total.getText().toString().equals("$" + String.format(Locale.US, "%.2f", before)), 15000);
        // WEEKEND20 takes 20% off the rental time, the only line of this quote, so the total with its tax is 80% of it.
        assertEquals(before * 0.8, Double.parseDouble(total.getText().toString().substring(1)), 0.015);
    }

    private static StartFlow openPromos() throws Exception {
        StartFlow flow = SignedInFlow.home();
        // Fires the action_promo menu item on the home activity directly, without opening the
        // menu.
        shadowOf(flow.current).clickMenuItem(R.id.action_promo);
        flow.follow(PromoListActivity.class, 20000);
        return flow;
    }

    private static void typeCode(StartFlow flow, String code) throws Exception {
        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.promo_edit) != null, 10000));
        ((EditText) flow.current.findViewById(R.id.promo_edit)).setText(code);
    }

    /**
     * Returns the error text of the first row that has an error view, or "" when no row has one.
     */
    private static String shownError(PromoListAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.hasErrorView(i)) {
                return adapter.getItem(i).getErrorStr();
            }
        }
        return "";
    }

    private static String savedCodes() {
        try {
            // Returns program 1's participant list, the "data" node, as text, so checking a code
            // is a substring test on that text. A failed call is rethrown unchecked, so the method
            // can be called from a wait condition without a throws clause.
            return SignedInFlow.api("GET", "/api/promo-code-participant?program_id=1", null).get("data").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
