/*
 * Shows one vehicle for a round-trip gig reservation and takes the user from choosing a pickup
 * slot and drop-off date, through pricing, LDW plan and promo choice, to posting the reservation.
 * The vehicle arrives in the arguments bundle. A parcelable view model, built from the vehicle or
 * restored from saved state, holds the pickup, drop-off, promo and LDW choices that every handler
 * reads and writes. Each change to those choices goes through calculatePrice, and the quote it
 * gets feeds ButtonController, which combines it with eligibility to enable or disable the reserve
 * button. Results return through onActivityResult for the promo, LDW and confirm screens, and
 * through Otto subscriptions for date clicks and the reservation outcome; the fragment registers
 * for these in onCreate and onStart and unregisters in onStop, which also disposes the RxJava
 * requests held in compositeDisposable.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.StationMapActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsGigBinding;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationThankYouFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NegativeAccountBalanceDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NoTimeSlotsDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.OfflineDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationNotAuthorizedFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.TimeSlotDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailGigFragmentVm;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Build it through newInstance so the vehicle is in the arguments. Without a vehicle or saved view
 * model, onCreate finishes the host activity, and the later lifecycle methods return early.
 */
public class CarDetailsGigFragment extends Fragment {
    private static final String TAG = "CarDetailsGigFragment";
    /**
     * Request code for LDWActivity, started from onLDWClicked and matched in onActivityResult.
     */
    public static final int LDW_REQUEST_CODE = 5663;
    /**
     * Request code for PromoListActivity, started from onPromoClicked and matched in
     * onActivityResult.
     */
    static final int REQUEST_PROMO_GIG = 56;
    /**
     * Arguments key under which newInstance stores the vehicle parcelable.
     */
    private static final String EXTRA_VEHICLE = "CarDetailsGigFragment.vehicle";
    /**
     * Saved-state key for the whole view model, so pickup, drop-off, promo and LDW choices survive
     * recreation.
     */
    private static final String EXTRA_VIEW_MODEL = "CarDetailsGigFragment.extra.viewModel";
    @Inject
    StationManager stationManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    GMPreferenceHelper.Wrapper gmPreferenceWrapper;
    @Inject
    ReservationManager reservationManager;
    @Inject
    LogManager logManager;
    @Inject
    ConfigManager configManager;
    @Inject
    GMApi gmApi;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    MavenViewModelFactory viewModelFactory;
    /**
     * The injected instance is replaced in onActivityCreated by the instance scoped to this
     * fragment through ViewModelProviders. Time slots stored after that point live in the scoped
     * instance.
     */
    @Inject
    CarDetailsGigFragmentViewModel carDetailsGigFragmentViewModel;

    /**
     * Holds the user's choices and the bound UI state. It stays null only when onCreate could not
     * build or restore it, and then onCreateView, onStart and onActivityCreated do nothing.
     */
    private CarDetailGigFragmentVm viewModel;
    private FragmentCarDetailsGigBinding binding;

    /**
     * The last successfully parsed price quote. calculatePrice resets it to null while a request
     * is running. onLDWClicked needs it, the thank-you dialog reads its pre-auth rate, and
     * ButtonController's quote flag follows whether it is non-null.
     */
    private ReservationQuoteResponse.ReservationQuoteResponseData quote;
    private QuoteBoxView quoteBoxView;
    private CompositeDisposable compositeDisposable;
    /**
     * The quote request currently running. calculatePrice removes it from compositeDisposable,
     * which also disposes it, before starting a new one, so a slower older response cannot
     * overwrite a newer quote.
     */
    private Disposable quoteDisposable;
    private ButtonController buttonController;
    private Vehicle vehicle;

