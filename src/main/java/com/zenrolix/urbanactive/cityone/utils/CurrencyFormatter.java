/*
 * Formats prices and gives the currency symbol, using the currency format of the locale that
 * EnvironmentManager reports at the time of each call.
 */
package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.inject.Inject;

public class CurrencyFormatter {
    private final EnvironmentManager environmentManager;

    @Inject
    public CurrencyFormatter(EnvironmentManager environmentManager) {
        this.environmentManager = environmentManager;
    }

    public String formatPrice(BigDecimal price) {
        return getCurrencyFormat().format(price);
    }

    public String getCurrencySymbol() {
        return getCurrencyFormat().getCurrency().getSymbol();
    }

    /**
     * A new format is built on every call, so a change of locale shows up on the next call. For
     * example, with a US locale, 1234.5 formats as "$1,234.50".
     */
    private NumberFormat getCurrencyFormat() {
        return NumberFormat.getCurrencyInstance(environmentManager.getCurrentLocale());
    }
}
