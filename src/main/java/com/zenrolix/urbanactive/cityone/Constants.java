/*
 * Holds the app's shared fixed values in one class: build and logging switches, status and type
 * codes, request and bundle keys, date patterns, time-unit products, refresh rates, map and
 * distance factors, Bluetooth service identifiers and a few mutable static fields. No method is
 * defined, so callers read the fields directly. Derived values are products or sums of the unit
 * constants declared above them. Most String and primitive fields are compile-time constants,
 * which the compiler copies into each caller, so changing one means recompiling the code that uses
 * it. The others are evaluated when the class is first initialized, where the static block also
 * assigns the two blank-final build flags.
 */
package com.zenrolix.urbanactive.cityone;

import android.graphics.Color;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Declared abstract, so it cannot be instantiated directly, though it keeps the implicit
 * constructor and a subclass could still extend it.
 */
@SuppressWarnings("CheckStyle")
public abstract class Constants {

    /**
     * Blank final assigned only in the static block below. Because it is not a compile-time
     * constant, callers read its value at run time instead of having it copied in.
     */
    public static final boolean enableDebugConsole;

    /**
     * Also a blank final assigned in the static block, where both this flag and enableDebugConsole
     * are set to false.
     */
    public static final boolean debugBuild;

    public static final boolean enableUnhandledExceptionCatcher = true;

    public static final int defaultLogDestination = 3;

    public static final LogManager.LogOutputDetail defaultLogOutputDetail = LogManager.LogOutputDetail.logOutputVerbose;

    public static final long maxLogFileLength = 9000000;

    /**
     * Unlike the neighbouring flags this one is not final, so any code can flip it at run time and
     * every reader sees the one shared value.
     */
    public static boolean activateDebugConsole = true;

    public static final int digitalKeyFetchBufferMinutes = -8;

    public static final String IGNORE_OPERATION_HOURS = "ignore_operation_hours";

    public static final int GENERAL_ERROR = -1;

    public static final int GENERIC_FALSE = 0;

    public static final int GENERIC_TRUE = 1;

    public static final int CITY_COMMUNITY_ID = 1;
    /**
     * The USER_STATUS codes 1–3 and USER_DL_STATUS codes 1–4 are separate numbering schemes that
     * overlap in value, so a 2 means closed or pending depending on which field it came from.
     */
    public static final int USER_STATUS_ACTIVE = 1;
    public static final int USER_STATUS_CLOSED = 2;
    public static final int USER_STATUS_SUSPENDED = 3;
    public static final int USER_DL_STATUS_NEW = 1;
    public static final int USER_DL_STATUS_PENDING = 2;
    public static final int USER_DL_STATUS_APPROVED = 3;
    public static final int USER_DL_STATUS_DISAPPROVED = 4;
    public static final String STATION_TYPE_P2P = "p2p";
    public static final int MILLIS_PER_MIN = 60000;
    public static final String PARAM_OPERATION_HOURS = "operation_hours";
    public static final String PARAM_DAYS_OUT  = "days_out";

    public static final int TIME_PICKER_INTERVAL = 30;

    public static final int SECONDS_PER_MIN = 60;
    public static final int MINS_PER_HOUR = 60;
    /**
     * 60 × 60 = 3,600 seconds.
     */
    public static final int SECONDS_PER_HOUR = MINS_PER_HOUR * SECONDS_PER_MIN;
    public static final int HOURS_PER_DAY = 24;
    /**
     * Months are taken as 28 days, so HOURS_PER_MONTH below is 24 × 28 = 672.
     */
    public static final int DAYS_PER_MONTH = 28;
    public static final int HOURS_PER_MONTH = HOURS_PER_DAY * DAYS_PER_MONTH;
    /**
     * The product 60 × 60,000 = 3,600,000 is computed in int and then widened to long.
     */
    public static final long MILLIS_PER_HR = MINS_PER_HOUR * MILLIS_PER_MIN;
    /**
     * Here an int times a long is computed in long: 24 × 3,600,000 = 86,400,000.
     */
    public static final long MILLIS_PER_DAY = HOURS_PER_DAY * MILLIS_PER_HR;
    public static final int DAYS_IN_YEAR = 365;

