/*
 * Confirms with the user and then ends a reservation, showing progress until the server's answer
 * arrives as an event. onCreate reads the reservation and warning text from the arguments,
 * onAttach reads a last known location, and the primary button sends an EndReservationRequest
 * through ReservationManager. endTripListener turns a failure into an error dialog whose retry
 * flag depends on the result code. It turns a success into closing the vehicle link, opening the
 * post trip report, dismissing and logging analytics. getReservationsListener closes the dialog
 * when the current reservation no longer matches the one being ended.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyEndReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyReservationsEvent;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.ble.VehicleConnectionStatusService;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.EndReservationRequest;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.squareup.otto.Subscribe;

import java.util.Date;

/**
 * Confirms ending a reservation. It sends the end request and reacts to reservation events from
 * its first resume until it is destroyed.
 */
public class EndTripDialogFragment extends GenericMavenDialogFragment {

    /**
     * Argument key for the reservation. startNextActivity passes the reservation on under the same
     * string literal.
     */
    public static final String EXTRA_RESERVATION = "extra.reservation";

    private UserReservation reservation;
    private Location location;
    private ProgressDialog progress;
    /**
     * Message text, taken from the endTripLocationText argument when the caller supplies one.
     */
    private String endReservationWarning;

    public static EndTripDialogFragment newInstance(UserReservation reservation) {
        EndTripDialogFragment fragment = new EndTripDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EndTripDialogFragment.EXTRA_RESERVATION, reservation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();

        // Installs a process-wide default uncaught exception handler each time a fragment is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        if (bundle != null) {
            reservation = bundle.getParcelable(EXTRA_RESERVATION);
            endReservationWarning = bundle.getString("endTripLocationText");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Built here but shown only in endReservationClicked. Back and outside taps cannot cancel
        // it, so only a result event or view destruction hides it.
        progress = new ProgressDialog(getActivity());
        progress.setTitle(getResources().getString(R.string.kEndingReservationProgressTitle));
        progress.setMessage(getResources().getString(R.string.kEndingReservationProgressDescription));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        tvTitle.setText(resources.getString(R.string.kEndTripTitle));
        tvMessage.setText(endReservationWarning);

        // reservation comes from the arguments and must be present before the view is created.
        if(reservation.isValet()) {
            tvSecondaryMessage.setText(resources.getString(R.string.kRememberToLeaveFob));
            tvSecondaryMessage.setVisibility(View.VISIBLE);
            tvSecondaryMessage.setBackgroundResource(R.drawable.bg_tip2);
        }

        btnPrimary.setText(resources.getString(R.string.kYesImSure));
        btnSecondary.setText(resources.getString(R.string.kDontEndTrip));

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "EndTripDialogFragment launched"));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the progress window from outliving the fragment's view.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received from onResume until onDestroy, so a result that arrives while the
        // app is in the background still hides the progress dialog.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataProviderApplication.unregisterForEvents(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Location is read once at attach time, from GPS first and then the network provider.
        // Without location permission it stays null.
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        if (PermissionHelper.isAccessLocationPermissionGranted() && locationManager != null) {
            this.location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (this.location == null) {
                this.location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
    }

    @Override
    public void btnPrimaryClicked() {
        endReservationClicked();
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User elected to end trip"));
    }

    @Override
    public void btnSecondaryClicked() {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User cancelled end trip"));
        // Logs the cancel, then closes through the superclass close handler.
        super.btnXClicked();
    }

    @Override
    public void btnXClicked() {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User cancelled end trip"));
        super.btnXClicked();
    }

    public void endReservationClicked() {

        // Stays visible until endTripListener handles the result.
        progress.show();

        EndReservationRequest request = new EndReservationRequest();
        // The connected flag is true when Bluetooth accessories are unsupported. Otherwise it is
        // the accessory link state, or false without location permission. For example, supported,
        // permission granted and not connected gives false.
        request.setIsConnected( configManager.isFeatureSupportBtAccessory() ? (PermissionHelper.isAccessLocationPermissionGranted() ? AccessoryManager.getInstance().isConnected() : false) : true );
        if (location != null) {
            double longitude = this.location.getLongitude();
            double latitude = this.location.getLatitude();
            request.setLongitude(Double.toString(longitude));
            request.setLatitude(Double.toString(latitude));
        } else {
            // With no known location, both coordinates are sent as the string 0.
            request.setLongitude("0");
            request.setLatitude("0");
        }

        // The reply arrives later as a NotifyEndReservationEvent handled by endTripListener.
        ReservationManager.getInstance().endReservation(reservation.getReservationId(), request);
    }

    @Subscribe
    public void getReservationsListener(NotifyReservationsEvent event) {
        UserReservation currentReservation = ReservationManager.getInstance().getCurrentRes();

        // if nothing is being ended and there is no current reservation,
        // or the current reservation id doesn't match the reservation we were ending,
        // dismiss the dialog
        if ((!progress.isShowing() && currentReservation == null)
            || (currentReservation != null && !currentReservation.getReservationId().equals(reservation.getReservationId()))) {
            // State loss is allowed because this event can arrive after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void endTripListener(NotifyEndReservationEvent event) {
        // Filled only on failure paths and given to EndTripErrorDialogFragment as its arguments.
        Bundle errorBundle = new Bundle();
        // A false success flag means no usable reply. A generic error is shown only while the
        // fragment is attached, and the progress is hidden either way.
        if (!event.success) {

            if (getFragmentManager() != null && getActivity() != null) {
                errorBundle.putString("ResrvationEndError", getResources().getString(R.string.kGenericError));

                AppCompatDialogFragment fragment = EndTripErrorDialogFragment.newInstance();
                fragment.setArguments(errorBundle);

                // runOnUiThread keeps the show on the main thread, whatever thread delivered the
                // event.
                getActivity().runOnUiThread(() -> fragment.show(getFragmentManager(), "fragmentEndTripErrorDialog"));

                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "End trip attempt failed with unknown error"));
            }

            progress.dismiss();
            return;
        }

        Bundle bundle = event.args;
        String status = bundle.getString("status");
        // A missing code counts as API_OK. A non-numeric code makes parseInt throw
        // NumberFormatException.
        int code = (bundle.getString("code") == null) ? ApiCodeConstants.API_OK : Integer.parseInt(bundle.getString("code"));

        // Retry stays allowed unless the code shows the reservation can no longer be ended.
        boolean allowRetry = true;
        if (GeneralUtils.stringEqualsNullSafe("error", status)) {
            String errorMsg = "";

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "End trip attempt failed"));

            // API_OK leaves the message empty, so the bundle carries only the retry flag. Not
            // active, already ended and not found forbid retry and mark reservations for reload.
            // The other named codes put the support phone number into their message, and unknown
            // codes get the generic error.
            switch(code){
                case ApiCodeConstants.API_OK:
                    // no error message
                    break;
                case ApiCodeConstants.ONSTAR_LOCATION_OUT_OF_BOUNDS:
                    errorMsg = String.format(getResources().getString(R.string.kOnStarLocationFailureMismatch), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    break;
                case ApiCodeConstants.PHONE_LOCATION_OUT_OF_BOUNDS:
                    errorMsg = String.format(getResources().getString(R.string.kOnStarLocationFailureUserLocationMismtach), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    break;
                case ApiCodeConstants.RES_NOT_ACTIVE:
                    errorMsg = String.format(getResources().getString(R.string.kReservationNotInProgress), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    allowRetry = false;
                    // mark reservations for reload
                    ReservationManager.getInstance().setDirty();
                    break;
                case ApiCodeConstants.RES_ALREADY_ENDED:
                    errorMsg = String.format(getResources().getString(R.string.kReservationAlreadyEnded), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    allowRetry = false;
                    // mark reservations for reload
                    ReservationManager.getInstance().setDirty();
                    break;
                case ApiCodeConstants.RES_NOT_FOUND:
                    errorMsg = String.format(getResources().getString(R.string.kReservationNotFound), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    allowRetry = false;
                    // mark reservations for reload
                    ReservationManager.getInstance().setDirty();
                    break;
                case ApiCodeConstants.ONSTAR_FAIL:
                    errorMsg = String.format(getResources().getString(R.string.kOnStarFailed), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    break;
                case ApiCodeConstants.USER_NOT_AUTHORIZED:
                    errorMsg = String.format(getResources().getString(R.string.kUserNotAuthorized), DataProviderApplication.getConfigManager().getSupportPhoneNumber());
                    break;
                default:
                    errorMsg = getResources().getString(R.string.kGenericError);
                    break;
            }

            // An empty message leaves the ResrvationEndError key out of the bundle, key spelling
            // as used.
            if (!errorMsg.isEmpty()) {
                errorBundle.putString("ResrvationEndError", errorMsg);
            }
            errorBundle.putBoolean("ReservationEndErrorAllowRetry", allowRetry);

            if (getFragmentManager() != null && getActivity() != null) {
                AppCompatDialogFragment fragment = EndTripErrorDialogFragment.newInstance();
                fragment.setArguments(errorBundle);

                getActivity().runOnUiThread(() -> fragment.show(getFragmentManager(), "fragmentEndTripErrorDialog"));
            }
        } else if (GeneralUtils.stringEqualsNullSafe(status, "success")) {
            // Stop the vehicle connection status service and disconnect from the vehicle
            if (configManager.isFeatureSupportBtAccessory()) {
                Intent stopVehicleService = new Intent(DataProviderApplication.getContext(), VehicleConnectionStatusService.class);
                DataProviderApplication.getContext().stopService(stopVehicleService);
                AccessoryManager.getInstance().stopScanAndDisconnectFromDevice(true);
                DigitalKeyManager.getInstance().clearKey();
            }

            // startNextActivity needs getActivity(), so it runs before the dismiss. State loss is
            // allowed, as the result may arrive while the app is in the background.
            startNextActivity();
            dismissAllowingStateLoss();

            // The vehicle name joins manufacturer and model with no separator. The duration passed
            // to millisToMinutes is now minus the start time, both in milliseconds.
            String vehicleName = reservation.getManufacturer() + reservation.getModelName();
            String cost = String.valueOf(reservation.getCost());
            String stationName = reservation.getStationName();

            AnalyticsManager.getInstance().logReservationComplete(vehicleName, TimeUtil.millisToMinutes((new Date()).getTime() - reservation.getStartDateTime()), cost, stationName);

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "End trip attempt succeeded"));
        }

        // Runs for error and success and for any other status. Any other status shows nothing and
        // only hides the progress.
        progress.dismiss();
    }

    /**
     * Passes the reservation and MyInfoManager's guid as extras to PostTripReportActivity.
     * getActivity() must still be non-null here.
     */
    private void startNextActivity() {
        // Start post trip report activity
        UserReservation userReservation = getReservation();
        Intent intent = new Intent(getActivity(), PostTripReportActivity.class);
        intent.putExtra("extra.reservation", userReservation);
        intent.putExtra("extra.userGuid", MyInfoManager.getInstance().getInfo().getGuid());
        startActivity(intent);
    }

    public UserReservation getReservation() {
        return reservation;
    }
}
