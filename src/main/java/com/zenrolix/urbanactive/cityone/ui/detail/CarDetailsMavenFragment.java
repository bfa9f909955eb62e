/*
 * Drives a vehicle detail screen where the user picks reservation start and end times, a return
 * station, a promo and an installment count, sees a live price quote, and then moves on to a
 * reservation confirmation dialog. The reservation window lives in the VehicleManager singleton.
 * validateStartEndTimes and the two picker callbacks write it there and copy it into startTime and
 * endTime, which calculatePrice and showConfirmDialog then read. Clicks arrive in two ways: as
 * Otto bus events posted by the view model and its layout pieces, handled only between onStart and
 * onStop, and as results from launched activities routed through onActivityResult. Rx work runs on
 * the io scheduler and lands on the main thread. It is tracked in a CompositeDisposable that
 * onStop disposes, so every place that may start work afterward first recreates it.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SelectStationActivity;
import com.zenrolix.urbanactive.cityone.StationMapActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsMavenBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GuestLimitationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.MonthlyOnlyDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.OfflineDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ResidentialInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ValetInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;
import com.zenrolix.urbanactive.cityone.views.managers.DateTimePickerView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime;
import com.zenrolix.urbanactive.cityone.views.viewmodels.VehicleImageFragmentAdapter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fields below mirror VehicleManager's reservation window and the latest quote. The picker
 * callbacks show the order to keep: write VehicleManager, read back startTime and endTime, then
 * call calculatePrice so the quote matches the displayed times.
 */
public class CarDetailsMavenFragment extends Fragment {
    private static final String TAG = "CarDetailsMavenFragment";

    /**
     * Request code for PromoListActivity. The return-station picker uses the literal 99 and the
     * first-reservation dialog uses its own code, and onActivityResult handles all three.
     */
    static final int REQUEST_PROMO = 5;

    /**
     * Bundle key for the vehicle, shared by the newInstance arguments, onSaveInstanceState and
     * onCreate.
     */
    private static final String EXTRA_VEHICLE = "vId";

    @Inject
    EnvironmentManager environmentManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    GMApi gmApi;
    @Inject
    GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;
    @Inject
    StationManager stationManager;
    @Inject
    ReservationManager reservationManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Read from DataProviderApplication in onCreateView rather than injected, so it stays null
     * until the view is created; calculatePrice, the listeners and initView all read it.
     */
    private ConfigManager configManager;

    //Target start time, either in the future or immediate
    private long startTime;

    //Earliest pickup and latest drop-off times
    private long earliestPickUp;
    /**
     * Set in initializeViews only for vehicles that are not one-way, and latestDropOff is set
     * again after each accepted start time; otherwise both stay at 0.
     */
    private long latestDropOff;

    /**
     * End of the reservation window in epoch millis, copied from VehicleManager after validation
     * or after an accepted picker choice.
     */
    private long endTime;

    private FragmentCarDetailsMavenBinding binding;

    private CarDetailMavenFragmentViewModel viewModel;

    /**
     * True when the vehicle allows an immediate start and VehicleManager's start-now flag is set.
     * showConfirmDialog then replaces the start time with the next thirty-minute immediate slot.
     */
    private boolean immediateSelected = false;

    private Vehicle vehicle;

    /**
     * preAuthAmount and quoteId come from the latest successful quote. calculatePrice clears both
     * before each request, so the confirm dialog does not get values from an older quote while a
     * new one is pending.
     */
    private Integer preAuthAmount;

    private Promo currentPromo;

    /**
     * True from onCreateView or onResume until onPause; the picker callbacks update state and
     * views only while it is set.
     */
    private boolean isActive;

    /**
     * Replaced by the station's zone once fetchStationById in onCreate returns; picker calls and
     * date labels made before then use the device default.
     */
    private TimeZone timeZone = TimeZone.getDefault(); //temporary, until we've got a station set
    /**
     * -1 means no return station has been chosen. Only positive ids are passed to
     * SelectStationActivity, and a result without StationID yields 0.
     */
    private int selectedReturnStation = -1;

