package com.zenrolix.urbanactive.cityone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Representation of SharedPreferences for the app.
 */
public final class GMPreferenceHelper {

    public static final String DL_STATUS_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.driversLicenseStatus";
    public static final String PUSH_NOTIFICATION_UUID_PREFS_NAME = "com.zenrolix.urbanactive.cityone.SessionPreference.notificationUUID";
    public static final String PUSH_NOTIFICATION_REGISTRATION_STATUS = "com.zenrolix.urbanactive.cityone.SessionPreference.notificationStatus";
    public static final String USER_NAME_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.userName";
    public static final String GIG_WELCOME_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.gigWelcome";
    public static final String USER_EULA_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.userEULA";
    public static final String LOCKBOX_INTRO_SHOWED = "com.zenrolix.urbanactive.cityone.SessionPreference.lockboxIntroShowed";
    public static final String MAVEN_P2P_PRE_TRIP_REPORT_PREF = "com.zenrolix.urbanactive.cityone.PersistentPreference.p2pPreTripReport";
    public static final String MAVEN_SURVEY_PROMP_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.mavenSurveyPromp";
    public static final String PROGRAM_IDS_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.programIds";
    public static final String COMMUNITY_IDS_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.communityIds";

    public static final String USER_ROLE_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.userRole";
    public static final String USER_ROLE_GUEST = "guest";
    public static final String USER_ROLE_CLEANER = "cleaner";
    public static final String USER_ROLE_CUSTOMER = "customer";
    public static final String USER_ROLE_PARTICIPANT = "participant";
    public static final int MAX_REVIEW_PROMP_TIMES = 3;

    /**
     * Enrollment specific prefs
     */
    public final static String USER_ASKED_FINGERPRINT_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.askedFingerprint";
    public final static String USER_USE_FINGERPRINT_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.useFingerprint";
    public static final String USER_GUID_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.userGuid";
    private static final String REGISTRATION_ID_PREF = "com.zenrolix.urbanactive.cityone.PersistentPreference.registrationId";
    private static final String MAVEN_TRIP_REPORT = "com.zenrolix.urbanactive.cityone.PersistentPreference.tripReport";
    public static final String KEYPASS_REGISTRATION_CERT_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.keypassRegCert";
    private static final String DEVICE_ID_PREF = "com.zenrolix.urbanactive.cityone.PersistentPreference.deviceId";

    private static final String PERSIST_PREFS_NAME = "com.zenrolix.urbanactive.cityone.PersistentPreference";
    private static final String CLIENT_ID_PREF = "com.zenrolix.urbanactive.cityone.PersistentPreference.clientId";
    private static final String GCM_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.gcm.reg.id";
    private static final String SENT_TOKEN_TO_SERVER = "com.zenrolix.urbanactive.cityone.SessionPreference.has.sent.token";
    private static final String SESSION_PREFS_NAME = "com.zenrolix.urbanactive.cityone.SessionPreference";
    private static final String APP_VERSION_PREF = "com.zenrolix.urbanactive.cityone.SessionPreference.app.version";
    private static final String APP_MODE_PREF = "com.zenrolix.urbanactive.cityone.PersistentPreference.appMode";

    private static int[] programIds;

    private GMPreferenceHelper() {
        //load this member variable preemptively off the UI thread
        Completable.fromAction(() -> {
            programIds = getIdsFromStr(getSessionPreferences().getString(PROGRAM_IDS_PREF, String.valueOf(Constants.PROGRAM_TYPE_MAVEN)));
        })
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }

    private static boolean isGuestMode() {
        return USER_ROLE_GUEST.equals(getRole());
    }

    private static boolean isUserParticipant() {
        return USER_ROLE_PARTICIPANT.equalsIgnoreCase(getRole());
    }

    @Deprecated
    public static String getRole() {
        return getSessionPreferences().getString(USER_ROLE_PREF, null);
    }

    public static void setRole(String role) {
        // Roles are stored lower-cased, so the exact-match check in isGuestMode holds for values
        // written here. A null role removes the key.
        getSessionPreferences().edit().putString(USER_ROLE_PREF, role == null ? null : role.toLowerCase()).apply();
    }

    public static void setHasAgreedEULA(boolean agreed) {
        getPersistPreferences().edit().putBoolean(USER_EULA_PREF, agreed).apply();
    }

