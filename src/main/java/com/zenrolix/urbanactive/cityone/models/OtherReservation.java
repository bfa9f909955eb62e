package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Another booking on a vehicle. Times are epoch milliseconds and stay null when the reply omits
 * them.
 */
public class OtherReservation implements Parcelable {

    @SerializedName("start_date_time")
    private Long startDateTime;

    @SerializedName("end_date_time")
    private Long endDateTime;

    public OtherReservation() {}

    /**
     * Reads in the order writeToParcel writes; readValue keeps a null time as null.
     */
    protected OtherReservation(Parcel in) {
        startDateTime = (Long) in.readValue(Long.class.getClassLoader());
        endDateTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<OtherReservation> CREATOR = new Creator<OtherReservation>() {
        @Override
        public OtherReservation createFromParcel(Parcel in) {
            return new OtherReservation(in);
        }

        @Override
        public OtherReservation[] newArray(int size) {
            return new OtherReservation[size];
        }
    };

    public Long getStartDateTimeRaw() {
        return startDateTime;
    }

    public Long getEndDateTimeRaw() {
        return endDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startDateTime);
        dest.writeValue(endDateTime);
    }
}
