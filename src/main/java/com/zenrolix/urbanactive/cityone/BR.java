/*
 * Gives each bindable property or layout variable name a unique int id, running from 0 to 67 with
 * no gaps, for the data-binding library's id-based calls such as setVariable and
 * notifyPropertyChanged. The numbers are only keys: they carry no meaning beyond being distinct,
 * and the names are in no sorted order.
 */
package com.zenrolix.urbanactive.cityone;

/**
 * Suppresses the lint warnings for fields that could have narrower access or that nothing
 * references, since there is an id for every name whether or not code looks it up.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class BR {
    // Data binding reserves id 0 to mean all properties, so notifyPropertyChanged with this id
    // makes every binding expression read its values again.
    public static final int _all = 0;
    public static final int showOdoAndZipCode = 1;
    public static final int zipCode = 2;
    public static final int country = 3;
    public static final int subCategory = 4;
    public static final int nameStr = 5;
    public static final int listener = 6;
    public static final int errorCode = 7;
    public static final int discount = 8;
    public static final int expDate = 9;
    public static final int qa = 10;
    public static final int defaultCommunity = 11;
    public static final int hideFAQ = 12;
    public static final int reserveClickListener = 13;
    public static final int driverID = 14;
    public static final int currentPlan = 15;
    public static final int gigMode = 16;
    public static final int plan = 17;
    public static final int item = 18;
    public static final int visible = 19;
    public static final int dateStr = 20;
    public static final int isEditMode = 21;
    public static final int signUpEnabled = 22;
    public static final int stringHelper = 23;
    public static final int isVisible = 24;
    public static final int onClickListener = 25;
    public static final int flowing = 26;
    public static final int noInspection = 27;
    public static final int isInEnrollment = 28;
    public static final int allowAlphaRegionCode = 29;
    public static final int viewOnly = 30;
    // VM (31) and vm (32) are separate ids because Java names are case-sensitive, so a binding
    // variable set under one does not receive a value set under the other.
    public static final int VM = 31;
    public static final int vm = 32;
    public static final int callUsItem = 33;
    public static final int viewModel = 34;
    public static final int header = 35;
    public static final int eventHandler = 36;
    public static final int res_start_date = 37;
    public static final int filterItem = 38;
    public static final int messageUsItem = 39;
    public static final int buttonClickListener = 40;
    public static final int code = 41;
    public static final int supportPhoneNumber = 42;
    public static final int activity = 43;
    public static final int messageString = 44;
    public static final int title = 45;
    public static final int guestEnabled = 46;
    public static final int odometerValue = 47;
    public static final int tlcNumber = 48;
    public static final int returnVerification = 49;
    public static final int res_id = 50;
    public static final int showQuoteDisclaimer = 51;
    public static final int imageUrl = 52;
    public static final int res_end_date = 53;
    public static final int findAnswersItem = 54;
    public static final int showEndTime = 55;
    public static final int clickListener = 56;
    public static final int signUpInfo = 57;
    public static final int message = 58;
    public static final int configManager = 59;
    public static final int timeStamp = 60;
    public static final int fragment = 61;
    public static final int valueStr = 62;
    public static final int avaiableTime = 63;
    public static final int fuelType = 64;
    public static final int invoice = 65;
    public static final int endTime = 66;
    // This is the highest id, 67, so a new name would take 68 to keep the ids unique and without
    // gaps.
    public static final int category = 67;
}
