/*
 * Loads app settings from bundled asset properties files, merges them in layers, and serves typed
 * lookups by key, while also tracking which of three app modes is active. The mode picks the asset
 * subdirectory for mode-specific files, so a switch sets that directory, optionally saves the mode
 * as a preference, rebuilds the merged set and refreshes region URLs; the Completable wrappers
 * then reset all managers. Lookups without a program index read the merged set. Lookups with one
 * read a lazily cached per-program file and fall back to the merged set for missing keys. Absent
 * keys yield false, 0 or null rather than errors.
 */
package com.zenrolix.urbanactive.cityone.managers;

import android.content.Context;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is shared through injection. The mode and the merged properties live on the
 * instance, but the config directory and the program cache are static, so every instance shares
 * them.
 */
@Singleton
public class ConfigManager {
    private static final String TAG = "ConfigManager";

    /**
     * Used by the one- and two-argument getDelimitedListValue overloads; it is matched literally
     * because the split quotes it.
     */
    public static final String DEFAULT_LIST_DELIMITER = ",";

    /**
     * Source-retention markers only: nothing checks at runtime that only MAVEN, GIG or CLEANER is
     * passed where AppMode is declared, which is why toggleMode has a default branch for other
     * ids.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigName{}
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppMode {}
    /**
     * Mode ids stored in appMode and saved through GMPreferenceHelper.setAppModePref; in
     * toggleMode each one picks its own config subdirectory.
     */
    public static final int MAVEN = 1;
    public static final int GIG = 2;
    public static final int CLEANER = 3;

    /**
     * The global and flavor files are read from the shared config directory; the app mode file is
     * read from the current mode's directory.
     */
    public static final String GLOBAL_CONFIG = "global.properties";
    public static final String FLAVOR_CONFIG = "flavor.properties";
    public static final String APP_MODE_CONFIG = "app_mode.properties";
    /**
     * Any file name containing this suffix is read from the shared config directory; program files
     * are named as the program name plus this suffix.
     */
    private static final String PROG_FILE_SUFFIX = ".program.properties";
    private final Context applicationContext;

    /**
     * Each of these strings is the exact key looked up in the loaded properties files, so changing
     * a value here stops existing files from matching it.
     */
    public static final String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    public static final String SUPPORT_EMAIL = "SUPPORT_EMAIL";
    public static final String SUPPORT_PHONE_NUMBER = "SUPPORT_PHONE_NUMBER";
    public static final String SUPPORT_KEY_FOB = "SUPPORT_KEY_FOB";
    private static final String HELP_SUPPORT_REMOTE_HELP_FEATURES = "HELP_SUPPORT_REMOTE_HELP_FEATURES";
    private static final String SUPPORT_FORM_MESSAGE_MAX_LENGTH = "SUPPORT_FORM_MESSAGE_MAX_LENGTH";
    public static final String SUPPORT_KEY_FOB_LOCK_UNLOCK = "SUPPORT_KEY_FOB_LOCK_UNLOCK";
    public static final String SUPPORT_KEY_FOB_REMOTE = "SUPPORT_KEY_FOB_REMOTE";
    public static final String SUPPORT_KEY_FOB_HORN = "SUPPORT_KEY_FOB_HORN";
    public static final String SUPPORT_KEY_FOB_INFO = "SUPPORT_KEY_FOB_INFO";
    public static final String FIND_A_CAR_SUPPORT_LIST = "FIND_A_CAR_SUPPORT_LIST";
    public static final String FIND_A_CAR_SUPPORT_MAP = "FIND_A_CAR_SUPPORT_MAP";
    public static final String STATION_INCLUDE_BOOKING_HOURS = "STATION_INCLUDE_BOOKING_HOURS";
    public static final String VEHICLE_COLOR_IN_NAME = "VEHICLE_COLOR_IN_NAME";
    public static final String CURRENT_TRIP_DIRECTIONS_TO_CAR = "CURRENT_TRIP_DIRECTIONS_TO_CAR";
    public static final String MILES_KM = "MILES_KM";
    public static final String SUPPORT_INVOICE = "SUPPORT_INVOICE";
    public static final String MENU_SHOW_WHAT_IS_MAVEN = "MENU_SHOW_WHAT_IS_MAVEN";
    public static final String TWITTER_MAVEN_LINK = "TWITTER_MAVEN_LINK";
    public static final String FACEBOOK_ANALYTICS_ON = "FACEBOOK_ANALYTICS_ON";
    public static final String APPS_FLYER_ANALYTICS_ON = "APPS_FLYER_ANALYTICS_ON";
    public static final String ADOBE_TAGGING_ON = "ADOBE_TAGGING_ON";
    public static final String FEATURE_DISABLE_CURRENT_TRIP_TAB_WHEN_EMPTY = "FEATURE_DISABLE_CURRENT_TRIP_TAB_WHEN_EMPTY";
    public static final String FEATURE_HELP_SHOW_PHONE_OPTION = "FEATURE_HELP_SHOW_PHONE_OPTION";
    public static final String REFUEL_SHOW_ODO_AND_ZIP = "REFUEL_SHOW_ODO_AND_ZIP";
    public static final String SHOW_DIALOG_ON_PAYMENT_FAIL_RES_RESPONSE = "SHOW_DIALOG_ON_PAYMENT_FAIL_RES_RESPONSE";
    public static final String DEFAULT_TIME_DISPLAY_FORMAT = "DEFAULT_TIME_DISPLAY_FORMAT";
    public static final String DEFAULT_TIME_DISPLAY_FORMAT_24H = "DEFAULT_TIME_DISPLAY_FORMAT_24H";
    public static final String ENROLLMENT_DISPLAY_DATE_FORMAT = "ENROLLMENT_DISPLAY_DATE_FORMAT";
    public static final String PAST_TRIPS_MAX_DAYS = "PAST_TRIPS_MAX_DAYS";
    public static final String YOUTUBE_PLAYLIST_LINK = "YOUTUBE_PLAYLIST_LINK";
    public static final String MAP_CENTER_LAT = "MAP_CENTER_LAT";
    public static final String MAP_CENTER_LONG = "MAP_CENTER_LONG";
    public static final String MAP_DEFAULT_ZOOM = "MAP_DEFAULT_ZOOM";
    public static final String INCLUDE_STATION_IN_VEHICLE_LIST = "INCLUDE_STATION_IN_VEHICLE_LIST";