    /**
     * When true, onStop puts VehicleManager's end time back to originalEndDate, undoing the
     * monthly minimum applied by validateStartEndTimes; a manual end-time pick clears it.
     */
    private boolean endTimeWasSetByMonthlyRule = false;
    /**
     * End time captured from VehicleManager in initializeViews, before any monthly rule changes
     * it.
     */
    private Long originalEndDate;

    private QuoteBoxView quoteBoxView;
    private DateTimePickerView dtPicker;
    /**
     * Handle to the in-flight quote request, kept so calculatePrice can remove it from the
     * composite before starting another.
     */
    private Disposable quoteDisposable;
    private CompositeDisposable compositeDisposable;

    /**
     * Quote identifier from the last successful quote; it is forwarded to the confirm dialog only
     * when non-empty.
     */
    private String quoteId;

    public CarDetailsMavenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the vehicle as a parcelable argument. onCreate reads it back and dereferences it
     * right away, so a vehicle has to be supplied here or in saved state.
     */
    public static CarDetailsMavenFragment newInstance(Vehicle vehicle) {
        CarDetailsMavenFragment fragment = new CarDetailsMavenFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VEHICLE, vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected managers and the view-model factory
        // are ready for onCreate.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // The composite is recreated here, in onStart and in onActivityResult because onStop
        // disposes it, and a disposed CompositeDisposable immediately disposes anything later
        // added to it.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }

        // Arguments take precedence: the saved vehicle is read only when the fragment has no
        // arguments, while the saved promo is always restored.
        if(arguments != null) {
            vehicle = arguments.getParcelable(EXTRA_VEHICLE);
        } else if (savedInstanceState != null) {
            if(savedInstanceState.containsKey(EXTRA_VEHICLE))
                vehicle = savedInstanceState.getParcelable(EXTRA_VEHICLE);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("CarDetailsActivity.extra.applied.promo")) {
            currentPromo = savedInstanceState.getParcelable("CarDetailsActivity.extra.applied.promo");
        }
        // The view model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes while the fragment's own fields are rebuilt.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CarDetailMavenFragmentViewModel.class);
        viewModel.setVehicle(vehicle);

        //get the station info so we know what time zone we need
        compositeDisposable.add(stationManager.fetchStationById(vehicle.getStationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(station -> {
                    // A missing station is logged locally and to the server, and the zone falls
                    // back to TimeUtil.getTimeZone() so later pickers still receive a zone.
                    if (station != null) {
                        timeZone = station.getTimezone();
                    } else {
                        String errMsg = "startTimeClickedListener: Unable to find station with id #" + vehicle.getStationId() + " for vehicle #" + vehicle.getVehicleId();
                        LogManager.e(TAG, errMsg);
                        GeneralUtils.serverLogError(this, errMsg);
                        timeZone = TimeUtil.getTimeZone();
                    }
                }, error -> {
                    // A failed lookup only logs, leaving the device default zone in place.
                    LogManager.e(TAG, error);
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_details_maven,
                container, false);

        // Manually instantiate the QuoteBoxView
        quoteBoxView = new QuoteBoxView(binding.cdCityQuoteBox);

        // Gives the layout access to the view model and to this fragment's public methods.
        binding.setVM(viewModel);
        binding.setFragment(this);

        isActive = true;

        // Must be set before initializeViews and the promo check below, both of which read
        // configManager.
        configManager = DataProviderApplication.getConfigManager();

        dtPicker = new DateTimePickerView();

        // Seeds the start and end times, the picker bounds, the installment selector and the image
        // slider before the LiveData observers are attached.
        initializeViews();

        // Promo counts are fetched only when the promo feature is enabled and the user is not in
        // guest mode.
        if (configManager.isFeaturePricingPromoCodes() && !gmPreferenceHelperWrapper.isGuestMode()) {
            fetchPromos();
        }

        // Chooses the Australian or default insurance section by region and attaches it to the
        // features container, so its views join the root that the observers below search with
        // findViewById.
        int layoutId = environmentManager.isCurrentRegionAustralia() ? R.layout.layout_reservation_insurance_australia : R.layout.layout_reservation_insurance;
        inflater.inflate(layoutId, binding.cdCityP2pFeatures, true);

        // Comparing with Boolean.TRUE makes a null value hide the camera note.
        viewModel.getShowCameraNoteLiveData().observe(this, show ->
                binding.getRoot().findViewById(R.id.camera_note).setVisibility(show == Boolean.TRUE ? View.VISIBLE : View.GONE));

        viewModel.getShowWeProvideGas().observe(this, show -> {
            // The gas notes may be absent from the inflated layout, so a missing view is simply
            // skipped.
            TextView provideGas = binding.getRoot().findViewById(R.id.cd_city_we_provide_gas);
            if (provideGas != null) {
                provideGas.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.getShowYouPayForGas().observe(this, show -> {
            TextView payForGas = binding.getRoot().findViewById(R.id.cd_city_you_pay_gas);
            if (payForGas != null) {
                payForGas.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.toggleCameraNote();

        viewModel.setFirstTimeRenter(myInfoManager.isFirstTimeUser());
        return binding.getRoot();
    }

    @Override
    public void onStart(){
        super.onStart();
        // Registers on the event bus, so the @Subscribe methods receive view model events only
        // while the fragment is started.
        DataProviderApplication.registerForEvents(this);
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        // Requests a fresh quote each time the fragment starts, because any earlier request was
        // cancelled in onStop.
        calculatePrice();
    }

    @Override
    public void onStop() {
        // Restores the end time VehicleManager held before this screen applied the monthly
        // minimum, since that value is shared beyond this fragment.
        if (endTimeWasSetByMonthlyRule) {
            VehicleManager.getInstance().setEndTime(originalEndDate);
        }
        DataProviderApplication.unregisterForEvents(this);
        // Cancels pending station, promo and quote requests so their subscribers do not update
        // views after stop.
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    /**
     * Posted when Reserve is tapped. With no network an offline dialog is shown instead of
     * starting the reservation flow.
     */
    @Subscribe
    public void ReserveButtonClicked(CarDetailMavenFragmentViewModel.NotifyReserveButtonClickedEvent event) {
        if (!ConnectionManager.getInstance().isNetworkAvailable()) {
            popupOfflineMessage();
        } else {
            onReserveClicked();
        }
    }

    public void popupOfflineMessage() {
        OfflineDialogFragment offlineFrag = new OfflineDialogFragment();
        offlineFrag.show(getChildFragmentManager(), "offline_dialog");
    }

    public void onResidentialIconClicked(View view) {
        ResidentialInfoDialogFragment.newInstance().show(getChildFragmentManager(), "fragment_residential_info");
    }

    @Subscribe
    public void startTimeClickedListener(LayoutReservationTime.NotifyReservationStartTimeClickedEvent event) {

        // Validation runs first so startTime and the labels reflect VehicleManager's corrected
        // window before the picker opens.
        validateStartEndTimes();

        // The latest allowed pickup depends on the current start time, while earliestPickUp comes
        // from initializeViews and is 0 for one-way vehicles.
        long latestPickUpTime = VehicleManager.getInstance().getLatestPickUp(vehicle, startTime, null);

        // Only the start picker is offered the immediate-start option; the choice returns through
        // startTimeCallback.
        dtPicker.loadDateTimePicker(getActivity(),
                startTime, earliestPickUp, latestPickUpTime, timeZone.getID(), startTimeCallback, false, vehicle.canReserveImmediate());
    }

    @Subscribe
    public void returnStationClickedListener(LayoutReservationStations.NotifyReturnStationClickedEvent event) {
        Intent selectAvailStationIntent = new Intent(getActivity(), SelectStationActivity.class);
        // Preselects the previously chosen return station, if any; the result comes back to
        // onActivityResult under request code 99.
        if (selectedReturnStation > 0) {
            selectAvailStationIntent.putExtra("StationID", selectedReturnStation);
        }

        startActivityForResult(selectAvailStationIntent, 99);
    }

    public void fetchPromos() {
        compositeDisposable.add(gmApi.rxGetPromos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    // A failed call or a non-success status shows a generic error toast, and a
                    // null promo list counts as zero promos.
                    if (throwable == null && response.getStatus().equalsIgnoreCase("success")) {
                        List<Promo> promos = response.getData();
                        int promoCount = promos != null ? promos.size() : 0;
                        viewModel.setPromoAvaiable(promoCount);
                    } else GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The composite may have been disposed in onStop while the launched activity was in front,
        // and calculatePrice below adds to it.
        if(compositeDisposable == null || compositeDisposable.isDisposed()){
            compositeDisposable = new CompositeDisposable();
        }

        switch (requestCode) {
            case REQUEST_PROMO:
                if(resultCode == Activity.RESULT_OK) {
                    // One-way vehicles get the promo applied to the view model directly, because
                    // calculatePrice does not quote them. For other vehicles the new quote decides
                    // whether the promo shows as applied.
                    currentPromo = data.getParcelableExtra("PromoListActivity.chosenPromo");
                    if (vehicle.isOneWay()) {
                        viewModel.applyPromo(currentPromo);
                    } else {
                        calculatePrice();
                    }
                }
                break;
            case 99:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing StationID yields 0. The promo is reapplied and a new quote
                    // requested, because the return station is part of the quote request.
                    selectedReturnStation = data.getIntExtra("StationID", 0);
                    viewModel.setReturnStation(stationManager.getStationById(selectedReturnStation));
                    viewModel.applyPromo(currentPromo);
                    calculatePrice();
                }
                break;
            // Sent back by FirstReservationFragment, whose target is set in onReserveClicked; an
            // OK result continues to the confirm dialog.
            case FirstReservationFragment.FIRST_RES_MESSAGE_REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK){
                    showConfirmDialog();
                }
                break;

            default: break;
        }
    }

    @Subscribe
    public void endTimeClickedListener(LayoutReservationTime.NotifyReservationEndTimeClickedEvent event) {
        // Monthly-only vehicles cannot pick an end time, so a dialog explains this instead.
        if (vehicle != null && vehicle.isSupportMonthlyBillingOnly()) {
            MonthlyOnlyDialogFragment monthlyOnlyDialogFragment = new MonthlyOnlyDialogFragment();
            monthlyOnlyDialogFragment.show(getChildFragmentManager(), "dialog");
        } else {
            validateStartEndTimes();

            // The earliest drop-off is the start plus the configured minimum trip length in hours;
            // for example, a 10:00 start with a 2-hour minimum makes 12:00 the earliest selectable
            // end.
            Calendar calMin = Calendar.getInstance();
            calMin.setTimeInMillis(startTime);
            calMin.add(Calendar.HOUR, configManager.getMinimumTripLength());

            long earliestDropoff = calMin.getTimeInMillis();

            // The chosen end time returns through endTimeCallback.
            dtPicker.loadDateTimePicker(getActivity(),
                    endTime, earliestDropoff, latestDropOff, timeZone.getID(), endTimeCallback, true);
        }
    }


    private void initializeViews() {
        final VehicleManager vehicleManager = VehicleManager.getInstance();
        // Captured before validateStartEndTimes can overwrite the end time with the monthly
        // minimum, so onStop has the value to restore.
        originalEndDate = vehicleManager.getEndTime();
        if (vehicle != null) {
            final int carId = vehicle.getVehicleId();
            // Must be set before validation, which uses it to pick the monthly start time for
            // immediate reservations.
            immediateSelected = (vehicle.canReserveImmediate() && vehicleManager.isStartNow());
            validateStartEndTimes();

            viewModel.setData(vehicle, immediateSelected, startTime, endTime);

            // One-way vehicles keep the default bounds of 0.
            if (!vehicle.isOneWay()) {
                earliestPickUp = vehicleManager.getEarliestPickup(carId, startTime, null, null);
                latestDropOff = vehicleManager.getLatestDropOff(carId, startTime, endTime, null);
            }
        }

        initView();
    }

    public void initView() {
        if (configManager.isFeatureSplitPayments()) {
            initSplitPaymentsView();
        }

        initImageSlider();
    }

    private void initSplitPaymentsView() {
        // Adds one ToggleButton per allowed installment count to the installmentsSelector
        // RadioGroup. With a maximum of 3 the buttons get ids 1, 2 and 3 and matching labels, so
        // the checked id equals the installment count later put in the confirm bundle.
        int maxInstallments = configManager.getMaxNumInstallments();

        for (int i = 0; i < maxInstallments; i++) {
            ToggleButton toggleButton = new ToggleButton(DataProviderApplication.getInstance());
            binding.installmentsSelector.addView(toggleButton);

            toggleButton.setId(i + 1);
            toggleButton.setTextOn(Integer.toString(i + 1));
            toggleButton.setTextOff(Integer.toString(i + 1));

            toggleButton.setPadding(0, 0, 0, 0);

            toggleButton.setLayoutParams(new RadioGroup.LayoutParams(
                    GeneralUtils.getPixelsFromDp(DataProviderApplication.getInstance(), 50), GeneralUtils.getPixelsFromDp(DataProviderApplication.getInstance(), 30)));
            toggleButton.setBackgroundResource(R.drawable.installments_buttons);
        }

        // connect toggle button to radio group
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // RadioGroup manages only RadioButton children, so every toggle is set to match
                // checkedId, which leaves exactly one checked.
                for (int i=0; i<rg.getChildCount(); i++) {
                    ToggleButton btn = (ToggleButton) rg.getChildAt(i);
                    btn.setChecked(btn.getId() == checkedId);
                }
            }
        };

        binding.installmentsSelector.setOnCheckedChangeListener(listener);

        //if more than one radio button is pressed, unpress all others
        int childCount = binding.installmentsSelector.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.installmentsSelector.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (binding.installmentsSelector.getCheckedRadioButtonId() != v.getId()) {
                        // this ensures single checked by using coded radio API, and also
                        // triggers OnCheckedChanged()
                        binding.installmentsSelector.check(v.getId());
                    } else {
                        // this is to allow revert of initial state,
                        // which cannot be achieved using toggle button fwk coded API
                        ((ToggleButton) v).setChecked(true);
                    }
                }
            });
        }

        // Preselects the first button, meaning one installment; this relies on the configured
        // maximum being at least one.
        binding.installmentsSelector.check(binding.installmentsSelector.getChildAt(0).getId());
    }

    private void initImageSlider() {
        // With one or more images the pager replaces the static image, which is made invisible so
        // it keeps its space, and indicators appear only for two or more images. With none, the
        // slider is hidden.
        Vehicle.VehicleImage[] vehicleImages = vehicle.getVehicleImages();
        List<String> urlList = new ArrayList<String>();
        if(vehicleImages != null && vehicleImages.length != 0) {
            for (Vehicle.VehicleImage image : vehicleImages) {
                urlList.add(image.getUrl());
            }
            // getFragmentManager() makes the image page fragments belong to the manager holding
            // this fragment, not to its child manager.
            binding.cdCityImageSlider.setAdapter(new VehicleImageFragmentAdapter(getFragmentManager(), urlList));
            binding.cdCityImageSliderIndicators.setViewPager(binding.cdCityImageSlider);
            viewModel.showImageSlider();
            binding.cdCityImage.setVisibility(View.INVISIBLE);

            if (urlList.size() > 1)
                viewModel.showImageSliderIndicators();
            else
                viewModel.hideImageSliderIndicators();
        } else {
            viewModel.hideImageSlider();
        }
    }

    private void calculatePrice() {
        // With pricing disabled nothing is requested and both price views are left unchanged.
        if (!configManager.isFeaturePricing())
            return;

        //update the quote box
        quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FETCHING);
        // Both price views show the fetching state until the request ends in SUCCESS or FAILED.
        viewModel.setPrice(0, QuoteBoxView.PricingStatus.FETCHING);

        // One-way vehicles get a one-way price display and no server quote, so quoteId and
        // preAuthAmount stay as they are.
        if(!vehicle.isOneWay()) {
            quoteId = null;
            preAuthAmount = null;
            // Removing from a CompositeDisposable also disposes, which cancels an older quote so
            // its late result cannot overwrite a newer one.
            if (quoteDisposable != null) {
                compositeDisposable.remove(quoteDisposable);
            }
            // The quote depends on the times, vehicle, promo id, return station (-1 when none) and
            // immediate flag, so a change to any of them calls for a new quote.
            quoteDisposable = reservationManager.rxEstimateReservationCost(
                    startTime, endTime,
                    String.valueOf(vehicle.getVehicleId()),
                    currentPromo != null ? currentPromo.getId() : null,
                    selectedReturnStation,
                    immediateSelected, vehicle.isOneWay())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response, throwable) -> {
                        float totalPrice = 0.0f;
                        QuoteBoxView.PricingStatus pricingStatus = QuoteBoxView.PricingStatus.FAILED;
                        ReservationQuoteResponse.ReservationQuoteResponseData responseData = null;

                        // A thrown error reaches this branch as a null response, while an 'error'
                        // status is logged with a fixed message.
                        if (response == null || "error".equalsIgnoreCase(response.getStatus())) {
                            String errorMessage = throwable != null ? throwable.getMessage() : "status returned 'error'";
                            LogManager.e(TAG, "Failed to get reservation quote: " + errorMessage);
                        } else {
                            try {
                                responseData = response.getData();
                                preAuthAmount = responseData.getPreAuthRate();
                                quoteId = responseData.getQuoteId();
                                ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceDiscountInfo invoiceDiscount = responseData.getPromoDiscount();
                                // The promo shows as applied only when the server's discount code
                                // equals the selected promo's code; otherwise the view model's
                                // promo is cleared even though currentPromo stays selected.
                                if(invoiceDiscount != null && currentPromo != null && currentPromo.getDiscountCode().equals(invoiceDiscount.getPromoCode())) {
                                    viewModel.applyPromo(currentPromo);
                                } else {
                                    viewModel.applyPromo(null);
                                }

                                pricingStatus = QuoteBoxView.PricingStatus.SUCCESS;
                                totalPrice = responseData.getTotalPriceValue();
                            } catch (Exception e) {
                                LogManager.e(TAG, "Failed to parse quote: " + e.getMessage());
                            }
                        }

                        // this is to update price tag on the view holding the price summary
                        viewModel.setPrice(totalPrice, pricingStatus);

                        // this is to update breakdown details on the view holding the price summary
                        quoteBoxView.setPrice(responseData, pricingStatus);
                    });
            compositeDisposable.add(quoteDisposable);
        } else {
            quoteBoxView.setOneWayPrice();
        }
    }

