/*
 * Shows the user's current reservation and handles the actions taken on it: opening station maps,
 * moving the end date, renewing the trip and changing the LDW plan. The injected managers supply
 * the reservation list, stations, quotes and config. populateCurrentTrip stores the first current
 * reservation in currentReservation, and every later handler reads it from there. Events from the
 * bound view models reach the @Subscribe methods between onStart and onStop. Rx calls run on the
 * io scheduler, report on the main thread, are held in compositeDisposable or quoteDisposable, and
 * are disposed in onStop. Renewal passes through time-slot, quote, optional LDWActivity and
 * confirmation dialogs, and ends in onActivityResult posting a new reservation.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SelectStationActivity;
import com.zenrolix.urbanactive.cityone.StationMapActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCurrentTripBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCurrentTripGigBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCurrentTripMavenBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationThankYouFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NegativeAccountBalanceDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationNotAuthorizedFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.TimeSlotDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ValetInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.APIError;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.ErrorUtils;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCurrentTrip;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import retrofit2.HttpException;

public class CurrentTripFragment extends Fragment {
    /**
     * Tag passed to the logManager.d2 and e2 calls below.
     */
    private static final String TAG = "CurrentTripFragment";
    /**
     * Key under which a RenewalInfo is stored in the Bundles handed to the confirmation dialog and
     * LDWActivity. The same key reads it back from their results, so writers and readers must
     * agree on it.
     */
    private static final String RENEWAL_INFO_TAG = "CurrentTripFragment.renewalInfo";

    /**
     * Filled by AndroidSupportInjection in onAttach and null before then, so no method below may
     * run before the fragment is attached.
     */
    @Inject ConfigManager configManager;
    @Inject StationManager stationManager;
    @Inject LogManager logManager;
    @Inject GMApi gmApi;
    @Inject GMPreferenceHelper.Wrapper gmPreferenceHelper;
    @Inject AnalyticsManager analyticsManager;
    @Inject ReservationManager reservationManager;
    @Inject MyInfoManager myInfoManager;

    /**
     * Holds the latest quote request apart from compositeDisposable. calculatePrice disposes it
     * before starting a new fetch, and onStop disposes it together with compositeDisposable.
     */
    private Disposable quoteDisposable;
    /**
     * Created in onCreate and re-created in onStart after onStop has disposed it. A disposed
     * CompositeDisposable disposes anything added to it at once, so requests added after a restart
     * would otherwise never run.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set only in the gig-layout branch of onCreateView and null for the Maven layout.
     * calculatePrice writes every pricing state through it.
     */
    private QuoteBoxView quoteBoxView;
    /**
     * Station captured when the end-date picker opens. The picker callback reads its time zone
     * later, after the handler has returned.
     */
    private Station gigChangeEndDateStation;
    /**
     * First entry of reservationManager.getCurrent(), set by populateCurrentTrip. The event
     * handlers and every renewal step read ids, station, vehicle and time zone from it.
     */
    private UserReservation currentReservation;
    /**
     * Cached priced quote for the current reservation. When it is non-null, calculatePrice shows
     * it without a network call. populateCurrentTrip and refreshReservations clear it so that the
     * next pricing fetches again.
     */
    private ReservationQuoteResponse.ReservationQuoteResponseData originalQuote;
    private FragmentCurrentTripBinding binding;
    private FragmentCurrentTrip viewModel;
    /**
     * Request code used when LDWActivity is started through the parent fragment. onActivityResult
     * matches on it to call planSelected.
     */
    public static final int LDW_REQUEST_CODE = 5662;

    /**
     * Takes no arguments; all state comes from injection and the reservation manager after attach.
     */
    public static CurrentTripFragment newInstance() {
        return new CurrentTripFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach sets the @Inject fields before any later lifecycle
        // callback or restored child fragment can read them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default uncaught-exception handler with a new
        // UnhandledExceptionCatcher each time an instance of this fragment is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        compositeDisposable = new CompositeDisposable();
        // The view model lives as long as the fragment instance, so onCreateView binds each new
        // view hierarchy to the same state.
        viewModel = new FragmentCurrentTrip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_current_trip, container, false);
        binding.setVM(viewModel);

        // The view model's gigMode flag chooses which child layout goes into the scroll view. Only
        // the gig branch wires the LDW click and creates a QuoteBoxView.
        if (!viewModel.gigMode.get()){
            LayoutCurrentTripMavenBinding currentTripMavenBinding = DataBindingUtil.inflate(inflater, R.layout.layout_current_trip_maven, binding.currentTripScrollView, true);
            currentTripMavenBinding.setVM(viewModel.layoutCurrentTripMaven);
        } else {
            LayoutCurrentTripGigBinding currentTripGigBinding = DataBindingUtil.inflate(inflater, R.layout.layout_current_trip_gig, binding.currentTripScrollView, true);
            currentTripGigBinding.setVM(viewModel.layoutCurrentTripGig);
            // Tapping gigCTLDW starts the plan-change flow through OnLDWClicked.
            currentTripGigBinding.gigCTLDW.setClickListener(this::OnLDWClicked);
            // Wraps the quote box so that calculatePrice can show the fetching, success and failed
            // pricing states.
            quoteBoxView = new QuoteBoxView(currentTripGigBinding.gigCTQuoteBox);
        }

        // Users with the "guest" role get no reservation loaded, and the view model keeps its
        // initial values.
        if (!"guest".equals(gmPreferenceHelper.getRole()))
            populateCurrentTrip();

        View view = binding.getRoot();
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "CurrentTripFragment launched"));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on the event bus so the @Subscribe handlers receive view events. The matching
        // unregister is in onStop.
        DataProviderApplication.registerForEvents(this);
        // Needed because onStop disposes the container, and a stopped and restarted fragment would
        // otherwise add requests to a disposed one.
        if (compositeDisposable == null || compositeDisposable.isDisposed()){
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        // Cancels any pending quote and every request held in compositeDisposable, so their
        // callbacks do not touch the view after the fragment stops.
        GeneralUtils.dispose(quoteDisposable, compositeDisposable);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled dialogs or activities change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Confirmation-dialog result. With LDW support the plan chosen earlier is posted
                // with renewWithNewLDWPlan. Otherwise the plain renewal is queued with post and
                // runs on the UI thread after this callback returns.
                case GigReservationConfirmDialogFragment.GIG_CONFIRM_RES_REQUEST_CODE : {
                    if (configManager.isSupportLdw()) {
                        renewWithNewLDWPlan(data);
                    } else {
                        binding.getRoot().post(() -> gigRenewConfirmationResult(data));
                    }
                }
                break;
                case LDW_REQUEST_CODE : {
                    // Result from LDWActivity, carrying the chosen plan and the RenewalInfo that
                    // was sent with it.
                    planSelected(data);
                }
                break;
            }
        }
    }

    /**
     * Logs the trim level and nothing more.
     */
    public void onTrimMemory(int level) {
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    void populateCurrentTrip() {

        // Only the first current reservation is shown; any further entries in the list are
        // ignored.
        List<UserReservation> currentReservations = reservationManager.getCurrent();
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception,  "Reservations load succeeded"));
        // An empty list hides the current-trip view and clears the stored digital key.
        if (currentReservations.size() == 0) {
            viewModel.currentTrip.set(false);
            //reset Digital Key.
            DigitalKeyManager.getInstance().clearKey();
        }else if (currentReservations.get(0) != null) {
            // A null first entry falls through to the last branch, which only writes a log line.
            currentReservation = currentReservations.get(0);
            viewModel.set(currentReservation);
            // In gig mode with pricing on, the cached quote is dropped so a fresh one is fetched
            // and priced with the reservation's own LDW plan.
            if (configManager.isGigMode() && configManager.isFeaturePricing()){
                originalQuote = null;
                calculatePrice(LDWActivity.LDWPlan.getPlan(currentReservation.getLDW()));
            }
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Current reservation detected"));
        } else {
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Current reservation detected, but already have a current reservation set. Ignoring."));
        }
    }

    /**
     * Reloads through the parent, which the cast requires to be a TripsFragment. The quote cache
     * is cleared only when a parent exists.
     */
    private void refreshReservations(){
        if (getParentFragment() != null){
            originalQuote = null;
            ((TripsFragment)getParentFragment()).refreshReservations(true);
        }
    }

    @Subscribe
    public void returnStationClickedListener(LayoutReservationStations.NotifyReturnStationClickedEvent event){
        // Acts only when the event's reservation id resolves to a reservation in the current list.
        // The intents are then built from currentReservation, not from the looked-up reservation.
        if (reservationManager.getCurrent().contains(reservationManager.getReservationById(event.resId))) {
            // One-way trips open station selection with the drop-off station and reservation ids.
            // Every other rental type just shows the drop-off station on the map.
            if (currentReservation.getRentalTypeId() == Constants.ONE_WAY_TYPE) {
                Intent selectStationIntent = new Intent(DataProviderApplication.getInstance(), SelectStationActivity.class);
                selectStationIntent.putExtra("StationID", currentReservation.getDropOffStationId());
                selectStationIntent.putExtra("ReservationID", currentReservation.getReservationId());
                startActivity(selectStationIntent);
            } else {
                Intent intent = new Intent(getActivity(), StationMapActivity.class);
                intent.putExtra("StationMapActivity.extra.station.latlng", currentReservation.getDropoffStationLatLng());
                intent.putExtra("StationMapActivity.extra.station.name", currentReservation.getDropOffStationName());
                intent.putExtra("StationMapActivity.extra.station.address", currentReservation.getDropOffStationAddress());
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void pickUpStationClickedListener(LayoutReservationStations.NotifyPickUpStationClickedEvent event) {
         // Uses the same current-list check as the return handler, then shows the pick-up
         // station's position, name and address on the map.
         if (reservationManager.getCurrent().contains(reservationManager.getReservationById(event.resId))) {
             Intent intent = new Intent(getActivity(), StationMapActivity.class);
             intent.putExtra("StationMapActivity.extra.station.latlng", currentReservation.getStationLatLng());
             intent.putExtra("StationMapActivity.extra.station.name", currentReservation.getStationName());
             intent.putExtra("StationMapActivity.extra.station.address", currentReservation.getStationAddress());
             startActivity(intent);
         }
    }

    @Subscribe
    public void onValetIconClicked(LayoutCurrentTripMaven.ValetIconClickedEvent event){
        // Every valet-icon event opens the valet info dialog, whichever reservation it came from.
        ValetInfoDialogFragment dialog = new ValetInfoDialogFragment();
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Subscribe
    public void gigChangeReturnDateClickedListener(LayoutReservationTimeGig.NotifyReservationEndTimeClickedEvent event){
        // Events of this type also come from other screens; only those flagged as current-trip
        // events are handled here.
        if (event.isCurrentTripEvent()) {
            // The spinner flag is set while the picker is prepared and cleared at the end of this
            // method, right after the picker is shown, not after a date is picked.
            viewModel.layoutCurrentTripGig.layoutReservationTimeGig.setDropOffFLowing(true);

            // The station is found by the reservation's station name. If no station matches, no
            // picker opens and only the flag toggles.
            Station station = stationManager.getStationByName(currentReservation.getStationName());
            if (station != null) {

                gigChangeEndDateStation = station;

                // The picker opens on the reservation's current end date, read in the station's
                // time zone.
                Calendar endCal = Calendar.getInstance(station.getTimezone());
                endCal.setTimeInMillis(currentReservation.getEndDateTime());
                DatePickerDialog dp = DatePickerDialog.newInstance(
                        (view, year, month, dayOfMonth) -> {
                            // The calendar starts from the reservation's start time, so the new
                            // end keeps the start's time of day and only the date changes. For
                            // example, a start at 09:30 and a picked 10th give 09:30 on the 10th
                            // in the station's zone.
                            Calendar datePickerCal = Calendar.getInstance(gigChangeEndDateStation.getTimezone());
                            datePickerCal.setTimeInMillis(currentReservation.getStartDateTime());

                            datePickerCal.set(Calendar.YEAR, year);
                            datePickerCal.set(Calendar.MONTH, month);
                            datePickerCal.set(Calendar.DATE, dayOfMonth);
                            newEndDatePicked(datePickerCal.getTimeInMillis());
                        },
                        endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DATE));

                // Lower bound for the picker, taken from the station's working calendar and
                // counted from the trip start.
                Calendar earliest = station.getEarliestWorkingDate(
                        currentReservation.getStartDateTime());

                // When the earliest working date has already passed, the picker's minimum is moved
                // to today's year, month and day.
                if (earliest.before(Calendar.getInstance(station.getTimezone()))) {
                    // Only year, month and date are copied from now, so the time of day of the
                    // earliest working date is kept.
                    earliest.set(Calendar.YEAR, Calendar.getInstance(station.getTimezone()).get(Calendar.YEAR));
                    earliest.set(Calendar.MONTH, Calendar.getInstance(station.getTimezone()).get(Calendar.MONTH));
                    earliest.set(Calendar.DATE, Calendar.getInstance(station.getTimezone()).get(Calendar.DATE));
                }

                Calendar startCal = Calendar.getInstance(station.getTimezone());
                startCal.setTimeInMillis(currentReservation.getStartDateTime());

                // The latest allowed end is counted from the trip start. A null result shows the
                // reservation-error toast instead of the picker.
                Calendar latest = station.getMaxEndCal(startCal);

                if (latest != null) {
                    dp.setMaxDate(latest);
                    dp.setMinDate(earliest);

                    // Non-working days between the two bounds are copied into an array, because
                    // setDisabledDays takes a Calendar array.
                    List<Calendar> nonWorkingDays = station.getNonWorkingDays(earliest, latest);
                    Calendar[] disabledDays = new Calendar[nonWorkingDays.size()];
                    for (int i = 0; i < disabledDays.length; ++i) {
                        disabledDays[i] = nonWorkingDays.get(i);
                    }
                    dp.setDisabledDays(disabledDays);

                    // The picker is shown on the activity's fragment manager and is skipped when
                    // the fragment is detached.
                    if (getActivity() != null) {
                        dp.show(getActivity().getFragmentManager(), "end_date_picker");
                    }
                } else {
                    GeneralUtils.showToast(R.string.kReservationError);
                }
            }
            // Clears the flag set above on every path, whether or not a station or latest date was
            // found.
            viewModel.layoutCurrentTripGig.layoutReservationTimeGig.setDropOffFLowing(false);
        }
    }

    private void newEndDatePicked(long endDateTime) {
        // Asks the user to confirm the new end time before anything is sent. A cancel leaves the
        // reservation as it is.
        ConfirmReservationChangeFragment f = ConfirmReservationChangeFragment.newInstance(0, endDateTime, "0", currentReservation.getStationTimeZone());
        f.setButtonClickListener(new ConfirmReservationChangeFragment.ButtonClickListener() {
            @Override
            public void onConfirmChangeClicked() {
                newEndDateConfirmed(endDateTime);
            }
            @Override
            public void onCancelClicked() {

            }
        });
        f.show(getChildFragmentManager(), "dialog");
    }

    private void newEndDateConfirmed(long endDateTime) {

        // Sends the update with the original start and the picked end. On success the view scrolls
        // to the top and the reservations reload. An HttpException is decoded to its API error
        // code for notifyReservationUpdateError, and any other failure shows a toast.
        compositeDisposable.add(reservationManager.rxUpdateReservation(currentReservation.getReservationId(),
                currentReservation.getStartDateTime(),
                endDateTime,
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignore-> viewModel.layoutCurrentTripGig.layoutReservationTimeGig.setDropOffFLowing(true))
                .doAfterTerminate(()->viewModel.layoutCurrentTripGig.layoutReservationTimeGig.setDropOffFLowing(false))
                .subscribe((response, throwable) -> {
                    if (response != null && response.isSuccess()){
                        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Successfully updated trip"));
                        binding.currentTripScrollView.scrollTo(0,0);
                        refreshReservations();
                    }else if (throwable instanceof HttpException){
                        // An HttpException carries the API error code to parse.
                        HttpException error = (HttpException)throwable;
                        APIError apiError = ErrorUtils.parseError(error.response());
                        GeneralUtils.notifyReservationUpdateError(getChildFragmentManager(), apiError.getCode());
                    }else{
                        GeneralUtils.showToast(R.string.kReservationError);
                    }
                }));
        // Logged as soon as the request is queued, before any result arrives.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Attempting to change trip end time to: " + endDateTime));
    }

    @Subscribe
    public void onSchedulerRenewalClicked(LayoutCurrentTripGig.NotifyScheduleRenewalClicked notifyScheduleRenewalClicked){
        // Blocking checks run in order: an upcoming trip, then too early, then overdue. The first
        // match picks the dialog, and renewal starts only when none match.
        if(reservationManager.getUpcoming().size() > 0) {
            logManager.d2(TAG, "Can't renew due to upcoming trip.");
            GenericMavenDialogFragment.newBasicDialogInstance(
                    getString(R.string.kScheduleRenwalUnavailableTitle),
                    getString(R.string.kScheduleRenwalUnavailableUpcoming),
                    getString(R.string.kClose))
                    .show(getChildFragmentManager(), "cant_renew");
        } else if (currentReservation.isTooEarlyToSwapOrRenewGig()) {
            logManager.d2(TAG, "Can't renew because it's too early.");
            GenericMavenDialogFragment.newBasicDialogInstance(
                    getString(R.string.kScheduleRenwalUnavailableTitle),
                    getString(R.string.kScheduleRenwalUnavailable, configManager.getIntValue("DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF")),
                    getString(R.string.kClose))
                    .show(getChildFragmentManager(), "cant_renew");
        } else if (currentReservation.isTooLateToRenewGig()) {
           logManager.d2(TAG, "Can't renew because it's overdue.");
           GenericMavenDialogFragment.newBasicDialogInstance(
                   getString(R.string.kScheduleRenwalUnavailableTitle),
                   getString(R.string.kGigReservationOverDueMessage),
                   getString(R.string.kClose))
                   .show(getChildFragmentManager(), "cant_renew");
        } else {
            logManager.d2(TAG, "Beginning renewal process");
            createNewGigReservationFromCurrentTrip();
        }

        //log the event.
        UserReservation.ReservationVehicle vehicle = currentReservation.getVehicle();
        // The click is logged to analytics on every path, blocked or not, together with whether
        // the reservation is renewable.
        analyticsManager.logGigRenewSwapClicked(configManager.getModeDefaultProgramId(),
                vehicle.getMakeAndModel(),
                currentReservation.getStationName(),
                currentReservation.isRenewable());
    }

    private void createNewGigReservationFromCurrentTrip(){
        // With LDW support, renewal goes through plan selection as a button-started flow. Without
        // it, the user picks a slot and a quote is fetched directly.
        if (configManager.isSupportLdw()){
            getTimeSlotsForNewLDWRes(true);
        } else {
            // Requests time slots for the drop-off station, passing 7 as given.
            compositeDisposable.add(gmApi
                    .getAppointmentTimeSlots2(currentReservation.getDropOffStationId(), 7)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ignore -> viewModel.layoutCurrentTripGig.setButtonFLowing(true))
                    .doAfterTerminate(() -> viewModel.layoutCurrentTripGig.setButtonFLowing(false))
                    .subscribe((response, e) -> {
                        // A successful response with an empty slot list still opens the dialog
                        // here, unlike getTimeSlotsForNewLDWRes, which shows a toast.
                        if (response != null && response.isSuccessful()) {
                            List<GetAppointmentTimeSlotsResponse.TimeSlot> timeSlots =response.getTimeSlots();

                            TimeSlotDialogFragment fragment = TimeSlotDialogFragment.newInstance(GeneralUtils.getString(R.string.kOnlyAllowReservationNextBusinessDay),timeSlots.toArray(new GetAppointmentTimeSlotsResponse.TimeSlot[0]), currentReservation.getStationTimeZone());
                            fragment.setForRenewal(true);
                            fragment.setOnItemClickListener((adapterView, view, position, id) -> {
                                GetAppointmentTimeSlotsResponse.TimeSlot timeSlot = ((TimeSlotDialogFragment.TimeSlotAdapter)adapterView.getAdapter()).getItem(position);
                                // Taps on slots marked on break, or taps made after the fragment
                                // detaches, are ignored and the dialog stays open.
                                if (timeSlot != null && !timeSlot.isOnBreak() && getActivity() != null) {
                                    fragment.dismiss();
                                    renewStartTimeSelected(timeSlot.getStartTime());
                                }
                            });
                            fragment.show(getChildFragmentManager(), "timeslot_dialog");
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }));
        }
    }

    private void renewStartTimeSelected(long startDateTime){
        // Prices a new open-ended reservation on the same vehicle, with no quote id and no end
        // time.
        quoteDisposable = reservationManager.rxEstimateReservationCost(
                myInfoManager.getInfo().getGuid(),
                null, /*no quote id for a new reservation*/
                startDateTime,
                null, /* no end time 4 gig*/
                String.valueOf(currentReservation.getVehicleId()),
                null,
                -1,
                false,
                false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignore->viewModel.layoutCurrentTripGig.setButtonFLowing(true))
                .doAfterTerminate(()->viewModel.layoutCurrentTripGig.setButtonFLowing(false))
                .subscribe((response, e) -> {
                    // Needs a non-error status and both an activity and a parent fragment;
                    // anything else shows the try-again toast.
                    if (response != null && !"error".equalsIgnoreCase(response.getStatus()) && getActivity() != null && getParentFragment() != null) {
                        Bundle extras = new Bundle();

                        // The RenewalInfo carries the chosen start and the quote through the
                        // dialog's bundle, and gigRenewConfirmationResult reads them back.
                        RenewalInfo renewalInfo = new RenewalInfo(currentReservation);
                        renewalInfo.setStartTime(startDateTime);
                        renewalInfo.setQuote(response.getData());

                        extras.putParcelable(RENEWAL_INFO_TAG, renewalInfo);
                        GigReservationConfirmDialogFragment confirmDialog = GigReservationConfirmDialogFragment.newInstanceWPromos(
                                false,
                                currentReservation.getMarketId(),
                                currentReservation.getVehicleId(),
                                viewModel.layoutCurrentTripGig.carTitle.get(),
                                startDateTime,
                                0,
                                TimeZone.getTimeZone(currentReservation.getStationTimeZone()),
                                currentReservation.getVehicle().getLicensePlate(), currentReservation.getStationAddress(),
                                extras);
                        // With this fragment as the target, the dialog's result comes back to
                        // onActivityResult under GIG_CONFIRM_RES_REQUEST_CODE.
                        confirmDialog.setTargetFragment(this, GigReservationConfirmDialogFragment.GIG_CONFIRM_RES_REQUEST_CODE);

                        if (getFragmentManager() != null){
                            confirmDialog.show(getFragmentManager(), "confirm_dialog");
                        }
                    } else {
                        GeneralUtils.showToast(R.string.kErrorTryAgain);
                    }
                });
    }

    private void gigRenewConfirmationResult(Intent data){
        // Both the RenewalInfo and the promo chosen in the dialog are read from the bundle the
        // dialog returns.
        RenewalInfo renewalInfo = data.getBundleExtra("GigReservationConfirmDialogFragment.extra.bundle").getParcelable(RENEWAL_INFO_TAG);
        Promo promo = data.getBundleExtra("GigReservationConfirmDialogFragment.extra.bundle").getParcelable("PromoListActivity.chosenPromo");//latest promo from confirmation dialog.

        // The start must still be in the future. A slot that passed while the dialog was open is
        // dropped without any message.
        if (renewalInfo != null && renewalInfo.getStartTime() > System.currentTimeMillis()) {
            gigOnRenewConfirmClickedAndLegalAccepted(renewalInfo.getStartTime(), renewalInfo.getQuote(), promo);
        }
    }

    public void gigOnRenewConfirmClickedAndLegalAccepted(long selectedStartTime, ReservationQuoteResponse.ReservationQuoteResponseData quote, Promo promo) {
        // Builds a round-trip, non-immediate request on the same vehicle, with no end time, no
        // drop-off station and legal terms accepted. The start is formatted as UTC server time.
        PostMakeReservationRequest request = new PostMakeReservationRequest();
        request.setVehicleId(String.valueOf(currentReservation.getVehicleId()));
        request.setRentalType(Constants.ROUND_TRIP_TYPE);
        request.setOpenEnded(0);
        request.setImmediate(false);
        request.setStartDateTime(TimeUtil.formatPostReservationUTCServerDateTime(selectedStartTime));
        request.setEndDateTime(null);
        request.setDropOffStation(null);
        request.setGigAcceptedLegal(true);
        // A promo code is sent only when a promo was chosen in the dialog.
        if (promo != null) request.setPromoCode(promo.getDiscountCode());

        compositeDisposable.add(gmApi.postReservation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignore -> binding.getRoot().post(() -> viewModel.layoutCurrentTripGig.setButtonFLowing(true)))
                .doAfterTerminate(() -> binding.getRoot().post(() -> viewModel.layoutCurrentTripGig.setButtonFLowing(false)))
                .subscribe((response, e) -> {
                    // A non-null response is a success. It shows the thank-you dialog with the
                    // drop-off station and the quote's pre-auth rate, or "N/A" when that rate is
                    // null. It then disables the renewal button, reloads the reservations and logs
                    // the renewal to analytics.
                    if (response != null) {
                        GigReservationThankYouFragment thankYouFragment = GigReservationThankYouFragment.newInstance(response, stationManager.getStationById(currentReservation.getDropOffStationId()), quote.getPreAuthRate() != null ? GeneralUtils.addCurrencySymbol(String.valueOf(quote.getPreAuthRate())) : "N/A");
                        thankYouFragment.show(getChildFragmentManager(), "renew_success");
                        viewModel.layoutCurrentTripGig.buttonEnabled.set(false);
                        refreshReservations();
                        //log event.
                        String startDateTime = TimeUtil.formatDatePretty(selectedStartTime, currentReservation.getStationTimeZone(), configManager);
                        analyticsManager.logGigRenewSuccess(configManager.getModeDefaultProgramId(),
                                currentReservation.getVehicle().getMakeAndModel(),
                                startDateTime,
                                currentReservation.getStationName());
                    } else if (e instanceof HttpException) {
                        // A null response means the request failed. An HttpException is mapped by
                        // its API error code.
                        handleCreateReservationError(ErrorUtils.parseError(((HttpException) e).response()));
                    } else {
                        GeneralUtils.showToast(R.string.kGenericError);
                    }
                }));
    }

    /**
     * Asks before changing coverage. The primary button starts the slot flow with isGigRenewal
     * false, so the LDW spinner is used instead of the button spinner.
     */
    public void OnLDWClicked() {
        if (getActivity() != null) {
            GenericMavenDialogFragment.newBasicDialogInstance(
                    GeneralUtils.getString(R.string.kLDWChangeCoveragePlanPopUpTitle),
                    GeneralUtils.getString(R.string.kLDWChangeCoveragePlanPopUpMessage),
                    GeneralUtils.getString(R.string.kLDWChangeCoveragePlanPopUpButton),
                    GeneralUtils.getString(R.string.kClose))
                    .setPrimaryButtonListener(() -> getTimeSlotsForNewLDWRes(false))
                    .show(getActivity().getSupportFragmentManager(), "ldw_tag");
        }
    }

    /**
     * isGigRenewal picks which spinner to drive and is stored as initiatedByButton. planSelected
     * later uses it to decide whether an unchanged plan may still continue.
     */
    private void getTimeSlotsForNewLDWRes(boolean isGigRenewal) {
        //Get Users time slots for current station.
        compositeDisposable.add(gmApi.getAppointmentTimeSlots2(currentReservation.getDropOffStationId(), 7)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ignore -> {
                if(isGigRenewal) {viewModel.layoutCurrentTripGig.setButtonFLowing(true);}
                else {viewModel.layoutCurrentTripGig.setLDWFlowing(true);}
            })
            .doAfterTerminate(() -> {
                if(isGigRenewal) {viewModel.layoutCurrentTripGig.setButtonFLowing(false);}
                else {viewModel.layoutCurrentTripGig.setLDWFlowing(false);}
            })
            .subscribe((response, throwable) -> {
                // Requires a successful response with at least one slot; otherwise it shows the
                // try-again toast.
                if (response != null && response.isSuccessful() && response.getTimeSlots() != null && !response.getTimeSlots().isEmpty()) {

                    TimeSlotDialogFragment fragment = TimeSlotDialogFragment.newInstance(GeneralUtils.getString(R.string.kOnlyAllowReservationNextBusinessDay), response.getTimeSlots().toArray(new GetAppointmentTimeSlotsResponse.TimeSlot[0]), currentReservation.getStationTimeZone());
                    fragment.setForRenewal(true);
                    fragment.setOnItemClickListener((adapterView, view, position, id) -> {
                        GetAppointmentTimeSlotsResponse.TimeSlot timeSlot = ((TimeSlotDialogFragment.TimeSlotAdapter) adapterView.getAdapter()).getItem(position);
                        if (timeSlot != null && !timeSlot.isOnBreak() && getActivity() != null) {
                            fragment.dismiss();
                            // Each accepted tap builds a fresh RenewalInfo for the current
                            // reservation with the slot's start time.
                            RenewalInfo renewalInfo = new RenewalInfo(currentReservation);
                            renewalInfo.setStartTime(timeSlot.getStartTime());
                            renewalInfo.setInitiatedByButton(isGigRenewal);
                            calculatePriceForLDW(renewalInfo);
                        }
                    });
                    fragment.show(getChildFragmentManager(), "timeslot_dialog");
                } else {
                    GeneralUtils.showToast(R.string.kErrorTryAgain);
                }
            })
        );
    }

    private void calculatePriceForLDW(RenewalInfo renewalInfo){
        long startTime = renewalInfo.getStartTime();
        // Uses the same open-ended quote request as renewStartTimeSelected. The spinner it drives
        // follows the RenewalInfo's initiatedByButton flag.
        quoteDisposable = reservationManager.rxEstimateReservationCost(
                myInfoManager.getInfo().getGuid(),
                null, /*no quote id for a new reservation*/
                startTime,
                null, /* no end time 4 gig*/
                String.valueOf(currentReservation.getVehicleId()),
                null,
                -1,
                false,
                false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignore->{
                    if (renewalInfo.isInitiatedByButton()) {
                        viewModel.layoutCurrentTripGig.setButtonFLowing(true);
                    } else {
                        viewModel.layoutCurrentTripGig.setLDWFlowing(true);
                    }
                })
                .doAfterTerminate(()->{
                    if (renewalInfo.isInitiatedByButton()){
                        viewModel.layoutCurrentTripGig.setButtonFLowing(false);
                    }else{
                        viewModel.layoutCurrentTripGig.setLDWFlowing(false);
                    }
                })
                .subscribe((response, e) -> {
                    // A parent fragment is required, because LDWActivity is started through the
                    // parent with LDW_REQUEST_CODE.
                    if (response != null && !"error".equalsIgnoreCase(response.getStatus()) && getParentFragment() != null) {
                        ReservationQuoteResponse.ReservationQuoteResponseData data = response.getData();

                        renewalInfo.setQuote(data);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(RENEWAL_INFO_TAG, renewalInfo);

                        // Passes the quote's LDW options, the bundle holding the RenewalInfo, and
                        // the reservation's current LDW value as the preselected plan.
                        getParentFragment().startActivityForResult(new Intent(getActivity(), LDWActivity.class)
                                        .putExtra(LDWActivity.LDW_OPTIONS_EXTRA, data.getOptions())
                                        .putExtra(LDWActivity.LDW_EXTRA_BUNDLE, bundle)
                                        .putExtra(LDWActivity.SELECTED_LDW_EXTRA,  currentReservation.getLDW())
                                , LDW_REQUEST_CODE);
                    } else {
                        GeneralUtils.showToast(R.string.kErrorTryAgain);
                    }
                });
    }

    private void planSelected(Intent data){
        // Reads the chosen plan and the RenewalInfo that LDWActivity returns in its result.
        LDWActivity.LDWPlan selectedPlan = (LDWActivity.LDWPlan) data.getSerializableExtra(LDWActivity.LDW_RESULT_TAG);
        RenewalInfo renewalInfo = (RenewalInfo) data.getBundleExtra(LDWActivity.LDW_EXTRA_BUNDLE).getParcelable(RENEWAL_INFO_TAG);
        // A missing RenewalInfo, a missing plan or NOT_CHOSEN ends the flow with no dialog.
        if (renewalInfo != null && selectedPlan != null && selectedPlan != LDWActivity.LDWPlan.NOT_CHOSEN) {

            renewalInfo.setLdwPlan(selectedPlan);
            // Renewals started from the button always continue. A plan change started from the LDW
            // link continues only if isNewPlanSelected holds.
            if(renewalInfo.isNewPlanSelected() || renewalInfo.isInitiatedByButton()) {

                ReservationQuoteResponse.ReservationQuoteResponseData quote = renewalInfo.getQuote();

                ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions ldw = renewalInfo.getQuote().getOptions().getLDWByType(selectedPlan);
                if (ldw != null) {
                    // The plan's line items and taxes are appended unless all of them are already
                    // present, so returning with the same plan twice does not add them again. The
                    // total is then replaced with the plan's display total.
                    if (!quote.getInvoiceLineItems().containsAll(ldw.getLineItems())) {
                        quote.getInvoiceLineItems().addAll(ldw.getLineItems());
                    }
                    if (!quote.getInvoiceTaxInfos().containsAll(ldw.getTaxInfos())) {
                        quote.getInvoiceTaxInfos().addAll(ldw.getTaxInfos());
                    }
                    quote.setTotalPrice(ldw.getCost().getTotal().getDisplay());
                }
                showLDWRenewalConfirmation(renewalInfo);
            }
        }
    }

    /**
     * Shows the confirmation with the chosen plan. Its result returns under
     * GIG_CONFIRM_RES_REQUEST_CODE and, with LDW support, reaches renewWithNewLDWPlan.
     */
    private void showLDWRenewalConfirmation(RenewalInfo renewalInfo){
        Bundle extras = new Bundle();
        extras.putParcelable(RENEWAL_INFO_TAG,renewalInfo);

        GigReservationConfirmDialogFragment confirmDialog = GigReservationConfirmDialogFragment.newInstanceWPromos(
                renewalInfo.getLdwPlan(),
                currentReservation.getVehicleId(),
                viewModel.layoutCurrentTripGig.carTitle.get(),
                renewalInfo.getStartTime(),
                0,
                TimeZone.getTimeZone(currentReservation.getStationTimeZone()),
                currentReservation.getVehicle().getLicensePlate(), currentReservation.getStationAddress(),
                extras);
        confirmDialog.setTargetFragment(this, GigReservationConfirmDialogFragment.GIG_CONFIRM_RES_REQUEST_CODE);

        if (getFragmentManager() != null) {
            confirmDialog.show(getFragmentManager(), "confirm_dialog");
        }
    }

    private void renewWithNewLDWPlan(Intent data){
        RenewalInfo renewalInfo = (RenewalInfo) data.getBundleExtra("GigReservationConfirmDialogFragment.extra.bundle").getParcelable(RENEWAL_INFO_TAG);

        // Requires a positive start time and a chosen plan. Unlike gigRenewConfirmationResult, it
        // does not compare the start with the current time.
        if (renewalInfo != null && renewalInfo.getStartTime() > 0 && renewalInfo.getLdwPlan() != null && renewalInfo.getLdwPlan() != LDWActivity.LDWPlan.NOT_CHOSEN) {
            PostMakeReservationRequest request = new PostMakeReservationRequest();
            request.setVehicleId(String.valueOf(currentReservation.getVehicleId()));
            request.setRentalType(Constants.ROUND_TRIP_TYPE);
            request.setOpenEnded(0);
            request.setImmediate(false);
            request.setStartDateTime(TimeUtil.formatPostReservationUTCServerDateTime(renewalInfo.getStartTime()));
            request.setEndDateTime(null);
            request.setDropOffStation(null);
            request.setGigAcceptedLegal(true);
            // The chosen plan's value is sent as the request's LDW field.
            request.setLDW(renewalInfo.getLdwPlan().getValue());
            Promo promo = data.getBundleExtra("GigReservationConfirmDialogFragment.extra.bundle").getParcelable("PromoListActivity.chosenPromo");//latest promo from confirmation dialog.
            if (promo != null) request.setPromoCode(promo.getDiscountCode());

            compositeDisposable.add(gmApi.postReservation(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ignore -> {
                        if (renewalInfo.isInitiatedByButton()){
                            viewModel.layoutCurrentTripGig.setButtonFLowing(true);
                        }else{
                            viewModel.layoutCurrentTripGig.setLDWFlowing(true);
                        }
                    })
                    .doAfterTerminate(() -> {
                        if (renewalInfo.isInitiatedByButton()) {
                            viewModel.layoutCurrentTripGig.setButtonFLowing(false);
                        } else {
                            viewModel.layoutCurrentTripGig.setLDWFlowing(false);
                        }
                    })
                    .subscribe((response, e) -> {
                        if (response != null) {
                            // The thank-you dialog shows the pre-auth rate from the quote stored
                            // in the RenewalInfo, with a currency symbol added.
                            GigReservationThankYouFragment thankYouFragment = GigReservationThankYouFragment.newInstance(response, stationManager.getStationById(currentReservation.getDropOffStationId()), GeneralUtils.addCurrencySymbol(String.valueOf(renewalInfo.getQuote().getPreAuthRate())));
                            thankYouFragment.show(getChildFragmentManager(), "renew_success");
                            refreshReservations();
                        } else if (e instanceof HttpException) {
                            handleCreateReservationError(ErrorUtils.parseError(((HttpException) e).response()));
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }));
        }
    }

    private void calculatePrice(LDWActivity.LDWPlan selectedPlan){
         // The cached path disposes any pending fetch, rebinds the reservation and shows the
         // cached quote. selectedPlan is not used on this path.
         if (originalQuote != null) {
            GeneralUtils.dispose(quoteDisposable);
            viewModel.set(currentReservation);
            quoteBoxView.setPrice(originalQuote, QuoteBoxView.PricingStatus.SUCCESS);
         } else {
            quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FETCHING);
            GeneralUtils.dispose(quoteDisposable);
            // Fetches the user info first to get its guid, then prices the existing reservation
            // with its quote id, times, vehicle and promo id.
            quoteDisposable = myInfoManager.fetchAndReturnMyInfo().flatMap(
                            myInfoResponse -> reservationManager.rxEstimateReservationCost(
                                    myInfoResponse.getGuid(),
                                    currentReservation.getQuoteId(),
                                    currentReservation.getStartDateTime(),
                                    currentReservation.getEndDateTime(),
                                    String.valueOf(currentReservation.getVehicleId()),
                                    currentReservation.getPromoId(),
                                    -1,
                                    false,
                                    false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((reservationQuoteResponse, throwable) -> {
                        // Starts as FAILED, so every path that does not succeed shows the failed
                        // state.
                        QuoteBoxView.PricingStatus priceStatus = QuoteBoxView.PricingStatus.FAILED;
                        if (reservationQuoteResponse != null && !"error".equalsIgnoreCase(reservationQuoteResponse.getStatus())) {

                            ReservationQuoteResponse.ReservationQuoteResponseData data = reservationQuoteResponse.getData();

                            // When the quote offers the selected plan, its line items, taxes and
                            // display total are added to the quote before it is shown.
                            ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions  ldw = data.getOptions().getLDWByType(selectedPlan);
                            if (ldw!=null) {
                                data.getInvoiceLineItems().addAll(ldw.getLineItems());
                                data.getInvoiceTaxInfos().addAll(ldw.getTaxInfos());
                                data.setTotalPrice(ldw.getCost().getTotal().getDisplay());
                            }

                            // The clone becomes the cache that the next calculatePrice call shows
                            // without refetching, until originalQuote is cleared.
                            originalQuote = data.clone();
                            quoteBoxView.setPrice(data, QuoteBoxView.PricingStatus.SUCCESS);
                        } else {
                            // Logs the throwable's message when there is one; otherwise notes that
                            // the status was "error".
                            logManager.e2(TAG, "Failed to get reservation quote: " + ((throwable != null) ? throwable.getMessage() : "status returned 'error'"));
                            quoteBoxView.setPrice(null, priceStatus);
                        }
                    });
        }
    }

    public void handleCreateReservationError(APIError error) {
        // Maps the API error code to a dialog, and any unknown code shows a generic toast. License
        // dialogs call handleLicenseErrors and TLC dialogs call handleTLCErrors. Dialogs shown on
        // getFragmentManager are skipped when it is null.
        switch (error.getCode()) {
            case ApiCodeConstants.NOT_AUTHORIZED_TO_CREATE_RESERVATIONS:
                ReservationNotAuthorizedFragment.newInstance().show(getChildFragmentManager(), "user_dialog");
                break;
            case ApiCodeConstants.USER_NEGATIVE_ACCOUNT_BALANCE_ERROR_CODE:
                new NegativeAccountBalanceDialogFragment().show(getChildFragmentManager(), "negative_dialog");
                break;
            case ApiCodeConstants.RESERVATION_FAIL_LICENSE_EXPIRED:
                GenericMavenDialogFragment expiredLicense = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseTitle),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseMessage),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                        GeneralUtils.getString(R.string.kClose));
                expiredLicense.setPrimaryButtonListener(() -> myInfoManager.handleLicenseErrors());
                if (getFragmentManager() != null){
                    expiredLicense.show(getFragmentManager(), "missing_license");
                }
                break;
            case ApiCodeConstants.RESERVATION_FAIL_LICENSE_MISSING:
                GenericMavenDialogFragment missingLicense = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kExpiredMissingLicenseTitle),
                        GeneralUtils.getString(R.string.kMissingDriversLicenseMessage),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                        GeneralUtils.getString(R.string.kClose));
                missingLicense.setPrimaryButtonListener(() -> myInfoManager.handleLicenseErrors());
                if (getFragmentManager() != null){
                    missingLicense.show(getFragmentManager(), "missing_license");
                }
                break;
            case ApiCodeConstants.RESERVATION_FAIL_TLC_MISSING:
                GenericMavenDialogFragment missingTLC = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                missingTLC.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                if (getFragmentManager() != null){
                    missingTLC.show(getFragmentManager(), "missing_tlc");
                }
                break;
            case ApiCodeConstants.RESERVATION_FAIL_TLC_UNVERIFIED:
                GenericMavenDialogFragment invalidTLC = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                invalidTLC.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                if (getFragmentManager() != null){
                    invalidTLC.show(getFragmentManager(), "unverified_tlc");
                }
                break;
            case ApiCodeConstants.RESERVATION_FAIL_TLC_EXPIRED:
                GenericMavenDialogFragment expiredTLC = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                expiredTLC.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                if (getFragmentManager() != null){
                    expiredTLC.show(getFragmentManager(), "expired_tlc");
                }
                break;
            default:
                GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                break;
        }
    }

    /**
     * Parcelable holder that carries renewal state through the confirmation dialog and
     * LDWActivity: the reservation, the quote, the start time, which entry point started the flow,
     * and the chosen plan. The outer class can call its private accessors because it is nested.
     */
    public static class RenewalInfo implements Parcelable {
        private UserReservation res;
        private ReservationQuoteResponse.ReservationQuoteResponseData quote;
        private long startTime;
        private boolean initiatedByButton;
        private LDWActivity.LDWPlan ldwPlan;

        /**
         * The only public-facing constructor. The start time stays 0, initiatedByButton false, and
         * the quote and plan null until the setters run.
         */
        RenewalInfo(UserReservation res){
            this.res = res;
        }

        private void setQuote(ReservationQuoteResponse.ReservationQuoteResponseData quote){
            this.quote = quote;
        }

        private void setStartTime(long startTime){
            this.startTime = startTime;
        }

        private void setInitiatedByButton(boolean initiatedByButton){
            this.initiatedByButton = initiatedByButton;
        }

        private void setLdwPlan(LDWActivity.LDWPlan ldwPlan){
            this.ldwPlan = ldwPlan;
        }

        private ReservationQuoteResponse.ReservationQuoteResponseData getQuote(){
            return quote;
        }

        private long getStartTime(){
            return startTime;
        }

        private boolean isInitiatedByButton(){
            return initiatedByButton;
        }

        private LDWActivity.LDWPlan getLdwPlan(){
            return ldwPlan;
        }

        /**
         * Use for Determining a NEW Gig Reservation is being Created.
         */
        private boolean isNewPlanSelected(){
            // For example, if the reservation's LDW maps to plan A, picking plan B with a start
            // after the actual start and a quote present returns true. Picking plan A again
            // returns false.
            return ldwPlan != null && ldwPlan != LDWActivity.LDWPlan.getPlan(res.getLDW()) && startTime > res.getActualStartDateTime()  && quote != null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor exactly, or the
            // fields are read back misaligned.
            dest.writeParcelable(this.res, flags);
            dest.writeParcelable(this.quote, flags);
            dest.writeLong(this.startTime);
            // The boolean is stored as a byte, 1 or 0, and read back as true for any non-zero
            // value.
            dest.writeByte(this.initiatedByButton ? (byte) 1 : (byte) 0);
            // The plan is stored by enum name, with null kept as null. valueOf on the read side
            // needs the name to match an existing constant.
            dest.writeString(this.ldwPlan == null ? null : this.ldwPlan.name());
        }

        /**
         * Reads fields in the order writeToParcel wrote them, using each class's loader for the
         * nested parcelables.
         */
        protected RenewalInfo(Parcel in) {
            this.res = in.readParcelable(UserReservation.class.getClassLoader());
            this.quote = in.readParcelable(ReservationQuoteResponse.ReservationQuoteResponseData.class.getClassLoader());
            this.startTime = in.readLong();
            this.initiatedByButton = in.readByte() != 0;
            String ldwPlanName = in.readString();
            this.ldwPlan = ldwPlanName == null ? null : LDWActivity.LDWPlan.valueOf(ldwPlanName);
        }

        /**
         * Parcelable requires this CREATOR when the object is read back from a Bundle or Parcel.
         */
        public static final Parcelable.Creator<RenewalInfo> CREATOR = new Parcelable.Creator<RenewalInfo>() {
            @Override
            public RenewalInfo createFromParcel(Parcel source) {
                return new RenewalInfo(source);
            }

            @Override
            public RenewalInfo[] newArray(int size) {
                return new RenewalInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }
    }
}
