/*
 * Converts epoch-millisecond Long values to and from date strings, and is registered for
 * Long.class, so every Long field read by those Gson instances goes through it. A string is parsed
 * together with its numeric offset. An object holding date, timezone and timezone_type is parsed
 * as a local time in the named zone. Output is always a UTC string with offset +0000.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.Constants;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarTypeAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    /**
     * Shape of the object form: date uses the pattern yyyy-MM-dd HH:mm:ss.SSS and timezone is a
     * zone ID; timezone_type is read but not used here.
     */
    public static class OriginalBookingTimestamp {
        public String date;
        public String timezone;
        public int timezone_type;
    }

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            SimpleDateFormat iso8601Format;
            String dateAsString;
            if (json.isJsonPrimitive()) {
                iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                dateAsString = json.getAsString();

                if (dateAsString == null || dateAsString.trim().equals("")) {
                    // A blank string yields 0L, whereas a blank date in the object form yields
                    // null.
                    return 0L;
                } else {
                    return iso8601Format.parse(dateAsString).getTime();
                }
            } else if (json.isJsonObject()){
                // if we got here it means the booking times are represented with their original timezone
                iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                OriginalBookingTimestamp originalTimestamp = context.deserialize(json.getAsJsonObject(), OriginalBookingTimestamp.class);

                // parse the date in its original timezone
                iso8601Format.setTimeZone(TimeZone.getTimeZone(originalTimestamp.timezone));
                dateAsString = originalTimestamp.date;

                if (dateAsString == null || dateAsString.trim().equals("")) {
                    return null;
                } else {
                    return iso8601Format.parse(dateAsString).getTime();
                }
            } else {
                // Arrays and any other element that is neither a primitive nor an object map to
                // null.
                return null;
            }
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Calendar cal = GregorianCalendar.getInstance(Constants.UTC_TIME_ZONE);
        // src must not be null, because it is unboxed to a long here.
        cal.setTimeInMillis(src);
        iso8601Format.setTimeZone(Constants.UTC_TIME_ZONE);
        String dateAsString = iso8601Format.format(cal.getTime());
        return new JsonPrimitive(dateAsString);
    }
}
