/*
 * Holds a state or province record read by Parcel or filled by field, with a comparator that sorts
 * by name and a check for the US state of Pennsylvania. The fields are parcelled in a fixed order
 * that the Parcel constructor mirrors.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class State implements Parcelable
{
    /**
     * Uses String.compareTo, so ordering is case-sensitive and every compared state must have a
     * non-null name.
     */
    public static final Comparator< State > NAME_COMPARATOR = ( s, r ) -> s.name.compareTo( r.name );
    private String abbreviation;
    private String countryIsoTwoCharacter;
    private String name;
    private String countryId;
    private int id;

    public String getAbbreviation()
    {
        return abbreviation;
    }

    public String getCountryIsoTwoCharacter()
    {
        return countryIsoTwoCharacter;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public boolean isPA()
    {
        // True when the abbreviation is "pa" in any case and the country is absent or "us". For
        // example ("PA", null) is true and ("PA", "CA") is false.
        return abbreviation != null && abbreviation.equalsIgnoreCase( "pa" ) && ( countryIsoTwoCharacter == null || countryIsoTwoCharacter.equalsIgnoreCase( "us" ) );
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The Parcel constructor reads these five fields in this same order.
     */
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.abbreviation );
        dest.writeString( this.countryIsoTwoCharacter );
        dest.writeString( this.name );
        dest.writeString( this.countryId );
        dest.writeInt( this.id );
    }

    public State()
    {
    }

    protected State( Parcel in )
    {
        this.abbreviation = in.readString();
        this.countryIsoTwoCharacter = in.readString();
        this.name = in.readString();
        this.countryId = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator< State > CREATOR = new Parcelable.Creator< State >()
    {
        public State createFromParcel( Parcel source )
        {
            return new State( source );
        }

        public State[] newArray( int size )
        {
            return new State[ size ];
        }
    };
}