    public static final String SIGN_UP_PROVINCE_STR_NAME = "SIGN_UP_PROVINCE_STR_NAME";
    public static final String SPLIT_PAYMENTS_MIN = "SPLIT_PAYMENTS_MIN";
    public static final String MAX_NUM_INSTALLMENTS = "MAX_NUM_INSTALLMENTS";
    public static final String RESERVATION_MINUTE_INTERVAL = "RESERVATION_MINUTE_INTERVAL";
    public static final String DEFAULT_TRIP_LENGTH = "DEFAULT_TRIP_LENGTH";
    public static final String MINIMUM_TRIP_LENGTH = "MINIMUM_TRIP_LENGTH";
    public static final String MAXIMUM_TRIP_LENGTH_DAYS = "MAXIMUM_TRIP_LENGTH_DAYS";
    public static final String MAX_MONTHS_FUTURE_RES = "MAX_MONTHS_FUTURE_RES";
    public static final String START_MIN_MINS_BEFORE_NEXT_RES = "START_MIN_MINS_BEFORE_NEXT_RES";
    public static final String START_MIN_MINS_AFTER_PREV_RES = "START_MIN_MINS_AFTER_PREV_RES";
    public static final String END_MIN_MINS_BEFORE_NEXT_RES = "END_MIN_MINS_BEFORE_NEXT_RES";
    public static final String HOME_SCREEN_TAB_COUNT = "HOME_SCREEN_TAB_COUNT";
    public static final String HOME_SCREEN_TAB_POS_FIND_A_CAR = "HOME_SCREEN_TAB_POS_FIND_A_CAR";
    public static final String HOME_SCREEN_TAB_POS_MY_TRIPS = "HOME_SCREEN_TAB_POS_MY_TRIPS";
    public static final String HOME_SCREEN_TAB_POS_MY_INFO = "HOME_SCREEN_TAB_POS_MY_INFO";
    public static final String HOME_SCREEN_TAB_POS_HELP = "HOME_SCREEN_TAB_POS_HELP";
    public static final String LEGAL_INCLUDE_ON_STAR = "LEGAL_INCLUDE_ON_STAR";
    public static final String PROGRAM_FEATURE_IMMEDIATE_TRIPS = "PROGRAM_FEATURE_IMMEDIATE_TRIPS";
    public static final String VEHICLES_AVAILABLE_QUERY_BY_MARKET = "VEHICLES_AVAILABLE_QUERY_BY_MARKET";
    public static final String STATIONS_QUERY_BY_PROGRAM_ID = "STATIONS_QUERY_BY_PROGRAM_ID";
    public static final String NOTIFY_UPCOMING_ONLY = "NOTIFY_UPCOMING_ONLY";
    public static final String SEND_COMMUNITY_ID_WITH_LEGAL = "SEND_COMMUNITY_ID_WITH_LEGAL";
    public static final String HOST_REGION_DEFAULT = "HOST_REGION_DEFAULT";

    public static final String HELP_FRAG_SHOW_ONSTAR = "HELP_FRAG_SHOW_ONSTAR";
    public static final String ALPHA_POSTAL_CODES = "ALPHA_POSTAL_CODES";
    public static final String DIALOG_THEME = "DIALOG_THEME";
    public static final String LOG_FILE_NAME = "LOG_FILE_NAME";
    private static final String FEATURE_NARROWED_DELIVERY_TIME_WINDOW = "FEATURE_NARROWED_DELIVERY_TIME_WINDOW";
    private static final String ANALYTICS_LOG_CONFIRM_RESERVATION = "ANALYTICS_LOG_CONFIRM_RESERVATION";
    public static final String CLEAR_VEHICLE_MAP_AFTER_REFRESH = "CLEAR_VEHICLE_MAP_AFTER_REFRESH";
    private static final String SMS_OPT_IN_ENROLLMENT = "SMS_OPT_IN_ENROLLMENT";

    public static final String EULA_STRING_NAME = "EULA_STRING_NAME";
    public static final String ABOUT_STRING_NAME = "ABOUT_STRING_NAME";
    public static final String RES_DATE_TIME_FORMAT = "RES_DATE_TIME_FORMAT";
    private static final String LDW_FEATURE = "LDW_FEATURE";

    public static final String FEATURE_ONE_WAY = "FEATURE_ONE_WAY";
    public static final String FEATURE_ETF_PARKING_SPOT = "FEATURE_ETF_PARKING_SPOT";
    public static final String FEATURE_GUEST_MODE = "FEATURE_GUEST_MODE";
    public static final String FEATURE_PRICING = "FEATURE_PRICING";
    public static final String FEATURE_PRICING_PROMO_CODES = "FEATURE_PRICING_PROMO_CODES";
    public static final String FEATURE_SUPPORT_BT_ACCESSORY = "FEATURE_SUPPORT_BT_ACCESSORY";
    public static final String FEATURE_LOCAL_VEHICLE_IMAGES = "FEATURE_LOCAL_VEHICLE_IMAGES";
    public static final String FEATURE_OFFLINE_DETECTION = "FEATURE_OFFLINE_DETECTION";
    private static final String PUSH_NOTIFICATIONS_ENABLED = "PUSH_NOTIFICATIONS_ENABLED";
    public static final String FEATURE_SUPPORT_APP_MODE = "FEATURE_SUPPORT_APP_MODE";
    public static final String FEATURE_MARKETS = "FEATURE_MARKETS";
    public static final String FEATURE_SPLIT_PAYMENTS = "FEATURE_SPLIT_PAYMENTS";
    public static final String FEATURE_MULTI_HOST_REGIONS = "FEATURE_MULTI_HOST_REGIONS";
    public static final String FEATURE_LOGO_TITLE_BAR = "FEATURE_LOGO_TITLE_BAR";
    public static final String FEATURE_INCLUDE_TAB_TITLE = "FEATURE_INCLUDE_TAB_TITLE";
    public static final String FEATURE_RES_DETAILS_STATION = "FEATURE_RES_DETAILS_STATION";