    public void onStationClicked(View v) {
        Intent stationMapActivity = new Intent(getActivity(), StationMapActivity.class);
        LatLng latLng;
        String stationName, stationAddress;
        // Uses cached station data when present; otherwise the position is geocoded from the
        // vehicle's station address.
        final Station station = stationManager.getStationById(vehicle.getStationId());
        if (station != null) {
            latLng = station.getLatLng();
            stationName = station.getName();
            stationAddress = station.getAddress();
        } else {
            latLng = GeneralUtils.getLatLngFromAddress(vehicle.getStationAddress());
            stationName = vehicle.getStationName();
            stationAddress = vehicle.getStationAddress();
        }
        stationMapActivity.putExtra("StationMapActivity.extra.station.latlng", latLng);
        stationMapActivity.putExtra("StationMapActivity.extra.station.name", stationName);
        stationMapActivity.putExtra("StationMapActivity.extra.station.address", stationAddress);
        startActivity(stationMapActivity);
    }

    public void onPromoClicked(View v) {
        Intent promoActivity = new Intent(getActivity(), PromoListActivity.class);
        // The view model's current promo is passed so the list can mark it, and the choice returns
        // under REQUEST_PROMO.
        promoActivity.putExtra("PromoListActivity.chosenPromo", viewModel.getPromo());
        promoActivity.putExtra("PromoListActivity.vehicleId", vehicle.getVehicleId());
        startActivityForResult(promoActivity, REQUEST_PROMO);
    }

