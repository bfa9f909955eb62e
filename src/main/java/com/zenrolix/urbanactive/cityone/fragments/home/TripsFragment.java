package com.zenrolix.urbanactive.cityone.fragments.home;

import android.animation.ObjectAnimator;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.ConsentActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentTripsBinding;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentStatusesEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyReservationsEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ResidentialInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentStatusResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

/*

  CityOne Trips page fragment class template

 */
public class TripsFragment extends Fragment {

    /**
     * setTripsToggle takes these values: false selects the current trip tab, true the all trips
     * tab.
     */
    private static final boolean currentTripSelectedFlag = false;
    private static final boolean allTripsSelectedFlag = true;

    /**
     * Tag identifying this fragment
     */
    public static final String TAG = TripsFragment.class.getName();

    /**
     * Bundle key under which firstLoad survives recreation; restored in onCreate, defaulting to
     * true.
     */
    public static final String EXTRA_FIRST_LOAD = TAG + ".firstLoad";

    /**
     * Variable that holds whether this fragment is being loaded for the first time
     */
    private boolean firstLoad = true;

    /**
     * Variable that hold a reference to the fragments ViewModel object that provides data to the UI
     */
    private FragmentTrips viewModel = new FragmentTrips();

    /**
     * Used for automatic widget binding in the UI
     *
     * @see <a>https://developer.android.com/topic/libraries/data-binding/</a>
     */
    private FragmentTripsBinding binding;

    @Inject
    ConfigManager configManager;

    @Inject
    LogManager logManager;

    @Inject
    ReservationManager reservationManager;

    @Inject
    GMPreferenceHelper.Wrapper preferences;

    private OnActivityResult onActivityResult;

