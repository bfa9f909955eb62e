/*
 * Holds the bindable state for a reservation's pick-up and return station rows, and turns taps on
 * those rows into bus events. Each of the three setters decides which rows show by setting the two
 * visibility flags, fills the address text, and may record the reservation id in resId. The click
 * handlers post events carrying whatever resId was last stored. A click before setBothStations or
 * setPickUpStation has run therefore sends a null id.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutReservationStations
{
    /**
     * Reservation id copied into each posted click event; setReturnStation leaves it unchanged.
     */
    private String resId;

    public ObservableBoolean pickUpStation = new ObservableBoolean(false);
    public ObservableBoolean returnStation = new ObservableBoolean(false);
    public ObservableField<String> returnStationTitle = new ObservableField<String>();
    public ObservableField<String> returnStationAddress = new ObservableField<String>();
    public ObservableField<String> pickUpStationAddress = new ObservableField<String>();

    public void setReturnStation(String title)
    {
        returnStation.set(true);
        pickUpStation.set(false);

        // A non-empty title is shown as the address under the fixed return-station heading; a null
        // or empty title switches both lines to the choose and tap prompt strings.
        if (!GeneralUtils.isNullOrEmpty(title))
        {
            returnStationAddress.set(title);
            returnStationTitle.set(GeneralUtils.getString(R.string.kReturnStation));
        }
        else
        {
            returnStationTitle.set(GeneralUtils.getString(R.string.kChooseReturnStation));
            returnStationAddress.set(GeneralUtils.getString(R.string.kTapToChooseDropOff));
        }
    }

    /**
     * Shows both rows at once; unlike setReturnStation, the return address is stored as given with
     * no empty check, so a null returnAddress sets that field to null.
     */
    public void setBothStations(String pickUpAddress, String returnAddress, String reservationId)
    {
        resId = reservationId;
        returnStation.set(true);
        pickUpStation.set(true);
        returnStationAddress.set(returnAddress);
        pickUpStationAddress.set(pickUpAddress);
        returnStationTitle.set(GeneralUtils.getString(R.string.kReturnStation));
    }

    /**
     * Shows only the pick-up row; returnStationTitle and returnStationAddress keep their previous
     * values while that row is hidden.
     */
    public void setPickUpStation(String title, String reservationId)
    {
        resId = reservationId;
        pickUpStation.set(true);
        returnStation.set(false);
        pickUpStationAddress.set(title);

    }

    public void returnStationClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyReturnStationClickedEvent(resId));
    }

    public void pickUpStationClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyPickUpStationClickedEvent(resId));
    }

    /**
     * Event payload naming the reservation whose return row was tapped.
     */
    public class NotifyReturnStationClickedEvent
    {
        public String resId;

        public NotifyReturnStationClickedEvent(String resId)
        {
            this.resId = resId;
        }
    }

    public class NotifyPickUpStationClickedEvent
    {
        public String resId;

        public NotifyPickUpStationClickedEvent(String resId)
        {
            this.resId = resId;
        }
    }
}
