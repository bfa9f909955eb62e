/*
 * Runs the app's start-up against a local BackEnd server with a chosen installed version name, and
 * checks which update dialog the splash screen shows and where the flow goes next. The server is
 * started once before all three tests and stopped after them, so they share it. Each test writes
 * the version into the shadow package manager before StartFlow launches, so the version is already
 * in place when the splash screen runs. The tests then find the dialog by its fragment tag and
 * press its buttons or keys.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.zenrolix.urbanactive.cityone.fragments.dialog.ForceUpdateDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.RecommendedUpdateDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackEnd;

/**
 * The splash screen's version check against the back end (minimum 1.70.0, latest 1.78.1277 in its seed): an install
 * below the minimum is held on the splash with the required-update dialog; one below the latest gets the recommended
 * update dialog and, once that is closed, goes on to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Starts the server once for the whole class on its default port.
     */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /**
     * Overwrites versionName in the app's own package info through Robolectric's package manager
     * shadow. It then launches StartFlow and follows it with a limit of 15000, passing null where
     * a later call passes the activity class it waits for. flow.current is the screen the flow
     * stopped on.
     */
    private static StartFlow startInstalled(String versionName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        return new StartFlow().launch().follow(null, 15000);
    }

    @Test
    public void versionBelowMinimumIsHeldOnSplashUntilUpdated() throws Exception {
        // 1.60.0 is below the minimum of 1.70.0, so the flow must stay on the splash screen.
        StartFlow flow = startInstalled("1.60.0");
        assertTrue(String.valueOf(flow.current), flow.current instanceof SplashScreenActivity);
        assertTrue(flow.texts().toString(), flow.texts().contains(flow.current.getString(R.string.kUpdateRequired)));
        ForceUpdateDialogFragment dialog = (ForceUpdateDialogFragment) ((SplashScreenActivity) flow.current)
                .getSupportFragmentManager().findFragmentByTag("fragmentForceUpdate");
        // The primary button must start an ACTION_VIEW intent while the dialog stays open, so the
        // member cannot get past it.
        dialog.getDialog().findViewById(R.id.btnMavenDialogPrimary).performClick();
        Intent store = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void theRequiredUpdateIsNotClosedByTheBackKey() throws Exception {
        StartFlow flow = startInstalled("1.60.0");
        ForceUpdateDialogFragment dialog = (ForceUpdateDialogFragment) ((SplashScreenActivity) flow.current)
                .getSupportFragmentManager().findFragmentByTag("fragmentForceUpdate");
        // Sends a full back press to the dialog's own window, key down and then key up.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The condition never holds, so this only lets a limit of 2000 pass, giving a late
        // dismissal time to show.
        StartFlow.waitFor(() -> false, 2000);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(flow.texts().toString(), flow.texts().contains(flow.current.getString(R.string.kUpdateRequired)));
    }

    @Test
    public void versionBelowLatestIsOfferedUpdateThenSignsIn() throws Exception {
        // 1.75.0 is at or above 1.70.0 but below 1.78.1277, so the recommended dialog is expected
        // instead of the required one.
        StartFlow flow = startInstalled("1.75.0");
        assertTrue(String.valueOf(flow.current), flow.current instanceof SplashScreenActivity);
        RecommendedUpdateDialogFragment dialog = (RecommendedUpdateDialogFragment) ((SplashScreenActivity) flow.current)
                .getSupportFragmentManager().findFragmentByTag("fragmentRecommendedUpdate");
        assertTrue(flow.texts().toString(), flow.texts().contains(flow.current.getString(R.string.kUpdateAvailable)));
        // Closing with the X button must let the start flow go on, and follow waits up to 30000
        // for SignInUpActivity.
        dialog.getDialog().findViewById(R.id.btnXClose).performClick();
        flow.follow(SignInUpActivity.class, 30000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof SignInUpActivity);
    }
}
