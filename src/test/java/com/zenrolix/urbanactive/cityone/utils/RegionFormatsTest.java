/*
 * Checks that CurrencyFormatter and the postal-code validators take the region from the app's
 * EnvironmentManager, and that switching the region with resetByRegionName changes their output.
 * Each test builds one formatter and keeps using it across the switch. The validator factory gets
 * a supplier of that manager, and a new validator is fetched after each switch.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidator;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Prices and postal codes follow the region the member picked. */
@RunWith(RobolectricTestRunner.class)
public class RegionFormatsTest {

    private EnvironmentManager environment;

    @Before
    public void setUp() {
        // Taken from the application's component, so every check in a test sees the same manager
        // that resetByRegionName changes.
        environment = DataProviderApplication.getInstance().getAppComponent().getEnvironmentManager();
    }

    @Test
    public void pricesUseTheCurrentRegionsCurrency() {
        CurrencyFormatter formatter = new CurrencyFormatter(environment);
        assertEquals("$1,234.50", formatter.formatPrice(new BigDecimal("1234.5")));
        assertEquals("$", formatter.getCurrencySymbol());

        // The formatter built before the switch is reused, so the symbol it gives comes from the
        // region at call time, not at construction.
        environment.resetByRegionName("Canada");

        assertEquals("CA$", formatter.getCurrencySymbol());
        // Only the symbol names Canada; the formatted price still starts with a bare $.
        assertEquals("$1,234.50", formatter.formatPrice(new BigDecimal("1234.5")));
    }

    @Test
    public void centsRoundHalfToEven() {
        CurrencyFormatter formatter = new CurrencyFormatter(environment);
        // Both halves round to the even cent: 0.125 goes down to 0.12 and 0.135 goes up to 0.14.
        assertEquals("$0.12", formatter.formatPrice(new BigDecimal("0.125")));
        assertEquals("$0.14", formatter.formatPrice(new BigDecimal("0.135")));
    }

    @Test
    public void postalCodesAreCheckedByTheRegionsRule() {
        ZipCodeValidatorFactory factory = new ZipCodeValidatorFactory(() -> environment);
        ZipCodeValidator us = factory.getValidator();
        // The US rule trims the surrounding spaces but accepts only five digits, not the ZIP+4
        // form.
        assertTrue(us.validate(" 48226 "));
        assertFalse(us.validate("48226-1234"));

        environment.resetByRegionName("Australia");
        // Fetched after the switch, so the factory picks the rule for the region current at that
        // moment.
        ZipCodeValidator australia = factory.getValidator();

        assertTrue(australia.validate("2000"));
        // Australia takes four digits, so a five-digit US code fails.
        assertFalse(australia.validate("48226"));
    }
}
