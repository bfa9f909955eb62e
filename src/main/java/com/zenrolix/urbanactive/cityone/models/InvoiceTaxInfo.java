package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named tax amount on an invoice.
 */
public class InvoiceTaxInfo implements Parcelable {

    private String name;

    private Float amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getAmount() {
        return amount;
    }

    /**
     * Parcel order is name, then amount. amount is written as a value and may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.amount);
    }

    public InvoiceTaxInfo() {
    }

    /**
     * Reads in the order writeToParcel writes. amount comes back null if it was written null.
     */
    protected InvoiceTaxInfo(Parcel in) {
        this.name = in.readString();
        this.amount = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InvoiceTaxInfo> CREATOR = new Parcelable.Creator<InvoiceTaxInfo>() {
        @Override
        public InvoiceTaxInfo createFromParcel(Parcel source) {
            return new InvoiceTaxInfo(source);
        }

        @Override
        public InvoiceTaxInfo[] newArray(int size) {
            return new InvoiceTaxInfo[size];
        }
    };
}
