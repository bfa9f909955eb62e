/*
 * One FAQ entry holding a question, its answer and a page path, filled from JSON and passed as a
 * Parcelable. All three strings are parcelled, even though pagePath has no getter.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FaqQa implements Parcelable {

    /**
     * Filled from the JSON key questionTitle, not question.
     */
    @SerializedName("questionTitle")
    private String question;
    private String answer;
    private String pagePath;

    public FaqQa() {
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order question, answer, pagePath must match the order FaqQa(Parcel) reads.
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.pagePath);
    }

    protected FaqQa(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
        this.pagePath = in.readString();
    }

    public static final Parcelable.Creator<FaqQa> CREATOR = new Parcelable.Creator<FaqQa>() {
        public FaqQa createFromParcel(Parcel source) {
            return new FaqQa(source);
        }

        public FaqQa[] newArray(int size) {
            return new FaqQa[size];
        }
    };
}
