/*
 * Deserializes station booking hours that arrive either as a JSON array or as an object keyed by
 * the day numbers "1" to "7". The array form is read directly. The object form is walked day by
 * day: each day object is tagged with its number and short name, then deserialized through the
 * context. Any failure surfaces as a JsonParseException.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.models.Station;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BookingHoursAdminTypeAdapter implements JsonDeserializer<Station.BookingHoursDay[]> {

    @Override
    public Station.BookingHoursDay[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // if there is an array there, deserialize it normally and return the result
            if (json.isJsonArray()) {
                // A fresh Gson with no custom adapters does this read, so adapters registered on
                // the calling Gson do not apply in this branch.
                return new Gson().fromJson(json, Station.BookingHoursDay[].class);
            }

            // if we got here it means the booking hours are represented as a map different than an array
            List<Station.BookingHoursDay> daysList = new ArrayList<>();
            JsonObject obj = json.getAsJsonObject();

            for (int i = 1; i <= 7; i++) {
                // A missing key yields null here, so the next line throws and the catch turns that
                // into a JsonParseException; the added properties change the incoming tree itself.
                JsonObject curJsonDay = obj.getAsJsonObject(String.valueOf(i));
                // Example: key "3" gets dayNum 3 and day "wed" before it is deserialized.
                curJsonDay.addProperty("dayNum", i);
                curJsonDay.addProperty("day", getDayForIndex(i));
                Station.BookingHoursDay curDay = context.deserialize(curJsonDay, Station.BookingHoursDay.class);
                daysList.add(curDay);
            }

            return daysList.toArray(new Station.BookingHoursDay[daysList.size()]);
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }

    private static String getDayForIndex(int id) {
        switch (id) {
            case 1:
                return "mon";
            case 2:
                return "tue";
            case 3:
                return "wed";
            case 4:
                return "thu";
            case 5:
                return "fri";
            case 6:
                return "sat";
            case 7:
                return "sun";
            default:
                throw new IllegalStateException("No day was found for id: " + id);
        }
    }
}
