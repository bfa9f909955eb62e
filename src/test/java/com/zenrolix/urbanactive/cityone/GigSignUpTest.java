/*
 * Walks through the whole gig sign-up against a back end started once for the class, then checks
 * the result through the API. Navigation alternates clicks with flow.follow, which waits for a
 * given activity, or for whichever screen comes next when passed null. The form pages are
 * fragments read through SignUpTest.page, and SignUpTest fills them with its type, address and
 * licence helpers. Each page is awaited by its fragment class before its view is used. At the end
 * the test reads the TLC record back from the back end with the new account's own credentials.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Calendar;

import server.BackEnd;

/**
 * Signing up for the gig service, against the back-end stand-in: its market comes first, then the gig agreement and
 * privacy statement, then the form, where New York adds the TLC licence step, which puts the TLC licence on the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class GigSignUpTest {

    /**
     * Credentials of the account this test creates, used again to query its TLC record.
     */
    private static final String EMAIL = "gina.gig@example.com";
    private static final String PASSWORD = "Secret123!";

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void gigSignUpGoesThroughTheAgreementsAndTheTlcStepToTheAccount() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.current.findViewById(R.id.signUpButton).performClick();
        // After the region selector, follow(null, ...) settles on whatever screen opens next.
        flow.follow(SignUpRegionSelectorActivity.class, 20000).follow(null, 6000);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpChooserActivity.class, 6000);
        flow.current.findViewById(R.id.gigTitle).performClick();
        flow.follow(IntroActivity.class, 6000);
        flow.current.findViewById(R.id.skip).performClick();
        flow.follow(GigSignUpMarketActivity.class, 6000);
        // The market list opens as a popup, so the test waits for one to exist before choosing an
        // item.
        assertTrue(StartFlow.waitFor(() -> ShadowListPopupWindow.getLatestListPopupWindow() != null, 5000));
        // New York, the first market by name.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpGetStartActivity.class, 6000).follow(null, 6000);
        ((TextView) flow.current.findViewById(R.id.emailEdit)).setText(EMAIL);
        ((TextView) flow.current.findViewById(R.id.passwordEdit)).setText(PASSWORD);
        flow.current.findViewById(R.id.signup).performClick();
        flow.follow(SignUpMemberAgreementActivity.class, 6000);
        assertShows(flow, "Gig Rental Agreement");
        flow.current.findViewById(R.id.tosAccept).performClick();
        flow.follow(SignUpPrivacyPolicyActivity.class, 6000);
        assertShows(flow, "Gig Privacy Statement");
        flow.current.findViewById(R.id.tosAccept).performClick();
        // After both agreements are accepted, the form activity opens and then settles on its
        // first page.
        flow.follow(SignUpFormActivity.class, 6000).follow(null, 6000);

        // The view is read once here and is reused for every field on the personal-info page.
        View v = SignUpTest.page(flow).getView();
        SignUpTest.type(v, R.id.firstNameEdit, "Gina");
        SignUpTest.type(v, R.id.lastNameEdit, "Gig");
        SignUpTest.type(v, R.id.phoneEdit, "7185550123");
        ((SignUpPersonalInfoFragment) SignUpTest.page(flow)).onDateSet(null, 1992, Calendar.MARCH, 3);
        // The gig program has no open community: its code is asked for.
        SignUpTest.type(v, R.id.invite_code_edit, "GIGNYC");
        // Next stays disabled until every field on the page is valid, so the wait checks the page
        // accepted them.
        View next = v.findViewById(R.id.nextBtn);
        assertTrue(StartFlow.waitFor(next::isEnabled, 5000));
        next.performClick();
        assertTrue(StartFlow.waitFor(() -> SignUpTest.page(flow) instanceof SignUpAddressFragment, 10000));
        SignUpTest.address(flow, "63 Flushing Ave", "Brooklyn", "11205");
        assertTrue(StartFlow.waitFor(() -> SignUpTest.page(flow) instanceof SignUpDriverLicenseFragment, 10000));
        SignUpTest.licence(flow, "G1122334");
        // New York's TLC step comes between the licence and the card.
        assertTrue(StartFlow.waitFor(() -> SignUpTest.page(flow) instanceof SignUpGigTlcFragment, 10000));
        v = SignUpTest.page(flow).getView();
        // The TLC page replaced the previous one, so its view must be fetched again before typing.
        SignUpTest.type(v, R.id.tlcNumberEdit, "5550123");
        ((SignUpGigTlcFragment) SignUpTest.page(flow)).onDateSet(null, Calendar.getInstance().get(Calendar.YEAR) + 2, Calendar.JUNE, 30);
        v.findViewById(R.id.nextBtn).performClick();
        assertTrue(StartFlow.waitFor(() -> SignUpTest.page(flow) instanceof SignUpCreditCardFragment, 10000));
        v = SignUpTest.page(flow).getView();
        // 4111111111111111 is the well-known Visa test number.
        SignUpTest.type(v, R.id.cc_number_edit, "4111111111111111");
        // Builds December three years on from the two-digit current year; a two-digit year of 40
        // gives 1243.
        SignUpTest.type(v, R.id.cc_exp_edit, "12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 3));
        SignUpTest.type(v, R.id.cc_cvv_edit, "123");
        v.findViewById(R.id.nextBtn).performClick();
        // The card step must reach the almost-done screen within 15 seconds.
        flow.follow(SignUpAlmostDoneActivity.class, 15000);
        assertTrue(flow.current instanceof SignUpAlmostDoneActivity);

        // The TLC licence is on the new driver's account.
        JsonObject tlc = SignedInFlow.api(EMAIL, PASSWORD, "GET", "/api/users/{guid}/tlc", null).getAsJsonObject("data");
        assertEquals("5550123", tlc.get("tlc_number").getAsString());
    }

    /**
     * Waits up to ten seconds for the agreement web view to be given HTML, then checks that HTML
     * contains the expected title.
     */
    private static void assertShows(StartFlow flow, String title) throws InterruptedException {
        WebView view = flow.current.findViewById(R.id.tos_webview);
        assertTrue(StartFlow.waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(title));
    }
}