    public static final String RES_START_ERROR_ALREADY_BEGUN = "User has already begun the trip";

    public static final int TEXT_INPUT_ACTION_DELAY = 1000;

    /**
     * Damage answers use 0 and 1 with -1 as unset, while rating answers start at 11, so the two
     * groups never share a value.
     */
    public static final int FEEDBACK_DEFAULT = -1;
    public static final int FEEDBACK_NO_DAMAGE = 0;
    public static final int FEEDBACK_YES_DAMAGE = 1;
    public static final int FEEDBACK_POOR = 11;
    public static final int FEEDBACK_OK = 12;
    public static final int FEEDBACK_EXCELLENT = 13;
    public static final int ONE_WAY_TYPE = 2;
    public static final int ROUND_TRIP_TYPE = 1;

    public static final String TOTAL = "total";
    public static final String NA = "N/A";
    public static final String INSTALLMENTS = "installments";
    public static final String IMMEDIATE = "immediate";
    public static final String IS_IMMEDIATE = "isImmediate";
    public static final String QUOTE_ID = "quoteId";
    public static final String PROMO_CODE = "promoCode";
    public static final String RETURN_STATION_ID = "returnStationId";
    public static final String ERROR = "error";
    public static final String SUCCESS = "success";
    public static final String STATION_ID = "stationId";
    public static final String VEHICLE_ID = "vehicleId";
    public static final String RESERVATION_ID = "reservationId";
    public static final String SURVEY_YES = "Yes";
    public static final String SURVEY_NO = "No";
    public static final String SURVEY_POOR = "Poor";
    public static final String SURVEY_OK = "Okay";
    public static final String SURVEY_EXCELLENT = "Excellent";

    public static final String PROGRAM = "program";

    public static final String MARKET_PARAM_FLAG = "market";
    public static final String COMMUNITY_PARAM_FLAG = "community_id";
    public static final String ONE_WAY_PARAM_FLAG = "rental_type";
    public static final String ALL_TRIPS_PARAM_VAL = "all";

    public static final String CUSTOM_PICKER_CHECKED_BOXES_PARAM = "checkedBoxes";
    public static final String CUSTOME_PICER_SELECTED_PARAM = "selectedValue";

    /**
     * The quoted 'Z' is a literal letter, so this pattern neither writes nor reads a zone offset,
     * and the formatter's own time zone decides which instant the text means. The unquoted Z in
     * the patterns below is a numeric offset such as -0500.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String DATE_FORMAT_DIGITAL_KEY = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String SERVER_DATE_FORMAT_VEHICLE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_APPOINTMENT_TIMESLOT_REQ = "yyyy-MM-dd";
    public static final String DATE_FORMAT_OTHER_RESERVATIONS_ONE = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT_OTHER_RESERVATIONS_TWO = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";

    // Trip notification keys and time ranges
    public static final String lateTripStartNotificationKey =  "lateStart";
    /**
     * Each range pairs with the key above it, in the unit its name gives. Late-start, late-end and
     * gig-overdue ranges are positive, while the upcoming, ending and gig-ending-soon ranges are
     * negative.
     */
    public static final int lateTripStartNotificationTimeRangeMinutes = 5;

    public static final String lateTripEndNotificationKey = "lateEnd";
    public static final int lateTripEndNotificationTimeRangeMinutes = 5;

    public static final String upcomingTripNotificationKey = "upcoming";
    public static final int upcomingTripNotificationTimeRangeMinutes = -15;

    public static final String upcomingTripEndNotificationKey = "ending";
    public static final int upcomingTripEndNotificationTimeRangeMinutes = -5;
    public static final int upcomingOneWayTripEndNotificationTimeRangeMinutes = -60;

    public static final String gigTripEndingSoonNotificationKey = "gigEndingSoon";
    /**
     * -72 hours is three days.
     */
    public static final int gigEndingSoonNotificationTimeRangeHours = -72;