    /**
     * The vehicle goes into the arguments bundle, not a field, so the platform can restore it when
     * it recreates the fragment.
     */
    public static CarDetailsGigFragment newInstance(Vehicle vehicle) {
        CarDetailsGigFragment fragment = new CarDetailsGigFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VEHICLE, vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the two inputs that arrive at different times: eligibility from onCreate and quote
     * readiness from calculatePrice. Each setter stores its flag and recomputes the button at
     * once. setButton is also called directly after pickup or LDW changes.
     */
    private class ButtonController{
        boolean quote;
        boolean eligible;

        void eligible(boolean eligible) {
            this.eligible = eligible;
            setButton();
        }

        void quote(boolean quote) {
            this.quote = quote;
            setButton();
        }

        void setButton(){
            // The button is enabled only when every term holds. For example, quote=true,
            // eligible=true and pickupTime=0 gives disabled. When LDW is not supported, the last
            // term is always true and the LDW choice is ignored.
            viewModel.reserveButtonEnabled.set(quote && eligible && viewModel.getPickupTime() > 0 &&
                    (!configManager.isSupportLdw() || viewModel.getSelectedLdwPlan() != LDWActivity.LDWPlan.NOT_CHOSEN));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the managers are set by the time onCreate uses
        // stationManager and reservationManager.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First builds a fresh view model from the vehicle argument, pairing it with the station
        // looked up by the vehicle's station id.
        Bundle arguments = getArguments();
        if(arguments != null) {
            vehicle = arguments.getParcelable(EXTRA_VEHICLE);
            if(vehicle != null) {
                Station station = stationManager.getStationById(vehicle.getStationId());
                viewModel = new CarDetailGigFragmentVm(vehicle, station);
            }
        }

        // A saved view model, when present, replaces the fresh one, so a recreated fragment keeps
        // the user's earlier times, promo and LDW plan.
        if(savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_MODEL)) {
            viewModel = savedInstanceState.getParcelable(EXTRA_VIEW_MODEL);
            if(viewModel != null) {
                // The drop-off is read before pickup is re-applied and set again afterward.
                // Whatever setPickupTime does to the drop-off, the saved value is the one that
                // remains.
                long savedDropOffTime = viewModel.getDropOffTime();
                viewModel.setPickupTime(viewModel.getPickupTime());
                viewModel.setDropOffTime(savedDropOffTime);
                viewModel.applyPromo(viewModel.getPromo());
            }
        }

        // Neither the arguments nor the saved state gave a view model: tell the user, log it, and
        // close the host screen.
        if(viewModel == null) {
            GeneralUtils.showToast(R.string.kErrorTryAgain);
            logManager.d2(TAG, "failed to load view model on car details gig");
            if(getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        UserReservation currentRes = reservationManager.getCurrentRes();
        // Eligible means no current reservation that is too early to swap or renew, and no
        // upcoming reservation. For example, one upcoming reservation makes this false.
        viewModel.reserveButtonEnabled.set(!(currentRes != null &&
                        currentRes.isTooEarlyToSwapOrRenewGig()) &&
                reservationManager.getUpcoming().size() == 0);

        DataProviderApplication.registerForEvents(this);

        // onStop disposes the container, and a disposed CompositeDisposable cancels anything added
        // to it, so a new one is created when needed. onStart repeats this check for the same
        // reason.
        if(compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }

        buttonController = new ButtonController();
        // The same eligibility rule is fed to the controller. Its setButton overwrites the value
        // set above, and because the quote flag still has its default of false, the button stays
        // disabled until the first quote arrives.
        buttonController.eligible(!(reservationManager.getCurrentRes() != null &&
                reservationManager.getCurrentRes().isTooEarlyToSwapOrRenewGig()) && reservationManager.getUpcoming().size() == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a view model onCreate has already asked to leave; no view is built.
        if (viewModel == null) {
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_details_gig, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.cdGigLdw.setClickListener(this::onLDWClicked);
        quoteBoxView = new QuoteBoxView(binding.cdGigQuoteBox);
        // The quote box starts in the FAILED state until calculatePrice switches it to FETCHING.
        quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FAILED);
        // The time picker stays unclickable until handleTimeSlotResponse receives a successful
        // slot list.
        viewModel.getLayoutReservationTimeGig().setClickable(false);
        viewModel.setFirstTimeRenter(myInfoManager.isFirstTimeUser());
        // The LDW box is enabled only after calculatePrice parses a quote, because LDWActivity
        // needs that quote's options.
        viewModel.getLayoutLDWBox().setLDWEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model is parcelled whole; onCreate reads it back under EXTRA_VIEW_MODEL.
        if(viewModel != null) {
            outState.putParcelable(EXTRA_VIEW_MODEL, viewModel);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel == null) {
            return;
        }
        DataProviderApplication.registerForEvents(this);

        if(compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }

        binding.setViewModel(viewModel);

        // Requests appointment slots for the station on the io scheduler and delivers them on the
        // main thread. subscribe takes a two-argument method, so handleTimeSlotResponse receives
        // either the response or the error.
        compositeDisposable.add(gmApi.getAppointmentTimeSlots2(
                viewModel.getStation().getStationId(),
                7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // The loading indicators on the time fields are shown only when a pickup or
                    // drop-off is still missing, so restored times are not hidden behind spinners.
                    if (viewModel.getPickupTime() == 0 || viewModel.getDropOffTime() == 0) {
                        viewModel.getLayoutReservationTimeGig().setPickUpFlowing(true);
                        viewModel.getLayoutReservationTimeGig().setDropOffFLowing(true);
                    }
                })
                .doAfterTerminate(() -> {
                    // doAfterTerminate clears both indicators whether the request succeeded or
                    // failed.
                    viewModel.getLayoutReservationTimeGig().setPickUpFlowing(false);
                    viewModel.getLayoutReservationTimeGig().setDropOffFLowing(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTimeSlotResponse));

        // The promo button follows the config flag. Promos are fetched only when that flag is on
        // and the user is not in guest mode.
        binding.cdGigPromoBtn.setVisibility(configManager.isFeaturePricingPromoCodes() ? View.VISIBLE : View.GONE);
        if(configManager.isFeaturePricingPromoCodes() && !gmPreferenceWrapper.isGuestMode()) {
            fetchPromos();
        }

        // Re-prices only when both times exist and no quote is held. This happens, for example,
        // after the view model was restored from saved state. The first visit has no pickup yet,
        // so pricing waits for handleTimeSlotResponse.
        if (viewModel.getPickupTime() > 0 && (viewModel.getDropOffTime() > 0) && (quote == null)) {
            calculatePrice();
        }
    }

    @Override
    public void onStop() {
        // Unregisters from events, then disposes the container, which cancels pending slot, promo
        // and quote requests until the next onStart.
        DataProviderApplication.unregisterForEvents(this);
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null binding means onCreateView returned no view, because onCreate found no view
        // model.
        if (binding == null) {
            return;
        }

        // The scoped view model receives the vehicle here, so its camera-note and feature checks
        // only work once onActivityCreated has run.
        carDetailsGigFragmentViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CarDetailsGigFragmentViewModel.class);
        carDetailsGigFragmentViewModel.setVehicle(vehicle);

        carDetailsGigFragmentViewModel.getShowCameraNoteLiveData().observe(getViewLifecycleOwner(),
                showCameraNote -> binding.cameraNote.setVisibility(Boolean.TRUE == showCameraNote ? View.VISIBLE : View.GONE));
        carDetailsGigFragmentViewModel.toggleCameraNote();

        binding.includedContainer.setVisibility(carDetailsGigFragmentViewModel.showFeatures() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Shows the no-slots dialog when the call failed, returned nothing or reported failure, and
     * leaves the time picker unclickable.
     */
    public void handleTimeSlotResponse(GetAppointmentTimeSlotsResponse response, Throwable throwable) {
        if(throwable != null || response == null || !response.isSuccessful()) {
            new NoTimeSlotsDialogFragment().show(getChildFragmentManager(), "no_slot_dialog");
            return;
        }
        viewModel.getLayoutReservationTimeGig().setClickable(true);
        List<GetAppointmentTimeSlotsResponse.TimeSlot> timeSlot = response.getTimeSlots();
        // The list is stored even when it is empty or null. onStartDateClicked reads the stored
        // slots later to decide whether to fetch again or to open the picker.
        carDetailsGigFragmentViewModel.setTimeSlots(timeSlot);
        if (timeSlot != null && !timeSlot.isEmpty()) {
            // Picks the first available slot only when no pickup is set yet, so a restored or
            // user-chosen pickup is never replaced. The re-price and button refresh then follow
            // from the new pickup.
            if (viewModel.getPickupTime() == 0) {
                GetAppointmentTimeSlotsResponse.TimeSlot pickupTime = carDetailsGigFragmentViewModel.getFirstAvailableTimeSlot();
                if (pickupTime != null) {
                    viewModel.setPickupTime(pickupTime.getStartTime());

                    calculatePrice();

                    buttonController.setButton();
                } else {
                    // A non-empty list with no available slot also counts as no slots.
                    new NoTimeSlotsDialogFragment().show(getChildFragmentManager(), "no_slot_dialog");
                }
            }
        } else {
            new NoTimeSlotsDialogFragment().show(getChildFragmentManager(), "no_slot_dialog");
        }
    }

    /**
     * Checks in this order: network first, then the enabled button, then a missing LDW choice, and
     * finally the reason the user is not eligible.
     */
    public void onReserveButtonClicked() {
        if (!ConnectionManager.getInstance().isNetworkAvailable()) {
            new OfflineDialogFragment().show(getChildFragmentManager(), "offline_dialog");
        } else if (viewModel.reserveButtonEnabled.get()) {
            Station station = viewModel.getStation();
            GigReservationConfirmDialogFragment fragment =
                    GigReservationConfirmDialogFragment.newInstance(
                            viewModel.getTitle(),
                            viewModel.getVehicle().getVehicleId(),
                            viewModel.getPickupTime(),
                            viewModel.getDropOffTime(),
                            station.getTimezone(),
                            viewModel.getLicensePlateNumber(),
                            station.getAddress(),
                            null,
                            viewModel.getSelectedLdwPlan(),
                            viewModel.getPromo());
            // The target fragment and request code route the confirm dialog's result into
            // onActivityResult, which then calls postCreateReservation(true).
            fragment.setTargetFragment(this, GigReservationConfirmDialogFragment.GIG_CONFIRM_RES_REQUEST_CODE);
            if (getFragmentManager() != null) {
                fragment.show(getFragmentManager(), "confirm_dialog");
            }

            // The pickup date is formatted in the station's timezone for analytics, not the
            // device's.
            String pickupDate = TimeUtil.formatDatePretty(viewModel.getPickupTime(),
                    station.getTimezoneName(),
                    configManager);

            analyticsManager.logOnCarDetailReserveClicked(
                    configManager.getModeDefaultProgramId(),
                    vehicle.getMakeAndModel(),
                    pickupDate,
                    station.getName());
        } else if(configManager.isSupportLdw() && viewModel.getSelectedLdwPlan() == LDWActivity.LDWPlan.NOT_CHOSEN) {
            // Reached when the button is disabled, LDW is supported and no plan is chosen. This
            // case is tested before eligibility, so a missing plan is reported even if other
            // conditions also fail.
            GeneralUtils.showToastShort(GeneralUtils.getString(R.string.kLDWSelectProtectionPlanToastMessage));
        } else {
            UserReservation currentRes = reservationManager.getCurrentRes();
            String msg;
            if(currentRes != null &&
                    currentRes.isTooEarlyToSwapOrRenewGig()) {
                // The message includes the day count read from the
                // DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF config value.
                msg = GeneralUtils.getString(R.string.kSwapUnavailable, configManager.getIntValue("DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF"));
            } else if (reservationManager.getUpcoming().size() > 0){
                msg = GeneralUtils.getString(R.string.kSwapUnavailableUpcoming);
            } else {
                // The not-authorized text also covers a button that is disabled only because no
                // quote or pickup time exists yet.
                msg = GeneralUtils.getString(R.string.kNotAuthorized);
            }

            GenericMavenDialogFragment.newBasicDialogInstance(
                    GeneralUtils.getString(R.string.kUnavailable),
                    msg,
                    GeneralUtils.getString(R.string.kDismiss)
            ).show(getChildFragmentManager(), "upcoming_dialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case REQUEST_PROMO_GIG:
                if(resultCode == Activity.RESULT_OK) {
                    // The chosen promo comes back under the same extra key that onPromoClicked
                    // sent. The price is recalculated, and the quote then decides whether the
                    // promo is kept.
                    viewModel.applyPromo((Promo) data.getParcelableExtra("PromoListActivity.chosenPromo"));
                    calculatePrice();
                }
                break;
            case GigReservationConfirmDialogFragment.GIG_CONFIRM_RES_REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK) {
                    // The user accepted the gig terms in the confirm dialog, so the request is
                    // sent with the legal flag set to true.
                    postCreateReservation(true);
                }
                break;
            case LDW_REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK) {
                    // The new plan changes both the LDW term of the button rule and the quoted
                    // total, so both are refreshed.
                    viewModel.setSelectedLDWplan((LDWActivity.LDWPlan) data.getSerializableExtra(LDWActivity.LDW_RESULT_TAG));
                    buttonController.setButton();
                    calculatePrice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the spinner and posts the reservation. The call's return value is not used;
     * onPostReservationResponse hides the spinner when the NotifyCreateReservationEvent arrives.
     */
    public void postCreateReservation(boolean isGigConfirmed) {
        binding.cdGigSpinner.setVisibility(View.VISIBLE);

        PostMakeReservationRequest request = new PostMakeReservationRequest();
        request.setVehicleId(String.valueOf(viewModel.getVehicle().getVehicleId()));
        // A fixed round-trip, scheduled and not open-ended booking with no separate drop-off
        // station. Both times are sent as UTC server strings built from the millisecond values in
        // the view model.
        request.setRentalType(Constants.ROUND_TRIP_TYPE);
        request.setOpenEnded(0);
        request.setImmediate(false);
        request.setStartDateTime(TimeUtil.formatPostReservationUTCServerDateTime(viewModel.getPickupTime()));
        request.setEndDateTime(TimeUtil.formatPostReservationUTCServerDateTime(viewModel.getDropOffTime()));
        request.setDropOffStation(null);
        request.setGigAcceptedLegal(isGigConfirmed);

        // The LDW plan value is sent only when the feature is on, matching the rule
        // ButtonController enforces.
        if (configManager.isSupportLdw()) {
            request.setLDW(viewModel.getSelectedLdwPlan().getValue());
        }

        // The promo's discount code is sent, not its id; calculatePrice uses the id.
        if (viewModel.getPromo() != null) {
            request.setPromoCode(viewModel.getPromo().getDiscountCode());
        }

        gmApi.postMakeReservation(request);
    }

    /**
     * On success, shows the thank-you dialog with the pre-auth rate of the quote held now, and
     * logs analytics. On failure, chooses a dialog from the error code and then re-prices.
     */
    @Subscribe
    public void onPostReservationResponse(final NotifyCreateReservationEvent event) {
        Bundle bundle = event.args;
        binding.cdGigSpinner.setVisibility(View.GONE);
        if (event.success) {
            GigReservationThankYouFragment.newInstance(
                    (PostMakeReservationResponse) event.args.get("ReservationManager.extra.postReservationResponse"),
                    viewModel.getStation(),
                    GeneralUtils.addCurrencySymbol(String.valueOf(quote.getPreAuthRate())))
                    .show(getChildFragmentManager(), "thankyou");
            analyticsManager.logReservationCreated(
                    configManager.getModeDefaultProgramId(),
                    binding.cdGigTitle.getText().toString(),
                    viewModel.getLayoutReservationTimeGig().getPickUpDateTime(),
                    viewModel.getStation().getName());
        } else {
            // Bundle.getInt returns 0 when "code" is absent, so such a failure falls through to
            // the message or generic branches.
            int errorCode = bundle.getInt("code");
            if (errorCode == ApiCodeConstants.USER_NEGATIVE_ACCOUNT_BALANCE_ERROR_CODE) {
                new NegativeAccountBalanceDialogFragment().show(getChildFragmentManager(), "dialog");
            } else if (errorCode == ApiCodeConstants.NOT_AUTHORIZED_TO_CREATE_RESERVATIONS) {
                ReservationNotAuthorizedFragment.newInstance().show(getChildFragmentManager(), "user_dialog");
            } else if (errorCode == ApiCodeConstants.RESERVATION_FAIL_LICENSE_EXPIRED) {
                // The licence and TLC dialogs, along with the two driver's-licence dialogs below,
                // are shown on getFragmentManager. The no-slots, negative-balance, not-authorized
                // and message dialogs use the child manager. Each primary button hands off to
                // myInfoManager's licence or TLC handler.
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseTitle),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseMessage),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                        GeneralUtils.getString(R.string.kClose));
                dialogFragment.setPrimaryButtonListener(() -> myInfoManager.handleLicenseErrors());
                dialogFragment.show(getFragmentManager(), "missing_license");
            } else if (errorCode == ApiCodeConstants.RESERVATION_FAIL_LICENSE_MISSING) {
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kExpiredMissingLicenseTitle),
                        GeneralUtils.getString(R.string.kMissingDriversLicenseMessage),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                        GeneralUtils.getString(R.string.kClose));
                dialogFragment.setPrimaryButtonListener(() -> myInfoManager.handleLicenseErrors());
                dialogFragment.show(getFragmentManager(), "missing_license");
            } else if (errorCode == ApiCodeConstants.RESERVATION_FAIL_TLC_MISSING) {
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                dialogFragment.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                dialogFragment.show(getFragmentManager(), "missing_tlc");
            } else if (errorCode == ApiCodeConstants.RESERVATION_FAIL_TLC_UNVERIFIED) {
                // Unverified and expired TLC show the same texts as missing TLC; only the fragment
                // tag differs.
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                dialogFragment.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                dialogFragment.show(getFragmentManager(), "unverified_tlc");
            } else if (errorCode == ApiCodeConstants.RESERVATION_FAIL_TLC_EXPIRED) {
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                        GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                        GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                        GeneralUtils.getString(R.string.kClose));
                dialogFragment.setPrimaryButtonListener(() -> myInfoManager.handleTLCErrors());
                dialogFragment.show(getFragmentManager(), "expired_tlc");
            } else if (errorCode == ApiCodeConstants.DL_NOT_VERIFIED) {
                GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kDriversLicenseNotVerifiedTitle),
                        GeneralUtils.getString(R.string.kDriversLicenseNotVerifiedMessage),
                        GeneralUtils.getString(R.string.kClose)
                ).show(getFragmentManager(), "dl_not_verified");
            } else if (errorCode == ApiCodeConstants.DL_SUBMISSION_ERROR) {
                GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kError),
                        GeneralUtils.getString(R.string.kDLSubmissionError),
                        GeneralUtils.getString(R.string.kClose)
                ).show(getFragmentManager(), "dl_sub_error");
            } else if (!Utils.isNullOrEmpty(bundle.getString("message"))) {
                GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kError),
                        bundle.getString("message"),
                        GeneralUtils.getString(R.string.kDismiss)
                ).show(getChildFragmentManager(), "dialog");
            } else {
                GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Reservation confirmation failure"));
            }
            // Every failure path re-prices, so the quote box and button reflect the current state
            // before the user tries again.
            calculatePrice();
        }
    }

    /**
     * Only a slot with availability changes the pickup and triggers re-pricing. Tapping any row,
     * even a full one, closes the dialog.
     */
    private void showPickupDialog(GetAppointmentTimeSlotsResponse.TimeSlot[] timeSlots) {
        TimeSlotDialogFragment fragment = TimeSlotDialogFragment.newInstance(
                GeneralUtils.getString(R.string.kOnlyAllowReservationNextBusinessDay),
                timeSlots,
                viewModel.getStation().getTimezoneName());
        fragment.setOnItemClickListener((adapterView, view, pos, id) -> {
            GetAppointmentTimeSlotsResponse.TimeSlot item =
                    ((TimeSlotDialogFragment.TimeSlotAdapter) adapterView.getAdapter()).getItem(pos);
            if (item != null && item.hasAvailableSlots()) {
                viewModel.setPickupTime(item.getStartTime());
                calculatePrice();
            }
            fragment.dismiss();
        });
        fragment.show(getChildFragmentManager(), "timeslot_dialog");
    }

    /**
     * Events flagged as reservation events are ignored here. A drop-off date can be chosen only
     * after a pickup exists.
     */
    @Subscribe
    public void onEndDateClicked(LayoutReservationTimeGig.NotifyReservationEndTimeClickedEvent event) {
        if(event.isReservationEvent()) {
            return;
        }

        Station currentStation = viewModel.getStation();

        long currentPickupTime = viewModel.getPickupTime();
        if (currentPickupTime == 0) return;
        Calendar startDate = Calendar.getInstance(currentStation.getTimezone());
        startDate.setTimeInMillis(currentPickupTime);

        // The earliest allowed drop-off is the station's first working date computed from the
        // pickup.
        Calendar earliestDate = currentStation.getEarliestWorkingDate(currentPickupTime);

        long currentDropOffTime = viewModel.getDropOffTime();
        Calendar calendar = Calendar.getInstance(currentStation.getTimezone());
        // The picker opens on the current drop-off, or on the earliest working date when none is
        // set.
        if (currentDropOffTime != 0) {
            calendar.setTimeInMillis(currentDropOffTime);
        } else {
            calendar.setTimeInMillis(earliestDate.getTimeInMillis());
        }

        DatePickerDialog dropoffDatePicker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker returns only a date. getCalendar places it in the station
                    // timezone, and the new drop-off is re-priced at once.
                    Calendar cal = getCalendar(year, monthOfYear, dayOfMonth);
                    viewModel.setDropOffTime(cal.getTimeInMillis());
                    calculatePrice();
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The picker's range runs from the earliest working date to the station's maximum end date
        // from pickup, with non-working days disabled. If no maximum exists, no picker is shown.
        Calendar maxCalendar = currentStation.getMaxEndCal(startDate);
        if (maxCalendar != null) {
            dropoffDatePicker.setMaxDate(maxCalendar);
            dropoffDatePicker.setMinDate(earliestDate);
            dropoffDatePicker.setDisabledDays(currentStation.getNonWorkingDays(earliestDate,
                    maxCalendar).toArray(new Calendar[]{}));
        } else {
            GeneralUtils.showToast("No valid end trip date was found.");
            return;
        }

        if (getActivity() != null) {
            dropoffDatePicker.show(getActivity().getFragmentManager(), "end_date_picker");
        }
    }

    /**
     * The slots cached by handleTimeSlotResponse are reused. When none were stored, they are
     * fetched again, which only refreshes state without opening the dialog. An empty array does
     * nothing.
     */
    @Subscribe
    public void onStartDateClicked(LayoutReservationTimeGig.NotifyReservationStartTimeClickedEvent event) {
        GetAppointmentTimeSlotsResponse.TimeSlot[] timeSlots = carDetailsGigFragmentViewModel.getAvailableTimeSlots();
        if (timeSlots == null) {
            compositeDisposable.add(gmApi.getAppointmentTimeSlots2(
                    viewModel.getStation().getStationId(),
                    7)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewModel.getLayoutReservationTimeGig().setPickUpFlowing(true))
                    .doAfterTerminate(() -> viewModel.getLayoutReservationTimeGig().setPickUpFlowing(false))
                    .subscribe(this::handleTimeSlotResponse));
        } else if (timeSlots.length > 0) {
            showPickupDialog(timeSlots);
        }
    }

    public void onStationClicked(View v) {
        Intent stationMapActivity = new Intent(getActivity(), StationMapActivity.class);

        Vehicle vehicle = viewModel.getVehicle();
        LatLng stationLocation;
        String stationName;
        String stationAddress;

        // Prefers the station record. If stationManager has none, it falls back to the vehicle's
        // station fields and geocodes the vehicle's station address for the map position.
        Station station = stationManager.getStationById(vehicle.getStationId());
        if(station != null) {
            stationLocation = station.getLatLng();
            stationName = station.getName();
            stationAddress = station.getAddress();
        } else {
            stationLocation = GeneralUtils.getLatLngFromAddress(vehicle.getStationAddress());
            stationName = vehicle.getStationName();
            stationAddress = vehicle.getStationAddress();
        }

        stationMapActivity.putExtra("StationMapActivity.extra.station.latlng", stationLocation);
        stationMapActivity.putExtra("StationMapActivity.extra.station.name", stationName);
        stationMapActivity.putExtra("StationMapActivity.extra.station.address", stationAddress);
        startActivity(stationMapActivity);
    }

    /**
     * LDWActivity needs the plan options from the current quote, so the tap does nothing while no
     * quote is held. The current plan's value is passed so the screen can preselect it.
     */
    public void onLDWClicked() {
        if (quote != null) {
            startActivityForResult(new Intent(getActivity(), LDWActivity.class)
                            .putExtra(LDWActivity.LDW_OPTIONS_EXTRA, quote.getOptions())
                            .putExtra(LDWActivity.SELECTED_LDW_EXTRA, viewModel.getSelectedLdwPlan().getValue()),
                    LDW_REQUEST_CODE);
        }
    }

    /**
     * Only year, month and day are set on a calendar taken from the current moment in the station
     * timezone. For example, a date picked at 14:35 yields that date at 14:35 station time,
     * seconds included.
     */
    private Calendar getCalendar(int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance(viewModel.getStation().getTimezone());
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DATE, dayOfMonth);
        return cal;
    }

    /**
     * The response is ignored once a promo is already applied. Otherwise the number of promos is
     * stored, with a null list counted as 0, and a failure or non-"success" status shows a generic
     * toast.
     */
    public void fetchPromos() {
        compositeDisposable.add(gmApi.rxGetPromos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((getPromosResponse, throwable) -> {
                    if (viewModel.getPromo() == null) {
                        if (throwable == null && getPromosResponse.getStatus().equalsIgnoreCase("success")) {
                            List<Promo> promos = getPromosResponse.getData();
                            int numPromos = promos != null ? promos.size() : 0;
                            viewModel.setPromoAvaiable(numPromos);
                        } else {
                            GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                        }
                    }
                }));
    }

    /**
     * The current promo, vehicle and times are passed so the list can show and check promos
     * against this booking. The choice returns under REQUEST_PROMO_GIG.
     */
    public void onPromoClicked() {
        Intent intent = new Intent(getActivity(), PromoListActivity.class);
        intent.putExtra("PromoListActivity.chosenPromo", viewModel.getPromo());
        intent.putExtra("PromoListActivity.vehicleId", viewModel.getVehicle().getVehicleId());
        intent.putExtra("PromoListActivity.startTime", viewModel.getPickupTime());
        intent.putExtra("PromoListActivity.endTime", viewModel.getDropOffTime());
        startActivityForResult(intent, REQUEST_PROMO_GIG);
    }

    /**
     * Clears the quote, shows FETCHING and disables LDW before requesting, so nothing uses a stale
     * price while the new one loads. Any earlier request is cancelled first. The promo is sent by
     * id, or null when none is applied.
     */
    private void calculatePrice() {
        quote = null;
        quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FETCHING);
        viewModel.getLayoutLDWBox().setLDWEnabled(false);
        if (quoteDisposable != null) compositeDisposable.remove(quoteDisposable);
        quoteDisposable = reservationManager.rxEstimateReservationCost(viewModel.getPickupTime(),
                viewModel.getDropOffTime(),
                String.valueOf(viewModel.getVehicle().getVehicleId()),
                viewModel.getPromo() != null ? viewModel.getPromo().getId() : null,
                -1,
                false,
                false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Both button updates are posted to the view's message queue. The
                    // afterTerminate post therefore runs after the subscriber below has set or
                    // left quote, and the quote flag matches the final result.
                    binding.cdGigSpinner.post(() -> buttonController.quote(false));
                })
                .doAfterTerminate(() -> {
                    binding.cdGigSpinner.post(() -> buttonController.quote(quote != null));
                })
                .subscribe((response, throwable) -> {
                    QuoteBoxView.PricingStatus pricingStatus = QuoteBoxView.PricingStatus.FAILED;
                    if (response != null && !"error".equalsIgnoreCase(response.getStatus())) {
                        try {
                            quote = response.getData();

                            ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceDiscountInfo promoDiscount = quote.getPromoDiscount();

                            // A promo stays applied only when the quote echoes a discount whose
                            // code equals the chosen promo's code. For example, if the server
                            // returns no promo discount, the promo is cleared.
                            if (promoDiscount == null ||
                                    viewModel.getPromo() == null ||
                                    !viewModel.getPromo().getDiscountCode().equals(promoDiscount.getPromoCode())) {
                                viewModel.applyPromo(null);
                            }

                            // When the selected plan has an option in the quote, its line items
                            // and taxes are appended to the quote and the displayed total is
                            // replaced by the LDW total. A plan with no match leaves the base
                            // quote as is.
                            ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions selectedLDW = quote.getOptions().getLDWByType(viewModel.getSelectedLdwPlan());
                            if (selectedLDW != null) {
                                quote.getInvoiceLineItems().addAll(selectedLDW.getLineItems());
                                quote.getInvoiceTaxInfos().addAll(selectedLDW.getTaxInfos());
                                quote.setTotalPrice(selectedLDW.getCost().getTotal().getDisplay());
                            }
                            pricingStatus = QuoteBoxView.PricingStatus.SUCCESS;
                            viewModel.getLayoutLDWBox().setLDWEnabled(true);
                        } catch (Exception e) {
                            logManager.e2(TAG, "Failed to parse quote: " + e.getMessage());
                        }
                    } else {
                        logManager.e2(TAG, "Failed to get reservation quote: " + (throwable != null ? throwable.getMessage() : "status returned 'error'"));
                    }
                    // The box is updated on every outcome, with the status chosen above.
                    quoteBoxView.setPrice(quote, pricingStatus);
                });
        // Added to the container so onStop cancels it with the other requests.
        compositeDisposable.add(quoteDisposable);

    }
}
