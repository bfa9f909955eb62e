/*
 * Fills the gig-mode current trip card from a UserReservation: vehicle title, image, plate,
 * pick-up and drop-off times, child layouts, and an action button that either schedules a renewal
 * or sends the user to find a car for a swap. set reads ReservationManager for the number of
 * upcoming reservations and for whether a current reservation exists, so that manager must already
 * hold fresh data. The renewable flag stored by set decides what ButtonClicked does, so set must
 * run before the button is used.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.LayoutLDWBox;

import java.util.TimeZone;

public class LayoutCurrentTripGig extends BaseViewModel {
    public ObservableField<String> carTitle = new ObservableField<>();
    public ObservableField<String> vehicleImage = new ObservableField<>();
    public ObservableField<String> vehicleId = new ObservableField<>();
    public ObservableField<String> licensePlate = new ObservableField<>();
    public ObservableField<String> pickUp = new ObservableField<>();
    public ObservableField<String> dropOff = new ObservableField<>();
    /**
     * Default label before the first set; set replaces it with either renewal or swap text.
     */
    public ObservableField<String> buttonText = new ObservableField<>(GeneralUtils.getString(R.string.kScheduleRenewal));

    public ObservableBoolean hasCurrentTrip = new ObservableBoolean(false);
    public ObservableBoolean buttonEnabled = new ObservableBoolean(false);
    public ObservableBoolean buttonFLowing = new ObservableBoolean(false);
    public ObservableBoolean mustSwap = new ObservableBoolean(false);



    /**
     * The reservation's renewable flag from the latest set; ButtonClicked branches on it.
     */
    private boolean renewable;

    public LayoutVehicleImageDescriptionGig layoutVehicleImageDescriptionGig = new LayoutVehicleImageDescriptionGig();
    public LayoutReservationTimeGig layoutReservationTimeGig = new LayoutReservationTimeGig();
    public LayoutNoCurrentTripGig layoutNoCurrentTripGig = new LayoutNoCurrentTripGig();
    public LayoutReservationStationGig layoutReservationStationGig = new LayoutReservationStationGig();
    public LayoutLDWBox layoutLDWBox = new LayoutLDWBox();

    public void set( @NonNull UserReservation userReservation){
        // Joins year, manufacturer and model name with spaces, for example "2020 Make Model". A
        // null part is printed as "null" by String.format.
        carTitle.set(String.format("%s %s %s", userReservation.getModelYear(), userReservation.getManufacturer(), userReservation.getModelName()));
        vehicleImage.set(userReservation.getVehicleImageUrl());
        vehicleId.set(String.valueOf(userReservation.getVehicleId()));
        licensePlate.set(userReservation.getRegistrationPlate());



        // Both times are formatted in the station's time zone, not the device's. An unrecognised
        // zone ID makes TimeZone fall back to GMT. Pick-up uses the actual start and drop-off the
        // scheduled end, each with its own formatter.
        TimeZone timeZone = TimeZone.getTimeZone(userReservation.getStationTimeZone());
        pickUp.set(TimeUtil.formatGigDateTime(userReservation.getActualStartDateTime(), timeZone));
        dropOff.set(TimeUtil.formatGigDate(userReservation.getEndDateTime(), timeZone));


        layoutVehicleImageDescriptionGig.set(userReservation);
        layoutReservationStationGig.set(userReservation);

        // Each set gets this count fresh from ReservationManager; the button-enabled and mustSwap
        // checks below depend on it.
        int futureReservationCount = ReservationManager.getInstance().getUpcoming().size();
        // The third argument is true only when nothing is upcoming and the trip is not late. For
        // example, one upcoming reservation makes it false even for an on-time trip.
        layoutReservationTimeGig.set(userReservation, false, futureReservationCount == 0 && !userReservation.isLate());
        hasCurrentTrip.set(ReservationManager.getInstance().hasCurrentReservation());
        // Enabled only when no reservation is upcoming and the reservation is neither too early
        // nor too late to swap or renew. One upcoming reservation disables it regardless of
        // timing.
        buttonEnabled.set(futureReservationCount == 0 && !userReservation.isTooEarlyToSwapOrRenewGig() && !userReservation.isTooLateToRenewGig());
        buttonFLowing.set(false);

        renewable = userReservation.isRenewable();
        // The ternary reduces to buttonEnabled && !renewable. For example, an enabled button on a
        // non-renewable trip gives true, while a renewable trip always gives false.
        mustSwap.set(!buttonEnabled.get()
                || renewable
                ? false
                : true);
        // Renewable trips show the renewal label and all others show the swap label, matching the
        // branch ButtonClicked takes.
        buttonText.set(renewable ? GeneralUtils.getString(R.string.kScheduleRenewal) : GeneralUtils.getString(R.string.kSWAP));

        // show the LDW plan if supported; an unchosen plan is shown as no protection
        if (isLDWSupported()) {
            LDWActivity.LDWPlan plan = LDWActivity.LDWPlan.getPlan(userReservation.getLDW());
            layoutLDWBox.set(plan == LDWActivity.LDWPlan.NOT_CHOSEN ? LDWActivity.LDWPlan.NO_PROTECTION : plan , false);
        }
    }


    public void setButtonFLowing(boolean flowing) {
        this.buttonFLowing.set(flowing);
    }

    public void setLDWFlowing(boolean flowing) {
        layoutLDWBox.setLDWFlowing(flowing);
    }


    //region Button click listeners
    public void ButtonClicked(View view) {
        // A renewable reservation posts the renewal event even when buttonEnabled is false.
        if (renewable) {
            DataProviderApplication.postEvent(new NotifyScheduleRenewalClicked());
        } else {
            // A swap needs the button enabled. It clears the swap hint and asks the home screen to
            // switch to the find-a-car tab, whose position comes from config.
            if (buttonEnabled.get()) {
                mustSwap.set(false);
                DataProviderApplication.postEvent(
                        new NotifyHSTabsEvent(DataProviderApplication
                                .getConfigManager().getHomeScreenTabPosFindACar()));
            }
        }
    }

    public class NotifyScheduleRenewalClicked {}



    //endregion

    public boolean isLDWSupported() {
        return configManager.isSupportLdw();
    }
    public boolean isPricingEnabled() {
        return configManager.isFeaturePricing();
    }

    //region root view click listener
    public void RootClicked(View view) {
        // Any tap on the card root clears the swap hint; only the next set can raise it again.
        mustSwap.set(false);
    }
    //endregion
}
