/*
 * Fans application events out to Facebook, AppsFlyer and Adobe analytics, each switched on or off
 * by ConfigManager. The constructor reads the Facebook and AppsFlyer flags once into final fields
 * and initializes those SDKs. It then sets up Adobe, whose on/off state lives in a static field so
 * that the static trackAction can read it. Each log method checks its flags before sending, and
 * many pick an alternate event name when the app mode is GIG or the program id is the GIG program.
 * Event names and parameter keys are string resources resolved through GeneralUtils.getString at
 * call time.
 */
package com.zenrolix.urbanactive.cityone.managers;

import android.os.Bundle;
import android.util.Pair;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.appsflyer.AppsFlyerLib;
import com.dynatrace.android.agent.Dynatrace;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Analytics manager
 *
 * This class is the manager interface used by the application to report analytics data
 */
@Singleton
public class AnalyticsManager {

    /**
     * Fallback Adobe config asset, opened only when adobeFlavorConfig is not present among the
     * assets.
     */
    private static final String adobeDefaultConfig = "ADBMobileConfig.json";
    private static final String adobeFlavorConfig = "ADBMobileConfig-full.json";
    /**
     * Static so that trackAction, which has no instance, can check it. Every construction
     * overwrites it, and it is true only after initAdobeConfig succeeds.
     */
    private static Boolean adobeEnabled = false;

    private final ConfigManager configManager;

    private DataProviderApplication application;
    /**
     * Non-null only when facebookEnabled is true, and every use below is guarded by that flag, so
     * the two must stay in step.
     */
    private AppEventsLogger appEventsLogger = null;
    /**
     * Captured once at construction, so later changes to ConfigManager's flags do not affect this
     * instance.
     */
    private final boolean facebookEnabled;
    private final boolean appsFlyerEnabled;

    @Inject
    public AnalyticsManager(ConfigManager configManager, DataProviderApplication application) {
        // configManager and application must be assigned before initAdobeConfig runs, because it
        // reads both.
        this.application = application;
        this.configManager = configManager;

        facebookEnabled = configManager.isFacebookAnalyticsOn();
        appsFlyerEnabled = configManager.isAppsFlyerAnalyticsOn();

        if (facebookEnabled) {
            // Initialize the 3rd party SDK (Facebook)
            FacebookSdk.sdkInitialize(DataProviderApplication.getContext());
            // Created after sdkInitialize in the same branch, so the SDK is set up before the
            // logger is requested.
            appEventsLogger = AppEventsLogger.newLogger(DataProviderApplication.getContext());
        }

        if (appsFlyerEnabled) {
            // Tracking starts with the application and a key read from resources. When this flag
            // is false, every AppsFlyer call below is skipped.
            AppsFlyerLib.getInstance().startTracking(application, GeneralUtils.getString(R.string.apps_flyer_key));
        }

        initAdobeConfig();
    }

    /**
     * Sets adobeEnabled to true only when tagging is on and a config asset was opened and handed
     * to Config.overrideConfigStream. Any exception along the way leaves it false and skips
     * Config.setContext.
     */
    private void initAdobeConfig() {
      InputStream configStream = null;

      if (configManager.isAdobeTaggingOn()) {
          try {
            // The flavor-specific config wins when it is present. Otherwise the default asset is
            // opened, and if that fails too, the catch below disables Adobe.
            if (GeneralUtils.assetFileDoesExist(adobeFlavorConfig)) {
              configStream = application.getAssets().open(adobeFlavorConfig);
            } else {
              configStream = application.getAssets().open(adobeDefaultConfig);
            }

            Config.overrideConfigStream(configStream);

          } catch (Exception e) {
            // configStream may still be null here if open threw; it is passed to safeClose either
            // way. The early return skips setContext.
            adobeEnabled = false;
            GeneralUtils.safeClose(configStream);
            return;
          }

          // Reached only after the override succeeded, so the context is set only for a configured
          // Adobe SDK.
          Config.setContext(DataProviderApplication.getContext());

          adobeEnabled = true;
      } else {
          adobeEnabled = false;
      }
    }

    /**
     * Use getInstance to get an instance of this class.
     *
     * @return  The singleton instance of this class owned by the application context
     */
    @Deprecated
    public static AnalyticsManager getInstance() {
        // Looks the instance up through the application's component on each call. trackAction
        // relies on this to force construction, and with it the Adobe setup.
        return DataProviderApplication.getInstance().getAppComponent().getAnalyticsManager();
    }

