/*
 * Lets a cleaner find vehicles. It loads the markets and then, if MarketManager reports a current
 * market, that market's vehicles. It then shows either the child vehicle-list fragment or a list
 * of markets, depending on whether any vehicles are available. onCreateView builds the binding,
 * the overlay views, the market adapter, the child fragment and the CompositeDisposable, so it
 * must run before onStart, which calls fetchVehicles. changeSelectedMarket makes a given market
 * current and fetches again. Typing in the filter field makes the child list reapply its filters,
 * and getFilteredStationSet returns the stations and vehicles that match the current text.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCleanerFindACarBinding;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyApplyFiltersEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.zenrolix.urbanactive.cityone.views.managers.OfflineOverlayView;
import com.zenrolix.urbanactive.cityone.views.recyclable.CleanerMarketsRecyclerAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCleanerFindACar;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

public class CleanerFindACarFragment extends BaseCityOneFragment {

	// region - Member Variables


	private static final String TAG = CleanerFindACarFragment.class.getName();
	/**
	 * Child fragment shown inside flCleanerFindACarList. It stays null until onCreateView finds or
	 * adds it, which is why the text watcher checks it for null.
	 */
	private FragmentCleanerListViewVehicle mFragmentListViewVehicle;

	private FragmentCleanerFindACarBinding binding;
	/**
	 * View model bound to the layout. toggleMarketOrVehicleFragment sets its showMarketList flag
	 * at the same time as it shows or hides the child fragment.
	 */
	private FragmentCleanerFindACar VM = new FragmentCleanerFindACar();
	private CleanerMarketsRecyclerAdapter marketsRecyclerAdapter;
	/**
	 * Starts from the choice persisted in MarketManager and is handed to the adapter once.
	 * changeSelectedMarket updates it afterwards.
	 */
	private int selectedMarketId = 0; // 0 means no selected market

	/**
	 * Holds the fetch subscriptions. It is created in onCreateView, passed to GeneralUtils.dispose
	 * in onStop, and replaced in onStart if it reports disposed, so a restarted fragment can
	 * subscribe again.
	 */
	protected CompositeDisposable compositeDisposable;

	private LoadingSpinnerView loadingSpinnerView;
	private OfflineOverlayView offlineOverlayView;

	public static final String TAG_VEHICLE_LIST_FRAGMENT = "vehicle_list";
	// endregion

	public static CleanerFindACarFragment newInstance() {
		/**
		 * Create a new {@link CleanerFindACarFragment} instance.
		 *
		 * @return A new instance of fragment {@link CleanerFindACarFragment}.
		 */
		return new CleanerFindACarFragment();
	}

	// region - Life Cycle - Create


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installs a new UnhandledExceptionCatcher as the process-wide default handler for every
		// thread, replacing whatever handler was set, each time this fragment is created.
		Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
		setHasOptionsMenu(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Relies on onCreateView having already created the container. A disposed
		// CompositeDisposable does not keep new additions, so a fresh one is needed after onStop.
		if (compositeDisposable.isDisposed()) {
			compositeDisposable = new CompositeDisposable();
		}
		// Markets and vehicles are refreshed on every start, including each return to the
		// foreground.
		fetchVehicles();
	}

	@Override
	public void onStop() {
		GeneralUtils.dispose(compositeDisposable);
		super.onStop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		binding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_cleaner_find_a_car, container, false);
		binding.setVM(VM);



		// Both overlays attach to the root view. The spinner is shown at once and is hidden later
		// by fetchVehicles when its request ends.
		loadingSpinnerView = new LoadingSpinnerView(binding.getRoot(), binding.getRoot().getId());
		offlineOverlayView = new OfflineOverlayView(binding.getRoot(), binding.getRoot().getId());
		loadingSpinnerView.show();

		binding.etCleanerFilter.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The child can be missing during the first inflation, in which case typing does
				// nothing. Otherwise each text change triggers a full refilter of the child list.
				if (mFragmentListViewVehicle != null) {
					mFragmentListViewVehicle.applyFiltersToList(new NotifyApplyFiltersEvent());
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});


		// Initialize markets recycler view
		RecyclerView rvCleanerMarkets = binding.getRoot().findViewById(R.id.rvCleanerMarkets);
		rvCleanerMarkets.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCleanerMarkets.setLayoutManager(layoutManager);

		selectedMarketId = MarketManager.getInstance().getPersistedSelectedMarketId();
		// The adapter starts with an empty list and also receives this fragment. refreshMarketList
		// fills it only when no vehicles are available.
		marketsRecyclerAdapter = new CleanerMarketsRecyclerAdapter(getActivity(), this, new ArrayList<Market>(), selectedMarketId);
        rvCleanerMarkets.setAdapter(marketsRecyclerAdapter);

		// Vehicle list view fragment
		FragmentManager fragmentManager = getChildFragmentManager();
		// After recreation, the child FragmentManager restores the list fragment under this tag.
		// Reusing it avoids adding a second copy to the same container.
		mFragmentListViewVehicle = (FragmentCleanerListViewVehicle) fragmentManager.findFragmentByTag(TAG_VEHICLE_LIST_FRAGMENT);
		if (mFragmentListViewVehicle == null) {
		mFragmentListViewVehicle = FragmentCleanerListViewVehicle.newInstance();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		fragmentTransaction.add(binding.flCleanerFindACarList.getId(),
				mFragmentListViewVehicle,
				TAG_VEHICLE_LIST_FRAGMENT);

		// commit schedules the add; it does not run it immediately.
		fragmentTransaction.commit();
		}

		// Hook up subscriptions of this fragment.
		compositeDisposable = new CompositeDisposable();

		LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "CleanerFindACarFragment launched"));

		return binding.getRoot();
	}

	public void fetchVehicles() {
		// Markets are fetched on the io scheduler. The chain then completes either after a vehicle
		// fetch, if a current market exists, or straight away if none does. Results are handled on
		// the main thread, and doOnTerminate hides the spinner on both success and error.
		compositeDisposable.add(
				MarketManager.getInstance().fetchMarkets()
						.subscribeOn(Schedulers.io())
						.andThen(Completable.defer(() -> {
							if(MarketManager.getInstance().getCurrentMarketOnly() != null) {
								return VehicleManager.getInstance().fetchVehicles().toCompletable();
							}
							return Completable.complete();
						}))
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe(__ -> {
							if (loadingSpinnerView != null) {
								loadingSpinnerView.show();
							}
						})
						.doOnTerminate(() -> {
							if (loadingSpinnerView != null) {
								loadingSpinnerView.hide();
							}
						})
						.subscribe(
								() -> {
									// Any available vehicle selects the vehicle list; an empty set
									// selects the market list.
									boolean hasAvailableVehicles = !VehicleManager.getInstance().getAvailableVehicles().isEmpty();
									toggleMarketOrVehicleFragment(hasAvailableVehicles);
								},
								throwable -> {
									// On failure the visible list is left unchanged. The user gets
									// a server-error toast and an error entry is logged.
									GeneralUtils.showToast(getResources().getString(R.string.kServerErrorBody));
									LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to get vehicles failed"));
								}));
	}

	/**
	 * Needs onCreateView to have run, because it uses binding and mFragmentListViewVehicle without
	 * null checks. The child's visibility and the showMarketList flag change in the same step, so
	 * the fragment and the layout agree on which list is visible.
	 */
	public void toggleMarketOrVehicleFragment(boolean hasAvailableVehicles) {
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		if (hasAvailableVehicles) {
			// Show vehicle list; hide markets list.
			fragmentTransaction.show(mFragmentListViewVehicle);
			binding.getVM().showMarketList.set(false);
			// Reapplies the filters so the newly fetched vehicles appear filtered by the current
			// search text.
			mFragmentListViewVehicle.applyFiltersToList(new NotifyApplyFiltersEvent());
		} else {
			// Show markets list; hide vehicle list.
			fragmentTransaction.hide(mFragmentListViewVehicle);
			binding.getVM().showMarketList.set(true);
			refreshMarketList();
		}
		fragmentTransaction.commit();
	}

	private void refreshMarketList() {
		marketsRecyclerAdapter.setMarkets(MarketManager.getInstance().getMarkets());
	}

	/**
	 * A non-null market becomes current by name and starts a new fetch, whose result decides which
	 * list to show. null resets the selection to 0 and shows the vehicle list directly, without
	 * fetching.
	 */
	public void changeSelectedMarket(Market selectedMarket) {
		if (selectedMarket != null) {
			selectedMarketId = selectedMarket.getMarketId();

			// Make the selected market the current one
			MarketManager.getInstance().setCurrentMarket(selectedMarket.getName());
			fetchVehicles();
			LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Updating to new market"));
		}
		else {
			selectedMarketId = 0;
			toggleMarketOrVehicleFragment(true);
		}
	}

	public Map<Station, TreeSet<Vehicle>> getFilteredStationSet()
	{
		// Reads the live text of the filter field on every call, so the result follows what the
		// user has typed. Needs the binding to exist.
		return VehicleManager.getInstance().getFilteredVehicleSet(getSearchString());
	}

	private String getSearchString()
	{
		return binding.etCleanerFilter.getText().toString();
	}

	// endregion

	// region - Life Cycle - Actions

	public void onFilterToggleClick() {
		binding.getVM().toggleFilter();
	}

	// endregion

	@Override
	public void onResume() {
		super.onResume();
		// Events are registered here and unregistered in onPause, so they arrive only while the
		// fragment is resumed. The two calls must stay paired.
		DataProviderApplication.registerForEvents(this);
		offlineOverlayView.registerForEvents();
	}

	@Override
	public void onPause() {
		DataProviderApplication.unregisterForEvents(this);
		offlineOverlayView.unregisterForEvents();
		super.onPause();
	}
}