    public void onValetIconClicked(View view) {
        ValetInfoDialogFragment valetInfoFragment = new ValetInfoDialogFragment();
        valetInfoFragment.show(getChildFragmentManager(), "dialog");
    }

    public void onReserveClicked() {
        // Guests cannot continue with the reservation flow
        if ("guest".equals(GMPreferenceHelper.getRole())) {
            GuestLimitationFragment.show((AppCompatActivity) getActivity());
        } else {
            // First-time users see an introductory dialog targeted at this fragment; its OK result
            // reaches onActivityResult and opens the confirm dialog.
            if (myInfoManager.isFirstTimeUser()) {
                if (getFragmentManager() != null) {
                    FirstReservationFragment fragment = FirstReservationFragment.newInstance();
                    fragment.setTargetFragment(this, FirstReservationFragment.FIRST_RES_MESSAGE_REQUEST_CODE);
                    fragment.show(getFragmentManager(), "first_res_dialog");
                } else {
                    GeneralUtils.showToast(R.string.kErrorTryAgain);
                }
            } else {
                showConfirmDialog();
            }
        }

        // The analytics event runs after every branch, including the guest and first-time paths,
        // but only when the station is cached.
        final Station station = stationManager.getStationById(vehicle.getStationId());
        if (station != null) {
            String date = TimeUtil.formatDatePretty(startTime, station.getTimezoneName(), configManager);
            analyticsManager.logOnCarDetailReserveClicked(configManager.getModeDefaultProgramId(), vehicle.getMakeAndModel(), date, station.getName());
        }
    }

