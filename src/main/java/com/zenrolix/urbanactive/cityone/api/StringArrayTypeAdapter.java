/*
 * Gson deserializer that takes a field as either a string array or one string: ["a","b"] yields
 * {"a","b"}, "a" yields {"a"}, and numbers, booleans, objects or JSON null yield null.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class StringArrayTypeAdapter implements JsonDeserializer<String[]> {

    @Override
    public String[] deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {

        try {
            if (element.isJsonArray()) {
                return new Gson().fromJson(element.getAsJsonArray(), String[].class);
            } else if (element.isJsonPrimitive() && ((JsonPrimitive) element).isString()) {
                return new String[]{element.getAsJsonPrimitive().getAsString()};
            } else {
                return null;
            }
        } catch (Exception e) {
            // Errors such as an object inside the array surface as JsonParseException.
            throw new JsonParseException(e);
        }
    }
}
