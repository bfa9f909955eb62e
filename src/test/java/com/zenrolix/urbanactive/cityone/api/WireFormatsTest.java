/*
 * Builds one Gson with the app's Long time adapter and BigDecimal currency adapter, then checks
 * each adapter in both directions: reading a time from text or from a zoned object, writing a time
 * in UTC, and rounding amounts.
 */
package com.zenrolix.urbanactive.cityone.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.math.BigDecimal;

/** Times and amounts as they cross the wire to and from the back end. */
public class WireFormatsTest {

    /**
     * One instant in epoch milliseconds, used by every assertion in both read forms and in the
     * write form.
     */
    private static final long NOON_IN_DETROIT = 1593619200000L; // 2020-07-01 16:00 UTC

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Long.class, new CalendarTypeAdapter())
            .registerTypeAdapter(BigDecimal.class, new BigDecimalCurrencyTypeAdapter())
            .create();

    @Test
    public void aTimeReadsFromTextOrFromALocalTimeWithItsZone() {
        assertEquals(Long.valueOf(NOON_IN_DETROIT), gson.fromJson("\"2020-07-01T16:00:00+0000\"", Long.class));
        // The object form gives a wall-clock time plus a zone name. In summer, 12:00 in that zone
        // is 16:00 UTC.
        assertEquals(Long.valueOf(NOON_IN_DETROIT), gson.fromJson(
                "{\"date\":\"2020-07-01 12:00:00.000\",\"timezone\":\"America/Detroit\",\"timezone_type\":3}", Long.class));
        // An empty string reads as 0 rather than failing.
        assertEquals(Long.valueOf(0), gson.fromJson("\"\"", Long.class));
    }

    @Test
    public void aTimeGoesOutInUtc() {
        assertEquals("\"2020-07-01T16:00:00+0000\"", gson.toJson(NOON_IN_DETROIT, Long.class));
    }

    @Test
    public void anAmountGoesOutRoundedHalfToEvenAndReadsBackExactly() {
        // Amounts are rounded half to even at two places: 2.345 goes down to 2.34 and 2.355 goes
        // up to 2.36. Quoted input keeps its scale, so it reads as 12.50, not 12.5.
        assertEquals("2.34", gson.toJson(new BigDecimal("2.345"), BigDecimal.class));
        assertEquals("2.36", gson.toJson(new BigDecimal("2.355"), BigDecimal.class));
        assertEquals(new BigDecimal("12.50"), gson.fromJson("\"12.50\"", BigDecimal.class));
    }
}
