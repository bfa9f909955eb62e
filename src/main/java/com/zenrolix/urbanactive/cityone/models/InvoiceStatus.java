/*
 * Matches invoice status strings case-insensitively. isDue covers Outstanding and Partially Paid,
 * isPaid only Paid, and isProcessing only Processing. A null status matches none of them, since
 * equalsIgnoreCase on a constant returns false for null.
 */
package com.zenrolix.urbanactive.cityone.models;

public class InvoiceStatus {

    static final String OUTSTANDING = "Outstanding";

    static final String PARTIALLY_PAID = "Partially Paid";

    static final String PAID = "Paid";

    static final String PROCESSING = "Processing";

    static boolean isDue(String status) {
        return InvoiceStatus.OUTSTANDING.equalsIgnoreCase(status) ||
                InvoiceStatus.PARTIALLY_PAID.equalsIgnoreCase(status);
    }

    static boolean isPaid(String status) {
        return InvoiceStatus.PAID.equalsIgnoreCase(status);
    }

    static boolean isProcessing(String status) {
        return InvoiceStatus.PROCESSING.equalsIgnoreCase(status);
    }
}
