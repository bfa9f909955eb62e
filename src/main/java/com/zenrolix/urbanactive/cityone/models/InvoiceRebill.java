/*
 * Immutable value holding an invoice id plus an optional amount and payment profile; Gson writes
 * invoiceId under the JSON key "invoice".
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class InvoiceRebill {

    @SerializedName("invoice")
    public final String invoiceId;

    public final Integer amount;

    public final String paymentProfile;

    public InvoiceRebill(final String invoiceId) {
        // The shorter constructors pass null for the fields they omit, so amount and
        // paymentProfile may be null.
        this(invoiceId, null, null);
    }

    public InvoiceRebill(final String invoiceId, final Integer amount) {
        this(invoiceId, amount, null);
    }

    public InvoiceRebill(final String invoiceId, final Integer amount, final String paymentProfile) {
        this.invoiceId = invoiceId;
        this.amount = amount;
        this.paymentProfile = paymentProfile;
    }

    @Override
    public String toString() {
        return "InvoiceRebill{" +
                "invoiceId='" + invoiceId + '\'' +
                ", amount=" + amount +
                ", paymentProfile='" + paymentProfile + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceRebill that = (InvoiceRebill) o;
        // Equal only when all three fields match, with amount and paymentProfile compared
        // null-safely. hashCode hashes the same three fields, so equal objects hash alike.
        return !(!Objects.equals(amount, that.amount) || !invoiceId.equals(that.invoiceId) ||
                !Objects.equals(paymentProfile, that.paymentProfile));
    }

    @Override
    public int hashCode() {
        return Objects.hash(invoiceId, amount, paymentProfile);
    }
}
