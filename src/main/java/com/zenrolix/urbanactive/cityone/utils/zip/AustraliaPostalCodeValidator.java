/*
 * Accepts exactly four digits after trimming, so " 1234 " passes while null, letters or other
 * lengths fail.
 */
package com.zenrolix.urbanactive.cityone.utils.zip;

import java.util.regex.Pattern;

public class AustraliaPostalCodeValidator implements ZipCodeValidator {
    private static final Pattern ZIP_PATTERN = Pattern.compile("\\d{4}");

    @Override
    public boolean validate(String zip) {
        return zip != null && ZIP_PATTERN.matcher(zip.trim()).matches();
    }
}
