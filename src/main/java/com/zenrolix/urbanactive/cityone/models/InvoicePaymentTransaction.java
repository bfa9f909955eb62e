/*
 * Records one payment against an invoice: its amount, a lastFour string, created and updated
 * timestamps, a numeric status and a type. The record moves between components as a Parcelable.
 * UPDATED_COMPARATOR sorts transactions by update time, which is parsed from the stored string
 * through BaseMobileApiResponse each time two items are compared.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import org.joda.time.DateTime;

public class InvoicePaymentTransaction implements Parcelable {

    private float amount;

    private String lastFour;

    private String createdAt;

    private String updatedAt;

    private int status;

    private String type;

    public float getAmount() {
        return amount;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public DateTime getUpdatedAtDateTime() {
        // Uses the overload that takes no time zone and parses on every call; the comparator below
        // handles a null result.
        return BaseMobileApiResponse.getDateTimeFromIsoStr(updatedAt);
    }

    InvoicePaymentTransaction(float amount, String lastFour, String createdAt, String updatedAt, int status, String type) {
        this.amount = amount;
        this.lastFour = lastFour;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.type = type;
    }

    public InvoicePaymentTransaction() {
    }

    /**
     * Orders the oldest update first because leftDate is compared to rightDate directly. A
     * transaction with a parseable date sorts before one without: the result is -1 when only left
     * has a date and 1 when only right has one. Two undated transactions compare as 0.
     */
    static final Comparator<InvoicePaymentTransaction> UPDATED_COMPARATOR = (left, right) -> {
        final DateTime leftDate = left.getUpdatedAtDateTime();
        final DateTime rightDate = right.getUpdatedAtDateTime();

        int compare;
        if(leftDate != null && rightDate != null) {
            compare = leftDate.compareTo(rightDate);
        }
        else if(leftDate != null) {
            compare = -1;
        }
        else if(rightDate != null) {
            compare = 1;
        }
        else {
            compare = 0;
        }

        return compare;
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor below, with status sent as an int and
        // the others as a float or strings.
        dest.writeFloat(this.amount);
        dest.writeString(this.lastFour);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeInt(this.status);
        dest.writeString(this.type);
    }

    protected InvoicePaymentTransaction(Parcel in) {
        this.amount = in.readFloat();
        this.lastFour = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.status = in.readInt();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<InvoicePaymentTransaction> CREATOR = new Parcelable.Creator<InvoicePaymentTransaction>() {
        @Override
        public InvoicePaymentTransaction createFromParcel(Parcel source) {
            return new InvoicePaymentTransaction(source);
        }

        @Override
        public InvoicePaymentTransaction[] newArray(int size) {
            return new InvoicePaymentTransaction[size];
        }
    };
}
