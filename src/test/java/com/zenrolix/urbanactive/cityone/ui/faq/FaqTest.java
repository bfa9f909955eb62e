/*
 * Opens the FAQ from the sign-in screen and walks its categories down to a single answer, with a
 * local back end running for the whole class. The categories appear asynchronously, so the first
 * check polls for them before the taps begin.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void faqCategoriesShowAndLeadToAnAnswer() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("");
        ArrayList<View> faq = new ArrayList<>();
        // The FAQ entry is matched by content description, hence the
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION flag. The assertion below needs a height above zero,
        // so an entry that is present but not laid out fails.
        flow.current.getWindow().getDecorView().findViewsWithText(faq, flow.current.getString(R.string.kFaq), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("the sign-in screen shows its FAQ entry", faq.get(0).isShown() && faq.get(0).getHeight() > 0);
        faq.get(0).performClick();
        flow.follow(NativeFAQActivity.class, 20000);
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains("Billing"), 10000));
        assertTrue(flow.texts().contains("Reservations"));

        // Each tap goes one level deeper, from category to topic to question, and each level must
        // be showing before it is tapped.
        flow.tap("Billing");
        flow.tap("Invoices");
        flow.tap("When am I charged?");
        // Using endsWith lets the view hold other text before the answer sentence.
        assertTrue(StartFlow.waitFor(() -> flow.texts().stream().anyMatch(t -> t.endsWith("An invoice is made when your trip ends.")), 5000));
    }
}
