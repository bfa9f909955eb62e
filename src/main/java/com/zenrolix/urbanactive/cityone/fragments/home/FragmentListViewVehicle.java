/*
 * Shows the parent screen's filtered vehicles as one list grouped by station, with stations
 * ordered by distance and an optional row for each station. onCreateView keeps one root view and
 * binding for the fragment's life and sets up the RecyclerView, while onStart and onStop bracket
 * event-bus registration. Each resume triggers a fill. showFilteredVehicles computes the filtered
 * set off the main thread and flattens it on the main thread, then updateList passes the rows to
 * setData, which installs or diffs the adapter.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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

public class FragmentListViewVehicle extends BaseCityOneFragment {
    private static final String TAG = FragmentListViewVehicle.class.getName();
    private FindACarFragment findACarFragment;
    private RecyclerView recList;
    private View mRootView;
    private FindACarListAdapter findACarListAdapter;
    private FragmentFindACarListBinding binding;
    private FragmentFindACarList viewModel = new FragmentFindACarList();
    private ConfigManager configManager;
    /**
     * Pending filter subscription; replaced in showFilteredVehicles and disposed in onStop.
     */
    private Disposable disposable;

    public static FragmentListViewVehicle newInstance() {
        return new FragmentListViewVehicle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        configManager = DataProviderApplication.getConfigManager();

        // The root view outlives view recreation and is detached from its old parent, since a View
        // may have only one; a new layout is inflated only after onDestroy clears mRootView.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_a_car_list, container, false);
            mRootView = binding.getRoot();
            Log.i(TAG, "Fragment for List Vehicles created");
        }

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colors));

        // Throws ClassCastException unless the parent is a FindACarFragment.
        findACarFragment = (FindACarFragment) getParentFragment();

        recList = binding.rvFindACar;

        binding.setVM(viewModel);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recList.setLayoutManager(llm);
        ((SimpleItemAnimator) recList.getItemAnimator()).setSupportsChangeAnimations(false);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "FragmentListViewVehicle launched"));

        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter and dropping the root view makes the next onCreateView inflate a
        // fresh layout.
        findACarListAdapter = null;

        if (recList != null) {
            recList.setAdapter(null);
        }

        recList = null;
        mRootView = null;

        super.onDestroy();
    }

    public void onTrimMemory(int level) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    @Override
    public void onStart() {
        super.onStart();
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.hideStationListTimePicker();
        // Fills the list on every resume; the event argument is not read, so null is accepted.
        applyFiltersToList(null);
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        GeneralUtils.dispose(disposable);
        super.onStop();
    }

    @Subscribe
    public void applyFiltersToList(NotifyApplyFiltersEvent notifyApplyFiltersEvent) {
        // Cleared before the null check so the refresh indicator stops even when there is no view.
        viewModel.setRefreshing(false);

        if (mRootView == null) {
            return;
        }
        showFilteredVehicles();
    }

    public void showFilteredVehicles() {
        // Disposing first means a slower earlier request cannot overwrite a newer result.
        GeneralUtils.dispose(disposable);
        // Filtering runs on the computation scheduler; the callback runs on the main thread, where
        // the RecyclerView may be updated.
        disposable = getFindACarFragment().getFilteredStationSet().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((stationGroup, throwable) -> {
                    // On failure the previous rows stay; only the refresh indicator stops.
                    if (throwable != null) {
                        Log.e(TAG, "Filtering vehicles failed", throwable);
                        getViewModel().setRefreshing(false);
                        return;
                    }

                    ArrayList<Object> filteredList = new ArrayList<>();

                    // Example: with station A holding v1 and v2 and station B holding v3, where B
                    // is nearer, the rows are B copy, v3, A copy, v1, v2 when station rows are
                    // enabled, else v3, v1, v2. An empty map yields one MESSAGE row.
                    if (stationGroup.size() == 0) {
                        filteredList.add(FindACarListAdapter.ViewType.MESSAGE);
                    } else {
                        Set<Station> stations = stationGroup.keySet();
                        List<Station> stationList = new LinkedList<>(stations);
                        // The sorted list is a copy of the keys, so the emitted map is left
                        // unchanged.
                        Collections.sort(stationList, Station.DISTANCE_COMPARATOR);

                        for (Station station : stationList) {
                            TreeSet<Vehicle> vehicles = stationGroup.get(station);

                            if (getConfigManager().isIncludeStationInVehicleList()) {
                                filteredList.add(station.clone());
                            }

                            try {
                                filteredList.addAll(vehicles);
                            } catch (NullPointerException npe) {
                                GeneralUtils.serverLogError(this, "MarketId: " + MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId() + " || " +
                                        "StationId: " + station.getStationId() + " || " + npe.getMessage());
                            }
                        }

                    }

                    updateList(filteredList);
                });
    }

    public void updateList(ArrayList<Object> objectList) {
        setData(objectList);
        getViewModel().setRefreshing(false);
        getViewModel().initHeader();
    }

    /**
     * The first call creates the adapter. Later calls diff current items against objs, store objs,
     * then dispatch, so the adapter holds the new list when notifications run. Nothing happens
     * while recList is null.
     */
    public void setData(ArrayList<Object> objs) {
        if (recList != null) {
            findACarListAdapter = (FindACarListAdapter) recList.getAdapter();

            if (findACarListAdapter == null) {
                findACarListAdapter = new FindACarListAdapter(getActivity(), objs);
                recList.setAdapter(findACarListAdapter);
            } else {

                List<Object> oldItems = findACarListAdapter.getItems();
                VehicleListDiffCallback callback = new VehicleListDiffCallback(oldItems, objs);
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

                findACarListAdapter.setItems(objs);
                result.dispatchUpdatesTo(findACarListAdapter);
            }
        }
    }

    @Subscribe
    public void swipeRefreshListener(FragmentFindACarList.VehiclesSwipeDownEvent vehiclesSwipeDownEvent) {
        // Pull-to-refresh asks the parent to update the available vehicles.
        findACarFragment.updateAvailableVehicles(false);
    }

    public FindACarFragment getFindACarFragment() {
        return findACarFragment;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public FragmentFindACarList getViewModel() {
        return viewModel;
    }

}
