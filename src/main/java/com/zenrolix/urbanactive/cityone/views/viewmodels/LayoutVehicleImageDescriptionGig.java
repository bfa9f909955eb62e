/*
 * Binds the vehicle summary for a reservation: decal, plate, a year-manufacturer-model title, a
 * formatted reservation-number line and an image source. The image is a local drawable id as
 * decimal text when the local-images feature finds a match, and the model image URL otherwise.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutVehicleImageDescriptionGig extends BaseViewModel
{
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<String> resDesc = new ObservableField<String>();
    public ObservableField<String> vehicleId = new ObservableField<String>();
    public ObservableField<String> licensePlate = new ObservableField<String>();
    public ObservableField<String> vehicleImage = new ObservableField<String>();

    public void set(UserReservation userReservation)
    {
        vehicleId.set(userReservation.getDecal());
        licensePlate.set(userReservation.getRegistrationPlate());

        // For example, year 2020, manufacturer A and model B give "2020 A B".
        String titleString = userReservation.getModelYear() + " " + userReservation.getManufacturer() + " " + userReservation.getModelName();
        title.set(titleString);

        resDesc.set(String.format(GeneralUtils.getString(R.string.kReservationNumberFormatted), userReservation.getReservationId()));

        if (configManager.isFeatureLocalVehicleImages())
        {
            int image = GeneralUtils.selectVehicleImage(userReservation.getManufacturer() + ' ' + userReservation.getModelName(), String.valueOf(userReservation.getModelYear()), userReservation.getColor());
            // Unlike LayoutVehicleImageDescription, a missing local match falls back to the model
            // image URL rather than a placeholder drawable.
            if (image == 0)
            {
                vehicleImage.set(userReservation.getModelImageUrl());
            }
            else
            {
                vehicleImage.set(Integer.toString(image));
            }
        }
        else
        {
            vehicleImage.set(userReservation.getModelImageUrl());
        }
    }
}
