/*
 * Drives the find-a-car screen. It inflates a data-bound layout once and reuses it when the view
 * is recreated, swaps a map child fragment and a vehicle-list child fragment in one shared
 * container, and wires the filter tray: market picker, search field and trip start/end pickers.
 * While the fragment is resumed and its pager page is current, a repeating handler task first
 * fetches the current market, then refreshes the trip-time text and reloads available vehicles
 * every Constants.FAC_REFRESH_RATE milliseconds. Time, market and one-way/round-trip changes all
 * lead back to updateTripTime and updateAvailableVehicles. Event-bus handlers are registered in
 * onResume and unregistered in onPause, so they fire only while resumed.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFindACarBinding;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyApplyFiltersEvent;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyVMDatesChangeEvent;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.FindCarLayout;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.zenrolix.urbanactive.cityone.views.managers.CustomPickerDialogView;
import com.zenrolix.urbanactive.cityone.views.managers.DateTimePickerView;
import com.zenrolix.urbanactive.cityone.views.managers.FilterTrayHandler;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.zenrolix.urbanactive.cityone.views.managers.OfflineOverlayView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * Find-a-car screen hosting the map and vehicle list child fragments together with the filter tray.
 */
public class FindACarFragment extends BaseCityOneFragment {

    /**
     * Debug log tag built from the fully qualified class name.
     */
    private static final String TAG = FindACarFragment.class.getName();

    public FindACarFragment() {
        // Required empty public constructor
    }

    /**
     * Root view kept across onCreateView calls. Non-null means the binding and all view helpers
     * are already built; it is cleared in onDestroy.
     */
    private FindCarLayout findCarLayout;

    /**
     * Injected in onAttach, so it is available to every later lifecycle method.
     */
    @Inject
    LogManager logManager;
    @Inject
    StationManager stationManager;

    /**
     * One picker instance serves both the start and end pickers. Both callbacks read
     * getSelectedTime from this same object, so only one picker should be open at a time.
     */
    protected DateTimePickerView vDateTimePicker;
    private LoadingSpinnerView loadingSpinnerView;
    public static final String TAG_MAP_FRAGMENT = "map";
    public static final String TAG_VEHICLE_LIST_FRAGMENT = "vehicle_list";
    private FragmentFindACarBinding binding;
    /**
     * Created with the fragment rather than the view, so the bound view model and its flags
     * survive view recreation.
     */
    private FragmentFindACar mFragmentFindACarVM = new FragmentFindACar();
    /**
     * Null until the map is first shown or is recovered by tag in onCreateView. onInitilizeMap
     * adds a new fragment only when this is null.
     */
    private FindACarMapFragment mSupportMapFragment;
    /**
     * Null until the list is first shown or is recovered by tag in onCreateView. addListFragment
     * adds a new fragment only when this is null.
     */
    private FragmentListViewVehicle mFragmentListViewVehicle;
    /**
     * Created in onCreate, so it posts to the thread that created the fragment (the main thread).
     * It is nulled in onDestroy, which is why stopRepeatingUpdateTask null-checks it.
     */
    private Handler mHandler;
    /**
     * Set true only when the updater runnable first runs, which happens after the market fetch.
     * While that fetch is still in flight it stays false, so a second start call disposes the
     * fetch and issues a new one.
     */
    private boolean isUpdateTaskRunning = false;
    private FilterTrayHandler filterTrayHandler;
    private ConfigManager configManager;
    private OfflineOverlayView offlineOverlayView;

    /**
     * Each of these is disposed before it is replaced and again in onStop, so a stale response
     * never reaches the views.
     */
    private Disposable vehicleAvaiableDisposable;
    private Disposable currentMarketDisposable;