    public static final String SUPPORT_REFERRAL = "SUPPORT_REFERRAL";
    public static final String SUPPORT_FIND_A_CAR_FILTER = "SUPPORT_FIND_A_CAR_FILTER";
    public static final String REFERRAL_DISCOUNT = "REFERRAL_DISCOUNT";
    public static final String BUILD_VEHICLE_FILTER_FROM_AVAIABLE_LIST = "BUILD_VEHICLE_FILTER_FROM_AVAIABLE_LIST";
    public static final String VEHICLE_FILTER_MULTIPLE_SELECT_MODE = "VEHICLE_FILTER_MULTIPLE_SELECT_MODE";
    public static final String VEHICLE_FILTER_INCLUDE_ALL = "VEHICLE_FILTER_INCLUDE_ALL";
    public static final String VEHICLE_FILTER_COLUMN_COUNT = "VEHICLE_FILTER_COLUMN_COUNT";
    public static final String GIG_SIGNUP_MIN_AGE = "GIG_SIGNUP_MIN_AGE";
    public static final String GIG_HOURS_RENEWAL_GRACE_PERIOD = "GIG_HOURS_RENEWAL_GRACE_PERIOD";
    public static final String MAVEN_SIGNUP_MIN_AGE = "MAVEN_SIGNUP_MIN_AGE";
    /**
     * Returned in place of any configured age by getSignUpMinAge(mode, cityGuid) for Gig mode and
     * one specific city guid.
     */
    public static final int GIG_NYC_SIGNUP_MIN_AGE = 19;
    private static final String APP_MODE_DEFAULT_PROGRAM_ID = "APP_MODE_DEFAULT_PROGRAM_ID";
    private static final String AUSTRALIA_FOB = "AUSTRALIA_FOB";


    public static final String HELP_FRAG_CALL_US_MESSAGE_RES = "HELP_FRAG_CALL_US_MESSAGE_RES";
    public static final String REFUEL_DIALOG_MESSAGE_RES = "REFUEL_DIALOG_MESSAGE_RES";

    public static final String MOBILE_INSTANCE_KEY = "MOBILE_INSTANCE_KEY";

    public static final String RESERVATION_CANCEL_WINDOW_IN_MINS = "RESERVATION_CANCEL_WINDOW_IN_MINS";
    public static final String RESERVATION_CHANGE_WINDOW_IN_MINS = "RESERVATION_CHANGE_WINDOW_IN_MINS";
    public static final String DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF = "DAYS_EARLIEST_RES_RENEW_BEFORE_DROPOFF";
    public static final String MONTHLY_VEHICLE_MIN_RESERVATION_DAYS = "MONTHLY_VEHICLE_MIN_RESERVATION_DAYS";

    public static final String YOUTUBE_EMBED_LINK = "YOUTUBE_EMBED_LINK";
    public static final String YOUTUBE_PACKAGE_NAME = "YOUTUBE_PACKAGE_NAME";
    public static final String SIGN_UP_CAROUSEL_SLIDE1_FOOTER_RES = "SIGN_UP_CAROUSEL_SLIDE1_FOOTER_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE2_FOOTER_RES = "SIGN_UP_CAROUSEL_SLIDE2_FOOTER_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE3_FOOTER_RES = "SIGN_UP_CAROUSEL_SLIDE3_FOOTER_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE4_FOOTER_RES = "SIGN_UP_CAROUSEL_SLIDE4_FOOTER_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE1_MESSAGE_RES = "SIGN_UP_CAROUSEL_SLIDE1_MESSAGE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE2_MESSAGE_RES = "SIGN_UP_CAROUSEL_SLIDE2_MESSAGE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE3_MESSAGE_RES = "SIGN_UP_CAROUSEL_SLIDE3_MESSAGE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE4_MESSAGE_RES = "SIGN_UP_CAROUSEL_SLIDE4_MESSAGE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE1_TITLE_RES = "SIGN_UP_CAROUSEL_SLIDE1_TITLE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE2_TITLE_RES = "SIGN_UP_CAROUSEL_SLIDE2_TITLE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE3_TITLE_RES = "SIGN_UP_CAROUSEL_SLIDE3_TITLE_RES";
    public static final String SIGN_UP_CAROUSEL_SLIDE4_TITLE_RES = "SIGN_UP_CAROUSEL_SLIDE4_TITLE_RES";
    public static final String HIDE_FAQ = "HIDE_FAQ";

    public static final String SIGN_UP_POSTAL_CODE_STR_NAME = "SIGN_UP_POSTAL_CODE_STR_NAME";
    public static final String SHOW_COI = "SHOW_COI";
    private static final String ADDITIONAL_MY_INFO_FLOWS = "ADDITIONAL_MY_INFO_FLOWS";

    /**
     * The merged view used by every lookup without a program index, and the fallback for program
     * lookups. refreshConfigs swaps in a new object instead of editing this one, and volatile
     * makes the new reference visible to readers that don't take the lock.
     */
    private volatile Properties globalProperties;

