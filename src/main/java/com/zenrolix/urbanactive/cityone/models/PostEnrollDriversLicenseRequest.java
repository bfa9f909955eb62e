/*
 * Carries the driver's licence step of enrollment: number, expiry date, state as id and
 * abbreviation, country code, an ssn and a free-text state, all filled by setters. As a
 * Parcelable, it writes and reads all seven fields in one shared order.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostEnrollDriversLicenseRequest implements Parcelable {

    /**
     * Under Gson's default naming these snake_case field names become the JSON keys as written,
     * while stateId is sent as "state".
     */
    private String license_number;
    private String date_of_expiry;
    @SerializedName("state")
    private int stateId;
    private String stateAbbr;
    private String countryCode;
    private String ssn;
    private String stateOther;

    /**
     * The camelCase setters write the snake_case fields. License number, expiry and ssn have no
     * getters.
     */
    public void setLicenseNumber(String license_number) {
        this.license_number = license_number;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setDateOfExpiry(String date_of_expiry) {
        this.date_of_expiry = date_of_expiry;
    }

    public void setStateAbbr(String stateAbbr) {
        this.stateAbbr = stateAbbr;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 0 until setStateId is called, since an int cannot be null.
     */
    public int getStateId() { return stateId; }

    public String getStateAbbr() {
        return stateAbbr;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Lets callers start with an empty request and fill it through the setters; the other
     * constructor is reserved for Parcel input.
     */
    public PostEnrollDriversLicenseRequest() {
    }

    public String getStateOther() {
        return stateOther;
    }

    public void setStateOther(String stateOther) {
        this.stateOther = stateOther;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field, because a Parcel stores no
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.license_number);
        dest.writeString(this.date_of_expiry);
        dest.writeInt(this.stateId);
        dest.writeString(this.stateAbbr);
        dest.writeString(this.countryCode);
        dest.writeString(this.ssn);
        dest.writeString(this.stateOther);
    }

    /**
     * Reads back in writeToParcel's order; swapping two reads would, for example, put the ssn into
     * countryCode.
     */
    protected PostEnrollDriversLicenseRequest(Parcel in) {
        this.license_number = in.readString();
        this.date_of_expiry = in.readString();
        this.stateId = in.readInt();
        this.stateAbbr = in.readString();
        this.countryCode = in.readString();
        this.ssn = in.readString();
        this.stateOther = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild the object from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<PostEnrollDriversLicenseRequest> CREATOR = new Creator<PostEnrollDriversLicenseRequest>() {
        @Override
        public PostEnrollDriversLicenseRequest createFromParcel(Parcel source) {
            return new PostEnrollDriversLicenseRequest(source);
        }

        @Override
        public PostEnrollDriversLicenseRequest[] newArray(int size) {
            return new PostEnrollDriversLicenseRequest[size];
        }
    };
}
