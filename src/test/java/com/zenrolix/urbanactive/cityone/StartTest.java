/*
 * Checks where the app lands after launch, driving StartFlow from the manifest's launcher
 * activity. A BackEnd started once for the class serves every test. The tests cover a new install,
 * a member already signed in, and a denied location permission followed by back on the prompt that
 * comes after it.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** The app's start from its launcher activity, with the real Application and the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void newInstallIsRoutedToSignIn() throws Exception {
        // With no target class, follow stops on the first screen that stays quiet for 5 s.
        StartFlow flow = new StartFlow().launch().follow(null, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof SignInUpActivity);
    }

    @Test
    public void signedInMemberStartsOnHome() throws Exception {
        // Signs the seeded member in through the UI, accepting the EULA if shown, so that the
        // second launch starts from a signed-in app.
        SignedInFlow.home();
        StartFlow flow = new StartFlow().launch().follow(HomeScreenActivity.class, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof HomeScreenActivity);
    }

    @Test
    public void backOnTheLocationPromptStillGoesOnToSignIn() throws Exception {
        // The user denies location, so the app asks how to pick a region; they press back.
        StartFlow flow = new StartFlow();
        // Set before launch so that the very first permission prompt is already answered as
        // denied.
        flow.permissionAnswer = PackageManager.PERMISSION_DENIED;
        flow.launch().follow(null, 60000);
        EnableLocationDialogFragment prompt = flow.dialog(EnableLocationDialogFragment.class);
        assertNotNull(String.valueOf(flow.texts()), prompt);

        // Presses back on the dialog itself, not on the activity beneath it.
        prompt.getDialog().onBackPressed();

        flow.follow(SignInUpActivity.class, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof SignInUpActivity);
    }
}
