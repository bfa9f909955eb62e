/*
 * Shows a gig reservation's station address and opens StationMapActivity when it is tapped. set
 * stores the reservation and copies its address. addressClicked passes the station's coordinates,
 * name and address as intent extras, so set must run before any tap.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.StationMapActivity;
import com.zenrolix.urbanactive.cityone.models.UserReservation;

public class LayoutReservationStationGig
{
    public ObservableField<String> address = new ObservableField<>();

    private UserReservation res;

    public void set(UserReservation res)
    {
        this.res = res;
        address.set(res.getStationAddress());
    }

    public void addressClicked(View view)
    {
        Intent stationMapActivityIntent = new Intent(view.getContext(), StationMapActivity.class);
        stationMapActivityIntent.putExtra("StationMapActivity.extra.station.latlng", res.getStationLatLng());
        stationMapActivityIntent.putExtra("StationMapActivity.extra.station.name", res.getStationName());
        stationMapActivityIntent.putExtra("StationMapActivity.extra.station.address", res.getStationAddress());
        view.getContext().startActivity(stationMapActivityIntent);
    }
}