    /**
     * Guarded by this instance's lock. It holds 0, which matches no mode constant, until
     * toggleMode assigns a mode; until then getAppModeDisplayName returns null and getSignUpMinAge
     * takes its default branch.
     */
    private @AppMode int appMode;

    /**
     * Static, and read by loadFileIntoProperties for every file outside the shared directory.
     * toggleMode must set it before refreshConfigs so that the app mode file comes from the new
     * mode's folder.
     */
    private static String configFileDir = "config/Maven";

    /**
     * Maps a program name to its loaded program properties and is filled lazily by
     * getProgramProperties. Each construction of a ConfigManager replaces it with an empty map.
     */
    public static Map<String, Properties> cachedPropertiesMap;

    @Inject
    public ConfigManager(DataProviderApplication context) {
        // The context is kept so that asset files can be opened later.
        this.applicationContext = context;
        globalProperties = new Properties();
        cachedPropertiesMap = new HashMap<>();
        // Only the global and flavor files are loaded here; the app mode file and the region file
        // join later in refreshConfigs. Flavor loads second, so its keys override global keys with
        // the same name.
        load(GLOBAL_CONFIG);
        load(FLAVOR_CONFIG);
    }

    /**
     * Synchronized so that the read sees the value toggleMode stored under the same lock.
     */
    public synchronized @AppMode int getAppMode() {
        return appMode;
    }

    /**
     * Maps the current mode id to a fixed label; any other value, such as the initial 0, gives
     * null.
     */
    public String getAppModeDisplayName(){
        switch(getAppMode()){
            case MAVEN:
                return "Maven";
            case GIG:
                return "Gig";
            case CLEANER:
                return "Cleaner";
        }
        return null;
    }

    @SuppressWarnings("ResourceType")
    private @AppMode int toggleMode(@AppMode int modeId, boolean updatePreference) {
        switch (modeId) {
            case MAVEN:
                configFileDir = "config/Maven";
                break;
            // If a user is signed in but doesn't have a gig program,
            // default them to maven mode.
            case GIG:
                // With no stored user guid the program check is skipped, and Gig mode is entered
                // directly.
                if (!Utils.isNullOrEmpty(GMPreferenceHelper.getUserGuid())){
                    if (!GMPreferenceHelper.hasGigProgram()){
                        // The recursive call does all the switching work for Maven; returning its
                        // result skips the Gig steps below.
                        return toggleMode(MAVEN, true);
                    }
                }
                configFileDir = "config/Gig";
                break;
            case CLEANER:
                configFileDir = "config/Cleaner";
                break;
            default:
                // An unknown id changes nothing: the directory, the preference and appMode stay as
                // they were, and the current mode is returned.
                LogManager.e(TAG, "toggleMode attempted for invalid mode ID " + modeId);
                return appMode;
        }

        if(updatePreference){
            GMPreferenceHelper.setAppModePref(modeId);
        }

        // Only the assignment takes the lock here. The directory change happens before it, and
        // refreshConfigs takes the same lock on its own.
        synchronized (this) {
            appMode = modeId;
        }

        // The rebuild runs after appMode and configFileDir are set, so the app mode file is read
        // from the new directory. Region URLs are refreshed after the configs are rebuilt.
        refreshConfigs();
        EnvironmentManager.getInstance().refreshRegionUrls();

        return appMode;
    }

    /**
     * Later files override keys from earlier ones: global, then flavor, then app mode, then the
     * region's custom file. Example: a key set in both global.properties and app_mode.properties
     * takes the app mode value. Refreshes run one at a time, so a refresh that began before a
     * region change cannot replace the set that the change loaded.
     */
    public synchronized void refreshConfigs(){
        // Start time, used only for the duration written to the log below.
        final long now = System.currentTimeMillis();

        // Building a fresh set keeps keys from the previous mode's app_mode file from surviving a
        // switch when the new mode's file omits them.
        Properties props = new Properties();
        loadFileIntoProperties(GLOBAL_CONFIG, props);
        loadFileIntoProperties(FLAVOR_CONFIG, props);
        loadFileIntoProperties(APP_MODE_CONFIG, props);

        EnvironmentManager environmentManager = EnvironmentManager.getInstance();
        // If getInstance returns null, or the region names no custom file, only the three bundled
        // files are merged.
        if (environmentManager != null) {
            String environmentCustomConfigFile = environmentManager.getRegionCustomConfigFile();
            if (environmentCustomConfigFile != null) {
                // The region's file name goes through the same directory rule, so unless it is the
                // global, flavor or a program file, it is read from the current mode's directory.
                loadFileIntoProperties(environmentCustomConfigFile, props);
            }
        }
        // A single reference swap: readers see either the old complete set or the new one, never a
        // half-filled set.
        globalProperties = props;

        LogManager.v(TAG, "properties loaded in " + (System.currentTimeMillis() - now));
    }

