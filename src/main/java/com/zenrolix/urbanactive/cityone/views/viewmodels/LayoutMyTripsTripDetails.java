/*
 * Routes a trip's details to one of two child view models by app mode: GIG mode fills the gig
 * details and every other mode fills the Maven details. Both children always exist, but each set
 * updates only the one that matches the mode.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class LayoutMyTripsTripDetails
{
    public LayoutMyTripsTripDetailsMaven layoutMyTripsTripDetailsMaven = new LayoutMyTripsTripDetailsMaven();
    public LayoutMyTripsTripDetailsGig layoutMyTripsTripDetailsGig = new LayoutMyTripsTripDetailsGig();

    public void set(MyTripsFragment.TripItem item)
    {
        if(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.GIG){
            layoutMyTripsTripDetailsGig.set(item);
        }
        else{
            layoutMyTripsTripDetailsMaven.set(item);
        }
    }
}
