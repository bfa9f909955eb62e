/*
 * Signs in with the seeded account and follows the screens until the EULA appears, checking its
 * text. It then declines through the Don't Accept button. The test expects the sign-in screen to
 * be the next started activity, the account to be signed out within ten seconds, and the stored
 * EULA agreement to stay unset.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** The EULA the app shows after the first sign-in, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EulaTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void showsItsTextAndDecliningSignsOutAndReturnsToSignIn() throws Exception {
        StartFlow flow = SignedInFlow.signIn(SignedInFlow.EMAIL, SignedInFlow.PASSWORD).follow(EULAActivity.class, 30000);
        String eula = ((TextView) flow.current.findViewById(R.id.eulaContent)).getText().toString();
        assertTrue(eula, eula.contains("licensed to you"));
        StartFlow.click(flow.current.getWindow().getDecorView(), flow.current.getString(R.string.kDontAccept));

        // Declining must launch the sign-in screen directly.
        assertEquals(SignInUpActivity.class.getName(), shadowOf(flow.current).getNextStartedActivity().getComponent().getClassName());
        // Sign-out is polled because it may finish after the click returns.
        assertTrue(StartFlow.waitFor(() -> !AccountHelper.getInstance().isLoggedIn(), 10000));
        assertFalse(GMPreferenceHelper.getHasAgreedEULA());
    }
}
