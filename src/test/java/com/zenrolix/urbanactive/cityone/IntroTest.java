/*
 * Drives a signed-out app from its sign-in screen through the region selector and the sign-up
 * chooser into the intro pager, then checks that Next turns the pager one page at a time and
 * starts a screen only from the last page. The back end is started once before the class's tests
 * and stopped after all of them.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** The intro pages a new member pages through before signing up, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void nextPagesThroughTheIntroAndTheLastPageOpensSignUp() throws Exception {
        StartFlow flow = SignedInFlow.signInScreen("");
        flow.current.findViewById(R.id.signUpButton).performClick();
        flow.follow(SignUpRegionSelectorActivity.class, 20000).follow(null, 6000);
        flow.current.findViewById(R.id.next).performClick();
        flow.follow(SignUpChooserActivity.class, 6000);
        flow.current.findViewById(R.id.mavenTitle).performClick();
        flow.follow(IntroActivity.class, 6000);

        ViewPager pager = flow.current.findViewById(R.id.pager);
        int pages = pager.getAdapter().getCount();
        // The loop starts at 1 because each press should land on page i. With four pages, presses
        // one to three show pages 1, 2 and 3, and the fourth press, after the loop, is the one
        // that leaves.
        for (int i = 1; i < pages; i++) {
            flow.current.findViewById(R.id.next).performClick();
            assertEquals(i, pager.getCurrentItem());
            // getNextStartedActivity takes the intent off Robolectric's queue, so a null here
            // means this press started no screen.
            assertNull(shadowOf(flow.current).getNextStartedActivity());
        }
        flow.current.findViewById(R.id.next).performClick();
        assertEquals(SignUpGetStartActivity.class.getName(), shadowOf(flow.current).getNextStartedActivity().getComponent().getClassName());
    }
}
