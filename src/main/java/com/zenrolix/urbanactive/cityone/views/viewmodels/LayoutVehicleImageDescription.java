/*
 * Binds the vehicle panel for a reservation: decal, plate, image source, program and peer-to-peer
 * flags, an optional title block, and image slider visibility. setReservation resets the title
 * block and slider to hidden and keeps the reservation's pricing for getMavenCostStr.
 * setTitleSubtitle and the slider methods then switch parts back on. Depending on the local-images
 * feature, vehicleImage holds either an image URL or a drawable resource id written as decimal
 * text.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.models.Cost;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutVehicleImageDescription extends BaseViewModel
{
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<String> subtitle = new ObservableField<String>();
    public ObservableField<String> vehicleId = new ObservableField<String>();
    public ObservableField<String> licensePlate = new ObservableField<String>();
    public ObservableField<String> vehicleImage = new ObservableField<String>();
    /**
     * True when the reservation's program id equals PROGRAM_TYPE_MAVEN_PLUS.
     */
    public ObservableBoolean residential = new ObservableBoolean(false);

    public ObservableBoolean showDetailsTop = new ObservableBoolean(false);
    public ObservableBoolean isP2P = new ObservableBoolean(false);
    public ObservableBoolean imageSlider = new ObservableBoolean(false);
    public ObservableBoolean imageSliderIndicators = new ObservableBoolean(false);
    /**
     * Pricing kept from the last setReservation; null before the first call.
     */
    private Cost cost;

    public LayoutVehicleImageDescription()
    {
        super();
    }

    public LayoutVehicleImageDescription(ConfigManager manager)
    {
        super(manager);
    }

    /**
     * Rebuilds the panel for a reservation; each call resets the title block and slider to hidden.
     */
    public void setReservation(UserReservation userReservation, boolean isResidential)
    {
        showDetailsTop.set(false);
        residential.set(userReservation.getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS);

        vehicleId.set(userReservation.getDecal());
        licensePlate.set(userReservation.getRegistrationPlate());
        cost = userReservation.getPricing();

        // Local images are matched on manufacturer plus model, year and color. A result of 0
        // selects the placeholder drawable, and the chosen id is stored as its decimal string.
        if (configManager.isFeatureLocalVehicleImages())
        {
            int image = GeneralUtils.selectVehicleImage(userReservation.getManufacturer() + ' ' + userReservation.getModelName(), String.valueOf(userReservation.getModelYear()), userReservation.getColor());
            vehicleImage.set(Integer.toString(image == 0 ? R.drawable.vehicle_placeholder : image));
        }
        else
        {
            vehicleImage.set(userReservation.getVehicleImageUrl());
        }

        imageSlider.set(false);
        imageSliderIndicators.set(false);
        isP2P.set(userReservation.isP2P());
    }

    /**
     * Returns null until setReservation has stored pricing, and also when the reservation had
     * none.
     */
    public String getMavenCostStr()
    {
        return cost != null ? cost.getMavenCostString() : null;
    }

    /**
     * Shows the title block; a later setReservation hides it again.
     */
    public void setTitleSubtitle(String title, String subtitle)
    {
        this.title.set(title);
        this.subtitle.set(subtitle);
        showDetailsTop.set(true);
    }

    /**
     * Hides the slider together with its indicators, while showImageSlider alone leaves the
     * indicators as they were.
     */
    public void hideImageSlider()
    {
        imageSlider.set(false);
        imageSliderIndicators.set(false);
    }

    public void showImageSlider()
    {
        imageSlider.set(true);
    }

    public void showImageSliderIndicators()
    {
        imageSliderIndicators.set(true);
    }

    public void hideImageSliderIndicators()
    {
        imageSliderIndicators.set(false);
    }

    public void ResidentialIconClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyResidentialIconClickedEvent());
    }

    public static class NotifyResidentialIconClickedEvent
    {
        public NotifyResidentialIconClickedEvent()
        {
        }
    }
}
