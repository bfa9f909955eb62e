/*
 * Models a rental station read from JSON through Gson field names, and passes it between Android
 * components as a Parcelable and Serializable value. Nested types hold the market's currency
 * format, per-weekday booking hours with optional hour blocks, and parking counts per rental type
 * and program. Booking-hour entries are keyed by Calendar.DAY_OF_WEEK in a SparseArray that is
 * refilled from bookingHoursDays each time it is requested. The date helpers (earliest start,
 * latest end, non-working days) combine that map with the blocked-day timestamps and the minimum
 * and maximum rental lengths. In each type, the parcel write order and the parcel constructor's
 * read order must match field for field.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;
import android.util.SparseArray;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings({"WeakerAccess", "unused", "SuspiciousNameCombination"})
public class Station implements Cloneable, Parcelable, Serializable {
    // Log tag used by the error logging in equals and getNonWorkingDays.
    private static final String TAG = "Station";

    private String name;
    private String station_image;
    private String address;
    private String address_line_one;
    private String address_line_two;
    private String city;
    private String region;
    private String post_code;
    private int station_id;
    private int capacity_used;
    private int is_enabled;
    private int[] vehicle_ids;
    // Read as [latitude, longitude] by getLatitude and getLongitude; getLatLng uses it only when
    // it holds exactly two values and otherwise geocodes the address.
    private double coordinates[];
    private int market_id;
    private String market_name;
    // Zone ID string for TimeZone.getTimeZone and for the BookingHoursDay hour lookups; an ID that
    // TimeZone does not recognise resolves to GMT.
    @SerializedName("station_timezone")
    private String timezone;
    private String tax_area_name;
    private String tax_area_id;
    private int[] market_rental_types;
    private MarketCurrency market_currency;
    @SerializedName("parking_info")
    private ParkingInfo[] parkingInfos;
    // Each timestamp becomes a Calendar through TimeUtil.getCalendar and is matched against a date
    // by year, month and day only, so its time of day has no effect.
    @SerializedName("blocked_days")
    private Long[] blockedDays;
    // Up to one entry per weekday, named by a day abbreviation; it is the source of
    // workingHourMap, and when it is null or empty getOpenHoursByDayOfWeek falls back to
    // DEFAULT_BOOK_HOURS.
    @SerializedName("booking_hours_admin")
    private BookingHoursDay[] bookingHoursDays;
    @SerializedName("station_type")
    private String stationType;
    @SerializedName("immediate_enabled")
    private boolean immediateEnabled;
    @SerializedName("max_reservation_day_limit")
    private int maxReservationDayLimit;
    // Rental length limits in hours; the *Days getters turn them into whole days by integer
    // division.
    @SerializedName("min_length_hours")
    private int minLengthHours;
    @SerializedName("max_length_hours")
    private int maxLengthHours;
    // Fallback hours of day: index 0 is the opening hour and index 1 the closing hour, used when a
    // station has no booking hours or a day has no open or close timestamp. The array is public
    // and mutable, so writing to it changes every fallback.
    public static final int[] DEFAULT_BOOK_HOURS = {8, 20};

    /**
     * Sorting by distance
     */
    public static final Comparator<Station> DISTANCE_COMPARATOR = (station, station1) -> {
        // Special case: same station
        if (station.getStationId() == station1.getStationId()) return 0;
        // Special case: residential first
        if ((station.getParkingResidential() == 0 && station1.getParkingResidential() == 0) ||
            (station.getParkingResidential() > 0 && station1.getParkingResidential() > 0)) {
            // Normal distance compare logic
            if (PermissionHelper.isAccessLocationPermissionGranted() && LocationManager
                    .isLocationEnabled()) {
                // Reached only when both stations have residential spots or neither does;
                // otherwise the residential one sorts first whatever the distance. Within a group,
                // the station nearer the current location comes first.
                return Double.valueOf(LocationManager.calculateDistance(station.getPosition()))
                        .compareTo(LocationManager.calculateDistance(station1.getPosition()));
            } else {
                // Without location access or with location off, order by descending station ID;
                // this never returns 0, but equal IDs were already answered above.
                return station.getStationId() > station1.getStationId() ? -1 : 1;
            }
        }
        // At this point, one is residential but the other is not
        // Station to compare below has residential - put it higher
        return station.getParkingResidential() > 0 ? -1 : station1.getParkingResidential() > 0 ?
                1 : 0;
    };

    // Maps a Calendar.DAY_OF_WEEK value (SUNDAY is 1 through SATURDAY 7) to that day's booking
    // hours. It is not parcelled or compared, so a copy read back from a Parcel starts empty and
    // is filled again on first use.
    private SparseArray<BookingHoursDay> workingHourMap = new SparseArray<>();

    public Station() {

    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean equals(Object o) {
        // Check if the 2 objects are equal
        if (this == o) return true;
        // Check the types
        if (o == null || getClass() != o.getClass()) return false;
        // Compares every parcelled field except workingHourMap, which is derived from
        // bookingHoursDays; any exception thrown during the chain is logged and the objects are
        // reported as not equal.
        try {
            // Null short circuit compare all
            Station station = (Station) o;
            if (!GeneralUtils.stringEqualsNullSafe(station.name, name)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.station_image, station_image)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.address, address)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.address_line_one, address_line_one)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.address_line_two, address_line_two)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.city, city)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.region, region)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.post_code, post_code)) return false;
            if (station.station_id != station_id) return false;
            if (station.capacity_used != capacity_used) return false;
            if (station.is_enabled != is_enabled) return false;
            if (!Arrays.equals(station.vehicle_ids, vehicle_ids)) return false;
            if (!Arrays.equals(station.coordinates, coordinates)) return false;
            if (station.market_id != market_id) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.market_name, market_name)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.timezone, timezone)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.tax_area_name, tax_area_name)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.tax_area_id, tax_area_id)) return false;
            if (!Arrays.equals(station.market_rental_types, market_rental_types)) return false;
            if (!Arrays.equals(station.blockedDays, blockedDays)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(station.stationType, stationType)) return false;
            if (station.immediateEnabled != immediateEnabled) return false;
            if (station.maxReservationDayLimit != maxReservationDayLimit) return false;
            if (station.maxLengthHours != maxLengthHours) return false;
            if (station.minLengthHours != minLengthHours) return false;
            if (!GeneralUtils.objectEqualsNullSafe(station.market_currency, market_currency)) return false;
            // Arrays.equals calls ParkingInfo.equals element by element, so the nested types' own
            // equals decide these results, and element order matters.
            if (!Arrays.equals(station.parkingInfos, parkingInfos)) return false;
            return Arrays.equals(station.bookingHoursDays, bookingHoursDays);
        } catch (Exception e) {
            // Do nothing & assume they arent equal....
            LogManager.e(TAG, "Equals Comparison Failed");
            return false;
        }
    }

    // Mixes the fields that equals compares with the 31-multiplier pattern so that equal stations
    // hash alike; a field added to equals has to be added here as well.
    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (station_image != null ? station_image.hashCode() : 0);
        result = 31 * result + address.hashCode();
        result = 31 * result + (address_line_one != null ? address_line_one.hashCode() : 0);
        result = 31 * result + (address_line_two != null ? address_line_two.hashCode() : 0);
        result = 31 * result + city.hashCode();
        result = 31 * result + region.hashCode();
        result = 31 * result + (post_code != null ? post_code.hashCode() : 0);
        result = 31 * result + station_id;
        result = 31 * result + capacity_used;
        result = 31 * result + is_enabled;
        result = 31 * result + Arrays.hashCode(vehicle_ids);
        result = 31 * result + Arrays.hashCode(coordinates);
        result = 31 * result + market_id;
        result = 31 * result + (market_name != null ? market_name.hashCode() : 0);
        result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
        result = 31 * result + (tax_area_name != null ? tax_area_name.hashCode() : 0);
        result = 31 * result + (tax_area_id != null ? tax_area_id.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(market_rental_types);
        result = 31 * result + (market_currency != null ? market_currency.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(parkingInfos);
        result = 31 * result + Arrays.hashCode(blockedDays);
        result = 31 * result + Arrays.hashCode(bookingHoursDays);
        result = 31 * result + (stationType != null ? stationType.hashCode() : 0);
        result = 31 * result + (immediateEnabled ? 1 : 0);
        result = 31 * result + maxReservationDayLimit;
        result = 31 * result + maxLengthHours;
        result = 31 * result + minLengthHours;
        return result;
    }

    public String getName() {
        return name;
    }

    public String getStationImage() {
        return station_image;
    }

    public String getAddress() {
        // P2P stations show only city, region and post code instead of the stored street address;
        // for example city A, region B and post code C give "A, B, C".
        return isP2P() ? getP2PAddress() : address;
    }

    public String getCSPAddress() {
        // Same parts as the P2P form but with a space instead of a comma before the post code,
        // giving "A, B C"; a null part appears as the text null through string concatenation.
        return city + ", " + region + " " + post_code;
    }

    private String getP2PAddress() {
        return city + ", " + region + ", " + post_code;
    }

    public String getAddressLineOne() {
        return address_line_one;
    }

    public String getAddressLineTwo() {
        return address_line_two;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostCode() {
        return post_code;
    }

    public int getStationId() {
        return station_id;
    }

    public int getCapacityUsed() {
        return capacity_used;
    }

    public int getIsEnabled() {
        return is_enabled;
    }

    public int[] getVehicleIds() {
        return vehicle_ids;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    // Requires a non-null coordinates array; a null or empty array makes this access throw instead
    // of returning a value.
    public double getLatitude() {
        return coordinates[0];
    }

    public double getLongitude() {
        return coordinates[1];
    }

    // Unlike getLatLng, this neither checks coordinates nor falls back to the address.
    public LatLng getPosition() {
        return new LatLng(getLatitude(), getLongitude());
    }

    public int[] getMarketRentalTypes() {
        return market_rental_types;
    }

    // Sums parking spots, not entries, over every ParkingInfo whose rental type is one-way; for
    // example one-way entries of 3 and 5 spots plus a round-trip entry of 4 give 8. A null
    // parkingInfos gives 0.
    public int getParkingOneWay() {
        int count = 0;
        if (parkingInfos != null) {
            for (ParkingInfo parkingInfo : parkingInfos) {
                if (parkingInfo.getRentalType() == Constants.ONE_WAY_TYPE) {
                    count += parkingInfo.getParkingSpots();
                }
            }
        }
        return count;
    }

    // Same summation as getParkingOneWay, restricted to the round-trip rental type.
    public int getParkingTwoWay() {
        int count = 0;
        if (parkingInfos != null) {
            for (ParkingInfo parkingInfo : parkingInfos) {
                if (parkingInfo.getRentalType() == Constants.ROUND_TRIP_TYPE) {
                    count += parkingInfo.getParkingSpots();
                }
            }
        }
        return count;
    }

    // Sums the currently available spaces of one-way entries rather than their total spots, so the
    // result is at most getParkingOneWay when each entry's available count does not exceed its
    // spots.
    public int getOpenParkingOneWay() {
        int count = 0;
        if (parkingInfos != null) {
            for (ParkingInfo parkingInfo : parkingInfos) {
                if (parkingInfo.getRentalType() == Constants.ONE_WAY_TYPE) {
                    count += parkingInfo.getAvailableParking();
                }
            }
        }
        return count;
    }

    // Selects entries by program ID rather than rental type; a positive total is what
    // isResidential and DISTANCE_COMPARATOR treat as residential.
    public int getParkingResidential() {
        int count = 0;
        if (parkingInfos != null) {
            for (ParkingInfo parkingInfo : parkingInfos) {
                if (parkingInfo.getProgramId() == Constants.PROGRAM_TYPE_MAVEN_PLUS) {
                    count += parkingInfo.getParkingSpots();
                }
            }
        }
        return count;
    }

    public int getMaxLengthHours() {
        return maxLengthHours;
    }

    public int getMinLengthHours() {
        return minLengthHours;
    }

    // Integer division drops remainder hours, so a maximum shorter than one day gives 0 days,
    // which makes getMaxEndCal start its search on the start day itself.
    public int getMaxLengthDays() {
        return getMaxLengthHours() / Constants.HOURS_PER_DAY;
    }

    // Same truncation as getMaxLengthDays; a 0 result means getEarliestWorkingDate starts checking
    // on the chosen day itself.
    public int getMinLengthDays() {
        return getMinLengthHours() / Constants.HOURS_PER_DAY;
    }

    public boolean isImmediateEnabled() {
        return immediateEnabled;
    }

    @Override
    public String toString() {
        // Leaves out minLengthHours, maxLengthHours and workingHourMap.
        return "Station{" +
                "name='" + name + '\'' +
                ", station_image='" + station_image + '\'' +
                ", address='" + address + '\'' +
                ", address_line_one='" + address_line_one + '\'' +
                ", address_line_two='" + address_line_two + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", post_code='" + post_code + '\'' +
                ", station_id=" + station_id +
                ", capacity_used=" + capacity_used +
                ", is_enabled=" + is_enabled +
                ", vehicle_ids=" + Arrays.toString(vehicle_ids) +
                ", coordinates=" + Arrays.toString(coordinates) +
                ", market_id=" + market_id +
                ", market_name='" + market_name + '\'' +
                ", timezone='" + timezone + '\'' +
                ", tax_area_name='" + tax_area_name + '\'' +
                ", tax_area_id='" + tax_area_id + '\'' +
                ", market_rental_types=" + Arrays.toString(market_rental_types) +
                ", market_currency=" + market_currency +
                ", parkingInfos=" + Arrays.toString(parkingInfos) +
                ", blockedDays=" + Arrays.toString(blockedDays) +
                ", bookingHoursDays=" + Arrays.toString(bookingHoursDays) +
                ", stationType='" + stationType + '\'' +
                ", immediateEnabled=" + immediateEnabled +
                ", maxReservationDayLimit=" + maxReservationDayLimit +
                '}';
    }

    // Builds a TimeZone object from the stored ID on each call.
    public TimeZone getTimezone() {
        return TimeZone.getTimeZone(timezone);
    }

    public String getTimezoneName() {
        return timezone;
    }

    // Puts every entry again on each call before returning the shared map instance: same-day keys
    // are overwritten, but a day no longer present in bookingHoursDays is never removed.
    public SparseArray<BookingHoursDay> getWorkingHourMap() {
        initWorkingHourMapIfNecessary();
        return workingHourMap;
    }


    // Object.clone makes a shallow copy, so the arrays, the nested objects and workingHourMap are
    // shared with the original, and a change to one shows in both.
    @Override
    public Station clone() {
        Station clone = null;
        try {
            clone = (Station) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    // Returns the opening and closing hour for a Calendar.DAY_OF_WEEK value. With no booking hours
    // at all, the station counts as open for DEFAULT_BOOK_HOURS; with hours configured but no
    // entry for that day, or a closed day, both values are null, so callers must null-check before
    // unboxing.
    public Pair<Integer, Integer> getOpenHoursByDayOfWeek(int dayOfWeek) {
        if (bookingHoursDays == null || bookingHoursDays.length == 0) {
            return new Pair<>(DEFAULT_BOOK_HOURS[0], DEFAULT_BOOK_HOURS[1]);
        }
        BookingHoursDay bookingHoursDay = getWorkingHourMap().get(dayOfWeek);
        if (bookingHoursDay == null || bookingHoursDay.isClosed()) {
            return new Pair<>(null, null);
        }
        // The hours come from the day's open and close timestamps read in the station's own zone
        // rather than the device's.
        return new Pair<>(bookingHoursDay.getOpenHour(timezone), bookingHoursDay.getCloseHour
                (timezone));
    }

    // Keys each non-null entry by getDayIndex, which throws IllegalStateException for an
    // unrecognised day string; when two entries name the same day, the later one wins.
    private void initWorkingHourMapIfNecessary() {
        if (bookingHoursDays != null) {
            for (BookingHoursDay bookingHoursDay : bookingHoursDays) {
                if (bookingHoursDay != null) {
                    int dayIndex = bookingHoursDay.getDayIndex();
                    workingHourMap.put(dayIndex, bookingHoursDay);
                }
            }
        }
    }

    /**
     * @param datetimeMillis of first selected date
     * @return Calendar with earliest valid date
     */
    public Calendar getEarliestWorkingDate(long datetimeMillis) {
        // Works in the station's zone so that the day of week and the blocked-date match follow
        // the station's local calendar.
        Calendar startCal = Calendar.getInstance(getTimezone());
        startCal.setTimeInMillis(datetimeMillis);
        // Skips ahead by the minimum rental length in whole days before searching; for example, a
        // Monday start with getMinLengthDays() returning 2 begins checking on Wednesday.
        startCal.add(Calendar.DAY_OF_YEAR, getMinLengthDays());
        // Check if the date is valid, if it is not valid, advance the date until
        // we find a valid date -> this has to check the blocked days as well
        for (int count = 0; count < 1_000; count++) {
            // Each pass moves one day past a closed weekday or a blocked date; the 1000-pass cap
            // stops the search if no day qualifies, and the date reached is returned anyway.
            int day = startCal.get(Calendar.DAY_OF_WEEK);
            SparseArray<BookingHoursDay> workingHourMap = getWorkingHourMap();
            // A weekday missing from the map counts as open, so only an entry explicitly marked
            // closed makes it skip.
            if (workingHourMap != null && workingHourMap.size() > 0
                    && workingHourMap.get(day) != null && workingHourMap.get(day).isClosed()) {
                startCal.add(Calendar.DAY_OF_YEAR, 1);
            } else if (isDateBlocked(startCal)) {
                startCal.add(Calendar.DAY_OF_YEAR, 1);
            } else {
                return startCal;
            }
        }
        return startCal;
    }

    // Compares year, month and day of month only, so a blocked timestamp at any time of day blocks
    // the whole date; with no blocked days every date is allowed.
    public boolean isDateBlocked(Calendar cal) {
        if (blockedDays == null || blockedDays.length == 0) {
            return false;
        }
        int calYear = cal.get(Calendar.YEAR);
        int calMonth = cal.get(Calendar.MONTH);
        int calDay = cal.get(Calendar.DATE);
        for (Long blockedDay : blockedDays) {
            Calendar blockedCal = TimeUtil.getCalendar(blockedDay);
            int year = blockedCal.get(Calendar.YEAR);
            int month = blockedCal.get(Calendar.MONTH);
            int day = blockedCal.get(Calendar.DATE);
            if (day == calDay && month == calMonth && year == calYear) {
                return true;
            }
        }
        return false;
    }

    public boolean isValet() {
        return Constants.STATION_TYPE_VALET.equals(stationType);
    }

    public boolean isResidential() {
        return getParkingResidential() > 0;
    }

    // Uses the stored coordinates only when exactly two values exist; otherwise it resolves
    // getAddress(), which for P2P stations is the city, region and post code form, through
    // GeneralUtils.
    public LatLng getLatLng() {
        if (coordinates != null && coordinates.length == 2) {
            return new LatLng(getLatitude(), getLongitude());
        } else {
            return GeneralUtils.getLatLngFromAddress(getAddress());
        }
    }

    // A day counts as a work day unless its map entry is explicitly closed, so with no booking
    // hours configured every day qualifies.
    private boolean isDateWorkDay(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        final BookingHoursDay bookingHoursDay = getWorkingHourMap().get(dayOfWeek);
        return bookingHoursDay == null || !bookingHoursDay.isClosed();
    }

    // Walks day by day from startCal to endCal inclusive and collects a separate Calendar for each
    // blocked or closed day; for example, a Friday to Monday range with Sunday closed and nothing
    // blocked returns one entry. An end before the start is logged and gives an empty list.
    public List<Calendar> getNonWorkingDays(Calendar startCal, Calendar endCal) {
        LinkedList<Calendar> days = new LinkedList<>();
        if (endCal.before(startCal)) {
            LogManager.e(TAG, new IllegalArgumentException("endCal was BEFORE startCal"));
        } else {
            // Copies by millisecond value into a default-zone Calendar so that stepping forward
            // does not move the caller's startCal.
            Calendar copy = Calendar.getInstance();
            copy.setTimeInMillis(startCal.getTimeInMillis());
            while (!copy.after(endCal)) {
                if (isDateBlocked(copy) || !isDateWorkDay(copy)) {
                    // A new instance is needed for each hit because copy keeps advancing after it
                    // is stored.
                    Calendar nonWorkDay = Calendar.getInstance();
                    nonWorkDay.setTimeInMillis(copy.getTimeInMillis());
                    days.add(nonWorkDay);
                }
                copy.add(Calendar.DATE, 1);
            }
        }
        return days;
    }

    // Finds the latest allowed end date: jumps forward by the maximum length in days, then steps
    // back one day at a time until a date is neither blocked nor closed. For example, a Monday
    // start with 3 maximum days tries Thursday, then Wednesday if Thursday is closed.
    public Calendar getMaxEndCal(Calendar startCal) {
        // Start
        Calendar endCal = Calendar.getInstance(getTimezone());
        endCal.setTimeInMillis(startCal.getTimeInMillis());
        endCal.add(Calendar.DAY_OF_YEAR, getMaxLengthDays());
        // Check
        do {
            if (!isDateBlocked(endCal) && isDateWorkDay(endCal)) {
                return endCal;
            }
            endCal.add(Calendar.DAY_OF_YEAR, -1);
        } while (!endCal.before(startCal));
        return null;
    }

    // Sets the hour to that weekday's closing hour in the station's zone, then lets TimeUtil trim
    // the time to a whole hour. It needs a map entry for that weekday; without one, get returns
    // null and the call throws NullPointerException.
    public void updateCalendarWithLatestWorkingHours(Calendar calendar) {
        int closeHour = getWorkingHourMap().get(calendar.get(Calendar.DAY_OF_WEEK))
                .getCloseHour(timezone);
        calendar.set(Calendar.HOUR_OF_DAY, closeHour);
        TimeUtil.trimToWholeHour(calendar);
    }

    public boolean isGigDailyStation() {
        // Case-insensitive prefix check on the name using English lowercasing, so the device
        // locale cannot change the result; a null name gives false.
        return name != null && name.toLowerCase(Locale.ENGLISH).startsWith("maven gig");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Station(Parcel) constructor exactly; workingHourMap is not
        // written and is refilled on demand after reading.
        dest.writeString(name);
        dest.writeString(station_image);
        dest.writeString(address);
        dest.writeString(address_line_one);
        dest.writeString(address_line_two);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(post_code);
        dest.writeInt(station_id);
        dest.writeInt(capacity_used);
        dest.writeInt(is_enabled);
        dest.writeIntArray(vehicle_ids);
        dest.writeDoubleArray(coordinates);
        dest.writeInt(market_id);
        dest.writeString(market_name);
        dest.writeString(timezone);
        dest.writeString(tax_area_name);
        dest.writeString(tax_area_id);
        dest.writeIntArray(market_rental_types);
        dest.writeParcelable(market_currency, flags);
        dest.writeTypedArray(parkingInfos, flags);
        // The generic writeArray tags each element with its type, which is why the reader gets
        // back plain Objects that it converts to Long.
        dest.writeArray(blockedDays);
        dest.writeTypedArray(bookingHoursDays, flags);
        dest.writeString(stationType);
        // Parcel has no boolean writer here, so the flag is stored as one byte, 1 for true and 0
        // for false.
        dest.writeByte(immediateEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(maxReservationDayLimit);
        dest.writeInt(maxLengthHours);
        dest.writeInt(minLengthHours);
    }

    // Reads the fields in the same order writeToParcel wrote them; any change to one side must be
    // made to the other.
    protected Station(Parcel in) {
        name = in.readString();
        station_image = in.readString();
        address = in.readString();
        address_line_one = in.readString();
        address_line_two = in.readString();
        city = in.readString();
        region = in.readString();
        post_code = in.readString();
        station_id = in.readInt();
        capacity_used = in.readInt();
        is_enabled = in.readInt();
        vehicle_ids = in.createIntArray();
        coordinates = in.createDoubleArray();
        market_id = in.readInt();
        market_name = in.readString();
        timezone = in.readString();
        tax_area_name = in.readString();
        tax_area_id = in.readString();
        market_rental_types = in.createIntArray();
        market_currency = in.readParcelable(MarketCurrency.class.getClassLoader());
        parkingInfos = in.createTypedArray(ParkingInfo.CREATOR);
        // readArray returns Object[], so each element is turned back into a Long through its
        // string form; a null array leaves blockedDays null.
        Object[] blockedDaysArray = in.readArray(Long[].class.getClassLoader());
        if (blockedDaysArray != null) {
            blockedDays = new Long[blockedDaysArray.length];
            for (int i = 0; i < blockedDaysArray.length; i++) {
                blockedDays[i] = Long.parseLong(blockedDaysArray[i].toString());
            }
        }
        bookingHoursDays = in.createTypedArray(BookingHoursDay.CREATOR);
        stationType = in.readString();
        immediateEnabled = in.readByte() != 0;
        maxReservationDayLimit = in.readInt();
        maxLengthHours = in.readInt();
        minLengthHours = in.readInt();
    }

    public String getStationType() {
        return stationType;
    }

    public boolean isP2P() {
        return Constants.STATION_TYPE_P2P.equals(stationType);
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    // Parcelable requires this static CREATOR to rebuild Stations and Station arrays from a
    // Parcel.
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    // Currency display settings for a station's market: separators, symbol, decimal places and a
    // separator count, compared field by field and parcelled in declaration order.
    public static class MarketCurrency implements Parcelable, Serializable {
        private int id;
        private String decimal_separator;
        private String number_separator;
        private String currency_symbol;
        private int decimal_places;
        private int count_separator;

        @SuppressWarnings("NullableProblems")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MarketCurrency that = (MarketCurrency) o;
            if (that.id != id) return false;
            if (!GeneralUtils.stringEqualsNullSafe(that.decimal_separator, decimal_separator)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(that.number_separator, number_separator)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(that.currency_symbol, currency_symbol)) return false;
            if (that.decimal_places != decimal_places) return false;
            return that.count_separator == count_separator;
        }

        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + (decimal_separator != null ? decimal_separator.hashCode() : 0);
            result = 31 * result + (number_separator != null ? number_separator.hashCode() : 0);
            result = 31 * result + (currency_symbol != null ? currency_symbol.hashCode() : 0);
            result = 31 * result + decimal_places;
            result = 31 * result + count_separator;
            return result;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDecimalSeparator() {
            return decimal_separator;
        }

        public void setDecimalSeparator(String decimal_separator) {
            this.decimal_separator = decimal_separator;
        }

        public String getNumberSeparator() {
            return number_separator;
        }

        public void setNumberSeparator(String number_separator) {
            this.number_separator = number_separator;
        }

        public String getCurrencySymbol() {
            return currency_symbol;
        }

        public void setCurrencySymbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public int getDecimalPlaces() {
            return decimal_places;
        }

        public void setDecimalPlaces(int decimal_places) {
            this.decimal_places = decimal_places;
        }

        public int getCountSeparator() {
            return count_separator;
        }

        public void setCountSeparator(int count_separator) {
            this.count_separator = count_separator;
        }

        @Override
        public String toString() {
            return "MarketCurrency{" +
                    "id=" + id +
                    ", decimal_separator='" + decimal_separator + '\'' +
                    ", number_separator='" + number_separator + '\'' +
                    ", currency_symbol='" + currency_symbol + '\'' +
                    ", decimal_places=" + decimal_places +
                    ", count_separator=" + count_separator +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the MarketCurrency(Parcel) constructor.
            dest.writeInt(this.id);
            dest.writeString(this.decimal_separator);
            dest.writeString(this.number_separator);
            dest.writeString(this.currency_symbol);
            dest.writeInt(this.decimal_places);
            dest.writeInt(this.count_separator);
        }

        public MarketCurrency() {
        }

        protected MarketCurrency(Parcel in) {
            this.id = in.readInt();
            this.decimal_separator = in.readString();
            this.number_separator = in.readString();
            this.currency_symbol = in.readString();
            this.decimal_places = in.readInt();
            this.count_separator = in.readInt();
        }

        public static final Creator<MarketCurrency> CREATOR = new Creator<MarketCurrency>() {
            @Override
            public MarketCurrency createFromParcel(Parcel source) {
                return new MarketCurrency(source);
            }

            @Override
            public MarketCurrency[] newArray(int size) {
                return new MarketCurrency[size];
            }
        };
    }

    // One weekday's booking window: a day abbreviation, closed and all-day flags, open and close
    // timestamps, optional hour blocks and a slots string.
    public static class BookingHoursDay implements Parcelable, Serializable {
        private String day;
        @SerializedName(value = "is_closed")
        private boolean isClosed;
        @SerializedName(value = "is_all_day")
        private boolean isAllDay;
        private int dayNum;
        private Long open;
        private Long close;
        private BookingHoursBlock[] hours;
        private String slots;

        @SuppressWarnings("NullableProblems")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BookingHoursDay that = (BookingHoursDay) o;
            if (!GeneralUtils.stringEqualsNullSafe(that.day, day)) return false;
            if (that.dayNum != dayNum) return false;
            if (!GeneralUtils.objectEqualsNullSafe(that.open, open)) return false;
            if (!GeneralUtils.objectEqualsNullSafe(that.close, close)) return false;
            if (!GeneralUtils.stringEqualsNullSafe(that.slots, slots)) return false;
            if (that.isClosed != isClosed) return false;
            if (that.isAllDay != isAllDay) return false;
            return Arrays.equals(that.hours, hours);
        }

        @Override
        public int hashCode() {
            int result = day != null ? day.hashCode() : 0;
            result = 31 * result + dayNum;
            result = 31 * result + (open != null ? open.hashCode() : 0);
            result = 31 * result + (close != null ? close.hashCode() : 0);
            result = 31 * result + Arrays.hashCode(hours);
            result = 31 * result + (slots != null ? slots.hashCode() : 0);
            result = 31 * result + (isClosed ? 1 : 0);
            result = 31 * result + (isAllDay ? 1 : 0);
            return result;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public boolean isClosed() {
            return isClosed;
        }

        public void setClosed(boolean closed) {
            isClosed = closed;
        }

        public boolean isAllDay() {
            return isAllDay;
        }

        public void setAllDay(boolean allDay) {
            isAllDay = allDay;
        }

        /**
         * Keeps only the hour of day of the open timestamp in the given zone, so a timestamp at
         * 09:30 local time gives 9; with no timestamp, the default opening hour is used.
         */
        public int getOpenHour(String tz) {
            if (open != null) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(tz));
                cal.setTimeInMillis(open);
                return cal.get(Calendar.HOUR_OF_DAY);
            } else {
                return DEFAULT_BOOK_HOURS[0];
            }
        }

        /**
         * Same as getOpenHour but for the close timestamp, falling back to the default closing
         * hour, so 17:45 local time gives 17.
         */
        public int getCloseHour(String tz) {
            if (close != null) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(tz));
                cal.setTimeInMillis(close);
                return cal.get(Calendar.HOUR_OF_DAY);
            } else {
                return DEFAULT_BOOK_HOURS[1];
            }
        }

        /**
         * Turns the lowercase three-letter day abbreviation into the Calendar.DAY_OF_WEEK constant
         * used as the working-hour key; any other text, including other letter case, throws
         * IllegalStateException, and a null day throws NullPointerException from the string
         * switch.
         */
        public int getDayIndex() {
            switch (day) {
                case "sun":
                    return Calendar.SUNDAY;
                case "mon":
                    return Calendar.MONDAY;
                case "tue":
                    return Calendar.TUESDAY;
                case "wed":
                    return Calendar.WEDNESDAY;
                case "thu":
                    return Calendar.THURSDAY;
                case "fri":
                    return Calendar.FRIDAY;
                case "sat":
                    return Calendar.SATURDAY;
            }
            throw new IllegalStateException("No day was found for: " + day);
        }

        @Override
        public String toString() {
            // Leaves out dayNum, hours and slots.
            return "BookingHoursDay{" +
                    "day='" + day + '\'' +
                    ", isClosed=" + isClosed +
                    ", isAllDay=" + isAllDay +
                    ", openTime=" + open +
                    ", closeTime=" + close +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.day);
            dest.writeByte(this.isClosed ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAllDay ? (byte) 1 : (byte) 0);
            // writeValue tags each value, so a null open or close timestamp reads back as null
            // rather than 0.
            dest.writeValue(this.open);
            dest.writeValue(this.close);
            dest.writeTypedArray(this.hours, 0);
            dest.writeString(this.slots);
        }

        /**
         * Reads in the same order writeToParcel wrote.
         */
        protected BookingHoursDay(Parcel in) {
            this.day = in.readString();
            this.isClosed = in.readByte() != 0;
            this.isAllDay = in.readByte() != 0;
            this.open = (Long) in.readValue(Long.class.getClassLoader());
            this.close = (Long) in.readValue(Long.class.getClassLoader());
            this.hours = in.createTypedArray(BookingHoursBlock.CREATOR);
            this.slots = in.readString();
        }

        public static final Creator<BookingHoursDay> CREATOR = new Creator<BookingHoursDay>() {
            @Override
            public BookingHoursDay createFromParcel(Parcel source) {
                return new BookingHoursDay(source);
            }

            @Override
            public BookingHoursDay[] newArray(int size) {
                return new BookingHoursDay[size];
            }
        };
    }


    // An open and close timestamp pair inside a day, with package-private getters; this class only
    // compares and parcels it.
    public static class BookingHoursBlock implements Parcelable, Serializable {
        private Long open;
        private Long close;

        Long getOpen() {
            return open;
        }

        Long getClose() {
            return close;
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BookingHoursBlock that = (BookingHoursBlock) o;
            if (!GeneralUtils.objectEqualsNullSafe(that.open, open)) return false;
            return GeneralUtils.objectEqualsNullSafe(that.close, close);
        }

        @Override
        public int hashCode() {
            int result = open != null ? open.hashCode() : 0;
            result = 31 * result + (close != null ? close.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps null timestamps null across the round trip; the order must match
            // BookingHoursBlock(Parcel).
            dest.writeValue(this.open);
            dest.writeValue(this.close);
        }

        public BookingHoursBlock() {
        }

        protected BookingHoursBlock(Parcel in) {
            this.open = (Long) in.readValue(Long.class.getClassLoader());
            this.close = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<BookingHoursBlock> CREATOR = new Creator<BookingHoursBlock>() {
            @Override
            public BookingHoursBlock createFromParcel(Parcel source) {
                return new BookingHoursBlock(source);
            }

            @Override
            public BookingHoursBlock[] newArray(int size) {
                return new BookingHoursBlock[size];
            }
        };
    }

    // Parking counts for one rental type and program at a station; parkingSpots is the total and
    // available_parking the open count, and the Station parking getters add these up.
    public static class ParkingInfo implements Parcelable, Serializable {
        private int station_id;
        private int rentalType;
        private int program_id;
        private int parkingSpots;
        private int available_parking;

        @SuppressWarnings("NullableProblems")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ParkingInfo that = (ParkingInfo) o;
            if (that.station_id != station_id) return false;
            if (that.rentalType != rentalType) return false;
            if (that.program_id != program_id) return false;
            if (that.parkingSpots != parkingSpots) return false;
            return that.available_parking == available_parking;
        }

        @Override
        public int hashCode() {
            int result = station_id;
            result = 31 * result + rentalType;
            result = 31 * result + program_id;
            result = 31 * result + parkingSpots;
            result = 31 * result + available_parking;
            return result;
        }

        public int getStationId() {
            return station_id;
        }

        public void setStationId(int station_id) {
            this.station_id = station_id;
        }

        public int getRentalType() {
            return rentalType;
        }

        public void setRentalType(int rentalType) {
            this.rentalType = rentalType;
        }

        public int getProgramId() {
            return program_id;
        }

        public void setProgramId(int program_id) {
            this.program_id = program_id;
        }

        public int getParkingSpots() {
            return parkingSpots;
        }

        public void setParkingSpots(int parkingSpots) {
            this.parkingSpots = parkingSpots;
        }

        public int getAvailableParking() {
            return available_parking;
        }

        public void setAvailableParking(int available_parking) {
            this.available_parking = available_parking;
        }

        @Override
        public String toString() {
            return "ParkingInfo{" +
                    "station_id=" + station_id +
                    ", rentalType=" + rentalType +
                    ", program_id=" + program_id +
                    ", parkingSpots=" + parkingSpots +
                    ", available_parking=" + available_parking +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the ParkingInfo(Parcel) constructor.
            dest.writeInt(this.station_id);
            dest.writeInt(this.rentalType);
            dest.writeInt(this.program_id);
            dest.writeInt(this.parkingSpots);
            dest.writeInt(this.available_parking);
        }

        public ParkingInfo() {
        }

        protected ParkingInfo(Parcel in) {
            this.station_id = in.readInt();
            this.rentalType = in.readInt();
            this.program_id = in.readInt();
            this.parkingSpots = in.readInt();
            this.available_parking = in.readInt();
        }

        public static final Creator<ParkingInfo> CREATOR = new Creator<ParkingInfo>() {
            @Override
            public ParkingInfo createFromParcel(Parcel source) {
                return new ParkingInfo(source);
            }

            @Override
            public ParkingInfo[] newArray(int size) {
                return new ParkingInfo[size];
            }
        };
    }
}
