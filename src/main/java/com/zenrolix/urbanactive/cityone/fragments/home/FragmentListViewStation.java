/*
 * Shows a selected station at the top of the list with its vehicles, then the other filtered
 * stations ordered by distance, each followed by its vehicles. applyFiltersToList rebuilds the
 * list on start and on each filter event; the parent's filtered set is computed off the main
 * thread and applied on it, with one pending subscription held in disposable. With the one-way
 * feature on, onStart swaps the parent's filter controls for an in-list time picker and onStop
 * swaps them back. If the market changed since the view was created, the user is sent back
 * instead.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFindACarListBinding;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyApplyFiltersEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter;
import com.zenrolix.urbanactive.cityone.views.recyclable.VehicleListDiffCallback;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FragmentListViewStation extends BaseCityOneFragment {
    private static final String TAG = FragmentListViewStation.class.getName();
    private FindACarFragment findACarFragment;
    private View mRootView;
    /**
     * Set through setStation before filtering; when the filtered data is not empty it is always
     * the first row.
     */
    private Station selectedStation = null;
    private FindACarListAdapter mFindACarAdapter;
    private FragmentFindACarListBinding binding;
    private FragmentFindACarList viewModel = new FragmentFindACarList();
    private ConfigManager configManager;
    private int currMarketId;
    /**
     * Pending filter subscription; disposed before each new one and in onStop, so an outdated
     * result is not applied.
     */
    private Disposable disposable;

    public static FragmentListViewStation newInstance() {
        return new FragmentListViewStation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configManager = DataProviderApplication.getConfigManager();
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // The root view is kept across view recreation and detached from its old parent, since a
        // View may have only one; it is inflated again only after onDestroy clears it.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(R.layout.fragment_find_a_car_list, container, false);
            Log.i(TAG, "Fragment for List Stations created");
        }

        findACarFragment = (FindACarFragment) getParentFragment();
        // Rebinding each time yields a binding for either the reused or the new root; no layout
        // manager is set here, which happens when the first result arrives.
        binding = FragmentFindACarListBinding.bind(mRootView);
        binding.setVM(viewModel);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "FragmentListViewStation launched"));

        // Records the market this list was built for. If the lookup throws, currMarketId keeps its
        // previous value, which is 0 on the first creation.
        try {
            currMarketId = MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId();
        } catch (Exception e) {
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        mRootView = null;
        super.onDestroy();
    }

    public void onTrimMemory(int level) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    public void setStation(Station station){
        selectedStation = station;
    }

    @Override
    public void onStart() {
        super.onStart();

        // With one-way enabled, the in-list time picker replaces the parent's filter action, tray
        // and one-way box; onStop restores them under the same check.
        if (configManager.isFeatureOneWay()) {
            viewModel.showStationListTimePicker();
            findACarFragment.hideActionFilter();
            findACarFragment.hideFilterTray();
            findACarFragment.hideOneWayBox();
        }

        DataProviderApplication.registerForEvents(this);
        // Filtering starts right after registration, in onStart; the event argument is unused.
        applyFiltersToList(null);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (configManager.isFeatureOneWay()) {
            viewModel.hideStationListTimePicker();
            findACarFragment.showActionFilter();
            findACarFragment.showFilterTray();
            findACarFragment.showOneWayBox();
        }

        // Drops any filter result still in flight so it cannot touch the view after the fragment
        // stops.
        GeneralUtils.dispose(disposable);
        DataProviderApplication.unregisterForEvents(this);
    }

    @Subscribe
    public void applyFiltersToList(NotifyApplyFiltersEvent notifyApplyFiltersEvent) {
        try {
            // Leaves the screen when the market differs from the one recorded at view creation; a
            // failing lookup is ignored and the list is built as usual.
            if (currMarketId != MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId()) {
                getActivity().onBackPressed();
                return;
            }
        } catch (Exception ignored) {
        }

        if (mRootView == null) {
            return;
        }

        GeneralUtils.dispose(disposable);
        // Filtering runs on the computation scheduler; the callback runs on the main thread, where
        // views may be touched.
        disposable = findACarFragment.getFilteredStationSet().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((stationGroup, throwable) -> {
                    // On error or a null result the existing rows stay; only the refresh indicator
                    // is cleared.
                    if (throwable != null || stationGroup == null) {
                        Log.e(TAG, "Filtering stations failed", throwable);
                        viewModel.setRefreshing(false);
                        return;
                    }

                    ArrayList<Object> filteredList = new ArrayList<>();

                    if (stationGroup.size() == 0) {
                        filteredList.add(FindACarListAdapter.ViewType.MESSAGE);

                    } else {

                        // Example: with selected station S, and a map holding S with v1, T with v2
                        // and U with v3, where T is nearer than U, the rows are S, v1,
                        // ADDITIONAL_TEXT, T copy, v2, U copy, v3. If only S is in the map, the
                        // rows are S, v1.
                        filteredList.add(selectedStation);
                        TreeSet<Vehicle> vehicles = stationGroup.get(selectedStation);
                        // addAll throws on a null set, so vehicles are added only when the map has
                        // the selected station as a key.
                        if (stationGroup.containsKey(selectedStation)) {
                            filteredList.addAll(vehicles);
                        }
                        // Removes the selected station from the emitted map itself, so the loop
                        // below does not repeat it.
                        stationGroup.remove(selectedStation);

                        if (stationGroup.size() > 0) {

                            Set<Station> stations = stationGroup.keySet();
                            List<Station> stationList = new LinkedList<>(stations);
                            Collections.sort(stationList, Station.DISTANCE_COMPARATOR);
                            // Separator row between the selected block and the other stations,
                            // added only when other stations remain.
                            filteredList.add(FindACarListAdapter.ViewType.ADDITIONAL_TEXT);

                            for (Station station : stationList) {
                                filteredList.add(station.clone());
                                try {
                                    vehicles = stationGroup.get(station);
                                    filteredList.addAll(vehicles);
                                } catch (NullPointerException npe) {
                                    GeneralUtils.serverLogError(this, "MarketId: " + MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId() + " || " +
                                            "StationId: " + station.getStationId() + " || " + npe.getMessage());

                                }
                            }
                        }
                    }

                    RecyclerView recList = binding.rvFindACar;

                    if (recList != null) {
                        // Set only on the first result, since onCreateView does not set one.
                        if (recList.getLayoutManager() == null) {
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            recList.setLayoutManager(llm);
                        }
                        
                        // The adapter is read back from the RecyclerView each time, so a new view
                        // gets a new adapter. Later results are diffed against the current items,
                        // stored, then dispatched.
                        mFindACarAdapter = (FindACarListAdapter) recList.getAdapter();

                        if (mFindACarAdapter == null) {
                            mFindACarAdapter = new FindACarListAdapter(getActivity(), filteredList);
                            recList.setAdapter(mFindACarAdapter);
                        } else {

                            List<Object> oldItems = mFindACarAdapter.getItems();
                            VehicleListDiffCallback callback = new VehicleListDiffCallback(oldItems, filteredList);
                            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

                            mFindACarAdapter.setItems(filteredList);
                            result.dispatchUpdatesTo(mFindACarAdapter);
                        }
                    }

                    viewModel.initHeader();
                    viewModel.setRefreshing(false);
                });

    }

    @Subscribe
    public void onPagerItemChanged(FindACarFragment.CurrentItemEvent currentItemEvent) {
        LogManager.d(TAG, "current: " + currentItemEvent.isCurrent());
        // Hides the filter action when this page becomes current; nothing here restores it when
        // the page stops being current.
        if (currentItemEvent.isCurrent()) {
            findACarFragment.hideActionFilter();
        }
    }

    @Subscribe
    public void swipeRefreshListener(FragmentFindACarList.VehiclesSwipeDownEvent vehiclesSwipeDownEvent) {
        // Pull-to-refresh asks the parent to update the available vehicles.
        findACarFragment.updateAvailableVehicles(false);
    }
}
