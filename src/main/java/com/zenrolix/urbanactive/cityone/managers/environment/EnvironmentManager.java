/*
 * Picks the app's active region and environment, derives the backend URLs from them, and caches
 * the community list for that region. At start, initializeRegionUrls tries a region saved in
 * preferences, then the closest region when location permission is granted, then a default entry.
 * validateRegionSelection and promptSelectRegion let the user choose when the first two fail.
 * Every path goes through setSelectedRegionUrls, which sets currentRegion, the API, web and mobile
 * URLs and the FAQ and image URLs built from them, and, once initialization is over, refreshes
 * configs and API clients. The inner CommunitiesManager keys its cache on the region's country
 * code, program and environment, and is cleared when the region's country changes.
 */
package com.zenrolix.urbanactive.cityone.managers.environment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.RegionConfig;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.views.managers.RegionPickerDialogView;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Manages the current region and environment and the URLs derived from them.  This class can be
 * accessed via {@link #getInstance()}.
 *
 * <h2>Permission</h2>
 * Changing the environment is only allowed in a debug build.
 */
public class EnvironmentManager {

    /**
     * Preference key under which the selected region's file name is kept; genPrefKey returns it
     * unchanged.
     */
    private static final String PREFS_KEY_SELECTED_REGION = "EnvironmentManager.selectedRegion";
    /**
     * Simple class name, used as the log tag for every message in this class.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Looks the shared instance up in the application's component instead of receiving it by
     * injection.
     */
    @Deprecated
    public static EnvironmentManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getEnvironmentManager();
    }

    /**
     * Matches one or more lowercase letters or underscores only. A stored value like "abc_def" is
     * read as a plain region file name, and anything with capitals, digits or other characters is
     * treated as encrypted on restore.
     */
    private static final Pattern REGION_NAME_PATTERN = Pattern.compile( "[a-z_]+" ); // this is a regex for allowed characters in a region name
    /**
     * Passed as strings through name() to the RegionHosts URL lookups, so the constant spelling is
     * what those lookups receive.
     */
    public enum Environment {DEV, QA, UAT, Production, Production_passive}

    /**
     * Resolved on first get(); setEnvironment uses the GMApi and CountryManager holders.
     */
    private Lazy<CountryManager> countryManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<GMApi> gmApiLazy;

    // while true, selecting a region does not refresh configs or API clients
    private boolean isStillInitializing;
    /**
     * Null until a region is first selected; while it is null, the getters below fall back to the
     * US locale, null or false.
     */
    private RegionHosts currentRegion = null;
    /**
     * Null until setEnvironment is called; while it is null, URL lookups use defaultEnvName.
     */
    private Environment currentEnv = null;

    private CommunitiesManager communitiesManager;
    /**
     * Starts true and is cleared once a region comes from storage, location or a user pick. It
     * stays true when only the default region was applied, which makes validateRegionSelection
     * show the dialog.
     */
    private boolean needToAskUserForRegionSelection = true;

    /**
     * Environment name used while currentEnv is null, and as the fallback when a region has no API
     * URL for the requested environment.
     */
    private String defaultEnvName;
    private GMPreferenceHelper.Wrapper wrapper;
    private ConfigManager configManager;


    // URLs for the current region and environment
    private String webURL;
    private String apiURL;
    private String faqURL;
    private String mobileApiUrl;
    private String vehicleImageURL;

    /**
     * Dagger builds this through EnvironmentManager_Factory; the three Lazy arguments are resolved
     * only when first used.
     */
    @Inject
    public EnvironmentManager(
            String defaultEnvName
            ,ConfigManager configManager
            ,GMPreferenceHelper.Wrapper prefsWrapper
            ,Lazy<CountryManager> countryManagerLazy
            ,Lazy<LogManager> logManagerLazy
            ,Lazy<GMApi> gmApiLazy
    ) {
        this.countryManagerLazy = countryManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;
        isStillInitializing = false;
        // The flag ends up true, so region selections made before initializeRegionUrls() returns
        // skip the config and API client refresh.
        isStillInitializing = true;
        this.wrapper = prefsWrapper;
        this.configManager = configManager;
        this.defaultEnvName = defaultEnvName;

        // Created per manager, so the communities cache lives exactly as long as this instance.
        communitiesManager = new CommunitiesManager();
    }

    /**
     * Runs the selection without forcing, then ends initialization so later selections refresh
     * configs and API clients. A repeat call does nothing unless the region still needs to be
     * asked for.
     */
    public void initializeRegionUrls() {
        initializeRegionUrls( false );
        isStillInitializing = false;
    }

    // force re-selects the region even if the user no longer needs to be asked
    private void initializeRegionUrls( boolean force ) {
        final long initRegionUrlStartTime = System.currentTimeMillis();
        // Order of preference is stored region, then location, then default. force skips the ask
        // check, as when refreshRegionUrls finds the current region gone.
        if( needToAskUserForRegionSelection || force ) {
            if( restoreSelectedRegionFromStorage() ) {
                needToAskUserForRegionSelection = false;
            }else{
                // Returns true whenever location permission is granted, so the ask flag is cleared
                // even if no closest region came back.
                if( setSelectedRegionBasedOnLocation() ){
                    needToAskUserForRegionSelection = false;
                }else{
                    // Applied without clearing the ask flag. If the lookup yields null,
                    // setSelectedRegionUrls leaves everything unchanged.
                    setSelectedRegionUrls( "DEFAULT_REGION" );
                }
            }
        }
        final long initRegionUrlEndTime = System.currentTimeMillis();
        // Elapsed milliseconds for the whole selection, logged at debug level.
        LogManager.d(TAG, "init region url time: " + (initRegionUrlEndTime - initRegionUrlStartTime));
    }

    /**
     * Reapplies the current region with the current environment while the region config still
     * lists its file name. Otherwise it forces a fresh selection and saves the result.
     */
    public void refreshRegionUrls() {
        if( currentRegion != null && RegionConfig.regionExists( currentRegion.getFileName() ) ) {
            setSelectedRegionUrls( currentRegion.getFileName() );
        } else{
            initializeRegionUrls( true );
            persistSelectedRegion();
        }
    }

    /**
     * Keeps the current environment across region changes, using defaultEnvName until one is set.
     */
    private void setSelectedRegionUrls( String newRegionCodeStr ) {
        setSelectedRegionUrls( newRegionCodeStr, currentEnv == null ? defaultEnvName : currentEnv.name() );
    }

    private void setSelectedRegionUrls( RegionHosts regionHosts ) {
        setSelectedRegionUrls( regionHosts, currentEnv == null ? defaultEnvName : currentEnv.name() );
    }

    /**
     * Resolves a region file name to its RegionHosts before applying it.
     */
    private void setSelectedRegionUrls( String newRegionCodeStr, String newEnvStr ) {
        RegionHosts regionHosts = RegionConfig.getRegionByFileName( newRegionCodeStr );
        setSelectedRegionUrls( regionHosts, newEnvStr );
    }

    private void setSelectedRegionUrls( RegionHosts regionHosts, String newEnvStr ) {
        // A null region is ignored, leaving every field as it was.
        if( regionHosts != null ) {
            currentRegion = regionHosts;

            // Clears the communities cache only when the new region's country code differs from
            // the one the cache was fetched for.
            if ( !GeneralUtils.stringEqualsNullSafe( currentRegion.getCountryCode(), communitiesManager.getCommunitiesRegion() ) ){
                communitiesManager.Reset();
            }

            apiURL = regionHosts.getApiUrl( newEnvStr );
            webURL = regionHosts.getWebUrl( newEnvStr );
            mobileApiUrl = regionHosts.getMobileApiUrl( newEnvStr );

            // Only apiURL is checked: when the region has no API URL for the environment, all
            // three URLs switch to the default environment's.
            if( apiURL == null ) {
                apiURL = regionHosts.getApiUrl( defaultEnvName );
                webURL = regionHosts.getWebUrl( defaultEnvName );
                mobileApiUrl = regionHosts.getMobileApiUrl( defaultEnvName );
            }

            // Must follow the apiURL assignment because generateURLs reads the apiURL field.
            generateURLs( webURL );
            // Skipped for selections made while initializing; afterwards, configs and API clients
            // are rebuilt for the new URLs.
            if( !isStillInitializing ){
                configManager.refreshConfigs();
                GMApi.getInstance().resetClients();
            }
        }
    }

    /**
     * Saves the given region to persistent storage. It can be restored, even on the next time the
     * app is launched, by calling restoreSelectedRegionFromStorage().
     */
    private void persistRegionToStorage( RegionHosts hosts ) {
        if( hosts == null ){
            return;
        }

        try {
            // Stores the file name, not the object; restoreSelectedRegionFromStorage reads it back
            // under the same key and preference type.
            wrapper.setCustomPref( genPrefKey(), hosts.getFileName(), GMPreferenceHelper.PrefType.session );
            LogManager.d(TAG, "Selected region SAVED to persistent storage.");
        } catch( java.lang.Exception e) {
            // Failures are logged and swallowed, so the region then stays selected only in memory.
            LogManager.e(TAG, e.getMessage());
        }
    }

    private String genPrefKey() {
        return PREFS_KEY_SELECTED_REGION;
    }

    /**
     * Restores the currentRegion from persistent storage (if it is there). Values that are not
     * plain region names are decrypted and stored back in plain form.
     *
     * @return true if the region was restored, false otherwise
     */
    private boolean restoreSelectedRegionFromStorage() {
        // Null means nothing was saved, and the method returns false.
        String fileName = wrapper.getCustomStringPref( genPrefKey(), GMPreferenceHelper.PrefType.session );
        if( fileName != null ) {
            try {
                if( !REGION_NAME_PATTERN.matcher( fileName ).matches() ) {
                    fileName = GeneralUtils.symmetricDecryptWithDefaultKey( fileName );
                    // Writes the decrypted name back so the next restore finds a plain name.
                    wrapper.setCustomPref( genPrefKey(), fileName, GMPreferenceHelper.PrefType.session );
                }
                // A saved name that is absent from the current region config is not applied, and
                // the caller falls through to location or default.
                if( RegionConfig.regionExists( fileName ) ){
                    setSelectedRegionUrls( fileName );
                    LogManager.d(TAG, "Selected region " + fileName + " RESTORED from persistent storage.");
                    return true;
                }
            } catch( java.lang.Exception e ) {
                // Any failure, such as a decryption error, is logged and treated as nothing
                // restored.
                LogManager.e(TAG, e.getMessage());
            }
        }
        return false;
    }

    private boolean setSelectedRegionBasedOnLocation() {
        // Permission alone decides the result; the closest region is applied if RegionConfig
        // returns one.
        if( PermissionHelper.isAccessLocationPermissionGranted() ) {
            setSelectedRegionUrls( RegionConfig.getClosestRegion() );
            return true;
        }
        return false;
    }

    /**
     * Does nothing before a region is selected.
     */
    public void persistSelectedRegion() {
        if( currentRegion != null ) {
            persistRegionToStorage( currentRegion );
        }
    }

    /**
     * Shows the region picker. A picked display name is applied, saved and clears the ask flag.
     * viewCallback receives the picker's bundle whether or not a region was picked.
     */
    public void promptSelectRegion( final AppCompatActivity activity, final BasicCallback viewCallback ) {
        (new RegionPickerDialogView()).loadPicker( activity, new BasicCallback() {
            @Override
            public void onComplete( Bundle bundle ) {
                String selectedRegionDisplayName = bundle.getString( "REGION_PICKER_SELECTED_PARAM" );
                if( selectedRegionDisplayName != null ) {
                    RegionHosts region = RegionConfig.getRegionByDisplayName( selectedRegionDisplayName );
                    setSelectedRegionUrls( region );
                    persistSelectedRegion();
                    needToAskUserForRegionSelection = false;
                }
                viewCallback.onComplete( bundle );
            }
        } );
    }

    /**
     * Runs initialization first. If no region came from storage or location, it shows the
     * enable-location dialog and calls validatedCallback with a null bundle only after the dialog
     * reports back; a name returned by the dialog goes through resetByRegionName.
     */
    public void validateRegionSelection( final AppCompatActivity activityContext, final BasicCallback validatedCallback ) {
        initializeRegionUrls();
        if( needToAskUserForRegionSelection ) {
            DialogFragment enableLocationDialog = EnableLocationDialogFragment.newInstance( new BasicCallback() {
                @Override
                public void onComplete( Bundle bundle ) {
                    String selectedRegionDisplayName = bundle.getString( "REGION_PICKER_SELECTED_PARAM" );
                    if( selectedRegionDisplayName != null ) {
                        resetByRegionName( selectedRegionDisplayName );
                    }
                    validatedCallback.onComplete( null );
                }
            } );
            try {
                enableLocationDialog.show( activityContext.getSupportFragmentManager(), "dialog" );
            } catch( Exception e ) {
                // If the dialog cannot be shown, the callback is still called so the caller can
                // continue.
                e.printStackTrace();
                validatedCallback.onComplete( null );
            }
        } else{
            validatedCallback.onComplete( null );
        }
    }

    /**
     * Clears market data and the legal cache before switching region. It clears the ask flag even
     * if the display name matches no region, and unlike promptSelectRegion it does not save the
     * region.
     */
    public void resetByRegionName( String selectedRegionDisplayName ) {
        RegionHosts region = RegionConfig.getRegionByDisplayName( selectedRegionDisplayName );
        MarketManager.getInstance().reset();
        GMApi.getInstance().cleanLegalCache();
        setSelectedRegionUrls( region, currentEnv != null ? currentEnv.name() : defaultEnvName );
        needToAskUserForRegionSelection = false;
    }

    public RegionHosts getCurrentRegion() {
        return currentRegion;
    }

    /**
     * Falls back to US when there is no region or the region has no locale.
     */
    public Locale getCurrentLocale() {
        RegionHosts region = getCurrentRegion();
        if( region == null ){
            return Locale.US;
        }

        Locale currLocale = region.getLocale();
        if( currLocale == null ) {
            return Locale.US;
        }

        return currLocale;
    }

    void setCurrentRegion( RegionHosts currentRegion ) {
        this.currentRegion = currentRegion;
    }

    /**
     * Unlike the Australia and Canada checks, this one is true while no region is selected.
     */
    public boolean isUSRegion() {
        return currentRegion == null || currentRegion.isUSRegion();
    }

    public boolean isAustraliaRegion() {
        return currentRegion != null && currentRegion.isAustraliaRegion();
    }

    public boolean isCanadaRegion() {
        return currentRegion != null && currentRegion.isCanadaRegion();
    }

    /**
     * Returns the current region, or the closest region by location if none is selected.
     */
    public RegionHosts getCurrentOrClosestRegion() {
        return currentRegion != null ? currentRegion : RegionConfig.getClosestRegion();
    }

    public String getCurrentRegionDisplayName() {
        return currentRegion != null ? currentRegion.getDisplayName(): null;
    }

    public Environment getCurrentEnv() {
        return currentEnv;
    }

    /**
     * Runs only in debug builds, and a null env is ignored. It reads URLs from currentRegion, so a
     * region must already be selected. Unlike setSelectedRegionUrls, it does not fall back to the
     * default environment when a URL is missing. API clients and country data are then reset and
     * the derived URLs rebuilt.
     */
    public void setEnvironment( Environment env ) {
        if( Constants.debugBuild && env != null ) {
            apiURL = currentRegion.getApiUrl( env.name() );
            mobileApiUrl = currentRegion.getMobileApiUrl( env.name() );
            webURL = currentRegion.getWebUrl( env.name() );
            this.currentEnv = env;
            gmApiLazy.get().resetClients();
            countryManagerLazy.get().reset();
            generateURLs( webURL );
        }
    }

    /**
     * Builds the derived URLs from the given web URL and the apiURL field, which must already be
     * set. With webURL W and apiURL A, faqURL is "W#!/faq" and vehicleImageURL is
     * "Aassets/vehicleImages/", so A needs a trailing slash to form a path.
     */
    private void generateURLs( String webUrl ) {
        faqURL = webUrl + "#!/faq";
        vehicleImageURL = apiURL + "assets/vehicleImages/";
    }

    public String getApiURL() {
        return apiURL;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public String getFaqURL() {
        return faqURL;
    }

    public String getVehicleImageURL() {
        return vehicleImageURL;
    }

    public String getWebURL() {
        return webURL;
    }

    /**
     * Null while no region is selected.
     */
    public String getRegionCustomConfigFile() {
        if( currentRegion != null ) {
            return currentRegion.getConfigOverrideFile();
        } else{
            return null;
        }
    }

    /**
     * Returns a new formatter on each call, in the region's locale, or US when none is available.
     */
    public SimpleDateFormat getSimpleDateFormat( String pattern ) {
        if( currentRegion != null && currentRegion.getLocale() != null ) {
            return new SimpleDateFormat( pattern, currentRegion.getLocale() );
        }else{
            return new SimpleDateFormat( pattern, Locale.US );
        }
    }



    /**
     * Caches one communities response per country code, program and environment; any mismatch or
     * recorded error clears the cache and fetches again.
     */
    private class CommunitiesManager {
        private List<GetCommunitiesResponse.Community> validCommunities;
        private Integer communitiesProgram;
        /**
         * Set after a failed or region-less fetch so the next call refetches instead of serving
         * the cache.
         */
        private boolean communitiesError = false;
        private String communitiesRegion;
        private Environment communitiesEnv;

        /**
         * Emits true when the lookup status is not success, when any returned community's GUID
         * equals a login community's GUID ignoring case, or when the stream errors. It emits false
         * only for a success response with no match, such as an empty login array.
         */
        private Single<Boolean> isValidCommunity(PostLoginResponse.Community[] loginCommunities, Integer program) {
            return rxGetCommunities(program).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(response -> {
                        if (!response.getStatus().equalsIgnoreCase("success")) {
                            return true;
                        } else {
                            for (GetCommunitiesResponse.Community community : response.getData()) {
                                for (PostLoginResponse.Community loginCommunity : loginCommunities) {
                                    if (
                                            community.getCommunityGuid().equalsIgnoreCase(loginCommunity.getCommunityGuid())
                                    ) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                    })
                    // a failed lookup counts as a valid community
                    .onErrorReturnItem(true);
        }

        /**
         * Emits the first community flagged as default in the response, whatever the response
         * status.
         */
        private Single<GetCommunitiesResponse.Community> getDefaultCommunity(Integer program) {
            return rxGetCommunities(program).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(response -> {
                        for (GetCommunitiesResponse.Community community : response.getData()) {
                            if (community.isDefault()) {
                                return community;
                            }
                        }
                        return null;
                    });
        }


        /**
         * On a cache miss it resets, records the new keys before the request, and stores the data
         * on success. validCommunities stays null until the response arrives, so a call made in
         * the meantime misses and fetches again.
         */
        private Single<GetCommunitiesResponse> rxGetCommunities(Integer program) {
            // reuse the cached communities while region, program and environment are unchanged
            if (
                (
                    currentRegion != null && GeneralUtils.stringEqualsNullSafe(
                        currentRegion.getCountryCode(),
                        communitiesRegion
                    )
                )
                && !communitiesError
                && GeneralUtils.objectEqualsNullSafe(program, communitiesProgram)
                && GeneralUtils.objectEqualsNullSafe(communitiesEnv, getCurrentEnv())
                && validCommunities != null
            ) {
                return Single.fromCallable(() -> new GetCommunitiesResponse("success", validCommunities));
            } else {
                // Clears stale keys and the error flag before deciding whether to fetch.
                Reset();
            }

            // Without a region there is nothing to fetch; the error flag makes the next call try
            // again.
            if(currentRegion == null) {
                communitiesError = true;
                return Single.just(
                    new GetCommunitiesResponse("error", new ArrayList<>())
                );
            }
            
            LogManager.d(TAG,"Fetching Communities #EV");
            communitiesRegion = currentRegion.getCountryCode();
            communitiesEnv = getCurrentEnv();
            communitiesProgram = program;

            // A non-success response or a thrown error sets the error flag. Errors become an error
            // response with an empty list instead of reaching subscribers.
            return GMApi.getInstance().getCommunities(currentRegion.getCountryCode(), program).doOnSuccess((response) -> {
                        if (response == null || !response.isSuccess()) {
                            communitiesError = true;
                            LogManager.e(TAG, "Communities failed to fetch with status: " + response.getStatus());
                        } else {
                            validCommunities = response.getData();
                        }
                    }
            )
            .onErrorResumeNext(
                throwable -> {
                    communitiesError = true;
                    LogManager.e(TAG, "Communities failed to fetch: " + (throwable != null ? throwable.getMessage() : "no error message"));

                    return Single.just(
                        new GetCommunitiesResponse("error", new ArrayList<>())
                    );
                }
            );
        }

        /**
         * Returns every cache field to its starting state, which forces the next rxGetCommunities
         * call to fetch.
         */
        private void Reset() {
            communitiesError = false;
            validCommunities = null;
            communitiesRegion = null;
            communitiesProgram = null;
            communitiesEnv = null;
        }

        private String getCommunitiesRegion() {
            return communitiesRegion;
        }
    };

    public Single<Boolean> isValidCommunity(PostLoginResponse.Community[] loginCommunities, Integer program) {
        return communitiesManager.isValidCommunity(loginCommunities, program);
    }

    public Single<GetCommunitiesResponse.Community> getDefaultCommunity(Integer program) {
        return communitiesManager.getDefaultCommunity(program);
    }

    public Single<GetCommunitiesResponse> rxGetCommunities(Integer program) {
        return communitiesManager.rxGetCommunities(program);
    }

    /**
     * Subscribes only to fill the cache on an io thread. The result is discarded, and fetch errors
     * arrive as an error response.
     */
    public void preFetchValidCommunities(Integer program) {
        communitiesManager
                .rxGetCommunities(program)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Gives the same result as isAustraliaRegion.
     */
    public boolean isCurrentRegionAustralia() {
        RegionHosts region = getCurrentRegion();
        return region != null && region.isAustraliaRegion();
    }
}
