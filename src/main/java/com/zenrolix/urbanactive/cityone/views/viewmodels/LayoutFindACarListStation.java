/*
 * Binds one station row in the find-a-car list: the name in upper case, the formatted distance
 * from the user, the address, and the residential and valet flags. The no-argument constructor
 * uses the LocationManager singleton. The two-argument constructor takes both managers, so a
 * caller can supply its own instances. set fills the row for one station and reads gig mode from
 * config again on each call.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.models.Station;

public class LayoutFindACarListStation extends BaseViewModel {
    public ObservableField<String> station = new ObservableField<>();
    public ObservableField<String> distance = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableBoolean isResidential = new ObservableBoolean(false);
    public ObservableBoolean showValet = new ObservableBoolean(false);
    public ObservableFloat distanceMargin = new ObservableFloat(0);
    /**
     * Initial value comes from the config manager at construction; set refreshes it.
     */
    public ObservableBoolean gigMode = new ObservableBoolean(configManager.getAppMode() == ConfigManager.GIG);

    private final LocationManager locationManager;

    public LayoutFindACarListStation() {
        locationManager = LocationManager.getInstance();
    }

    /**
     * Passes configManager to the base class, so the gig-mode check in set uses the supplied
     * instance.
     */
    public LayoutFindACarListStation(ConfigManager configManager, LocationManager locationManager) {
        super(configManager);
        this.locationManager = locationManager;
    }

    public void set(Station station) {
        // getName must not return null. toUpperCase uses the default locale.
        this.station.set(station.getName().toUpperCase());
        distance.set(locationManager.calculateDistanceAwayFormatted(station.getPosition()));
        address.set(station.getAddress());
        boolean isResidential = station.isResidential();
        this.isResidential.set(isResidential);
        // Residential stations get a distance margin of 60 instead of 0.
        if (isResidential) {
            this.distanceMargin.set(60);
        } else {
            this.distanceMargin.set(0);
        }
        // Residential stations never show valet; for example, a residential station that offers
        // valet still shows no valet badge.
        this.showValet.set(!isResidential && station.isValet());
        this.gigMode.set(configManager.getAppMode() == ConfigManager.GIG);
    }
}
