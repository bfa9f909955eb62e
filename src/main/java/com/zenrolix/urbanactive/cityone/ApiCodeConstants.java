/*
 * Declares int constants that give names to numeric result and error codes, grouped loosely by
 * comment headings and by numeric range: 1000s, 11000s to 16000s, 20000s and 30000s for parameter
 * problems, 40000s, 52000s to 56000s, 70000s, 73000s, 80000s and 90000s. The class holds no state
 * and no methods. Each field is a compile-time constant, so any class that uses one compiles the
 * number in directly, and a changed value only takes effect in classes that are recompiled.
 * Several names share one value, either by referring to another constant or by repeating the
 * literal, and such names cannot be told apart at runtime.
 */
package com.zenrolix.urbanactive.cityone;

public class ApiCodeConstants {
    public static final int API_OK                               = 200;
    public static final int GENERIC_ERROR                        = 1000;
    /**
     * This has the same value, 1003, as MUST_RECONSENT further down, so a switch statement cannot
     * list both as case labels, because Java rejects duplicate case constants.
     */
    public static final int RECONSENT_ERROR_CODE                 = 1003;
    //Generic API Errors
    public static final int ACTION_NOT_ALLOWED                    = 11004;
    public static final int CONTENT_AND_VERSION_REQUIRED          = 11102;
    public static final int CLIENT_VERSION_FAIL                   = 12002;
    /**
     * The singular and plural forms are separate values, 20000 versus 20001 here and 30000 versus
     * 30001 below, so a check for one does not match the other.
     */
    public static final int MISSING_PARAMETER                     = 20000;
    public static final int MISSING_PARAMETERS                    = 20001;
    public static final int INVALID_PARAMETER                     = 30000;
    public static final int INVALID_PARAMETERS                    = 30001;
    public static final int INVALID_HASH                          = 30006; // Email validation failed.
    public static final int INVALID_INVITE_CODE                   = 30008;
    public static final int INVALID_FEE_ID                        = 30013;
    public static final int INVALID_REQUEST                       = 30014;
    //User Management API Errors
    public static final int NOT_AUTHORIZED                        = 11002;
    public static final int LOGIN_FAILURE                         = 11005;
    public static final int GUESTS_CANNOT_LOGIN                   = 11008;
    public static final int INVALID_TOKEN                         = 11011;
    public static final int LOGOUT_FAILURE                        = 11012;
    /**
     * The 16000 block is not declared in numeric order (16002 comes after 16003), so read the
     * values rather than the order when looking for a free number.
     */
    public static final int POST_METHOD_NOT_DEFINED               = 16000;
    public static final int DELETE_METHOD_NOT_DEFINED_INDIVIDUAL  = 16001;
    public static final int PATCH_METHOD_NOT_DEFINED_INDIVIDUAL   = 16003;
    public static final int DELETE_METHOD_NOT_DEFINED_COLLECTION  = 16002;
    public static final int PUT_METHOD_NOT_DEFINED_COLLECTION     = 16004;
    public static final int PUT_METHOD_NOT_DEFINED_INDIVIDUAL     = 16005;
    public static final int GET_METHOD_NOT_DEFINED_COLLECTION     = 16006;
    public static final int GET_METHOD_NOT_DEFINED_INDIVIDUAL     = 16007;

    public static final int ERROR_LOGGING_ERROR                    = 14004;
    public static final int ONSTAR_ACTION_NOT_RECOGNIZED           = 14005;
    public static final int ONSTAR_COMMAND_FAILED                  = 14006;
    public static final int REPORT_FAILED                          = 14007;

    public static final int MUST_RECONSENT                     = 1003;
    public static final int FETCH_LEGAL_ERROR                  = 13005;
    public static final int FETCH_LATEST_LEGAL_DOC_FAIL        = 13007;
    public static final int USER_ALREADY_CONSENTED            = 13008;
    public static final int CONSENT_SAVE_FAIL                  = 13009;
    public static final int CONSENT_ACCEPT_SUCCESS             = 13010;
    public static final int CONSENT_DECLINE_SUCCESS            = 13011;
    public static final int REFUND_FUTURE_RESERVATION_FAIL     = 13012;