    public static final String gigTripOverdueNotificationKey = "gigOverdue";
    public static final int gigOverdueNotificationTimeRangeHours = 24;

    /**
     * 2 × 60,000 = 120,000 ms.
     */
    public static final int FAC_REFRESH_RATE = 2 * MILLIS_PER_MIN;

    public static final int LOCATION_REFRESH_TIME = 30 * 1000; // in milli seconds

    /**
     * 30 × 60,000 = 1,800,000 ms, computed in int and widened to long.
     */
    public static final long STATIONS_REFRESH_RATE = 30 * MILLIS_PER_MIN;

    public static final float MAP_MARKET_STATION_CUTOFF_ZOOM = 7.5f;
    public static final float MAP_MAX_ZOOM_LEVEL = 18.0f;
    public static final int filterContentAreaHeight = 255;

    /**
     * 255 + 25 = 280, so the backing layout stays 25 taller than the content area when the content
     * height changes.
     */
    public static final int filterBackingLayoutHeight = filterContentAreaHeight + 25;
    public static final int mapSearchBoundspadd = 15;

    public static final int mapBoundsPadding = 100;

    /**
     * 16,000 ms is 16 seconds per command, used alongside the retry count below.
     */
    public static final int ACCESSORY_COMMAND_TIMEOUT_MILLIS = 16000;

    public static final int ACCESSORY_COMMAND_RETRIES = 2;

    // Map marker
    public static final float mapMarkerXPositionMultiplier = .5f;
    public static final float mapMarkerYPositionMultiplier = .55f;
    public static final float mapMarkerBadgeTextSizeMultiplier = .3f;
    /**
     * Color.WHITE is a packed ARGB int, not a resource ID.
     */
    public static final int mapMarkerBadgeColor = Color.WHITE;

    public static final String FEEDBACK_SUCCESS = "Feedback saved";

    public static final String STATUS = "status";
    public static final String FAQ_PATH = "#!/faq";

    /**
     * Turned into DEFAULT_TIME_ZONE further down. TimeZone.getTimeZone returns GMT for an ID it
     * does not recognise, so a mistyped ID here raises no error.
     */
    public static final String DEFAULT_TIME_ZONE_NAME = "America/Detroit";

    // digital key
    public static final String KEYFOB_API_COMMAND_LOCK = "doorLock";
    public static final String KEYFOB_API_COMMAND_UNLOCK = "doorUnlock";
    public static final String KEYFOB_API_COMMAND_HORN = "alertStart";
    public static final String KEYFOB_API_COMMAND_HORN_OFF = "alertStop";
    public static final String KEYFOB_API_COMMAND_REMOTE_START = "engineStart";
    public static final String KEYFOB_API_COMMAND_REMOTE_STOP = "engineStop";

    public static final String SERVER_DATE_FORMAT_RESERVATION = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String TIME_FORMAT_GIG = "hh:mm a";
    public static final String GIG_NOTIF_WITH_DAY_DATE_FORMAT = "EEE, MMMM d";
    public static final String GIG_NOTIF_DATE_FORMAT = "MMMM d";

    // Date format for rental server timestamps
    public static final String SERVER_BOOKING_HOURS_ADMIN_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DATE_FORMAT_GIG = "EEE, MMM d";

    public static final String DATE_SERVER_POST_ENROLLMENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_SERVER_GET_ENROLLMENT_DATE_FORMAT = "MM/dd/yyy";
    public static final String PRIVACY_POLICY = "privacyPolicy";
    public static final String ONSTAR_TERMS_AND_CONDITIONS = "onStarTermsAndConditions";
    public static final String ONSTAR_PRIVACY_POLICY = "onStarPrivacyPolicy";
    public static final String EULA = "EULA";
    public static final String OPEN_SOFTWARE_LICENSE = "openSoftwareLicense";
    public static final String MEMBER_AGREEMENT = "memberAgreement";

    //Legal
    public static final String LEGAL_CONSENT_PATH_ACCEPT = "accept";
    public static final String LEGAL_CONSENT_PATH_DECLINE = "decline";
    public static final int WEBSITE_LOADED = 100;

