/*
 * Carries the basic enrollment form: name, password and its repeat, birth date, contact details,
 * address, state and market, agreement flags, SMS opt-in and a referral code. It can be built
 * empty and filled by setters, or prefilled from MyInfoManager.MyInfo. As a Parcelable, it can be
 * written to and restored from an Android Parcel, with mirrored write and read orders. Country and
 * state go through the CountryManager singleton: getCountryDisplayName maps the ISO2 code to a
 * name, and updateStateId turns stateAbbr into stateId, so it needs country and stateAbbr set
 * first.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zenrolix.urbanactive.cityone.BR;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.google.gson.annotations.SerializedName;

public class PostEnrollBasicInfoRequest extends BaseObservable implements Parcelable {

    private String firstName;
    private String lastName;
    private String password;
    private String passwordCompare;
    private String dateOfBirth;
    private String email;
    private String addressOne;
    /**
     * Starts as "" rather than null, but the MyInfo and Parcel constructors overwrite it with
     * whatever they read, which may be null.
     */
    private String addressTwo = "";
    private String city;
    private String postalCode;
    private String phoneNumber;
    private String country;
    private String inviteCode;
    /**
     * Sent under the key "state"; 0 until setStateId or updateStateId sets it.
     */
    @SerializedName("state")
    private int stateId;
    private String stateAbbr;
    /**
     * An Integer so it can stay null when unset; sent under the key "preferredMarket".
     */
    @SerializedName("preferredMarket")
    private Integer preferredMarketId;
    private int communityId;
    private boolean participationAgreement;
    private String onstarTerms;
    private String onstarStatement;
    private String transactionId;
    /**
     * A Boolean so an unset value stays null, distinct from an explicit false.
     */
    private Boolean smsOptIn;
    /**
     * Stored as referralCode here but sent under the key "promoCode".
     */
    @SerializedName("promoCode")
    private String referralCode;

    public PostEnrollBasicInfoRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no names, so
     * changing one order without the other shifts every later value into the wrong field.
     */
    @SuppressWarnings("WeakerAccess")
    protected PostEnrollBasicInfoRequest(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        password = in.readString();
        passwordCompare = in.readString();
        dateOfBirth = in.readString();
        email = in.readString();
        addressOne = in.readString();
        addressTwo = in.readString();
        city = in.readString();
        postalCode = in.readString();
        phoneNumber = in.readString();
        country = in.readString();
        inviteCode = in.readString();
        stateAbbr = in.readString();
        onstarTerms = in.readString();
        onstarStatement = in.readString();
        stateId = in.readInt();
        // readValue restores a written null as null, which readInt could not; smsOptIn below uses
        // the same path.
        preferredMarketId = (Integer) in.readValue(Integer.class.getClassLoader());
        communityId = in.readInt();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        participationAgreement = in.readByte() != 0;
        smsOptIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        referralCode = in.readString();
    }

    /**
     * Copies email and referral code unconditionally, the personal fields only when
     * getPersonalInfo is not null, and the address fields only when getAddress is not null; myInfo
     * itself must not be null. stateId is not resolved here, so call updateStateId afterwards if
     * the id is needed.
     */
    public PostEnrollBasicInfoRequest(MyInfoManager.MyInfo myInfo) {
        GetMyInfoResponse.PersonalInfo myInfoPersonal = myInfo.getPersonalInfo();
        this.email = myInfo.email;
        referralCode = myInfo.getReferralCode();
        if (myInfoPersonal != null) {
            this.firstName = myInfoPersonal.getFirstName();
            this.lastName = myInfoPersonal.getLastName();
            this.phoneNumber = myInfoPersonal.getPhoneNumber();
            this.dateOfBirth = myInfoPersonal.getDateOfBirth();
            this.preferredMarketId = myInfoPersonal.getPreferredMarketId();
        }
        GetMyInfoResponse.Address address = myInfo.getAddress();
        if (address != null) {
            this.addressOne = address.getLineOne();
            this.addressTwo = address.getLineTwo();
            this.city = address.getCity();
            // The address region becomes stateAbbr, the value updateStateId looks up.
            this.stateAbbr = address.getRegion();
            this.postalCode = address.getPostCode();
            this.country = address.getCountry();
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordCompare(String passwordCompare) {
        this.passwordCompare = passwordCompare;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setSmsOptIn(Boolean smsOptIn) { this.smsOptIn = smsOptIn; }

    /**
     * Returns null when country is null or empty, or when CountryManager finds no entry for that
     * ISO2 code; otherwise it returns the found entry's display name.
     */
    public String getCountryDisplayName() {
        RegionHosts regionHosts = null;
        if (!GeneralUtils.isNullOrEmpty(country)) {
            regionHosts = CountryManager.getInstance().findCountryByIso2Code(country);
        }
        if(regionHosts != null)
            return regionHosts.getDisplayName();
        else
            return null;
    }

    /**
     * Only country notifies, because getCountry is the only Bindable getter. Views bound to other
     * fields are not told of changes. BR.country is the generated binding id for country.
     */
    public void setCountry(String country) {
        this.country = country;
        // data binding id of the "country" property
        notifyPropertyChanged(BR.country);
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setStateAbbr(String stateAbbr) {
        this.stateAbbr = stateAbbr;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setPreferredMarketId(Integer id) {
        this.preferredMarketId = id;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setParticipationAgreement(boolean participationAgreement) {
        this.participationAgreement = participationAgreement;
    }

    public void setOnstarTerms(String onstarTerms) {
        this.onstarTerms = onstarTerms;
    }

    public void setOnstarStatement(String onstarStatement) {
        this.onstarStatement = onstarStatement;
    }

    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins the names with one space and no null check, e.g. "Ann" and null give "Ann null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordCompare() {
        return passwordCompare;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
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

    @Bindable
    public String getCountry() { return country; }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getStateAbbr() {
        return stateAbbr;
    }

    public String getOnstarTerms() {
        return onstarTerms;
    }

    public String getOnstarStatement() {
        return onstarStatement;
    }

    public int getStateId() {
        return stateId;
    }

    public Integer getPreferredMarketId() {
        return preferredMarketId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public Boolean getSmsOptIn() {
        return smsOptIn;
    }

    public boolean isParticipationAgreement() {
        return participationAgreement;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Integer and Boolean fields go through writeValue so a null survives the round trip, and the
     * agreement flag is written as a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(password);
        dest.writeString(passwordCompare);
        dest.writeString(dateOfBirth);
        dest.writeString(email);
        dest.writeString(addressOne);
        dest.writeString(addressTwo);
        dest.writeString(city);
        dest.writeString(postalCode);
        dest.writeString(phoneNumber);
        dest.writeString(country);
        dest.writeString(inviteCode);
        dest.writeString(stateAbbr);
        dest.writeString(onstarTerms);
        dest.writeString(onstarStatement);
        dest.writeInt(stateId);
        dest.writeValue(preferredMarketId);
        dest.writeInt(communityId);
        dest.writeByte((byte) (participationAgreement ? 1 : 0));
        dest.writeValue(smsOptIn);
        dest.writeString(referralCode);
    }

    /**
     * Android rebuilds the object from a Parcel through this public static field, found by the
     * name CREATOR, so the name and type must stay.
     */
    @SuppressWarnings("unused")
    public static final Creator<PostEnrollBasicInfoRequest> CREATOR = new Creator<PostEnrollBasicInfoRequest>() {
        @Override
        public PostEnrollBasicInfoRequest createFromParcel(Parcel in) {
            return new PostEnrollBasicInfoRequest(in);
        }

        @Override
        public PostEnrollBasicInfoRequest[] newArray(int size) {
            // Returns a typed array of the requested size, with every slot null.
            return new PostEnrollBasicInfoRequest[size];
        }
    };

    /**
     * Looks up the state by country and stateAbbr and copies its id. When no state matches,
     * stateId keeps its previous value, which is 0 if it was never set.
     */
    public void updateStateId(){
        State state = CountryManager.getInstance().findStateByAbbr(country,stateAbbr);
        if(state != null)
            stateId = state.getId();
    }
}
