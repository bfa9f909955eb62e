/*
 * Shows the stations and vehicles picked by the parent cleaner screen's filters as one scrolling
 * list, rebuilt whenever a filter event arrives or the fragment resumes. onCreateView keeps one
 * root view and binding for the fragment's life, and onStart and onStop bracket event-bus
 * registration. showFilteredVehicles reads the parent's filtered station map synchronously and
 * flattens it into rows. setData then installs a new adapter or diffs the rows against the current
 * one.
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
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter;
import com.zenrolix.urbanactive.cityone.views.recyclable.VehicleListDiffCallback;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class FragmentCleanerListViewVehicle extends BaseCityOneFragment {
    private static final String TAG = FragmentCleanerListViewVehicle.class.getName();
    /**
     * Parent fragment, cast in onCreateView; the rows come from its getFilteredStationSet and
     * pull-to-refresh is passed on to it.
     */
    private CleanerFindACarFragment findACarFragment;
    private RecyclerView recList;
    private View mRootView;
    private FindACarListAdapter findACarListAdapter;
    private FragmentFindACarListBinding binding;
    private FragmentFindACarList viewModel = new FragmentFindACarList();
    private ConfigManager configManager;

    public static FragmentCleanerListViewVehicle newInstance() {
        return new FragmentCleanerListViewVehicle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the process-wide default handler on every view creation, not just once.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        configManager = DataProviderApplication.getConfigManager();

        // The root view outlives view recreation; a View can have only one parent, so the old
        // parent must drop it before it is returned to a new container. A fresh inflation happens
        // only after onDestroy has cleared mRootView.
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

        // Throws ClassCastException unless this fragment is hosted inside a
        // CleanerFindACarFragment.
        findACarFragment = (CleanerFindACarFragment) getParentFragment();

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
        // new layout instead of reusing this one.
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
        // Filter and swipe events reach this fragment only between onStart and onStop.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.hideStationListTimePicker();
        // Fills the list on every resume; the event argument is never read, so null is accepted.
        applyFiltersToList(null);
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @Subscribe
    public void applyFiltersToList(NotifyApplyFiltersEvent notifyApplyFiltersEvent) {
        // Cleared before the null check so the refresh indicator stops even when there is no view
        // to update.
        viewModel.setRefreshing(false);

        if (mRootView == null) {
            return;
        }

        showFilteredVehicles();
    }


    /**
     * The first call creates the adapter with objs. Later calls diff the adapter's current items
     * against objs, store objs, and only then dispatch the changes, so the adapter already holds
     * the new list when notifications run. Nothing happens while recList is null.
     */
    public void setData(List<Object> objs) {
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

    /**
     * Wraps the vehicles as plain rows, with no station or message rows.
     */
    public void setListData(ArrayList<Vehicle> vehicleArrayList) {
        ArrayList<Object> rows = new ArrayList<>();
        for (Vehicle v : vehicleArrayList) {
            rows.add(v);
        }
        setData(rows);
    }

    @Subscribe
    public void swipeRefreshListener(FragmentFindACarList.VehiclesSwipeDownEvent vehiclesSwipeDownEvent) {
        findACarFragment.fetchVehicles();
    }

    /**
     * Keys are walked in the map's own iteration order, without sorting. For station A with v1 and
     * v2 and station B with v3, the rows are A copy, v1, v2, B copy, v3 when station rows are
     * enabled in config, else v1, v2, v3. An empty map yields a single MESSAGE row.
     */
    private void showFilteredVehicles() {
        ArrayList<Object> filteredList = new ArrayList<>();

        Map<Station, TreeSet<Vehicle>> stationGroup = findACarFragment.getFilteredStationSet();

        if (stationGroup.size() == 0) {
            filteredList.add(FindACarListAdapter.ViewType.MESSAGE);
        } else {
            for (Station station : stationGroup.keySet()) {
                TreeSet<Vehicle> vehicles = stationGroup.get(station);

                if (configManager.isIncludeStationInVehicleList()) {
                    filteredList.add(station.clone());
                }

                filteredList.addAll(vehicles);
            }
        }

        updateList(filteredList);
    }

    private void updateList(List<Object> objectList) {
            setData(objectList);
            viewModel.setRefreshing(false);
            viewModel.initHeader();
    }

    public CleanerFindACarFragment getFindACarFragment() {
        return findACarFragment;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public FragmentFindACarList getViewModel() {
        return viewModel;
    }
}
