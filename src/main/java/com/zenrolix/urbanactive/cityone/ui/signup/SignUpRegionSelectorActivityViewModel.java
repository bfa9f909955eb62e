/*
 * Loads the selectable regions and applies a chosen region to the app environment for the sign-up
 * screen. initEnvironmentByRegion toggles a config mode on the IO scheduler, then fetches
 * countries, and on the main thread refills allRegions. If a region was passed in, it resets and
 * persists the environment for it, starts a state prefetch and emits true; otherwise it emits
 * false. Button handlers post int codes on navLiveData for the activity to act on. Every
 * subscription is kept in compositeDisposable and disposed in onCleared, and each manager is a
 * Lazy resolved on its first get().
 */
package com.zenrolix.urbanactive.cityone.ui.signup;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SignUpRegionSelectorActivityViewModel extends ViewModel {

    private static final String TAG = "SignUpRegionSelectorActivityViewModel";

    /**
     * These codes are matched in the activity's switch, so each value must stay distinct.
     */
    static final int NAV_NEXT_CLICKED = 1;
    static final int NAV_EXPLORE_CLICKED = 2;
    static final int NAV_COUNTRY_CLICKED = 3;
    static final int NAV_BACK_CLICKED = 4;


    private Lazy<CountryManager> countryManagerLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<AnalyticsManager> analyticsManagerLazy;

    /**
     * Both streams are written with setValue, which LiveData only allows on the main thread.
     */
    private final MutableLiveData<Integer> navLiveData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> initRegionEnvironmentLiveData = new SingleLiveEvent<>();

    private final List<RegionHosts> allRegions;

    private CompositeDisposable compositeDisposable;

    @Inject SignUpRegionSelectorActivityViewModel(final Lazy<ConfigManager> configManagerLazy,
                                                  final Lazy<CountryManager> countryManagerLazy,
                                                  final Lazy<EnvironmentManager> environmentManagerLazy,
                                                  final Lazy<LogManager> logManagerLazy,
                                                  final Lazy<AnalyticsManager> analyticsManagerLazy) {

        this.countryManagerLazy = countryManagerLazy;
        this.environmentManagerLazy = environmentManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.configManagerLazy = configManagerLazy;
        this.analyticsManagerLazy = analyticsManagerLazy;

        compositeDisposable = new CompositeDisposable();
        // The list is cleared and refilled by the subscriber and read by the activity through
        // getAllRegions, so it is wrapped to synchronise each individual call.
        allRegions = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * Fire-and-forget fetch of the region's states on the IO scheduler: success is ignored, errors
     * are only logged, and disposal happens with the view model.
     */
    private void preFetchStates(final RegionHosts regionHosts) {
        compositeDisposable.add(
                countryManagerLazy.get()
                        .fetchStates(regionHosts.getCountryCode())
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, e -> logManagerLazy.get().e2(TAG, e)));
    }

    /**
     * The analytics event uses the environment's current region, so a current region has to exist
     * by the time Next is tapped.
     */
    public void onNextClicked() {
        analyticsManagerLazy.get().logRegionSelectionNext(environmentManagerLazy.get().getCurrentRegion().getCountryCode());
        navLiveData.setValue(NAV_NEXT_CLICKED);
    }

    public void onExploreClicked() {
        navLiveData.setValue(NAV_EXPLORE_CLICKED);
    }

    public void onCountryClicked() {
        navLiveData.setValue(NAV_COUNTRY_CLICKED);
    }

    @Override protected void onCleared() {
        GeneralUtils.dispose(compositeDisposable);
        super.onCleared();
    }

    public MutableLiveData<Integer> getNavLiveData() {
        return navLiveData;
    }

    MutableLiveData<Boolean> getInitRegionEnvironmentLiveData() {
        return initRegionEnvironmentLiveData;
    }

    public void onBackButtonClicked() {
        navLiveData.setValue(NAV_BACK_CLICKED);
    }

    void onCountryListItemClicked(final RegionHosts regionHosts) {
        initEnvironmentByRegion(regionHosts);
    }

    boolean isSupportAppModeSwitch() {
        return configManagerLazy.get().isFeatureSupportAppModeSwitch();
    }

    boolean isSupportGuestMode() {
        return configManagerLazy.get().isFeatureGuestMode();
    }

    /**
     * The region may be null, in which case the init below ends by emitting false.
     */
    void initEnvironmentByCurrentRegion() {
        RegionHosts regionHosts = environmentManagerLazy.get().getCurrentOrClosestRegion();
        initEnvironmentByRegion(regionHosts);
    }

    /**
     * The country request starts only after rxToggleMode completes, because andThen chains it and
     * Single.defer delays the getCountries call until subscription. observeOn moves the result to
     * the main thread so setValue and the list update happen there.
     */
    void initEnvironmentByRegion(@Nullable final RegionHosts regionHostInput) {
        compositeDisposable.add(
                configManagerLazy.get().rxToggleMode(1, false)
                        .subscribeOn(Schedulers.io())
                        .andThen(Single.defer(() -> countryManagerLazy.get().getCountries()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e -> logManagerLazy.get().e2(TAG, e))
                        .subscribe(regionHosts -> {
                            // The old list is cleared first, so a result without any Australian
                            // region leaves the list empty. For input whose second and third
                            // entries report isAustraliaRegion, only the second is kept.
                            allRegions.clear();
                            List<RegionHosts> regions = new LinkedList<>();

                            // Only the first Australian region is offered for selection.
                            for (RegionHosts country : regionHosts) {
                                if (country.isAustraliaRegion()) {
                                    regions.add(country);
                                    break;
                                }
                            }

                            allRegions.addAll(regions);

                            // The environment is reset before emitting true, so the activity's
                            // refresh reads the newly applied current region.
                            if (regionHostInput != null) {
                                initRegionEnvironment(regionHostInput);
                                initRegionEnvironmentLiveData.setValue(true);
                            } else {
                                initRegionEnvironmentLiveData.setValue(false);
                            }
                        }, e -> {
                            logManagerLazy.get().e2(TAG, e);
                            initRegionEnvironmentLiveData.setValue(false);
                        }));
    }

    /**
     * The environment is reset by the region's display name and persisted, then its states are
     * prefetched by country code.
     */
    private void initRegionEnvironment(final RegionHosts regionHostInput) {
        EnvironmentManager environmentManager = environmentManagerLazy.get();
        environmentManager.resetByRegionName(regionHostInput.getDisplayName());
        environmentManager.persistSelectedRegion();

        preFetchStates(regionHostInput);
    }

    RegionHosts getCurrentRegion() {
        return environmentManagerLazy.get().getCurrentRegion();
    }

    /**
     * Returns the live list, not a copy; the activity copies it before passing it to the adapter.
     */
    List<RegionHosts> getAllRegions() {
        return allRegions;
    }
}