    public static boolean getHasAgreedEULA() {
        return getPersistPreferences().getBoolean(USER_EULA_PREF, false);
    }

    public static boolean isGigWelcomeShowed() {
        return getSessionPreferences().getBoolean(GIG_WELCOME_PREF, false);
    }

    /**
     * Sets flag to indicate the gig welcome has been shown
     */
    public static void setGigWelcomeShowed() {
        getSessionPreferences().edit().putBoolean(GIG_WELCOME_PREF, true).apply();
    }

    /**
     * Sets flag to indicate fingerprint enrollment prompt has been prompted for this session
     * @param askedToEnroll, Indicate if user is asked to enroll or not.
     */
    public static void setAskedToEnrollInFingerprint(Boolean askedToEnroll) {
        // A null argument throws NullPointerException here.
        final String askedPrefValue = askedToEnroll.toString();
        getSessionPreferences().edit().putString(USER_ASKED_FINGERPRINT_PREF, askedPrefValue).apply();

    }

    /**
     * Check if prompted to enroll for fingerprint use
     * @return, Boolean for if asked to enroll or not
     */
    public static boolean getAskedToEnrollInFingerprint() {
        // The flag is stored as a string, and Boolean.valueOf returns true only for "true" in any
        // case. A missing key reads as false.
        return Boolean.valueOf(getSessionPreferences().getString(USER_ASKED_FINGERPRINT_PREF, ""));
    }

    /**
     * Sets flag to indicate if user chose to use fingerprint for this session
     * @param useFingerprint, Indicate if user should use fingerprint or not
     */
    public static void setUseFingerprint(Boolean useFingerprint) {
        // A null argument throws NullPointerException here.
        final String usePrefValue = useFingerprint.toString();
        getSessionPreferences().edit().putString(USER_USE_FINGERPRINT_PREF, usePrefValue).apply();
    }

    /**
     * Check if user must go through fingerprint or not
     * @return, Boolean for if user wants to use fingerprint or not
     */
    public static boolean getUseFingerprint() {
        return Boolean.valueOf(getSessionPreferences().getString(USER_USE_FINGERPRINT_PREF, ""));
    }

    public static void setUserName(String userName) {
        getSessionPreferences().edit().putString(USER_NAME_PREF, userName).apply();
    }

    /**
     * The cache is updated before the write so getProgramIds returns the new ids at once. An empty
     * or null array is stored as null, which removes the key, so a later cold read falls back to
     * {1}.
     */
    public static void setProgramIds(int[] programIds) {
        GMPreferenceHelper.programIds = programIds;
        getSessionPreferences().edit().putString(PROGRAM_IDS_PREF, buildIdStr(programIds)).apply();
    }

    public static boolean hasBrazilProgram() {
        return hasProgram(Constants.PROGRAM_TYPE_BRAZIL);
    }

