/*
 * Opens the log viewer through three taps on the version field in About, then checks two things.
 * The info entry written when About opened is listed until the error filter is chosen, and Email
 * hands off an intent whose attachment is a content URI. The back end runs for all tests of the
 * class.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void threeTapsOnTheVersionOpenTheLogAndItsFilters() throws Exception {
        StartFlow flow = openLog();
        assertTrue(flow.current instanceof LogViewerActivity);
        // The log is expected to hold the entry written when About was opened inside openLog.
        assertTrue(flow.texts().stream().anyMatch(t -> t.contains("AboutActivity created")));

        flow.current.findViewById(R.id.logViewerOptionError).performClick();
        assertFalse("the error filter leaves out info entries", flow.texts().stream().anyMatch(t -> t.contains("AboutActivity created")));
    }

    @Test
    public void emailAttachesTheLogAsContentThatMayLeaveTheApp() throws Exception {
        StartFlow flow = openLog();
        flow.tap("Email");
        flow.answerPermissionPrompt();
        // A condition that never holds just lets the looper and background work run for 500 ms, so
        // the app can send its email intent.
        StartFlow.waitFor(() -> false, 500);
        // The started intent is a chooser; Intent.createChooser puts the mail intent it wraps in
        // EXTRA_INTENT.
        Intent mail = shadowOf(flow.current).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file: URI handed to another app raises FileUriExposedException from Android 7 on, so
        // the attachment has to be a content: URI.
        assertEquals("content", attachment.getScheme());
    }

    /** Signs in, opens About and taps its version three times, which opens the log. */
    private static StartFlow openLog() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_about);
        flow.follow(AboutActivity.class, 10000);
        View version = flow.current.findViewById(R.id.aboutVersionField);
        for (int i = 0; i < 3; i++) {
            // Each down and up share one timestamp and the point (5, 5) inside the view, so each
            // pair is an instant tap. The three pairs are sent back to back with no idling between
            // them.
            long now = SystemClock.uptimeMillis();
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        return flow.follow(LogViewerActivity.class, 10000);
    }
}
