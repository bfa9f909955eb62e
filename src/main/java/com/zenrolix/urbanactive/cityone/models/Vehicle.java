/*
 * Holds one rentable vehicle as Gson fills it from JSON by field name, and carries it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel read and write the
 * same fields in the same fixed order, with the nested VehicleImage as its own Parcelable. The
 * billing checks look at the attached Cost, and the reservation helpers scan otherReservations for
 * the earliest start time. canReserveImmediate combines the rental type with the program's config,
 * the station type and the current user's first-time status. compareTo orders vehicles by program
 * and then by id, both read through getProgramId.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Because of compareTo, sorting a list of vehicles keeps each program's vehicles together, in
 * ascending id order.
 */
public class Vehicle implements Comparable<Vehicle>, Parcelable {

    @SerializedName("vehicle_id")
    public int vehicleId;

    public String plate;

    public String decal;


    public String make;

    public String model;

    public String color;

    public String price;

    @SerializedName("class")
    public String vehicleClass;

    public int year;

    @SerializedName("model_image")
    private String modelImage;

    @SerializedName("vehicle_image")
    private String vehicleImage;

    @SerializedName("vehicle_image_url")
    private String vehicleImageUrl;

    @SerializedName("vehicle_images_array")
    private VehicleImage[] vehicleImages;

    @SerializedName("fuel_type")
    private String fuelType;

    @SerializedName("fuel_level")
    private double fuelLevel;


    @SerializedName("cost_per_hour")
    private double costPerHour;

    @SerializedName("cost_per_day")
    private double costPerDay;


    /**
     * Starts as an empty list so the reservation scans can call size() when the JSON has no such
     * key; Gson replaces the list when the key is present.
     */
    @SerializedName("other_reservations")
    private ArrayList<OtherReservation> otherReservations = new ArrayList<OtherReservation>();

    @SerializedName("station_name")
    private String stationName;

    @SerializedName("station_id")
    private int stationId;

    @SerializedName("station_address")
    public String stationAddress;

    @SerializedName("station_type")
    private String stationType;

    @SerializedName("cost_units")
    private String costUnits;

    public int cleanliness;

    @SerializedName("rental_type")
    private int rentalType;

    @SerializedName("program_id")
    private int programId;

    /**
     * Boxed so that an absent value stays null rather than 0; writeValue and readValue keep that
     * null across a parcel.
     */
    @SerializedName("next_available_time")
    private Long nextAvailableTime;

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    /**
     * Null when no pricing is attached; all four isSupport billing checks return false in that
     * case.
     */
    private Cost cost;

    public Vehicle() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side without the other shifts every later value.
     */
    protected Vehicle(Parcel in) {
        plate = in.readString();
        decal = in.readString();
        make = in.readString();
        model = in.readString();
        color = in.readString();
        price = in.readString();
        year = in.readInt();
        cleanliness = in.readInt();
        modelImage = in.readString();
        vehicleImage = in.readString();
        fuelType = in.readString();
        vehicleClass = in.readString();
        vehicleId = in.readInt();
        fuelLevel = in.readDouble();
        costPerHour = in.readDouble();
        costPerDay = in.readDouble();
        otherReservations = in.createTypedArrayList(OtherReservation.CREATOR);
        stationName = in.readString();
        stationId = in.readInt();
        stationAddress = in.readString();
        stationType = in.readString();
        costUnits = in.readString();
        rentalType = in.readInt();
        programId = in.readInt();
        // readValue with the Long class loader gives back either null or a boxed Long, matching
        // the writeValue call in writeToParcel.
        nextAvailableTime = (Long) in.readValue(Long.class.getClassLoader());
        cost = in.readParcelable(Cost.class.getClassLoader());
        vehicleImageUrl = in.readString();
        // readParcelableArray returns a Parcelable[], so copy it into a typed array
        Parcelable[] images = in.readParcelableArray(VehicleImage.class.getClassLoader());
        // A null read leaves vehicleImages null instead of an empty array.
        if (images != null) {
            vehicleImages = Arrays.copyOf(images, images.length, VehicleImage[].class);
        }
    }

