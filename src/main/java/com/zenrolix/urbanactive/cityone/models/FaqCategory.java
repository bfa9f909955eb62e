/*
 * One FAQ category with a name, a title and nested subcategories, filled from JSON and passed
 * between components as a Parcelable. The list is parcelled through FaqSubCategory's own CREATOR,
 * so the whole tree of subcategories and their questions is rebuilt on read.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqCategory implements Parcelable {
    private String name;
    private String title;
    /**
     * Read from the all-lowercase JSON key subcategories.
     */
    @SerializedName("subcategories")
    private List<FaqSubCategory> subCategories;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<FaqSubCategory> getSubCategories() {
        return subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.subCategories);
    }

    public FaqCategory() {
    }

    /**
     * Reads name, then title, then the list, matching the order writeToParcel used.
     */
    protected FaqCategory(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.subCategories = in.createTypedArrayList(FaqSubCategory.CREATOR);
    }

    public static final Parcelable.Creator<FaqCategory> CREATOR = new Parcelable.Creator<FaqCategory>() {
        public FaqCategory createFromParcel(Parcel source) {
            return new FaqCategory(source);
        }

        public FaqCategory[] newArray(int size) {
            return new FaqCategory[size];
        }
    };
}
