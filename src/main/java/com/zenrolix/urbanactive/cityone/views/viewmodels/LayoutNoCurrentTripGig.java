/*
 * Handles the reserve tap on the gig screen shown when there is no current trip, by posting a
 * NotifyHSTabsEvent with the find-a-car tab position read from config at click time.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class LayoutNoCurrentTripGig extends BaseViewModel {

    public void reserveClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyHSTabsEvent(DataProviderApplication.getConfigManager().getHomeScreenTabPosFindACar()));
    }
}
