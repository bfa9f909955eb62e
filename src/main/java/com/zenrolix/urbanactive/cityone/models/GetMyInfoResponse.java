/*
 * Models the signed-in user's account profile as a tree that Gson fills from JSON. Fields without
 * @SerializedName read the JSON key of the same name. The top-level object holds ids, balances,
 * status strings and program data, and nests payment, personal, license, address, note and
 * access-level types. Most members are plain getters; the derived ones combine fields, for example
 * expiry checks on the license and card, market checks on the preferred market guid, and role
 * checks on the access level title. The copy constructor shares the nested objects, the notes list
 * and the programs array with its source instead of cloning them.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GetMyInfoResponse {

    /**
     * One shared month/day/year formatter for birth dates, fixed to the US locale so parsing does
     * not follow the device language.
     */
    public static final SimpleDateFormat DOB_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Access level titles that isParticipant and isUser match without regard to case, so "User" or
     * "USER" also count.
     */
    public static final String PARTICIPANT = "participant";
    public static final String USER = "user";

    /**
     * A note on the account; every time value is kept as the raw string from the API and is never
     * parsed here.
     */
    public static class Note {

        protected int id;
        protected String created_by;
        protected String creation_time;
        protected String modified_by;
        protected String modification_time;
        protected String deletion_time;
        protected String note;
        protected String note_type;


        public int getId() {
            return id;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreation_time() {
            return creation_time;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModification_time() {
            return modification_time;
        }

        public String getDeletion_time() {
            return deletion_time;
        }

        public String getNote() {
            return note;
        }

        public String getNote_type() {
            return note_type;
        }

    }


    /**
     * Postal address parts, plus two helpers that build display lines from them.
     */
    public static class Address {
        protected String line_one;
        protected String line_two;
        protected String line_three;
        protected String type;
        protected String city;
        protected String region;
        protected String post_code;
        protected String country;


        public String getLineOne() {
            return line_one;
        }

        public String getLineTwo() {
            return line_two;
        }

        public String getLineThree() {
            return line_three;
        }

        public String getType() {
            return type;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        /**
         * Returns the same value as getRegion; the region field also serves as the state.
         */
        public String getState() {
            return region;
        }

        public String getPostCode() {
            return post_code;
        }

        /**
         * Maps both a null reference and the four-letter text "null" to an empty string, and
         * returns anything else unchanged.
         */
        private String nullToBlank(String s) {
            if (s == null) return "";
            if (s.equals("null")) return "";
            return s;
        }

        /**
         * Blanks lines two and three and writes the result back into the fields, so later
         * getLineTwo and getLineThree calls return "" rather than null. Line one is used as is.
         * Example: "A", null and "null" give "A" followed by two spaces.
         */
        public String getAddr123() {

            line_two = nullToBlank(line_two);
            line_three = nullToBlank(line_three);

            return line_one + " " + line_two + " " + line_three;
        }

        /**
         * Formats as "city, region postcode"; nothing is blanked here, so a missing part appears
         * as the text null.
         */
        public String getAddrCSP() {
            return city + ", " + region + " " + post_code;
        }

        public String getCountry() { return country; }

    }

    /**
     * Driver's license details that can be passed between Android components as a Parcel;
     * writeToParcel and the Parcel constructor must keep the same field order.
     */
    public static class DriversLicense implements Parcelable {
        public static final int STATUS_NEW = 1;
        public static final int STATUS_PENDING = 2;
        public static final int STATUS_APPROVED = 3;
        public static final int STATUS_DISAPPROVED = 4;
        public static final int STATUS_EXPIRED = 5;
        public static final int STATUS_RENEWED = 6;

        /**
         * Month/day/year pattern used only by isExpired, together with Constants.MY_LOCALE.
         */
        private static final String EXP_DATE_FORMAT = "MM/dd/yyyy";

        private String state;
        private String license_number;
        private String date_of_expiry;
        private int status;
        /**
         * Read from the JSON key country.
         */
        @SerializedName("country")
        private String countryCode;

        public String getState() {
            return state;
        }

        public String getLicenseNumber() {
            return license_number;
        }

        public String getDateOfExpiry() {
            return date_of_expiry;
        }

        /**
         * Sets the calendar to the millisecond value that TimeUtil.getEnrollmentDateFromPostString
         * derives from the expiry string, so it does not go through EXP_DATE_FORMAT the way
         * isExpired does.
         */
        public Calendar getDateOfExpiryCalendar() {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(TimeUtil.getEnrollmentDateFromPostString(date_of_expiry));
            return cal;
        }

        public int getStatus() {
            return status;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setLicenseNumber(String license_number) {
            this.license_number = license_number;
        }

        public void setDateOfExpiry(String date_of_expiry) {
            this.date_of_expiry = date_of_expiry;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes state, number, expiry, status and country in that order. The Parcel constructor
         * reads them back in the same order, so a change here needs the matching change there, or
         * values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(state);
            dest.writeString(license_number);
            dest.writeString(date_of_expiry);
            dest.writeInt(status);
            dest.writeString(countryCode);

        }

        /**
         * Leaves every field null or zero until the setters or Gson fill them.
         */
        public DriversLicense() {

        }

        /**
         * The expiry parses to midnight at the start of its day, and one day is then added.
         * Example: an expiry of 05/10 becomes midnight starting May 11, so the license first
         * counts as expired once the current time passes that moment. A null, empty or malformed
         * date throws inside the try, and the method reports not expired.
         */
        public boolean isExpired() {

            try {
                Calendar calExp = Calendar.getInstance();
                SimpleDateFormat expFmt = new SimpleDateFormat(EXP_DATE_FORMAT, Constants.MY_LOCALE);
                // With strict parsing, out-of-range parts such as month 13 throw instead of
                // rolling over; the catch turns that into false.
                expFmt.setLenient(false);

                calExp.setTime(expFmt.parse(date_of_expiry));
                // The license stays valid through the whole expiry day
                calExp.add(Calendar.DAY_OF_MONTH, 1);

                return calExp.before(Calendar.getInstance());
            } catch (Exception e) {
                return false;
            }

        }

        /**
         * Rebuilds a license from a Parcel in exactly the order writeToParcel used.
         */
        protected DriversLicense(Parcel in) {
            state = in.readString();
            license_number = in.readString();
            date_of_expiry = in.readString();
            status = in.readInt();
            countryCode = in.readString();
        }

        public static final Parcelable.Creator<DriversLicense> CREATOR = new Parcelable.Creator<DriversLicense>() {
            @Override
            public DriversLicense createFromParcel(Parcel in) {
                return new DriversLicense(in);
            }

            @Override
            public DriversLicense[] newArray(int size) {
                return new DriversLicense[size];
            }
        };
    }


    /**
     * Stored card details; the card brand arrives under the JSON key name.
     */
    public static class PaymentProfile {
        /**
         * A shared empty profile with every field null or zero. Its brand is therefore UNKNOWN,
         * and isExpired returns true because year 0 is before the current year.
         */
        public static final PaymentProfile NONE = new PaymentProfile();

        private static final String EXP_DATE_FORMAT = "MM/yyyy";

        @SuppressWarnings("unused")// From API
        @SerializedName("name")
        protected String brand;
        @SuppressWarnings("unused")// From API
        protected String last_four;
        @SuppressWarnings("unused")// From API
        protected int expire_month;
        @SuppressWarnings("unused")// From API
        protected int expire_year;
        @SuppressWarnings("unused")// From API
        protected String payment_token;

        private static final String MASTERCARD = "MASTERCARD";
        private static final String VISA = "VISA";

        public String getBrand() {
            return brand;
        }

        /**
         * Upper-cases with the US locale so "visa" or "Visa" match; a null brand or any other name
         * gives UNKNOWN.
         */
        public PaymentBrand getPaymentBrand() {
            if (brand == null) return PaymentBrand.UNKNOWN;
            switch (brand.toUpperCase(Locale.US)) {
                case MASTERCARD:
                    return PaymentBrand.MASTERCARD;
                case VISA:
                    return PaymentBrand.VISA;
                default:
                    return PaymentBrand.UNKNOWN;
            }
        }

        public String getLastFour() {
            return last_four;
        }

        public int getExpireMonth() {
            return expire_month;
        }

        public int getExpireYear() {
            return expire_year;
        }

        public String getPaymentToken() {
            return payment_token;
        }

        /**
         * A card stays valid through its whole expiry month. With expiry month 3 and the current
         * month 3 of the same year it is not expired; current month 4 of that year, or any later
         * year, makes it expired.
         */
        public boolean isExpired() {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // For some strange reason, 1st month is 0 in a Calendar object.
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            return expire_year < currentYear || (expire_year == currentYear && expire_month < currentMonth);
        }
    }

    /**
     * Name, birth date, phone and preferred market of the account holder; the market fields come
     * from the preferred_market_* JSON keys.
     */
    public static class PersonalInfo {
        @SuppressWarnings("unused")// From API
        private String first_name;
        @SuppressWarnings("unused")// From API
        private String last_name;
        @SuppressWarnings("unused")// From API
        private String date_of_birth;
        @SuppressWarnings("unused")// From API
        private String phone_number;
        @SerializedName("preferred_market_id")
        private int preferredMarketId;
        @SerializedName("preferred_market_guid")
        private String preferredMarketGuid;
        @SerializedName("preferred_market_name")
        private String preferredMarketName;

        public String getFirstName() {
            return first_name;
        }

        public String getLastName() {
            return last_name;
        }

        /**
         * Joins first and last name with one space; a missing part appears as the text null.
         */
        public String getName() {
            return first_name + " " + last_name;
        }

        public String getPhoneNumber() {
            return phone_number;
        }

        public String getDateOfBirth() {
            return date_of_birth;
        }

        public int getPreferredMarketId() {
            return preferredMarketId;
        }

        public String getPreferredMarketGuid() {
            return preferredMarketGuid;
        }

        public String getPreferredMarketName() {
            return preferredMarketName;
        }

        /**
         * Calls equals on the constant, so a null preferred guid gives false instead of throwing;
         * isDetroitMarket works the same way.
         */
        public boolean isNYCMarket() {
            return Market.NYC_MARKET_GUID.equals(preferredMarketGuid);
        }

        public boolean isDetroitMarket() {
            return Market.DETROIT_MARKET_GUID.equals(preferredMarketGuid);
        }
    }

    /**
     * Access level whose title drives the outer role checks; the constructor lets code build one
     * without JSON and pass it to setAccessLevel.
     */
    public static class AccessLevel {
        private int id;
        private String title;

        public AccessLevel(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Referral code with its reward as a raw float, as a preformatted string, and its currency.
     */
    public static class Referral {
        private String code;
        private String currency;
        private float raw;
        private String formatted;

        public String getCode() {
            return code;
        }

        public String getCurrency() {
            return currency;
        }

        public float getRaw() {
            return raw;
        }

        public String getFormatted() {
            return formatted;
        }

    }

    protected int userId;
    protected int status;
    protected String guid;
    protected String email;
    protected PaymentProfile payment_profile;
    protected String billing_status;
    protected PersonalInfo personal_info;
    protected DriversLicense driver_license;
    protected Address address;
    protected ArrayList<Note> notes;
    private int[] programs;
    protected int program_id;
    protected String credit_balance;
    protected double account_balance;
    private String program_name;
    @SerializedName("referral_code")
    private String referralCode;
    private String membershipStatus;
    private String membershipId;
    /**
     * Read from the JSON key priority_community.
     */
    @SerializedName("priority_community")
    protected int community;
    /**
     * Read from access_level and null when that key is absent; isParticipant and isUser treat null
     * as false.
     */
    @SerializedName("access_level")
    private AccessLevel accessLevel;

    public GetMyInfoResponse() {

    }

    /**
     * Copies each field from another response. Nested objects, the notes list and the programs
     * array are shared by reference, so changing one of them through the copy also changes the
     * source.
     */
    public GetMyInfoResponse(GetMyInfoResponse response) {
        userId = response.userId;
        status = response.status;
        guid = response.guid;
        email = response.email;
        payment_profile = response.payment_profile;
        billing_status = response.billing_status;
        personal_info = response.personal_info;
        driver_license = response.driver_license;
        address = response.address;
        notes = response.notes;
        programs = response.programs;
        program_id = response.program_id;
        credit_balance = response.credit_balance;
        program_name = response.program_name;
        membershipStatus = response.membershipStatus;
        membershipId = response.membershipId;
        referralCode = response.getReferralCode();
        community = response.community;
        account_balance = response.account_balance;
        accessLevel = response.accessLevel;
    }

    public String getCreditBalance() {
        return credit_balance;
    }

    public double getAccountBalance() {
        return account_balance;
    }

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public String getEmail() {
        return email;
    }

    public int getCommunity() {
        return community;
    }

    public PaymentProfile getPaymentProfile() {
        return payment_profile;
    }

    public String getBillingStatus() {
        return billing_status;
    }

    public PersonalInfo getPersonalInfo() {
        return personal_info;
    }

    public DriversLicense getDriversLicense() {
        return driver_license;
    }

    public void setDriverLicense(DriversLicense driverLicense) {
        this.driver_license = driverLicense;
    }

    public Address getAddress() {
        return address;
    }

    public ArrayList<Note> getNotes() {
        return notes;
    }

    // Falls back to program 1 when no program is set
    public int getProgramId() {
        // Zero is the int default, so a response without program_id maps to
        // Constants.PROGRAM_TYPE_MAVEN; any other value, negative ones included, is returned
        // unchanged.
        return program_id == 0 ? Constants.PROGRAM_TYPE_MAVEN : program_id;
    }

    public int[] getPrograms() {
        return programs;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getProgramName() {
        return program_name;
    }

    /**
     * Expects accessLevel to be set; the title is returned in whatever case the API sent it.
     */
    public String getRole() {
        return accessLevel.getTitle();
    }

    /**
     * Null when there is no personal info block; otherwise first and last name joined by a space.
     */
    public String getFullName() {
        return personal_info == null ? null : personal_info.getName();
    }

    /**
     * True only when the app config reports gig mode and the preferred market guid equals the NYC
     * guid; a missing personal info block gives false.
     */
    public boolean isGigNYCMarket() {
        return DataProviderApplication.getConfigManager().isGigMode() && (personal_info != null && personal_info.isNYCMarket());
    }

    /**
     * True when the preferred market guid equals one of five listed market guids; personal_info is
     * read directly, so it must be set.
     */
    public boolean isMavenCarShareNonCommercialMarket() {
        return Market.DETROIT_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.ANN_ARBOR_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.WARREN_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.LOS_ANGELES_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.SAN_FRANCISCO_MARKET_GUID.equals(personal_info.preferredMarketGuid);
    }

    /**
     * The same check against three other market guids; personal_info must also be set here.
     */
    public boolean isMavenCarShareDailyOnlyApprovedAccessMarket() {
        return Market.BALTIMORE_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.WASHINGTON_DC_MARKET_GUID.equals(personal_info.preferredMarketGuid) ||
                Market.SAN_DIEGO_MARKET_GUID.equals(personal_info.preferredMarketGuid);
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setAccessLevel(AccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    /**
     * Compares the title with PARTICIPANT ignoring case; returns false when no access level is
     * set.
     */
    public boolean isParticipant() {
        if (accessLevel != null)
            return PARTICIPANT.equalsIgnoreCase(accessLevel.getTitle());
        return false;
    }

    /**
     * Compares the title with USER ignoring case; returns false when no access level is set.
     */
    public boolean isUser() {
        if (accessLevel != null)
            return USER.equalsIgnoreCase(accessLevel.getTitle());
        return false;
    }
}
