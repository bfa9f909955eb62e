package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_about);
        flow.follow(AboutActivity.class, 10000);
        View version = flow.current.findViewById(R.id.aboutVersionField);
        for (int i = 0; i < 3; i++) {
            long now = SystemClock.uptimeMillis();
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        flow.follow(LogViewerActivity.class, 10000);
        assertTrue(flow.current instanceof LogViewerActivity);
        assertTrue(flow.texts().stream().anyMatch(t -> t.contains("AboutActivity created")));

        flow.current.findViewById(R.id.logViewerOptionError).performClick();
        assertFalse("the error filter leaves out info entries", flow.texts().stream().anyMatch(t -> t.contains("AboutActivity created")));
    }
}
