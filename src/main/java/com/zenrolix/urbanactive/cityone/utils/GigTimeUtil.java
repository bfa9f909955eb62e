package com.zenrolix.urbanactive.cityone.utils;

import java.util.Calendar;

public class GigTimeUtil {
    private static final String TAG = "GigTimeUtil";

    /**
     * Ensures that the user provided reservation end is more than minDaysFromStart
     * after the start and before the cutoff maxDaysFromStart days after the start.
     *
     * NOTE: The max cutoff is at 23:59 of the last allowable day.
     *
     * @param reservationStartMs User specified reservation start
     * @param reservationEndMs User specified reservation end
     * @param minDaysFromStart Minimum days after the start that the end must exceed
     * @param maxDaysFromStart Maximum days after the start for the end
     * @return true if the end lies within the allowed window
     */
    public static boolean validateGigReservationTime(
            long reservationStartMs, long reservationEndMs, int minDaysFromStart, int maxDaysFromStart) {
        final boolean result;
        // An end at or before the start is always rejected, whatever the day limits.
        if (reservationEndMs > reservationStartMs) {
            // cutoff start day
            final Calendar minCal = Calendar.getInstance();
            minCal.setTimeInMillis(reservationStartMs);
            // The lower bound keeps the start's time of day. For example, a start on the 1st at
            // 10:00 with min 1 requires an end after the 2nd at 10:00.
            minCal.add(Calendar.DAY_OF_YEAR, minDaysFromStart);

            // cutoff end day & hour
            final Calendar maxCal = Calendar.getInstance();
            maxCal.setTimeInMillis(reservationStartMs);
            maxCal.set(Calendar.HOUR_OF_DAY, 23);
            TimeUtil.trimToWholeHour(maxCal);
            // The minute is set after trimming to the whole hour, so the 59 survives the trim.
            maxCal.set(Calendar.MINUTE, 59);
            maxCal.add(Calendar.DAY_OF_YEAR, +maxDaysFromStart);

            // Both bounds are strict. For example, a start on the 1st with max 3 must end before
            // 23:59 on the 4th, and an end exactly at either bound fails.
            result = (minCal.getTimeInMillis() < reservationEndMs) &&
                    (reservationEndMs < maxCal.getTimeInMillis());
        } else {
            result = false;
        }

        return result;
    }
}
