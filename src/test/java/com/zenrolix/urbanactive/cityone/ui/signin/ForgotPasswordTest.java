/*
 * Checks the forgot-password dialog on the sign-in screen. A well-formed e-mail leads to the reset
 * confirmation under the same fragment tag. A malformed one gets an error on the e-mail field, and
 * no confirmation follows. Both tests open the sign-in screen with the e-mail filled in, then call
 * submit(), which opens the dialog and presses its button. One back end serves the whole class.
 */
package com.zenrolix.urbanactive.cityone.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ResetPasswordConfirmationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** "Forgot password?" on the sign-in screen, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /** Opens the dialog from the sign-in screen with the e-mail typed there, and presses its submit button. */
    private static ForgotPasswordFragment submit(StartFlow flow) throws Exception {
        flow.current.findViewById(R.id.forgotPasswordField).performClick();
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        // The form is found by the fragment tag "dialog", and both tests later look under that
        // same tag for the confirmation fragment.
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof ForgotPasswordFragment, 5000));
        ForgotPasswordFragment dialog = (ForgotPasswordFragment) fragments.findFragmentByTag("dialog");
        dialog.getView().findViewById(R.id.btnSubmitForgotPassword).performClick();
        return dialog;
    }

    @Test
    public void submittingTheEmailPostsTheResetAndConfirmsIt() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen(SignedInFlow.EMAIL);
        submit(flow);
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        // This waits up to 10 seconds because the confirmation can only show once the reset
        // request has been answered.
        assertTrue(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof ResetPasswordConfirmationFragment, 10000));
        assertTrue(flow.texts().contains(flow.current.getString(R.string.kForgotPasswordSuccessTitle)));
    }

    @Test
    public void anInvalidEmailIsMarkedAndNotSent() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("driver@");
        ForgotPasswordFragment dialog = submit(flow);
        EditText email = dialog.getView().findViewById(R.id.etForgotPasswordEmail);
        // String.valueOf turns a missing error into "null", so the comparison fails with a message
        // instead of throwing.
        assertEquals(flow.current.getString(R.string.kInvalidEmail), String.valueOf(email.getError()));
        FragmentManager fragments = ((SignInUpActivity) flow.current).getSupportFragmentManager();
        // The confirmation must stay absent for the whole 3 seconds, so this test takes at least
        // that long when it passes.
        assertFalse(StartFlow.waitFor(() -> fragments.findFragmentByTag("dialog") instanceof ResetPasswordConfirmationFragment, 3000));
    }
}
