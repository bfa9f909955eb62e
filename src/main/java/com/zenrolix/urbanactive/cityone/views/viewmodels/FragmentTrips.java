/*
 * Bindable state for the trips screen, which has a current-trip tab and an all-trips tab. The
 * constructor reads the app mode once from the application config manager to set the gig and
 * cleaner flags and to choose the tab labels. Tab clicks and swipe-to-refresh become bus events
 * that the hosting screen handles. The panel toggle and the LDW banner are plain flags that
 * callers set.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class FragmentTrips extends BaseViewModel {
    public ObservableBoolean tripsToggle = new ObservableBoolean(false);
    public ObservableBoolean currentTrip = new ObservableBoolean(true);
    public ObservableBoolean gigMode = new ObservableBoolean(false);
    /**
     * Starts true, so the refresh spinner shows until a handler clears it. OnSwipeDown sets it
     * again, and nothing in this class resets it.
     */
    public ObservableBoolean refreshing = new ObservableBoolean(true);
    public ObservableBoolean cleanerMode = new ObservableBoolean(false);
    public ObservableBoolean ldwBanner = new ObservableBoolean(false);

    public ObservableField<String> currentTripLabel = new ObservableField<>();
    public ObservableField<String> allTripsLabel = new ObservableField<>();

    public FragmentTrips() {
        boolean isGig = DataProviderApplication.getConfigManager().isGigMode();
        boolean isCleaner = DataProviderApplication.getConfigManager().isCleanerMode();
        gigMode.set(isGig);
        cleanerMode.set(isCleaner);
        // Only the gig flag affects the current-tab label; cleaner mode uses the same label as the
        // default mode.
        currentTripLabel.set(isGig ? GeneralUtils.getString(R.string.kCurrent) : GeneralUtils.getString(R.string.kCurrentTrip));
        // Gig takes priority over cleaner. For example, if both isGig and isCleaner are true, the
        // tab gets the all-reservations label, not the past-trips label.
        if (isGig) {
            allTripsLabel.set(GeneralUtils.getString(R.string.kAllReservations));
        } else if (isCleaner) {
            allTripsLabel.set(GeneralUtils.getString(R.string.kPASTTRIPS));
        } else {
            allTripsLabel.set(GeneralUtils.getString(R.string.kAllTrips));
        }
        ldwBanner.set(false);
    }

    public void setLdwBanner(boolean show) {
        ldwBanner.set(show);
    }

    //region toggle trip panels
    public void setTripsToggle(boolean tripsToggle) {
        this.tripsToggle.set(tripsToggle);
    }
    //endregion

    public void setCurrentTrip(boolean currentTrip) {
        // When the disable-when-empty feature is off, calls are ignored and currentTrip keeps its
        // initial true.
        if (configManager.isFeatureDisableCurrentTripWhenEmpty()) {
            this.currentTrip.set(currentTrip);
        }
    }

    public void CurrentTripClicked(View view) {
        DataProviderApplication.postEvent(new NotifyCurrentTripClicked());
    }

    public class NotifyCurrentTripClicked {}

    public void AllTripsClicked(View view) {
        DataProviderApplication.postEvent(new NotifyAllTripsClicked());
    }

    public class NotifyAllTripsClicked {}

    public void OnSwipeDown() {
        refreshing.set(true);
        DataProviderApplication.postEvent(new TripsSwipeDownEvent());
    }

    public class TripsSwipeDownEvent {}
}
