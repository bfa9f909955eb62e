/*
 * Drives the signed-in app through its Help screen against a local back end and checks four
 * outcomes: a message-us request with a photo reaches the success screen, the advisor chat shows
 * its welcome text, the contact entry is listed, and Call Us starts a dial intent. The back end is
 * started once before all tests and stopped after them, so every test talks to the same server.
 * Each test starts from SignedInFlow.home() and opens Help through the navHelp view. The photo
 * test registers a camera first, and later answers the app's capture request itself by writing the
 * picture and returning OK.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * This runs once for the class, not before each test, so all four tests share one running
     * server.
     */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void requestWithAPhotoIsSentToTheBackEnd() throws Exception {
        // This must come before the flow starts, so the camera feature, the capture activity and
        // the CAMERA permission are already in place when the photo slot is tapped.
        givenACamera();
        StartFlow flow = SignedInFlow.home();
        flow.current.findViewById(R.id.navHelp).performClick();
        flow.tap(flow.current.getString(R.string.kMessageUs));
        flow.tap(flow.current.getString(R.string.kHelpSubmitRequest));
        // Each waitFor is asserted true, so if the category list does not appear within 5000 ms
        // the test fails here and not later on a null view.
        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.lvCategories) != null, 5000));
        ListView categories = flow.current.findViewById(R.id.lvCategories);
        // At least two rows must be drawn before row 1, the second category, can be clicked; the
        // position and the id are both passed as 1.
        assertTrue(StartFlow.waitFor(() -> categories.getChildCount() > 1, 5000));
        categories.performItemClick(categories.getChildAt(1), 1, 1);

        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.etUserMessage) != null, 5000));
        ((EditText) flow.current.findViewById(R.id.etUserMessage)).setText("I was charged twice for one trip.");
        // The photo slot's inner action_image view starts the capture request, which takePhoto
        // then reads from the shadow activity.
        flow.current.findViewById(R.id.image0).findViewById(R.id.action_image).performClick();
        takePhoto(flow.current);

        // Send is polled until it is enabled rather than clicked at once, because a click on a
        // disabled button would do nothing and the success screen would never come.
        assertTrue(StartFlow.waitFor(() -> flow.current.findViewById(R.id.bSend).isEnabled(), 5000));
        flow.current.findViewById(R.id.bSend).performClick();
        // The success screen opens only once the back end has taken the form and its photo.
        flow.follow(MessageUsSuccessActivity.class, 20000);
        assertTrue(flow.current instanceof MessageUsSuccessActivity);
    }

    @Test
    public void messageAnAdvisorOpensTheChat() throws Exception {
        StartFlow flow = SignedInFlow.home();
        flow.current.findViewById(R.id.navHelp).performClick();
        flow.tap(flow.current.getString(R.string.kMessageUs));
        flow.tap(flow.current.getString(R.string.kHelpMessageAdvisor));
        String welcome = flow.current.getString(R.string.kLPWelcomeMessage);
        // The welcome text is searched in the latest dialog's decor view, not the activity's. The
        // null check covers the time before any dialog exists.
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StartFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), welcome) != null, 5000));
    }

    @Test
    public void helpShowsItsOnStarEntry() throws Exception {
        StartFlow flow = SignedInFlow.home();
        flow.current.findViewById(R.id.navHelp).performClick();
        String onStar = flow.current.getString(R.string.kContactOnStar);
        // The collected screen texts are the assertion message, so a failure prints everything
        // that was visible.
        assertTrue(flow.texts().toString(), StartFlow.waitFor(() -> flow.texts().contains(onStar), 5000));
    }

    @Test
    public void callUsDialsSupport() throws Exception {
        // CALL_PHONE is granted before Help opens, so the permission is already held when Call Us
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StartFlow flow = SignedInFlow.home();
        flow.current.findViewById(R.id.navHelp).performClick();
        flow.tap(flow.current.getString(R.string.kCallUs));
        // getNextStartedActivity returns the intent the activity started without launching
        // anything, so the test can read its action and data directly.
        Intent dial = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The pattern needs "tel:" followed by at least seven characters, each a digit, plus sign,
        // parenthesis, hyphen or space. For example "tel:1234567" passes and "tel:123" fails, with
        // the data string as the message.
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:[0-9+()\\- ]{7,}"));
    }

    /**
     * Makes the capture intent resolvable: the package manager reports FEATURE_CAMERA,
     * ACTION_IMAGE_CAPTURE resolves to a registered activity, and CAMERA is granted.
     */
    private static void givenACamera() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Plays the camera: writes a picture where the app asked for it and answers OK. */
    private static void takePhoto(Activity activity) throws Exception {
        // The app must already have started the capture for result; that intent carries, in
        // EXTRA_OUTPUT, the uri where the picture is expected.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        // The app's file provider serves the external cache directory as "report_images".
        File file = new File(activity.getExternalCacheDir(), output.getPath().substring("/report_images/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file is written before the OK result is delivered, so the picture exists when the
        // app handles the result. The data intent is null because the output uri already names the
        // file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }
}