    private void showConfirmDialog() {
        Bundle bundle = new Bundle();
        Station station = stationManager.getStationById(vehicle.getStationId());
        // Without a cached station, the station list is marked dirty and the user is sent back to
        // the home screen instead of confirming.
        if(station == null){
            stationManager.setDirty();
            LogManager.e(TAG, "onReserveClicked: Unable to find station for vehicle id " + vehicle.getVehicleId());
            startActivity(new Intent(getActivity(), HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME));
        } else {
            bundle.putInt("vehicleId", vehicle.getVehicleId());
            bundle.putLong("startDateTime", startTime);
            // For an immediate start, the stored start time is replaced by the next thirty-minute
            // slot from TimeUtil.
            if (immediateSelected) {
                Calendar immediateSelectedTime = TimeUtil.getNextThirtyMinuteImmediate();
                bundle.putLong("startDateTime", immediateSelectedTime.getTimeInMillis());
            }
            bundle.putLong("endDateTime", endTime);
            bundle.putBoolean("isImmediate", immediateSelected);
            bundle.putInt("stationId", station.getStationId());
            // -1 is passed when no return station was chosen.
            bundle.putInt("returnStationId", selectedReturnStation);
            bundle.putString("vehicleImage", vehicle.getVehicleImageUrl());
            if (currentPromo != null) {
                bundle.putString("promoCode", currentPromo.getDiscountCode());
            }
            // The checked id is the installment count, because the buttons were numbered from 1.
            if (binding.getVM().splitPayments.get()) {
                bundle.putInt("installments", binding.installmentsSelector.getCheckedRadioButtonId());
            }

            // Only a positive pre-authorisation amount is forwarded.
            if(preAuthAmount != null && preAuthAmount > 0){
                bundle.putInt("preAuthAmount", preAuthAmount);
            }

            if (!GeneralUtils.isNullOrEmpty(quoteId)) {
                bundle.putString("quoteId", quoteId);
            }
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User tapped Reserve button"));
            ConfirmReservationFragment confirmReservationFragment = ConfirmReservationFragment.newInstance(bundle);
            confirmReservationFragment.show(getChildFragmentManager(), "dialog");
        }
    }

