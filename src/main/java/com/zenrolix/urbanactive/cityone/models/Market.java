/*
 * Describes a market with its ids, GUID, name, location, time zone, currency, rental type ids and
 * member community ids. It moves between components as a Parcelable and is also Serializable. Most
 * getters expose fields directly, but the coordinate getters parse strings on each call and
 * getPosition combines them into a Mapbox LatLng. hasOtherCommunities consults the app's config
 * manager, equals and hashCode cover the same fields, and NAME_COMPARATOR sorts markets by name.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class Market implements Parcelable, Serializable {

    public static final String NYC_MARKET_GUID = "9F84618B-BDA1-E295-EA9C-C1D437890685";
    public static final String BALTIMORE_MARKET_GUID = "E663225B-A70E-F867-F8CE-84A3DD1F892B";
    public static final String WASHINGTON_DC_MARKET_GUID = "80B02F3E-A58F-8C40-8060-286D0C2D0881";
    public static final String SAN_FRANCISCO_MARKET_GUID = "077D000C-E0FE-0FE6-9716-7A555460AF1A";
    public static final String SAN_DIEGO_MARKET_GUID = "56435B56-AD25-31DB-E053-0E447D0AF452";
    public static final String LOS_ANGELES_MARKET_GUID = "D99155FA-C44B-F4DA-E9A0-B6CD8FDFBD45";
    public static final String ANN_ARBOR_MARKET_GUID = "8377B0CD-4AA4-FC78-5903-C20D3DEBD33A";
    public static final String DETROIT_MARKET_GUID = "BF938AB4-1D5C-73E5-EBD0-0CFAF403B522";
    public static final String WARREN_MARKET_GUID = "86BD6D2A-18D5-40D7-932A-DEDAABF52753";

    private int communityId;
    private int marketId;
    private String marketGuid;
    private String name;
    private String inviteCode;
    private String city;
    private String region;
    private String country;
    private String timezone;
    /**
     * Coordinates are stored as text, and getLatitude, getLongitude and getPosition parse them on
     * every call.
     */
    private String latitude;
    private String longitude;
    private int status;
    private boolean isValid;
    private ArrayList<Integer> rental_types;
    private int[] communities;
    private boolean isVcEnabled;
    private String localeCurrency;
    private int maxTripLength;

    public double getLatitude() {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // text such as "abc" or "40,7"; "40.7128" gives 40.7128.
        return Double.parseDouble(latitude);
    }

    public String getName() {
        return name;
    }

    public double getLongitude() {
        return Double.parseDouble(longitude);
    }

    public String getTimeZone() {
        // Returns the same field as getTimezone.
        return timezone;
    }

    public LatLng getPosition() {
        // Fails with the same exceptions as getLatitude and getLongitude when either coordinate is
        // missing or malformed.
        return new LatLng(getLatitude(), getLongitude());
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getStatus() {
        return status;
    }

    public boolean isValid() {
        return isValid;
    }

    public ArrayList<Integer> getRental_types() {
        return rental_types;
    }

    public int getMarketId() {
        return marketId;
    }

    public int getMaxTripLength() {
        return maxTripLength;
    }

    public int[] getCommunities() {
        return communities;
    }

    public boolean isVcEnabled() {
        return isVcEnabled;
    }

    public String getLocaleCurrency() {
        return localeCurrency;
    }

    public String getMarketQuery() {
        // Builds the market query parameter from this market's own marketId. The overload below
        // ignores the instance and uses the id it is given.
        return getMarketQuery(getMarketId());
    }

    public String getMarketQuery(int marketId) {
        return GeneralUtils.generateQueryParam("market", String.valueOf(marketId));
    }

    public String getCountry() {
        return country;
    }

    public List<Integer> getRentalTypes() {
        // Unlike getRental_types, this never returns null: a missing list yields a fresh empty
        // LinkedList, so changes to that list do not reach this market.
        return rental_types != null ? rental_types : new LinkedList<Integer>();
    }

    public String getMarketGuid() {
        return marketGuid;
    }

    public Market() {
    }

    public Market(int marketId, String marketGuid, String name) {
        // Only the id, GUID and name are set. The coordinates stay null, so getLatitude,
        // getLongitude and getPosition throw on such an instance.
        this.marketId = marketId;
        this.marketGuid = marketGuid;
        this.name = name;
    }

    public boolean hasOtherCommunities(int currentCommunityId) {
        // In gig mode the answer is always false. Otherwise it is true as soon as one listed
        // community id differs from currentCommunityId: {4, 4} with current 4 gives false, {4, 7}
        // gives true, and a null or empty array gives false.
        if (!DataProviderApplication.getConfigManager().isGigMode()) {
            final int[] communities = getCommunities();
            if (communities == null) return false;
            for (int id : communities) {
                if (id != currentCommunityId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Market market = (Market) o;

        // Compares every field except marketGuid. communities is compared element by element
        // through Arrays.equals, so two markets holding the same ids in the same order are equal
        // even when their arrays are distinct objects.
        if (communityId != market.communityId) return false;
        if (marketId != market.marketId) return false;
        if (status != market.status) return false;
        if (isValid != market.isValid) return false;
        if (isVcEnabled != market.isVcEnabled) return false;
        if (maxTripLength != market.maxTripLength) return false;
        if (!name.equals(market.name)) return false;
        if (inviteCode != null ? !inviteCode.equals(market.inviteCode) : market.inviteCode != null)
            return false;
        if (city != null ? !city.equals(market.city) : market.city != null) return false;
        if (region != null ? !region.equals(market.region) : market.region != null) return false;
        if (country != null ? !country.equals(market.country) : market.country != null) return false;
        if (timezone != null ? !timezone.equals(market.timezone) : market.timezone != null) return false;
        if (latitude != null ? !latitude.equals(market.latitude) : market.latitude != null) return false;
        if (longitude != null ? !longitude.equals(market.longitude) : market.longitude != null) return false;
        if (rental_types != null ? !rental_types.equals(market.rental_types) : market.rental_types != null)
            return false;
        if (!Arrays.equals(communities, market.communities)) return false;
        return localeCurrency != null ? localeCurrency.equals(market.localeCurrency) : market.localeCurrency == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, multiplying by 31 at each step, so equal
        // markets hash alike. A field added to one method must also be added to the other.
        int result = communityId;
        result = 31 * result + marketId;
        result = 31 * result + name.hashCode();
        result = 31 * result + (inviteCode != null ? inviteCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (isValid ? 1 : 0);
        result = 31 * result + (rental_types != null ? rental_types.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(communities);
        result = 31 * result + (isVcEnabled ? 1 : 0);
        result = 31 * result + (localeCurrency != null ? localeCurrency.hashCode() : 0);
        result = 31 * result + maxTripLength;
        return result;
    }

    public boolean isNYC() {
        // Exact, case-sensitive comparison of marketGuid against NYC_MARKET_GUID; a null
        // marketGuid gives false.
        return NYC_MARKET_GUID.equals(marketGuid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor exactly; inserting a field in only
        // one place shifts every later read.
        dest.writeInt(this.communityId);
        dest.writeInt(this.marketId);
        dest.writeString(this.marketGuid);
        dest.writeString(this.name);
        dest.writeString(this.inviteCode);
        dest.writeString(this.city);
        dest.writeString(this.region);
        dest.writeString(this.country);
        dest.writeString(this.timezone);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.status);
        // Booleans are written as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeList(this.rental_types);
        dest.writeIntArray(this.communities);
        dest.writeByte(this.isVcEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.localeCurrency);
        dest.writeInt(this.maxTripLength);
    }

    protected Market(Parcel in) {
        this.communityId = in.readInt();
        this.marketId = in.readInt();
        this.marketGuid = in.readString();
        this.name = in.readString();
        this.inviteCode = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.country = in.readString();
        this.timezone = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.status = in.readInt();
        this.isValid = in.readByte() != 0;
        // The list is created before readList fills it, so rental_types is never null on an
        // unparcelled market.
        this.rental_types = new ArrayList<Integer>();
        in.readList(this.rental_types, Integer.class.getClassLoader());
        this.communities = in.createIntArray();
        this.isVcEnabled = in.readByte() != 0;
        this.localeCurrency = in.readString();
        this.maxTripLength = in.readInt();
    }

    public static final Parcelable.Creator<Market> CREATOR = new Parcelable.Creator<Market>() {
        @Override
        public Market createFromParcel(Parcel source) {
            return new Market(source);
        }

        @Override
        public Market[] newArray(int size) {
            return new Market[size];
        }
    };

    public static final Comparator<Market> NAME_COMPARATOR = new Comparator<Market>() {
        @Override
        public int compare(Market lhs, Market rhs) {
            // String.compareTo is case-sensitive, so uppercase initials sort before lowercase:
            // "Zeta" comes before "alpha" because 'Z' is 90 and 'a' is 97.
            return lhs.name.compareTo(rhs.name);
        }
    };
}
