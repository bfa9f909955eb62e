/*
 * Asks the user to confirm moving a reservation's drop-off to another station, then sends the
 * change and closes the screen on success. The station and reservation travel as Parcelable
 * fragment arguments and are read in onCreate, before onCreateView puts the station's name and
 * address into the message. Confirming shows a progress dialog and posts an
 * UpdateReservationRequest through GMApi. The answer arrives as a RequestUpdateReservationEvent
 * while the fragment is registered on the event bus, between onCreate and onDestroy.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestUpdateReservationEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.squareup.otto.Subscribe;

public class ConfirmStationChangeDialogFragment extends GenericMavenDialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_STATION = "station";
    private static final String ARG_RESERVATION = "reservation";

    private Station station;
    private UserReservation reservation;
    private ProgressDialog progress;

    /**
     * Uses fragment arguments, so the station and reservation survive the system recreating the
     * fragment.
     */
    public static ConfirmStationChangeDialogFragment newInstance(UserReservation reservation, Station station) {

        ConfirmStationChangeDialogFragment f = new ConfirmStationChangeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_STATION, station);
        args.putParcelable(ARG_RESERVATION, reservation);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        progress = new ProgressDialog(getActivity());
        progress.setTitle(GeneralUtils.getString(R.string.kOneWayStationConfirmLoading));
        progress.setMessage(getResources().getString(R.string.kPleaseWait));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.setCanceledOnTouchOutside(false);

        tvTitle.setText(GeneralUtils.getString(R.string.kOneWayConfirmStationChange));
        tvMessage.setText(String.format(GeneralUtils.getString(R.string.kOneWayConfirmStationChangeMessageFormatted), station.getName(), station.getAddress()));

        btnPrimary.setText(resources.getString(R.string.kConfirm));
        btnSecondary.setText(resources.getString(R.string.kCancel));

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Confirm Station Change fragment launched"));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so station is set by the time its name and address
        // are formatted into the message.
        station = getArguments().getParcelable(ARG_STATION);
        reservation = getArguments().getParcelable(ARG_RESERVATION);
        // Result events are received only between onCreate and onDestroy.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onDestroy() {
        DataProviderApplication.unregisterForEvents(this);
        super.onDestroy();
    }

    /**
     * The request carries only the new drop-off station id. The outcome is handled in
     * updateReservationListener, not here.
     */
    @Override
    public void btnPrimaryClicked() {
        progress.show();
        UpdateReservationRequest request = new UpdateReservationRequest();
        request.setDropOffStation(station.getStationId());

        GMApi.getInstance().postUpdateReservation(reservation.getReservationId(), request);
    }

    @Subscribe
    public void updateReservationListener(RequestUpdateReservationEvent event) {
        // A null error counts as success: the progress dialog and this dialog are closed, and the
        // hosting activity is finished as well.
        if (event.error == null) {
            progress.dismiss();
            dismissAllowingStateLoss();
            getActivity().finish();
        } else {
            // On error the progress dialog closes but this dialog stays open, so the user can
            // confirm again or cancel.
            progress.dismiss();
            GeneralUtils.showToast(GeneralUtils.getString(R.string.kServerErrorBody));
        }
    }


    /**
     * Cancelling sends nothing and just closes the dialog.
     */
    @Override
    public void btnSecondaryClicked() {
        dismissAllowingStateLoss();
    }
}
