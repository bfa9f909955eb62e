/*
 * Names two card brands, with UNKNOWN as a third value.
 */
package com.zenrolix.urbanactive.cityone.models;

public enum PaymentBrand {
    MASTERCARD,
    VISA,
    @SuppressWarnings("unused") UNKNOWN
}
