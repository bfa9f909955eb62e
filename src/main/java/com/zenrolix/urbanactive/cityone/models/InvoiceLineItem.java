/*
 * Holds one line of an invoice (description, amount, fee, SKU, line number and type, unit cost and
 * weekly rate) and moves it between Android components as a Parcelable. Only id and description
 * have setters, and the other fields are read through getters alone. writeToParcel and the Parcel
 * constructor are a matched pair, and CREATOR passes incoming parcels to that constructor.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceLineItem implements Parcelable {

    private String id;

    private String description;

    private Float amount;

    private String fee;

    private String sku;

    private String lineNumber;

    private String lineItemType;

    private float unitCost;

    private float weeklyRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Float getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getSku() {
        return sku;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getLineItemType() {
        return lineItemType;
    }

    public float getUnitCost() {
        return unitCost;
    }

    public float getWeeklyRate() {
        return weeklyRate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is all six strings first, then the three floats, and the Parcel
        // constructor reads in exactly this order. Adding or moving a field means changing both
        // places together, or every later field is read from the wrong slot.
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.fee);
        dest.writeString(this.sku);
        dest.writeString(this.lineNumber);
        dest.writeString(this.lineItemType);
        dest.writeFloat(this.amount);
        dest.writeFloat(this.unitCost);
        dest.writeFloat(this.weeklyRate);
    }

    public InvoiceLineItem() {
    }

    protected InvoiceLineItem(Parcel in) {
        this.id = in.readString();
        this.description = in.readString();
        this.fee = in.readString();
        this.sku = in.readString();
        this.lineNumber = in.readString();
        this.lineItemType = in.readString();
        this.amount = in.readFloat();
        this.unitCost = in.readFloat();
        this.weeklyRate = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceLineItem> CREATOR = new Creator<InvoiceLineItem>() {
        @Override
        public InvoiceLineItem createFromParcel(Parcel source) {
            return new InvoiceLineItem(source);
        }

        @Override
        public InvoiceLineItem[] newArray(int size) {
            return new InvoiceLineItem[size];
        }
    };
}
