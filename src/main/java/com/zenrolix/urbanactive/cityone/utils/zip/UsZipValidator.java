/*
 * Accepts exactly five digits after trimming; null and ZIP+4 forms such as 12345-6789 fail.
 */
package com.zenrolix.urbanactive.cityone.utils.zip;

import java.util.regex.Pattern;

public class UsZipValidator implements ZipCodeValidator {
    private static final Pattern ZIP_PATTERN = Pattern.compile("\\d{5}");

    @Override
    public boolean validate(String zip) {
        return zip != null && ZIP_PATTERN.matcher(zip.trim()).matches();
    }

}