    public static final int ENROLLMENT_STEP_ONE_FAIL           = 40009;
    public static final int DUPLICATE_DRIVERS_LICENSE          = 40010;
    public static final int DRIVERS_LICENSE_SAVE_FAIL          = 40011;
    public static final int RESEND_EMAIL_FAIL                  = 40012;
    /**
     * The enrollment codes also run out of order (40009 to 40012 come before 40003 and 40004), and
     * ENROLLMENT_CAPACITY_FULL (40019) is declared far below in the payment group.
     */
    public static final int USER_CANNOT_VERIFY                 = 40004;
    public static final int USER_ALREADY_VERIFIED              = 40003;
    public static final int LICENSE_UPDATE_FAIL                = 40006;
    public static final int DUPLICATE_EMAIL                    = 40007;
    public static final int PREFERRED_MARKET_REQUIRED          = 40008;

    // RM Market exceptions
    public static final int MARKET_SAVE_FAIL         = 1300;
    public static final int MARKET_NOT_FOUND         = 1301;
    // RM Station exceptions
    public static final int STATION_SAVE_FAIL        = 1200;
    public static final int STATION_NOT_FOUND        = 1201;
    // RM Tax area exceptions
    public static final int TAX_AREA_SAVE_FAIL       = 1400;
    public static final int TAX_AREA_NOT_FOUND       = 1401;
    public static final int TAX_ID_NOT_FOUND         = 1402;
    public static final int TAX_VALUE_INVALID        = 1403;

    /**
     * VEHICLES_NOT_FOUND (52003) is a different value from VEHICLE_NOT_FOUND (52002) and from
     * VEHICLE_DOES_NOT_EXIST (70012), so code that checks one of them does not catch the others.
     */
    public static final int VEHICLES_NOT_FOUND         = 52003;
    public static final int VEHICLE_DOES_NOT_EXIST     = 70012;
    /**
     * This repeats the literal 70010 used by USER_HAS_RESERVATION below, so the two compare equal,
     * but editing one number does not change the other.
     */
    public static final int USER_HAS_RESERVATION_IN_TIME_SLOT  = 70010;

    //Reservation Management API Errors
    public static final int ONSTAR_FAIL                                         = 1002;
    public static final int CHECKOUT_ID_MISMATCH                                = 80004;
    /**
     * This is an alias of the 1002 constant declared just above, so both names always hold the
     * same value. Because the right-hand side is itself a constant, this field is also compiled
     * into its callers.
     */
    public static final int ONSTAR_FAILURE                                      = ONSTAR_FAIL;
    public static final int CANNOT_CHANGE_STATUS_IF_ACTIVE_RESERVATIONS         = 61010;
    public static final int RESERVATION_ERROR                                   = 70000;
    public static final int RESERVATION_EXPIRED                                 = 70001;
    public static final int NOT_WITHIN_RESERVATION_START_TIME                   = 70002;
    public static final int RESERVATION_ALREADY_CANCELLED                       = 70003;
    public static final int CANCEL_FAIL_RESERVATION_ALREADY_STARTED             = 70004;
    public static final int MUST_BE_PARTICIPANT                                 = 70005;
    public static final int NOT_AUTHORIZED_TO_CREATE_RESERVATIONS               = 70006;
    /**
     * This is an alias of the constant on the line above, 70006, so changing that field changes
     * this one too.
     */
    public static final int NOT_AUTHORIZED_TO_MAKE_RESERVATION                  = NOT_AUTHORIZED_TO_CREATE_RESERVATIONS;
    public static final int RESERVATION_PAYMENT_FAIL                            = 70007;
    public static final int RESERVATION_PAYMENT_FAIL_TECHINCAL_ERROR            = 70008;
    public static final int VEHICLE_NOT_AVAILABLE_ON_STATION                    = 70009;
    public static final int USER_HAS_RESERVATION                                = 70010;
    public static final int VEHICLE_NOT_AVAILABLE_FOR_RESERVATION               = 70011;
    public static final int STATION_DOES_NOT_EXIST                              = 70013;
    public static final int CREATE_RESERVATION_INVOICE_FAIL                     = 70014;
    public static final int INVOICE_NOT_CREATED_OR_ZERO_CHARGE                  = 70015;
    public static final int END_BEFORE_START                                    = 70016;
    public static final int START_DATETIME_INVALID_INTERVAL                     = 70017;
    public static final int START_DATETIME_INVALID_SLOT                         = 70018;
    public static final int END_DATETIME_INVALID_INTERVAL                       = 70019;
    public static final int BAD_RESERVATION_LENGTH                              = 70020;
    public static final int PICKUP_DATETIME_IN_PAST                             = 70021;
    public static final int PICKUP_AFTER_DROPOFF                                = 70022;
    public static final int MARKET_DOES_NOT_EXIST                               = 70023;
    public static final int INVOICE_CREATED_SUCCESS_WITH_AMOUNT                 = 70024;
    public static final int CLOSED_RESERVATION                                  = 70025;
    public static final int UNAPPROVED_RESERVATION                              = 70026;
    public static final int RESERVATIONS_CAN_ONLY_BE_EXTENDED                   = 70027;
    public static final int MAXIMUM_RESERVATION_DURATION                        = 70028;
    public static final int START_TIME_CANNOT_CHANGE                            = 70029;
    public static final int CANNOT_EXTEND_RESERVATION_VEHICLE                   = 70030;
    public static final int RESERVATION_CANNOT_BE_STARTED                       = 70031;
    public static final int RESERVATION_ALREADY_ENDED                           = 70032;
    public static final int TRIP_HAS_BEGUN                                      = 70033;
    public static final int RESERVATION_CANNOT_BE_STARTED_UNTIL                 = 70034;
    public static final int RESERVATION_CANNOT_BE_STARTED_AT_END                = 70035;
    public static final int CANNOT_EXTEND_RESERVATION_USER                      = 70060;
    public static final int CANNOT_EXTEND_RESERVATION_VEHICLE_ALREADY_BOOKED    = 70061;
    public static final int NO_STATION_FOR_VEHICLE                              = 70201;
    /**
     * MIN_RES_DURATION and MAX_RES_DURATION are error codes (70202 and 70203), not lengths of
     * time, and they are separate from MAXIMUM_RESERVATION_DURATION (70028).
     */
    public static final int MIN_RES_DURATION                                    = 70202;
    public static final int MAX_RES_DURATION                                    = 70203;
    /**
     * This takes 70200, the number just below the 70201 to 70203 codes declared above it.
     */
    public static final int START_DATETIME_MISSING                              = 70200;

