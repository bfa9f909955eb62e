/*
 * Fills one row of a station picker list from a Station: name, address, formatted distance from
 * the user, trailing-divider visibility and a selected or unselected icon. set overwrites all five
 * fields on each call, so a reused row keeps nothing from the previous station.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutSelectStationStation
{
    public ObservableField<String> stationName = new ObservableField<String>();
    public ObservableField<String> stationAddress = new ObservableField<String>();
    public ObservableField<String> stationDistance = new ObservableField<String>();
    public ObservableBoolean trailingDelimeter = new ObservableBoolean(false);
    /**
     * Starts with the generic list icon until set swaps in one of the two selection icons.
     */
    public ObservableField<Drawable> stationIcon = new ObservableField<Drawable>(GeneralUtils.getDrawable(R.drawable.list_station_icon));

    public void set(Station station, boolean isSelected, boolean trailingDelimeterVisibility)
    {
        stationName.set(station.getName());
        stationAddress.set(station.getAddress());
        trailingDelimeter.set(trailingDelimeterVisibility);
        // The distance text comes from LocationManager, measured to the station's position.
        stationDistance.set(LocationManager.getDistanceAwayFormatted(station.getPosition()));

        if (isSelected)
        {
            stationIcon.set(GeneralUtils.getDrawable(R.drawable.ic_selected_station2));
        }
        else
        {
            stationIcon.set(GeneralUtils.getDrawable(R.drawable.ic_station_unselected2));
        }
    }

}