    private void validateStartEndTimes() {

        // A monthly-only vehicle gets its end time forced to its start plus the configured minimum
        // days; for example, 30 days adds 30 × 86,400,000 = 2,592,000,000 ms. When immediate is
        // selected, the start used is the next thirty-minute slot.
        boolean isMonthlyOnly = vehicle != null && vehicle.isSupportMonthlyBillingOnly();

        //check if vehicle is Monthly Billing Only and set end dates if needed
        if (isMonthlyOnly) {
            //temporarily set end date to minimum reservation time
            long vehicleStartTime = VehicleManager.getInstance().getStartTime();
            if (immediateSelected) {
                vehicleStartTime = TimeUtil.getNextThirtyMinuteImmediate().getTimeInMillis();
            }

            VehicleManager.getInstance().setEndTime(
                    vehicleStartTime + TimeUnit.DAYS.toMillis(configManager.getIntValue("MONTHLY_VEHICLE_MIN_RESERVATION_DAYS"))
            );
            endTimeWasSetByMonthlyRule = true;
        } else {
            endTimeWasSetByMonthlyRule = false;
        }

        // VehicleManager corrects the window first and the fragment copies the result, so both
        // hold the same values.
        VehicleManager.getInstance().makeStartEndTimesValid();
        startTime = VehicleManager.getInstance().getStartTime();
        endTime = VehicleManager.getInstance().getEndTime();

        viewModel.setStartDateTime(startTime, immediateSelected, timeZone);
        // Every call in this fragment passes false for the end label's immediate flag.
        viewModel.setEndDateTime(endTime, false, timeZone);
    }

