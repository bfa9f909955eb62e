/*
 * Holds licence data: number, expiry date, a state id, a free-text other state and an ssn. It
 * implements Android's Parcelable so it can be passed through a Parcel. Gson maps three fields to
 * snake_case keys, including stateId to "state". writeToParcel and the Parcel constructor must
 * handle the five fields in the same order, or values land in the wrong fields.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateUserDlBase implements Parcelable{
    @SerializedName("license_number")
    private String licenseNumber;

    @SerializedName("date_of_expiry")
    private String dateOfExpiry;

    /**
     * Primitive int, so it is 0 when the "state" key is absent.
     */
    @SerializedName("state")
    private int stateId;

    private String stateOther;

    private String ssn;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateOther() {
        return stateOther;
    }

    public void setStateOther(String stateOther) {
        this.stateOther = stateOther;
    }

    /**
     * ssn can be set but not read through this class; it still goes into the Parcel.
     */
    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * Required by Parcelable. It always builds a plain UpdateUserDlBase, so unparcelling through
     * this creator does not recreate the empty subclasses.
     */
    public static final Creator<UpdateUserDlBase> CREATOR = new Creator<UpdateUserDlBase>() {
        @Override
        public UpdateUserDlBase createFromParcel(Parcel source) {
            return new UpdateUserDlBase(source);
        }

        @Override
        public UpdateUserDlBase[] newArray(int size) {
            return new UpdateUserDlBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is licenseNumber, dateOfExpiry, stateId, stateOther, ssn. Any field added here
     * must be read at the same point in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseNumber);
        dest.writeString(dateOfExpiry);
        dest.writeInt(stateId);
        dest.writeString(stateOther);
        dest.writeString(ssn);
    }

    public UpdateUserDlBase() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected UpdateUserDlBase(Parcel in) {
        licenseNumber = in.readString();
        dateOfExpiry = in.readString();
        stateId = in.readInt();
        stateOther = in.readString();
        ssn = in.readString();
    }
}
