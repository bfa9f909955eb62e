package com.zenrolix.urbanactive.cityone.ui.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import server.BackEnd;

/**
 * The post-trip report after End trip: four photos from the camera and an Excellent rating are sent, which brings the
 * member back home to the app-review prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PostTripReportTest {

    /** Each test starts from the seeded back end: the first trip's unpaid invoice would stand in the second's way. */
    @Before
    public void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @After
    public void stopBackEnd() {
        BackEnd.stop();
    }

    /** The phone has a camera app that answers the app's capture requests. */
    @Before
    public void camera() throws Exception {
        // FileProvider keeps its roots per process; the last test's app had another cache directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    @Test
    public void excellentReportEndsAtTheAppReviewPrompt() throws Exception {
        MemberFlow flow = reportAfterTrip(R.string.kCleanerExcellentAnswer);

        assertTrue(flow.dialog() instanceof HomeScreenActivity.SurveyDialogFragment);
    }

    @Test
    public void poorReportDoesNotPromptForAReview() throws Exception {
        MemberFlow flow = reportAfterTrip(R.string.kCleanerPoorAnswer);

        assertFalse(flow.dialog() instanceof HomeScreenActivity.SurveyDialogFragment);
    }

    /** Ends a trip, fills the post-trip report with four photos and the rating, sends it and closes the thank-you. */
    private static MemberFlow reportAfterTrip(int rating) throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        flow.currentTrip(null);
        flow.unlockAfterPreTripReport();
        flow.endTripFromKeyFob();
        Activity report = flow.current;
        for (int slot : new int[]{R.id.image0, R.id.image1, R.id.image2, R.id.image3}) {
            int asked = flow.outside.size();
            report.findViewById(slot).findViewById(R.id.action_image).performClick();
            flow.until(() -> flow.outside.size() > asked
                    && MediaStore.ACTION_IMAGE_CAPTURE.equals(flow.outside.get(flow.outside.size() - 1).getAction()), 5000);
            takePhoto(report, flow.outside.get(flow.outside.size() - 1));
            flow.idle(300);
        }
        flow.click(report.getString(rating));
        flow.click("Submit");
        flow.until(() -> flow.texts().contains(report.getString(R.string.kClose)), 10000);
        flow.click(report.getString(R.string.kClose));
        flow.until(() -> flow.current instanceof HomeScreenActivity, 10000);
        flow.idle(2000);
        return flow;
    }

    /** The camera writes its picture where the app's file provider maps the uri (report_images: the external cache). */
    private static void takePhoto(Activity report, Intent capture) throws Exception {
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(report.getExternalCacheDir(), uri.getPath().substring("/report_images/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(report).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
