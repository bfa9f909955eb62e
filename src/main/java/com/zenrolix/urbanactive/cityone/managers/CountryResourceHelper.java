/*
 * Picks region-specific text, image and date-format resources for the app, mostly from the country
 * code of the region that EnvironmentManager currently reports. Most getters compare that code,
 * ignoring case, with the Australia code and return either an Australian resource or a default; a
 * null region always gets the default. Two getters instead read a resource name from the config
 * manager and turn it into a string at runtime. The carousel methods take the membership position
 * and country code from the caller and return id arrays that line up page by page: four entries
 * for position 2, three otherwise.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

public class CountryResourceHelper {

    /**
     * Two-letter codes compared with the region's country code; this class compares only AUSTRALIA
     * and UNITED_STATES, while getCountryFlagRes matches all six as literal strings.
     */
    public enum CountryRes {
        AUSTRALIA("AU"),
        CANADA("CA"),
        UNITED_STATES("US"),
        BRAZIL("BR"),
        GERMANY("DE"),
        ITALY("IT");

        String code;

        CountryRes(String countryCode) {
            this.code = countryCode;
        }

        public String getCode() {
            return this.code;
        }

    }

    /**
     * The region is fetched again on each call, so a getter that null-checks and then reads the
     * code asks EnvironmentManager twice; the result may be null, and every caller here checks for
     * that first.
     */
    private static RegionHosts getRegion() {
        return EnvironmentManager.getInstance().getCurrentRegion();
    }

    /**
     * The label is configurable: the config key holds the name of a string resource, which
     * getConfigString resolves to text.
     */
    public static String getKSignUpZipCode() {
        return getConfigString("SIGN_UP_POSTAL_CODE_STR_NAME");
    }

    public static String getKState() {
        return getConfigString("SIGN_UP_PROVINCE_STR_NAME");
    }

    public static String getCityString() {

        // The match ignores case, so "au" counts as Australia; a null region or any other code,
        // for example "US", falls through to the generic kCity text.
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return GeneralUtils.getString(R.string.kCityAustralia);

        } else {
            return GeneralUtils.getString(R.string.kCity);
        }

    }

    public static String getAlmostDoneString() {
        // Because && binds tighter than ||, the United States text goes to a non-null region that
        // EnvironmentManager reports as US, or to Canada whatever getRegion() returns; every other
        // region gets the generic text.
        if (((getRegion() != null) && EnvironmentManager.getInstance().isUSRegion()) || EnvironmentManager.getInstance().isCanadaRegion()) {
            return GeneralUtils.getString(R.string.kSignupAlmostDoneTextUnitedStates);
        } else {
            return GeneralUtils.getString(R.string.kSignupAlmostDoneText);
        }

    }

    /**
     * This and the getters that follow return a resource id rather than text, so the caller
     * resolves it; they use the same Australia test as getCityString.
     */
    public static int getGigWelcomeMessage() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.string.kGigAustraliaWelcomeMessage;

        } else {
            return R.string.kGigWelcomeMessage;
        }
    }

    public static int getGigConfirmMessage() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.string.kGigAustraliaConfirmMessage;

        } else {
            return R.string.kGigConfirmMessage;
        }
    }

    public static int getGigPreAuthorizedThankYouMessage() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.string.kGigAustraliaPreauthorizedThankYou;
        } else {
            return R.string.kPreauthorizedThankYou;
        }
    }


    public static int getGigMyInfoBackgroundImage() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.drawable.my_info_bg2;
        } else {
            return R.drawable.bg_my_info_gig;
        }
    }

    public static int getGigCostPerWeekString() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.string.kAustraliaPerWeek;
        } else {
            return R.string.kPerWeek;
        }
    }

    public static int getLoginErrorBody() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return R.string.kLoginErrorBodyAustralia;
        } else {
            return R.string.kLoginErrorBodyNoPhone;
        }
    }

    /**
     * Australia gets a day-first pattern, so day 5 of month 3 prints as 05/03 followed by the year
     * there and as 03/05 elsewhere.
     */
    public static String getInvoiceDateFormat() {
        if (getRegion() != null && CountryRes.AUSTRALIA.getCode().equalsIgnoreCase(getRegion().getCountryCode())) {
            return "dd/MM/yyyy";
        } else {
            return "MM/dd/yyyy";
        }
    }

    public static int getScanDLInstructionsString() {

        // Unlike the checks above, this one picks the United States variant; a null region or any
        // other country gets the generic instructions.
        if (((getRegion() != null) && CountryRes.UNITED_STATES.getCode().equalsIgnoreCase(getRegion().getCountryCode()))) {
            return R.string.kScanDLInstructionsUnitedStates;
        } else {
            return R.string.kScanDLInstructions;
        }

    }

    /**
     * Matches the six codes exactly and with case, so "au" returns 0, which is not a valid
     * resource id, and callers must handle it; a null countryCode throws NullPointerException from
     * the string switch.
     */
    public static int getCountryFlagRes(String countryCode) {
        switch (countryCode) {
            case "BR":
                return R.drawable.ic_flag_br;
            case "CA":
                return R.drawable.ic_flag_ca;
            case "AU":
                return R.drawable.ic_flag_au;
            case "US":
                return R.drawable.ic_flag_us;
            case "DE":
                return R.drawable.ic_flag_de;
            case "IT":
                return R.drawable.ic_flag_it;
            default:
                return 0;
        }
    }


    /**
     * Lookup in two steps: the config value is a resource name, GeneralUtils maps that name to a
     * string id of type "string", and the application instance loads the text for the current
     * locale.
     */
    private static String getConfigString(String configManagerKey) {
        String resName = DataProviderApplication.getConfigManager().getStringValue(configManagerKey);
        int identifier = GeneralUtils.getResourceIdByName(resName, "string");
        return DataProviderApplication.getInstance().getString(identifier);
    }


    /**
     * Unlike isAustraliaRegion, a null region counts as the United States here, so the US is the
     * default when no region is set.
     */
    public static boolean isUSRegion() {
        return (getRegion() == null || getRegion().getCountryCode().equalsIgnoreCase(CountryRes.UNITED_STATES.getCode()));
    }


    public static boolean isAustraliaRegion() {
        return (getRegion() != null && getRegion().getCountryCode().equalsIgnoreCase(CountryRes.AUSTRALIA.getCode()));
    }

    /**
     * countryCode is compared with equals, so case matters here, unlike the region checks; for
     * position 2 the country is ignored and the four Gig headers are always returned.
     */
    public static int[] getCarouselTitles(int memberShipPosition, String countryCode) {
        // position 2 shows the Gig carousel
        if(memberShipPosition == 2) {
            return new int[]{
                    R.string.kGigCarouselPage1Header,
                    R.string.kGigCarouselPage2Header,
                    R.string.kGigCarouselPage3Header,
                    R.string.kGigCarouselPage4Header
            };
        }else{
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)){
                return new int[]{
                        R.string.kMoreSeamlessTitle,
                        R.string.kNewCarsTitle,
                        R.string.kASmarterWayTitle
                };
            }else{
                return new int[]{
                        R.string.kGetStartedFreeTitle,
                        R.string.kAccessCarsHourDayTitle,
                        R.string.kPhoneKeyTitle
                };
            }
        }
    }

    /**
     * For position 2, Australia gets its own four messages, although getCarouselTitles gives it
     * the shared Gig headers.
     */
    public static int[] getCarouselMessages(int memberShipPosition, String countryCode) {
        // position 2 shows the Gig carousel
        if(memberShipPosition == 2) {
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)) {
                return new int[]{
                        R.string.kGigAustraliaCarouselPage1Messge,
                        R.string.kGigAustraliaCarouselPage2Messge,
                        R.string.kGigAustraliaCarouselPage3Messge,
                        R.string.kGigAustraliaCarouselPage4Messge
                };
            }
            return new int[]{
                    R.string.kGigCarouselPage1Messge,
                    R.string.kGigCarouselPage2Messge,
                    R.string.kGigCarouselPage3Messge,
                    R.string.kGigCarouselPage4Messge
            };
        }else{
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)){
                return new int[]{
                        R.string.kMoreSeamlessMessageAU,
                        R.string.kTechMessageAndroidAU,
                        R.string.kSmarterMessageAU
                };
            }else{
                return new int[]{
                        R.string.kGetStartedFreeMessage,
                R.string.kAccessCarsHourDayTitleMessage,
                        R.string.kPhoneKeyMessage
                };
            }
    }
    }

    /**
     * A 0 entry means that page has no footer; only page 2 of the non-Australian Gig carousel has
     * one, and both branches for other positions return three zeros.
     */
    public static int[] getCarouselFooters(int memberShipPosition, String countryCode) {
        // position 2 shows the Gig carousel
        if(memberShipPosition == 2) {

            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)) {
                return new int[]{
                        0,
                        0,
                        0,
                        0
                };
            }
            return new int[]{
                    0,
                    R.string.kGigCarouselPage2Footer,
                    0,
                    0
            };
        }else{
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)){
                return new int[]{
                        0,
                        0,
                        0
                };
            }
            return new int[]{
                    0,
                    0,
                    0
            };
        }
    }

    /**
     * The Australian Gig carousel replaces the images for pages 1 and 3 and keeps the shared
     * images for pages 2 and 4.
     */
    public static int[] getCarouselImages(int memberShipPosition, String countryCode) {
        // position 2 shows the Gig carousel
        if(memberShipPosition == 2) {
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)) {
                return new int[]{
                        R.drawable.img_gig_aus_intro_1,
                        R.drawable.img_gig_intro2,
                        R.drawable.img_gig_aus_intro_3,
                        R.drawable.img_gig_intro4
                };
            }
            return new int[]{
                    R.drawable.img_gig_intro1,
                    R.drawable.img_gig_intro2,
                    R.drawable.img_gig_intro3,
                    R.drawable.img_gig_intro4
            };
        }else{
            if(CountryRes.AUSTRALIA.getCode().equals(countryCode)){
                return new int[]{
                        R.drawable.img_intro_allcars,
                        R.drawable.img_intro_wifi,
                        R.drawable.img_intro_circles
                };
            }
            return new int[]{
                    R.drawable.img_intro_lifetime_nofees,
                    R.drawable.img_intro_carrange_insurance,
                    R.drawable.img_intro_phone_key
            };
        }
    }

}
