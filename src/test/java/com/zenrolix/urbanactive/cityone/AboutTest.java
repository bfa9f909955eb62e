/*
 * Signs in to the home screen, opens About from its menu, and checks the about text and the
 * version label. Tapping the version three times opens the log viewer, and two taps do not.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** The about screen a member opens from the home screen's menu: its text and the version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * One back end on the default port serves every test in the class and is stopped after the
     * last one.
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
     * A down and an up event at the same time and place, sent straight to the view, make one
     * click.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void showsTheVersionWhoseThirdQuickTapOpensTheLog() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_about);
        flow.follow(AboutActivity.class, 10000);
        String about = ((TextView) flow.current.findViewById(R.id.content)).getText().toString();
        assertTrue(about, about.contains("car sharing"));
        TextView version = flow.current.findViewById(R.id.aboutVersionField);
        assertTrue(version.getText().toString().startsWith("Version: "));

        tap(version);
        tap(version);
        // getNextStartedActivity removes the intent it returns, so null here shows no activity was
        // started after two taps.
        assertEquals(null, shadowOf(flow.current).getNextStartedActivity());
        tap(version);
        assertEquals(LogViewerActivity.class.getName(), shadowOf(flow.current).getNextStartedActivity().getComponent().getClassName());
    }
}