    //Digital Key Specific API Errors
    public static final int DIGITAL_KEY_TOO_SOON              = 90009;
    public static final int DIGITAL_KEY_FAIL                  = 90010;
    public static final int VEHICLE_ALREADY_IN_RESERVATION    = 90011;

    //Unknown Error Code
    public static final int UNKNOWN_ERROR = 10000;

    // Profile API Error Codes
    public static final int COULD_NOT_SAVE_VEHICLE_NOTE       = 30019;
    public static final int COULD_NOT_SAVE_MODEL              = 30021;
    public static final int VEHICLE_NOT_FOUND                 = 52002;
    public static final int USER_NOT_FOUND                    = 52001;
    public static final int RESOURCE_NOT_FOUND                = 52000;
    public static final int FETCH_RESOURCE_ERROR              = 53000;
    public static final int FETCH_ALL_ERROR                   = 53001;
    public static final int RESOURCE_DOES_NOT_EXIST           = 53100;

    public static final int FIELD_REQUIRED                    = 30028;
    public static final int PASSWORD_AND_COMPAREPASSWORD_NO_MATCH = 30029;

    public static final int RESERVATION_NOT_FOUND             = 52004;
    /**
     * Could not save the resource.
     */
    public static final int COULD_NOT_SAVE                    = 53010;
    /**
     * Generic User data resource could not be processed.
     */
    public static final int COULD_NOT_UPDATE                  = 56000;
    /**
     * Generic User data resource could not be created.
     */
    public static final int COULD_NOT_CREATE                  = 54000;
    /**
     * This belongs by number with the 73000 promo codes at the end of the class, even though it is
     * declared here.
     */
    public static final int ONLY_ONE_REFERRAL_CODE_IN_WALLET             = 73012;

