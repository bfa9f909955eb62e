/*
 * Formats one fixed instant through TimeUtil with the app's ConfigManager. Before each call, the
 * device's 12/24-hour choice is written to Settings.System, and the pattern follows that choice.
 * One test passes the zone explicitly. The other sets TimeUtil's shared zone, uses the overloads
 * that read it, and restores it afterwards.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trip times as the screens show them: in the station's zone, in the configured pattern, 12 or 24 hours as the device is set. */
@RunWith(RobolectricTestRunner.class)
public class TimeDisplayTest {

    private static final long NOON_IN_DETROIT = 1593619200000L; // 2020-07-01 16:00 UTC

    @Test
    public void theDevicesClockSettingPicksTheTwelveOrTwentyFourHourPattern() {
        ConfigManager config = DataProviderApplication.getConfigManager();
        // Written through the Robolectric content resolver before formatting; the same instant
        // reads as noon in Detroit (UTC-4 in July) and as 9:00 AM in Los Angeles (UTC-7).
        Settings.System.putString(DataProviderApplication.getContext().getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("12:00 PM", TimeUtil.formatTime(NOON_IN_DETROIT, "America/Detroit", config));
        assertEquals("9:00 AM", TimeUtil.formatTime(NOON_IN_DETROIT, "America/Los_Angeles", config));

        Settings.System.putString(DataProviderApplication.getContext().getContentResolver(), Settings.System.TIME_12_24, "24");
        // With the setting at 24, the pretty date has no AM/PM marker, so 16:00 UTC shows as 12:00
        // in Detroit.
        assertEquals("12:00", TimeUtil.formatDatePretty(NOON_IN_DETROIT, "America/Detroit", config));
    }

    @Test
    public void theSharedZoneFollowsTheSelectedMarket() {
        ConfigManager config = DataProviderApplication.getConfigManager();
        Settings.System.putString(DataProviderApplication.getContext().getContentResolver(), Settings.System.TIME_12_24, "12");

        // Sydney is UTC+10 in July, so 16:00 UTC on Wednesday 1 July is 2:00 AM on Thursday 2
        // July, which both checks below expect.
        TimeUtil.setTimeZone("Australia/Sydney");
        try {
            assertEquals("2:00 AM", TimeUtil.formatDatePretty(NOON_IN_DETROIT, config));
            assertEquals("Thu, Jul 2", TimeUtil.format(NOON_IN_DETROIT, "EEE, MMM d"));
        } finally {
            // Runs even when an assertion fails, so the static zone is always put back to Detroit.
            TimeUtil.setTimeZone("America/Detroit");
        }
    }
}
