/*
 * Holds the bound state of a car detail screen for a vehicle reserved in one-way or two-way mode.
 * setData looks up the vehicle's station through StationManager and fills the header, title,
 * subtitle, image, gas notes, reservation times and flags. setPrice and setReturnStation later
 * adjust split payments and the reserve button. Camera-note visibility is fetched asynchronously
 * in toggleCameraNote, and that subscription is disposed in onCleared. A reserve click is passed
 * to the fragment by posting an event through DataProviderApplication rather than handled here.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;

import javax.inject.Inject;

public class CarDetailMavenFragmentViewModel extends ViewModel {
    private static final String TAG = CarDetailMavenFragmentViewModel.class.getSimpleName();
    public LayoutReservationStations stationsViewModel = new LayoutReservationStations() ;
    public final LayoutReservationTime timeViewModel;

    public ObservableField<String> promoText = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subTitle = new ObservableField<>();
    public ObservableField<String> vehicleImageUrl = new ObservableField<>();

    // One-way/Two-way mode. False when Two-way mode
    public ObservableBoolean oneWay = new ObservableBoolean(OneWayManager.getInstance().isOneWaySelected());

    /**
     * Only setPrice turns this on, for two-way trips priced at or above the configured minimum,
     * and only while split payments are enabled in config.
     */
    public ObservableBoolean splitPayments = new ObservableBoolean(false);
    public ObservableBoolean reserveEnabled = new ObservableBoolean(true);
    public ObservableBoolean firstTimeRenter = new ObservableBoolean(false);
    public ObservableBoolean isValet = new ObservableBoolean(false);

    public ObservableBoolean isP2P = new ObservableBoolean(false);


    public ObservableBoolean isResidential = new ObservableBoolean(false);

    public ObservableBoolean imageSlider = new ObservableBoolean(false) ;
    public ObservableBoolean imageSliderIndicators = new ObservableBoolean(false) ;

    //show hide quote view
    private final MutableLiveData<Boolean> isQuoteVisible ;

    private MutableLiveData<Boolean> showCameraNoteLiveData = new MutableLiveData<>();

    /**
     * The gas notes start in the you-pay state and change only when setData finds the station:
     * non-P2P stations show we-provide, P2P stations show you-pay.
     */
    private MutableLiveData<Boolean> showWeProvideGas = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> showYouPayForGas = new MutableLiveData<>(true);

    private int promoCount;
    private Vehicle vehicle;
    private Promo promo;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /* Dependencies */
    private final ConfigManager configManager;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    private Lazy<StationManager> stationManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    /**
     * Built here from the injected ConfigManager and LocationManager, and filled by setData with
     * the looked-up station.
     */
    private final LayoutFindACarListStation stationHeaderViewModel;


    @Inject
    public CarDetailMavenFragmentViewModel(ConfigManager configManager,
                                    Lazy<EnvironmentManager> environmentManager,
                                    Lazy<StationManager> stationManager,
                                    Lazy<LogManager> logManager,
                                    LocationManager locationManager){
        this.configManager = configManager;
        this.environmentManagerLazy = environmentManager;
        this.stationManagerLazy = stationManager;
        this.logManagerLazy = logManager;

        this.stationHeaderViewModel = new LayoutFindACarListStation(configManager, locationManager) ;
        this.timeViewModel = new LayoutReservationTime(configManager);

        isQuoteVisible = new MutableLiveData<>();
        // Quote visibility follows the pricing feature flag once, at construction; nothing else in
        // this class changes it.
        isQuoteVisible.setValue(configManager.isFeaturePricing());
    }

    @Override
    protected void onCleared(){
        // Disposing cancels any station fetch started by toggleCameraNote, so its callbacks do not
        // run after the view model is cleared.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public void toggleCameraNote() {
        // The EnvironmentManager is resolved once, before subscribing, and captured by the
        // callbacks.
        EnvironmentManager environmentManager = this.environmentManagerLazy.get();

        if (vehicle != null) {
            // Fetches the station off the main thread and delivers results on it. A delivered
            // station shows the note only when the station is not P2P and the region is US or
            // Canada. The completion callback sets the note from the region alone, and an error is
            // logged and leaves the value unchanged. Without a vehicle, the note is hidden at
            // once.
            Disposable disposable = stationManagerLazy.get().fetchStationById(vehicle.getStationId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(station ->
                            showCameraNoteLiveData.setValue(!station.isP2P() && (environmentManager.isUSRegion() || environmentManager.isCanadaRegion())),
                            throwable -> {
                                logManagerLazy.get().e2(TAG,throwable);
                            }, () ->
                                    showCameraNoteLiveData.setValue(environmentManager.isUSRegion() || environmentManager.isCanadaRegion()));
            compositeDisposable.add(disposable);
        } else {
            showCameraNoteLiveData.setValue(false);
        }
    }

    public MutableLiveData<Boolean> getShowCameraNoteLiveData() {
        return showCameraNoteLiveData;
    }

    public LiveData<Boolean> getShowWeProvideGas() {
        return showWeProvideGas;
    }

    public LiveData<Boolean> getShowYouPayForGas() {
        return showYouPayForGas;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setData(
            Vehicle vehicle,
            boolean timeSelected,
            long startTimeSaved,
            long endTimeSaved) {

        // This is the default zone for the times, replaced by the station's zone when the station
        // is found.
        TimeZone stationTimeZone = TimeUtil.getTimeZone();
        Station station = stationManagerLazy.get().getStationById(vehicle.getStationId());

        imageSlider.set(false);
        imageSliderIndicators.set(false);

        if (station != null) {
            stationHeaderViewModel.set(station);
            isP2P.set(station.isP2P());
            stationTimeZone = station.getTimezone();
            boolean p2P = station.isP2P();
            showWeProvideGas.setValue(!p2P);
            showYouPayForGas.setValue(p2P);
        }

        // Title
        String titleTxt = vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel();
        if (vehicle.getColor()!=null) titleTxt += " - " + vehicle.getColor();
        title.set(titleTxt);

        // P2P vehicles show the station address as the subtitle; other vehicles show their plate
        // number.
        subTitle.set(isP2P.get() ? station.getAddress() : GeneralUtils.getString(R.string.kLicensePlateFormatted, vehicle.getPlate()));

        // Vehicle image url
        vehicleImageUrl.set(vehicle.getVehicleImageUrl());

        // Set times
        if (vehicle.isOneWay()) {

            // One way times are cleared
            timeViewModel.setStartDateTime(0, true, stationTimeZone);
            timeViewModel.setEndDateTime(0, true, stationTimeZone);
            stationsViewModel.setReturnStation(null);

        } else {

            // Two way time must be filled from saved values
            timeViewModel.setEndDateTime(endTimeSaved, false, stationTimeZone);
            // In two-way mode, the saved times are restored with the end set before the start. The
            // start keeps the caller's timeSelected flag, while the end is always set with allDay
            // false.
            timeViewModel.setStartDateTime(startTimeSaved, timeSelected, stationTimeZone);

            stationsViewModel = null;
        }

        // Init reserve button to enabled state first
        setReserveButtonEnabled(true);

        // The button is enabled first, then disabled for a one-way vehicle whose drop-off still
        // shows the prompt, so setReturnStation must enable it again.
        if (vehicle.isOneWay() && isReturnStationEmpty()) setReserveButtonEnabled(false);
        oneWay.set(vehicle.isOneWay());


        // valet
        isValet.set(vehicle.isValetStation());

        // Residential
        isResidential.set(vehicle.getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS);

        // Remove applied promo
        applyPromo(null);
    }

    public void setReserveButtonEnabled(boolean enabled) {
        reserveEnabled.set(enabled);
    }

    public void setEndDateTime(long timeMillis, boolean allDay, TimeZone stationTimeZone)
    {
        timeViewModel.setEndDateTime(timeMillis, allDay, stationTimeZone);
    }

    public void setStartDateTime(long timeMillis, boolean allDay,TimeZone stationTimeZone)
    {
        timeViewModel.setStartDateTime( timeMillis, allDay, stationTimeZone);
    }

    public void setFirstTimeRenter(boolean firstTimeRenter) {
        this.firstTimeRenter.set(firstTimeRenter);
    }

    public void setPrice(float price, QuoteBoxView.PricingStatus status) {
        // When the pricing feature is off, the split payment flag is left as it is.
        if(configManager.isFeaturePricing()){
            // One-way trips never offer split payments.
            if(oneWay.get()) {
                setSplitPayments(false);
            } else {
                // A successful quote at or above getSplitPaymentsMin enables split payments: with
                // a minimum of 100, a price of 120 enables them and 80 disables them. Failed or
                // still-fetching quotes disable them.
                switch (status) {
                    case SUCCESS:
                        if(price >= configManager.getSplitPaymentsMin()) {
                            setSplitPayments(true);
                        } else {
                            setSplitPayments(false);
                        }
                        break;
                    case FAILED:
                        setSplitPayments(false);
                        break;
                    case FETCHING:
                        setSplitPayments(false);
                        break;
                }
            }
        }
    }

    public void applyPromo(Promo promo) {
        this.promo = promo;
        // setData calls this with null, which removes any applied promo and shows the available
        // count again.
        promoText.set(promo != null ? GeneralUtils.getString(R.string.kPromoAppliedFormatted, promo.getAmountAndTitle()) : GeneralUtils.getString(R.string.kAvailablePromotionsFormatted, promoCount));
    }

    public void setPromoAvaiable(int noOfPromo){
        // A new count clears the applied promo, so the count text is shown.
        this.promoCount = noOfPromo;
        applyPromo(null);
    }

    private void setSplitPayments(boolean enable) {
        // The split payments feature flag overrides every request: when the feature is off, the
        // flag stays false.
        if(configManager.isFeatureSplitPayments()) {
            splitPayments.set(enable);
        } else {
            splitPayments.set(false);
        }
    }

    public void  setReturnStation( Station station){
        // Choosing a return station enables the reserve button that setData disabled for one-way
        // trips.
        setReserveButtonEnabled(true);
        stationsViewModel.setReturnStation(station.getAddress());
    }

    public boolean isReturnStationEmpty(){
        // A return station counts as empty while its address still equals the tap-to-choose
        // drop-off prompt text.
        return stationsViewModel.returnStationAddress.get().equals(GeneralUtils.getString(R.string.kTapToChooseDropOff));
    }

    public void hideImageSlider(){
        // Hiding the slider also hides its indicators; showing it leaves the indicators to
        // showImageSliderIndicators.
        imageSlider.set(false);
        imageSliderIndicators.set(false);
    }
    public void showImageSlider(){
        imageSlider.set(true);
    }
    public void showImageSliderIndicators(){ imageSliderIndicators.set(true);}
    public void hideImageSliderIndicators(){ imageSliderIndicators.set(false);}
    // Reserve button click handler
    public void ReserveButtonClicked(View view) {
        // One-way flow needs a return station
        if(oneWay.get() && isReturnStationEmpty()){
            // The event is not posted in this case, so the fragment never receives the click.
            GeneralUtils.showToastShort(GeneralUtils.getString(R.string.kToastEmptyReturnStation));
        }
        else {
            // Tell the fragment that the ViewModel has 'command' the fragment to takeover to do the real work
            DataProviderApplication.postEvent(new NotifyReserveButtonClickedEvent());
        }
    }

    public LiveData<Boolean> isQuoteVisible() {
        return isQuoteVisible;
    }

    public class NotifyReserveButtonClickedEvent {
        // Sent to listening fragment
    }

    public Promo getPromo() {
        return promo;
    }
}
