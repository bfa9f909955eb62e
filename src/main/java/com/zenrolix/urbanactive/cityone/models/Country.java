/*
 * Represents a country with a numeric id, three-letter, three-digit and two-letter ISO codes, and
 * a display name. It moves between Android components as a Parcelable. US is a ready-made constant
 * for the United States.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {
    /**
     * Shared constant; the class has no setters, so its values cannot be changed through the
     * public API.
     */
    public static final Country US = new Country(6, "USA", "840", "US", "United States");

    private int id;
    private String iso_three_character;
    private String iso_three_digit;
    private String iso_two_character;
    private String name;

    public Country(int id, String iso_three_character, String iso_three_digit, String iso_two_character, String name) {
        this.id = id;
        this.iso_three_character = iso_three_character;
        this.iso_three_digit = iso_three_digit;
        this.iso_two_character = iso_two_character;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getIsoThreeCharacter() {
        return iso_three_character;
    }

    public String getIsoThreeDigit() {
        return iso_three_digit;
    }

    public String getIsoTwoCharacter() {
        return iso_two_character;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, then the four strings. Country(Parcel) must read them back in the same
        // order, or codes and name end up in the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.iso_three_character);
        dest.writeString(this.iso_three_digit);
        dest.writeString(this.iso_two_character);
        dest.writeString(this.name);
    }

    /**
     * Leaves id at 0 and every string null.
     */
    public Country() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected Country(Parcel in) {
        this.id = in.readInt();
        this.iso_three_character = in.readString();
        this.iso_three_digit = in.readString();
        this.iso_two_character = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
