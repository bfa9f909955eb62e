/*
 * Shows a dialog for picking a date and time between a lower and upper bound in a chosen time
 * zone, keeping one shared Calendar in step with a DatePicker and a TimePicker whose minute
 * spinner moves in the configured reservation interval. The public overloads fill in defaults and
 * end at the eight-argument loadDateTimePicker, which inflates the layout, clamps the start value,
 * wires the listeners and shows an AlertDialog. Date, hour and minute changes write into the
 * calendar and then pass through validateTimeSelection, which snaps an out-of-range value back to
 * the bound and shows a toast, or in collision mode reports an over-maximum pick through the
 * callback. After the Set or Now callback fires, getSelectedTime and isStartNowSelected give the
 * result.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutDatePickerBinding;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.viewmodels.BaseViewModel;

import java.util.Calendar;
import java.util.TimeZone;

public class DateTimePickerView extends BaseViewModel {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker minutePicker;
    private TextView selectionText;
    /**
     * Shared working state. Every listener reads and writes it, and its time zone is replaced on
     * each load.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Last validated time. Pressing Set overwrites it with the calendar's time, which validation
     * has already pulled back inside the bounds.
     */
    private Long selectedTime;
    private Long minTime;
    private Long maxTime;
    private String timeZone;
    private Toast timeToast;
    private Context context;
    private boolean startNowSelected = false;
    /**
     * Collision mode and its callback are only set by the collision overload, after the main load
     * has reset both. While active, a pick past maxTime goes to the callback instead of a toast.
     */
    private boolean collision = false;
    private BasicCallback callback = null;

    @Override
    protected void finalize() throws Throwable {
        try {
            context = null;
            timePicker = null;
            datePicker = null;
            minutePicker = null;
            selectionText = null;
            calendar = null;
        } finally {
            super.finalize();
        }
    }

    public void loadDateTimePicker(Context context, final Long currentTime, final BasicCallback callback) {
        // Long.MIN_VALUE and Long.MAX_VALUE make the bounds wide enough that clamping never
        // changes the time.
        loadDateTimePicker(context, currentTime, Long.MIN_VALUE, Long.MAX_VALUE, callback);
    }

    @Deprecated
    public void loadDateTimePicker(Context context, final Long currentTime, final Long minTime, final Long maxTime,
                                   final BasicCallback callback) {
        loadDateTimePicker(context, currentTime, minTime, maxTime, TimeUtil.getTimeZoneName(), callback);
    }

    public void loadDateTimePicker(Context context, final Long currentTime, final Long minTime, final Long maxTime,
                                   final String timeZone, final BasicCallback callback) {
        loadDateTimePicker(context, currentTime, minTime, maxTime, timeZone, callback, false);
    }

    public void loadDateTimePicker(Context context, final Long currentTime, final Long minTime, final Long maxTime,
                                   final String timeZone, final BasicCallback callback,
                                   final boolean showEndTime) {
        loadDateTimePicker(context, currentTime, minTime, maxTime, timeZone, callback, showEndTime, false);
    }

    public void loadDateTimePicker(Context context, boolean collision, final Long currentTime, final Long minTime, final Long maxTime,
                                   final String timeZone, final BasicCallback callback,
                                   final boolean showEndTime) {
        // Order matters here: the delegate resets collision to false and callback to null, so both
        // must be assigned after it returns. The Now button is never shown on this path.
        loadDateTimePicker(context, currentTime, minTime, maxTime, timeZone, callback, showEndTime, false);
        this.collision = collision;
        if(collision) {
            this.callback = callback;
        }
    }


    /**
     * currentTime, minTime and maxTime are unboxed in comparisons, so none may be null. Each call
     * resets the flags and builds a new dialog around fresh views.
     */
    public void loadDateTimePicker(Context context, final Long currentTime, final Long minTime, final Long maxTime,
                                   final String timeZone, final BasicCallback callback,
                                   final boolean showEndTime, final boolean showNowButton) {
        final LayoutDatePickerBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_date_picker, null, false);

        final View view = binding.getRoot();
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        this.context = context;
        this.selectedTime = currentTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.startNowSelected = false;
        this.collision = false;
        this.callback = null;

        // Clamp the selected time to the allowed range.
        if (this.selectedTime < minTime) {
            this.selectedTime = minTime;
        } else if (this.selectedTime > maxTime) {
            this.selectedTime = maxTime;
        }

        this.datePicker = binding.datePicker;
        this.timePicker = binding.timePicker;
        this.selectionText = binding.dtPickerSelectedTime;

        // The instant is set first. Changing the zone afterwards keeps that instant, so the year,
        // month and day read below are in the new zone.
        calendar.setTimeInMillis(this.selectedTime);

        try{
            // An unrecognised ID does not throw here; TimeZone yields GMT. The catch falls back to
            // TimeUtil's zone only when the call actually throws.
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            this.timeZone = timeZone;
        } catch(Exception ex) {
            calendar.setTimeZone(TimeUtil.getTimeZone());
            this.timeZone = TimeUtil.getTimeZoneName();
        }

        // Must run before setTime. setTime writes an interval index into the minute spinner, and
        // this is what sets that spinner's range and labels.
        setMinutePicker();

        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), onDateChanged);

        setTime(this.selectedTime);
        // The time listener is attached only after setTime has positioned the spinners, so that
        // initial positioning does not run onTimeChanged.
        timePicker.setOnTimeChangedListener(onTimeChanged);

        timePicker.setIs24HourView(DateFormat.is24HourFormat(DataProviderApplication.getContext()));

        binding.setShowEndTime(showEndTime);
        ViewGroup root = (ViewGroup)binding.getRoot();

        // remove views from layout to avoid redundancy
        if(showEndTime) {
            // The end-time label shows the caller's currentTime as passed, before clamping.
            // maxTime is shown as the latest available time.
            binding.setEndTime(TimeUtil.formatDatePretty(currentTime, timeZone, configManager));
            binding.setAvaiableTime(context.getString(R.string.kLatestAvailable) + " " + TimeUtil.formatDatePretty(maxTime, timeZone, configManager));
            root.removeView(binding.dtPickerSelectedTime);
        }
        else {
            root.removeView(binding.endTimeContainer);
        }

        view.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The calendar already holds a validated value, so selectedTime takes it here. The
                // callback is the method parameter, not the collision field, and it gets null.
                selectedTime = calendar.getTimeInMillis();
                callback.onComplete(null);
            }
        });

        view.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // When pressed, the Now button sets startNowSelected but leaves selectedTime unchanged.
        // Because the callback receives null here as well, isStartNowSelected is what tells Now
        // apart from Set.
        if(showNowButton) {
            View nowBtn = view.findViewById(R.id.dateTimeNowBtn);
            nowBtn.setVisibility(View.VISIBLE);
            nowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startNowSelected = true;
                    callback.onComplete(null);
                }
            });
        }

        alertDialog.setView(view);
        alertDialog.show();
    }

    //Called whenever a time is changed to set the time
    private void setTime(final long time) {
        // Moves the label, the calendar and both pickers to the given instant. Validation uses
        // this to push the display back to a bound.
        selectionText.setText(TimeUtil.formatDatePretty(time, timeZone, configManager));
        calendar.setTimeInMillis(time);
        int minutes = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The minute spinner holds an interval index, not minutes. For example, with a 30-minute
        // interval, 45 minutes becomes 45/30 = 1.
        timePicker.setCurrentMinute((minutes/configManager.getReservationMinuteInterval()));
        // The hour is applied after the minute index; both come from the same calendar read above.
        timePicker.setCurrentHour(hour);
    }

    /**
     * Returns the currently selected time.
     */
    public Long getSelectedTime() {
        return selectedTime;
    }
    /**
     * True only after the Now button is pressed; it is reset to false on every load.
     */
    public boolean isStartNowSelected() {
        return startNowSelected;
    }

    private DatePicker.OnDateChangedListener onDateChanged = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            // Only the date fields are replaced, so the hour and minute already in the calendar
            // carry over to the new day.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            validateTimeSelection(calendar.getTimeInMillis());
        }
    };

    private TimePicker.OnTimeChangedListener onTimeChanged = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hour, int minute) {
            // The hour spinner wraps without changing the date, so a jump between 23 and 0 is
            // treated as crossing midnight. For example, 23:30 on the 5th scrolled to hour 0
            // becomes 00:30 on the 6th.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 23 && hour == 0){
                //hit 23 -> 0 means forward over midnight
                calendar.add(Calendar.DATE, 1);
            } else if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && hour == 23){
                //hit 0 -> 23 means backward over midnight
                calendar.add(Calendar.DATE, -1);
            }

            calendar.set(Calendar.HOUR_OF_DAY, hour);
            // getMinute turns the spinner's index back into real minutes before they are stored.
            calendar.set(Calendar.MINUTE, getMinute());

            // Keeps the date picker in step when the midnight handling above has moved the
            // calendar by a day.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            validateTimeSelection(calendar.getTimeInMillis());
        }
    };

    /**
     * Example: with maxTime at 18:00 and a pick of 19:00, selectedTime becomes 18:00 and setTime
     * moves the pickers back. Any earlier toast is cancelled so messages do not pile up.
     */
    private void validateTimeSelection(final long time){
        selectedTime = time;

        if (selectedTime < minTime){
            selectedTime = minTime;
            setTime(selectedTime);
            if (timeToast != null){
                timeToast.cancel();
            }
            timeToast = Toast.makeText(DataProviderApplication.getContext(),
                    context.getString(R.string.kTimeTooEarly) + " " + TimeUtil.formatDatePretty(minTime, timeZone, configManager), Toast.LENGTH_LONG);
            timeToast.show();
        } else if (selectedTime > maxTime){
            selectedTime = maxTime;
            setTime(selectedTime);
            // In collision mode the callback runs while the dialog is still open, with a Bundle
            // flagging EXTEND_COLLISION, and no toast is shown.
            if(collision && callback !=null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTEND_COLLISION", true);
                callback.onComplete(bundle);

            }
            else {
                if (timeToast != null) {
                    timeToast.cancel();
                }
                timeToast = Toast.makeText(DataProviderApplication.getContext(),
                        context.getString(R.string.kTimeTooLate) + " " + TimeUtil.formatDatePretty(maxTime, timeZone, configManager), Toast.LENGTH_LONG);
                timeToast.show();
            }
        } else {
            // An in-range value only updates the label, because the pickers already show it.
            selectionText.setText(TimeUtil.formatDatePretty(selectedTime, timeZone, configManager));
        }
    }

    /**
     * Sets up the minute picker using the configured reservation minute interval.
     */
    private void setMinutePicker() {
        setMinutePicker(configManager.getReservationMinuteInterval());
    }

    /**
     * The spinner's range is 0 to labels minus one, so its value is an index rather than minutes;
     * for example, four labels give values 0 to 3. The platform's own minute NumberPicker is found
     * inside the TimePicker through the system id "minute".
     */
    private void setMinutePicker(final int increment) {
        String[] displayedValues = TimeUtil.getMinuteInterval(increment);

        minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(displayedValues.length - 1);
        minutePicker.setDisplayedValues(displayedValues);

        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Re-applies the current hour, then passes the change on to onTimeChanged so the
                // calendar picks up the new minute through getMinute.
                int hour = timePicker.getCurrentHour();

                timePicker.setCurrentHour(hour);
                onTimeChanged.onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }
        });

    }
    private int getMinute() {
        // Index times interval: index 2 with a 15-minute interval gives 30. The raw TimePicker
        // minute is used only when no spinner has been found yet.
        if (minutePicker != null){
            return (minutePicker.getValue() * configManager.getReservationMinuteInterval());
        } else {
            return timePicker.getCurrentMinute();
        }
    }
}
