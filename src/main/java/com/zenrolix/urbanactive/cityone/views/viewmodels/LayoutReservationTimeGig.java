/*
 * Drives the pick-up and drop-off time rows for a reservation. The raw start and end instants live
 * in startTime and endTime, are rendered as bindable date and time strings, and sit beside per-row
 * clickable and flowing flags. set(UserReservation, ...) is the main entry: it stores the
 * reservation, whose station time zone the one-argument setters need, and picks a station-hours
 * drop-off display when the station is found. The click handlers post events wrapping that
 * reservation. The event base class then sorts it as the current trip or another trip using
 * ReservationManager.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class LayoutReservationTimeGig
{
    /**
     * Raw epoch-millisecond instants behind the displayed rows; every time setter updates them,
     * even when it leaves the text unchanged.
     */
    private long startTime, endTime;

    public ObservableBoolean pickUpClickable = new ObservableBoolean(false);
    /**
     * Every time setter clears the flowing flags; only setPickUpFlowing and setDropOffFLowing turn
     * them on.
     */
    public ObservableBoolean pickUpFlowing = new ObservableBoolean(false);

    public ObservableBoolean dropOffClickable = new ObservableBoolean(false);
    public ObservableBoolean dropOffFLowing = new ObservableBoolean(false);

    public ObservableField<String> pickUpTime = new ObservableField<String>();
    /**
     * Date fields hold the generic start and end labels until a time is set.
     */
    public ObservableField<String> pickUpDate = new ObservableField<String>(GeneralUtils.getString(R.string.kStart));


    public ObservableField<String> dropOffTime = new ObservableField<String>();
    public ObservableField<String> dropOffDate = new ObservableField<String>(GeneralUtils.getString(R.string.kEnd));

    /**
     * Source of the time zone for the one-argument setters and the payload of the click events;
     * null until set is called.
     */
    private UserReservation userReservation;

    /**
     * Applies one flag to both rows.
     */
    public void setClickable(boolean isPickUpClickable)
    {
        setClickable(isPickUpClickable, isPickUpClickable);
    }

    public void setClickable(boolean isPickUpClickable, boolean isDropOffClickable)
    {
        pickUpClickable.set(isPickUpClickable);
        dropOffClickable.set(isDropOffClickable);
    }

    /**
     * isActive makes both rows clickable together, which also selects the station-hours drop-off
     * display when the station is known.
     */
    public void set(UserReservation userReservation, boolean isActive)
    {
        set(userReservation, isActive, isActive);
    }

    public void setPickUpTime(long time, TimeZone timeZone)
    {
        startTime = time;
        pickUpDate.set(TimeUtil.formatGigDate(time, timeZone));
        pickUpTime.set(TimeUtil.formatGigTime(time, timeZone));

        pickUpFlowing.set(false);
    }

    /**
     * Without a stored reservation only startTime changes, and the shown date and time keep their
     * old text because no zone is available.
     */
    public void setPickUpTime(long time)
    {
        startTime = time;
        if (userReservation != null)
        {
            TimeZone timeZone = TimeZone.getTimeZone(userReservation.getStationTimeZone());
            pickUpDate.set(TimeUtil.formatGigDate(time, timeZone));
            pickUpTime.set(TimeUtil.formatGigTime(time, timeZone));
        }

        pickUpFlowing.set(false);
    }

    public void setPickUpFlowing(boolean isFlowing)
    {
        pickUpFlowing.set(isFlowing);
    }

    /**
     * Joins the current date and time text with a space. StringBuilder writes a null field as the
     * text null, so before any setter this gives the start label followed by null.
     */
    public String getPickUpDateTime()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(pickUpDate.get());
        sb.append(" ");
        sb.append((pickUpTime.get()));

        return sb.toString();
    }

    /**
     * Shows the drop-off day plus the station's opening window on that weekday, both computed in
     * the station's zone.
     */
    public void setDropOffTime(long time, Station station)
    {
        endTime = time;
        dropOffDate.set(TimeUtil.formatGigDate(time, station.getTimezone()));

        // The calendar is built in the station zone so that DAY_OF_WEEK and the hour fields refer
        // to local station time.
        Calendar cal = Calendar.getInstance(station.getTimezone());
        cal.setTimeInMillis(time);
        // Opening and closing hours for that weekday; either value may be null.
        Pair<Integer, Integer> openClosePair = station.getOpenHoursByDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));

        if (openClosePair.first != null && openClosePair.second != null)
        {
            // Moves to the opening hour of the same day; for example, a pair (8, 18) renders the
            // instants at 8:00 and 18:00 of that day joined by " - ".
            cal.set(Calendar.HOUR_OF_DAY, openClosePair.first);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            String open = TimeUtil.formatGigTime(cal.getTimeInMillis(), station.getTimezone()) + " - ";
            // Minutes, seconds and milliseconds stay zeroed from above, so only the hour changes
            // for the closing instant.
            cal.set(Calendar.HOUR_OF_DAY, openClosePair.second);
            dropOffTime.set(open + TimeUtil.formatGigTime(cal.getTimeInMillis(), station.getTimezone()));
        }
        else
        {
            // Without hours for that day, the date line reverts to the end label and the time line
            // shows the date of the given instant.
            dropOffDate.set(GeneralUtils.getString(R.string.kEnd));
            dropOffTime.set(TimeUtil.formatGigDate(cal.getTimeInMillis(), station.getTimezone()));
        }

        dropOffFLowing.set(false);
    }

    /**
     * Shows the end label with the date as the second line; the text changes only when a
     * reservation is stored.
     */
    public void setDropOffTime(long time)
    {
        endTime = time;
        if (userReservation != null)
        {
            TimeZone timeZone = TimeZone.getTimeZone(userReservation.getStationTimeZone());
            dropOffDate.set(GeneralUtils.getString(R.string.kEnd));
            dropOffTime.set(TimeUtil.formatGigDate(time, timeZone));
        }

        dropOffFLowing.set(false);
    }

    /**
     * The reservation is stored before the one-argument setters run because they read its time
     * zone. When the first lookup finds the station, the lookup by name runs a second time.
     */
    public void set(UserReservation userReservation, boolean isPickUpClickable, boolean isDropOffClickable)
    {
        this.userReservation = userReservation;
        setClickable(isPickUpClickable, isDropOffClickable);
        setPickUpTime(userReservation.getActualStartDateTime());

        // Uses the station-hours display only when the drop-off row is clickable and the station
        // name resolves; otherwise it falls back to the date-only form.
        if (isDropOffClickable && StationManager.getInstance().getStationByName(userReservation.getStationName()) != null)
        {
            setDropOffTime(userReservation.getEndDateTime(), StationManager.getInstance().getStationByName(userReservation.getStationName()));
        }
        else
        {
            setDropOffTime(userReservation.getEndDateTime());
        }

        startTime = userReservation.getActualStartDateTime();
        endTime = userReservation.getEndDateTime();

        pickUpFlowing.set(false);
        dropOffFLowing.set(false);
    }

    public void setDropOffFLowing(boolean isFlowing)
    {
        dropOffFLowing.set(isFlowing);
    }

    public void startTimeClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyReservationStartTimeClickedEvent(userReservation));
    }

    public void endTimeClicked(View view)
    {
        DataProviderApplication.postEvent(new NotifyReservationEndTimeClickedEvent(userReservation));
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    /**
     * Common payload for the time click events; a null reservation means the tap came before any
     * reservation was stored.
     */
    private static abstract class TimeClickedEvent
    {
        private UserReservation eventUserReservation;

        private TimeClickedEvent(UserReservation userReservation)
        {
            eventUserReservation = userReservation;
        }

        public UserReservation getEventUserReservation()
        {
            return eventUserReservation;
        }

        public boolean isReservationEvent()
        {
            return eventUserReservation != null;
        }

        /**
         * True only when a reservation is attached, a current reservation exists and the two
         * reservation ids are equal.
         */
        public boolean isCurrentTripEvent()
        {
            return isReservationEvent() &&
                    ReservationManager.getInstance().hasCurrentReservation() &&
                    eventUserReservation.getReservationId().equals(ReservationManager.getInstance().getCurrentRes().getReservationId());
        }

        /**
         * True for any attached reservation that is not the current one.
         */
        public boolean isMyTripsEvent()
        {
            return isReservationEvent() && !isCurrentTripEvent();
        }
    }

    public static class NotifyReservationStartTimeClickedEvent extends TimeClickedEvent
    {
        public NotifyReservationStartTimeClickedEvent(UserReservation userReservation)
        {
            super(userReservation);
        }
    }

    public static class NotifyReservationEndTimeClickedEvent extends TimeClickedEvent
    {
        public NotifyReservationEndTimeClickedEvent(UserReservation userReservation)
        {
            super(userReservation);
        }
    }
}
