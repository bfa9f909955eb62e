/*
 * Unit checks of the input rules for payment cards and Canadian postal codes. Each test calls a
 * static check or a fresh validator with literal strings and asserts the boolean or detected
 * brand, with no Android runtime and no state shared between tests.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.utils.zip.CanadaPostalCodeValidator;

import org.junit.Test;

public class CardAndPostalCodeRulesTest {

    @Test
    public void cardInputCheckAcceptsGroupedNumberOfKnownBrand() {
        // Spaces between digit groups are accepted. The next test differs only in the leading
        // digit, so that digit alone decides whether the brand is known.
        assertTrue(PaymentManager.isCardNumberInputValid("4111 1111 1111 1111"));
    }

    @Test
    public void cardInputCheckRejectsNumberOfNoKnownBrand() {
        assertFalse(PaymentManager.isCardNumberInputValid("9111 1111 1111 1111"));
    }

    @Test
    public void detectKnowsMastercardTwoSeriesAndNullIsUnknown() {
        // Dashes are tolerated, and a 2221 prefix counts as Mastercard. A null input yields
        // UNKNOWN instead of throwing.
        assertEquals(CardType.MASTERCARD, CardType.detect("2221-0000-0000-0009"));
        assertEquals(CardType.UNKNOWN, CardType.detect(null));
    }

    @Test
    public void canadianPostalCodeTakesEitherCaseAndOptionalSpace() {
        CanadaPostalCodeValidator validator = new CanadaPostalCodeValidator();
        assertTrue(validator.validate("K1A 0B1"));
        assertTrue(validator.validate(" k1a0b1 "));
    }

    @Test
    public void canadianPostalCodeRejectsUnusedLetters() {
        CanadaPostalCodeValidator validator = new CanadaPostalCodeValidator();
        // D as the first letter and W as the first letter are both refused, yet W in the third
        // position is accepted.
        assertFalse(validator.validate("D1A 0B1"));
        assertFalse(validator.validate("W1A 0B1"));
        assertTrue(validator.validate("A1W 0B1"));
    }
}
