/*
 * Carries out report-screen tasks for an activity: checking for a camera, asking for camera
 * permission and starting the camera so it writes into a cached image file, showing stored
 * thumbnails, posting upload-progress notifications, and updating a progress panel from submission
 * statuses. Thumbnail paths and button clicks are passed on to PreTripReportActivityViewModel. The
 * channel must be set up before sendNotification on Android 8 and later, because both use the same
 * channel id.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenrolix.urbanactive.cityone.MemberAgreementActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.common.ConfirmDeleteImageDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public class ReportActivityHelper {

    private static final String TAG = "ReportActivityHelper";

    // injected
    private AppCompatActivity activity;
    private final PermissionHelper.Wrapper permissionHelperWrapper;
    private final LogManager logManager;
    private final ImageCacheManager imageCacheManager;    // store image to local storage

    // variable
    private Disposable permissionDisposable;

    public ReportActivityHelper(AppCompatActivity activity, PermissionHelper.Wrapper permissionHelperWrapper, LogManager logManager,
                                ImageCacheManager imageCacheManager) {
        this.activity = activity;
        this.permissionHelperWrapper = permissionHelperWrapper;
        this.logManager = logManager;
        this.imageCacheManager = imageCacheManager;
    }


    public Disposable getPermissionDisposable() {
        return permissionDisposable;
    }

    /**
     * FEATURE_CAMERA refers to a back-facing camera, so a device with only a front camera reports
     * false.
     */
    boolean hasCamera() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Looks up the cached file for the slot and passes its absolute path to the view model; when
     * no file exists for the index, the view model is left unchanged.
     */
    void setThumbnailAtIndex(int index, PreTripReportActivityViewModel viewModel) {
        File file = imageCacheManager.findImageFileByImageIndex(index);
        if (file != null) {
            logManager.d2(TAG, "file: " + file.getPath());
            // Dividing by the double 1000. keeps the fraction, so a 2500-byte file logs as 2.5 KB.
            logManager.d2(TAG, "size: " + file.length() / 1000. + " KB");
            viewModel.setThumbnailAtIndex(index, file.getAbsolutePath());
        }
    }


    /**
     * Calling this again with the same channel id does not add a second channel.
     */
    void setUpNotificationChannelIfNecessary() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TRIP_REPORT_IMAGE_UPLOAD_CHANNEL_ID", "Image Upload",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Image uploading notification");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * max is the total image count and current is the number still remaining, so the bar shows max
     * minus current; for example, max 5 and current 2 draw 3 of 5. Every call posts under id 1, so
     * it replaces the previous notification instead of adding a new one.
     */
    void sendNotification(int max, int current) {
        logManager.d2(TAG, "max: " + max + ", current: " + current);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "TRIP_REPORT_IMAGE_UPLOAD_CHANNEL_ID");
        builder.setContentTitle("Uploading images")
                .setContentText("Upload in progress")
                .setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(activity, R.color.call_to_action));

        builder.setProgress(max, max - current, false);
        if (current == 0) {
            // completed
            builder.setContentText("Upload complete");
            // Progress of 0 and 0 removes the bar and leaves only the completion text.
            builder.setProgress(0, 0, false);
        }
        notificationManager.notify(1, builder.build());
    }

    /**
     * Maps a UI request code from the view model to an action; unknown codes are only logged.
     */
    void handleUIRequest(Integer key, IncludeReportProgressBinding binding) {
        switch (key) {
            case PreTripReportActivityViewModel.UI_MEMBER_AGREEMENT:
                activity.startActivity(new Intent(activity, MemberAgreementActivity.class));
                break;
            case PreTripReportActivityViewModel.UI_CLOSE_PROGRESS:
                binding.progressContainer.setVisibility(View.GONE);
                break;
            default:
                logManager.w2(TAG, "not handled key: " + key);
        }
    }


    /**
     * Sets the panel to one of three states from a map of item statuses: a progress bar while any
     * item is still submitting, a thank-you message when every item succeeded, or hidden
     * otherwise. A null or empty map leaves the panel untouched.
     */
    void handleSubmission(Map<Object, Integer> statusRecord, IncludeReportProgressBinding binding, PreTripReportActivityViewModel viewModel) {
        if (statusRecord == null)
            return;

        boolean isCompleted = true;
        int size = statusRecord.keySet().size();
        if (size <= 0)
            return;

        if (binding.progressContainer.getVisibility() != View.VISIBLE) {
            binding.progressContainer.setVisibility(View.VISIBLE);
        }

        int i = 0; // completed count
        // Counts successes; a SUBMITTING value marks the batch as unfinished, and any other status
        // counts toward neither.
        for (Integer value : statusRecord.values()) {
            if (value == PreTripReportActivityViewModel.STATUS_SUBMISSION_SUCCESS) // 1 is completed, 0 is still submitting
                i++;
            else if (value == PreTripReportActivityViewModel.STATUS_SUBMITTING) {
                isCompleted = false;
            }
        }

        // Example with three items: success, success, submitting gives progress 2 of 3. Success,
        // some other status, success leaves isCompleted true but i at 2, so the panel is hidden.
        // Three successes show the thank-you view.
        if (isCompleted) {
            if (i == size) {
                // show thank you
                binding.submittingProgress.setVisibility(View.INVISIBLE);
                binding.progressButton.setVisibility(View.VISIBLE);

                viewModel.setTripReportFinished();
                binding.progressTitle.setText(R.string.kThankYou);
                binding.progressMessage.setText(viewModel.getEndTripSubmittedMessage());
                binding.progressButton.setText(R.string.kClose);
                binding.progressButton.setOnClickListener(view ->
                        viewModel.onThankYouDialogCloseClicked());

            } else {
                // hide because some items are neither completed nor still submitting
                binding.progressContainer.setVisibility(View.GONE);
            }
        } else {
            binding.submittingProgress.setMax(size);
            binding.submittingProgress.setProgress(i);
            binding.submittingProgress.setVisibility(View.VISIBLE);
            binding.progressMessage.setText(R.string.kReportSubmittingMessage);
            binding.progressTitle.setText(null);
            if (binding.progressButton.getVisibility() != View.INVISIBLE) {
                binding.progressButton.setVisibility(View.INVISIBLE);
            }
            // Clearing the listener stops the invisible button from reacting while items are still
            // submitting.
            binding.progressButton.setOnClickListener(null);
        }
    }


    /**
     * Negative indexes are ignored. Only a granted CAMERA permission starts the camera; otherwise
     * a toast is shown, and errors from the permission stream are only logged.
     */
    void onAddPhotoClicked(int index) {
        if (index >= 0) {
            permissionDisposable = permissionHelperWrapper.validatePermissions(Manifest.permission.CAMERA).subscribe(status -> {
                if (status.isGranted()) {
                    dispatchCameraIntent(index);
                } else {
                    logManager.d2(TAG, "no camera permission");
                    String message = "Permission is disabled.";
                    GeneralUtils.showToast(message);
                }
            }, throwable -> logManager.e2(TAG, throwable));
        }
    }

    /**
     * Only shows a confirmation dialog tagged confirm_delete; this method deletes nothing itself.
     */
    void onDeletePhotoClicked(int index) {
        ConfirmDeleteImageDialogFragment.newInstance(index)
                .show(activity.getSupportFragmentManager(), "confirm_delete");
    }

    /**
     * Dispatch (start) camera intent
     *
     * @param index index of which layout will hold captured image.
     */
    private void dispatchCameraIntent(int index) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With EXTRA_OUTPUT set, the camera app writes the full photo into this slot's cache file
        // instead of returning it in the result data.
        File file = imageCacheManager.genImageFile(index);
        logManager.d2("ReportActivityHelper", "file: " + file.getAbsolutePath());
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.zenrolix.urbanactive.cityone.utils.GenericFileProvider", file);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // When no app can handle image capture, nothing happens. The request code is the slot
        // index, so the result can be matched to its slot.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePictureIntent, index);
        }
    }
}