    public void activate() {
        // Only Facebook has an activation step; AppsFlyer tracking was already started in the
        // constructor.
        if (facebookEnabled) {
            // Log an app activation event
            AppEventsLogger.activateApp(application);
            LogManager.d("Facbook Analytics", "APP LAUNCH");
        }
    }

    public void logSignUpFork(String action) {
        if (appsFlyerEnabled) {
            // The caller's action string is used as the event name itself, with no parameters.
            AppsFlyerLib.getInstance().trackEvent(application, action, null);
        }
    }

    public void logSignUpIntroScreen() {
        if (appsFlyerEnabled) {
            // Nothing is sent outside GIG mode, even when AppsFlyer is on.
            if (configManager.getAppMode() == ConfigManager.GIG) {
                AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsIntroScreenSignUpGig), null);
            }
        }
    }

    public void logSignUpIntroNext() {
        if (appsFlyerEnabled) {
            // Starts from the general registration-start name and swaps to the carousel name in
            // GIG mode, so non-GIG users still send an event here.
            String analytic = GeneralUtils.getString(R.string.kAnalyticsUserRegistrationStart);
            if (configManager.getAppMode() == ConfigManager.GIG) {
                analytic = GeneralUtils.getString(R.string.kAnalyticsCarouselNextGig);
            }
            AppsFlyerLib.getInstance().trackEvent(application, analytic, null);
        }
    }

    public void logSignUpMarketSelectNext(String market) {
        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            // The market is the only parameter. Unlike the neighbouring sign-up events, there is
            // no app-mode check here.
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsMarket), market);

            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsMarketSelectNextGig), eventValue);
        }
    }

    public void logSignUpGetStarted() {
        // Facebook logs the registration-start event in every mode, while AppsFlyer below sends
        // only in GIG mode.
        if (facebookEnabled) {
            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsUserRegistrationStart));
        }

        if (appsFlyerEnabled) {
            if (configManager.getAppMode() == ConfigManager.GIG) {
                AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsAccountCreationSignUpGig), null);
            }
        }
    }

    public void logSignUpScanMyDL() {
        // The name is chosen before the flag checks, so both services receive the same name: the
        // City name by default, the Gig name in GIG mode.
        String analyticScanID = GeneralUtils.getString(R.string.kAnalyticsScanMyDLCity);
        if (configManager.getAppMode() == ConfigManager.GIG) {
            analyticScanID = GeneralUtils.getString(R.string.kAnalyticsScanMyDLGig);
        }
        if (appsFlyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(application, analyticScanID, null);
        }
        if (facebookEnabled) {
            appEventsLogger.logEvent(analyticScanID);
        }
    }

    public void logSignUpConfirmDLScan() {
        // Same pattern as logSignUpScanMyDL: one mode-selected name, sent to each enabled service.
        String analyticScanID = GeneralUtils.getString(R.string.kAnalyticsConfirmDLScanCity);
        if (configManager.getAppMode() == ConfigManager.GIG) {
            analyticScanID = GeneralUtils.getString(R.string.kAnalyticsConfirmDLScanGig);
        }
        if (appsFlyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(application, analyticScanID, null);
        }
        if (facebookEnabled) {
            appEventsLogger.logEvent(analyticScanID);
        }
    }

    public void logSignUpTakeSelfie() {
        String analyticSelfie = GeneralUtils.getString(R.string.kAnalyticsTakeSelfieCity);
        if (configManager.getAppMode() == ConfigManager.GIG) {
            analyticSelfie = GeneralUtils.getString(R.string.kAnalyticsTakeSelfieGig);
        }
        if (appsFlyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(application, analyticSelfie, null);
        }
        if (facebookEnabled) {
            appEventsLogger.logEvent(analyticSelfie);
        }
    }

    public void logSignUpConfirmSelfie(String transactionId) {
        // transactionId is attached under the same key for both services, as a map entry for
        // AppsFlyer and as a Bundle string for Facebook.
        String analyticSelfie = GeneralUtils.getString(R.string.kAnalyticsConfirmSelfieCity);
        if (configManager.getAppMode() == ConfigManager.GIG) {
            analyticSelfie = GeneralUtils.getString(R.string.kAnalyticsConfirmSelfieGig);
        }
        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsTransactionID), transactionId);

            AppsFlyerLib.getInstance().trackEvent(application, analyticSelfie, eventValue);
        }

        if (facebookEnabled) {
            Bundle parameters = new Bundle();
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsTransactionID), transactionId);

            appEventsLogger.logEvent(analyticSelfie, parameters);
        }
    }

    public void logSignUpAccountInformationNext() {
        if (appsFlyerEnabled) {
            if (configManager.getAppMode() == ConfigManager.GIG) {
                AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsAccountInformationNextGig), null);
            }
        }
    }

    public void logSignUpMailingAddressNext() {
        // Facebook receives the general registration event here in any mode; AppsFlyer sends only
        // in GIG mode.
        if (facebookEnabled) {
            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsUserRegistration));
        }

        if (appsFlyerEnabled) {
            if (configManager.getAppMode() == ConfigManager.GIG) {
                AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsMailingAddressNextGig), null);
            }
        }
    }

    public void logFinishSignUp() {
        if (appsFlyerEnabled) {
            // Picks the general or the GIG registration name by app mode. Facebook gets nothing
            // from this method.
            String signUp = GeneralUtils.getString(R.string.kAnalyticsUserRegistration);
            if (configManager.getAppMode() == ConfigManager.GIG) {
                signUp = GeneralUtils.getString(R.string.kAnalyticsGigUserRegistration);
            }
            AppsFlyerLib.getInstance().trackEvent(application, signUp, null);
        }
    }

    public void logSignUpDriversLicenseNext() {
        // Facebook always uses the drivers-license name, while AppsFlyer switches to the GIG name
        // in GIG mode, so the two services can receive different names for the same step.
        if (facebookEnabled) {
            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsUserRegistrationDriversLicense));
        }

        if (appsFlyerEnabled) {
            String analyticDL = GeneralUtils.getString(R.string.kAnalyticsUserRegistrationDriversLicense);
            if (configManager.getAppMode() == ConfigManager.GIG) {
                analyticDL = GeneralUtils.getString(R.string.kAnalyticsDLInformationNextGig);
            }
            AppsFlyerLib.getInstance().trackEvent(application, analyticDL, null);
        }
    }

    public void logSignUpCreditCardNext() {
        // Same split as logSignUpDriversLicenseNext: a fixed name for Facebook and a
        // mode-dependent name for AppsFlyer.
        if (facebookEnabled) {
            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsUserRegistrationCreditCard));
        }

        if (appsFlyerEnabled) {
            String analyticCreditCard = GeneralUtils.getString(R.string.kAnalyticsUserRegistrationCreditCard);
            if (configManager.getAppMode() == ConfigManager.GIG) {
                analyticCreditCard = GeneralUtils.getString(R.string.kAnalyticsCCInformationCreateAccountGig);
            }
            AppsFlyerLib.getInstance().trackEvent(application, analyticCreditCard, null);
        }
    }

    public void logSignUpVerifyAccount() {
        if (appsFlyerEnabled) {
            // As with the other GIG-only sign-up steps, non-GIG mode sends nothing.
            if (configManager.getAppMode() == ConfigManager.GIG) {
                AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsVerifyAccountGig), null);
            }
        }
    }

    public void logReservationCreated(int programId, String vehicleName, String pickUpDate, String pickUpLocation) {
        // Computed once and used by both services. An unknown program id gives an empty string,
        // which is still sent.
        String program = getProgramName(programId);

        if (facebookEnabled) {
            Bundle parameters = new Bundle();
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsProgram), program);
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleName);
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsPickUpTime), pickUpDate);
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsLocation), pickUpLocation);

            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsConfirmedRental), parameters);
        }

        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsProgram), program);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleName);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsPickUpTime), pickUpDate);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsLocation), pickUpLocation);

            String analyticsRentalName = GeneralUtils.getString(R.string.kAnalyticsConfirmedRental);
            // Here the GIG variant follows programId rather than the app mode, and Facebook keeps
            // the plain confirmed-rental name in every case. For example, a programId equal to
            // PROGRAM_TYPE_GIG changes the name sent to AppsFlyer only.
            if (Constants.PROGRAM_TYPE_GIG == programId) {
                analyticsRentalName = GeneralUtils.getString(R.string.kAnalyticsGigConfirmedRental);
            }
            AppsFlyerLib.getInstance().trackEvent(application, analyticsRentalName, eventValue);
        }
    }

    public void logVehicleSearch(String query) {
        if (facebookEnabled) {
            Bundle parameters = new Bundle();
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsVehicleName), query);
            // The event name is a fixed literal shared by both services, not a string resource.
            appEventsLogger.logEvent("SearchedVehicle", parameters);
        }

        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), query);
            AppsFlyerLib.getInstance().trackEvent(application, "SearchedVehicle", eventValue);
        }
    }

    public void logRegionSelectionNext(String title) {
        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            // The title is sent under the country-select key with the country event name, to
            // AppsFlyer only.
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsCountrySelect), title);
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsCountry), eventValue);
        }
    }

    /**
     * rentalDuration must be non-null when Facebook is enabled, because putLong unboxes it.
     */
    public void logReservationComplete(String vehicleName,
                                       Long rentalDuration,
                                       String price,
                                       String pickUpLocationAddress) {
        if (facebookEnabled) {
            Bundle parameters = new Bundle();
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleName);
            parameters.putLong(GeneralUtils.getString(R.string.kAnalyticsRentalDuration), rentalDuration);
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsCostOfRental), price);
            parameters.putString(GeneralUtils.getString(R.string.kAnalyticsLocation), pickUpLocationAddress);
            appEventsLogger.logEvent(GeneralUtils.getString(R.string.kAnalyticsCompletedRental), parameters);
        }

        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleName);
            // The boxed Long goes into the map as it is, so a null duration reaches AppsFlyer as a
            // null value rather than failing as it does in the Facebook branch.
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsRentalDuration), rentalDuration);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsCostOfRental), price);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsLocation), pickUpLocationAddress);
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsCompletedRental), eventValue);
        }
    }

    /**
     * Generic entry point: the event name comes from eventNameResId and each Pair becomes one
     * parameter. Facebook gets both sides as strings, while AppsFlyer keeps pair.second as an
     * object. pair.first must be non-null, and for Facebook pair.second too, because toString is
     * called on them. A repeated key keeps its last value, so the pairs ("a",1) and ("a",2) give
     * a=2.
     */
    public final void logEvent(int eventNameResId, Pair... properties) {
        if (facebookEnabled) {
            Bundle parameters = new Bundle();
            // A null or empty varargs array still sends the event, just with no parameters.
            if (properties != null && properties.length > 0) {
                for (Pair pair : properties) {
                    parameters.putString(pair.first.toString(), pair.second.toString());
                }
            }
            appEventsLogger.logEvent(GeneralUtils.getString(eventNameResId), parameters);
        }

        if (appsFlyerEnabled) {
            Map<String, Object> eventValue = new HashMap<>();
            if (properties != null && properties.length > 0) {
                for (Pair pair : properties) {
                    eventValue.put(pair.first.toString(), pair.second);
                }
            }
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(eventNameResId), eventValue);
        }
    }

    /**
     * Reports to the analytics service that the given action has occurred with the given data
     *
     * @param actionID  The action that occurred
     * @param data      Data regarding this action
     */
    public static void trackAction(int actionID, Map<String, Object> data) {
        // Make sure the singleton exists so the Adobe configuration has been set up
        getInstance();

        // If Adobe Analytics is fully disabled, then do nothing
        if (!adobeEnabled) return;

        // Determine the name of the program, Maven is a safe default
        String programName = "Maven";
        try {
            // Indexes the program-name table by the stored primary program id. An id outside the
            // array, or any failure reading it, keeps the default; for example, an id one past the
            // last entry throws ArrayIndexOutOfBoundsException and "Maven" is used.
            programName = Constants.PROGRAM_NAME[GMPreferenceHelper.getPrimaryProgramId()];
        } catch (Exception e) {
            // GMPreference may not be initialized yet; keep the default
        }

        // Send the information off to adobe analytics
        Analytics.trackAction(GeneralUtils.getString(actionID, programName), data);
    }

    public void logConfirmReservation() {
        // Needs both this instance's AppsFlyer flag and a second switch read from the
        // application's ConfigManager, not from the injected field.
        if (appsFlyerEnabled && DataProviderApplication.getConfigManager().isAnalyticsLogConfirmReservationEnabled()) {
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsConfirmExchange), null);
        }
    }

    public void logReserveButtonPress() {
        if (appsFlyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsReserveButtonPress), null);
        }
    }

    public void logPricingScreenNext() {
        if (appsFlyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsPricingScreenNext), null);
        }
    }

    public void logAccountInfoCompleted() {
        if (appsFlyerEnabled) {
            // Sends the same event name that logSignUpDriversLicenseNext sends to AppsFlyer
            // outside GIG mode.
            AppsFlyerLib.getInstance().trackEvent(application, GeneralUtils.getString(R.string.kAnalyticsUserRegistrationDriversLicense), null);
        }
    }

    /*
     * User identification
     */

    /**
     * Reports to the analytics service that the current user is with the given ID
     *
     * @param memberID  The user's ID
     */
    public void identifyUser(String memberID) {
      // Forwards the id to Dynatrace only; Facebook, AppsFlyer and Adobe are not told about the
      // user.
      Dynatrace.identifyUser(memberID);
    }

    /**
     * Reports to the analytics service that the current user has logged out
     */
    public void reset() {
        // Logout is expressed as identifying a null user, through the same Dynatrace call.
        identifyUser(null);
    }

    /**
     * Used to initiate a car sharing program car reservation
     *
     * @param programId          ID of the car sharing program
     * @param vehicleBookedName  Name of the vehicle
     * @param pickUpDate         Formatted date and time string for reservation
     * @param autoPickAddress    Location string for reservation
     */
    public void logOnCarDetailReserveClicked(int programId, String vehicleBookedName, String pickUpDate, String autoPickAddress) {
        HashMap<String, Object> data = new HashMap<>();
        // The Adobe action goes out whatever the AppsFlyer flag says, and trackAction itself
        // returns early when Adobe is disabled. The data map holds one entry: the resolved reserve
        // string mapped to "Pressed".
        data.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Reserve), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Reserve, data);

        if (appsFlyerEnabled) {
            String analyticsRentalName = GeneralUtils.getString(R.string.kAnalyticsScheduledRental);
            // The GIG variant is chosen by programId, as in logReservationCreated. The program
            // name is looked up only when AppsFlyer is on.
            if (Constants.PROGRAM_TYPE_GIG == programId) {
                analyticsRentalName = GeneralUtils.getString(R.string.kAnalyticsGigScheduledRental);
            }

            String program = getProgramName(programId);

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsProgram), program);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleBookedName);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsPickUpTime), pickUpDate);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsLocation), autoPickAddress);
            AppsFlyerLib.getInstance().trackEvent(application, analyticsRentalName, eventValue);
        }
    }

    public void logGigRenewSwapClicked(int programId, String vehicleBookedName, String autoPickAddress, boolean logRenew) {
        if (appsFlyerEnabled) {
            String program = getProgramName(programId);

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsProgram), program);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleBookedName);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsLocation), autoPickAddress);

            String analyticName = GeneralUtils.getString(R.string.kAnalyticsGigScheduledSwap);
            // logRenew true sends the renewal name and false sends the swap name. Unlike the other
            // reservation events, no pick-up time is included.
            if (logRenew) {
                analyticName = GeneralUtils.getString(R.string.kAnalyticsGigScheduledRenewal);
            }

            AppsFlyerLib.getInstance().trackEvent(application, analyticName, eventValue);
        }
    }

    /**
     * Maps the two known program ids to their display names. Any other id returns an empty string
     * rather than null, so callers can put the result straight into a Bundle or map.
     */
    private String getProgramName(int programId) {
        String program = "";
        switch (programId) {
            case Constants.PROGRAM_TYPE_MAVEN:
                program = GeneralUtils.getString(R.string.kAnalyticsProgramNameCity);
                break;
            case Constants.PROGRAM_TYPE_GIG:
                program = GeneralUtils.getString(R.string.kAnalyticsProgramNameGig);
                break;
            default:
                break;
        }
        return program;
    }

    public void logGigRenewSuccess(int programId, String vehicleBookedName, String pickUpDate, String autoPickAddress) {
        if (appsFlyerEnabled) {
            String program = getProgramName(programId);

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsProgram), program);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsVehicleName), vehicleBookedName);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsPickUpTime), pickUpDate);
            eventValue.put(GeneralUtils.getString(R.string.kAnalyticsLocation), autoPickAddress);

            // Always the renewal name, whatever the programId.
            String analyticsRentalName = GeneralUtils.getString(R.string.kAnalyticsGigConfirmedRenewal);
            AppsFlyerLib.getInstance().trackEvent(application, analyticsRentalName, eventValue);
        }
    }
}
