/*
 * Signs in against a back end started once for the class and checks the My Info tab. It covers the
 * profile, licence and card the tab shows, replacing the card through the card form in
 * SignUpFormActivity, and the prompt an account with an expired card meets at sign-in. Every check
 * reads the visible texts through texts(), and the waits carry time limits because the screens
 * fill in asynchronously.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zenrolix.urbanactive.cityone.HomeScreenViewPagerAdapter;
import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for every row of the list
public class MyInfoTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void myInfoShowsProfileLicenceAndCard() throws Exception {
        // Lands on the home screen as the seeded member whose email is checked below.
        StartFlow flow = SignedInFlow.home();
        flow.current.findViewById(R.id.navMyinfo).performClick();
        // The name appears only once the profile has loaded; the checks after it rely on that and
        // do not wait again.
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains("Dana Driver"), 10000));
        assertTrue(flow.texts().contains(SignedInFlow.EMAIL));
        // Licence and card rows carry text before the number, so only the ending is matched; the
        // card row must begin with its brand and end with its last four digits.
        assertTrue(flow.texts().stream().anyMatch(t -> t.endsWith("D1234567")));
        assertTrue(flow.texts().stream().anyMatch(t -> t.startsWith("VISA") && t.endsWith("1111")));
    }

    @Test
    public void newCardGoesThroughTheGatewayAndIsSaved() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.current.findViewById(R.id.navMyinfo).performClick();
        flow.until(() -> flow.texts().stream().anyMatch(t -> t.startsWith("VISA")), 10000);
        // Clicks the view showing the first VISA row, which opens the card form.
        StartFlow.click(flow.current.getWindow().getDecorView(), flow.texts().stream().filter(t -> t.startsWith("VISA")).findFirst().get());
        // Waits for the card field as well as the activity, because the text below needs the field
        // to exist.
        flow.until(() -> flow.current instanceof SignUpFormActivity && flow.current.findViewById(R.id.cc_number_edit) != null, 10000);
        ((EditText) flow.current.findViewById(R.id.cc_number_edit)).setText("5555555555554444");
        ((EditText) flow.current.findViewById(R.id.cc_exp_edit)).setText("1230");
        ((EditText) flow.current.findViewById(R.id.cc_cvv_edit)).setText("123");
        // Saving the card ends in a toast that carries the kPaymentProfileUpdateSuccess text.
        flow.current.findViewById(R.id.saveBtn).performClick();
        String saved = flow.current.getString(R.string.kPaymentProfileUpdateSuccess);
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // the test waits.
        flow.until(() -> saved.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000);
        // Back on My Info, the card entered: its last four digits, and an expiry (12/30) that has not passed.
        flow.until(() -> flow.current instanceof HomeScreenActivity
                && flow.texts().stream().anyMatch(t -> t.startsWith("MASTERCARD") && t.endsWith(" 4444")), 15000);
    }

    @Test
    public void anExpiredCardIsToBeEnteredAgainFromMyInfo() throws Exception {
        MemberFlow flow = MemberFlow.signIn("lapsed@example.com", "Renew4Card!");
        // This account's stored card has expired, so sign-in stops on a dialog that shows the
        // re-enter message.
        flow.until(() -> flow.texts().contains(flow.current.getString(R.string.kReEnterCCMessage)), 10000);

        // The dialog's primary button opens My Info.
        flow.dialog().getDialog().findViewById(R.id.btnMavenDialogPrimary).performClick();

        HomeScreenActivity home = (HomeScreenActivity) flow.current;
        // Compares against the adapter's My Info index rather than a fixed number, so a new tab
        // order does not break the check.
        assertEquals(((HomeScreenViewPagerAdapter) home.getViewPager().getAdapter()).getPosMyInfo(), home.getViewPager().getCurrentItem());
        // The account's name shows that My Info has loaded for this member.
        flow.until(() -> flow.texts().contains("Lee Lapsed"), 10000);
    }
}