    /**
     * Runs when the start picker closes. VehicleManager must accept the time and then the
     * start-now flag; setStartNow is skipped if setStartTime fails, and either failure shows an
     * invalid-time toast.
     */
    private BasicCallback startTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle status) {
            if (isActive) {
                // start Callback
                if (VehicleManager.getInstance().setStartTime(dtPicker.getSelectedTime()) &&
                        VehicleManager.getInstance().setStartNow(dtPicker.isStartNowSelected())) {
                    immediateSelected = dtPicker.isStartNowSelected();
                    // Revalidation may move the end time, so both times are read again and the
                    // latest drop-off recomputed before pricing.
                    validateStartEndTimes();
                    startTime = VehicleManager.getInstance().getStartTime();
                    endTime = VehicleManager.getInstance().getEndTime();
                    viewModel.setStartDateTime(startTime, immediateSelected, timeZone);
                    viewModel.setEndDateTime(endTime, false, timeZone);
                    latestDropOff = VehicleManager.getInstance().getLatestDropOff(vehicle.getVehicleId(), startTime, endTime, null);
                    calculatePrice();
                } else {
                    Toast.makeText(getActivity(), R.string.kInvalidTime, Toast.LENGTH_LONG).show();
                }
                binding.cdCityScrollView.fullScroll(View.FOCUS_DOWN);
            }

            // Analytics
            HashMap<String, Object> properties = new HashMap<>();
            // The analytics event is tracked even when the fragment is inactive or the time was
            // rejected.
            properties.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_AdjustStart), "Pressed");
            AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_AdjustStart, properties);
        }
    };

    /**
     * Runs when the end picker closes; an accepted time is read back from VehicleManager and
     * triggers a new quote.
     */
    private BasicCallback endTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle status) {
            if (isActive) {
                // End  Callback
                if ( VehicleManager.getInstance().setEndTime(dtPicker.getSelectedTime()) ) {
                    endTimeWasSetByMonthlyRule = false; //they've taken over manually
                    endTime = VehicleManager.getInstance().getEndTime();
                    viewModel.setEndDateTime(endTime, false, timeZone);
                    calculatePrice();
                } else {
                    Toast.makeText(getActivity(), R.string.kInvalidTime, Toast.LENGTH_LONG).show();
                }
                binding.cdCityScrollView.fullScroll(View.FOCUS_DOWN);
            }

            // Analytics
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_AdjustEnd), "Pressed");
            AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_AdjustEnd, properties);
        }
    };

    /**
     * Sets only the field; VehicleManager, the labels and the quote are not updated.
     */
    public void setStartTime(long time) {
        startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // persist promo
        if (currentPromo != null) {
            // The keys match those read in onCreate.
            outState.putParcelable("CarDetailsActivity.extra.applied.promo", currentPromo);
        }

        // Saved so a fragment rebuilt without arguments can still recover its vehicle in onCreate.
        if(vehicle != null) {
            outState.putParcelable(EXTRA_VEHICLE, vehicle);
        }
    }
}
