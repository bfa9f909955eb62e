/*
 * Supplies the sign-up start screen's title, footer text and icon resource, choosing one of two
 * variants from a flag fixed at construction; the string getters resolve their resource ids
 * through GeneralUtils on every call.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class SignUpGetStartedVm {

    private boolean gigMode;

    public SignUpGetStartedVm(boolean gigMode) {
        this.gigMode = gigMode;
    }

    public String getTitle() {
        return isGig() ? GeneralUtils.getString(R.string.kSignUpGigSubTitle) : GeneralUtils.getString(R.string.kSignUpSubTitle);
    }

    public String getFooter() {
        // The non-gig footer joins two separate strings with one space.
        return isGig() ? GeneralUtils.getString(R.string.kGigLearnMore) : (GeneralUtils.getString(R.string.kNotReadyToSignUp) + " " +
                GeneralUtils.getString(R.string.kExploreTheApp));
    }

    public int getIconRes() {
        return isGig() ? R.drawable.logo_gig_black : R.drawable.logo_maven_carshare_dark;
    }

    private boolean isGig() {
        return gigMode;
    }

}
