package com.zenrolix.urbanactive.cityone.managers.updates;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesRequest;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager for app version checks and information
 */
@Singleton
public class UpdateManager {

    /**
     * Version status values: 1 being a not required but recommended upgrade, and 2 being a required
     * download and install.
     */
    public static final int VERSIONSTATUS_RECOMMENDED_UPDATE = 1;
    public static final int VERSIONSTATUS_REQUIRED_UPDATE = 2;

    private String myAppVersion;
    /**
     * Sent unchanged as the request platform.
     */
    private int myPlatform = Constants.UPDATE_MANAGER_PLATFORM;

    /**
     * Any failure while reading package info falls back to "0". In debug builds a null versionName
     * also ends up there, because replace() throws on it.
     */
    @Inject
    public UpdateManager() {
        try {
            myAppVersion = DataProviderApplication.getContext().getPackageManager().getPackageInfo(DataProviderApplication.getContext().getPackageName(), 0).versionName;
            if (Constants.debugBuild) {
                // Turns "3.1.0-local" into "3.1.0" before it is sent.
                myAppVersion = myAppVersion.replace("-local", "");
            }
        } catch (Exception e) {
            myAppVersion = "0";
        }
    }

    /**
     * Returns the component's shared instance, so callers see the same version state rather than a
     * fresh read.
     */
    public static UpdateManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getUpdateManager();
    }

    /**
     * Returns to the state of a new instance: the installed version and platform 2.
     */
    public void reset() {
        UpdateManager initial = new UpdateManager();
        myAppVersion = initial.myAppVersion;
        myPlatform = initial.myPlatform;
    }

    public String getVersionName() {
        return myAppVersion;
    }

    public PostCheckForUpdatesRequest buildPostCheckForUpdatesRequest() {
        PostCheckForUpdatesRequest request = new PostCheckForUpdatesRequest();
        request.setVersion(myAppVersion);
        request.setPlatform(myPlatform);

        return request;
    }
}