    //Payment Api codes
    public static final int PAYMENT_METHOD_DECLINED                      = 80002; // card is invalid or declined
    public static final int CARD_DECLINED                                = 80003;
    public static final int MISSING_PAYMENT_PROFILE                      = 80001;
    public static final int ERROR_PROCESSING_PAYMENT                     = 80005;
    /**
     * The codes under the payment heading are not all in the 80000 range: 70054, 70048, 40019 and
     * 70331 to 70337 are mixed in, so the heading does not predict the value.
     */
    public static final int ENROLLMENT_FEE_NOT_PROCESSED                 = 70054;
    public static final int USER_NEGATIVE_ACCOUNT_BALANCE_ERROR_CODE     = 70048;
    public static final int ENROLLMENT_CAPACITY_FULL                     = 40019;
    public static final int RESERVATION_FAIL_LICENSE_MISSING             = 70333;
    public static final int RESERVATION_FAIL_LICENSE_EXPIRED             = 70332;
    public static final int BLOCKED_VEHICLE_RENTAL                       = 70331;
    public static final int RESERVATION_FAIL_TLC_UNVERIFIED              = 70336;
    public static final int RESERVATION_FAIL_TLC_MISSING                 = 70335;
    public static final int RESERVATION_FAIL_TLC_EXPIRED                 = 70337;
    public static final int DL_SUBMISSION_ERROR                          = 70063;
    public static final int DL_NOT_VERIFIED                              = 70334;

    //rides Api codes
    public static final int GIG_RESERVATION_PAYMENT_FAIL                 = 80007;

    /**
     * The extra space after int is only spacing. This block holds ordinary constants from 30015 to
     * 30027, declared out of order.
     */
    public static final int  MODEL_NOT_FOUND               = 30022;
    public static final int  INVALID_MODEL_ID              = 30024;
    public static final int  ADMIN_ONLY                    = 30025;
    public static final int  EMAIL_ALREADY_EXISTS          = 30026;
    public static final int  FAILED_TO_UPLOAD_IMAGE        = 30023;
    public static final int  INVALID_LEGAL_TYPE            = 30015;
    public static final int  INVALID_DRIVERS_LICENSE       = 30016;
    public static final int  COULD_NOT_ADD_NEW_ADDRESS     = 30027;

    // Admin change user data
    public static final int ADMIN_ONLY_WHEN_IN_RESERVATION = 32005;

    public static final int NO_FUEL_CARD_FOR_VEHICLE = 32006;
    /**
     * public final static and public static final are the same modifiers in a different order, and
     * Java treats them identically.
     */
    public final static int MINOR_LIMIT_REACHED = 13003;
    public final static int ONSTAR_LOCATION_OUT_OF_BOUNDS = 1100;
    public final static int PHONE_LOCATION_OUT_OF_BOUNDS = 1101;
    public final static int RES_NOT_ACTIVE = 1102;
    public final static int RES_ALREADY_ENDED = 1103;
    /**
     * RES_NOT_FOUND is 1104, not the 52004 of RESERVATION_NOT_FOUND, and RES_ALREADY_ENDED above
     * is 1103, not the 70032 of RESERVATION_ALREADY_ENDED, so fields with similar names are not
     * interchangeable.
     */
    public final static int RES_NOT_FOUND = 1104;
    public final static int ACCEPT_OR_DECLINE = 13006;
    public final static int VEHICLE_NOTE_NOT_FOUND = 52006;
    public static final int SANITIZE_ERROR = 13004;
    /**
     * This is 1001, separate from NOT_AUTHORIZED (11002) and from
     * NOT_AUTHORIZED_TO_CREATE_RESERVATIONS (70006).
     */
    public final static int USER_NOT_AUTHORIZED = 1001;

    public static final int INVALID_VEHICLE         = 30018;
    public static final int INVALID_VEHICLE_CLASS   = 30020;
    public static final int INVALID_USER            = 30017;

    public static final int INVALID_DRIVER_API_ID   = 30007;

    public static final int EMPTY_OTHER_STATE = 14003;

    /**
     * The promo codes 73004 to 73007 are declared in descending order, and
     * ONLY_ONE_REFERRAL_CODE_IN_WALLET (73012), declared in the profile group, shares their range.
     */
    public static final int PROMO_COULD_NOT_ADD_TO_WALLET = 73007;
    public static final int PROMO_CODE_ALREADY_IN_WALLET = 73006;
    public final static int PROMO_FIRST_TIME_RIDER_ONLY = 73004;
    public final static int PROMO_CANNOT_USE_OWN_REFERRAL_CODE = 73005;
}
