/*
 * Builds the body for updating a user's personal info, either from sign-up data or from already
 * loaded MyInfo. It copies name, phone, birth date and address, then derives two values through
 * shared singletons: the state id from CountryManager using country plus state abbreviation, and
 * the market name from MarketManager using the market id. Gson writes stateId as "state",
 * preferredMarketId as "preferredMarket" and the nested licence as "driver_license". The setters
 * only overwrite raw fields and never recompute stateId or preferredMarketName.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.google.gson.annotations.SerializedName;

public class UpdateUserPersonalInfoRequest {
    private static final String TAG = UpdateUserPersonalInfoRequest.class.getSimpleName();
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String dateOfBirth;
    private String addressOne;
    private String addressTwo;
    private String city;
    private String stateAbbr;
    private String postalCode;
    private String country;
    /**
     * Stays 0 when country or abbreviation is empty or when no matching state is found.
     */
    @SerializedName("state")
    private int stateId;
    @SerializedName("preferredMarket")
    private Integer preferredMarketId;
    private String preferredMarketName;
    @SerializedName("driver_license")
    private DriversLicense driverLicense;

    /**
     * signUpInfo must be non-null, because it is dereferenced at once. If getRequest returns null,
     * every field keeps its default, including a null driverLicense.
     */
    public UpdateUserPersonalInfoRequest(SignUpInfo signUpInfo) {
        PostEnrollBasicInfoRequest request = signUpInfo.getRequest();
        if (request != null) {
            firstName = request.getFirstName();
            lastName = request.getLastName();
            phoneNumber = request.getPhoneNumber();
            dateOfBirth = request.getDateOfBirth();
            addressOne = request.getAddressOne();
            addressTwo = request.getAddressTwo();
            city = request.getCity();
            stateAbbr = request.getStateAbbr();
            postalCode = request.getPostalCode();
            country = request.getCountry();
            // The state lookup needs both parts, since an abbreviation is resolved only within its
            // country.
            if (!GeneralUtils.isNullOrEmpty(country) && !GeneralUtils.isNullOrEmpty(stateAbbr)) {
                State state = CountryManager.getInstance().findStateByAbbr(country, stateAbbr);
                if (state != null) {
                    stateId = state.getId();
                }
            }
            // The market name is filled only when an id exists and MarketManager finds a market
            // for it.
            preferredMarketId = request.getPreferredMarketId();
            if (preferredMarketId != null) {
                Market market = MarketManager.getInstance().findMarketById(preferredMarketId);
                if (market != null) {
                    preferredMarketName = market.getName();
                }
            }
            // Created whenever the sign-up request exists, even without licence data, so it is
            // then an object whose number and expiry are null. The MyInfo constructor instead
            // leaves it null.
            driverLicense = new DriversLicense();
            GetMyInfoResponse.DriversLicense dl = signUpInfo.getMyInfoDl();
            if (dl != null) {
                driverLicense.licenseNumber = dl.getLicenseNumber();
                driverLicense.dateOfExpiry = dl.getDateOfExpiry();
            }
        }
    }

    /**
     * A null myInfo leaves every field at its default. Null personal-info or address parts each
     * leave only their own fields unset.
     */
    public UpdateUserPersonalInfoRequest(MyInfoManager.MyInfo myInfo) {
        if (myInfo != null) {
            GetMyInfoResponse.PersonalInfo pInfo = myInfo.getPersonalInfo();
            if (pInfo != null) {
                firstName = pInfo.getFirstName();
                lastName = pInfo.getLastName();
                phoneNumber = pInfo.getPhoneNumber();
                dateOfBirth = pInfo.getDateOfBirth();
            }
            GetMyInfoResponse.Address address = myInfo.getAddress();
            if (address != null) {
                addressOne = address.getLineOne();
                addressTwo = address.getLineTwo();
                city = address.getCity();
                stateAbbr = address.getState();
                postalCode = address.getPostCode();
                country = address.getCountry();
                // Same state-id resolution as the sign-up path; stateId stays 0 if it fails.
                if (!GeneralUtils.isNullOrEmpty(country) && !GeneralUtils.isNullOrEmpty(stateAbbr)) {
                    State state = CountryManager.getInstance().findStateByAbbr(country, stateAbbr);
                    if (state != null) {
                        stateId = state.getId();
                    }
                }
            }
            // The program id stands in as the preferred market; the name is set only when
            // MarketManager returns a market for it.
            preferredMarketId = myInfo.getProgramId();
            Market market = MarketManager.getInstance().findMarketById(preferredMarketId);
            if (market != null) {
                preferredMarketName = market.getName();
            }
            // driverLicense stays null when MyInfo has no licence.
            GetMyInfoResponse.DriversLicense dl = myInfo.getDriversLicense();
            if (dl != null) {
                driverLicense = new DriversLicense();
                driverLicense.licenseNumber = dl.getLicenseNumber();
                driverLicense.dateOfExpiry = dl.getDateOfExpiry();
            }
        }

    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Changing the abbreviation or the country later leaves stateId at the value resolved during
     * construction.
     */
    public void setStateAbbr(String stateAbbr) {
        this.stateAbbr = stateAbbr;
    }

    /**
     * Leaves preferredMarketName as it was, so the name and the id can then disagree.
     */
    public void setPreferredMarketId(Integer preferredMarketId) {
        this.preferredMarketId = preferredMarketId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getStateAbbr() {
        return stateAbbr;
    }

    /**
     * Returns the market id, not the name.
     */
    public Integer getPreferredMarket() {
        return preferredMarketId;
    }


    /**
     * Holds only the licence number and expiry, under the same JSON keys that UpdateUserDlBase
     * uses for them.
     */
    public static class DriversLicense {
        @SerializedName("license_number")
        private String licenseNumber;

        @SerializedName("date_of_expiry")
        private String dateOfExpiry;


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
    }
}
