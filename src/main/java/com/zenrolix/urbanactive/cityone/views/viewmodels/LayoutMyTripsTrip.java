/*
 * Binds one trip row in My Trips from a TripItem: the start date, the reservation id, the vehicle
 * description and an expand indicator. set fills everything from the item's reservation and then
 * applies the item's expanded state. setExpanded can also be called on its own to toggle the row,
 * and it keeps the expanded flag and its icon in step.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

public class LayoutMyTripsTrip extends BaseViewModel
{
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> reservation = new ObservableField<>();
    public ObservableField<String> model = new ObservableField<>();

    public ObservableInt expandedImage = new ObservableInt(R.drawable.ic_res_collapsed);
    public ObservableBoolean upcoming = new ObservableBoolean();
    public ObservableBoolean expanded = new ObservableBoolean(false);

    public void set(MyTripsFragment.TripItem item)
    {
        UserReservation r = item.getUserReservation();
        upcoming.set(item.isUpcomingTrip());

        // Past gig-program trips show the actual start time; upcoming trips and every other
        // program show the scheduled start, both formatted in the station's time zone.
        if (!item.isUpcomingTrip() && r.getProgramId() == Constants.PROGRAM_TYPE_GIG)
            date.set(TimeUtil.formatDatePretty(r.getActualStartDateTime(), r.getStationTimeZone(), configManager));
        else
            date.set(TimeUtil.formatDatePretty(r.getStartDateTime(), r.getStationTimeZone(), configManager));

        // Year, manufacturer and model name are joined with single spaces, e.g. model year 2020
        // gives "2020 " followed by the make and model.
        model.set(r.getModelYear() + " " + r.getManufacturer() + " " + r.getModelName());
        reservation.set(r.getReservationId());
        setExpanded(item.isExpanded());
    }

    /**
     * The flag and the icon are always updated together, so a toggle can't show a collapsed icon
     * on an expanded row.
     */
    public void setExpanded(boolean isExpanded)
    {
        expanded.set(isExpanded);
        if (isExpanded)
        {
            expandedImage.set(R.drawable.ic_res_expanded);
        }
        else
        {
            expandedImage.set(R.drawable.ic_res_collapsed);
        }
    }

}
