package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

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
        StartFlow flow = new StartFlow().launch().follow(null, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof SignInUpActivity);
    }

    @Test
    public void signedInMemberStartsOnHome() throws Exception {
        SignedInFlow.home();
        StartFlow flow = new StartFlow().launch().follow(HomeScreenActivity.class, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof HomeScreenActivity);
    }

    @Test
    public void backOnTheLocationPromptStillGoesOnToSignIn() throws Exception {
        // The user denies location, so the app asks how to pick a region; they press back.
        StartFlow flow = new StartFlow() {
            private ShadowActivity.PermissionsRequest denied;

            @Override
            protected boolean answerPermissionPrompt() {
                ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
                if (request == null || request == denied) {
                    return false;
                }
                denied = request;
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return true;
            }
        }.launch().follow(null, 60000);
        EnableLocationDialogFragment prompt = flow.dialog(EnableLocationDialogFragment.class);
        assertNotNull(String.valueOf(flow.texts()), prompt);

        prompt.getDialog().onBackPressed();

        flow.follow(SignInUpActivity.class, 60000);
        assertTrue(String.valueOf(flow.current), flow.current instanceof SignInUpActivity);
    }
}
