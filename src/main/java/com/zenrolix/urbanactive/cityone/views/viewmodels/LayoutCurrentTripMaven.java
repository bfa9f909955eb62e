/*
 * Fills the maven-mode current trip card from a UserReservation. It hands vehicle, time and
 * station details to three child layouts and sets the flags for one-way, valet and directions to
 * the car. The rental type decides whether both pick-up and drop-off stations are shown or only
 * the pick-up station. hasCurrentTrip comes from ReservationManager rather than from the
 * reservation passed in. Taps on the valet icon become a bus event.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutCurrentTripMaven extends BaseViewModel {

    public ObservableBoolean oneWayReservation = new ObservableBoolean();
    public ObservableBoolean isValet = new ObservableBoolean(false);
    public ObservableField<Spanned> directionsToCar = new ObservableField<>();

    public LayoutVehicleImageDescription layoutVehicleImageDescription = new LayoutVehicleImageDescription();
    public LayoutReservationTime layoutReservationTime = new LayoutReservationTime();
    public LayoutReservationStations layoutReservationStations = new LayoutReservationStations();

    public ObservableBoolean hasCurrentTrip = new ObservableBoolean(false);


    public void set(@NonNull UserReservation userReservation){
        // rental type 2 is a one-way rental
        oneWayReservation.set(userReservation.getRentalTypeId() == 2);
        // The vehicle layout receives the reservation first; the title and subtitle built below
        // are then set on the same layout.
        layoutVehicleImageDescription.setReservation(userReservation, true);

        // Set modelYear, manufacturer, modelName
        String carTitle = userReservation.getModelYear() + " " + userReservation.getManufacturer() + " " + userReservation.getModelName();
        // Boolean config lookup by key. When it is true and the reservation has a colour, "2020
        // Make Model" becomes "2020 Make Model - Red".
        boolean addColorToTitle = DataProviderApplication.getConfigManager().getBooleanValue("VEHICLE_COLOR_IN_NAME");
        if (addColorToTitle && (userReservation.getColor() != null)) {
            carTitle += " - " + userReservation.getColor();
        }
        // The subtitle is the reservation number placed into a localised format string.
        layoutVehicleImageDescription.setTitleSubtitle(
                carTitle,
                String.format(GeneralUtils.getString(R.string.kReservationNumberFormatted),
                        userReservation.getReservationId()));

        layoutReservationTime.set(userReservation);

        // display stations source: oneWay/twoWay
        if (userReservation.getRentalTypeId() == 2) {
            // Rental type 2 passes both addresses; every other type passes only the pick-up
            // address.
            layoutReservationStations.setBothStations(userReservation.getStationAddress(),
                    userReservation.getDropOffStationAddress(),
                    userReservation.getReservationId());
        } else {
            layoutReservationStations.setPickUpStation(userReservation.getStationAddress(),
                    userReservation.getReservationId());
        }

        // When this feature is off, directionsToCar is left untouched and keeps whatever an
        // earlier call set.
        if (configManager.isCurrentTripDirectionsToCar()) {
            String notes = userReservation.getPickUpStationNotes();
            // Missing station notes appear as N/A after the bold heading, so the line is never
            // left blank.
            if (notes == null) {
                notes = "N/A";
            }
            String directionsHtml = "<b>" + GeneralUtils.getString(R.string.kDirectionsToCar) + "</b>" + " " + notes;
            // Html.fromHtml turns the b tags into a bold span for the bound text.
            directionsToCar.set(Html.fromHtml(directionsHtml));

        }

        isValet.set(userReservation.isValet());
        // Read from the ReservationManager singleton, not from the reservation passed in.
        hasCurrentTrip.set(ReservationManager.getInstance().hasCurrentReservation());
    }

    public void valetClicked(View view) {
        DataProviderApplication.postEvent(new ValetIconClickedEvent());
    }

    public class ValetIconClickedEvent {}

}
