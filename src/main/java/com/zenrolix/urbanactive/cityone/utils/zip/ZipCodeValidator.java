/*
 * Contract for country postal-code checks: validate returns true when the code is accepted.
 */
package com.zenrolix.urbanactive.cityone.utils.zip;

public interface ZipCodeValidator {
    boolean validate(String zipCode);
}
