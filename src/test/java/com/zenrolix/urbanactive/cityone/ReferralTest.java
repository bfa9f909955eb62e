/*
 * Checks that the referral screen, opened from the signed-in home screen's menu, shows the
 * member's code as served by the BackEnd server, which is started once for the whole class.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void referralScreenShowsTheMembersCode() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_referral);
        flow.follow(ReferralActivity.class, 20000);
        // The code arrives from the back end after the screen opens, so its text is polled for up
        // to ten seconds.
        assertTrue(StartFlow.waitFor(() -> flow.texts().contains("DANA25"), 10000));
    }
}
