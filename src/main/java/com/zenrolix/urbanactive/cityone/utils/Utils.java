package com.zenrolix.urbanactive.cityone.utils;

/**
 * Plain string helpers.
 */
public final class Utils {

    /**
     * Phone keypad digit for each letter A to Z.
     */
    private static final String KEYPAD_DIGITS = "22233344455566677778889999";

    private Utils() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * True for null, empty, and text of whitespace only.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Turns the letters of a phone number into their keypad digits, so "1-800-FLOWERS" gives
     * "1-800-3569377". Digits and other characters are kept. Null stays null.
     */
    public static String convertToKeypadNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(phoneNumber.length());
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = Character.toUpperCase(phoneNumber.charAt(i));
            if (c >= 'A' && c <= 'Z') {
                result.append(KEYPAD_DIGITS.charAt(c - 'A'));
            } else {
                result.append(phoneNumber.charAt(i));
            }
        }
        return result.toString();
    }
}
