/*
 * Shows the user's upcoming and past reservations in a RecyclerView and handles the Otto bus
 * events that the row view models post to change, cancel or edit a trip. createObjectsList builds
 * a mixed list of empty marker objects and TripItem subclasses from ReservationManager's cached
 * data, and populateTrips hands that list to the adapter. Event handlers start network calls on
 * the io scheduler, deliver them on the main thread, and toggle "flowing" flags on the row's view
 * model, which is found through the on-screen view holder's binding. Each call is tracked in a
 * CompositeDisposable that onStop disposes and onStart recreates. On success the handlers ask the
 * parent TripsFragment to refresh. Results from the cancel dialog and the LDW screen come back
 * through onActivityResult with the reservation id in a Bundle under LDW_RES_ID_TAG.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.StationMapActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMyTripsBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.CancelReservationDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.TimeSlotDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.ErrorUtils;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.GigTimeUtil;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.managers.OfflineOverlayView;
import com.zenrolix.urbanactive.cityone.views.recyclable.MyTripsRecyclerAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentMyTrips;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

public class MyTripsFragment extends Fragment {

    /**
     * Log tag passed to logManager.d2 calls in this class.
     */
    private static final String TAG = "MyTripsFragment";
    /**
     * Request code set as the cancel dialog's target request code; onActivityResult routes it to
     * cancelResConfirmed.
     */
    public static final int CANCEL_RES_REQUEST_CODE = 4867;
    /**
     * Request code used when LDWActivity is started from the parent fragment; onActivityResult
     * routes it to newLDWChosen.
     */
    public static final int LDW_REQUEST_CODE = 5661;
    /**
     * Bundle key for the reservation id in both the cancel-dialog and the LDW round trips, despite
     * the name.
     */
    private static final String LDW_RES_ID_TAG = "MyTripsFragment.ldwResID";

    /**
     * Besides holding the items, the adapter keeps the set of reservation ids that are expanded
     * (addExpandedItem) and maps ids to positions (findPostionByReservation).
     */
    private MyTripsRecyclerAdapter tripsRecyclerAdapter;
    /**
     * Created once per fragment instance and bound again to each view inflated in onCreateView.
     */
    private FragmentMyTrips viewModel = new FragmentMyTrips();
    private RecyclerView recyclerView;
    private OfflineOverlayView offlineOverlayView;
    /**
     * Holds every request started here; onStop disposes it, which cancels in-flight calls, so
     * their subscribe callbacks do not run after the fragment stops.
     */
    private CompositeDisposable compositeDisposable;
    //Injections
    @Inject
    GMApi gmApi;
    /**
     * All injected fields are filled by AndroidSupportInjection in onAttach and must not be used
     * before it runs.
     */
    @Inject
    ReservationManager reservationManager;
    @Inject
    LogManager logManager;
    @Inject
    ConfigManager configManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    StationManager stationManager;
    @Inject
    MarketManager marketManager;

    public static MyTripsFragment newInstance() {
        return new MyTripsFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the managers are ready for onCreate and
        // onCreateView, which use logManager and configManager.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStart also creates a new one when this one has been disposed by a previous onStop.
        compositeDisposable = new CompositeDisposable();

        // Records a tab-select analytics action each time the fragment is created, including after
        // recreation.
        Map<String, Object> props = new HashMap<>();
        props.put(GeneralUtils.getString(R.string.Maven_MyTrips_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_TabSelect, props);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "MyTripsFragment launched"));

        // Inflated with attachToRoot false; the binding's root is returned as the fragment view.
        FragmentMyTripsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_trips, container, false);

        binding.setVM(viewModel);
        recyclerView = binding.rvTrips;

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with an empty list; populateTrips fills it unless the user is a
        // guest.
        tripsRecyclerAdapter = new MyTripsRecyclerAdapter(this, new ArrayList<>(), configManager, myInfoManager);
        recyclerView.setAdapter(tripsRecyclerAdapter);

        // Turning off change animations makes rebinds from setItems redraw rows in place instead
        // of cross-fading them.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The offline overlay covers the same frame layout; its bus registration follows onStart
        // and onStop.
        offlineOverlayView = new OfflineOverlayView(binding.flMyTrips, binding.flMyTrips.getId());

        // Guests never get trips loaded, so their list stays empty.
        if (!"guest".equals(GMPreferenceHelper.getRole())) {
            populateTrips();
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // @Subscribe handlers in this class receive bus events only between onStart and onStop.
        DataProviderApplication.registerForEvents(this);
        offlineOverlayView.registerForEvents();
        // A CompositeDisposable that has been disposed disposes anything added to it right away,
        // so a new one is needed after each onStop.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        offlineOverlayView.unregisterForEvents();
        // Disposal cancels pending requests; their doAfterTerminate steps do not run for a
        // disposal.
        compositeDisposable.dispose();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the handlers only read data from a RESULT_OK intent.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Any other request code is ignored.
        switch (requestCode) {
            case CANCEL_RES_REQUEST_CODE:
                cancelResConfirmed(data);
                break;
            case LDW_REQUEST_CODE:
                newLDWChosen(data);
                break;
        }
    }

    //---------Utility Methods----------------

    void populateTrips() {
        // Rebuilds the whole list from data already held by reservationManager and replaces the
        // adapter contents; it starts no fetch.
        ArrayList<Object> items = createObjectsList();
        tripsRecyclerAdapter.setItems(items);
    }

    /**
     * Order of entries, for example with cleaner mode off, two upcoming trips and no past trips:
     * UpcomingTitle, UpcomingTripItem, UpcomingTripItem, PastTile, PastMessage. In cleaner mode
     * only the past trips or PastMessage appear.
     */
    private ArrayList<Object> createObjectsList() {
        ArrayList<Object> items = new ArrayList<>();
        if (!configManager.isCleanerMode()) {
            // Add upcoming reservations if any, otherwise show upcoming message
            items.add(new UpcomingTitle());

            List<UserReservation> upcomingTrips = reservationManager.getUpcoming();
            if (upcomingTrips.size() > 0) {

                for (UserReservation object : upcomingTrips) {
                    items.add(new UpcomingTripItem(object));

                    // When LDW is supported, each upcoming reservation without an LDW choice is
                    // marked expanded in the adapter before setItems runs, so its row opens
                    // already expanded.
                    if (configManager.isSupportLdw() && Utils.isNullOrEmpty(object.getLDW())) {
                        tripsRecyclerAdapter.addExpandedItem(object.getReservationId());
                    }
                }
            } else {
                items.add(new UpcomingMessage());
            }

            items.add(new PastTile());
        }
        // Add the past reservations if any, otherwise show the past message
        List<UserReservation> pastTrips = reservationManager.getPast(configManager.getPastTripsMaxDays());
        if (pastTrips.size() > 0) {
            for (UserReservation object : pastTrips) {
                items.add(new PastTripItem(object));
            }
        } else {
            items.add(new PastMessage());
        }
        return items;
    }

    /**
     * Refresh goes through the parent, which is cast to TripsFragment; with no parent nothing is
     * refreshed.
     */
    private void refreshReservations() {
        if (getParentFragment() != null) {
            ((TripsFragment) getParentFragment()).refreshReservations(true);
        }
    }

    /**
     * Returns null when the reservation is not in the adapter, its row has no attached view holder
     * (for example, off screen), or the view has no binding. Callers skip UI updates on null.
     */
    private LayoutMyTripsTripDetails getTripDetailsViewModel(String resId) {
        int pos = tripsRecyclerAdapter.findPostionByReservation(resId);
        if (pos > -1) {
            MyTripsRecyclerAdapter.MyTripsViewHolder holder = (MyTripsRecyclerAdapter.MyTripsViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
            if (holder != null) {
                LayoutMyTripsTripDetailsBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (binding != null) {
                    return binding.getVM();
                }
            }
        }
        return null;
    }


    /**---------------------------------EVENTS------------------------------------------*/
    /**---------------------------------UPCOMING-----------------------------------------*/

    //Change the trip(Maven only);
    @Subscribe
    public void changeTripClickedListener(LayoutMyTripsTripDetailsMaven.UpcomingTripChangeTripClickedEvent event) {
        // The event can arrive while the fragment is detached; then nothing is started.
        if (getActivity() == null) {
            return;
        }
        // Reservations that can no longer be changed get a dialog whose message is filled with the
        // configured change window in minutes.
        if (event.reservation.isChangable()) {
            Intent intent = new Intent(getActivity(), ChangeTripActivity.class);
            intent.putExtra("extra.reservation", event.reservation);
            getActivity().startActivity(intent);
        } else {
            GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kCannotChangeTitle),
                    getString(R.string.kCannotChangeMessageConfigurable),
                    String.valueOf(configManager.getReservationChangeWindowInMins()), getString(R.string.kOK))
                    .show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    //Cancel the trip(Maven only);
    @Subscribe
    public void cancelTripClickedListener(LayoutMyTripsTripDetailsMaven.UpcomingTripCancelTripClickedEvent event) {
        cancelReservation(event.reservation);
    }

    //return station
    @Subscribe
    public void returnStationClickedListener(LayoutReservationStations.NotifyReturnStationClickedEvent event) {
        // Unknown ids and reservations in the current (in-progress) list are ignored.
        UserReservation res = reservationManager.getReservationById(event.resId);
        if (res == null || reservationManager.getCurrent().contains(res)) {
            return;
        }
        // Opens the map on the reservation's drop-off station, passed as latlng, name and address
        // extras.
        Intent it = new Intent(getActivity(), StationMapActivity.class);
        it.putExtra("StationMapActivity.extra.station.latlng", res.getDropoffStationLatLng());
        it.putExtra("StationMapActivity.extra.station.name", res.getDropOffStationName());
        it.putExtra("StationMapActivity.extra.station.address", res.getDropOffStationAddress());
        startActivity(it);
    }

    //pick up station
    @Subscribe
    public void pickUpStationClickedListener(LayoutReservationStations.NotifyPickUpStationClickedEvent event) {
        // Same checks as the return-station handler, but for the pick-up station.
        UserReservation res = reservationManager.getReservationById(event.resId);
        if (res == null || reservationManager.getCurrent().contains(res)) {
            return;
        }
        Intent it = new Intent(getActivity(), StationMapActivity.class);
        it.putExtra("StationMapActivity.extra.station.latlng", res.getStationLatLng());
        it.putExtra("StationMapActivity.extra.station.name", res.getStationName());
        it.putExtra("StationMapActivity.extra.station.address", res.getStationAddress());
        startActivity(it);
    }

    /**
     * Null when the row is not on screen; see getTripDetailsViewModel.
     */
    private LayoutMyTripsTripDetailsMaven getMavenViewModel(String resId) {
        LayoutMyTripsTripDetails vm = getTripDetailsViewModel(resId);
        return vm == null ? null : vm.layoutMyTripsTripDetailsMaven;
    }

    //CANCEL RES
    public void cancelReservation(UserReservation r) {
        // The reservation id goes to the dialog in this bundle and returns in the result intent
        // under CancelReservationDialogFragment.EXTRA_BUNDLE.
        Bundle bundle = new Bundle();
        bundle.putString(LDW_RES_ID_TAG, r.getReservationId());
        AppCompatDialogFragment fragment = CancelReservationDialogFragment.newInstance(r, bundle);
        // The target fragment and request code let the dialog's result reach this fragment's
        // onActivityResult with CANCEL_RES_REQUEST_CODE.
        fragment.setTargetFragment(MyTripsFragment.this, CANCEL_RES_REQUEST_CODE);
        if (getFragmentManager() != null) {
            fragment.show(getFragmentManager(), "fragment_cancel_trip");
        }

        // The analytics action is recorded even when no fragment manager was available to show the
        // dialog.
        Map<String, Object> props = new HashMap<>();
        props.put(GeneralUtils.getString(R.string.Maven_MyTrips_UpcomingTrip_CancelSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_UpcomingTrip_CancelSelect, props);
    }

    private void cancelResConfirmed(Intent data) {
        // The result intent is expected to carry the bundle put in by cancelReservation.
        Bundle returned = data.getBundleExtra(CancelReservationDialogFragment.EXTRA_BUNDLE);
        String reservationId = returned.getString(LDW_RES_ID_TAG);

        if (!Utils.isNullOrEmpty(reservationId)) {
            // Shows the row's cancel progress while the call runs. A non-null result counts as
            // success: the list scrolls to the top and the parent refreshes. A null result (an
            // error) is logged and shown as a toast.
            compositeDisposable.add(gmApi.cancelReservation(reservationId, GMPreferenceHelper.getUserGuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(s -> setCancelFlowing(reservationId, true))
                    .doAfterTerminate(() -> setCancelFlowing(reservationId, false))
                    .subscribe((retData, err) -> {
                        if (retData != null) {
                            recyclerView.scrollToPosition(0);
                            refreshReservations();
                            return;
                        }
                        logManager.d2(TAG, "FAILED TO CANCEL RESERVATION: " + reservationId);
                        GeneralUtils.showToast(R.string.kFailedToCancel);
                    }));
        }
    }

    /**
     * Chooses the gig or Maven row layout from the config mode; when the row is not on screen the
     * flag is not set.
     */
    private void setCancelFlowing(String resId, boolean value) {
        if (configManager.isGigMode()) {
            LayoutMyTripsTripDetailsGig vm = getGigViewModel(resId);
            if (vm != null) {
                vm.setCancelFlowing(value);
            }
        } else {
            LayoutMyTripsTripDetailsMaven vm = getMavenViewModel(resId);
            if (vm != null) {
                vm.setCancelFlowing(value);
            }
        }
    }


    /**---------------------------------GIG------------------------------------------*/

    @Subscribe
    public void gigChangePickUpDateClickedListener(LayoutReservationTimeGig.NotifyReservationStartTimeClickedEvent event) {
        // The same event type is posted from other screens; only events flagged as coming from My
        // Trips are handled here.
        if (!event.isMyTripsEvent()) {
            return;
        }

        // The slot request is made only if the row's gig view model can be found, which needs the
        // row to be on screen.
        LayoutMyTripsTripDetailsGig vm = getGigViewModel(event.getEventUserReservation().getReservationId());
        if (vm != null) {
            UserReservation r = event.getEventUserReservation();
            logManager.d2(TAG, "event res: " + r.getReservationId());
            final int DAYS_TO_SHOW = 7;
            // Requests appointment slots for the reservation's drop-off station id over
            // DAYS_TO_SHOW days and shows the pick-up progress flag while it runs.
            compositeDisposable.add(gmApi.getAppointmentTimeSlots2(r.getDropOffStationId(), DAYS_TO_SHOW)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(s -> vm.layoutReservationTimeGig.setPickUpFlowing(true))
                    .doAfterTerminate(() -> vm.layoutReservationTimeGig.setPickUpFlowing(false))
                    .subscribe((retData, err) -> {
                        if (retData != null && retData.isSuccessful()) {
                            List<GetAppointmentTimeSlotsResponse.TimeSlot> timeSlots = retData.getTimeSlots();
                            // The slot list goes to the dialog as an array, with the current or
                            // default market's timezone for display.
                            TimeSlotDialogFragment dialogFragment = TimeSlotDialogFragment.newInstance(GeneralUtils.getString(R.string.kOnlyAllowReservationNextBusinessDay), timeSlots.toArray(new GetAppointmentTimeSlotsResponse.TimeSlot[0]), marketManager.getCurrentOrDefaultMarket().getTimezone());
                            dialogFragment.setOnItemClickListener((parent, view, position, id) -> {
                                // The chosen slot is read from the dialog's adapter by position
                                // and passed on, and the dialog closes after each pick.
                                timeSlotSelected(r, ((TimeSlotDialogFragment.TimeSlotAdapter) parent.getAdapter()).getItem(position), vm.layoutReservationTimeGig);
                                dialogFragment.dismiss();
                            });
                            dialogFragment.show(getChildFragmentManager(), "timeslot_dialog");
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }));
        }
    }

    /**
     * Applies a new pick-up slot. It checks the new start against the existing end and the
     * reservation's day limits, shows the new time before the request, and puts back the original
     * start if the update fails.
     */
    public void timeSlotSelected(UserReservation r, GetAppointmentTimeSlotsResponse.TimeSlot slot, LayoutReservationTimeGig vm) {
        // A null slot or one without available slots is ignored without feedback.
        if (slot == null || !slot.hasAvailableSlots()) {
            return;
        }

        //Validate time from user
        if (!GigTimeUtil.validateGigReservationTime(slot.getStartTime(), r.getEndDateTime(), r.getMinReservationDayLimit(), r.getMaxReservationDayLimit())) {
            // get current station
            String currStationName = r.getStationName();
            // The error dialog needs the station's minimum and maximum lengths; if no station
            // matches the name, the invalid choice is dropped silently.
            Station station = stationManager.getStationByName(currStationName);
            if (station == null) {
                return;
            }

            GenericMavenDialogFragment.newBasicDialogInstance("",
                    getString(R.string.kUpcomingChangeError, String.valueOf(station.getMinLengthDays()), String.valueOf(station.getMaxLengthDays())),
                    getString(R.string.kClose))
                    .show(getChildFragmentManager(), "gig_pickup_error");
            return;
        }

        if (vm == null) {
            return;
        }

        // Shown before the server confirms; the failure branch below restores the reservation's
        // original start time.
        vm.setPickUpTime(slot.getStartTime());

        compositeDisposable.add(reservationManager.rxUpdateReservation(r.getReservationId(), slot.getStartTime(), r.getEndDateTime(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> vm.setPickUpFlowing(true))
                .doAfterTerminate(() -> vm.setPickUpFlowing(false))
                .subscribe((response, err) -> {
                    if (response != null && response.isSuccess()) {
                        // On success the parent reloads reservations, which rebuilds this list.
                        refreshReservations();
                    } else {
                        //SHOW ERROR
                        vm.setPickUpTime(r.getStartDateTime());

                        // HTTP errors are parsed to a server error code for a specific message;
                        // any other failure gets a generic toast.
                        if (err instanceof HttpException) {
                            GeneralUtils.notifyReservationUpdateError(getChildFragmentManager(), ErrorUtils.parseError(((HttpException) err).response()).getCode());
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }
                }));

    }

    @Subscribe
    public void gigChangeReturnDateClickedListener(LayoutReservationTimeGig.NotifyReservationEndTimeClickedEvent event) {
        if (!event.isMyTripsEvent()) {
            return;
        }

        // Handles a new return date. It finds the station, opens a date picker limited to that
        // station's working days, and passes the choice to newEndDateSelected.
        UserReservation r = event.getEventUserReservation();
        logManager.d2(TAG, "event res: " + r.getReservationId());
        // get current station
        String currStationName = r.getStationName();
        // Without a matching station by name, the picker is not shown.
        Station currStation = stationManager.getStationByName(currStationName);

        if (currStation == null) {
            return;
        }

        LayoutMyTripsTripDetailsGig vm = getGigViewModel(r.getReservationId());
        if (vm == null) {
            return;
        }

        //get more up to date calendar start time
        Calendar firstAvailDate = currStation.getEarliestWorkingDate(vm.layoutReservationTimeGig.getStartTime());

        //Make the calendar from the existing time
        Calendar currDropOffCal = Calendar.getInstance(currStation.getTimezone());
        // The picker opens on the later of the existing return date and the earliest working date.
        // For example, an existing return on Monday with an earliest working date of Wednesday
        // opens on Wednesday.
        currDropOffCal.setTimeInMillis(r.getEndDateTime());
        //If the existing return time is sooner than the earliest available, make the earliest one
        if (currDropOffCal.before(firstAvailDate)) {
            currDropOffCal = firstAvailDate;
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dp, year, month, dayOfMonth) -> {
            // Built in the station's timezone. set with hour and minute 0 leaves seconds and
            // milliseconds from the current time; the trim that follows runs before the value is
            // used.
            Calendar dropOffCal = Calendar.getInstance(currStation.getTimezone());
            dropOffCal.set(year, month, dayOfMonth, 0, 0);
            TimeUtil.trimToWholeHour(dropOffCal);
            newEndDateSelected(dropOffCal, r, currStation, vm.layoutReservationTimeGig);
        }, currDropOffCal.get(Calendar.YEAR), currDropOffCal.get(Calendar.MONTH), currDropOffCal.get(Calendar.DAY_OF_MONTH));

        Calendar currReservationStartCal = Calendar.getInstance(currStation.getTimezone());

        currReservationStartCal.setTimeInMillis(r.getStartDateTime());

        // The latest allowed end comes from the reservation's start. When it is null, a toast is
        // shown instead of the picker.
        Calendar maxEndCal = currStation.getMaxEndCal(currReservationStartCal);

        if (maxEndCal != null) {
            datePickerDialog.setMaxDate(maxEndCal);
            datePickerDialog.setMinDate(firstAvailDate);
            // Non-working days between the earliest date and the max end are disabled in the
            // picker.
            datePickerDialog.setDisabledDays(currStation.getNonWorkingDays(firstAvailDate, maxEndCal).toArray(new Calendar[0]));
            if (getActivity() != null) {
                // The picker is shown through the activity's platform FragmentManager, not the
                // support one.
                datePickerDialog.show(getActivity().getFragmentManager(), "end_date_picker");
            }
        } else {
            GeneralUtils.showToast(R.string.kReservationError);
        }
    }

    private void newEndDateSelected(Calendar dropOffCal, UserReservation r, Station currStation, LayoutReservationTimeGig vm) {
        // Moves the picked day to the station's working hours before checking the length, so the
        // check uses the time that will be sent.
        currStation.updateCalendarWithLatestWorkingHours(dropOffCal);
        //That end date is too long or short
        if (!GigTimeUtil.validateGigReservationTime(r.getStartDateTime(), dropOffCal.getTimeInMillis(), r.getMinReservationDayLimit(), r.getMaxReservationDayLimit())) {
            // A duration outside the reservation's day limits shows the station's min and max
            // lengths and sends nothing.
            GenericMavenDialogFragment.newBasicDialogInstance("", getString(R.string.kUpcomingChangeError, String.valueOf(currStation.getMinLengthDays()), String.valueOf(currStation.getMaxLengthDays())), getString(R.string.kClose)).show(getChildFragmentManager(), "gig_pickup_error");
            return;
        }

        if (vm == null) {
            return;
        }
        // Shown before the server confirms; on failure the original end time is put back.
        vm.setDropOffTime(dropOffCal.getTimeInMillis(), currStation);

        compositeDisposable.add(reservationManager.rxUpdateReservation(r.getReservationId(), r.getStartDateTime(), dropOffCal.getTimeInMillis(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> vm.setDropOffFLowing(true))
                .doAfterTerminate(() -> vm.setDropOffFLowing(false))
                .subscribe((response, err) -> {
                    if (response != null && response.isSuccess()) {
                        refreshReservations();
                    } else {
                        //SHOW ERROR
                        vm.setDropOffTime(r.getEndDateTime(), currStation);
                        if (err instanceof HttpException) {
                            GeneralUtils.notifyReservationUpdateError(getChildFragmentManager(), ErrorUtils.parseError(((HttpException) err).response()).getCode());
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }
                }));
    }


    @Subscribe
    public void gigUpcomingLDWCLicked(UserReservation event) {
        // Any UserReservation posted on the bus reaches this handler. It opens the LDW screen only
        // when the row is on screen, its holder has a quote, and the fragment has a parent.
        int position = tripsRecyclerAdapter.findPostionByReservation(event.getReservationId());

        if (position > -1) {
            MyTripsRecyclerAdapter.MyTripsViewHolder holder = (MyTripsRecyclerAdapter.MyTripsViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (getParentFragment() != null && holder != null && holder.getQuote() != null) {

                Bundle bundle = new Bundle();
                bundle.putString(LDW_RES_ID_TAG, event.getReservationId());

                // Started from the parent fragment with the options from the row's quote, the
                // current LDW choice, and the reservation id bundle.
                getParentFragment().startActivityForResult(new Intent(getActivity(), LDWActivity.class)
                        .putExtra(LDWActivity.LDW_OPTIONS_EXTRA, holder.getQuote().getOptions())
                        .putExtra(LDWActivity.SELECTED_LDW_EXTRA, event.getLDW())
                        .putExtra(LDWActivity.LDW_EXTRA_BUNDLE, bundle),
                        LDW_REQUEST_CODE);
            }
        }
    }

    /**
     * Applies the LDW plan returned by LDWActivity. It writes the plan into the cached
     * reservation, rebuilds the list, and after the next layout sends the update, or restores the
     * old plan when the row cannot be found.
     */
    private void newLDWChosen(Intent data) {

        LDWActivity.LDWPlan newLDW = (LDWActivity.LDWPlan) data.getSerializableExtra(LDWActivity.LDW_RESULT_TAG);
        Bundle bundle = data.getBundleExtra(LDWActivity.LDW_EXTRA_BUNDLE);
        final String ldwResId = bundle.getString(LDW_RES_ID_TAG);
        UserReservation workingRes = reservationManager.getReservationById(ldwResId);

        // Keeps the edited row expanded through the list rebuilds below.
        tripsRecyclerAdapter.addExpandedItem(ldwResId);

        // An empty id or an unknown reservation only rebuilds the list.
        if (Utils.isNullOrEmpty(ldwResId) || workingRes == null) {
            populateTrips();
            return;
        }

        //If no change
        if (GeneralUtils.stringEqualsNullSafe(newLDW.getValue(), workingRes.getLDW())) {
            populateTrips();

        } else {
            String oldPlan = workingRes.getLDW();
            // The cached reservation takes the new plan before the rebuild so the row shows it at
            // once.
            workingRes.setLDW(newLDW.getValue());

            populateTrips();
            // Waits for the next layout so the rebuilt rows have view holders, because
            // getGigViewModel needs a bound holder. The listener removes itself, so it runs once.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Position 1 is the first entry after UpcomingTitle when cleaner mode is off.
                    recyclerView.scrollToPosition(1);
                    LayoutMyTripsTripDetailsGig vm = getGigViewModel(ldwResId);
                    if (vm != null) {
                        compositeDisposable.add(reservationManager.rxUpdateReservation(workingRes.getReservationId(), workingRes.getStartDateTime(), workingRes.getEndDateTime(), newLDW.getValue())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(s -> vm.setLDWFlowing(true))
                                .doAfterTerminate(() -> vm.setLDWFlowing(false))
                                .subscribe((response, error) -> {
                                    // The parent refreshes on success and on failure, so the plan
                                    // written into the cached reservation is replaced by the
                                    // server's data either way.
                                    refreshReservations();
                                    if (error instanceof HttpException) {
                                        GeneralUtils.notifyReservationUpdateError(getChildFragmentManager(),ErrorUtils.parseError(((HttpException) error).response()).getCode());
                                    } else if (error != null) {
                                        GeneralUtils.showToast(R.string.kGenericError);
                                    }
                                }));
                    } else {
                        // With no row to show progress on, the change is rolled back locally and
                        // no request is sent.
                        workingRes.setLDW(oldPlan);
                        populateTrips();
                        GeneralUtils.showToast(R.string.kErrorTryAgain);
                    }
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Subscribe
    public void gigCancelClicked(LayoutMyTripsTripDetailsGig.GigCancelReservationClicked event) {
        cancelReservation(event.reservation);
    }

    /**
     * Null when the row is not on screen; see getTripDetailsViewModel.
     */
    private LayoutMyTripsTripDetailsGig getGigViewModel(String resId) {
        LayoutMyTripsTripDetails vm = getTripDetailsViewModel(resId);
        return vm == null ? null : vm.layoutMyTripsTripDetailsGig;
    }


    /**
     * List entry that wraps a reservation, marks it as upcoming or past, and holds an expanded
     * flag that starts false.
     */
    public static class TripItem {

        private UserReservation userReservation;
        private boolean upcomingTrip;
        private boolean expanded = false;

        public TripItem(UserReservation userReservation, boolean upcomingTrip) {
            this.userReservation = userReservation;
            this.upcomingTrip = upcomingTrip;
        }

        public boolean isUpcomingTrip() {
            return upcomingTrip;
        }

        public UserReservation getUserReservation() {
            return userReservation;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * Carries no data; createObjectsList inserts it as the heading entry of the upcoming section.
     */
    public static class UpcomingTitle {
    }

    /**
     * Upcoming entry; always created with upcomingTrip true.
     */
    public static class UpcomingTripItem extends TripItem {

        UpcomingTripItem(UserReservation userReservation) {
            super(userReservation, true);
        }

    }

    /**
     * Inserted in place of trip entries when there are no upcoming reservations.
     */
    public static class UpcomingMessage {

    }

    /**
     * Heading entry for the past section; added only outside cleaner mode.
     */
    public static class PastTile {

    }

    /**
     * Past entry; always created with upcomingTrip false.
     */
    public static class PastTripItem extends TripItem {
        PastTripItem(UserReservation userReservation) {
            super(userReservation, false);
        }
    }

    /**
     * Inserted when no past reservations fall within the configured day limit.
     */
    public static class PastMessage {

    }


}
