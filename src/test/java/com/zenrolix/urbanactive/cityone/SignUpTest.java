/*
 * Drives sign-up through the app's own screens in Robolectric, starting from the sign-in screen
 * and ending on the EULA, on the get-started screen or on a form page. One StartFlow is shared by
 * every helper in a test, and each follow call moves flow.current to the next screen, so the steps
 * must run in order and later steps must read flow.current again. The form screen shows one page
 * fragment at a time; page reads it, the page helpers type into its view and press Next, and the
 * tests then wait for the next page's class. A BackEnd started once for the class serves all the
 * tests.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import server.BackEnd;

/** Signing up from the sign-in screen, step by step, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Typed on the get-started screen, and typed again on the sign-in screen in the first test, so
     * the new member signs in with the password they signed up with.
     */
    private static final String PASSWORD = "Secret123!";

    /**
     * Runs once before any test in the class launches the app, and every test shares the same
     * server.
     */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    /**
     * Runs once after the last test in the class.
     */
    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /** From the sign-in screen through the region, the choice of service, the intro and the two agreements. */
    private static StartFlow toForm(String email) throws Exception {
        StartFlow flow = toMemberAgreement(email);
        // The member agreement and the privacy policy both use the tosAccept id, so the same press
        // accepts each in turn.
        flow.current.findViewById(R.id.tosAccept).performClick();
        flow.follow(SignUpPrivacyPolicyActivity.class, 6000);
        flow.current.findViewById(R.id.tosAccept).performClick();
        // follow(null, 6000) returns once the form has been quiet for SETTLE_MILLIS (5 s), or
        // after 6 s at most, so that its first page is attached before page(flow) reads it.
        flow.follow(SignUpFormActivity.class, 6000).follow(null, 6000);
        return flow;
    }

    /** From the sign-in screen through the region, the choice of service and the intro to the member agreement. */
    private static StartFlow toMemberAgreement(String email) throws Exception {
        // The empty string leaves the e-mail field blank; the e-mail is typed later on the
        // get-started screen.
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.current.findViewById(R.id.signUpButton).performClick();
        // The region selector gets 20 s to appear, more than the other screens' 6 s.
        flow.follow(SignUpRegionSelectorActivity.class, 20000).follow(null, 6000);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpChooserActivity.class, 6000);
        flow.current.findViewById(R.id.mavenTitle).performClick();
        flow.follow(IntroActivity.class, 6000);
        flow.current.findViewById(R.id.skip).performClick();
        flow.follow(SignUpGetStartActivity.class, 6000).follow(null, 6000);
        // Fields are looked up under the activity's content view; a missing id makes the cast
        // inside type fail with a NullPointerException.
        type(flow.current.findViewById(android.R.id.content), R.id.emailEdit, email);
        type(flow.current.findViewById(android.R.id.content), R.id.passwordEdit, PASSWORD);
        flow.current.findViewById(R.id.signup).performClick();
        flow.follow(SignUpMemberAgreementActivity.class, 6000);
        return flow;
    }

    static Fragment page(StartFlow flow) {
        // Casts flow.current, so it only works while the flow is on the form screen. It returns
        // null when no fragment sits in the container.
        return ((SignUpFormActivity) flow.current).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Opens the list a field offers and picks its first entry. */
    static void pickFirst(View field) throws InterruptedException {
        // The list is compared by identity with the one that was latest before the click, so a
        // list left open by an earlier field is not taken as this field's.
        ListPopupWindow before = ShadowListPopupWindow.getLatestListPopupWindow();
        field.performClick();
        StartFlow.waitFor(() -> ShadowListPopupWindow.getLatestListPopupWindow() != before, 2000);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
    }

    private static void personalInfo(StartFlow flow, int birthYear) throws InterruptedException {
        View v = page(flow).getView();
        type(v, R.id.firstNameEdit, "Nora");
        type(v, R.id.lastNameEdit, "Newton");
        type(v, R.id.phoneEdit, "2125550199");
        ((SignUpPersonalInfoFragment) page(flow)).onDateSet(null, birthYear, Calendar.MAY, 17);
        pickFirst(v.findViewById(R.id.marketEdit));
        v.findViewById(R.id.nextBtn).performClick();
        // The condition is always false, so this idles the main looper for the full second and
        // lets Next's validation and the page change run; the result is ignored.
        StartFlow.waitFor(() -> false, 1000);
    }

    /** Fills the mailing address page and presses Next, which posts the new member to the back end. */
    static void address(StartFlow flow, String line1, String city, String zip) throws InterruptedException {
        View v = page(flow).getView();
        type(v, R.id.line1Edit, line1);
        type(v, R.id.cityEdit, city);
        type(v, R.id.zipEdit, zip);
        pickFirst(v.findViewById(R.id.state_edit));
        // Returns right after the press without waiting, because the post to the back end answers
        // later; callers wait for the page that follows.
        v.findViewById(R.id.nextBtn).performClick();
    }

    /** Fills the driver's licence page with a licence valid for four more years and presses Next. */
    static void licence(StartFlow flow, String number) throws InterruptedException {
        View v = page(flow).getView();
        type(v, R.id.dlNumberEdit, number);
        ((SignUpDriverLicenseFragment) page(flow)).onDateSet(null, Calendar.getInstance().get(Calendar.YEAR) + 4, Calendar.JANUARY, 31);
        pickFirst(v.findViewById(R.id.dl_state_edit));
        v.findViewById(R.id.nextBtn).performClick();
    }

    @Test
    public void eachStepPostsToTheBackEndAndTheNewMemberCanSignIn() throws Exception {
        String email = "nora.newton@example.com";
        StartFlow flow = toForm(email);
        personalInfo(flow, 1990);

        assertTrue(page(flow) instanceof SignUpAddressFragment);
        address(flow, "11 Main St", "Detroit", "48226");
        // Gives the address post up to 10 s before the licence page must show.
        assertTrue(StartFlow.waitFor(() -> page(flow) instanceof SignUpDriverLicenseFragment, 10000));

        licence(flow, "N1234567");
        assertTrue(StartFlow.waitFor(() -> page(flow) instanceof SignUpCreditCardFragment, 10000));

        View v = page(flow).getView();
        type(v, R.id.cc_number_edit, "4111111111111111");
        // MMYY with a December month: in a year ending in 24 this types "1227".
        type(v, R.id.cc_exp_edit, "12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 3));
        type(v, R.id.cc_cvv_edit, "123");
        v.findViewById(R.id.nextBtn).performClick();
        flow.follow(SignUpAlmostDoneActivity.class, 15000);
        assertTrue(flow.current instanceof SignUpAlmostDoneActivity);

        flow.current.findViewById(R.id.signup_almost_done_verify).performClick();
        flow.follow(SignInUpActivity.class, 10000).follow(null, 6000);
        type(flow.current.findViewById(android.R.id.content), R.id.emailField, email);
        type(flow.current.findViewById(android.R.id.content), R.id.passwordField, PASSWORD);
        flow.current.findViewById(R.id.attemptSignInButton).performClick();
        // Signing in with the new account reaches the EULA within 30 s only if the back end kept
        // the member that the form posted.
        flow.follow(EULAActivity.class, 30000);
        assertTrue(flow.current instanceof EULAActivity);
    }

    @Test
    public void leavingTheAppWhileTheMemberAgreementLoadsShowsItOnReturn() throws Exception {
        StartFlow flow = toMemberAgreement("late.reader@example.com");
        // Builds a second agreement activity from the same intent and drives its lifecycle by
        // hand. The looper has not run yet, so the agreement's load is still pending when the
        // screen stops.
        ActivityController<SignUpMemberAgreementActivity> screen =
                Robolectric.buildActivity(SignUpMemberAgreementActivity.class, flow.current.getIntent()).create().start().resume();
        // The member leaves the app before the agreement has loaded, then comes back to it.
        screen.pause().stop().restart().start().resume();

        WebView document = screen.get().findViewById(R.id.tos_webview);
        // The WebView shadow records loadDataWithBaseURL, so a non-null value means the agreement
        // reached the view after the return.
        assertTrue(StartFlow.waitFor(() -> shadowOf(document).getLastLoadDataWithBaseURL() != null, 10000));
    }

    @Test
    public void aBirthDateUnderTheMinimumAgeKeepsThePersonalInfoPage() throws Exception {
        StartFlow flow = toForm("young.driver@example.com");
        // A birth date of May 17, fifteen years back, makes the member 14 before May 17 and 15
        // from that day on.
        personalInfo(flow, Calendar.getInstance().get(Calendar.YEAR) - 15);

        assertTrue(page(flow) instanceof SignUpPersonalInfoFragment);
        TextInputLayout dob = page(flow).getView().findViewById(R.id.dob_layout);
        assertNotNull(dob.getError());
    }

    @Test
    public void aCorrectedCityKeepsNoErrorWhenTheScreenTurns() throws Exception {
        StartFlow flow = toForm("city.fixer@example.com");
        personalInfo(flow, 1990);
        // The one-letter city is submitted first so that the page shows a city error.
        address(flow, "11 Main St", "D", "48226");
        // The second submission corrects the city but cuts the zip to three digits, which keeps
        // the address page showing.
        address(flow, "11 Main St", "Detroit", "482");

        // Reads the private controller field of Robolectric's ShadowActivity so the same form
        // activity can be recreated, as a turn of the screen would do.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(flow.current), "controller");
        screen.recreate();
        // recreate makes a new activity instance, so flow.current must point at it before
        // page(flow) is used.
        flow.current = screen.get();
        StartFlow.waitFor(() -> false, 1000);
        assertTrue(page(flow) instanceof SignUpAddressFragment);
        assertNull(((TextInputLayout) page(flow).getView().findViewById(R.id.city_layout)).getError());
    }

    @Test
    public void anEmailAlreadyInUseLeadsBackToGetStartedWithItsError() throws Exception {
        // The seeded member's e-mail, so the address step posts a member whose e-mail is already
        // taken.
        StartFlow flow = toForm(SignedInFlow.EMAIL);
        personalInfo(flow, 1990);
        address(flow, "11 Main St", "Detroit", "48226");

        // Because 3000 ms is less than SETTLE_MILLIS, follow(null, 3000) cannot return early for
        // quiet; it always runs the full 3 s and lets the error reach the field.
        flow.follow(SignUpGetStartActivity.class, 10000).follow(null, 3000);
        TextInputLayout email = flow.current.findViewById(R.id.email_layout);
        // String.valueOf turns a missing error into "null", so the test fails on the comparison
        // rather than with a NullPointerException.
        assertEquals(flow.current.getString(R.string.kExistingEmail), String.valueOf(email.getError()));
    }
}
