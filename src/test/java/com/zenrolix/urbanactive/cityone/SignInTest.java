/*
 * Drives the sign-in screen and what follows it through the StartFlow, SignedInFlow and MemberFlow
 * helpers, against a BackEnd server that is started once before the class and stopped after it.
 * Each test reaches a screen and acts on its views or menu. It then polls with waitFor or until,
 * each bounded by a timeout, because back-end answers arrive asynchronously. Outcomes are read
 * from Robolectric shadows (the next started activity, the latest dialog, or a fragment found by
 * tag), and account and region state are read from their singletons.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LoginErrorFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.UnconfirmedEmailFragment;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

import server.BackEnd;
import server.Sessions;

/**
 * Signing in on the screen the app opens at start, and the EULA that follows, against the back-end stand-in; signing in
 * again with the fingerprint turned on in Settings; an account whose enrolment was never finished is offered the
 * confirmation e-mail again; a guest who wants more is asked to sign in or up.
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
        // The sign-in reply comes from the back end, so the EULA screen is waited for rather than
        // expected at once; the session already counts as signed in before the EULA is accepted.
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, SignedInFlow.PASSWORD).follow(EULAActivity.class, 30000);
        assertTrue(flow.current instanceof EULAActivity);
        assertTrue(AccountHelper.getInstance().isLoggedIn());

        ((EULAActivity) flow.current).onAcceptClicked(null);
        // Accepting starts the home screen; the test reads that intent from the shadow instead of
        // running HomeScreenActivity.
        Intent next = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(GMPreferenceHelper.getHasAgreedEULA());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, "wrong-password");
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        // The error dialog is added under the tag "dialog" once the back end answers, so its
        // appearance is polled for up to ten seconds.
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof LoginErrorFragment, 10000));
        // No activity was started: the member stays on the sign-in screen, signed out.
        assertNull(shadowOf(flow.current).getNextStartedActivity());
        assertFalse(AccountHelper.getInstance().isLoggedIn());
    }

    @Test
    public void theLoginErrorsSupportNumberOpensTheDialerWithoutTheCallPermission() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, "wrong-password");
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof LoginErrorFragment, 10000));
        // Set before the click, so the permission prompt the click raises is answered with a
        // refusal.
        flow.permissionAnswer = PackageManager.PERMISSION_DENIED;

        flow.dialog().getDialog().findViewById(R.id.tvLoginPhoneNumber).performClick();
        // The assertion requires that a permission prompt was raised and answered.
        assertTrue("the call permission is asked for and refused", flow.answerPermissionPrompt());
        Intent started;
        // Other activities may have been started before the dialer, so the loop drains started
        // intents until one carries ACTION_DIAL or none remain, and a null result fails the check
        // below. ACTION_DIAL needs no call permission, which is why the refusal still leads here.
        do {
            started = shadowOf(flow.current).getNextStartedActivity();
        } while (started != null && !Intent.ACTION_DIAL.equals(started.getAction()));
        assertNotNull("the dialer opens", started);
    }

    @Test
    public void unfinishedEnrolmentOffersToSendTheConfirmationAgain() throws Exception {
        StartFlow flow = SignedInFlow.signIn("pending@example.com", "Join2Drive!");
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        // An account whose enrolment is unfinished gets the unconfirmed-email dialog, again under
        // the "dialog" tag, and stays signed out.
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof UnconfirmedEmailFragment, 10000));
        assertFalse(AccountHelper.getInstance().isLoggedIn());

        // The resend button is found by its visible text inside the dialog's window.
        StartFlow.click(flow.dialog().getDialog().getWindow().getDecorView(), flow.current.getString(R.string.kResend));

        String sent = flow.current.getString(R.string.kConfirmationSuccess);
        List<String> shown = new ArrayList<>();
        // The latest dialog's texts are appended on every poll and the list is never cleared, so
        // the check passes once the success message has appeared in any polled dialog.
        assertTrue("the back end sends it", StartFlow.waitFor(() -> {
            StartFlow.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            return shown.contains(sent);
        }, 10000));
    }

    @Test
    public void leavingTheAppWhileSigningInLetsTheMemberSignInOnReturn() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen(SignedInFlow.EMAIL);
        // A second sign-in activity is built through a controller so the test can drive its
        // lifecycle by hand; flow.current is pointed at it so later helper calls act on this
        // instance.
        ActivityController<SignInUpActivity> screen = Robolectric.buildActivity(SignInUpActivity.class).setup();
        flow.current = screen.get();
        SignedInFlow.submit(flow.current, SignedInFlow.EMAIL, SignedInFlow.PASSWORD);
        // The member leaves the app before the back end answers, then comes back to the sign-in screen.
        screen.pause().stop().restart().start().resume();
        // The sign-in button must be enabled again within five seconds of the return, or the
        // member could not retry.
        View signIn = flow.current.findViewById(R.id.attemptSignInButton);
        assertTrue(StartFlow.waitFor(signIn::isEnabled, 5000));

        SignedInFlow.submit(flow.current, SignedInFlow.EMAIL, SignedInFlow.PASSWORD);
        assertTrue(flow.follow(EULAActivity.class, 30000).current instanceof EULAActivity);
    }

    @Test
    public void missingPasswordIsRefusedOnTheScreen() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, "");
        TextView failure = flow.current.findViewById(R.id.tv_failure);
        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals(flow.current.getString(R.string.kLoginValidationFailureBody), failure.getText().toString());
        // No dialog is added under the "dialog" tag, unlike the wrong-password case, where the
        // back end's answer shows one.
        assertNull(((SignInUpActivity) flow.current).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void changingTheRegionSwitchesItAndRestartsTheStart() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen(SignedInFlow.EMAIL);
        assertTrue(StartFlow.click(flow.current.getWindow().getDecorView(), "Change region"));
        // The picker is polled for up to ten seconds because it does not have to appear at once.
        assertTrue(StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView regions = picker.findViewById(R.id.regionPickerList);
        // Scans the adapter for the item displayed as Canada and clicks it; getChildAt(i) indexes
        // on-screen rows, which match adapter positions only while the list starts at its first
        // item.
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
    public void leavingTheSignInScreenRightAfterChangeRegionShowsNoPicker() throws Exception {
        SignedInFlow.signInScreen(SignedInFlow.EMAIL);
        ActivityController<SignInUpActivity> screen = Robolectric.buildActivity(SignInUpActivity.class).setup();
        assertTrue(StartFlow.click(screen.get().getWindow().getDecorView(), "Change region"));
        // The member goes back before the region list has loaded.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();

        // Polls for the full three seconds and expects no showing alert dialog at any point, so a
        // picker shown for the destroyed screen fails the test.
        assertFalse(StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 3000));
    }

    @Test
    public void fingerprintTurnedOnInSettingsSignsInAgainOnceTheSessionEnds() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        // The member then sets up a screen lock and a finger on the phone.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // The system grants this install-time permission of the manifest; Robolectric grants none by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        shadowOf(flow.current).clickMenuItem(R.id.action_settings);
        flow.until(() -> flow.current instanceof SettingsActivity, 10000);
        PreferenceFragment settings = (PreferenceFragment) flow.current.getFragmentManager().findFragmentByTag("settingsFragmentTag");
        SwitchPreference fingerprint = (SwitchPreference) settings.findPreference(flow.current.getString(R.string.settings_fingerprint_key));
        ListView rows = settings.getView().findViewById(android.R.id.list);
        // Clicks the fingerprint row through the list, so the preference's own click handling runs
        // instead of its checked state being set directly; rows are matched to the preference by
        // identity.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) == fingerprint) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        flow.until(() -> fingerprintDialog(flow) != null, 10000);
        // Reports a successful scan to the authentication the dialog is waiting on; the switch is
        // then expected to turn on within ten seconds.
        sensor.authenticationSucceeds();
        flow.until(fingerprint::isChecked, 10000);

        // The back end ends the session; the member's next call (the invoices) finds it ended.
        Sessions.expire(BackEnd.running(), SignedInFlow.EMAIL);
        flow.current.onBackPressed();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        shadowOf(flow.current).clickMenuItem(R.id.action_invoice);
        // The expired session must lead to the sign-in screen with the fingerprint dialog already
        // showing; the 30 seconds cover the back-end round trip and the screen change.
        flow.until(() -> flow.current instanceof SignInUpActivity && fingerprintDialog(flow) != null, 30000);
        assertEquals(flow.current.getString(R.string.kFingerprintTitle), String.valueOf(shadowOf(fingerprintDialog(flow)).getTitle()));
        // A second successful scan must sign the member in again and return to the home screen,
        // with no credentials typed.
        sensor.authenticationSucceeds();
        flow.until(() -> flow.current instanceof HomeScreenActivity, 30000);
        assertTrue(AccountHelper.getInstance().isLoggedIn());
    }

    /** The fingerprint dialog showing over the current screen, if any. */
    private static Dialog fingerprintDialog(StartFlow flow) {
        // Uses the platform fragment manager, where the dialog is tagged FingerprintFragment. It
        // returns null until the fragment exists, has built its dialog and shows it, so callers
        // can poll it from before it is added.
        DialogFragment dialog = (DialogFragment) flow.current.getFragmentManager().findFragmentByTag("FingerprintFragment");
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog.getDialog() : null;
    }

    @Test
    public void guestIsAskedToSignInOrUp() throws Exception {
        // Reached with an empty e-mail; the guest path taps its controls by their text and accepts
        // the EULA through its Confirm label.
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.tap("Continue as guest");
        flow.follow(EULAActivity.class, 20000).tap(flow.current.getString(R.string.kConfirm));
        flow.follow(HomeScreenActivity.class, 20000);
        // The guest-limitation text must appear within five seconds of choosing the promo menu
        // item.
        shadowOf(flow.current).clickMenuItem(R.id.action_promo);
        String message = flow.current.getString(R.string.kGuestLimitationMessage);
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains(message), 5000));
    }
}