    /**
     * Factory method for obtaining a new instance of this fragment
     *
     * @return returns a new instance of this fragment
     */
    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so the managers are set before onCreateView and onStart
        // use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Initialization code
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler every time an instance is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        //Check existence of savedInstanceState
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            firstLoad = savedInstanceState.getBoolean(EXTRA_FIRST_LOAD, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate trips fragment layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trips, container, false);
        binding.setVM(viewModel);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colors));
        View view = binding.getRoot();

        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "TripsFragment launched"));

        return view;
    }

    /**
     * Registers for events and, for non-guest users, passes on a cached activity result or loads
     * the reservations
     */
    @Override
    public void onStart() {
        super.onStart();
        DataProviderApplication.registerForEvents(this);
        // Guests get no reservations load. A null role compares unequal, so it is handled as
        // non-guest.
        if (!"guest".equals(GMPreferenceHelper.getRole())) {
            // With a cached result, this start skips the reservations refresh and hands the result
            // to the shown child instead.
            if(onActivityResult != null){
                //onActivityResult -> this is only for the trip report fragment
                passActivityResult(getChildFragmentManager().findFragmentById(R.id.fragment_container));
            }
            else{
                //get reservations
                refreshReservations(false);
            }
        }
    }

    /**
     * The Android system calls this method when the user is no longer visibly engaged with the fragment
     */
    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hidden tabs stop receiving bus events; onStart and onStop pair the same calls for
            // start and stop.
            DataProviderApplication.unregisterForEvents(this);
        } else {
            DataProviderApplication.registerForEvents(this);
        }
    }

    /**
     * Prepare fragment for possible destruction
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // add any new extra values to the potential bundle
        outState.putBoolean(EXTRA_FIRST_LOAD, firstLoad);
        super.onSaveInstanceState(outState);
    }

    /**
     * This method pulls an update to date list of reservations to be used to populate the UI.
     *
     * @param changed whether a refresh should happen regardless of change or if we should only care about the changes
     */
    public void refreshReservations(final boolean changed) {
        //queue it so it runs after the system finishes processing the ui
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // The spinner set here is cleared in getReservationsListener, whatever the result.
                setRefreshing(true);
                // true calls setDirty, false calls build on the reservation manager.
                if (changed) {
                    reservationManager.setDirty();
                } else {
                    //use if we know the changes and don't have to go into uw to check for changes
                    reservationManager.build();
                }
            }
        });
    }

    /**
     * Used to update the top view of the UI with the trip state by accessing the UI binding and
     * ViewModel.
     *
     * @param isRefreshing Which state should the UI be set to.
     */
    public void setRefreshing(boolean isRefreshing) {
        viewModel.refreshing.set(isRefreshing);
    }

    /**
     * Used to handle both the tab selection swap and UI swap when tapping on one of the 2 tabs.
     * <p>
     * For this method all the view changes and animation must be done here rather than be delegated
     * to its own child fragments as its children fragments are static (its boilerplate stuff) and
     * the animation is being done here as the tab component is being handled by this fragments
     * layout
     *
     * @param fragmentClass  the fragment class to show
     * @param addToBackStack whether the transaction is added to the back stack
     */
    public void changeFragment(Class fragmentClass, boolean addToBackStack) {
        // Slide the highlighting to the position where the title of the relevant trip is clicked
        // and display the content

        //if we do not have to switch between 2 fragments types
        Fragment shownFragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment fragment = null;
        boolean manualFT = true;
        // Same child type: no transaction, only the indicator and toggle are resynced.
        if (shownFragment != null && shownFragment.getClass() == fragmentClass) {
            manualFT = false;
            fragment = shownFragment;
            animate(fragment);
            viewModel.setTripsToggle((fragmentClass == MyTripsFragment.class) ? allTripsSelectedFlag : currentTripSelectedFlag);
        } else {
            if (fragmentClass == MyTripsFragment.class) {
                fragment = MyTripsFragment.newInstance();
            } else {
                fragment = CurrentTripFragment.newInstance();
            }
        }

        if (manualFT) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);


            // addToBackStack only controls the back stack entry; the replace happens either way.
            if (addToBackStack) {
                ft.addToBackStack(null);
            }

            ft.replace(R.id.fragment_container, fragment);
            ft.commit();

            //force tasks to execute
            getChildFragmentManager().executePendingTransactions();

            animate(fragment);
            viewModel.setTripsToggle((fragmentClass == MyTripsFragment.class) ? allTripsSelectedFlag : currentTripSelectedFlag);
        }


    }

    private void animate(Fragment fragment) {

        //set a value to determine the position
        int pos = -1;//no position

        if (fragment instanceof MyTripsFragment) {
            // The indicator covers the right half for all trips, e.g. a 720 px container gives
            // translationX 360. Before layout getWidth() is 0, so it stays at the left.
            pos = (binding.toggleTripContainer.getWidth() / 2);
        } else if (fragment instanceof CurrentTripFragment) {
            pos = 0;
        }

        //if we have a position
        if (pos >= 0) {
            //set up the animation
            ObjectAnimator animation = ObjectAnimator.ofFloat(binding.mTIndicator, "translationX", pos);
            // Slide duration in milliseconds.
            animation.setDuration(400);
            animation.start();
        }
    }

    /**
     * Triggered when the headline of the current trip tab is clicked and loads the current trip
     * fragment
     *
     * @param notifyCurrentTripClicked
     */
    @Subscribe
    public void currentTripClickedListener(FragmentTrips.NotifyCurrentTripClicked notifyCurrentTripClicked) {
        // Slide the highlighting to the position where the title of the current trip is clicked and display the relevant content
        changeFragment(CurrentTripFragment.class, false);

        // The analytics key is the resolved string, and the value is always "Pressed".
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put(GeneralUtils.getString(R.string.Maven_MyTrips_Current), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_Current, attributes);
    }

    /**
     * Triggered when the headline of the all trips tab is clicked and loads the all trips fragment
     *
     * @param notifyAllTripsClicked
     */
    @Subscribe
    public void allTripsClickedListener(FragmentTrips.NotifyAllTripsClicked notifyAllTripsClicked) {
        // Slide the highlighting to the position where the title of the all trips is clicked and display the relevant content
        changeFragment(MyTripsFragment.class, false);

        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put(GeneralUtils.getString(R.string.Maven_MyTrips_AllTrips), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_AllTrips, attributes);
    }

    /**
     * Minor functional block that is used to open the refresh indicator by scrolling down on the
     * trip listing part of the UI and can be run multiple times which can be used to get newer
     * information
     *
     * @param event
     */
    @Subscribe
    public void onSwipeDownListener(FragmentTrips.TripsSwipeDownEvent event) {
        // Same manager call as refreshReservations(true), but without posting or setting the
        // spinner.
        reservationManager.setDirty();
    }

    @Subscribe
    public void getConsentStatusesListener(RequestConsentStatusesEvent event) {
        // Errors are ignored. apiResponse is expected to be a GetConsentStatusResponse array.
        if (event.error == null) {
            for (GetConsentStatusResponse consentStatus : (GetConsentStatusResponse[]) event.apiResponse) {
                if (!consentStatus.getAccepted()) {
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK. The break opens the consent screen at most once per
                    // response.
                    Intent consentIntent = new Intent(DataProviderApplication.getInstance(), ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DataProviderApplication.getInstance().startActivity(consentIntent);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void getReservationsListener(NotifyReservationsEvent event) {
        //not using Error Event def
        setRefreshing(false); //make sure we stop refresh icon regardless of what we get
        // On failure, the current trip button is hidden and the all trips tab is shown.
        if (!event.success) {
            //show error msg
            GeneralUtils.showToast(GeneralUtils.getString(R.string.kReservationError));

            // Slide the highlighting to the position where the title of the current trip is clicked and display the relevant content
            viewModel.setCurrentTrip(false);
            // The listener ignores its argument, so passing null is allowed.
            allTripsClickedListener(null);
            return;
        }

        // Auto-switching to the current trip happens on the first load, or when the current trip
        // button was not shown before this event; otherwise the selected tab is kept.
        boolean isCurrent = true;

        //stay where we are if this is not the first load and the current trip is already shown
        if (!firstLoad && viewModel.currentTrip.get()) {
            isCurrent = false;
        }

        //update hs mavAction
        UserReservation currentReservation = reservationManager.getCurrentRes();
        if (getActivity() != null && getActivity() instanceof HomeScreenActivity) {
            ((HomeScreenActivity) getActivity()).getNavManager().setCurrentReservation(currentReservation);
        }

        // if we have current switch normally
        if (currentReservation != null) {

            // show the current trip button
            viewModel.setCurrentTrip(true);

            //notify if we are set to nav to current ui
            if (firstLoad || isCurrent) {
                // Slide the highlighting to the position where the title of the current trip is clicked and display the relevant content
                if (onActivityResult == null) { //if we are not opening trip report on startup
                    // firstLoad is cleared only on this path, so while a cached activity result is
                    // pending it stays true and a later reservations event can still auto-switch
                    // to the current trip.
                    currentTripClickedListener(null);


                    //update hs if we have current Res
                    DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyTrips()));

                    firstLoad = false;
                }
            }
        }
        //No current trip
        else {
            //turn off all toggles
            viewModel.setCurrentTrip(false);
            // Slide the highlighting to the position where the title of the all trip is clicked and display the relevant content
            allTripsClickedListener(null);
        }

        if(configManager.isFeatureSupportBtAccessory() && reservationManager.hasCurrentReservation()){
            AccessoryManager.getInstance().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        }

        //update pref if we need to show loading
        if(currentReservation != null) {
            // Marks the trip report as in progress only when no status is stored yet, so an
            // existing status is kept.
            if (!preferences.isTripReportStatusSet(currentReservation)) {
                preferences.setTripReportInProgress(currentReservation);
            }
        }

        // Because changeFragment runs executePendingTransactions, any switch made earlier in this
        // handler is already applied, so this lookup returns the child just shown. Null only when
        // no child has been added yet.
        Fragment currFrag = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if(currFrag == null){
            //fresh launch decide if we start with current or mytrips
            if (reservationManager.hasCurrentReservation()) {
                //current trips
                currentTripClickedListener(null);
            } else {
                //my trips (all)
                allTripsClickedListener(null);
            }
        }
        else{
            // The shown child is refreshed in place and the toggle and indicator resynced, with no
            // transaction.
            if(currFrag instanceof CurrentTripFragment){
                // Current trip selected
                viewModel.setTripsToggle(currentTripSelectedFlag);
                animate(currFrag);
                CurrentTripFragment fragment = (CurrentTripFragment)currFrag;
                fragment.populateCurrentTrip();
            }
            else if(currFrag instanceof MyTripsFragment){
                // All trips selected
                viewModel.setTripsToggle(allTripsSelectedFlag);
                animate(currFrag);
                //populate it again with new data as all trip might also have a cancelled/past reservation
                ((MyTripsFragment)currFrag).populateTrips();
            }
            //pass any cached activity result on to the shown fragment
            passActivityResult(currFrag);
        }

        // When LDW is supported, the banner is reset, then shown if any upcoming reservation has
        // non-empty LDW data. When unsupported, it is left as is.
        if(configManager.isSupportLdw()){
            // Loop through all upcoming reservations & check if they have ldw:information
            viewModel.setLdwBanner(false);
            for(UserReservation ldwRes : reservationManager.getUpcoming()){
                if(!(Utils.isNullOrEmpty(ldwRes.getLDW()))){
                    viewModel.setLdwBanner(true);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void residentialIconClickedListener(LayoutVehicleImageDescription.NotifyResidentialIconClickedEvent notifyResidentialIconClicked) {
        ResidentialInfoDialogFragment dialog = ResidentialInfoDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), "fragment_residential_info");
    }

    //we cache it and pass result to other fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the latest result is kept; an undelivered earlier one is overwritten. Delivery
        // happens on the next onStart or reservations event that finds a child.
        onActivityResult = new OnActivityResult(requestCode, resultCode, data);

    }

    private class OnActivityResult{
        private int requestCode;
        private int resultCode;
        private Intent data;

        public OnActivityResult(int requestCode, int resultCode, Intent data){
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }
    }

    /**
     * The fragment must be non-null whenever a result is cached. The cache is cleared after
     * delivery so each result reaches a child only once.
     */
    private void passActivityResult(Fragment fragment){
        if(onActivityResult != null){
            fragment.onActivityResult(onActivityResult.getRequestCode(), onActivityResult.getResultCode(), onActivityResult.getData());
            onActivityResult = null;
        }
    }
}
