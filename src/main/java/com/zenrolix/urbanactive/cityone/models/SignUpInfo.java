/*
 * Collects the state of a sign-up flow: an enrollment request, the preferred market, numbered
 * error messages, a driver's licence record and a program id. It can start empty or be prefilled
 * from a MyInfo profile, reformatting dates through formattedEnrollmentDate. Setting the preferred
 * market also pushes its id into the request. The whole object parcels itself, writing the error
 * map as a count followed by key/value pairs. isTlcNeeded combines the gig-mode setting with
 * whether the market is NYC.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SignUpInfo implements Parcelable
{
    public static class ValidationErrorEvent
    {
    }
    private static final String TAG = "SignUpInfo";

    private PostEnrollBasicInfoRequest postEnrollBasicInfoRequest;
    private Market preferredMarket;
    /**
     * Keys map to error message strings. addErrorEntry overwrites an existing key, and getErrorMap
     * returns this live map, so callers' edits change it.
     */
    private Map<Integer , String> errorMap = new HashMap<>( );
    /**
     * Starts as an empty licence, so it stays non-null when the MyInfo constructor gets null.
     */
    private GetMyInfoResponse.DriversLicense myInfoDl = new GetMyInfoResponse.DriversLicense();
    private int programId;

    /**
     * Only this constructor, and the MyInfo one with non-null input, create the request; otherwise
     * getRequest returns null.
     */
    public SignUpInfo()
    {
        postEnrollBasicInfoRequest = new PostEnrollBasicInfoRequest( );
    }

    protected SignUpInfo(Parcel in) {
        postEnrollBasicInfoRequest = in.readParcelable( PostEnrollBasicInfoRequest.class.getClassLoader( ) );
        preferredMarket = in.readParcelable( Market.class.getClassLoader( ) );
        // The size is written first by writeToParcel, and each pass reads one key then its message
        // in that order.
        int size = in.readInt();
        this.errorMap = new HashMap<Integer, String>(size);
        for(int i=0; i<size; i++){
            this.errorMap.put((Integer)in.readValue(Integer.class.getClassLoader()), in.readString());
        }
        myInfoDl = in.readParcelable( GetMyInfoResponse.DriversLicense.class.getClassLoader( ) );
        programId = in.readInt();
    }

    public static final Creator<SignUpInfo> CREATOR = new Creator<SignUpInfo>()
    {
        @Override
        public SignUpInfo createFromParcel(Parcel in)
        {
            return new SignUpInfo(in);
        }

        @Override
        public SignUpInfo[] newArray(int size)
        {
            return new SignUpInfo[size];
        }
    };

    /**
     * With a null myInfo only the field initializers apply: the request and preferredMarket stay
     * null and myInfoDl is an empty licence.
     */
    public SignUpInfo( MyInfoManager.MyInfo myInfo )
    {
        if ( myInfo != null )
        {
            postEnrollBasicInfoRequest = new PostEnrollBasicInfoRequest( myInfo );
            GetMyInfoResponse.PersonalInfo personalInfo = myInfo.getPersonalInfo();
            if ( personalInfo != null )
            {
                postEnrollBasicInfoRequest.setDateOfBirth( formattedEnrollmentDate( personalInfo.getDateOfBirth() ) );
                preferredMarket = new Market( personalInfo.getPreferredMarketId() , personalInfo.getPreferredMarketGuid(), personalInfo.getPreferredMarketName() );
            }

            // Builds a fresh licence and copies fields one by one, so the expiry date can be
            // reformatted rather than copied.
            myInfoDl = new GetMyInfoResponse.DriversLicense(  );
            if ( myInfo.getDriversLicense() != null )
            {
                myInfoDl.setLicenseNumber( myInfo.getDriversLicense().getLicenseNumber() );
                myInfoDl.setCountryCode( myInfo.getDriversLicense().getCountryCode() );
                myInfoDl.setState( myInfo.getDriversLicense().getState() );
                myInfoDl.setStatus( myInfo.getDriversLicense().getStatus() );
                myInfoDl.setDateOfExpiry( formattedEnrollmentDate( myInfo.getDriversLicense().getDateOfExpiry() ) );
            }
        }
    }

    // Converts a display date into the enrollment post format; returns the input unchanged if it can't be parsed
    private String formattedEnrollmentDate(String dateString)
    {
        try
        {
            // The pattern uses the current region's locale. Any exception here is caught,
            // including a null date string, an unparseable one or a missing region, and the input
            // is then returned as given.
            SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyy", EnvironmentManager.getInstance().getCurrentRegion().getLocale());
            Date d = sdf.parse( dateString );
            dateString =  TimeUtil.formatEnrollmentDateToPost( d.getTime() );
        }
        catch ( Exception e ) { LogManager.e( TAG , e ); }

        return dateString;
    }


    public PostEnrollBasicInfoRequest getRequest() {
        return postEnrollBasicInfoRequest;
    }

    public void setRequest(PostEnrollBasicInfoRequest postEnrollBasicInfoRequest) {
        this.postEnrollBasicInfoRequest = postEnrollBasicInfoRequest;
    }

    public Market getPreferredMarket()
    {
        return preferredMarket;
    }

    public GetMyInfoResponse.DriversLicense getMyInfoDl() {
        return myInfoDl;
    }

    /**
     * When a request exists, preferredMarket must be non-null, since its market id is read here.
     */
    public void setPreferredMarket(Market preferredMarket)
    {
        this.preferredMarket = preferredMarket;
        if ( postEnrollBasicInfoRequest != null )
        {
            postEnrollBasicInfoRequest.setPreferredMarketId( preferredMarket.getMarketId() );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void addErrorEntry(int key, String value)
    {
        errorMap.put(key, value);
    }

    public Map<Integer, String> getErrorMap()
    {
        return this.errorMap;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(postEnrollBasicInfoRequest, flags);
        dest.writeParcelable(preferredMarket, flags);
        // The entry count comes first so the Parcel constructor knows how many key/value pairs
        // follow.
        dest.writeInt(this.errorMap.size());
        for(Map.Entry<Integer, String> entry : errorMap.entrySet())
        {
            dest.writeValue(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(myInfoDl, flags);
        dest.writeInt(programId);
    }

    public boolean isTlcNeeded( )
    {
        // This is true only in gig mode with a preferred market that reports isNYC; it is false
        // with no market set.
        return DataProviderApplication.getConfigManager().isGigMode() && preferredMarket != null && preferredMarket.isNYC();
    }

    public void setMyInfoDl( GetMyInfoResponse.DriversLicense myInfoDl )
    {
        this.myInfoDl = myInfoDl;
    }
}
