/*
 * Converts Calendar values to and from strings in the pattern yyyy-MM-dd'T'HH:mm:ssZ, which uses a
 * numeric offset such as +0200. Reading takes the offset from the string and returns a Calendar in
 * the device's default zone that holds that instant. Writing always formats the instant in UTC.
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
import java.util.Date;
import java.util.Locale;

public class CalTypeAdapter implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            String dateAsString = json.getAsString();
            // Blank strings map to null instead of failing the parse.
            if (dateAsString == null || dateAsString.trim().equals("")) {
                return null;
            } else {
                Date d = iso8601Format.parse(dateAsString);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                return calendar;
            }
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
        DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        // Output always ends in +0000, whatever zone the Calendar carries.
        iso8601Format.setTimeZone(Constants.UTC_TIME_ZONE);
        String dateAsString = iso8601Format.format(src.getTime());

        return new JsonPrimitive(dateAsString);
    }
}