    @Deprecated
    public static boolean hasProgram(int programId) {
        int[] programIds = getProgramIds();
        if (programIds != null && programIds.length > 0) {
            for (int preference : programIds) {
                if (preference == programId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasGigProgram() {
        return hasProgram(Constants.PROGRAM_TYPE_GIG);
    }

    /**
     * Loads lazily from the session file and caches the result in a static field. When nothing is
     * stored, the default string "1" gives {1}. A stored string that is not a comma list of
     * integers throws NumberFormatException.
     */
    public static int[] getProgramIds() {
        if (programIds == null) {
            programIds = getIdsFromStr(getSessionPreferences().getString(PROGRAM_IDS_PREF, String.valueOf(Constants.PROGRAM_TYPE_MAVEN)));

        }
        return programIds;
    }

    /**
     * Gets the id of the program that the user should sign the legal consent for.
     */
    @Deprecated
    public static int getPrimaryLegalConsentProgramId() {
        int[] programIds = GMPreferenceHelper.getProgramIds();
        int primaryProgramId;
        if (programIds != null && programIds.length > 0 &&
                DataProviderApplication.getConfigManager().isGigMode()) {
            primaryProgramId = Constants.PROGRAM_TYPE_GIG;
        } else {
            primaryProgramId = Constants.PROGRAM_TYPE_MAVEN;
        }

        return primaryProgramId;
    }

    /**
     * Gets the id of the primary program the user is a part of.
     */
    public static int getPrimaryProgramId() {
        int[] programIds = GMPreferenceHelper.getProgramIds();
        int primaryProgramId = Constants.PROGRAM_TYPE_MAVEN;
        if (programIds == null || programIds.length == 0) {
            return primaryProgramId;
        }
        if (programIds.length > 1 && programIds[0] == Constants.PROGRAM_TYPE_MAVEN) {
            primaryProgramId = programIds[1];
        } else {
            primaryProgramId = programIds[0];
        }
        return primaryProgramId;
    }


    /**
     * Stored in the session file, so flushSessionPreferences clears it.
     */
    public static void setUserGuid(String userGuid) {
        getSessionPreferences().edit().putString(USER_GUID_PREF, userGuid).apply();
    }

    /**
     * Despite the key name, this writes to the session file, the same file getDeviceId reads.
     */
    public static void setDeviceId(String deviceId) {
        DataProviderApplication.getInstance().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(DEVICE_ID_PREF, deviceId).apply();
    }

    /**
     * Written to the session file, where getRegistrationId reads it.
     */
    public static void setRegistrationId(String registrationId) {
        DataProviderApplication.getInstance().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(REGISTRATION_ID_PREF, registrationId).apply();
    }

    /**
     * Persist in keypass registration certificate in shared preferences for later retrieval
     */
    public static void setKeypassRegistrationCertificate(String keypassCertificate) {
        DataProviderApplication.getInstance().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEYPASS_REGISTRATION_CERT_PREF, keypassCertificate).apply();
    }

    /**
     * Get keypass registration certificate from shared preferences
     * @return keyPassCertificate
     */
    public static String getKeypassRegistrationCertificate() {
        return DataProviderApplication.getInstance().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE).getString(KEYPASS_REGISTRATION_CERT_PREF, null);
    }

    /**
     * When the session value is missing, this falls back to MyInfo on every call without storing
     * the result. It returns null if MyInfo has no info.
     */
    public static String getUserName() {
        String userName = getSessionPreferences().getString(USER_NAME_PREF, null);
        if (userName == null) { //the session pref wasn't set yet, so fall back to MyInfo
            MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();
            if (myInfo != null) {
                userName = myInfo.getPersonalInfo().getName();
            }
        }

        return userName;
    }

    public static String getUserGuid() {
        return getSessionPreferences().getString(USER_GUID_PREF, null);
    }

    public static String getPushNotificationUUID() {
        return getSessionPreferences().getString(PUSH_NOTIFICATION_UUID_PREFS_NAME, null);
    }

    public static void setPushNotificationUUID(String notificationUUID) {
        getSessionPreferences().edit().putString(PUSH_NOTIFICATION_UUID_PREFS_NAME, notificationUUID).apply();
    }

    public static boolean getPushNotificationRegistrationStatus() {
        return getSessionPreferences().getBoolean(PUSH_NOTIFICATION_REGISTRATION_STATUS, false);
    }

    public static void setPushNotificationRegistrationStatus(boolean status) {
        getSessionPreferences().edit().putBoolean(PUSH_NOTIFICATION_REGISTRATION_STATUS, status).apply();
    }

    /**
     * Creates and stores a random UUID on the first read, so later calls return the same id until
     * the session file is cleared. setDeviceId writes the same key in the same session file.
     */
    public static String getDeviceId() {
        String deviceId = getSessionPreferences().getString(DEVICE_ID_PREF, null);

        if (GeneralUtils.isNullOrEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            getSessionPreferences().edit().putString(DEVICE_ID_PREF, deviceId).apply();
        }

        return deviceId;
    }

    public static String getRegistrationId() {
        return getSessionPreferences().getString(REGISTRATION_ID_PREF, null);
    }

    /**
     * A null array throws. An empty array stores null, which removes the key, so getCommunityIds
     * and getPrimaryCommunityId then return null.
     */
    public static void setCommunities(PostLoginResponse.Community[] communities) {
        int[] communityIds = new int[communities.length];
        for (int i = 0; i < communities.length; i++) {
            communityIds[i] = communities[i].getCommunityId();
        }
        getSessionPreferences().edit().putString(COMMUNITY_IDS_PREF, buildIdStr(communityIds)).apply();
    }

    //Just to have a convenience method to get the community id.
    @Deprecated
    public static Integer getPrimaryCommunityId() {
        int[] communityIds = getCommunityIds();
        if (communityIds != null && communityIds.length > 0) {
            return communityIds[0];
        }
        return null;
    }

    public static int[] getCommunityIds() {
        return getIdsFromStr(getSessionPreferences().getString(COMMUNITY_IDS_PREF, null));
    }

    public static void setAppModePref(int appMode) {
        getSessionPreferences().edit().putInt(APP_MODE_PREF, appMode).apply();
    }

    /**
     * The cleaner role wins over programs. A cleaner gets 3, then a user with program 7 gets 2,
     * and everyone else gets 1. The role is compared ignoring case.
     */
    public static int getAppModeUser() {
        if (getRole() != null && getRole().equalsIgnoreCase(USER_ROLE_CLEANER)) {
            return ConfigManager.CLEANER;
        } else {
            return hasGigProgram() ? ConfigManager.GIG : ConfigManager.MAVEN;
        }
    }

    /**
     * Reads the session file. When nothing has been written the default is 1.
     */
    @Deprecated
    public static int getAppModePref() {
        return getSessionPreferences().getInt(APP_MODE_PREF, ConfigManager.MAVEN);
    }

    /**
     * Joins ids with commas, for example {1,7} gives "1,7". A null or empty array returns null,
     * not an empty string.
     */
    public static String buildIdStr(int[] idAry) {
        String ret = null;
        if (idAry != null && idAry.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int id : idAry) {
                sb.append(id).append(",");
            }
            //remove the last ',' char
            ret = sb.substring(0, sb.length() - 1);
        }
        return ret;
    }

    /**
     * Reverses buildIdStr, for example "1,7" gives {1,7}. A null input returns null. Each part
     * must parse as an int, or NumberFormatException is thrown.
     */
    public static int[] getIdsFromStr(String idStr) {
        int[] idAry = null;

        if (idStr != null) {
            String[] idParts = idStr.split(",");
            idAry = new int[idParts.length];
            for (int i = 0; i < idParts.length; i++) {
                idAry[i] = Integer.parseInt(idParts[i]);
            }
        }

        return idAry;
    }

    /**
     * App mode 2 always yields {7}. Any other mode yields the stored ids with every 7 removed, for
     * example {1,7,3} gives {1,3}.
     */
    public static int[] getGigOrOtherProgramIds() {
        int[] retIds;
        int appMode = DataProviderApplication.getConfigManager().getAppMode();
        if (appMode == ConfigManager.GIG) {
            retIds = new int[] {Constants.PROGRAM_TYPE_GIG};
        } else { //or for any others program ids but GIG
            List<Integer> tempIds = new ArrayList<>();
            int[] programIds = GMPreferenceHelper.getProgramIds();
            for (int id : programIds) {
                if (id != Constants.PROGRAM_TYPE_GIG) {
                    tempIds.add(id);
                }
            }
            retIds = new int[tempIds.size()];
            for (int i = 0; i < retIds.length; i++) {
                retIds[i] = tempIds.get(i);
            }
        }
        return retIds;
    }

    private static int getAppReviewPrompNumber() {
        return getSessionPreferences().getInt(MAVEN_SURVEY_PROMP_PREF, 0);
    }

    /**
     * The counter runs from 0, and prompting is allowed while it is below 3.
     */
    public static boolean canPrompAppReview() {
        return getAppReviewPrompNumber() < MAX_REVIEW_PROMP_TIMES;
    }

    /**
     * The user declined the App review, increase the declined times.
     */
    public static void setAppReviewDeclined() {
        int previousCount = getAppReviewPrompNumber();
        getSessionPreferences().edit().putInt(MAVEN_SURVEY_PROMP_PREF, previousCount + 1).apply();
    }

    /**
     * The user Accepted the App review, prevent any future prompts.
     */
    public static void setAppReviewAccepted() {
        // Jumps the counter straight to the maximum so canPrompAppReview returns false from then
        // on.
        getSessionPreferences().edit().putInt(MAVEN_SURVEY_PROMP_PREF, MAX_REVIEW_PROMP_TIMES).apply();
    }

    /**
     * Indicate if the user already watched the lockbox tutorial in the current sessions.
     */
    public static boolean isLockboxIntroShowed(String uniqueId) {
        String id = getSessionPreferences().getString(LOCKBOX_INTRO_SHOWED, "");
        return id.equalsIgnoreCase(uniqueId);
    }

    /**
     * Save the play id for the current session.
     */
    public static void setLockboxIntroShowed(String uniqueId) {
        getSessionPreferences().edit().putString(LOCKBOX_INTRO_SHOWED, uniqueId).apply();
    }

    /**
     * Writes false rather than removing the key, so isTripReportStatusSet still reports true
     * afterwards.
     */
    private static void setTripReportFinished(String prefPrefix, String resGuid) {
        getPersistPreferences().edit().putBoolean(genTripReportKey(prefPrefix, resGuid), false).apply();
    }

    public static void setTripReportInProgress(String prefPrefix, String resGuid) {
        getPersistPreferences().edit().putBoolean(genTripReportKey(prefPrefix, resGuid), true).apply();
    }

    public static boolean isTripReportInProgress(String prefPrefix, String resGuid) {
        return getPersistPreferences().getBoolean(genTripReportKey(prefPrefix, resGuid), false);
    }

    /**
     * Tells an absent key apart from a finished one, which isTripReportInProgress cannot, because
     * both read as false there.
     */
    public static boolean isTripReportStatusSet(String prefPrefix, String resGuid) {
        return getPersistPreferences().contains(genTripReportKey(prefPrefix, resGuid));
    }

    /**
     * Runs on a new thread and removes every key in the persistent file whose name contains
     * featureIdValue anywhere, not just at the start. Any unrelated key that happens to contain
     * the same text is removed as well. Each removal is applied on its own.
     */
    public static void clearTripReportPrefs(final String featureIdValue) {
        new Thread(() -> {
            Map<String, ?> entries = getPersistPreferences().getAll();

            for (String key : entries.keySet()) {
                if (key.contains(featureIdValue)) {
                    getPersistPreferences().edit().remove(key).apply();
                }
            }
        }).start();
    }

    /**
     * Builds a key such as prefix "p" and guid "abc" giving "p_abc". Each key has three states:
     * absent means never set, true means in progress and false means finished.
     */
    private static String genTripReportKey(String prefPrefix, String resGuid) {
        return prefPrefix + "_" + resGuid;
    }

    /**
     * Use this method only for preferences that need to persist between app updates.
     */
    @Deprecated
    private static SharedPreferences getPersistPreferences() {
        return DataProviderApplication.getInstance().getSharedPreferences(PERSIST_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSessionPreferences() {
        return DataProviderApplication.getInstance().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Use this for attributes not managed by this class. This is just to simplify the reliance on SharedPreferences across the app.
     *
     * In attempts to centralize the storage of SharedPreferences, consider modifying this class to expose specific methods for new preference storage in the future.
     *
     * For encrypted preferences, use {@link Wrapper#setCustomPreferenceEncrypted(String, String, PrefType)}
     * and {@link Wrapper#getEncryptedCustomStringPref(String, PrefType)}
     */
    @Deprecated
    public static void setCustomPref(String key, String value, PrefType prefType) {
        prefType.getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Use this for attributes not managed by this class. This is just to simplify the reliance on SharedPreferences across the app.
     *
     * In attempts to centralize the storage of SharedPreferences, consider modifying this class to expose specific methods for new preference storage in the future.
     */
    public static void setCustomPref(String key, boolean value, PrefType prefType) {
        prefType.getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Use this for attributes not managed by this class. This is just to simplify the reliance on SharedPreferences across the app.
     *
     * In attempts to centralize the storage of SharedPreferences, consider modifying this class to expose specific methods for new preference storage in the future.
     */
    @Deprecated
    public static String getCustomStringPref(String key, PrefType prefType) {
        return prefType.getPreferences().getString(key, null);
    }

    /**
     * Use this for attributes not managed by this class. This is just to simplify the reliance on SharedPreferences across the app.
     *
     * In attempts to centralize the storage of SharedPreferences, consider modifying this class to expose specific methods for new preference storage in the future.
     * @return Non null Boolean if custom key exists in the given container. Else returns null.
     */
    public static Boolean getCustomBooleanPref(String key, PrefType prefType) {
        Boolean boolValue = null;
        if (prefType.getPreferences().contains(key)) {
            boolValue = prefType.getPreferences().getBoolean(key, false);
        }
        return boolValue;
    }

    public static void flushSessionPreferences() {
        flushPreferences(PrefType.session);
    }

    /**
     * Clears the session file first and then the persistent file. Both clears are applied
     * asynchronously.
     */
    public static void flushAllPreferences()
    {
        flushSessionPreferences();
        flushPreferences(PrefType.persistent);
    }

    private static void flushPreferences(PrefType type) {
        switch (type) {
            case session:
                GMPreferenceHelper.getSessionPreferences().edit().clear().apply();
                break;
            case persistent:
                GMPreferenceHelper.getPersistPreferences().edit().clear().apply();
                break;
        }
    }

    @Deprecated
    public static void removePreference(String key) {
        getPersistPreferences().edit().remove(key).apply();
    }

    @Deprecated
    public static void removeSessionPreference(String key) {
        getSessionPreferences().edit().remove(key).apply();
    }

    /**
     * Determine if either persistence preference file contains key value.
     * @return Boolean true if key is located within either session or persistent file, otherwise false.
     */
    public static boolean contains(String key) {
        return getSessionPreferences().contains(key) || getPersistPreferences().contains(key);
    }

    /**
     * Wrapper for GMPreferenceHelper static methods and singleton instances required by the GMPreferenceHelper class.
     *
     * All the needed dependencies are provided in the constructor.
     */
    @Singleton
    public static class Wrapper {

        private Lazy<ConfigManager> configManagerLazy;
        private Lazy<EncryptionKeyManager> encryptionKeyManagerLazy;

        @Inject
        public Wrapper(
                Lazy<ConfigManager> configManagerLazy,
                Lazy<EncryptionKeyManager> encryptionKeyManagerLazy) {

            this.configManagerLazy = configManagerLazy;
            this.encryptionKeyManagerLazy = encryptionKeyManagerLazy;
        }

        @Deprecated
        public static Wrapper getInstance() {
            return DataProviderApplication.getInstance().getAppComponent().getGMPreferenceHelperWrapper();
        }

        public boolean getHasAgreedEULA() { return GMPreferenceHelper.getHasAgreedEULA(); }

        public boolean isGuestMode() { return GMPreferenceHelper.isGuestMode(); }

        public boolean isUserParticipant() { return GMPreferenceHelper.isUserParticipant(); }

        public String getUserGuid() { return GMPreferenceHelper.getUserGuid(); }

        public String getCustomStringPref(String key, PrefType prefType) { return GMPreferenceHelper.getCustomStringPref(key, prefType); }

        public void setCustomPref(String key, String value, PrefType prefType) { GMPreferenceHelper.setCustomPref(key, value, prefType); }

        public void setTripReportFinished(String prefPrefix, String resGuid) { GMPreferenceHelper.setTripReportFinished(prefPrefix, resGuid); }
        /**
         * P2P reservations use a different key prefix, so their status is tracked apart from that
         * of other reservations with the same guid.
         */
        public void setTripReportFinished(UserReservation reservation) {
            if (reservation.isP2P()) {
                setTripReportFinished(MAVEN_P2P_PRE_TRIP_REPORT_PREF, reservation.getReservationGuid());
            } else {
                setTripReportFinished(MAVEN_TRIP_REPORT, reservation.getReservationGuid());
            }
        }

        public void setTripReportInProgress(UserReservation userReservation) {
            if (userReservation.isP2P()) {
                GMPreferenceHelper.setTripReportInProgress(MAVEN_P2P_PRE_TRIP_REPORT_PREF, userReservation.getReservationGuid());
            } else {
                GMPreferenceHelper.setTripReportInProgress(MAVEN_TRIP_REPORT, userReservation.getReservationGuid());
            }
        }

        public boolean isTripReportInProgress(UserReservation userReservation) {
            if (userReservation.isP2P()) {
                return isTripReportInProgress(MAVEN_P2P_PRE_TRIP_REPORT_PREF, userReservation.getReservationGuid());
            } else {
                return isTripReportInProgress(MAVEN_TRIP_REPORT, userReservation.getReservationGuid());
            }
        }

        public boolean isTripReportInProgress(String prefPrefix, String resGuid) { return GMPreferenceHelper.isTripReportInProgress(prefPrefix, resGuid); }

        public boolean isTripReportStatusSet(UserReservation userReservation) {
            if (userReservation.isP2P()) {
                return GMPreferenceHelper.isTripReportStatusSet(MAVEN_P2P_PRE_TRIP_REPORT_PREF, userReservation.getReservationGuid());
            } else {
                return GMPreferenceHelper.isTripReportStatusSet(MAVEN_TRIP_REPORT, userReservation.getReservationGuid());
            }
        }

        public void setAppReviewDeclined() { GMPreferenceHelper.setAppReviewDeclined(); }

        public void setAppReviewAccepted() { GMPreferenceHelper.setAppReviewAccepted(); }

        public void setProgramIds(int[] programIds) { GMPreferenceHelper.setProgramIds(programIds); }

        /**
         * Removes the keys from the persistent file only. Null or empty input does nothing.
         */
        public void removePreference(String... keys) {
            if (keys != null && keys.length > 0) {
                for (String key : keys) {
                    GMPreferenceHelper.removePreference(key);
                }
            }
        }

        /**
         * This method can be used to clear hardcoded session preferences.
         */
        public void removeSessionPreference(String... keys) {
            if (keys != null && keys.length > 0) {
                for (String key : keys) {
                    GMPreferenceHelper.removeSessionPreference(key);
                }
            }
        }

        /**
         * Get driver's license validation status from prefs
         * @return value of the driver's license validation status
         */
        public int getDLStatus() {
            return GMPreferenceHelper.getSessionPreferences().getInt(DL_STATUS_PREF, 0);
        }

        /**
         * Set driver's license validation status in prefs
         * @param status value of the driver's license status
         */
        public void setDLStatus(int status) {
            GMPreferenceHelper.getSessionPreferences().edit().putInt(DL_STATUS_PREF, status).apply();
        }

        public Maybe<String> getEncryptedCustomStringPref(String key, PrefType prefType) {
            String encryptedVal = getCustomStringPref(key, prefType);
            if (encryptedVal != null) {
                try {
                    return encryptionKeyManagerLazy.get().symmetricDecryptWithDefaultKey(encryptedVal);
                } catch (Exception e) {
                    e.printStackTrace();

                    // PrefType.toString returns the preferences file name, so the enum is compared
                    // by name() here. If decryption throws while the call is made, the stored
                    // value is removed from its own file so later reads return empty instead of
                    // failing again. Errors signalled later through the returned Maybe are not
                    // caught here.
                    if (PrefType.session.name().equals(prefType.name())) {
                        removeSessionPreference(key);
                    } else {
                        removePreference(key);
                    }
                }
            }
            return Maybe.empty();
        }

        /**
         * Convenience method to encrypt and store a custom preference.
         */
        public Completable setCustomPreferenceEncrypted(final String key, String value, final PrefType prefType) {
            // The value is written only after encryption emits a result. If encryption errors, the
            // returned Completable errors and nothing is stored. Nothing happens until the caller
            // subscribes.
            return encryptionKeyManagerLazy.get().symmetricEncryptWithDefaultKey(value).flatMapCompletable(encryptedVal -> {
                setCustomPref(key, encryptedVal, prefType);
                return Completable.complete();
            });
        }

        public boolean hasGigProgram() {
            return GMPreferenceHelper.hasGigProgram();
        }

        /**
         * Method to readily return the App Mode from persistence preferences
         */
        public int getAppModePrefOnly() {
            // Reads the persistent file with default 0, unlike getAppModePref, which reads the
            // session file with default 1. setAppModePref writes only to the session file.
            return GMPreferenceHelper.getPersistPreferences().getInt(APP_MODE_PREF, 0);
        }

        public int getAppModePref() {
            return GMPreferenceHelper.getAppModePref();
        }

        public String getRole() { return GMPreferenceHelper.getRole(); }

        public boolean canPromptAppReview() { return GMPreferenceHelper.canPrompAppReview(); }

        public int getPrimaryLegalConsentProgramId() { return GMPreferenceHelper.getPrimaryLegalConsentProgramId(); }

        public Integer getPrimaryCommunityId() { return GMPreferenceHelper.getPrimaryCommunityId(); }

    }

    /**
     * toString returns the backing file name, not the constant name, so use name() when comparing
     * types.
     */
    public enum PrefType {
        session, persistent;

        /**
         * Returns the name of the preferences file for this type
         */
        @Override
        public String toString() {
            switch(this) {
                case session: return SESSION_PREFS_NAME;
                default: return PERSIST_PREFS_NAME;
            }
        }

        public SharedPreferences getPreferences() {
            switch(this) {
                case session: return GMPreferenceHelper.getSessionPreferences();
                default: return GMPreferenceHelper.getPersistPreferences();
            }
        }
    }
}
