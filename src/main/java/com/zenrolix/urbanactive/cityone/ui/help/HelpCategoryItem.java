/*
 * Holds one help category as Android string resource ids plus a literal issue-type string, and
 * turns the ids into text only when a getter is called, through GeneralUtils.getString. The class
 * is Parcelable, so an item can be passed in a Bundle and rebuilt on the other side. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. toString returns the
 * resolved category text, so any view that renders the item through toString shows that label.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class HelpCategoryItem implements Parcelable {
    /**
     * These are text values for the issueType field; unlike the other fields, they are stored and
     * parcelled as literal strings rather than resource ids.
     */
    public static final String SIEBEL_ISSUE_TYPE_ACCIDENT_REPORTING = "Accident Reporting/Emergency";
    public static final String SIEBEL_ISSUE_TYPE_ACCOUNT_STATUS = "Account Status/Inquiry";
    public static final String SIEBEL_ISSUE_TYPE_BILLING_INQUIRY = "Billing Inquiry/Issues";
    public static final String SIEBEL_ISSUE_TYPE_GENERAL_INQUIRIES = "General Inquiries";
    public static final String SIEBEL_ISSUE_TYPE_RESERVATION_RELATED_ISSUE = "Reservation Related Issue";
    public static final String SIEBEL_ISSUE_TYPE_VEHICLE_CONDITION = "Vehicle Condition";
    private final int categoryStringId;
    private final int subjectLineStringId;
    private final String issueType;
    private int descriptionStringId;

    /**
     * Package-private, so only classes in this package build items directly; other code gets them
     * back from a Parcel through CREATOR.
     */
    HelpCategoryItem(int categoryStringId, int subjectLineStringId, String issueType, int descriptionStringId) {
        this.categoryStringId = categoryStringId;
        this.subjectLineStringId = subjectLineStringId;
        this.issueType = issueType;
        this.descriptionStringId = descriptionStringId;
    }

    public String getCategory() {
        return GeneralUtils.getString(categoryStringId);
    }

    public String getSubjectLine() {
        return GeneralUtils.getString(subjectLineStringId);
    }

    public String getIssueType() {
        return issueType;
    }

    public String getDescription() {
        return GeneralUtils.getString(descriptionStringId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of int, int, string, int must match the read order in the Parcel
        // constructor below.
        dest.writeInt(this.categoryStringId);
        dest.writeInt(this.subjectLineStringId);
        dest.writeString(this.issueType);
        dest.writeInt(this.descriptionStringId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one side without
     * the other shifts every later field.
     */
    protected HelpCategoryItem(Parcel in) {
        this.categoryStringId = in.readInt();
        this.subjectLineStringId = in.readInt();
        this.issueType = in.readString();
        this.descriptionStringId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild items from a Parcel; newArray supplies
     * typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<HelpCategoryItem> CREATOR = new Parcelable.Creator<HelpCategoryItem>() {
        @Override
        public HelpCategoryItem createFromParcel(Parcel source) {
            return new HelpCategoryItem(source);
        }

        @Override
        public HelpCategoryItem[] newArray(int size) {
            return new HelpCategoryItem[size];
        }
    };

    @Override
    public String toString() {
        // Resolves the category id on every call instead of caching the text.
        return getCategory();

    }
}
