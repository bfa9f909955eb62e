/*
 * Sets the My Trips section heading for upcoming or past trips. MAVEN mode uses the trips wording
 * and every other app mode uses the reservations wording.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutMyTripsHeading
{
    public ObservableField<String> heading = new ObservableField<>();
    public ObservableBoolean upcoming = new ObservableBoolean(false);

    public void set(boolean isUpcoming)
    {
        upcoming.set(isUpcoming);

        // The app mode is read on each call, not cached, so each set uses the mode current at that
        // time.
        if(DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.MAVEN){

            if (isUpcoming)
            {
                heading.set(GeneralUtils.getString(R.string.kUPCOMINGTRIPS));
            }
            else
            {
                heading.set(GeneralUtils.getString(R.string.kPASTTRIPS));
            }
        }
        else{
            if (isUpcoming)
            {
                heading.set(GeneralUtils.getString(R.string.kUpcomingReservations));
            }
            else
            {
                heading.set(GeneralUtils.getString(R.string.kPastReservations));
            }
        }
    }
}