    /**
     * Required by the Parcelable contract; Android looks it up by name to rebuild single Vehicles
     * and arrays of them.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    public String getPlate() { return plate; }

    public String getDecal() {
        return decal;
    }

    public String getMake() { return make; }

    public String getModel() { return model; }

    public String getColor() { return color; }

    public int getYear() { return year; }

    public String getPrice() { return price; }
    
    public String getModelImage() { return modelImage; }

    public String getVehicleImage() { return vehicleImage; }

    public String getFuelType() { return fuelType; }

    public String getVehicleClass() { return vehicleClass; }

    public int getVehicleId() {return vehicleId; }

    /**
     * Truncates toward zero, so a fuel level of 72.9 is reported as 72.
     */
    public int getFuelLevel() { return (int) fuelLevel; }

    public String getStationName(){return stationName;}

    public int getStationId() {
        return stationId;
    }

    public String getStationAddress() {return stationAddress; }

    /**
     * Each billing check needs both an attached Cost and that period's rate object; one without
     * the other returns false.
     */
    public boolean isSupportMonthlyBilling() {
        return cost != null && cost.getMonthly() != null;
    }

    public boolean isSupportDailyBilling() {
        return cost != null && cost.getDaily() != null;
    }

    public boolean isSupportHourlyBilling() {
        return cost != null && cost.getHourly() != null;
    }

