/*
 * Binds the expanded details of a trip in gig mode. set stores the reservation and then fills the
 * LDW box and the vehicle, time and station child view models from it. A cancel click posts a
 * GigCancelReservationClicked event carrying the stored reservation, so set must run first. The
 * LDW and cancel "flowing" setters pass progress states through to the bound views.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.LayoutLDWBox;

public class LayoutMyTripsTripDetailsGig extends BaseViewModel
{
    public ObservableBoolean upcoming = new ObservableBoolean(false);
    public ObservableBoolean cancelFlowing = new ObservableBoolean(false);

    public LayoutVehicleImageDescriptionGig layoutVehicleImageDescriptionGig = new LayoutVehicleImageDescriptionGig();
    public LayoutReservationTimeGig layoutReservationTimeGig = new LayoutReservationTimeGig();
    public LayoutReservationStationGig layoutReservationStationGig = new LayoutReservationStationGig();
    public LayoutLDWBox layoutLDWBox = new LayoutLDWBox();

    private UserReservation res;

    public void set(MyTripsFragment.TripItem item)
    {
        res = item.getUserReservation();
        upcoming.set(item.isUpcomingTrip());
        // Reset on every set so a reused row does not keep a previous trip's cancel progress.
        cancelFlowing.set(false);

        LDWActivity.LDWPlan plan = LDWActivity.LDWPlan.getPlan(res.getLDW());
        if (!upcoming.get() && (plan == LDWActivity.LDWPlan.NOT_CHOSEN))    //past trips without a chosen plan show as no protection
        {
            plan = LDWActivity.LDWPlan.NO_PROTECTION;
        }
        layoutLDWBox.set(plan, false);
        layoutVehicleImageDescriptionGig.set(res);
        layoutReservationTimeGig.set(res, item.isUpcomingTrip());
        layoutReservationStationGig.set(res);
    }

    public UserReservation getRes() {
        return res;
    }

    public void setLDWEnabled(boolean enabled)
    {
        layoutLDWBox.setLDWEnabled(enabled);
    }

    public void setLDWFlowing(boolean flowing)
    {
        layoutLDWBox.setLDWFlowing(flowing);
    }

    public void setCancelFlowing(boolean flowing)
    {
        cancelFlowing.set(flowing);
    }

    public boolean isLDWSupported()
    {
        return configManager.isSupportLdw();
    }

    public boolean isPricingEnabled()
    {
        return configManager.isFeaturePricing();
    }

    public void cancelReservationClicked(View view)
    {
        DataProviderApplication.postEvent(new GigCancelReservationClicked(res));
    }

    /**
     * The constructor is private, so only this view model creates the event; as a non-static inner
     * class, each instance also holds a reference to the outer view model.
     */
    public class GigCancelReservationClicked{
        public UserReservation reservation;
        private GigCancelReservationClicked(UserReservation reservation){
            this.reservation = reservation;
        }
    }
}
