package com.zenrolix.urbanactive.cityone.utils.zip;

import java.util.regex.Pattern;

public class CanadaPostalCodeValidator implements ZipCodeValidator {
    /**
     * Letter-digit-letter, an optional space, digit-letter-digit. D, F, I, O, Q and U are never
     * used, and W and Z never come first.
     */
    private static final Pattern ZIP_PATTERN = Pattern.compile(
            "[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z] ?\\d[ABCEGHJ-NPRSTV-Z]\\d",
            Pattern.CASE_INSENSITIVE);

    @Override
    public boolean validate(String zip) {
        // After trimming: " K1A 0B1 " and "k1a0b1" pass, null fails.
        return zip != null && ZIP_PATTERN.matcher(zip.trim()).matches();
    }
}
