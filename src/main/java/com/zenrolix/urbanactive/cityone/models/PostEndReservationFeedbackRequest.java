/*
 * Collects end-of-reservation feedback: damage, cleanliness and experience, each as a number with
 * free text, plus a parking spot note. Gson sends these under snake_case keys such as
 * "damage_status". isPositiveFeedback checks the three numbers against constants.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;
import com.zenrolix.urbanactive.cityone.Constants;

public class PostEndReservationFeedbackRequest {
    @SerializedName("damage_status")
    private int damageStatus;
    @SerializedName("damage_text")
    private String damageText;
    @SerializedName("cleanliness_rating")
    private int cleanlinessRating;
    @SerializedName("cleanliness_text")
    private String cleanlinessText;
    @SerializedName("experience_rating")
    private int experienceRating;
    @SerializedName("experience_text")
    private String experienceText;
    @SerializedName("parking_spot")
    private String parkingSpotText;

    public void setParkingSpotText(String parkingSpotText) { this.parkingSpotText = parkingSpotText; }

    /**
     * Setter names are short forms; setCleanRating and setCleanText write the cleanliness fields.
     */
    public void setCleanRating(int cleanlinessRating) { this.cleanlinessRating = cleanlinessRating; }

    public void setCleanText(String cleanlinessText) { this.cleanlinessText = cleanlinessText; }

    public void setDamageStatus(int damageStatus) { this.damageStatus = damageStatus; }

    public void setDamageText(String damageText) { this.damageText = damageText; }

    public void setExperienceRating(int experienceRating) { this.experienceRating = experienceRating; }

    public void setExperienceText(String experienceText) { this.experienceText = experienceText; }

    public int getDamageStatus() { return damageStatus; }

    public String getDamageText() { return damageText; }

    public int getCleanlinessRating() { return cleanlinessRating; }

    public String getCleanlinessText() { return cleanlinessText; }

    public int getExperienceRating() { return experienceRating; }

    public String getExperienceText() {
        return experienceText;
    }

    public String getParkingSpotText() {
        return parkingSpotText;
    }

    /**
     * True only when damageStatus equals FEEDBACK_NO_DAMAGE and both ratings equal
     * FEEDBACK_EXCELLENT; any one rating below that gives false. Unset ints stay 0, so they pass
     * only if the matching constant is 0. The text fields play no part.
     */
    public boolean isPositiveFeedback() {
        return damageStatus == Constants.FEEDBACK_NO_DAMAGE
                && cleanlinessRating == Constants.FEEDBACK_EXCELLENT
                && experienceRating == Constants.FEEDBACK_EXCELLENT;
    }
}
