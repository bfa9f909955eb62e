/*
 * Shows the error raised when ending a trip fails and lets the user retry, call support or close.
 * onCreate reads the message and a retry flag from the arguments. onCreateView fills the title,
 * message and two buttons inherited from GenericMavenDialogFragment. A retry calls
 * endReservationClicked on the fragment tagged "fragment_end_trip", and the close button dismisses
 * that fragment. The support path asks for CALL_PHONE before it opens the dialer with the
 * configured support number.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class EndTripErrorDialogFragment extends GenericMavenDialogFragment {
    private Bundle args;
    private String errorMessage;
    private boolean allowRetry;
    private ProgressDialog progress;
    private LocationManager lm;
    private Location location;

    public static EndTripErrorDialogFragment newInstance() {
        return new EndTripErrorDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        args = getArguments();

        // Replaces the process-wide default handler for uncaught exceptions each time this
        // fragment is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        if (args != null) {
            // Both keys must match the caller's spelling exactly, including "ResrvationEndError".
            // A missing message leaves errorMessage null, and a missing flag reads as false, which
            // gives the close label below.
            this.errorMessage = args.getString("ResrvationEndError");
            this.allowRetry = args.getBoolean("ReservationEndErrorAllowRetry");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final FragmentActivity activity = getActivity();

        //progress bar configuration
        progress = new ProgressDialog(activity);
        // The progress dialog is built only once the view exists, and btnPrimaryClicked relies on
        // that.
        progress.setTitle(getResources().getString(R.string.kEndingReservationProgressTitle));
        progress.setMessage(getResources().getString(R.string.kEndingReservationProgressDescription));
        // Neither back nor a touch outside can cancel it, so it closes only through dismiss.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        //setting up all the dialog labels and buttons...
        tvTitle.setText(resources.getString(R.string.kError));
        tvMessage.setText(errorMessage);

        if (allowRetry)
            btnPrimary.setText(resources.getString(R.string.kRetry));
        else
            btnPrimary.setText(R.string.kClose);

        // The configured support number is substituted into the kCallSupport format string, so the
        // button label carries it wherever that string places it.
        String support = String.format(GeneralUtils.getString(R.string.kCallSupport), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
        btnSecondary.setText(support);
        btnSecondary.setEnabled(true);

        //Log manager recording...
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "EndTripErrorDialogFragment launched"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Location is read only when location permission is granted. GPS is tried first, and the
        // network provider only when GPS has no cached fix, so location can still be null
        // afterwards.
        if (PermissionHelper.isAccessLocationPermissionGranted()) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    @Override
    public void btnPrimaryClicked() {
        if (allowRetry) {
            EndTripDialogFragment fragment = (EndTripDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("fragment_end_trip");

            // The progress dialog is visible only while endReservationClicked runs on this thread.
            progress.show();

            // If no fragment has that tag, a retry does nothing beyond the log entry and closing
            // this dialog.
            if (fragment != null)
                fragment.endReservationClicked();

            progress.dismiss();

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User opted to retry ending trip"));
        }

        // This calls the superclass close, not this class's btnXClicked, so the end-trip fragment
        // is left in place and no close entry is logged.
        super.btnXClicked();
    }

    @Override
    public void btnSecondaryClicked() {
        onCallSupportClicked();

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User opted to call support"));

        // This uses the same superclass close as the primary path, so the end-trip fragment stays.
        super.btnXClicked();
    }

    @Override
    public void btnXClicked() {
        // Unlike the two button paths, closing here also dismisses the end-trip fragment when one
        // is present.
        EndTripDialogFragment fragment = (EndTripDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("fragment_end_trip");

        if (fragment != null)
            fragment.dismiss();

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User opted to close dialog"));

        super.btnXClicked();
    }

    /**
     * User selected Call Support and dialer opens with support number pre-filled
     */
    public void onCallSupportClicked() {

        // The dialer opens only from this callback and only when CALL_PHONE is granted; otherwise
        // nothing happens here.
        PermissionHelper.getInstanceForActivity(getFragmentManager()).validatePermission(Manifest.permission.CALL_PHONE, new PermissionHelper.PermissionHelperCallback() {
            @Override
            public void onPermissionsResult(PermissionHelper.PermissionsStatus status) {
                if (status.isGranted()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                            DataProviderApplication.getConfigManager().getSupportPhoneNumber()));
                    startActivity(intent);
                    // Inside the callback, this refers to the anonymous callback object, so the
                    // entry is attributed to it rather than to the fragment.
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Calling support"));
                }
            }
        });
    }
}
