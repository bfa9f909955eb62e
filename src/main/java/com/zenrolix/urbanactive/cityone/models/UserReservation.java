/*
 * Models a vehicle reservation, with JSON keys mapped by Gson's @SerializedName, and passes it
 * between Android components as a Parcelable. Most accessors return fields as they are. Others
 * derive values: times are parsed from date strings by BaseMobileApiResponse.getCalendarFromStr,
 * station positions fall back to geocoding the address, day limits come from StationManager by
 * station name, and time-window checks compare against config values. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order. The nested ReservationVehicle, SomeId
 * and ReservationAccessory classes follow the same Parcelable pattern.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class UserReservation implements Parcelable {

    /**
     * Static, so it is shared by every instance. getStationTimeZone sends the missing-timezone
     * error to the server at most once for as long as the class stays loaded, not once per
     * reservation.
     */
    private static boolean hasLoggedNullStationTimezone = false;

    private String reservationId;
    private String reservationGuid;
    private String modelName;
    private int modelYear;
    private String manufacturer;
    private String modelImageUrl;
    private String color;
    private String reservationStartDate;
    private String reservationEndDate;
    private int vehicleId;
    private boolean late;
    private boolean cancelled;
    private boolean pendingJourney;
    private boolean refunded;
    private String stationAddress;
    private double[] stationCoordinates;
    private String stationType;
    private String stationTimeZone;
    /**
     * Gson builds this class through its no-arg constructor, so this initializer survives when the
     * JSON has no rentalTypeId. A reservation then reads as round trip.
     */
    private int rentalTypeId = Constants.ROUND_TRIP_TYPE;
    private String rentalType;
    private int programId;
    private int marketId;
    private int dropOffStationId;
    private String dropOffStationAddress;
    private double[] dropOffStationCoordinates;
    private String dropOffStationNotes;
    private String accessoryVersion;
    private boolean bleEnabled;
    /**
     * Defaults to true when the JSON has no "canRenew" key, for the same reason as rentalTypeId.
     */
    @SerializedName("canRenew")
    private boolean renewable = true;
    private String decal;
    private String registrationPlate;
    private String vehicleImageUrl;
    private int remainingRenewalTimeHours;
    private float cost;
    private String pickUpStationNotes;
    @SerializedName("station")
    private String stationName;
    private Cost pricing;
    /**
     * Boxed so that a missing value stays null; getEarliestKeyFetchTime treats both null and 0 as
     * unset and derives a time instead. Any other value is used as epoch milliseconds.
     */
    private Long earliestKeyFetchTime;
    private ReservationVehicle vehicle;
    private boolean active;

    private String actualStartDate;
    private String actualEndDate;

    @SerializedName("ldw")
    private String LDW;
    private String promoId;

    private String quoteId;
    @SerializedName("dropOffStation")
    private String dropOffStationName;

    public UserReservation() {
    }

    public boolean isRenewable() {
        return renewable;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelYear() {
        return modelYear;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getRentalType() {
        return rentalType;
    }

    public ReservationVehicle getVehicle() {
        return vehicle;
    }

    public String getDecal() {
        return decal;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public String getQuoteId() {
        return quoteId;
    }

    /**
     * With no usable stored time, it returns the scheduled start plus
     * Constants.digitalKeyFetchBufferMinutes. For example, a start of 10:00 with a buffer of 15
     * gives 10:15. The parsed calendar is used without a null check, so the start date must parse
     * on this path.
     */
    public Date getEarliestKeyFetchTime() {
        if (earliestKeyFetchTime == null || earliestKeyFetchTime == 0) {
            Calendar startDateTime = BaseMobileApiResponse.getCalendarFromStr(reservationStartDate);
            startDateTime.add(Calendar.MINUTE, Constants.digitalKeyFetchBufferMinutes);
            return startDateTime.getTime();
        }
        return new Date(earliestKeyFetchTime);
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public float getCost() {
        return cost;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getColor() {
        return color;
    }

    public String getReservationStartDate() {
        return reservationStartDate;
    }

    public String getReservationEndDate() {
        return reservationEndDate;
    }

    public boolean isLate() {
        return late;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPendingJourney() {
        return pendingJourney;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public boolean isActive() {
        return active;
    }

    public double[] getStationCoordinates() {
        return stationCoordinates;
    }

    public String getStationType() {
        return stationType;
    }

    public int getRemainingRenewalTimeHours() {
        return remainingRenewalTimeHours;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationAddress() {
        return this.stationAddress;
    }

    /**
     * Lazily replaces a null zone with the device default zone ID and stores it in the field.
     * Later calls therefore skip the log, and writeToParcel carries the device zone onward as if
     * the reservation had sent it.
     */
    public String getStationTimeZone() {
        if (stationTimeZone == null) {
            if (!hasLoggedNullStationTimezone) {
                String message = "Reservation " + reservationGuid + " station timezone is null.";
                GeneralUtils.serverLogError(this, message);
                hasLoggedNullStationTimezone = true;
            }
            stationTimeZone = TimeZone.getDefault().getID();
        }
        return stationTimeZone;
    }

    public String getPickUpStationNotes() {
        return pickUpStationNotes;
    }

    /**
     * Index 0 holds latitude and index 1 holds longitude. The array must be non-null with at least
     * two entries; getStationLatLng checks this before calling.
     */
    public double getLatitude() {
        return stationCoordinates[0];
    }

    public double getLongitude() {
        return stationCoordinates[1];
    }

    public int getRentalTypeId() {
        return rentalTypeId;
    }

    public String getDropOffStationName() {
        return dropOffStationName;
    }

    /**
     * Boxes the primitive, so the result is never null, and a missing JSON value reads as 0.
     */
    public Integer getDropOffStationId() {
        return dropOffStationId;
    }

    public String getDropOffStationAddress() {
        return dropOffStationAddress;
    }

    public double[] getDropOffStationCoordinates() {
        return dropOffStationCoordinates;
    }

    public String getDropOffStationNotes() {
        return dropOffStationNotes;
    }

    public String getAccessoryVersion() {
        return accessoryVersion;
    }

    public void setBLEEnabled(boolean enabled) {
        this.bleEnabled = enabled;
    }

    public boolean isBleEnabled() {
        return bleEnabled;
    }

    /**
     * Boxes the primitive int; an absent value reads as 0, never null.
     */
    public Integer getProgramId() {
        return programId;
    }

    public Cost getPricing() {
        return pricing;
    }

    public void setPricing(Cost pricing) {
        this.pricing = pricing;
    }

    public boolean isValet() {
        return Constants.STATION_TYPE_VALET.equals(stationType);
    }

    public int getMarketId() {
        return marketId;
    }

    /**
     * Looks the station up by name in StationManager on every call. It returns 0 when no station
     * with that name is found; getMinReservationDayLimit does the same.
     */
    public int getMaxReservationDayLimit() {
        Station station = StationManager.getInstance().getStationByName(stationName);
        if (station != null) {
            return station.getMaxLengthDays();
        }
        return 0;
    }

    public int getMinReservationDayLimit() {
        Station station = StationManager.getInstance().getStationByName(stationName);
        if (station != null) {
            return station.getMinLengthDays();
        }
        return 0;
    }

    /**
     * Always returns false, whatever the reservation's state.
     */
    public boolean isTooLateToRenewGig() {
        return false;
    }

    /**
     * Returns true while the current time is earlier than the end time minus
     * DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF days. The long cast stops the day-to-milliseconds
     * product overflowing int. For example, with an end time T and a config value of 2, the
     * threshold is T minus 2 × MILLIS_PER_DAY. With a null end date the threshold is 0, so the
     * result is false.
     */
    public boolean isTooEarlyToSwapOrRenewGig() {
        int daysDiff = DataProviderApplication.getConfigManager().getIntValue("DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF");
        long earliestRenewMilliseconds = reservationEndDate == null ? 0L
                : BaseMobileApiResponse.getCalendarFromStr(reservationEndDate).getTimeInMillis()
                        - ((long) daysDiff * Constants.MILLIS_PER_DAY);

        return (new Date().getTime() < earliestRenewMilliseconds);
    }

    /**
     * Builds a query with the reservation's market id, then adds rental_type fixed to the one-way
     * type. It ignores this reservation's own rentalTypeId.
     */
    public String getReturnStationsQuery() {
        String queryParam =
                GeneralUtils.generateQueryParam("market",
                        String.valueOf(getMarketId()));
        return GeneralUtils.addQueryParam(queryParam,
                "rental_type", String.valueOf(Constants.ONE_WAY_TYPE));
    }

    /**
     * Returns a boxed Boolean from a primitive comparison, so it is never null. A rentalTypeId
     * that matches neither constant makes both isOneWay and isRoundTrip false.
     */
    public Boolean isOneWay() {
        return rentalTypeId == Constants.ONE_WAY_TYPE;
    }

    public Boolean isRoundTrip() {
        return rentalTypeId == Constants.ROUND_TRIP_TYPE;
    }

    /**
     * Uses the stored coordinates only when there are exactly two of them. Otherwise, including a
     * null array, it falls back to GeneralUtils.getLatLngFromAddress on the station address.
     */
    public LatLng getStationLatLng() {
        LatLng stationLatLng;
        if (stationCoordinates != null && stationCoordinates.length == 2) {
            stationLatLng = new LatLng(getLatitude(), getLongitude());
        } else {
            stationLatLng = GeneralUtils.getLatLngFromAddress(getStationAddress());
        }
        return stationLatLng;
    }

    /**
     * Same rule as getStationLatLng, applied to the drop-off coordinates and the drop-off address.
     */
    public LatLng getDropoffStationLatLng() {
        LatLng dropoffLatLng;
        if (dropOffStationCoordinates != null && dropOffStationCoordinates.length == 2) {
            dropoffLatLng = new LatLng(dropOffStationCoordinates[0], dropOffStationCoordinates[1]);
        } else {
            dropoffLatLng = GeneralUtils.getLatLngFromAddress(getDropOffStationAddress());
        }
        return dropoffLatLng;
    }

    /**
     * Computes the whole minutes until the scheduled start; integer division truncates toward
     * zero. It returns true when that count reaches the configured change window. For example,
     * 90.5 minutes before the start gives 90, which passes a window of 60. Once the start has
     * passed the minutes are negative and fail any non-negative window.
     */
    public boolean isChangable() {
        Calendar startCalendar = BaseMobileApiResponse.getCalendarFromStr(reservationStartDate);
        long startMilliseconds = startCalendar.getTimeInMillis();
        long currentMilliseconds = Calendar.getInstance().getTimeInMillis();
        long diffMinutes = (startMilliseconds - currentMilliseconds) / Constants.MILLIS_PER_MIN;

        return diffMinutes >= DataProviderApplication.getConfigManager().getReservationChangeWindowInMins();
    }

    public String getVehicleImageUrl() {
        return vehicleImageUrl;
    }

    public String getReservationGuid() {
        return reservationGuid;
    }

    /**
     * Returns null when the reservation has no vehicle, instead of failing.
     */
    public String getLockboxCode() {
        return vehicle != null ? vehicle.lockboxCode : null;
    }

    public boolean isP2P() {
        return Constants.STATION_TYPE_P2P.equals(stationType);
    }

    /**
     * Compares the numeric programId against the Gig program constant.
     */
    private boolean isGigProgram() {
        return Constants.PROGRAM_TYPE_GIG == programId;
    }

    // P2P reservations, and non-Gig reservations in one specific market, don't support COI
    public boolean isNotSupportCoi() {
        // Short-circuits so that vehicle and vehicle.market are non-null before the guid is read.
        // The guid match ignores case.
        return (isP2P() || (!isGigProgram() && vehicle != null && vehicle.market != null
                && Market.NYC_MARKET_GUID.equalsIgnoreCase(vehicle.market.guid)));
    }

    /**
     * Returns 0 when the start date is null or cannot be parsed into a calendar; otherwise it
     * returns epoch milliseconds.
     */
    public long getStartDateTime() {
        long startDateTime = 0;
        if (reservationStartDate != null) {
            Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(reservationStartDate);
            if (calendar != null) {
                startDateTime = calendar.getTimeInMillis();
            }
        }
        return startDateTime;
    }

    /**
     * Prefers the actual start when it parses, and otherwise falls back to the scheduled start.
     * That fallback can itself be 0.
     */
    public long getActualStartDateTime() {
        if (actualStartDate != null) {
            Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(actualStartDate);
            if (calendar != null) {
                return calendar.getTimeInMillis();
            }
        }
        return getStartDateTime();
    }

    /**
     * Mirrors getStartDateTime for the scheduled end: 0 when the end date is missing or cannot be
     * parsed.
     */
    public long getEndDateTime() {
        long endDateTime = 0;
        if (reservationEndDate != null) {
            Calendar calendar = BaseMobileApiResponse.getCalendarFromStr(reservationEndDate);
            if (calendar != null) {
                endDateTime = calendar.getTimeInMillis();
            }
        }
        return endDateTime;
    }

    public String getLDW() {
        return LDW;
    }

    public void setLDW(String LDW) {
        this.LDW = LDW;
    }

    public String getPromoId() {
        return promoId;
    }

    /**
     * Reservations whose ids match, ignoring case, compare as equal at once. Other pairs are
     * ordered by parsed start date, and the pair compares as 0 if either date fails to parse. The
     * first reservation's id must be non-null. Two different reservations with the same start also
     * compare as 0.
     */
    public static final Comparator<UserReservation> START_DATE_COMPARATOR = (first, second) -> {
        if (first.getReservationId().equalsIgnoreCase(second.getReservationId())) {
            return 0;
        }
        Calendar firstCalendar = BaseMobileApiResponse.getCalendarFromStr(first.reservationStartDate);
        Calendar secondCalendar = BaseMobileApiResponse.getCalendarFromStr(second.reservationStartDate);
        return firstCalendar != null && secondCalendar != null ? firstCalendar.compareTo(secondCalendar) : 0;
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field in a fixed order that the Parcel constructor reads back in the
     * same sequence. Booleans are written as bytes 1 and 0. Any field that is added, removed or
     * reordered must change here and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reservationId);
        dest.writeString(this.reservationGuid);
        dest.writeString(this.modelName);
        dest.writeInt(this.modelYear);
        dest.writeString(this.manufacturer);
        dest.writeString(this.modelImageUrl);
        dest.writeString(this.color);
        dest.writeString(this.decal);
        dest.writeString(this.registrationPlate);
        dest.writeString(this.reservationStartDate);
        dest.writeString(this.reservationEndDate);
        dest.writeInt(this.vehicleId);
        dest.writeString(this.vehicleImageUrl);
        dest.writeFloat(this.cost);
        // writeParcelable accepts null, and readParcelable returns null for it, so a missing
        // pricing or vehicle survives the round trip.
        dest.writeParcelable(this.pricing, flags);
        dest.writeByte(this.late ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pendingJourney ? (byte) 1 : (byte) 0);
        dest.writeByte(this.refunded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.stationName);
        dest.writeString(this.stationAddress);
        // writeDoubleArray accepts a null array, and createDoubleArray gives null back, so missing
        // coordinates stay null.
        dest.writeDoubleArray(this.stationCoordinates);
        dest.writeString(this.stationType);
        dest.writeString(this.stationTimeZone);
        dest.writeInt(this.rentalTypeId);
        dest.writeString(this.rentalType);
        dest.writeInt(this.programId);
        dest.writeInt(this.marketId);
        dest.writeString(this.dropOffStationName);
        dest.writeInt(this.dropOffStationId);
        dest.writeString(this.dropOffStationAddress);
        dest.writeDoubleArray(this.dropOffStationCoordinates);
        dest.writeByte(this.bleEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.renewable ? (byte) 1 : (byte) 0);
        dest.writeString(this.accessoryVersion);
        dest.writeInt(this.remainingRenewalTimeHours);
        dest.writeString(this.pickUpStationNotes);
        dest.writeString(this.dropOffStationNotes);
        // writeValue records the value's type, so a null Long comes back as null rather than 0.
        // getEarliestKeyFetchTime's null check stays meaningful after parceling.
        dest.writeValue(this.earliestKeyFetchTime);
        dest.writeParcelable(this.vehicle, flags);
        dest.writeString(this.actualStartDate);
        dest.writeString(this.actualEndDate);
        dest.writeString(this.LDW);
        dest.writeString(this.promoId);
        dest.writeString(this.quoteId);

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch shifts every later
     * read and corrupts the rest of the object.
     */
    protected UserReservation(Parcel in) {
        this.reservationId = in.readString();
        this.reservationGuid = in.readString();
        this.modelName = in.readString();
        this.modelYear = in.readInt();
        this.manufacturer = in.readString();
        this.modelImageUrl = in.readString();
        this.color = in.readString();
        this.decal = in.readString();
        this.registrationPlate = in.readString();
        this.reservationStartDate = in.readString();
        this.reservationEndDate = in.readString();
        this.vehicleId = in.readInt();
        this.vehicleImageUrl = in.readString();
        this.cost = in.readFloat();
        // Uses Cost's class loader so the unparceled object can be instantiated.
        this.pricing = in.readParcelable(Cost.class.getClassLoader());
        this.late = in.readByte() != 0;
        this.cancelled = in.readByte() != 0;
        this.pendingJourney = in.readByte() != 0;
        this.refunded = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.stationName = in.readString();
        this.stationAddress = in.readString();
        this.stationCoordinates = in.createDoubleArray();
        this.stationType = in.readString();
        // May hold the device zone that getStationTimeZone wrote in before parceling, rather than
        // a null.
        this.stationTimeZone = in.readString();
        this.rentalTypeId = in.readInt();
        this.rentalType = in.readString();
        this.programId = in.readInt();
        this.marketId = in.readInt();
        this.dropOffStationName = in.readString();
        this.dropOffStationId = in.readInt();
        this.dropOffStationAddress = in.readString();
        this.dropOffStationCoordinates = in.createDoubleArray();
        this.bleEnabled = in.readByte() != 0;
        this.renewable = in.readByte() != 0;
        this.accessoryVersion = in.readString();
        this.remainingRenewalTimeHours = in.readInt();
        this.pickUpStationNotes = in.readString();
        this.dropOffStationNotes = in.readString();
        this.earliestKeyFetchTime = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicle = in.readParcelable(ReservationVehicle.class.getClassLoader());
        this.actualStartDate = in.readString();
        this.actualEndDate = in.readString();
        this.LDW = in.readString();
        this.promoId = in.readString();
        this.quoteId = in.readString();

    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UserReservation> CREATOR = new Parcelable.Creator<UserReservation>() {
        @Override
        public UserReservation createFromParcel(Parcel source) {
            return new UserReservation(source);
        }

        @Override
        public UserReservation[] newArray(int size) {
            return new UserReservation[size];
        }
    };

    public void setReservationStartDate(String reservationStartDate) {
        this.reservationStartDate = reservationStartDate;
    }

    public void setReservationEndDate(String reservationEndDate) {
        this.reservationEndDate = reservationEndDate;
    }

    /**
     * Vehicle details nested in a reservation. The outer class reads market for isNotSupportCoi
     * and lockboxCode for getLockboxCode.
     */
    public static class ReservationVehicle implements Parcelable {
        private int year;
        private String make;
        private String model;
        private String basicColor;
        private String marketingColor;
        private String fuelType;
        private String vin;
        private String guid;
        private String registrationState;
        private String stationGuid;
        private String licensePlate;
        private SomeId market;
        private SomeId program;
        private String[] imageLinks;
        private String lockboxCode;
        private ReservationAccessory accessory;

        public int getYear() {
            return year;
        }

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getBasicColor() {
            return basicColor;
        }

        public String getMarketingColor() {
            return marketingColor;
        }

        public String getFuelType() {
            return fuelType;
        }

        public String getVin() {
            return vin;
        }

        public String getGuid() {
            return guid;
        }

        public String getRegistrationState() {
            return registrationState;
        }

        public String getStationGuid() {
            return stationGuid;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public SomeId getMarket() {
            return market;
        }

        public SomeId getProgram() {
            return program;
        }

        public String[] getImageLinks() {
            return imageLinks;
        }

        public String getLockboxCode() {
            return lockboxCode;
        }

        public ReservationAccessory getAccessory() {
            return accessory;
        }

        public ReservationVehicle() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.year);
            dest.writeString(this.make);
            dest.writeString(this.model);
            dest.writeString(this.basicColor);
            dest.writeString(this.marketingColor);
            dest.writeString(this.fuelType);
            dest.writeString(this.vin);
            dest.writeString(this.guid);
            dest.writeString(this.registrationState);
            dest.writeString(this.stationGuid);
            dest.writeString(this.licensePlate);
            dest.writeParcelable(this.market, flags);
            dest.writeParcelable(this.program, flags);
            dest.writeStringArray(this.imageLinks);
            dest.writeString(this.lockboxCode);
            dest.writeParcelable(this.accessory, flags);
        }

        protected ReservationVehicle(Parcel in) {
            this.year = in.readInt();
            this.make = in.readString();
            this.model = in.readString();
            this.basicColor = in.readString();
            this.marketingColor = in.readString();
            this.fuelType = in.readString();
            this.vin = in.readString();
            this.guid = in.readString();
            this.registrationState = in.readString();
            this.stationGuid = in.readString();
            this.licensePlate = in.readString();
            this.market = in.readParcelable(SomeId.class.getClassLoader());
            this.program = in.readParcelable(SomeId.class.getClassLoader());
            this.imageLinks = in.createStringArray();
            this.lockboxCode = in.readString();
            this.accessory = in.readParcelable(ReservationAccessory.class.getClassLoader());
        }

        /**
         * Joins make and model with one space. A null part appears as the text "null".
         */
        public String getMakeAndModel() {
            return make + " " + model;
        }

        public static final Creator<ReservationVehicle> CREATOR = new Creator<ReservationVehicle>() {
            @Override
            public ReservationVehicle createFromParcel(Parcel source) {
                return new ReservationVehicle(source);
            }

            @Override
            public ReservationVehicle[] newArray(int size) {
                return new ReservationVehicle[size];
            }
        };
    }

    /**
     * A triple of id, value and guid, used for the vehicle's market and program. isNotSupportCoi
     * compares the market guid.
     */
    public static class SomeId implements Parcelable {
        private int id;
        private String value;
        private String guid;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getGuid() {
            return guid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public SomeId() {
        }

        /**
         * Writes id, value and guid in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.value);
            dest.writeString(this.guid);
        }

        protected SomeId(Parcel in) {
            this.id = in.readInt();
            this.value = in.readString();
            this.guid = in.readString();
        }

        public static final Creator<SomeId> CREATOR = new Creator<SomeId>() {
            @Override
            public SomeId createFromParcel(Parcel source) {
                return new SomeId(source);
            }

            @Override
            public SomeId[] newArray(int size) {
                return new SomeId[size];
            }
        };
    }

    /**
     * Holds the uuid and version strings, parceled in that order by writeToParcel and read back in
     * the same order by the constructor.
     */
    public static class ReservationAccessory implements Parcelable {

        private String uuid;
        private String version;

        public String getUuid() {
            return uuid;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ReservationAccessory() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uuid);
            dest.writeString(this.version);
        }

        protected ReservationAccessory(Parcel in) {
            this.uuid = in.readString();
            this.version = in.readString();
        }

        public static final Creator<ReservationAccessory> CREATOR = new Creator<ReservationAccessory>() {
            @Override
            public ReservationAccessory createFromParcel(Parcel source) {
                return new ReservationAccessory(source);
            }

            @Override
            public ReservationAccessory[] newArray(int size) {
                return new ReservationAccessory[size];
            }
        };
    }
}