    /**
     * Creates a new instance of Fragment
     *
     * @return fragment FindACarFragment instance
     */
    public static FindACarFragment newInstance() {
        // Plain construction with no arguments bundle. The fragment reads all of its state from
        // singletons and config.
        return new FindACarFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Dagger injection runs before super.onAttach, so the injected managers exist before any
        // other lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a process-wide default uncaught exception handler. Each onCreate replaces
        // whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        configManager = DataProviderApplication.getConfigManager();
        // The no-argument Handler binds to the current thread's looper. The updater runnable
        // therefore runs on the UI thread and can touch views.
        mHandler = new Handler();
        // Enables options-menu callbacks. onOptionsItemSelected returns false, so item handling is
        // left to other handlers.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached layout is detached from its old parent first, because a view can
        // have only one parent and the fragment manager re-attaches the returned view.
        if (findCarLayout != null) {
            ViewGroup parent = (ViewGroup) findCarLayout.getParent();
            if (parent != null) {
                parent.removeView(findCarLayout);
            }
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            binding = (FragmentFindACarBinding) DataBindingUtil
                    .inflate(inflater, R.layout.fragment_find_a_car, container, false);
            // The view model and listener must be set before initFilterView runs, because
            // updateTripTime reads the view model through binding.getVM().
            binding.setVM(mFragmentFindACarVM);
            binding.setListener(this);
            findCarLayout = binding.rlFindACarTopLevel;
            filterTrayHandler = new FilterTrayHandler(this);
            initFilterView();
            vDateTimePicker = new DateTimePickerView();

            // The spinner and the offline overlay both attach to the top-level layout by its id.
            loadingSpinnerView = new LoadingSpinnerView(findCarLayout, findCarLayout.getId());
            offlineOverlayView = new OfflineOverlayView(findCarLayout, findCarLayout.getId());

            FragmentManager childFragmentManager = getChildFragmentManager();

            // After recreation the child fragment manager may already hold these fragments.
            // Recovering them by tag keeps the show methods from adding duplicates.
            mSupportMapFragment = (FindACarMapFragment) childFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT);
            mFragmentListViewVehicle = (FragmentListViewVehicle) childFragmentManager.findFragmentByTag(TAG_VEHICLE_LIST_FRAGMENT);
            // The map wins when it is supported. The list is shown only when the map is off, and
            // nothing is shown when neither flag is set. A null event is passed because neither
            // handler reads it.
            if (configManager.isFindACarSupportMap()) {
                onInitilizeMap(null);
            } else if (configManager.isFindACarSupportList()) {
                addListFragment(null);
            }
            // The map/list toggle icons are removed unless both views are supported. For example,
            // a map-only config gets no toggle.
            if (!configManager.isFindACarSupportMap() || !configManager.isFindACarSupportList()) {
                binding.rlFindACarTopLevel.removeView(binding.preIconsLayout);
            }
        }

        // Runs on every onCreateView, including when the cached layout is reused.
        AccessoryManager.getInstance().registerDevice(GMPreferenceHelper.getUserGuid(), GMPreferenceHelper.getDeviceId(), true);

        logManager.writeLog(new LogEntry(
                this,
                LogManager.LogType.LogTypeInfo,
                "FindACarFragment launched"
        ));