    public static final String END_TRIP_RESULT = "endTripResult";
    public static final String END_TRIP_LOCATION = "endTripLocationText";

    public static final String RESERVATION_STATUS = "reservationStatus";

    public static final String FRAGMENT_END_TRIP_DIALOG = "fragment_end_trip";
    public static final String FRAGMENT_RESIDENTIAL_INFO_DIALOG = "fragment_residential_info";

    public static final String FRAGMENT_CANCEL_TRIP_DIALOG = "fragment_cancel_trip";
    public static final String FRAGMENT_END_TRIP_ERROR_DIALOG = "fragmentEndTripErrorDialog";
    public static final String FRAGMENT_REMOTE_START_DIALOG = "fragmentRemoteStartDialog";
    public static final String FRAGMENT_RECOMMENDED_UPDATE_DIALOG = "fragmentRecommendedUpdate";
    public static final String FRAGMENT_FORCE_UPDATE_DIALOG = "fragmentForceUpdate";

    // Argument keys
    public static final String ARG_RESERVATION = "Reservation";
    public static final String ARG_RESERVATION_END = "ReservationEnd";

    public static final String ARG_RESERVATION_END_ERROR = "ResrvationEndError";
    public static final String ARG_RESERVATION_END_ERROR_ALLOW_RETRY = "ReservationEndErrorAllowRetry";
    public static final String ARG_LEGAL = "legal";
    public static final String ARG_RESERVATION_CANCEL = "ReservationCancel";
    public static final String ARG_FEEDBACK_CANCEL = "feedbackCancel";
    public static final String ARG_RESERVATION_END_NO_LOCATION = "0";
    /**
     * 'GMT' is quoted and printed as literal text, so the formatter's zone must be GMT for the
     * text to match the time shown.
     */
    public static final String HEADER_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    // Bottom Navigation Bar
    public static final String HOME_SCREEN_TAB_ARG_LABEL = "LOAD_TAB";

    // Reservation Variables
    public static final String PREAUTH_AMOUNT = "preAuthAmount";
    public static final String START_DATE_TIME = "startDateTime";
    public static final String END_DATE_TIME = "endDateTime";
    public static final String MODEL_IMAGE = "modelImage";
    public static final String VEHICLE_IMAGE = "vehicleImage";
    public static final String MODEL_NAME = "modelName";
    public static final String COLOUR = "colour";
    public static final String REGISTRATION_PLATE = "registrationPlate";
    public static final String MODEL_YEAR = "modelYear";
    public static final int PROMO_TYPE_AMOUNT = 1;
    public static final int PROMO_TYPE_PERCENTAGE = 2;
    public static final String VEHICLE_IMAGE_PATH = "assets/vehicleImages/";
    public static final String PRE_TRIP_SURVEY_TYPE = "Pre-Reservation Survey";
    public static final String CLEANER_SURVEY_TYPE = "Vehicle Survey";
    public static final String POST_TRIP_SURVEY_TYPE = "Post-Reservation Survey";

    public static final String USER_BILLING_STATUS_APPROVED = "Approved";
    public static  final String USER_BILLING_STATUS_PENDING = "Pending";

    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String PROGRAM_ID = "programId";
    public static final String MANUFACTURER = "manufacturer";
    public static final String DECAL = "decal";
    public static final String DELIVERY_STREET = "deliveryStreet";
    public static final String DELIVERY_REGION = "deliveryRegion";
    public static final String DELIVERY_CITY = "deliveryCity";
    public static final String EXTRA_ADDRESS = "address";

