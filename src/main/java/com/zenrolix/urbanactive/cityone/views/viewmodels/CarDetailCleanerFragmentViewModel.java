package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

/**
 * It declares no constructor, so configManager comes from the deprecated application-wide lookup
 * in BaseViewModel.
 */
public class CarDetailCleanerFragmentViewModel extends BaseViewModel {

    public LayoutFindACarListStation stationHeaderViewModel = new LayoutFindACarListStation() ;

    public ObservableField<String> tripLengthShort = new ObservableField<>();
    public ObservableField<String> tripLengthLong = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();         // Vehicle Title
    public ObservableField<String> vehicleImage = new ObservableField<>();  // Source url of vehicle image
    public ObservableBoolean isValet = new ObservableBoolean(false);

    /**
     * vehicle must be non-null. A null station leaves the header showing the station it held
     * before.
     */
    public void setData( Station station, Vehicle vehicle) {

        if (station != null) stationHeaderViewModel.set(station);

        // Title
        String titleTxt = vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel();
        // Color is appended only when present, e.g. "2020 Make Model - Red" or "2020 Make Model".
        if (vehicle.getColor()!=null) titleTxt += " - " + vehicle.getColor();
        title.set(titleTxt);

        // image
        vehicleImage.set(vehicle.getVehicleImageUrl());

        // valet
        isValet.set(vehicle.isValetStation());
    }

    // Reserve button click handler
    public void  ReserveButtonClicked(View view){
        // Tell the fragment that the ViewModel has 'command' the fragment to takeover to do the real work
        DataProviderApplication.postEvent(new NotifyReserveButtonClickedEvent());
    }

    /**
     * This is an inner class, so each posted event holds a reference to this view model.
     */
    public class NotifyReserveButtonClickedEvent {
        // Sent to listening fragment
    }
}
