package com.zenrolix.urbanactive.cityone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Manages all app related permission requests and results.
 */

public class PermissionHelper extends Fragment {
    /**
     * Also used as the fragment tag, so changing it stops getInstanceForActivity from finding an
     * instance added under the old tag.
     */
    public static final String TAG = "PermissionHelper";
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * @return whether each given permission has been granted by user.
     */
    private static boolean[] hasSelfPermissions(@NonNull Context context, @NonNull String[] permissions) {
        boolean[] result = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; ++i) {
            result[i] = ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    /**
     * @return a new instance of PermissionHelper.
     */
    private static PermissionHelper newInstance() {
        return new PermissionHelper();
    }

    /**
     * @return reference to existing PermissionHelper instance or a new one if none can be found.
     */
    public static PermissionHelper getInstanceForActivity(@NonNull FragmentManager manager) {
        // The lookup by tag keeps at most one helper per FragmentManager.
        PermissionHelper instance = (PermissionHelper) manager.findFragmentByTag(PermissionHelper.TAG);
        if (instance == null) {
            instance = newInstance();
            manager.beginTransaction().add(instance, PermissionHelper.TAG).commit();
            // Runs the add now so the fragment is attached before requestPermissions is called on
            // it. It also lets a second call find it by tag straight away.
            manager.executePendingTransactions();
        }
        return instance;
    }

    // this reference is set to null onDetach(), never use without null-safe checking
    private PermissionHelperCallback activityCallback = null;  // one-off callback, null ASAP
    // randomly generated denotes which request's result should trigger callback
    private int thisRequestId = 0;

    /**
     * This interface is to be implemented by an Activity to receive update on permission request results.
     */
    public interface PermissionHelperCallback {
        void onPermissionsResult(PermissionsStatus permissionsStatus);
    }

    public PermissionHelper() {
        // use getInstanceForActivity() to obtain an instance
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, keeping thisRequestId.
        // activityCallback is still cleared in onDetach, so a result arriving after recreation
        // reaches no callback.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the callback here means a result that arrives after detach is ignored instead
        // of reaching a departed activity.
        activityCallback = null;
    }

    /**
     * The callback may run synchronously, before this returns, when the permission is already
     * granted.
     */
    public void validatePermission(String permission, @NonNull PermissionHelperCallback callback) {
        validatePermissions(new String[]{permission}, callback);
    }

    /**
     * Request permissions asynchronously and get status at callback.
     */
    public void validatePermissions(String[] permissions, @NonNull PermissionHelperCallback callback) {
        // hold activity callback to trigger during onRequestPermissionsResult
        activityCallback = callback;
        // generate new random request id for that check permissions request
        thisRequestId = new SecureRandom().nextInt(100);
        // prepare status quo
        PermissionsStatus permissionsStatus = new PermissionsStatus(
                permissions,
                hasSelfPermissions(DataProviderApplication.getContext(), permissions)
        );
        // The callback reference and the random id (0-99) are already set at this point. When
        // everything is granted, no system dialog is shown and the callback runs before this
        // method returns.
        if (permissions.length == 0 || permissionsStatus.isGranted()) {
            // there are no more permissions to ask for
            callback.onPermissionsResult(permissionsStatus);
            // Cleared so onRequestPermissionsResult can never fire this callback a second time.
            activityCallback = null;
        }
        else {
            // there are permissions left to ask for
            requestPermissions(this, permissions, thisRequestId);
            // wait for onRequestPermissionsResult to trigger callback
        }
    }

    /**
     * Custom method to request permissions on behalf of activity.
     */
    private static void requestPermissions(PermissionHelper permissionHelper, String[] permissions, int requestCode) {
        LogManager.d(TAG, "permissions: " + Arrays.toString(permissions));
        // The filter returns its input unchanged, so every given permission, including those
        // already granted, goes to the system request.
        String[] reducedPermissions = filterPermanentlyDeniedPermissions(permissions);
        if (permissions != null && permissions.length > 0) {
            permissionHelper.requestPermissions(reducedPermissions, requestCode);
        }
    }

    /**
     * @param permissionList permissions to be filtered
     * @return the given permissions, currently unfiltered
     */
    private static String[] filterPermanentlyDeniedPermissions(String[] permissionList) {
        return permissionList;
    }

    /**
     * @param result permission results; currently nothing is persisted
     */

    private static void persistPermanentPermissionDenials(PermissionsStatus result) {
    }

    /**
     * Gets triggered when requestPermissions result is available.
     * Only performs the callback for the permission set based on requestId.
     */
    @Override
    public void onRequestPermissionsResult(int requestId, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a result carrying the most recent request's id reaches the callback. A later
        // validatePermissions call replaces both the id and the callback, so an earlier request's
        // result is dropped.
        if (requestId != thisRequestId) {
            // this is not the permission request events that is being waited for
        }
        else if (activityCallback == null) {
            // request canceled, activity no longer interested in answer
        }
        else {
            // request successful, pack result into wrapper, trigger activity callback, and clear reference
            PermissionsStatus permissionsStatus = new PermissionsStatus(permissions, grantResults);
            // The callback is used once and then cleared, so each caller receives at most one
            // result.
            activityCallback.onPermissionsResult(permissionsStatus);
            activityCallback = null;

            // remember denied permissions if user checked 'do not ask me again'
            persistPermanentPermissionDenials(permissionsStatus);
        }
    }

    /** convenient access to app manifest permissions **/

    /**
     *  Check if location permissions is available
     * @return true if location permission is available
     */
    public static boolean isAccessLocationPermissionGranted() {
        // Either coarse or fine access counts as having location permission.
        return isAccessCoarseLocationPermissionGranted() || isAccessFineLocationPermissionGranted();
    }

    public static boolean isAccessFineLocationPermissionGranted() {
        return (ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isAccessCoarseLocationPermissionGranted() {
        return (ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isCallPhonePermissionGranted() {
        return (ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isWriteExternalPermissionGranted() {
        return (ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isAccessCameraPermissionGranted() {
        return (ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * PermissionsStatus is a wrapper class that associate each requested permissions with status.
     */
    public static class PermissionsStatus {
        private String[] nameList;
        private boolean[] statusList;  // {true: permission granted, false: permission denied}

        /**
         * Grant results map onto names by position, so both arrays must have the same length and
         * order. getDenied indexes statusList with nameList's length.
         */
        public PermissionsStatus(String[] nameList, int[] grantResults) {
            this.nameList = nameList;
            this.statusList = new boolean[grantResults.length];
            for (int i = 0; i < grantResults.length; ++i) {
                statusList[i] = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        public PermissionsStatus(String[] nameList, boolean[] statusList) {
            this.nameList = nameList;
            this.statusList = statusList;
        }

        /**
         * @return boolean true if every permission has been granted, false otherwise.
         */
        public boolean isGranted() {
            // An empty status list, as from an interrupted request, counts as not granted.
            if (statusList.length == 0) {
                return false;
            }
            for (boolean b : statusList) {
                if (!b) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Lists denied names in request order, and is empty when everything is granted.
         */
        public List<String> getDenied() {
            List<String> denied = new LinkedList<>();
            for (int i = 0; i < nameList.length; i++) {
                if (!statusList[i]) {
                    denied.add(nameList[i]);
                }
            }
            return denied;
        }
    }

    /**
     * A PermissionHelper.Wrapper wraps an activity for parent context for purposes of permission check.
     * Its main responsibility is to provide Observable<PermissionsStatus> for activity to relay as status.
     */
    public static class Wrapper {
        private FragmentActivity activity;

        public Wrapper(FragmentActivity activity) {
            this.activity = activity;
        }
        /**
         *   Sends permission status to subscribers based on user response.
         */
        @NonNull
        public Observable<PermissionsStatus> validatePermissions(@NonNull String permission) {
            // prepare status quo
            if ( ContextCompat.checkSelfPermission(DataProviderApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED ) {
                // preemptively give positive answer based on status quo
                return Observable.just(
                        new PermissionsStatus(
                                new String[]{permission},
                                new boolean[]{true}
                        )
                );
            }
            else {
                // A PublishSubject delivers only to subscribers already present when onNext runs.
                // Callers must subscribe as soon as this returns, or the single result is lost.
                PublishSubject<PermissionsStatus> subject = PublishSubject.create();
                // ask PermissionHelper for ultimate answer
                PermissionHelper.getInstanceForActivity(activity.getSupportFragmentManager())
                        .validatePermissions(
                                new String[]{permission},
                                new PermissionHelperCallback() {
                                    @Override
                                    public void onPermissionsResult(PermissionsStatus permissionsStatus) {
                                        // receive activity callback, then relay it to future subscribers
                                        subject.onNext(permissionsStatus);
                                        // Completing after one value means each returned
                                        // Observable emits exactly one status and then ends.
                                        subject.onComplete();
                                    }
                                }
                        );
                return subject;
            }
        }
    }
}