    public static final int CONSENT_DOC_TYPE_PRIVACY_POLICY = 1;
    public static final int CONSENT_DOC_TYPE_MEMBER_AGREEMENT = 2;
    public static final int CONSENT_DOC_TYPE_ONSTAR_TERMS = 3;
    public static final int CONSENT_DOC_TYPE_ONSTAR_PRIVACY_POLICY = 4;
    public static final int CONSENT_DOC_TYPE_RENTAL_RENEWAL_AGREEMENT = 5;
    public static final int CONSENT_DOC_TYPE_RENTAL_LEASE_AGREEMENT = 6;
    public static final int CONSENT_DOC_TYPE_LDW_TERMS_AGREEMENT = 7;
    public static final int CONSENT_DOC_TYPE_LDW_AUTH_AGREEMENT = 8;
    public static final int PROGRAM_TYPE_MAVEN = 1;
    public static final int PROGRAM_TYPE_MAVEN_PLUS = 2;
    public static final int PROGRAM_TYPE_BRAZIL = 3;
    public static final int PROGRAM_TYPE_CADILLAC = 4;
    public static final int PROGRAM_TYPE_AUSTRALIA = 5;

    /**
     * Parsed once at class initialization. UUID.fromString throws IllegalArgumentException on a
     * malformed string, which would make initializing the whole class fail.
     */
    public static final UUID BT_PRODUCTION_ACCESSORY_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID BT_PILOT_ACCESSORY_SERVICE_UUID = UUID.fromString("DA2B84F1-6279-48DE-BDC0-AFBEA0226079");
    public static final int PROGRAM_TYPE_GIG = 7;

    public static final int unhandledExceptionCrachDelay = 3000;

    public static final int UPDATE_MANAGER_PLATFORM = 2;

    public static final String DIFF_MINS = "diffHours";
    /**
     * Built with concatenation and replace, so it is not a compile-time constant and is computed
     * at class initialization.
     */
    public static final String PLAY_STORE_LINK = "market://details?id=" + "com.zenrolix.urbanactive.cityone".replace(".release", "");
    /**
     * Fixed to English, unlike MY_LOCALE below, which follows the device.
     */
    public static final Locale DEFAULT_STRING_LOCAL = Locale.ENGLISH;
    /**
     * Positions line up with the PROGRAM_TYPE values 1 to 5 and 7, with empty strings at 0 and 6.
     * An index outside 0–7 throws ArrayIndexOutOfBoundsException. final stops reassignment of the
     * array but not changes to its elements.
     */
    public static final String[] PROGRAM_NAME = {"", "Maven", "MavenPlus", "MavenBrasil", "Cadillac", "Australia", "" , "Gig"};

    static {
        debugBuild = false;
        enableDebugConsole= false;
    }

    public static final String TIME_FORMAT_DEFAULT = "hh:mm a z";

    public static final String DATE_FORMAT_DEFAULT = "EEE, MMM d";
    public static final String DATETIME_FORMAT_DEFAULT = "EEE, MMM d hh:mm a z";

    /**
     * Not final, so this and STATION_TYPE_VALET can be reassigned at run time, unlike
     * STATION_TYPE_P2P.
     */
    public static String STATION_TYPE_CITY = "city";
    public static final String DATETIME_FORMAT_GIG = "EEE, MMM d hh:mm a z";
    public static String STATION_TYPE_VALET = "valet";

    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
    public static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone(DEFAULT_TIME_ZONE_NAME);
    /**
     * Captured once when the class initializes, so a later change of the device locale does not
     * update it.
     */
    public static final Locale MY_LOCALE = Locale.getDefault();
    /**
     * For example, 1,500 m × 0.001 = 1.5 km.
     */
    public static final double METERS_TO_KILOMETERS = 0.001;

    //Max distance current location
    public static final Double MAX_DISTANCE_CURRENT_LOC = 30.0;

    //Minimum partial payment amount
    public static final BigDecimal MINIMUM_PARTIAL_PAYMENT_AMOUNT = new BigDecimal("10.00");
    /**
     * One mile is 1,609.344 m, so 402.336 m × this factor gives 0.25, the QUARTER_MILE value
     * below.
     */
    public static final double METERS_TO_MILES = 0.000621371192237334;
    public static final double QUARTER_MILE = 0.25;
    /**
     * Boxed and never initialized, so it is null until some code sets it. Unboxing it into a
     * boolean before then throws NullPointerException.
     */
    public static Boolean s_locationSettingsOpened;

    public static final int ONSTAR_API_CALL_TIMEOUT_MINUTES = 2;
}
