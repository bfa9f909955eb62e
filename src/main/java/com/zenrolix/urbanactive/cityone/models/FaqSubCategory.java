/*
 * One FAQ subcategory with a name, a title and its question-and-answer entries. When parcelled,
 * each FaqQa is written through its own writeToParcel and rebuilt through FaqQa.CREATOR.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FaqSubCategory implements Parcelable {

    private String name;
    private String title;
    /**
     * With no SerializedName annotation, Gson fills this from the JSON key questions.
     */
    private List<FaqQa> questions;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<FaqQa> getQuestions() {
        return questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        // A null list is written as a marker and read back as null.
        dest.writeTypedList(this.questions);
    }

    public FaqSubCategory() {
    }

    protected FaqSubCategory(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        // Reads name, then title, then the entries, in the order writeToParcel wrote them.
        this.questions = in.createTypedArrayList(FaqQa.CREATOR);
    }

    public static final Parcelable.Creator<FaqSubCategory> CREATOR = new Parcelable.Creator<FaqSubCategory>() {
        public FaqSubCategory createFromParcel(Parcel source) {
            return new FaqSubCategory(source);
        }

        public FaqSubCategory[] newArray(int size) {
            return new FaqSubCategory[size];
        }
    };
}
