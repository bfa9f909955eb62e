/*
 * Exercises PasswordValidator through isValid, isValidLength, getPasswordScore and
 * getCurrentlyCalculatedScore, each test building a new validator from a fixed password and, in
 * the last test, replacing that password with setPassword.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The sign-up password rule: 8 to 25 characters with a lower and an upper case letter, a digit and a listed symbol. */
public class PasswordValidatorTest {

    @Test
    public void aPasswordPassesOnlyWithAllFiveChecks() {
        assertTrue(new PasswordValidator("Abcdefg1!").isValid());

        PasswordValidator noUpper = new PasswordValidator("abcdefg1!");
        assertFalse(noUpper.isValid());
        // Only the upper-case check fails, so four of the five checks pass and the stored score is
        // 4.
        assertEquals(4, noUpper.getCurrentlyCalculatedScore());
    }

    @Test
    public void lengthBoundsAreInclusive() {
        // Abcdef1! has 8 characters and the next password has 25, so both ends of the range pass;
        // the two below, with 7 and 26 characters, fail.
        assertTrue(new PasswordValidator("Abcdef1!").isValidLength());
        assertTrue(new PasswordValidator("Abcdefghijklmnopqrstuvw1!").isValidLength());
        assertFalse(new PasswordValidator("Abcde1!").isValidLength());
        assertFalse(new PasswordValidator("Abcdefghijklmnopqrstuvwx1!").isValidLength());
    }

    @Test
    public void onlyTheListedSymbolsCount() {
        // % is not among the accepted symbols, so only four checks pass; the same password with a
        // full stop instead is valid.
        assertFalse(new PasswordValidator("Abcdefg1%").isValid());
        assertTrue(new PasswordValidator("Abcdefg1.").isValid());
    }

    @Test
    public void theScoreIsRecomputedAndAnEmptyPasswordKeepsTheLastOne() {
        PasswordValidator validator = new PasswordValidator("Abcdefg1!");
        // The first call's result is dropped; the second still returns 5, not 10, so each call
        // counts from zero rather than adding to the last score.
        validator.getPasswordScore();
        assertEquals(5, validator.getPasswordScore());

        validator.setPassword("");
        // An empty password scores 0 when asked directly, yet the stored score stays at the 5
        // computed for the previous password.
        assertEquals(0, validator.getPasswordScore());
        assertFalse(validator.isValid());
        assertEquals(5, validator.getCurrentlyCalculatedScore());
    }
}
