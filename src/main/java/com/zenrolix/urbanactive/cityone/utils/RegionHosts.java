/*
 * Holds the settings of one region file together with the file name it was loaded under, and
 * answers every query by looking up those properties, so a getter returns null when its key is
 * absent. Per-host URLs are stored under keys built from the lower-cased host name plus a fixed
 * suffix. Coordinates, program ids and the locale are parsed from their stored strings on each
 * call, with nothing cached. The Properties object passed in is kept by reference, so later
 * changes to it show through.
 */
package com.zenrolix.urbanactive.cityone.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Comparator;
import java.util.Locale;
import java.util.Properties;

public class RegionHosts {

    // properties keys
    private static final String NAME_KEY                      = "display_name";
    /**
     * Suffixes appended to a lower-cased host name; for example, host "Auth" with the API suffix
     * reads the key "auth_api_url".
     */
    private static final String apiUrlKeyExtension            = "_api_url";
    private static final String mobileApiUrlKeyExtension      = "_mobile_api_url";
    private static final String webUrlKeyExtension            = "_web_url";
    private static final String MOBILE_API_URL_EXT            = "_mobile_api_url";
    private static final String WAITLIST_URL_EXT              = "_waitlist_url";
    private static final String LAT_KEY                       = "latitude";
    private static final String LNG_KEY                       = "longitude";
    private static final String SUPPORTED_PROGRAMS_KEY        = "supported_program_ids";
    private static final String COUNTRY_CODE                  = "country_code";
    private static final String LANGUAGE_CODE                 = "language_code";
    private static final String CONFIG_OVERRIDE_FILE          = "config_override_file";

    // regions
    public static final String US = "US";
    public static final String AU = "AU";
    public static final String CA = "CA";

    // to obtain alphabetical ordering
    public static final Comparator<RegionHosts> NAME_COMPARATOR = new Comparator<RegionHosts>() {
        @Override
        public int compare(RegionHosts a1, RegionHosts a2) {
            // Orders by display name with String.compareTo, so the ordering is case-sensitive and
            // both regions must have a display_name value.
            return a1.getDisplayName().compareTo(a2.getDisplayName());
        }
    };

    private String fileName;
    private Properties props;

    public RegionHosts(String fileName, Properties props) {
        this.fileName = fileName;
        this.props = props;
    }

    public String getFileName()
    {
        return fileName ;
    }

    public String getDisplayName() {
        return props.getProperty(NAME_KEY);
    }

    public LatLng getLatLng() {
        String lat = props.getProperty(LAT_KEY);
        String lon = props.getProperty(LNG_KEY);
        // Both coordinates must be present to get a LatLng; a value that is not a number makes
        // parseDouble throw NumberFormatException instead of returning null.
        if(lat != null && lon != null) {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        }
        return null;
    }
    public String getApiUrl(String host) {
        String hostKey = host.toLowerCase() + apiUrlKeyExtension;
        return props.getProperty(hostKey);
    }

    public String getWebUrl(String host) {
        String urlKey = host.toLowerCase() + webUrlKeyExtension;
        return props.getProperty(urlKey);
    }

    public String getMobileApiUrl(String host) {
        String urlKey = host.toLowerCase() + mobileApiUrlKeyExtension;
        return props.getProperty(urlKey);
    }

    public String getWaitlistUrl(String host) {
        String waitlistUrlKey = host.toLowerCase() + WAITLIST_URL_EXT;
        return props.getProperty(waitlistUrlKey);
    }

    public int[] getSupportedProgramIds() {
        String idList = props.getProperty(SUPPORTED_PROGRAMS_KEY);
        int result[] = null;
        // A missing or empty value gives null, not an empty array. Entries are parsed as they
        // stand, so the value must be comma-separated integers without spaces; for example, "3,7"
        // gives {3, 7}.
        if (!GeneralUtils.isNullOrEmpty(idList)) {
            String[] idParts = idList.split(",");
            result = new int[idParts.length];
            for (int i = 0; i < idParts.length; i++) {
                result[i] = Integer.parseInt(idParts[i]);
            }
        }
        return result;
    }

    public String getCountryCode() {
        return props.getProperty(COUNTRY_CODE);
    }

    public String getLanguageCode() {
        return props.getProperty(LANGUAGE_CODE);
    }

    public String getConfigOverrideFile() {
        return props.getProperty(CONFIG_OVERRIDE_FILE);
    }

    public Locale getLocale() {
        // A locale needs both a language and a country code; if either is missing, the result is
        // null.
        if (getLanguageCode() != null && getCountryCode() != null) {
            return new Locale(getLanguageCode(), getCountryCode());
        } else {
            return null;
        }
    }

    public boolean isUSRegion() {
        // equalsIgnoreCase returns false for a null country code, so a region file without
        // country_code matches none of these three checks.
        return US.equalsIgnoreCase(getCountryCode());
    }
    public boolean isAustraliaRegion() {
        return AU.equalsIgnoreCase(getCountryCode());
    }
    public boolean isCanadaRegion() {
        return CA.equalsIgnoreCase(getCountryCode());
    }
}
