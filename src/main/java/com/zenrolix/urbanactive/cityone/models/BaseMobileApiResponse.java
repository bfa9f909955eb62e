package com.zenrolix.urbanactive.cityone.models;

import com.zenrolix.urbanactive.cityone.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Wrapper for mobile API replies: a status string, result codes and a typed data payload.
 */
public class BaseMobileApiResponse<T> {

    public static final DateFormat BAD_AUSTRALIA_SERVER_DATETIME_FORMAT;
    public static final DateFormat SERVER_DATETIME_FORMAT;
    public static final DateFormat SERVER_DATE_FORMAT;
    static {
        // Second format tried, e.g. "12/24/2014 00:00:00". It has no zone field, so it is read in
        // the device time zone.
        BAD_AUSTRALIA_SERVER_DATETIME_FORMAT = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        // Z parses RFC 822 offsets such as "-0500".
        SERVER_DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /* fields */
    private String status;
    /**
     * Starts empty rather than null, so getCodes() is non-null until setCodes replaces it.
     */
    private List<Code> codes = Collections.emptyList();

    protected T data;

    /* methods */


    /**
     * Parse a response string to a Calendar
     * @param str   string like:  "2014-12-24T00:00:00-05:00" or "2014-12-24T00:00:00Z" or "2014-12-24T00:00:00.000-05:00"
     * @deprecated
     * @return the parsed Calendar, or null if str is null or can't be parsed
     */
    @Deprecated
    public static Calendar getCalendarFromStr(String str) {
        return getCalendarFromStr(str, null);
    }


    /**
     * Parse a response string to a Calendar with a specific timezone
     * @param str   string like:  "2014-12-24T00:00:00-05:00" or "2014-12-24T00:00:00Z" or "2014-12-24T00:00:00.000-05:00"
     * @param timezoneId  The ID for a TimeZone, either an abbreviation such as "PST", a full name such as "America/Los_Angeles", or a custom ID such as "GMT-8:00".
     * @deprecated
     * @return the parsed Calendar, or null if str is null or can't be parsed
     */
    @Deprecated
    public static Calendar getCalendarFromStr(String str, String timezoneId) {
        if (str == null) {
            return null;
        }

        // Formats are tried in order: ISO with offset, then BAD_AUSTRALIA, then the date part
        // before 'T'. The first one that parses wins.
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(((DateFormat) SERVER_DATETIME_FORMAT.clone()).parse(str));

            // setTimeZone keeps the parsed instant and only changes the zone its fields are read
            // in.
            if (timezoneId != null) {
                TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
                System.out.println("timezone: " + timeZone.getDisplayName());
                calendar.setTimeZone(timeZone);
            }


            return calendar;
        } catch (ParseException e2) {
            try {
                calendar.setTime(((DateFormat) BAD_AUSTRALIA_SERVER_DATETIME_FORMAT.clone()).parse(str));

                if (timezoneId != null) {
                    TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
                    System.out.println("timezone: " + timeZone.getDisplayName());
                    calendar.setTimeZone(timeZone);
                }

                return calendar;
            } catch (ParseException e1) {

                // Try just dates, if we find some
                // 2014-01-13T14:12:29.039Z
                try {
                    if (!Utils.isBlank(str)) {
                        // With no 'T' this is -1, and substring throws. The outer catch turns that
                        // into a null result.
                        int timeSeparatorIndex = str.indexOf('T');
                        String datePart = str.substring(0, timeSeparatorIndex);
                        // A leading 'T' leaves an empty date, which is skipped, so the result is
                        // null.
                        if (!Utils.isNullOrEmpty(datePart)) {
                            try {
                                // Gives midnight in the device zone, and timezoneId is not applied
                                // here. E.g. "2014-01-13T14:12:29.039Z" becomes 2014-01-13 00:00.
                                calendar.setTime(((DateFormat) SERVER_DATE_FORMAT.clone()).parse(datePart));
                                return calendar;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                e1.printStackTrace();
            }
            e2.printStackTrace();

            return null;
        }
    }


    /**
     * Parse an ISO 8601 response string to a DateTime. Assuming that zoneId is valid for joda time.
     *
     * @param str     string like: "2014-12-24T00:00:00-05:00"
     * @param zoneId  The ID for a zone, such as "America/Los_Angeles"; null uses the default zone.
     * @return null if str is null, null if date can't be parsed
     */
    public static DateTime getDateTimeFromIsoStr(String str, String zoneId) {
        if (str == null) {
            return null;
        }

        DateTimeZone dateTimeZone = null;
        // An unknown zoneId throws IllegalArgumentException here, outside the try. Only parse
        // failures return null.
        if (zoneId != null) {
            dateTimeZone = DateTimeZone.forID(zoneId);
        }

        try {
            return new DateTime(str, dateTimeZone);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static DateTime getDateTimeFromIsoStr(String str) {
        return getDateTimeFromIsoStr(str, null);
    }


    /**
     * Exact, case-sensitive match, unlike BaseApiResponse.isSuccess().
     */
    public boolean isSuccess() {
        return "success".equals(status);
    }

    /**
     * Indicates whether or not the <code>BaseMobileApiResponse</code> represents a successfull REST request, with data.
     * @return true is this represent a successfull REST request, with data. Return false if this request failed or was successful, but has no data
     */
    public boolean isSuccessWithData() {
        return isSuccess() && data != null;
    }

    /* getters + setters */

    /**
     * @return the codes
     */
    public List<Code> getCodes() {
        return codes;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return the data
     */
    public T getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * @param codes the codes to set
     */
    public void setCodes(List<Code> codes) {
        this.codes = codes;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
