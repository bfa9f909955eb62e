package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import server.BackEnd;

/** Signing up for the gig service: its market comes first, then the gig agreement, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GigSignUpTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void theMarketPickedLeadsToTheGigAgreement() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.current.findViewById(R.id.signUpButton).performClick();
        flow.follow(SignUpRegionSelectorActivity.class, 20000).follow(null, 6000);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpChooserActivity.class, 6000);
        flow.current.findViewById(R.id.gigTitle).performClick();
        flow.follow(IntroActivity.class, 6000);
        flow.current.findViewById(R.id.skip).performClick();
        flow.follow(GigSignUpMarketActivity.class, 6000);
        assertTrue(StartFlow.waitFor(() -> ShadowListPopupWindow.getLatestListPopupWindow() != null, 5000));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpGetStartActivity.class, 6000).follow(null, 6000);
        ((TextView) flow.current.findViewById(R.id.emailEdit)).setText("gina.gig@example.com");
        ((TextView) flow.current.findViewById(R.id.passwordEdit)).setText("Secret123!");
        flow.current.findViewById(R.id.signup).performClick();
        flow.follow(SignUpMemberAgreementActivity.class, 6000);
        WebView view = flow.current.findViewById(R.id.tos_webview);
        assertTrue(StartFlow.waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("Gig Rental Agreement"));
    }
}