    public boolean isSupportMonthlyBillingOnly() {
        return cost != null && cost.isMonthlyOnly();
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public int getCleanliness() {
        return cleanliness;
    }

    public String getChargeLevel() {
        return "PLACEHOLDER";
    }

    public String getCostUnits() {
        return costUnits;
    }

    public int getRentalType() {
        return rentalType;
    }

    public boolean isOneWay() {
        return rentalType == Constants.ONE_WAY_TYPE;
    }

    public String getVehicleImageUrl() {
        return vehicleImageUrl;
    }

    public VehicleImage[] getVehicleImages() {
        return vehicleImages;
    }

    /**
     * By operator precedence a one-way vehicle qualifies on its own. Any other vehicle needs all
     * three of: the immediate-trips feature for its program, a station that is not valet, and a
     * user who is not first-time.
     */
    public boolean canReserveImmediate() {
        return isOneWay() || DataProviderApplication
                .getConfigManager().isProgramFeatureImmediateTrips(programId) &&
                !Constants.STATION_TYPE_VALET.equals(stationType) && !MyInfoManager.getInstance().isFirstTimeUser();
    }

    /**
     * A stored 0 is reported as the default program constant, so callers and compareTo never see
     * 0.
     */
    public int getProgramId() {
        return programId == 0 ? Constants.PROGRAM_TYPE_MAVEN : programId;
    }

    public ArrayList<OtherReservation> getOtherReservations(){
        return otherReservations;
    }

    /**
     * Returns the smallest start-minus-now over the reservations that have a start time, or null
     * when none do. With now at 1000 and starts at 5000 and 3000, it returns 2000; a start already
     * in the past gives a negative value.
     */
    public Long timeUntilNextReservation(){

        Long timeInMilisecondsUntilNextReservation = null;

        int numberOfReservations = otherReservations.size();
        if (numberOfReservations > 0) {
            // Reads the clock once so that every reservation is measured against the same instant.
            Long currentTimeInMiliseconds = new Date().getTime();
            for (OtherReservation r : otherReservations) {
                if (r.getStartDateTimeRaw() == null) {
                    continue;
                }
                Long millisecondsUntilStartDateTime = r.getStartDateTimeRaw() - currentTimeInMiliseconds;
                if (timeInMilisecondsUntilNextReservation == null) {
                    // set it once
                    timeInMilisecondsUntilNextReservation = millisecondsUntilStartDateTime;
                } else if (millisecondsUntilStartDateTime < timeInMilisecondsUntilNextReservation) {
                    // overwrite value
                    timeInMilisecondsUntilNextReservation = millisecondsUntilStartDateTime;
                }
            }
        }

        return timeInMilisecondsUntilNextReservation;

    }

    /**
     * Same scan as timeUntilNextReservation, but on the raw start values and with no clock read;
     * entries without a start are skipped, and null means none had one.
     */
    public Long startTimeOfNextRes() {
        Long earliestStartTime = null;

        // earliest start time among the other reservations
        int numberOfReservations = otherReservations.size();

        if (numberOfReservations > 0) {
            for (OtherReservation or : otherReservations) {
                if (or.getStartDateTimeRaw() == null) {
                    continue;
                }
                final Long next = or.getStartDateTimeRaw();
                if (earliestStartTime == null || next < earliestStartTime) {
                    earliestStartTime = next;
                }

            }
        }

        return earliestStartTime;
    }

    public Long getNextAvailableTime() {
        return this.nextAvailableTime;
    }

    public Cost getCost() {
        return cost;
    }

    /**
     * Whether the "station_type" field marks a valet station.
     */
    public boolean isValetStation() {
        return Constants.STATION_TYPE_VALET.equals(stationType);
    }

    @Override
    public int compareTo(Vehicle vehicle) {
        // Same program: ascending vehicle id. Different programs: program 2 sorts first, otherwise
        // ascending program id. Both sides read getProgramId, so a stored 0 is compared as 1.
        return getProgramId() == vehicle.getProgramId() ?
                Integer.valueOf(getVehicleId()).compareTo(vehicle.getVehicleId()) :
                getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS ? -1 : vehicle.getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS ? 1 :
                Integer.valueOf(getProgramId()).compareTo(vehicle.getProgramId());
    }

    // UTILITY METHODS

    public void setStationId(int stationId) { this.stationId = stationId; }

    public String getMakeAndModel() { return make+" "+model; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads back; cost
     * is written through its own Parcelable, and the image array comes last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plate);
        dest.writeString(decal);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(color);
        dest.writeString(price);
        dest.writeInt(year);
        dest.writeInt(cleanliness);
        dest.writeString(modelImage);
        dest.writeString(vehicleImage);
        dest.writeString(fuelType);
        dest.writeString(vehicleClass);
        dest.writeInt(vehicleId);
        dest.writeDouble(fuelLevel);
        dest.writeDouble(costPerHour);
        dest.writeDouble(costPerDay);
        dest.writeTypedList(otherReservations);
        dest.writeString(stationName);
        dest.writeInt(stationId);
        dest.writeString(stationAddress);
        dest.writeString(stationType);
        dest.writeString(costUnits);
        dest.writeInt(rentalType);
        dest.writeInt(programId);
        dest.writeValue(nextAvailableTime);
        dest.writeParcelable(cost, flags);
        dest.writeString(vehicleImageUrl);
        dest.writeParcelableArray(vehicleImages, flags);
    }

    /**
     * An image link with a rank; the parcel layout is url then rank, which the private constructor
     * used by CREATOR mirrors.
     */
    public static class VehicleImage implements Parcelable {

        private String url;
        private int rank;

        public VehicleImage(String url, int rank) {
            this.url = url;
            this.rank = rank;
        }

        private VehicleImage(Parcel in) {
            url = in.readString();
            rank = in.readInt();
        }

        public static final Creator<VehicleImage> CREATOR = new Creator<VehicleImage>() {
            @Override
            public VehicleImage createFromParcel(Parcel in) {
                return new VehicleImage(in);
            }

            @Override
            public VehicleImage[] newArray(int size) {
                return new VehicleImage[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public int getRank() {
            return rank;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(rank);
        }
    }


}
