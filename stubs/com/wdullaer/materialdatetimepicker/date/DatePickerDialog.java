// Stand-in for the material date-time picker's DatePickerDialog: hands on to the platform DatePickerDialog, keeping the min and max dates and skipping disabled days.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Unlike the library, which draws its own calendar and does not let a disabled day be chosen, this
 * stub shows the platform date picker and steers it away from disabled days as they are landed on.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callBack;
    private int year;
    private int month;
    private int day;
    private Calendar minDate;
    private Calendar maxDate;
    /** Disabled days as year * 10000 + month * 100 + day. */
    private final Set<Integer> disabledDays = new HashSet<>();

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar;
    }

    public void setDisabledDays(Calendar[] days) {
        disabledDays.clear();
        for (Calendar day : days) {
            disabledDays.add(key(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A disabled date that still reaches this listener is dropped, so the callback never hears
        // of it; in the library a disabled day can't be confirmed in the first place.
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                (picker, y, m, d) -> {
                    if (!isDisabled(y, m, d) && callBack != null) {
                        callBack.onDateSet(this, y, m, d);
                    }
                }, year, month, day);
        DatePicker picker = dialog.getDatePicker();
        // The picker reads millis in the device's zone, so each bound is moved to that zone's
        // start (min) or end (max) of the same calendar day.
        if (minDate != null) {
            picker.setMinDate(localMillis(minDate, 0, 0, 0, 0));
        }
        if (maxDate != null) {
            picker.setMaxDate(localMillis(maxDate, 23, 59, 59, 999));
        }
        // The platform picker has no notion of disabled days, so this listener moves it off one
        // each time the user lands there.
        picker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            private Calendar last = localDay(year, month, day);

            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                Calendar picked = localDay(y, m, d);
                if (isDisabled(y, m, d)) {
                    // Steps on in the direction the user moved to the next day that can be
                    // picked, or goes back to the last one if there is none within the range.
                    int step = picked.before(last) ? -1 : 1;
                    Calendar next = (Calendar) picked.clone();
                    do {
                        next.add(Calendar.DAY_OF_MONTH, step);
                    } while (next.getTimeInMillis() >= view.getMinDate() && next.getTimeInMillis() <= view.getMaxDate()
                            && isDisabled(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH)));
                    if (next.getTimeInMillis() < view.getMinDate() || next.getTimeInMillis() > view.getMaxDate()) {
                        next = last;
                    }
                    view.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
                    return;
                }
                last = picked;
            }
        });
        return dialog;
    }

    private boolean isDisabled(int y, int m, int d) {
        return disabledDays.contains(key(y, m, d));
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private static Calendar localDay(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m, d);
        return calendar;
    }

    private static long localMillis(Calendar source, int hour, int minute, int second, int millis) {
        Calendar calendar = localDay(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTimeInMillis();
    }
}