        // Returns the same view instance on every reuse.
        return findCarLayout;
    }

    @Override
    public void onDestroy() {
        // Stopping the updater before mHandler is nulled is what removes the pending runnable.
        // With the order reversed, the callback would stay queued.
        stopRepeatingUpdateTask();
        findCarLayout = null;
        mSupportMapFragment = null;
        mFragmentListViewVehicle = null;
        loadingSpinnerView = null;
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen subscribes to bus events before the updater starts, so events posted during
        // the first refresh are received.
        DataProviderApplication.registerForEvents(this);
        offlineOverlayView.registerForEvents();
        startRepeatingUpdateTask();
    }

    @Override
    public void onPause() {
        // Unregistering here means no @Subscribe handler runs while paused. Stopping the updater
        // removes any queued refresh.
        DataProviderApplication.unregisterForEvents(this);
        offlineOverlayView.unregisterForEvents();
        stopRepeatingUpdateTask();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Cancels in-flight market and vehicle requests, whose callbacks touch views and the
        // spinner.
        GeneralUtils.dispose(vehicleAvaiableDisposable, currentMarketDisposable);
        super.onStop();
    }

    /**
     * Reloads vehicles on the io scheduler and handles the result on the main thread. Any earlier
     * request is disposed first, so only the latest result is applied. showLoading only decides
     * whether the spinner appears; after either outcome the spinner is hidden.
     */
    public void updateAvailableVehicles(boolean showLoading) {

        GeneralUtils.dispose(vehicleAvaiableDisposable);
        vehicleAvaiableDisposable = VehicleManager.getInstance().fetchVehicles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (showLoading && loadingSpinnerView != null) {
                        loadingSpinnerView.show();
                    }
                })
                .doAfterTerminate(() -> {
                    if (loadingSpinnerView != null) {
                        loadingSpinnerView.hide();
                    }
                })
                .subscribe((vehicles, e) -> {
                    // The filters are rebuilt from VehicleManager's cached available vehicles
                    // rather than the emitted list, and this happens on both success and error.
                    if (configManager.isSupportFindACarFilter()) {
                        filterTrayHandler.setupFiltersByVehicles(VehicleManager.getInstance().getAvailableVehicles());
                    }
                    // A null throwable means success, because the BiConsumer form of subscribe
                    // passes exactly one of result or error.
                    if (e == null) {
                        logManager.writeLog(new LogEntry(
                                this,
                                LogManager.LogType.LogTypeReception,
                                "Attempt to get vehicles succeeded"
                        ));
                        DataProviderApplication.postEvent(new NotifyApplyFiltersEvent().success());
                    } else {
                        // On failure, a failure event is posted, a server-error toast is shown and
                        // an error entry is logged.
                        DataProviderApplication.postEvent(new NotifyApplyFiltersEvent().failure());
                        e.printStackTrace();
                        GeneralUtils.showToast(getResources().getString(R.string.kServerErrorBody));
                        logManager.writeLog(new LogEntry(
                                this,
                                LogManager.LogType.LogTypeError,
                                "Attempt to get vehicles failed"
                        ));
                    }
                });
    }

    /**
     * Called through the binding listener. It slides the indicator, marks one-way as selected in
     * OneWayManager and in the view model, switches the time text to one-way format and rebuilds
     * the filters.
     */
    public void oneWayClicked(View v) {
        animate(NotifyApplyFiltersEvent.ButtonSelected.ONE_WAY);
        OneWayManager.getInstance().setOneWaySelected(true);
        mFragmentFindACarVM.oneWaySelected.set(true);
        mFragmentFindACarVM.initFilterTimeText(true);
        filterTrayHandler.setupFiltersByVehicles(VehicleManager.getInstance().getAvailableVehicles());
    }

    /**
     * Mirror of oneWayClicked for round trip. updateOneWayBox also reaches it through callOnClick
     * to force this default.
     */
    public void roundTripClicked(View v) {
        animate(NotifyApplyFiltersEvent.ButtonSelected.ROUND_TRIP);
        OneWayManager.getInstance().setOneWaySelected(false);
        mFragmentFindACarVM.oneWaySelected.set(false);
        mFragmentFindACarVM.initFilterTimeText(false);
        filterTrayHandler.setupFiltersByVehicles(VehicleManager.getInstance().getAvailableVehicles());
    }

    /**
     * The indicator offset depends on the button. ONE_WAY moves it by half the container width (a
     * 400px container gives 200), and ROUND_TRIP returns it to 0. The -1 starting value means any
     * other button leaves the indicator still.
     */
    private void animate(final NotifyApplyFiltersEvent.ButtonSelected button) {
        int translateX = -1;
        if (button == NotifyApplyFiltersEvent.ButtonSelected.ONE_WAY) {
            translateX = binding.oneWayButtonContainer.getWidth() / 2;
        } else if (button == NotifyApplyFiltersEvent.ButtonSelected.ROUND_TRIP) {
            translateX = 0;
        }
        if (translateX >= 0) {
            Animator animator = ObjectAnimator.ofFloat(binding.mTIndicator, "translationX", translateX);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The filter event is posted only when the 200 ms slide ends. The caller has
                    // already updated the one-way state by then.
                    DataProviderApplication.postEvent(new NotifyApplyFiltersEvent(true, button));
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(200);
            animator.start();
        }
    }


    /**
     * Subscribes for CurrentItemEvent to start or stop the repeating updates
     *
     * @param event object telling whether this page is the current one
     */
    @Subscribe
    public void onPagerItemChanged(CurrentItemEvent event) {
        // Pager visibility drives the updater. Leaving the page stops refreshes, and returning
        // restarts them through the market fetch.
        LogManager.d(TAG, "current: " + event.isCurrent());
        if (event.isCurrent()) {
            startRepeatingUpdateTask();
        } else {
            stopRepeatingUpdateTask();
        }

    }

    /**
     * Only logs the trim level; it frees nothing.
     */
    public void onTrimMemory(int level) {
        logManager.writeLog(new LogEntry(
                this,
                LogManager.LogType.LogTypeInfo,
                "***** Memory alert: onTrimMemory called at level: " + level
        ));
    }

    public void onFilterToggleClick() {
        HashMap<String, Object> attributes = new HashMap<>();
        // The analytics attribute key is the same string resource as the action name.
        attributes.put(GeneralUtils.getString(R.string.Maven_FindACar_FilterSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_FindACar_FilterSelect, attributes);
        findCarLayout.toggleFilter();
    }

    /**
     * Toggles the filter without the analytics event that onFilterToggleClick sends.
     */
    public void toggleFilter() {
        findCarLayout.toggleFilter();
    }

    /**
     * Subscribe for the map click event and show the map fragment
     *
     * @param event object contains details of the map click event
     */
    @Subscribe
    public void onInitilizeMap(FragmentFindACar.NotifyMapClickedEvent event) {
        // The icon states are updated before the transaction so the toggle reflects the map choice
        // at once.
        binding.mapviewIcon.setActivated(true);
        binding.listviewIcon.setActivated(false);

        final FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();


        // When the child back stack has entries, it is popped (asynchronously) instead of applying
        // the fade animations. Otherwise the fade animations are used.
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack();
        } else {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }

        // The list is hidden rather than removed, so its state survives switching back.
        if (mFragmentListViewVehicle != null) {
            transaction.hide(mFragmentListViewVehicle);
        }

        // The map fragment is created lazily and added under TAG_MAP_FRAGMENT so onCreateView can
        // recover it later. After that it is only shown again.
        if (mSupportMapFragment == null) {
            mSupportMapFragment = FindACarMapFragment.newInstance();
            transaction.add(binding.locationMap.getId(), mSupportMapFragment, TAG_MAP_FRAGMENT);
        } else {
            transaction.show(mSupportMapFragment);
        }
        // commitAllowingStateLoss does not throw if the host state is already saved, but then the
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();

        logManager.writeLog(new LogEntry(
                this,
                LogManager.LogType.LogTypeInfo,
                "Map displayed"
        ));
    }

    /**
     * Subscribe for the list click event and show the vehicle list fragment
     *
     * @param event object contains details of the list click event
     */
    @Subscribe
    public void addListFragment(FragmentFindACar.NotifyListClickedEvent event) {


        // Same steps as onInitilizeMap with the roles swapped: the map is hidden and the list is
        // created under TAG_VEHICLE_LIST_FRAGMENT or shown again.
        binding.mapviewIcon.setActivated(false);
        binding.listviewIcon.setActivated(true);

        FragmentManager childFragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();


        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack();
        } else {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        }
        if (mSupportMapFragment != null) {
            transaction.hide(mSupportMapFragment);
        }
        if (mFragmentListViewVehicle == null) {
            mFragmentListViewVehicle = FragmentListViewVehicle.newInstance();
            transaction.add(binding.locationMap.getId(), mFragmentListViewVehicle, TAG_VEHICLE_LIST_FRAGMENT);
        } else {
            transaction.show(mFragmentListViewVehicle);
        }
        // Plain commit throws IllegalStateException if it is called after the host state has been
        // saved.
        transaction.commit();

        logManager.writeLog(new LogEntry(
                this,
                LogManager.LogType.LogTypeUserAction,
                "User tapped list button"
        ));
    }

    /**
     * Get the all filtered stations
     *
     * @return filtered stations based on selected make-models in filters
     */
    public Single<Map<Station, TreeSet<Vehicle>>> getFilteredStationSet() {
        // Single.just computes the filtered set right away, when this method is called. A later
        // subscription gets that snapshot, not a fresh result.
        return Single.just(VehicleManager.getInstance().getFilteredVehicleSet(filterTrayHandler.getSelectedMakeModels()));
    }

    public FilterTrayHandler getFilterTrayHandler() {
        return filterTrayHandler;
    }

    /**
     * Updates start/end time and available vehicles
     */
    private void updateTimeAndVehicles() {
        // The time text is refreshed first. The spinner is shown only when no vehicles are cached
        // yet, so periodic refreshes on a populated screen run silently.
        updateTripTime();
        updateAvailableVehicles(!isVehiclesReady());
    }

    /**
     * Periodically updates start/end time and available vehicles, every two minutes
     */
    private Runnable tripTimeUpdater = new Runnable() {
        // Runs on the main thread. Each run schedules the next one, and stopRepeatingUpdateTask
        // breaks the chain by removing this callback.
        @Override
        public void run() {
            LogManager.d("Updater", "Updating Start/End Time");

            updateTimeAndVehicles();
            mHandler.postDelayed(tripTimeUpdater, Constants.FAC_REFRESH_RATE);
            isUpdateTaskRunning = true;
        }
    };

    /* Start repeating updates once the current market is known */
    void startRepeatingUpdateTask() {
        // The running flag guards against starting twice. Market data is fetched before any
        // update, because updateOneWayBox needs the market.
        if (!isUpdateTaskRunning) {
            GeneralUtils.dispose(currentMarketDisposable);
            currentMarketDisposable = MarketManager.getInstance().fetchCurrentMarket()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> loadingSpinnerView.show())
                    .subscribe((market, error) -> {
                        // The spinner is hidden on both outcomes. A null market, which is the
                        // error path, schedules nothing and leaves the flag false, so the next
                        // resume or pager event retries.
                        loadingSpinnerView.hide();
                        if (market != null) {
                            updateOneWayBox(market);
                            // Calling run() directly performs the first update at once and then
                            // schedules the following ones.
                            tripTimeUpdater.run();
                        }
                    });
        }
    }

    /* Stop repeating update task */
    void stopRepeatingUpdateTask() {
        // Clearing the flag first lets a later startRepeatingUpdateTask issue a fresh market
        // fetch.
        isUpdateTaskRunning = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(tripTimeUpdater);
        }
    }

    public FindCarLayout getFindCarLayout() {
        return findCarLayout;
    }

    public LoadingSpinnerView getLoadingSpinnerView() {
        return loadingSpinnerView;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Changes market and reloads everything. An automatic call naming the current market (compared
     * ignoring case, so "Alpha" matches "ALPHA") is skipped, while a non-automatic call always
     * refreshes.
     */
    public void marketChangeRefresh(String newMarketName, boolean isAutomatic) {
        if (configManager.isFeatureMarkets()) {
            boolean isMarketSame = newMarketName.equalsIgnoreCase(MarketManager.getInstance().getCurrentOrDefaultMarket().getName());
            if (!(isAutomatic && isMarketSame)) {
                MarketManager.getInstance().setCurrentMarket(newMarketName);
                updateOneWayBox(MarketManager.getInstance().getCurrentOrDefaultMarket());
                updateTripTime();
                // Asks the map to refocus on the new market area.
                if (mSupportMapFragment != null) {
                    mSupportMapFragment.setReFocusMap(true);
                }
                // Station and vehicle caches are cleared before the reload, so the previous
                // market's data isn't shown. The reload then shows the spinner.
                stationManager.reset();
                VehicleManager.reset();
                updateAvailableVehicles(true);
                logManager.writeLog(new LogEntry(
                        this,
                        LogManager.LogType.LogTypeInfo,
                        "Updating to new market"
                ));
            }
        }
    }

    public void updateOneWayBox(Market currentMarket) {
        // The one-way box is shown only when the feature is on and the market lists ONE_WAY_TYPE.
        // Otherwise a round-trip tap is simulated and one-way selection is cleared, so no stale
        // one-way state carries into a round-trip-only market.
        if (configManager.isFeatureOneWay() && currentMarket.getRentalTypes().contains(Constants.ONE_WAY_TYPE)) {
            OneWayManager.getInstance().setMarketOneWay(true);
            showOneWayBox();
        } else {
            OneWayManager.getInstance().setMarketOneWay(false);
            binding.btnRoundTrip.callOnClick(); // default view of the button
            OneWayManager.getInstance().setOneWaySelected(false);
            hideOneWayBox();
        }
    }

    public boolean isVehiclesReady() {
        // True when the cached available-vehicle list is non-empty. updateTimeAndVehicles uses it
        // to decide whether to show the spinner.
        return !VehicleManager.getInstance().getAvailableVehicles().isEmpty();
    }

    /**
     * Casts the host to HomeScreenActivity; any other host throws ClassCastException.
     */
    public void showActionFilter() {
        ((HomeScreenActivity) getActivity()).showActionFilter();
    }

    public void showOneWayBox() {
        Market currentMarket = MarketManager.getInstance().getCurrentOrDefaultMarket();
        // Repeats the eligibility check against the current market and tolerates a null market, so
        // calling it when one-way doesn't apply has no effect.
        if (configManager.isFeatureOneWay() && currentMarket != null && currentMarket.getRentalTypes().contains(Constants.ONE_WAY_TYPE)) {
            mFragmentFindACarVM.showOneWayBox();
        }
    }

    public void hideActionFilter() {
        ((HomeScreenActivity) getActivity()).hideActionFilter();
    }

    public void hideOneWayBox() {
        mFragmentFindACarVM.hideOneWayBox();
    }

    public FragmentFindACarBinding getBinding() {
        return binding;
    }

    public void showFilterTray() {
        // Shows the tray only when it is not already visible.
        if (binding.carLocatorFilterLayout.getVisibility() != View.VISIBLE) {
            binding.carLocatorFilterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideFilterTray() {
        if (binding.carLocatorFilterLayout.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the tray's layout space, unlike GONE.
            binding.carLocatorFilterLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subscribe for NotifyVMDatesChangeEvent event
     *
     * @param event contains details of change of Vehicle dates
     */
    @Subscribe
    public void onVMDatesChange(NotifyVMDatesChangeEvent event) {
        updateTripTime();
    }

    /**
     * Update the screen based on start/end time
     */
    public void updateTripTime() {
        // The one-way flag selects which time-text format the view model builds.
        binding.getVM().initFilterTimeText(OneWayManager.getInstance().isOneWaySelected());
    }

// ----------------------- Filter Tray -----------------------

    /**
     * Initialise the Filter Tray view
     */
    protected void initFilterView() {
        // Applies the app's normal font to the search field.
        binding.searchTextCurrentLocation.setTypeface(FontManager.getInstance().getTypeface(DataProviderApplication.getInstance(), R.font.normal_fonts));

        binding.marketFilterBtn.setOnClickListener(filterTrayClickListener);
        binding.searchClearBtn.setOnClickListener(filterTrayClickListener);
        binding.resetCursorBtn.setOnClickListener(filterTrayClickListener);
        binding.tripStartInfo.setOnClickListener(filterTrayClickListener);
        binding.tripEndInfo.setOnClickListener(filterTrayClickListener);

        // Start-now is set before updateTripTime so the first time text reflects it.
        VehicleManager.getInstance().setStartNowIfPossible();

        updateTripTime();

        setUpSearchField();
    }

    private void setUpSearchField() {
        TextWatcherAdapter searchTextWatcher = new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text also clears the search on the map and hides the clear button.
                if (s.length() > 0) {
                    binding.searchClearBtn.setVisibility(View.VISIBLE);
                } else {
                    clearSearchLocation(binding.searchTextCurrentLocation.getText().toString());
                    binding.searchClearBtn.setVisibility(View.GONE);
                }
            }
        };

        // Returning false leaves the action unconsumed, so the platform's default editor handling
        // still runs after the search.
        binding.searchTextCurrentLocation.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                updateLocation(binding.searchTextCurrentLocation.getText().toString());
            }
            return false;
        });
        binding.searchTextCurrentLocation.addTextChangedListener(searchTextWatcher);
    }

    /**
     *
     * @param locationAddress provides the address to search for and center on
     */
    public void updateLocation(String locationAddress) {
        // Search is applied only while the map fragment exists and is visible. In list mode it is
        // ignored.
        if (mSupportMapFragment != null) {
            if (mSupportMapFragment.isVisible()) {
                mSupportMapFragment.changeSearchLocation(locationAddress);
            }
        }
    }

    public void resetLocation() {
        if (mSupportMapFragment != null) {
            // An empty address is passed to reset the map's search location.
            mSupportMapFragment.changeSearchLocation("");
        }
    }

    public void clearSearchLocation(String address) {
        if (mSupportMapFragment != null) {
            mSupportMapFragment.clearSearchLocation(address);
        }
    }

    protected void onTripStartInfoClicked() {
        // The start range runs from the next 30-minute block to that block plus the maximum future
        // months minus the minimum trip length in hours. For example, a 10:30 block with 3 months
        // and a 2-hour minimum gives a latest start of 08:30, three months later.
        Calendar calendar = TimeUtil.getNextThirtyMinuteBlock();
        long earliestStart = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, configManager.getMaxMonthsFutureRes());
        calendar.add(Calendar.HOUR_OF_DAY, -configManager.getMinimumTripLength());
        long latestStart = calendar.getTimeInMillis();
        boolean showImmediate = false;

        int[] programIds = GMPreferenceHelper.getProgramIds();
        // showImmediate becomes true if any program id supports immediate trips and the user is
        // not a first-time user. The loop stops at the first match, and an empty id array leaves
        // it false.
        for(int i = 0; i < programIds.length && !showImmediate; i++) {
            showImmediate = DataProviderApplication.getConfigManager().isProgramFeatureImmediateTrips(programIds[i]) && !MyInfoManager.getInstance().isFirstTimeUser();
        }

        vDateTimePicker.loadDateTimePicker(getContext(), VehicleManager.getInstance().getStartTime(),
                earliestStart, latestStart, TimeUtil.getTimeZoneName(), startTimeCallback, false, showImmediate);
    }

    protected void onTripEndInfoClicked() {

        // The end range runs from start plus the minimum hours to start plus the maximum days. For
        // example, a 09:00 start with a 2-hour minimum and 7 days allows 11:00 the same day
        // through 09:00 seven days later.
        int minimumTripLength = configManager.getMinimumTripLength();
        VehicleManager vehicleManager = VehicleManager.getInstance();
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(vehicleManager.getStartTime());
        calendar.add(Calendar.HOUR_OF_DAY, minimumTripLength);
        long endMin = calendar.getTimeInMillis();

        calendar.setTimeInMillis(vehicleManager.getStartTime());
        calendar.add(Calendar.DAY_OF_MONTH, configManager.getMaximumTripLengthDays());
        long endMax = calendar.getTimeInMillis();

        vDateTimePicker.loadDateTimePicker(getContext(), vehicleManager.getEndTime(), endMin, endMax, endTimeCallback);
    }

    /**
     * Dispatches filter-tray taps by view id. Inside this anonymous class, `this` passed to
     * LogEntry is the listener, not the fragment.
     */
    private View.OnClickListener filterTrayClickListener = new View.OnClickListener() {

        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.market_filter_btn:
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeUserAction,
                            "User tapped the search bar market icon"
                    ));
                    marketButtonClicked();
                    break;
                 case R.id.search_clear_btn:
                     // The search is cleared on the map first. setText("") then triggers
                     // afterTextChanged, which calls clearSearchLocation again with an empty
                     // string and hides the clear button.
                     clearSearchLocation(binding.searchTextCurrentLocation.getText().toString());
                     binding.searchTextCurrentLocation.setText("");
                    break;
                case R.id.reset_cursor_btn:
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeUserAction,
                            "User tapped the search bar location icon"
                    ));
                    resetLocation();
                    break;
                case R.id.trip_start_info:
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeUserAction,
                            "User tapped the start time field"
                    ));
                    onTripStartInfoClicked();
                    break;
                case R.id.trip_end_info:
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeUserAction,
                            "User tapped the end time field"
                    ));
                    onTripEndInfoClicked();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Add a callback to handle a change in start time
     *
     */
    BasicCallback startTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle extras) {
            VehicleManager vehicleManager = VehicleManager.getInstance();
            if (isVisible()) {

                if (vehicleManager.setStartTime(vDateTimePicker.getSelectedTime()) &&
                        vehicleManager.setStartNow(vDateTimePicker.isStartNowSelected())) {

                    updateTripTime();

                    updateAvailableVehicles(true);
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeInfo,
                            "Filter start time changed to: " + TimeUtil.formatDatePretty(vehicleManager.getStartTime(), configManager)
                    ));
                } else {
                    GeneralUtils.showToast(GeneralUtils.getString(R.string.kInvalidTime));
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeInfo,
                            "Invalid start time selected"
                    ));
                }
            }
        }
    };

    /**
     * Add a callback to handle a change in end time
     *
     */
    BasicCallback endTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle extras) {
            VehicleManager vehicleManager = VehicleManager.getInstance();
            if (isVisible()) {

                if (vehicleManager.setEndTime(vDateTimePicker.getSelectedTime())) {
                    updateTripTime();

                    updateAvailableVehicles(true);
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeInfo,
                            "Filter end time changed to: " + TimeUtil.formatDatePretty(vehicleManager.getEndTime(), configManager)
                    ));
                } else {
                    GeneralUtils.showToast(GeneralUtils.getString(R.string.kInvalidTime));
                    logManager.writeLog(new LogEntry(
                            this,
                            LogManager.LogType.LogTypeInfo,
                            "Invalid end time selected"
                    ));
                }
            }
        }
    };

    /**
     * Reads the picked name from the "selectedValue" key. Because isAutomatic is true, picking the
     * market that is already current skips the reload, but the time text is still refreshed.
     */
    private BasicCallback marketPickerCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle result) {
            updateTripTime();
            marketChangeRefresh(result.getString("selectedValue"), true);
        }
    };

    /**
     * Subscribes for LRHStartTimeClickedEvent event posted when start-time is clicked on list view
     *
     * @param event object contains details of event
     */
    @Subscribe
    public void startTimeClickedListener(LayoutStationVehicleListHeader.LRHStartTimeClickedEvent event) {
        // List-header taps open the same start picker as the filter tray.
        onTripStartInfoClicked();
    }

    /**
     * Subscribes for LRHEndTripClickedEvent event posted when end-time is clicked on list view
     *
     * @param event object contains details of event
     */
    @Subscribe
    public void endTimeClickedListener(LayoutStationVehicleListHeader.LRHEndTripClickedEvent event) {
        // List-header taps open the same end picker as the filter tray.
        onTripEndInfoClicked();
    }

    private void marketButtonClicked() {

        List<String> marketNames = MarketManager.getInstance().getMarketNames();
        // Names are sorted in natural String order, which is case-sensitive.
        Collections.sort(marketNames);

        String[] pickerValues = marketNames.toArray(new String[]{});
        Market currentMarket = MarketManager.getInstance().getCurrentOrDefaultMarket();
        // The picker opens only when a current market and a host activity exist. The tap is logged
        // either way.
        if (currentMarket != null && getActivity() != null) {

            new CustomPickerDialogView().loadCustomPicker(
                    (AppCompatActivity) getActivity(),
                    pickerValues,
                    currentMarket.getName(),
                    GeneralUtils.getString(R.string.kMarketPickerPrompt),
                    marketPickerCallback);

        }
        logManager.writeLog(new LogEntry(
                this,
                LogManager.LogType.LogTypeUserAction,
                "Market button tapped"
        ));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves menu item handling to the activity and other fragments.
        return false;
    }

    /**
     * Bus event carrying whether this page is current. true starts the repeating update and false
     * stops it.
     */
    public static class CurrentItemEvent {

        private boolean current;

        public CurrentItemEvent(boolean current) {
            this.current = current;
        }

        public boolean isCurrent() {
            return current;
        }
    }
}
