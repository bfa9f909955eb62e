/*
 * Static helpers that turn epoch milliseconds into display and server strings, parse one server
 * format back, round the clock up to half-hour slots, and compare times. A shared zone is kept
 * both as an ID string and as a TimeZone, and setTimeZone sets both. The slot and calendar helpers
 * and some of the format helpers read that shared zone, while others take an explicit zone, use
 * UTC, or use the device default. Display patterns are either fixed strings or come from a
 * ConfigManager, which supplies a 24-hour pattern when the device uses 24-hour time.
 */
package com.zenrolix.urbanactive.cityone.utils;

import android.text.format.DateFormat;
import android.util.Log;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

	/**
	 * Zone ID kept alongside currentTimeZone; setTimeZone updates both, and the string-based
	 * format and formatDatePretty overloads pass this ID on.
	 */
	private static String timeZone = "America/Detroit";
    protected static TimeZone currentTimeZone = Constants.DEFAULT_TIME_ZONE;

    public static void setTimeZone(String timeZone) {
    	try {
            currentTimeZone = TimeZone.getTimeZone(timeZone);
    		TimeUtil.timeZone = timeZone;
		} catch (Exception e) {
			LogManager.e(TAG, e);
		}
    }

    public static TimeZone getTimeZone() {
        return currentTimeZone;
    }
    
    public static String getTimeZoneName() {
		return timeZone;
	}
	
	
	/**
	 * Rounds now up to the next half hour in the shared zone and zeroes seconds and millis. At
	 * 10:17, 17 % 30 = 17, so 13 minutes are added to give 10:30. At exactly 10:30 the remainder
	 * is 0, so 30 are added to give 11:00, and the result is always later than now.
	 */
	public static Calendar getNextThirtyMinuteImmediate() {
		Calendar cal = Calendar.getInstance();
        cal.setTimeZone(currentTimeZone);
        int minutes = cal.get(Calendar.MINUTE);
		int minutesToAdd = 30 - (minutes % 30);
		cal.add(Calendar.MINUTE, minutesToAdd);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}
	
	@Deprecated
	public static Calendar getNextThirtyMinuteBlock() {
		Calendar cal = Calendar.getInstance();
        cal.setTimeZone(currentTimeZone);
        int minutes = cal.get(Calendar.MINUTE);
		int minutesToAdd = 30 - (minutes % 30);

		if (MyInfoManager.getInstance().isFirstTimeUser())  {
			minutesToAdd += 30;
		}
		
		cal.add(Calendar.MINUTE, minutesToAdd);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.MINUTE, 30);
		return cal;
	}
	
	/**
	 * Rounds up to the next half hour, then skips one more block, and a first-time user skips a
	 * second one. At 10:17 that gives 10:30, then 11:00, or 11:30 for a first-time user.
	 */
	public static Calendar getNextThirtyMinuteBlock(boolean isFirstTimeUser) {
		Calendar cal = Calendar.getInstance();
        cal.setTimeZone(currentTimeZone);
        int minutes = cal.get(Calendar.MINUTE);
		int minutesToAdd = 30 - (minutes % 30);

		if (isFirstTimeUser)  {
			minutesToAdd += 30;
		}
		
		cal.add(Calendar.MINUTE, minutesToAdd);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.MINUTE, 30);
		return cal;
	}

	/**
	 * Like the boolean overload without the first-time offset, but in the given zone ID rather
	 * than the shared one; at 10:17 it returns 11:00.
	 */
	public static Calendar getNextThirtyMinuteBlock(String timeZone) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone(timeZone));
		int minutes = cal.get(Calendar.MINUTE);
		int minutesToAdd = 30 - (minutes % 30);
		cal.add(Calendar.MINUTE, minutesToAdd);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.MINUTE, 30);
		return cal;
	}

	/**
	 * Renders the instant in UTC with milliseconds and a numeric offset, which in UTC is always
	 * +0000.
	 */
	public static String formatDate(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        dateFormat.setTimeZone(Constants.UTC_TIME_ZONE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return dateFormat.format(cal.getTime());
	}

	public static String formatGigDate(long date, TimeZone tz) {
		return format(date, tz, "EEE, MMM d");
	}

	/**
	 * Pattern = hh:mm a
     */
	public static String formatGigTime(long date, TimeZone tz) {
		return format(date, tz, "hh:mm a");
	}

	/**
	 * Pattern = EEE, MMM d hh:mm a z
     */
	public static String formatGigDateTime(long date, TimeZone tz) {
		return format(date, tz, "EEE, MMM d hh:mm a z");
	}

	/**
	 * Pattern = EEE, MMM d
	 */
	public static String formatDateOnly(long date, TimeZone tz) {
		return format(date, tz, "EEE, MMM d");
	}

	/**
	 * Pattern = hh:mm a z
	 */
	public static String formatTimeOnly(long date, TimeZone tz) {
		return format(date, tz, "hh:mm a z");
	}

	/**
	 * Pattern = EEE, MMM d hh:mm a z
	 */
	public static String formatDateTime(long date, TimeZone tz) {
		return format(date, tz, "EEE, MMM d hh:mm a z");
	}

	/**
	 * The output zone comes from the formatter, and the Calendar only carries the instant. Month
	 * and weekday names use Constants.MY_LOCALE.
	 */
	public static String format(long date, TimeZone tz, String pattern) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Constants.MY_LOCALE);
		dateFormat.setTimeZone(tz);
		Calendar cal = Calendar.getInstance(tz);
		cal.setTimeInMillis(date);
		return dateFormat.format(cal.getTime());
	}

    public static String formatDatePretty(long millis, ConfigManager manager) {
       return formatDatePretty(millis, timeZone, manager);
    }

	/**
	 * The pattern text comes from the ConfigManager and is swapped for its 24-hour pattern when
	 * the device setting asks for it. Names use the default locale because no locale is passed.
	 */
	public static String formatDatePretty(long millis, String tzString, ConfigManager manager) {
		SimpleDateFormat df = new SimpleDateFormat(manager.getDefaultTimeDisplayFormat());

		if (DateFormat.is24HourFormat(DataProviderApplication.getContext())) {
			df = new SimpleDateFormat(manager.getDefaultTimeDisplayFormat24h());
		}

		try {
			df.setTimeZone(TimeZone.getTimeZone(tzString));
		} catch (Exception e) {
			df.setTimeZone(currentTimeZone);
		}

		return df.format(new Date(millis));
	}

	/**
	 * Builds its formatter the same way as formatDatePretty: the config pattern, the 24-hour swap,
	 * then the given zone with the shared zone as fallback.
	 */
	public static String formatTime(long millis, String tzString, ConfigManager manager) {
		SimpleDateFormat df = new SimpleDateFormat(manager.getDefaultTimeDisplayFormat());

		if (DateFormat.is24HourFormat(DataProviderApplication.getContext())) {
			df = new SimpleDateFormat(manager.getDefaultTimeDisplayFormat24h());
		}

		try {
			df.setTimeZone(TimeZone.getTimeZone(tzString));
		} catch (Exception e) {
			df.setTimeZone(currentTimeZone);
		}

		return df.format(new Date(millis));
	}

	/**
	 * The Calendar only carries the instant; the output zone is tzId, falling back to
	 * currentTimeZone if the lookup throws.
	 */
	public static String format(long millis, String dateFormat, String tzId) {
		Calendar defaultCal = Calendar.getInstance();
		defaultCal.setTimeInMillis(millis);
		SimpleDateFormat df = new SimpleDateFormat(dateFormat, Constants.MY_LOCALE);
		try {
			df.setTimeZone(TimeZone.getTimeZone(tzId));
		} catch (Exception e) {
			df.setTimeZone(currentTimeZone);
		}

		return df.format(defaultCal.getTime());
	}

    /**
     * Formats in the shared zone ID.
     */
    public static String format(long millis, String dateFormat) {
        return format(millis, dateFormat, timeZone);
    }

    /**
     * Current time in the device default zone, with English names and a 12-hour clock with AM/PM.
     */
    public static String currentDateTime() {

        Date currentLocalTime = new Date();

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, hh:mm a", Locale.ENGLISH);
        return dateFormat.format(currentLocalTime);
    }
	
	/**
	 * Current time plus the configured default trip length in hours, in the device default zone,
	 * built from a date prefix, a zero-padded hour, and minutes with AM/PM.
	 */
	public static String curentEndDateTime() {
		Calendar currentTime = Calendar.getInstance();
		currentTime.add(Calendar.HOUR, DataProviderApplication.getConfigManager().getDefaultTripLength());
		
		Date currentLocalTime = currentTime.getTime();

		// HOUR runs 0–11, and 0 shows as 12. The date, hour, minutes and AM/PM marker all come
		// from the current time plus the trip length.
		int currentHour = currentTime.get(Calendar.HOUR);
		if (currentHour == 0) {
			currentHour = 12;
			Log.e("Test", String.valueOf(currentHour));
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, ", Locale.ENGLISH);
		String localTime = dateFormat.format(currentLocalTime);
		
		// The "00" pattern pads the hour, so 9 becomes 09.
		DecimalFormat df = new DecimalFormat("00");
		return (localTime + df.format(currentHour) + new SimpleDateFormat(":mm a", Locale.ENGLISH).format(currentLocalTime));
		
	}	

    /**
     * UTC timestamp without milliseconds. In UTC the Z pattern yields +0000, so swapping + for .
     * and appending Z turns 12:00:00+0000 into 12:00:00.0000Z.
     */
    public static String formatPostReservationUTCServerDateTime(long millis) {
         Calendar cal = Calendar.getInstance();
         cal.setTimeInMillis(millis);       
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Constants.MY_LOCALE);
        dateFormat.setTimeZone(Constants.UTC_TIME_ZONE);
        // SimpleDateFormat accepts the long here as a Number.
        String reservationDate = dateFormat.format(cal.getTimeInMillis());
        reservationDate = reservationDate.replace('+', '.');
        reservationDate += "Z";
        return reservationDate;
    }
    
    /**
     * used to format date and time for post enrollment
     */
    public static String formatEnrollmentDateToPost(long millis ) {
    	// No zone is set, so the fields and the offset are those of the device default zone.
    	Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Constants.MY_LOCALE);
        return dateFormat.format(cal.getTimeInMillis());
    }

	/**
	 * Parses the formatEnrollmentDateToPost pattern back to millis, and the offset in the string
	 * fixes the instant. Any failure, including null input, is logged and yields 0, which cannot
	 * be told apart from the epoch.
	 */
	public static long getEnrollmentDateFromPostString( String post) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Constants.MY_LOCALE);
		long result = 0;
		try {
			result = dateFormat.parse(post).getTime();
		} catch (Exception e) {
			LogManager.e(TAG, e);
		}
		return result;
	}
    
    /**
     * Truncates toward zero: 119999 ms is 119 s, which is 1 minute.
     */
    public static long millisToMinutes(long millis) {
        return (millis / 1000) / 60;
    }

	/**
	 * Two-digit minute labels from 0 up to 59 in steps of interval. An interval of 15 gives 00,
	 * 15, 30 and 45, and 7 gives nine labels ending at 56. The interval must be positive or the
	 * loop never ends.
	 */
	public static String[] getMinuteInterval(int interval) {
		List<String> minutes = new LinkedList<String>();
		for (int i = 0; i < 60; i += interval) {
            minutes.add(String.format(Locale.US, "%02d", i));
		}
		return minutes.toArray(new String[minutes.size()]);
	}

	/**
	 * Calendar fields are read in the shared zone.
	 */
	public static Calendar getCalendar(long millis) {
		Calendar picked = Calendar.getInstance();
		picked.setTimeZone(currentTimeZone);
		picked.setTimeInMillis(millis);
		return picked;
	}

	/**
	 * Mutates the given calendar in place and keeps its hour.
	 */
	public static void trimToWholeHour(Calendar cal) {
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * A null on either side gives false. Fields are read in each calendar's own zone, so two
	 * calendars in different zones can disagree for the same instant.
	 */
	public static boolean isSameDay(Calendar first, Calendar second) {
		if (first == null || second == null) {
			return false;
		}
		return (first.get(Calendar.YEAR) == second.get(Calendar.YEAR))
				&& (first.get(Calendar.MONTH) == second.get(Calendar.MONTH))
				&& (first.get(Calendar.DAY_OF_YEAR) == second
						.get(Calendar.DAY_OF_YEAR));
	}
	
	/**
	 * Both ends are inclusive; if startMillis is after endMillis, nothing matches.
	 */
	public static boolean timeWithinBoundary(long millis, long startMillis, long endMillis) {
		if ((millis >= startMillis) && (millis <= endMillis)) {
			return true;
		} 
		return false;
	}
	
	private static final String TAG = "TimeUtil";
}
