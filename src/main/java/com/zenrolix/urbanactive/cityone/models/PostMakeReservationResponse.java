/*
 * Describes a confirmed reservation as the server returns it: vehicle details, start and end
 * times, a total, a reconsent code, a delivery address, an LDW value and an inspection flag, each
 * mapped from a snake_case key. It implements Parcelable so the reply can be passed between
 * Android components. writeToParcel and the parcel constructor are a matched pair and must list
 * the fields in one identical order with matching write and read calls. Nullable boxed fields use
 * writeValue or writeSerializable so that null survives the round trip, while primitives use
 * fixed-width calls.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostMakeReservationResponse implements Parcelable {

    @SerializedName("reservation_id")
    private String reservationId;
    @SerializedName("reservation_status")
    private String reservationStatus;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("model_name")
    private String modelName;
    @SerializedName("model_year")
    private int modelYear;
    @SerializedName("model_image")
    private String modelImage;
    @SerializedName("vehicle_image")
    private String vehicleImage;
    @SerializedName("colour")
    private String colour;
    @SerializedName("decal")
    private String decal;
    @SerializedName("registration_plate")
    private String registrationPlate;

    /**
     * Start and end times are boxed Long values and may be null, and no time unit or zone is fixed
     * here.
     */
    @SerializedName("start_date_time")
    private Long startDateTime;
    @SerializedName("end_date_time")
    private Long endDateTime;

    /**
     * 0d is only the field initializer; a parcel read replaces it with whatever was written, and
     * that may be null.
     */
    @SerializedName("total")
    private Double total = 0d;

    /**
     * An int code rather than a boolean, and callers get the raw number.
     */
    @SerializedName("must_reconsent")
    private int mustReconsent;

    @SerializedName("delivery_street")
    private String deliveryStreet;
    @SerializedName("delivery_city")
    private String deliveryCity;
    @SerializedName("delivery_region")
    private String deliveryRegion;
    @SerializedName("ldw")
    private String LDW;

    @SerializedName("no_inspection_required")
    private boolean noInspectionRequired;

    public String getReservationId() {
        return reservationId;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelYear() {
        return modelYear;
    }

    public String getModelImage() {
        return modelImage;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getColour() {
        return colour;
    }

    public String getDecal() {
        return decal;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public Long getStartDateTime() {
        return startDateTime;
    }

    public Long getEndDateTime() {
        return endDateTime;
    }

    public Double getTotal() {
        return total;
    }

    public int getMustReconsent() {
        return mustReconsent;
    }

    public String getDeliveryStreet() {
        return deliveryStreet;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryRegion() {
        return deliveryRegion;
    }

    public String getLDW() {
        return LDW;
    }

    public boolean isNoInspectionRequired() {
        return noInspectionRequired;
    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order is fixed: ten vehicle and reservation fields, the two times, total, mustReconsent,
     * three delivery strings, LDW, then the inspection flag. The constructor below reads the same
     * sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reservationId);
        dest.writeString(this.reservationStatus);
        dest.writeString(this.manufacturer);
        dest.writeString(this.modelName);
        dest.writeInt(this.modelYear);
        dest.writeString(this.modelImage);
        dest.writeString(vehicleImage);
        dest.writeString(colour);
        dest.writeString(decal);
        dest.writeString(registrationPlate);
        // writeValue tags the value with its type, so a null Long is written as null and read back
        // as null rather than failing on unboxing.
        dest.writeValue(this.startDateTime);
        dest.writeValue(this.endDateTime);
        // total goes through Java serialization, which also carries null, so it must be read back
        // with readSerializable.
        dest.writeSerializable(total);
        dest.writeInt(this.mustReconsent);
        dest.writeString(this.deliveryStreet);
        dest.writeString(this.deliveryCity);
        dest.writeString(this.deliveryRegion);
        dest.writeString(this.LDW);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.noInspectionRequired ? 1 : 0));
    }

    protected PostMakeReservationResponse(Parcel in) {
        this.reservationId = in.readString();
        this.reservationStatus = in.readString();
        this.manufacturer = in.readString();
        this.modelName = in.readString();
        this.modelYear = in.readInt();
        this.modelImage = in.readString();
        this.vehicleImage = in.readString();
        this.colour = in.readString();
        this.decal = in.readString();
        this.registrationPlate = in.readString();
        // The cast is needed because readValue returns Object; for a null that was written it
        // returns null.
        this.startDateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endDateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.total = (Double) in.readSerializable();
        this.mustReconsent = in.readInt();
        this.deliveryStreet = in.readString();
        this.deliveryCity = in.readString();
        this.deliveryRegion = in.readString();
        this.LDW = in.readString();
        // A stored 1 gives true, and any other byte, such as 0, gives false.
        this.noInspectionRequired = in.readByte() == 1;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<PostMakeReservationResponse> CREATOR =
            new Parcelable.Creator<PostMakeReservationResponse>() {
        @Override
        public PostMakeReservationResponse createFromParcel(Parcel source) {
            return new PostMakeReservationResponse(source);
        }

        @Override
        public PostMakeReservationResponse[] newArray(int size) {
            return new PostMakeReservationResponse[size];
        }
    };
}
