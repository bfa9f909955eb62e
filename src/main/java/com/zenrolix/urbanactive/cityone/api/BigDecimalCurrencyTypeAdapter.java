package com.zenrolix.urbanactive.cityone.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dagger.Reusable;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

@Reusable
public class BigDecimalCurrencyTypeAdapter extends TypeAdapter<BigDecimal> {

    @Inject
    public BigDecimalCurrencyTypeAdapter() {

    }

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        // write out a BigDecimal double representation with 2 decimal places in the rounding mode of HALF_EVEN (going to the nearest even number)
        if (value == null) {
            out.nullValue();
        } else {
            // Rounds to two places, then writes a double: 2.345 goes out as 2.34 and 2.355 as
            // 2.36.
            out.value(value.setScale(2, RoundingMode.HALF_EVEN).doubleValue());
        }
    }

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        // read a string value and convert to a BigDecimal
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String val = in.nextString();
        if (val == null) {
            return null;
        } else {
            // Text that is not a decimal throws NumberFormatException.
            return new BigDecimal(val);
        }
    }
}
