/*
 * Formats a reservation's start and end instants into separate date and time strings for binding,
 * and decides whether tapping them posts picker events. isStatic is that gate. Both
 * set(UserReservation) and an end set with isMaxTime turn it on, and nothing in this class turns
 * it off again, so from then on the click handlers post nothing. Times are rendered in the zone
 * passed in; set uses the station zone from the reservation.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.util.TimeZone;

public class LayoutReservationTime extends BaseViewModel
{
    public ObservableField<String> startDate = new ObservableField<String>();
    public ObservableField<String> endDate = new ObservableField<String>();

    public ObservableField<String> startTime = new ObservableField<String>();
    public ObservableField<String> endTime = new ObservableField<String>();
    /**
     * When true the start and end rows are read-only and clicks are ignored.
     */
    public ObservableBoolean isStatic = new ObservableBoolean(false);

    public LayoutReservationTime()
    {
        super();
    }

    public LayoutReservationTime(ConfigManager manager)
    {
        super(manager);
    }

    /**
     * Shows a stored reservation: locks the rows first, then formats both instants in the
     * station's zone rather than the device zone. An unknown zone id makes TimeZone.getTimeZone
     * fall back to GMT.
     */
    public void set(UserReservation reservation)
    {
        isStatic.set(true);
        setStartDateTime(reservation.getStartDateTime(), false, TimeZone.getTimeZone(reservation.getStationTimeZone()));
        setEndDateTime(reservation.getEndDateTime(), false, TimeZone.getTimeZone(reservation.getStationTimeZone()));
    }

    /**
     * When isNow is true, dateTime and timeZone are ignored and the today and now labels are shown
     * instead.
     */
    public void setStartDateTime(long dateTime, boolean isNow, TimeZone timeZone)
    {
        if (isNow)
        {
            startDate.set(GeneralUtils.getString(R.string.kToday));
            startTime.set(GeneralUtils.getString(R.string.kNow));
        }
        else
        {
            startDate.set(TimeUtil.formatDateOnly(dateTime, timeZone));
            startTime.set(TimeUtil.formatTimeOnly(dateTime, timeZone));
        }
    }

    /**
     * When isMaxTime is true, the end is replaced with fixed labels and both rows are also locked,
     * since isStatic is set.
     */
    public void setEndDateTime(long dateTime, boolean isMaxTime, TimeZone timeZone)
    {
        if (isMaxTime)
        {
            endDate.set(GeneralUtils.getString(R.string.kEnd));
            endTime.set(GeneralUtils.getString(R.string.k4DayMax));
            isStatic.set(true);
        }
        else
        {
            endDate.set(TimeUtil.formatDateOnly(dateTime, timeZone));
            endTime.set(TimeUtil.formatTimeOnly(dateTime, timeZone));
        }
    }

    /**
     * Posts only while the rows are editable; the posted event carries no data.
     */
    public void startTimeClicked(View view)
    {
        if (!isStatic.get())
        {
            DataProviderApplication.postEvent(new NotifyReservationStartTimeClickedEvent());
        }
    }

    public void endTimeClicked(View view)
    {
        if (!isStatic.get())
        {
            DataProviderApplication.postEvent(new NotifyReservationEndTimeClickedEvent());
        }
    }

    public class NotifyReservationStartTimeClickedEvent
    {

    }

    public class NotifyReservationEndTimeClickedEvent
    {

    }

}
