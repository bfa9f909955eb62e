package com.zenrolix.urbanactive.cityone.utils;

import java.util.regex.Pattern;

/**
 * Validates password.
 */

public class PasswordValidator {
    /**
     * MAX_SCORE must equal the number of checks getPasswordScore runs, because isValid requires an
     * exact match; adding or removing a check means changing this value.
     */
    private static final int MAX_SCORE = 5;
    private static final Pattern UPPER_PATTERN = Pattern.compile("[A-Z]");
    private static final Pattern LOWER_PATTERN = Pattern.compile("[a-z]");
    private static final Pattern NUM_PATTERN = Pattern.compile("\\d");
    /**
     * Only these six symbols count: $ # ! @ - ? and the period. Any other punctuation leaves the
     * symbol check unmet.
     */
    private static final Pattern SYMBOL_PATTERN = Pattern.compile("[$#!@\\-\\?\\.]");

    private String password;
    private int score;

    public PasswordValidator() {
    }

    /**
     * Constructor initializes the password data member.
     *
     * @param password A String data type.
     */
    public PasswordValidator(String password) {
        this.password = password;
    }

    /**
     * Checks whether a password is valid, based on the password score.
     *
     * @return Boolean value. True if a password is valid; otherwise, false.
     */
    public boolean isValid() {
        // The score is recomputed on every call. A password passes only when all five checks pass:
        // "Abcdefg1!" scores 5, while "abcdefg1!" scores 4 and fails.
        return getPasswordScore() == MAX_SCORE;
    }

    /**
     * Gets the score last calculated for a password.
     * The password score ranges are 0-5.
     * A low value represents a weak password.
     * A high value represents a strong password.
     *
     * @return An integer value.
     */
    public int getCurrentlyCalculatedScore() {
        // Holds the result of the last getPasswordScore call. A null or empty password leaves it
        // untouched, so it can still hold an earlier password's score.
        return score;
    }

    /**
     * Checks the length of the password and result of all password validations.
     * Returns 0 for a null or empty password without touching the score data member.
     * Otherwise clears the score data member back to 0,
     * then updates the score according to what validations the password passes.
     **/
    public int getPasswordScore() {
        if (GeneralUtils.isNullOrEmpty(password)) {
            return 0;
        }

        // The checks only ever increment, so without this reset repeated calls would keep adding
        // to the previous total.
        score = 0;

        checkLength();
        checkLowerCase();
        checkUpperCase();
        checkNumber();
        checkSymbol();

        return score;
    }

    /**
     * Checks if length is valid. If it is valid, add 1 to password score.
     **/
    public void checkLength() {
        // The check methods read password directly and throw on null. Only getPasswordScore guards
        // against null and empty input.
        if (isValidLength()) {
            score++;
        }
    }

    /**
     * Checks if password contains upper case characters.
     * If it is valid, add 1 to password score.
     **/
    public void checkUpperCase() {
        if (isValidUpperCase()) {
            score++;
        }
    }

    /**
     * Checks if password contains lower case characters.
     * Adds 1 to password score if true.
     **/
    public void checkLowerCase() {
        if (isValidLowerCase()) {
            score++;
        }
    }

    /**
     * Checks if password contains numbers.
     * If it is valid, add 1 to password score.
     **/
    public void checkNumber() {
        if (isValidNumber()) {
            score++;
        }
    }

    /**
     * Checks if password contains a special character.
     * If it is valid, add 1 to password score.
     **/
    public void checkSymbol() {
        if (isValidSymbol()) {
            score++;
        }
    }

    /**
     * Checks that password is between 8 - 25 characters.
     *
     * @return Boolean value. True if the password length is between 8 - 25; otherwise, false.
     */
    public boolean isValidLength() {
        // Both bounds are inclusive: 8 and 25 characters pass, 7 and 26 fail. Length counts UTF-16
        // chars.
        return password.length() >= 8 && password.length() <= 25;
    }

    /**
     * Checks for an upper case letter.
     *
     * @return Boolean value. True if an upper case letter exists in a password; otherwise, false.
     */
    public boolean isValidUpperCase() {
        // find() needs one match anywhere in the string. Only ASCII A-Z counts, so accented
        // capitals do not.
        return UPPER_PATTERN.matcher(password).find();
    }

    /**
     * Checks for a lower case letter.
     *
     * @return Boolean value. True if a lower case letter exists in a password; otherwise, false.
     */
    public boolean isValidLowerCase() {
        return LOWER_PATTERN.matcher(password).find();
    }

    /**
     * Checks for a number.
     *
     * @return Boolean value. True if a number exists in a password; otherwise, false.
     */
    public boolean isValidNumber() {
        // Without flags, \d matches only ASCII 0-9.
        return NUM_PATTERN.matcher(password).find();
    }

    /**
     * Checks password for symbol.
     *
     * @return Boolean value. True if a symbol exists in a password; otherwise, false.
     */
    public boolean isValidSymbol() {
        return SYMBOL_PATTERN.matcher(password).find();
    }


    /**
     * @param password A String data type.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the maximum possible score that can be obtained.
     * Useful for setting progress bar progress range.
     *
     * @return An integer value.
     */
    public int getMaxScore() {
        return MAX_SCORE;
    }
}
