/*
 * Bindable state for the current-trip panel that sends one reservation to either the gig layout or
 * the maven layout, depending on the configured app mode. Calling set marks a trip as present and
 * updates gigMode so the view can pick which child layout to show. Only the chosen child receives
 * the reservation, so the other keeps whatever it held before.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class FragmentCurrentTrip extends BaseViewModel {
    public ObservableBoolean currentTrip = new ObservableBoolean(false);
    /**
     * Initial value comes from the application-wide config manager at construction; set reads the
     * mode again through configManager and overwrites it.
     */
    public ObservableBoolean gigMode = new ObservableBoolean(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.GIG);
    public LayoutCurrentTripGig layoutCurrentTripGig = new LayoutCurrentTripGig();
    public LayoutCurrentTripMaven layoutCurrentTripMaven = new LayoutCurrentTripMaven();

    public void set(@NonNull UserReservation reservation){
        currentTrip.set(true);
        if (configManager.getAppMode() == ConfigManager.GIG) {
            gigMode.set(true);
            layoutCurrentTripGig.set(reservation);
        } else {
            gigMode.set(false);
            layoutCurrentTripMaven.set(reservation);
        }
    }

}
