/*
 * Calls static methods of TimeUtil and GigTimeUtil directly under Robolectric with a plain
 * Application. The tests check how slots round against the current clock, the fixed string forms
 * sent to the server, display in a given zone, the enrollment date round trip and the edges of the
 * Gig end window. Calendars are built in the default zone unless a zone is passed.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Reservation times: the half-hour slots offered, the forms sent to the server, and the Gig end-date window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    /**
     * One minute in milliseconds, used to express the gaps between slots.
     */
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    @Test
    public void theNextSlotIsTheNextHalfHourMarkStrictlyAfterNow() {
        long now = System.currentTimeMillis();
        Calendar slot = TimeUtil.getNextThirtyMinuteImmediate();

        // The slot sits on :00 or :30 with seconds cleared and is later than now by at most 30
        // minutes, so at exactly 10:30:00 it would be 11:00, not 10:30.
        assertEquals(0, slot.get(Calendar.MINUTE) % 30);
        assertEquals(0, slot.get(Calendar.SECOND));
        assertTrue(slot.getTimeInMillis() > now);
        assertTrue(slot.getTimeInMillis() - now <= 30 * MINUTE);
    }

    @Test
    public void aFirstTimeUserStartsHalfAnHourLater() {
        Calendar immediate = TimeUtil.getNextThirtyMinuteImmediate();
        Calendar block = TimeUtil.getNextThirtyMinuteBlock(false);
        Calendar firstTime = TimeUtil.getNextThirtyMinuteBlock(true);

        // The block is one half hour after the immediate slot and a first-time user's block one
        // more, so an immediate slot of 10:30 gives 11:00 and 11:30.
        assertEquals(30 * MINUTE, block.getTimeInMillis() - immediate.getTimeInMillis());
        assertEquals(30 * MINUTE, firstTime.getTimeInMillis() - block.getTimeInMillis());
    }

    @Test
    public void reservationTimesGoToTheServerInUtcWithItsOffsetForm() {
        // The reservation form ends in Z with four fraction digits; formatDate keeps three digits
        // and writes the zone as +0000, so the epoch plus 1500 ms reads 00:00:01.500.
        assertEquals("1970-01-01T00:00:00.0000Z", TimeUtil.formatPostReservationUTCServerDateTime(0));
        assertEquals("1970-01-01T00:00:01.500+0000", TimeUtil.formatDate(1500));
    }

    @Test
    public void gigTimesAreShownInTheStationsZone() {
        TimeZone detroit = TimeZone.getTimeZone("America/Detroit");
        // 2020-07-01 16:00 UTC is noon in Detroit (EDT).
        long noon = 1593619200000L;

        // The zone comes from the argument, not the shared one: 16:00 UTC is 12:00 PM on Wednesday
        // 1 July in Detroit.
        assertEquals("12:00 PM", TimeUtil.formatGigTime(noon, detroit));
        assertEquals("Wed, Jul 1", TimeUtil.formatGigDate(noon, detroit));
    }

    @Test
    public void anEnrollmentDateReadsBackAndBadTextReadsAsZero() {
        long millis = 1593619200123L;
        // The round trip keeps the 123 ms, so the post form carries milliseconds; a slash-style
        // date is not that form and reads back as 0 instead of throwing.
        assertEquals(millis, TimeUtil.getEnrollmentDateFromPostString(TimeUtil.formatEnrollmentDateToPost(millis)));
        assertEquals(0, TimeUtil.getEnrollmentDateFromPostString("07/01/2020"));
    }

    @Test
    public void minuteChoicesStepByTheInterval() {
        // A 15-minute step gives four two-digit labels starting at 00; millisToMinutes truncates,
        // so one millisecond short of two minutes is 1.
        assertEquals("[00, 15, 30, 45]", java.util.Arrays.toString(TimeUtil.getMinuteInterval(15)));
        assertEquals(1, TimeUtil.millisToMinutes(2 * MINUTE - 1));
    }

    @Test
    public void aGigEndMustFallStrictlyInsideTheDayWindow() {
        // Built in the default zone with milliseconds cleared, so the window edges are exact to
        // the millisecond.
        Calendar start = Calendar.getInstance();
        start.set(2020, Calendar.JULY, 1, 10, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long s = start.getTimeInMillis();
        long oneDay = TimeUnit.DAYS.toMillis(1);
        Calendar lastMinute = (Calendar) start.clone();
        // The upper edge is 23:59 on 4 July, three days after the start date, not the start time
        // plus three days.
        lastMinute.set(Calendar.DAY_OF_MONTH, 4);
        lastMinute.set(Calendar.HOUR_OF_DAY, 23);
        lastMinute.set(Calendar.MINUTE, 59);
        long cutoff = lastMinute.getTimeInMillis();

        // With a one-day minimum and a three-day limit, exactly one day after the start fails and
        // one millisecond more passes; one millisecond before the cutoff passes and the cutoff
        // itself fails, so both edges are exclusive.
        assertFalse(GigTimeUtil.validateGigReservationTime(s, s + oneDay, 1, 3));
        assertTrue(GigTimeUtil.validateGigReservationTime(s, s + oneDay + 1, 1, 3));
        assertTrue(GigTimeUtil.validateGigReservationTime(s, cutoff - 1, 1, 3));
        assertFalse(GigTimeUtil.validateGigReservationTime(s, cutoff, 1, 3));
    }

    @Test
    public void aGigEndBeforeTheStartIsRefused() {
        // With a zero-day minimum, an end equal to the start still fails.
        assertFalse(GigTimeUtil.validateGigReservationTime(1000, 1000, 0, 3));
    }
}
