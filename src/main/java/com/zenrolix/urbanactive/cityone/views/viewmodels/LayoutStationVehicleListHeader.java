/*
 * Shows the trip start and end chosen for a station's vehicle list and reports taps on them.
 * setTripText reads its state from the shared VehicleManager and OneWayManager singletons, so it
 * has to be called again after those change for the header to update. The click handlers only post
 * empty events on the application bus.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

public class LayoutStationVehicleListHeader extends BaseViewModel
{
    public ObservableField<String> startTrip       = new ObservableField<String>();
    public ObservableField<String> endTrip         = new ObservableField<String>();
    public ObservableBoolean       oneWaySelected  = new ObservableBoolean(false);

    public void setTripText()
    {
        oneWaySelected.set(OneWayManager.getInstance().isOneWaySelected());
        // Start-now trips show the now label instead of a date. The end is always formatted from
        // the stored end time, using configManager from BaseViewModel.
        if (VehicleManager.getInstance().isStartNow())
        {
            startTrip.set(GeneralUtils.getString(R.string.kNow));
        }
        else
        {
            startTrip.set(TimeUtil.formatDatePretty(VehicleManager.getInstance().getStartTime(), configManager));
        }

        endTrip.set(TimeUtil.formatDatePretty(VehicleManager.getInstance().getEndTime(), configManager));
    }

    public void tripStartClicked(View view)
    {
        DataProviderApplication.postEvent(new LRHStartTimeClickedEvent());
    }

    public void tripEndClicked(View view)
    {
        DataProviderApplication.postEvent(new LRHEndTripClickedEvent());
    }

// Helper Classes

    public class LRHStartTimeClickedEvent
    {

    }

    public class LRHEndTripClickedEvent
    {

    }


}
