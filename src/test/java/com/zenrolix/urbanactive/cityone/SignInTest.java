package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LoginErrorFragment;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackEnd;

/**
 * Signing in on the screen the app opens at start, and the EULA that follows, against the back-end stand-in; a guest
 * who wants more is asked to sign in or up.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void rightPasswordOpensTheEulaWhoseAcceptOpensHome() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, SignedInFlow.PASSWORD).follow(EULAActivity.class, 30000);
        assertTrue(flow.current instanceof EULAActivity);
        assertTrue(AccountHelper.getInstance().isLoggedIn());

        ((EULAActivity) flow.current).onAcceptClicked(null);
        Intent next = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(GMPreferenceHelper.getHasAgreedEULA());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, "wrong-password");
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof LoginErrorFragment, 10000));
        assertNull(shadowOf(flow.current).getNextStartedActivity());
        assertFalse(AccountHelper.getInstance().isLoggedIn());
    }

    @Test
    public void missingPasswordIsRefusedOnTheScreen() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, "");
        TextView failure = flow.current.findViewById(R.id.tv_failure);
        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals(flow.current.getString(R.string.kLoginValidationFailureBody), failure.getText().toString());
        assertNull(((SignInUpActivity) flow.current).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void changingTheRegionSwitchesItAndRestartsTheStart() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen(SignedInFlow.EMAIL);
        assertTrue(StartFlow.click(flow.current.getWindow().getDecorView(), "Change region"));
        assertTrue(StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView regions = picker.findViewById(R.id.regionPickerList);
        for (int i = 0; i < regions.getCount(); i++) {
            if ("Canada".equals(((RegionHosts) regions.getItemAtPosition(i)).getDisplayName())) {
                regions.performItemClick(regions.getChildAt(i), i, i);
            }
        }
        picker.findViewById(R.id.btnRegionPickerSet).performClick();

        assertEquals("Canada", EnvironmentManager.getInstance().getCurrentRegion().getDisplayName());
        Intent next = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestIsAskedToSignInOrUp() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.tap("Continue as guest");
        flow.follow(EULAActivity.class, 20000).tap(flow.current.getString(R.string.kConfirm));
        flow.follow(HomeScreenActivity.class, 20000);
        shadowOf(flow.current).clickMenuItem(R.id.action_promo);
        String message = flow.current.getString(R.string.kGuestLimitationMessage);
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(message), 5000));
    }
}
