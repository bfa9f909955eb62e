/*
 * Replays the app mode saved in preferences into ConfigManager. DataProviderApplication calls
 * toggleMode once, early in onCreate.
 */
package com.zenrolix.urbanactive.cityone.utils;

import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

class DataProviderApplicationModel extends ViewModel {

    private final ConfigManager configManager;
    private final GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;

    DataProviderApplicationModel(ConfigManager configManager, GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
        this.configManager = configManager;
        this.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
    }

    void toggleMode() {
        int mode = gmPreferenceHelperWrapper.getAppModePref();
        // 0 means no mode has been stored
        if (mode != 0) {
            // The completion is subscribed but not kept, so the caller does not wait for the mode
            // switch to finish.
            configManager.rxToggleModeObserved(mode, false).subscribe();
        }
    }
}
