/*
 * Pins GeneralUtils and Utils helpers to fixed inputs and outputs: a hex digest, dotted version
 * ordering, reading money text, null-safe string equality and keypad conversion of letters.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Version ordering for the update check, digests, money text and the null-safe comparisons. */
public class GeneralUtilsRulesTest {

    @Test
    public void sha256GivesTheFullHexDigest() {
        // The digest is 64 lower-case hex characters for the 32-byte hash, with no separators.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", GeneralUtils.sha256("abc"));
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        // Parts compare as numbers, so 10 > 9 makes "1.10" newer and 2 < 10 makes "2.0" older.
        // Missing parts count as 0, so "1.2.0" equals "1.2", and "1.2" is older than "1.2.3".
        assertTrue(GeneralUtils.versionCompare("1.10", "1.9") > 0);
        assertTrue(GeneralUtils.versionCompare("2.0", "10.0") < 0);
        assertTrue(GeneralUtils.versionCompare("1.2", "1.2.3") < 0);
        assertEquals(0, GeneralUtils.versionCompare("1.2.0", "1.2"));
    }

    @Test(expected = NumberFormatException.class)
    public void aVersionWithASuffixCannotBeCompared() {
        // The part "2-UAT" is not a number, so the call throws instead of ordering the two
        // versions.
        GeneralUtils.versionCompare("1.2-UAT", "1.2");
    }

    @Test
    public void moneyTextIsReadAfterTheDollarSign() {
        assertEquals(12.5, GeneralUtils.getDoubleFromMoneyString("Total: $12.50"), 0.0);
        // Text without a "$" gives 0.0 even though it holds a number.
        assertEquals(0.0, GeneralUtils.getDoubleFromMoneyString("12.50"), 0.0);
    }

    @Test
    public void nullAndEmptyStringsCountAsEqual() {
        // A null and an empty string are equal, but the comparison is case-sensitive, so "us"
        // differs from "US".
        assertTrue(GeneralUtils.stringEqualsNullSafe(null, ""));
        assertFalse(GeneralUtils.stringEqualsNullSafe("", "US"));
        assertFalse(GeneralUtils.stringEqualsNullSafe("us", "US"));
    }

    @Test
    public void phoneLettersBecomeKeypadDigits() {
        // Letters map to keypad digits: F→3, L→5, O→6, W→9, E→3, R→7, S→7, and w, x, y, z all give
        // 9. Digits, spaces, "+", "-" and parentheses stay as they are.
        assertEquals("1-800-3569377", Utils.convertToKeypadNumber("1-800-FLOWERS"));
        assertEquals("+1 (800) 9999", Utils.convertToKeypadNumber("+1 (800) wxyz"));
    }
}