    /**
     * The same-mode check runs now, under the lock, but the switch itself runs only when the
     * result is subscribed. Asking for the current mode gives an already-complete Completable,
     * with no switch and no reset. isUserInitiated decides whether the new mode is saved as the
     * preference.
     */
    public synchronized Completable rxToggleModeObserved(@AppMode int modeId, boolean isUserInitiated) {
        LogManager.d(TAG, "toggling mode to: " + modeId);

        if (appMode == modeId) {
            return Completable.complete();
        }

        // toggleMode runs on the io scheduler, then ResetManager.resetAllManagers runs on the main
        // thread. onErrorComplete turns a throw in either step into normal completion, so
        // subscribers see completion in both cases.
        return Completable.fromAction(() -> toggleMode(modeId, isUserInitiated))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(ResetManager::resetAllManagers))
                .onErrorComplete();
    }

    /**
     * Same as rxToggleModeObserved but with no schedulers set, so both steps run in order on the
     * subscribing thread.
     */
    public synchronized Completable rxToggleMode(@AppMode int modeId, boolean isUserInitiated) {
        LogManager.d(TAG, "toggling mode to: " + modeId);

        if (appMode == modeId) {
            return Completable.complete();
        }

        return Completable.fromAction(() -> toggleMode(modeId, isUserInitiated))
                .andThen(Completable.fromAction(ResetManager::resetAllManagers))
                .onErrorComplete();
    }

    /**
     * Adds a file's keys into the current merged set in place; it is called only from the
     * constructor.
     */
    private boolean load(String fileName) {
        return loadFileIntoProperties(fileName, globalProperties);
    }

    /**
     * Reads one asset properties file into props, adding new keys and overriding existing ones. It
     * returns false when opening or parsing throws; a missing file fails at open, so props is left
     * unchanged.
     */
    private boolean loadFileIntoProperties(String fileName, Properties props){
        boolean success = true;
        InputStream is = null;

        try {
            // global, flavor and program files are loaded from the shared config directory
            String subdirectory = "config";
            // otherwise, check the app mode directory for the config file
            if (!fileName.equalsIgnoreCase(GLOBAL_CONFIG)
                    && !fileName.equalsIgnoreCase(FLAVOR_CONFIG)
                    && !fileName.contains(PROG_FILE_SUFFIX)) {
                subdirectory = configFileDir;
            }

            is = applicationContext.getAssets().open(subdirectory + "/" + fileName);
            props.load(is);
        }
        catch (Exception e) {
            // The failure is not logged; callers see only the false result.
            success = false;
        }
        finally {
            // The stream is closed whether or not the load succeeded; a failing close is logged
            // but does not change the result.
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e) {
                    LogManager.e(TAG, e);
                }
            }
        }
        return success;
    }

    /**
     * Loads the properties file of the given program and caches it by program name.
     */
    private Properties getProgramProperties(int programIndex) {
        Properties properties = null;
        String programName;

        try {
            // An index outside Constants.PROGRAM_NAME, negative or too large, returns null. The
            // typed getters then return false, 0 or null without the fallback to the merged set,
            // because getStringValue stops on null props.
            programName = Constants.PROGRAM_NAME[programIndex];
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }

        String fileName = programName + PROG_FILE_SUFFIX;
        // A file that fails to load still caches an empty Properties. It is not retried, and every
        // lookup for that program then falls back to the merged set.
        properties = cachedPropertiesMap.get(programName);
        if(properties == null){
            properties = new Properties();
            loadFileIntoProperties(fileName, properties);
            cachedPropertiesMap.put(programName, properties);
        }

        return properties;
    }

    /**
     * Accessors without a program index read the merged set. A missing key gives false, 0 or null;
     * the boolean and numeric getters also log a warning.
     */
    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, globalProperties);
    }

    public int getIntValue(String key) {
        return getIntValue(key, globalProperties);
    }

    public float getFloatValue(String key) {
        return getFloatValue(key, globalProperties);
    }

    public double getDoubleValue(String key) {
        return getDoubleValue(key, globalProperties);
    }

    /**
     * In these two methods the property value is treated as the name of a string resource rather
     * than as display text. The name is passed to GeneralUtils, once for the text and once for the
     * resource id.
     */
    public String getStringResValueForConfig(String key) {
        return GeneralUtils.getStringByResName(getStringValue(key));
    }

    public int getStringResIdForConfig(String key) {
        return GeneralUtils.getResourceIdByName(getStringValue(key), "string");
    }

    public String getStringValue(String key) {
        return getStringValue(key, globalProperties);
    }

    public String[] getDelimitedListValue(String key) {
        return getDelimitedListValue(key, DEFAULT_LIST_DELIMITER, globalProperties);
    }

    public String[] getDelimitedListValue(String key, String delimiter) {
        return getDelimitedListValue(key, delimiter, globalProperties);
    }

    /**
     * Pattern.quote makes the delimiter literal, so a regex character such as a pipe splits only
     * on itself. String.split drops trailing empty entries: a,b,,c with a comma gives [a, b, , c],
     * while a,b, gives [a, b]. A missing key gives null, not an empty array.
     */
    public String[] getDelimitedListValue(String key, String delimiter, Properties props) {
        String[] returnArray = null;
        String list_str = getStringValue(key, props);
        if (list_str != null) {
            returnArray = list_str.split(Pattern.quote(delimiter));
        }
        return returnArray;
    }

    /**
     * Program-index overloads read that program's file first and fall back to the merged set for
     * keys the file lacks.
     */
    public boolean getBooleanValue(String key, int programIndex) {
        return getBooleanValue(key, getProgramProperties(programIndex));
    }

    public int getIntValue(String key, int programIndex) {
        return getIntValue(key, getProgramProperties(programIndex));
    }

    public float getFloatValue(String key, int programIndex) {
        return getFloatValue(key, getProgramProperties(programIndex));
    }

    public double getDoubleValue(String key, int programIndex) {
        return getDoubleValue(key, getProgramProperties(programIndex));
    }

    public String getStringValue(String key, int programIndex) {
        return getStringValue(key, getProgramProperties(programIndex));
    }

    /**
     * Boolean.parseBoolean accepts only "true", in any letter case; every other present value,
     * such as yes or 1, gives false.
     */
    private boolean getBooleanValue(String key, Properties props) {
        String value = getStringValue(key, props);
        if (value != null) {
            return Boolean.parseBoolean(value);
        }
        LogManager.w(TAG, "Not found key: " + key);
        return false;
    }

    private int getIntValue(String key, Properties props) {
        String value = getStringValue(key, props);
        if (value != null) {
            // A present but non-numeric value throws NumberFormatException to the caller; only a
            // missing key gets the 0 default.
            return Integer.parseInt(value);
        }
        LogManager.w(TAG, "Not found key: " + key);
        return 0;
    }

    /**
     * As with ints, a malformed value throws NumberFormatException; only a missing key returns 0.
     */
    private float getFloatValue(String key, Properties props) {
        String value = getStringValue(key, props);
        if (value != null) {
            return Float.parseFloat(value);
        }
        LogManager.w(TAG, "Not found key: " + key);
        return 0;
    }

    private double getDoubleValue(String key, Properties props) {
        String value = getStringValue(key, props);
        if (value != null) {
            return Double.parseDouble(value);
        }
        LogManager.w(TAG, "Not found key: " + key);
        return 0;
    }

    private String getStringValue(String key, Properties props) {
        return getStringValue(key, props, true);
    }
    
    /**
     * With useFallback, a key missing from props is looked up in the merged set; when props is the
     * merged set, that repeats the same lookup. A null key or null props returns null before any
     * fallback.
     */
    public String getStringValue(String key, Properties props, boolean useFallback) {
        if (key == null || props == null) {
            return null;
        }

        String value = props.getProperty(key);
        if (value == null && useFallback) {
            return globalProperties.getProperty(key);
        }
        return value;
    }

    /**
     * Builds a fresh Properties from one file on each call, using the same directory rule. It
     * neither reads nor changes the merged set or the program cache, and a missing file gives an
     * empty Properties.
     */
    public Properties getCopyOfPropertiesForFile(String fileName) {
        Properties copy = new Properties();
        loadFileIntoProperties(fileName, copy);
        return copy;
    }

    public boolean isFeatureGuestMode() {
        return getBooleanValue(FEATURE_GUEST_MODE);
    }

    public boolean isFeaturePricing() {
        return getBooleanValue(FEATURE_PRICING);
    }

    public boolean isFeaturePricingPromoCodes() {
        return getBooleanValue(FEATURE_PRICING_PROMO_CODES);
    }

    public boolean isFeatureSupportBtAccessory() {
        return getBooleanValue(FEATURE_SUPPORT_BT_ACCESSORY);
    }

    public String getLogFileName() {
        return getStringValue(LOG_FILE_NAME);
    }

    public boolean isFeatureMarkets() {
        return getBooleanValue(FEATURE_MARKETS);
    }

    public int getSplitPaymentsMin() {
        return getIntValue(SPLIT_PAYMENTS_MIN);
    }

    public int getReservationCancelWindowInMins() {
        return getIntValue(RESERVATION_CANCEL_WINDOW_IN_MINS);
    }

    public int getReservationChangeWindowInMins() {
        return getIntValue(RESERVATION_CHANGE_WINDOW_IN_MINS);
    }

    public boolean isFeatureLogoTitleBar() {
        return getBooleanValue(FEATURE_LOGO_TITLE_BAR);
    }

    public String getYoutubeEmbedLink() {
        return getStringValue(YOUTUBE_EMBED_LINK);
    }

    public boolean isFindACarSupportMap() {
        return getBooleanValue(FIND_A_CAR_SUPPORT_MAP);
    }

    public boolean isFindACarSupportList() {
        return getBooleanValue(FIND_A_CAR_SUPPORT_LIST);
    }

    public boolean isFeatureOneWay() {
        return getBooleanValue(FEATURE_ONE_WAY);
    }

    public boolean isCurrentTripDirectionsToCar() {
        return getBooleanValue(CURRENT_TRIP_DIRECTIONS_TO_CAR);
    }

    public boolean isFeatureEtfParkingSpot() {
        return getBooleanValue(FEATURE_ETF_PARKING_SPOT);
    }

    public boolean isFeatureIncludeTabTitle() {
        return getBooleanValue(FEATURE_INCLUDE_TAB_TITLE);
    }

    public boolean isLegalIncludeOnStar() {
        return getBooleanValue(LEGAL_INCLUDE_ON_STAR);
    }

    public boolean isImperialOrMetric() {
        return getBooleanValue(MILES_KM);
    }

    public String getTwitterMavenLink() {
        return getStringValue(TWITTER_MAVEN_LINK);
    }

    public String getYoutubePackageName() {
        return getStringValue(YOUTUBE_PACKAGE_NAME);
    }

    public String getYoutubePlaylistLink() {
        return getStringValue(YOUTUBE_PLAYLIST_LINK);
    }

    public double getMapCenterLat() {
        return getDoubleValue(MAP_CENTER_LAT);
    }

    public double getMapCenterLong() {
        return getDoubleValue(MAP_CENTER_LONG);
    }

    public float getMapDefaultZoom() {
        return getFloatValue(MAP_DEFAULT_ZOOM);
    }

    /**
     * Maps the configured name to a platform theme resource id; MODAL, an unknown name and a
     * missing key all return 0.
     */
    public int getDialogTheme() {
        String theme = getStringValue(DIALOG_THEME);
        if ("MODAL".equals(theme)) {
            return 0;
        } else if ("FULL_SCREEN".equals(theme)) {
            return android.R.style.Theme_Material_Light_NoActionBar_Fullscreen;
        } else if ("FULL_SCREEN_TRANSLUCENT".equals(theme)) {
            return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        } else {
            return 0;
        }
    }

    public boolean isIncludeStationInVehicleList() {
        return getBooleanValue(INCLUDE_STATION_IN_VEHICLE_LIST);
    }

    public boolean isFacebookAnalyticsOn() {
        return getBooleanValue(FACEBOOK_ANALYTICS_ON);
    }

    public boolean isAppsFlyerAnalyticsOn() {
        return getBooleanValue(APPS_FLYER_ANALYTICS_ON);
    }

    public boolean isAdobeTaggingOn() {
        return getBooleanValue(ADOBE_TAGGING_ON);
    }

    public boolean isSupportKeyFobLockUnlock() {
        return getBooleanValue(SUPPORT_KEY_FOB_LOCK_UNLOCK);
    }

    public boolean isSupportKeyFobRemote() {
        return getBooleanValue(SUPPORT_KEY_FOB_REMOTE);
    }

    public boolean isSupportKeyFobHorn() {
        return getBooleanValue(SUPPORT_KEY_FOB_HORN);
    }

    public boolean isSupportKeyFobInfo() {
        return getBooleanValue(SUPPORT_KEY_FOB_INFO);
    }

    public boolean isFeatureDisableCurrentTripWhenEmpty() {
        return getBooleanValue(FEATURE_DISABLE_CURRENT_TRIP_TAB_WHEN_EMPTY);
    }

    public boolean isFeatureHelpShowPhoneOption() {
        return getBooleanValue(FEATURE_HELP_SHOW_PHONE_OPTION);
    }

    public boolean isFeatureLocalVehicleImages() {
        return getBooleanValue(FEATURE_LOCAL_VEHICLE_IMAGES);
    }

    public boolean isFeatureSplitPayments() {
        return getBooleanValue(FEATURE_SPLIT_PAYMENTS);
    }

    public int getMaxNumInstallments() {
        return getIntValue(MAX_NUM_INSTALLMENTS);
    }

    public int getReservationMinuteInterval() {
        return getIntValue(RESERVATION_MINUTE_INTERVAL);
    }

    public boolean isSupportKeyFob() {
        return getBooleanValue(SUPPORT_KEY_FOB);
    }

    public int getDefaultTripLength() {
        return getIntValue(DEFAULT_TRIP_LENGTH);
    }

    public int getMinimumTripLength() {
        return getIntValue(MINIMUM_TRIP_LENGTH);
    }

    public int getMaximumTripLengthDays() {
        return getIntValue(MAXIMUM_TRIP_LENGTH_DAYS);
    }

    /**
     * Derived from the day setting: 30 days gives 720 hours, and a missing key gives 0.
     */
    public int getMaximumTripLengthHours() {
        return getMaximumTripLengthDays() * 24;
    }

    public int getPastTripsMaxDays() {
        return getIntValue(PAST_TRIPS_MAX_DAYS);
    }

    public int getMaxMonthsFutureRes() {
        return getIntValue(MAX_MONTHS_FUTURE_RES);
    }

    public int getStartMinMinsBeforeNextRes() {
        return getIntValue(START_MIN_MINS_BEFORE_NEXT_RES);
    }

    public int getStartMinMinsAfterPrevRes() {
        return getIntValue(START_MIN_MINS_AFTER_PREV_RES);
    }

    public int getEndMinMinsBeforeNextRes() {
        return getIntValue(END_MIN_MINS_BEFORE_NEXT_RES);
    }

    public int getHomeScreenTabCount() {
        return getIntValue(HOME_SCREEN_TAB_COUNT);
    }

    public int getHomeScreenTabPosFindACar() {
        return getIntValue(HOME_SCREEN_TAB_POS_FIND_A_CAR);
    }

    public int getHomeScreenTabPosMyTrips() {
        return getIntValue(HOME_SCREEN_TAB_POS_MY_TRIPS);
    }

    public int getHomeScreenTabPosMyInfo() {
        return getIntValue(HOME_SCREEN_TAB_POS_MY_INFO);
    }

    public int getHomeScreenTabPosHelp() {
        return getIntValue(HOME_SCREEN_TAB_POS_HELP);
    }

    public String getSupportPhoneNumber() {
        return getStringValue(SUPPORT_PHONE_NUMBER);
    }

    public String getSupportDialNumber() {
        // A missing phone number passes null to Utils.convertToKeypadNumber.
        return Utils.convertToKeypadNumber(getSupportPhoneNumber());
    }

    public String getSupportEmail() {
        return getStringValue(SUPPORT_EMAIL);
    }

    public String getCurrencySymbol() {
        return getStringValue(CURRENCY_SYMBOL);
    }

    public String getDefaultTimeDisplayFormat() {
        return getStringValue(DEFAULT_TIME_DISPLAY_FORMAT);
    }

    /**
     * Default 24h format identifier.
     */
    public String getDefaultTimeDisplayFormat24h() {
        return getStringValue(DEFAULT_TIME_DISPLAY_FORMAT_24H);
    }

    public int getVehicleFilterColumnCount() {
        return getIntValue(VEHICLE_FILTER_COLUMN_COUNT);
    }

    public boolean getVehicleFilterIncludeAll() {
        return getBooleanValue(VEHICLE_FILTER_INCLUDE_ALL);
    }

    public boolean getVehicleFilterMultipleSelectMode() {
        return getBooleanValue(VEHICLE_FILTER_MULTIPLE_SELECT_MODE);
    }

    public boolean getBuildVehicleFilterFromAvailableList() {
        return getBooleanValue(BUILD_VEHICLE_FILTER_FROM_AVAIABLE_LIST);
    }

    public boolean isStationIncludeBookingHours() {
        return getBooleanValue(STATION_INCLUDE_BOOKING_HOURS);
    }

    public boolean isClearVehicleMapAfterRefresh() {
        return getBooleanValue(CLEAR_VEHICLE_MAP_AFTER_REFRESH);
    }

    public boolean isFeatureOfflineDetection() {
        return getBooleanValue(FEATURE_OFFLINE_DETECTION);
    }

    public boolean isProgramFeatureImmediateTrips(int programId) {
        // The argument is used as an index into Constants.PROGRAM_NAME, not looked up as an id.
        return getBooleanValue(PROGRAM_FEATURE_IMMEDIATE_TRIPS, programId);
    }

    public String getHostRegionDefault() {
        return getStringValue(HOST_REGION_DEFAULT);
    }

    public String getReferralDiscount() {
        return getStringValue(REFERRAL_DISCOUNT);
    }

    public boolean isFeatureMultiHostRegions() {
        return getBooleanValue(FEATURE_MULTI_HOST_REGIONS);
    }

    public boolean isSupportReferral() {
        return getBooleanValue(SUPPORT_REFERRAL);
    }

    public boolean isSupportFindACarFilter()  { return getBooleanValue(SUPPORT_FIND_A_CAR_FILTER); }

    public boolean isSupportInvoice() {
        return getBooleanValue(SUPPORT_INVOICE);
    }

    public boolean isMenuShowWhatIsMaven(){
        return getBooleanValue(MENU_SHOW_WHAT_IS_MAVEN);
    }

    /**
     * Gets the minimum sign up age based on the currently active app_mode.
     * @return signup min age for app_mode
     */
    public synchronized int getSignUpMinAge() {
        // The lock is held so that the mode read matches what toggleMode stored; the age itself
        // comes from the merged set.
        return getSignUpMinAge(appMode);
    }

    /**
     * In Gig mode the city with the given guid has its own minimum age;
     * otherwise the default for the mode applies.
     * @param mode {@link AppMode}
     * @param cityGuid city guid
     * @return minimum age requirement for specified mode and city
     */
    public synchronized int getSignUpMinAge(@AppMode int mode, String cityGuid) {
        // In Gig mode, one hard-coded city guid gets the fixed age constant instead of any
        // configured value. Every other pair of mode and city, including a null guid, falls
        // through to the mode's default.
        if (mode == GIG && "9F84618B-BDA1-E295-EA9C-C1D437890685".equals(cityGuid)) {
            return GIG_NYC_SIGNUP_MIN_AGE;
        }
        return getSignUpMinAge(mode);
    }

    /**
     * Gets the default sign up age for the given mode.
     * @param mode {@link AppMode}
     * @return minimum sign up age
     */
    private int getSignUpMinAge(@ConfigManager.AppMode int mode) {
        // Gig reads its own key. Maven, Cleaner and any unknown mode, including the initial 0,
        // read the Maven key.
        switch (mode){
            case GIG:
                return getGigSignupMinAge();
            case MAVEN:
            case CLEANER:
            default:
                return getMavenSignupMinAge();
        }
    }

    private int getMavenSignupMinAge(){
        return getIntValue(MAVEN_SIGNUP_MIN_AGE);
    }

    private int getGigSignupMinAge(){
        return getIntValue(GIG_SIGNUP_MIN_AGE);
    }

    public boolean isFeatureSupportAppModeSwitch(){
        return getBooleanValue(FEATURE_SUPPORT_APP_MODE);
    }

    public String getConfigFileDir() {
        // Because the field is static, this reflects the last toggleMode call on any instance.
        return configFileDir;
    }

    public synchronized boolean isGigMode(){
        // The mode checks take the lock so they see the value toggleMode stored.
        return appMode == GIG;
    }

    public synchronized boolean isMavenMode(){
        return appMode == MAVEN;
    }

    public synchronized boolean isCleanerMode() { return appMode == CLEANER; }

    public boolean getPushNotificationsEnabled(){
        return getBooleanValue(PUSH_NOTIFICATIONS_ENABLED);
    }

    public String getMobileInstanceKey(){
        return getStringValue(MOBILE_INSTANCE_KEY);
    }

    public boolean isHelpFragShowOnStar() {
        return getBooleanValue(HELP_FRAG_SHOW_ONSTAR);
    }

    public boolean isRefuelShowOdoAndZip() {
        return getBooleanValue(REFUEL_SHOW_ODO_AND_ZIP);
    }

    public boolean showDialogOnPaymentFailResResponse() {
        return getBooleanValue(SHOW_DIALOG_ON_PAYMENT_FAIL_RES_RESPONSE);
    }

    public boolean isFeatureNarrowedDeliveryTimeWindowEnabled() {
        return getBooleanValue(FEATURE_NARROWED_DELIVERY_TIME_WINDOW);
    }

    public boolean isAnalyticsLogConfirmReservationEnabled() {
        return getBooleanValue(ANALYTICS_LOG_CONFIRM_RESERVATION);
    }

    public boolean isAustraliaFob() {
        return getBooleanValue(AUSTRALIA_FOB);
    }

    public int getModeDefaultProgramId(){
        // Read from the merged set, so the value comes from whichever layered file set the key
        // last.
        return getIntValue(APP_MODE_DEFAULT_PROGRAM_ID);
    }

    public boolean getSMSOptInEnrollment(){
        return getBooleanValue(SMS_OPT_IN_ENROLLMENT);
    }

    public boolean isAllowAlphaRegionCode() {
        return getBooleanValue(ALPHA_POSTAL_CODES);
    }

    public int getSupportFormMessageMaxLength() {
        return getIntValue(SUPPORT_FORM_MESSAGE_MAX_LENGTH);
    }

    public boolean isSupportRemoteHelpFeatures() {
        return getBooleanValue(HELP_SUPPORT_REMOTE_HELP_FEATURES);
    }

    public boolean isSupportLdw() {
        return getBooleanValue(LDW_FEATURE);
    }

    public long getEvdeDexEngagementId(){
        // Returns one of two fixed ids depending on whether Gig mode is active; no config file is
        // consulted.
        return isGigMode() ? 1593696914L : 1555977414L;
    }

    public int getActionbarTitleFont(){
        // The same font resource is returned whatever the mode or config.
        return R.font.light_fonts;
    }
}
