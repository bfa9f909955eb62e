package com.zenrolix.urbanactive.cityone.managers.payment;

import java.util.regex.Pattern;

/**
 * Card brands told apart by their issuer number ranges and lengths. The name of a detected brand
 * is what the payment registration sends.
 */
public enum CardType {

    UNKNOWN(null),
    /**
     * 4, with 13, 16 or 19 digits.
     */
    VISA("^4[0-9]{12}(?:[0-9]{3}){0,2}$"),
    /**
     * 51-55 or 2221-2720, with 16 digits.
     */
    MASTERCARD("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$"),
    /**
     * 34 or 37, with 15 digits.
     */
    AMERICAN_EXPRESS("^3[47][0-9]{13}$"),
    /**
     * 300-305, 36 or 38, with 14 digits.
     */
    DINERS_CLUB("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"),
    /**
     * 6011 or 65, with 16 digits.
     */
    DISCOVER("^6(?:011|5[0-9]{2})[0-9]{12}$"),
    /**
     * 3528-3589, with 16 digits.
     */
    JCB("^35(?:2[89]|[3-8][0-9])[0-9]{12}$");

    private final Pattern pattern;

    CardType(String regex) {
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    /**
     * The brand of a card number, spaces and dashes ignored. UNKNOWN for null, for anything else
     * than digits, and for numbers outside every brand's range or length.
     */
    public static CardType detect(String ccNumber) {
        String cleanCcNumber = getCleanCcNumber(ccNumber);
        if (cleanCcNumber == null) {
            return UNKNOWN;
        }
        for (CardType cardType : values()) {
            if (cardType.pattern != null && cardType.pattern.matcher(cleanCcNumber).matches()) {
                return cardType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Whether the number belongs to one of the known brands.
     */
    public static boolean isValidBrand(String ccNumber) {
        return detect(ccNumber) != UNKNOWN;
    }

    /**
     * Drops the spaces and dashes used to group the digits; other characters are kept, so a
     * number with letters still fails validation. Null stays null.
     */
    public static String getCleanCcNumber(String ccNumber) {
        if (ccNumber == null) {
            return null;
        }
        return ccNumber.replaceAll("[\\s-]", "");
    }
}
