/*
 * Shows one vehicle with two trip-length choices and books it to start at once. A reserve tap
 * arrives as an event-bus event from the view model. If the device is online, onReserveClicked
 * takes a start time from TimeUtil, adds the chosen length, builds a round-trip request and hands
 * it to ReservationManager. The result comes back later as a NotifyCreateReservationEvent, and on
 * success the fragment opens the home screen and finishes its activity. Bus events reach this
 * fragment only between onStart and onStop, and the vehicle comes from the arguments, or from
 * saved state when there are none.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsCleanerBinding;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.OfflineDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class CarDetailsCleanerFragment extends Fragment {

    /**
     * Key for the vehicle in both the fragment arguments and the saved instance state.
     */
    private static final String EXTRA_VEHICLE = "vId";
    private static final String TAG = CarDetailsCleanerFragment.class.getSimpleName();

    private FragmentCarDetailsCleanerBinding binding;

    private LoadingSpinnerView loadingSpinnerView;
    /**
     * Set only in onReserveClicked or by the setter, and read by getSelectedEndTime, so it must be
     * set before the end time is computed.
     */
    private long startTime;

    /**
     * Index 0 is the short option and index 1 the long one, matching rbCleanerShortTime. The
     * minutes array supplies the on-screen labels and the millis array the end-time offsets, so
     * both must change together; for example, 30 becomes 30 × MILLIS_PER_MIN milliseconds.
     */
    private int [] tripLengthOptionsMinutes = new int[] {30, 60};
    private int [] tripLengthOptionsMillis = new int[] {tripLengthOptionsMinutes[0] * Constants.MILLIS_PER_MIN, tripLengthOptionsMinutes[1] * Constants.MILLIS_PER_MIN};

    private Vehicle vehicle;
    /**
     * Created together with the fragment, so it outlives individual view inflations of the same
     * fragment instance.
     */
    private CarDetailCleanerFragmentViewModel viewModel = new CarDetailCleanerFragmentViewModel();

    /**
     * An empty public constructor lets the framework re-create the fragment; the vehicle travels
     * in the arguments instead.
     */
    public CarDetailsCleanerFragment() {

    }

    public static CarDetailsCleanerFragment newInstance(Vehicle vehicle) {
        CarDetailsCleanerFragment fragment = new CarDetailsCleanerFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VEHICLE, vehicle);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The framework keeps the arguments across recreation, so the saved-state branch runs only
        // when no arguments were set. If neither source has a vehicle, it stays null.
        Bundle args = getArguments();
        if (args != null) {
            vehicle = args.getParcelable(EXTRA_VEHICLE);
        } else if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_VEHICLE)) {
                vehicle = savedInstanceState.getParcelable(EXTRA_VEHICLE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToParent set to false, because the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_details_cleaner, container, false);
        // The labels are set before setVM so the first bind already shows them.
        viewModel.tripLengthShort.set(String.valueOf(tripLengthOptionsMinutes[0]));
        viewModel.tripLengthLong.set(String.valueOf(tripLengthOptionsMinutes[1]));
        binding.setVM(viewModel);

        binding.setFragment(this);

        // The spinner overlays the top-level layout and stays visible from a reserve tap until the
        // reservation result event arrives.
        loadingSpinnerView = new LoadingSpinnerView(binding.rlCarDetailsCleanerTopLevel, binding.rlCarDetailsCleanerTopLevel.getId());
        // This needs both the binding and the vehicle, which onCreate set earlier.
        initializeViews();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration mirrors onStop, so reserve and result events are missed while the fragment
        // is stopped.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @SuppressWarnings("Duplicates")
    @Subscribe
    public void ReserveButtonClicked(CarDetailCleanerFragmentViewModel.NotifyReserveButtonClickedEvent notifyReserveButtonClickedEvent) {
        if (!ConnectionManager.getInstance().isNetworkAvailable()) {
            popupOfflineMessage();
        } else {
            onReserveClicked();
        }
    }

    public void popupOfflineMessage() {

        OfflineDialogFragment offlineDialogFragment = new OfflineDialogFragment();
        offlineDialogFragment.show(getChildFragmentManager(), "offline_dialog");

    }

    /**
     * Any checked id other than the short button, including none, falls through to the long
     * option. For example, a 10:00 start with the short option gives 10:30, and with the long
     * option 11:00.
     */
    private long getSelectedEndTime() {
        long endTimeMillis;

        if (binding.timeSelector.getCheckedRadioButtonId() == R.id.rbCleanerShortTime) {
            endTimeMillis = startTime + tripLengthOptionsMillis[0];
        } else {
            endTimeMillis = startTime + tripLengthOptionsMillis[1];
        }

        return endTimeMillis;
    }

    private void initializeViews() {
        // Preselects the short option so a choice always exists before reserving.
        binding.timeSelector.check(R.id.rbCleanerShortTime);

        if (vehicle != null) {
            // The station may not be found; the view model receives whatever the lookup returns.
            Station station = StationManager.getInstance().getStationById(vehicle.getStationId());

            viewModel.setData(station, vehicle);
        }

    }

    @SuppressWarnings("UnusedParameters")
    public void onStationClicked(View view) {
        Intent intent = new Intent(getActivity(), StationMapActivity.class);

        // When the station manager has no matching station, the map falls back to the vehicle's
        // own station fields, and the coordinates are derived from the address text.
        Station station = StationManager.getInstance().getStationById(vehicle.getStationId());
        LatLng stationLatLng;

        String stationName;
        String stationAddress;
        if (station != null) {
            stationLatLng = station.getLatLng();
            stationName = station.getName();
            stationAddress = station.getAddress();

        } else {
            stationLatLng = GeneralUtils.getLatLngFromAddress(vehicle.getStationAddress());
            stationName = vehicle.getStationName();
            stationAddress = vehicle.getStationAddress();
        }

        intent.putExtra("StationMapActivity.extra.station.latlng", stationLatLng);
        intent.putExtra("StationMapActivity.extra.station.name", stationName);
        intent.putExtra("StationMapActivity.extra.station.address", stationAddress);

        startActivity(intent);
    }

    @Subscribe
    public void createReservationListener(NotifyCreateReservationEvent notifyCreateReservationEvent) {
        // The spinner is hidden for both success and failure.
        loadingSpinnerView.hide();

        if (notifyCreateReservationEvent.success) {
            // On success the fragment brings an existing home screen to the front rather than
            // stacking a new one, and passes the tab to open in LOAD_TAB.
            Intent intent = new Intent(getActivity(), HomeScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            Bundle args = new Bundle();
            args.putString("LOAD_TAB", "HOME_SCREEN_TAB_POS_MY_TRIPS");
            intent.putExtras(args);

            startActivity(intent);

            // getActivity can be null if the fragment has already been detached when the event
            // arrives.
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else {
            // The generic error is shown unless the event's args carry a "message" entry.
            String message = GeneralUtils.getString(R.string.kGenericError);
            if (notifyCreateReservationEvent.args != null && notifyCreateReservationEvent.args.containsKey("message")) {
                message = notifyCreateReservationEvent.args.getString("message");
            }

            GeneralUtils.showToast(message);
        }
    }

    private void onReserveClicked() {
        loadingSpinnerView.show();

        HashMap<String, Object> reservationDetails = new HashMap<>();
        // Analytics logs the reserve tap before the request is built, so taps are counted even if
        // the booking fails.
        reservationDetails.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Reserve), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Reserve, reservationDetails);

        Station station = StationManager.getInstance().getStationById(vehicle.getStationId());

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User tapped Reserve button"));


        // startTime must be assigned before getSelectedEndTime on the next lines, since that
        // method adds the chosen length to it.
        startTime = TimeUtil.getNextThirtyMinuteImmediate().getTimeInMillis();
        String startTimeStr = TimeUtil.formatPostReservationUTCServerDateTime(startTime);
        String endTimeStr = TimeUtil.formatPostReservationUTCServerDateTime(getSelectedEndTime());


        PostMakeReservationRequest postMakeReservationRequest = new PostMakeReservationRequest();
        postMakeReservationRequest.setVehicleId(String.valueOf(vehicle.getVehicleId()));
        // The request is an immediate, fixed-length round trip with open-ended set to 0. Drop-off
        // is the station's id, or the vehicle's station id when the lookup failed.
        postMakeReservationRequest.setRentalType(Constants.ROUND_TRIP_TYPE);
        postMakeReservationRequest.setImmediate(true);
        postMakeReservationRequest.setOpenEnded(0);
        postMakeReservationRequest.setDropOffStation(station != null ? station.getStationId() : vehicle.getStationId());
        postMakeReservationRequest.setStartDateTime(startTimeStr);
        postMakeReservationRequest.setEndDateTime(endTimeStr);
        postMakeReservationRequest.setPromoCode(null);

        // The call returns before the result is known; the outcome arrives through
        // createReservationListener.
        ReservationManager.getInstance().createReservation(postMakeReservationRequest);
    }

    /**
     * Returns the start of the last reservation attempt, or 0 before any reserve tap.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The saved vehicle is read back in onCreate only when the arguments are missing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (vehicle != null) {
            outState.putParcelable(EXTRA_VEHICLE, vehicle);
        }
    }

    /**
     * Returns null before onCreateView has run.
     */
    public FragmentCarDetailsCleanerBinding getBinding() {
        return binding;
    }
}
