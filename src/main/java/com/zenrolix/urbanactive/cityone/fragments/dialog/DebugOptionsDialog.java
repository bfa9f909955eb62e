/*
 * Lets a debug build choose a backend environment and toggle mock Bluetooth and the debug overlay,
 * and restores those choices at startup. The public constructor fills the shared static checkbox
 * arrays and opens a picker, whose result comes back through dialogCallback. That callback maps
 * each checkbox, by its label, to setOption with saving turned on, then signals the caller.
 * setOption applies one preference and, when asked, stores it persistently under the class name
 * plus the enum name. loadDebugSettingsFromPrefs reads those same keys and applies them again
 * without saving.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;
import com.zenrolix.urbanactive.cityone.views.managers.CustomPickerDialogView;

import java.util.ArrayList;
import java.util.List;

public class DebugOptionsDialog {

    private static String dialogTitle = "Environment Options";

    /**
     * Shared by all instances and read by dialogCallback, so the label order here must match the
     * order of the booleans the picker returns.
     */
    private static String [] checkboxOptions; //set in the public constructor
    /**
     * Starting checkbox states, in the same index order as checkboxOptions.
     */
    private static boolean [] defaultChecked; //set in the public constructor
    BasicCallback activityCallback;
    private ConfigManager mConfigManager;
    private enum Preference{ENVIRONMENT, MOCK_BT, DEBUG_OVERLAY}

    /**
     * Applies one debug option and returns false, changing nothing, when the option's type does
     * not fit the preference. With setPref true the value is stored persistently under the class
     * name plus the enum name, so one key ends in MOCK_BT. Restoring passes false, so values just
     * read are not written back.
     */
    public static boolean setOption(Preference p, Object option, boolean setPref){
        switch (p){
            case DEBUG_OVERLAY:
                if(!(option instanceof Boolean)) return false;
                boolean debugOverlayEnabled = (Boolean)option;
                DebugOverlay.setEnabled((Boolean) option);
                Constants.activateDebugConsole = debugOverlayEnabled;
                if(setPref){
                    GeneralUtils.showToastShort("Debug Overlay: " + option.toString());
                    GMPreferenceHelper.setCustomPref(DebugOptionsDialog.class.getName() + p.name(), debugOverlayEnabled, GMPreferenceHelper.PrefType.persistent);
                }
                break;
            case MOCK_BT:
                if(!(option instanceof Boolean)) return false;
                boolean mockBt = (Boolean)option;
                // Only true switches the accessory manager to the mock implementation. False
                // changes no implementation, though it is still saved when setPref is set.
                if(mockBt){
                    AccessoryManager.initWithImplementation(AccessoryManager.AccessoryManagerImplementation.MOCK);
                    GeneralUtils.showToastShort("Mock BT " + option.toString());
                }
                if(setPref) GMPreferenceHelper.setCustomPref(DebugOptionsDialog.class.getName() + p.name(), mockBt, GMPreferenceHelper.PrefType.persistent);
                break;
            case ENVIRONMENT:
                if(!(option instanceof String)) return false;
                String env = (String)option;
                // valueOf throws IllegalArgumentException for a name that matches no Environment
                // constant, including a stored one.
                EnvironmentManager.Environment environment = EnvironmentManager.Environment.valueOf(env);
                EnvironmentManager.getInstance().setEnvironment(environment);
                // A private instance is created only to act as the log entry's source, since this
                // method is static.
                LogManager.getInstance().writeLog(new LogEntry(new DebugOptionsDialog(), LogManager.LogType.LogTypeUserAction, "User selected " + option + " environment"));
                if(setPref) GMPreferenceHelper.setCustomPref(DebugOptionsDialog.class.getName() + p.name(), env, GMPreferenceHelper.PrefType.persistent);
                GeneralUtils.showToastShort("Setting environment to " + option);
                break;
            default: return false;
        }
        return true;
    }

    /**
     * Receives the picker's result: the chosen environment under selectedValue and the checkbox
     * states under checkedBoxes.
     */
    BasicCallback dialogCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle resultData) {
            String envSelection = resultData.getString("selectedValue", "");
            if(envSelection != "") setOption(Preference.ENVIRONMENT, envSelection, true);

            boolean [] checkedValues = resultData.getBooleanArray("checkedBoxes");
            // The length check protects the index-by-index pairing with checkboxOptions. A missing
            // or differently sized array skips all checkbox handling.
            if(checkedValues != null && checkedValues.length == checkboxOptions.length) {
                for (int i=0; i < checkedValues.length; i++) {
                    // Matching is by label text, so these cases must stay in step with the strings
                    // set in the constructor. Maintenance Mode has no effect.
                    switch (checkboxOptions[i]) {
                        case "Mock Bluetooth":
                            setOption(Preference.MOCK_BT, checkedValues[i], true);
                            break;
                        case "Debug Overlay and Log Button":
                            setOption(Preference.DEBUG_OVERLAY, checkedValues[i], true);
                            break;
                        case "Maintenance Mode":
                            // no action
                            break;
                    }
                }
            }
            //the result is unused; the callback only signals completion
            activityCallback.onComplete(new Bundle());
        }
    };

    private DebugOptionsDialog(){
        //used only as the log source in setOption
    }

    /**
     * Opens the options picker. In a non-debug build it returns at once, leaving the callback
     * unset and showing nothing.
     */
    public DebugOptionsDialog(AppCompatActivity activity, BasicCallback callback){
        //debug builds only
        if(!Constants.debugBuild) return;

        activityCallback = callback;

        mConfigManager = DataProviderApplication.getConfigManager();

        // Mock Bluetooth is offered only where Bluetooth accessories are supported. With support
        // off, both arrays hold two entries instead of three.
        if (mConfigManager.isFeatureSupportBtAccessory()) {
            checkboxOptions = new String[]{"Mock Bluetooth", "Debug Overlay and Log Button", "Maintenance Mode"};
            defaultChecked = new boolean[] {AccessoryManager.isMocking(),
                    DebugOverlay.featureIsEnabled(),
                    false};
        }
        else {
            checkboxOptions = new String[]{"Debug Overlay and Log Button", "Maintenance Mode"};
            defaultChecked = new boolean[] {DebugOverlay.featureIsEnabled(),
                    false};
        }

        List<String> values = new ArrayList<>();
        for(EnvironmentManager.Environment env : EnvironmentManager.Environment.values())
            values.add(env.name());

        EnvironmentManager.Environment currentEnvironment = EnvironmentManager.getInstance().getCurrentEnv();

        // Preselects QA when no environment is current yet.
        String currentEnvString = (currentEnvironment != null) ? currentEnvironment.name() : EnvironmentManager.Environment.QA.name();

        new CustomPickerDialogView().loadCustomPickerPlusCheckBoxOptions(activity, values.toArray(new String [0]),
                checkboxOptions, defaultChecked, currentEnvString, dialogTitle, dialogCallback, true);
    }

    /**
     * Applies stored settings again in this order: environment, mock Bluetooth, overlay. A null
     * value is skipped.
     */
    public static void loadDebugSettingsFromPrefs(){
        String env = GMPreferenceHelper.getCustomStringPref(DebugOptionsDialog.class.getName() + Preference.ENVIRONMENT.name(), GMPreferenceHelper.PrefType.persistent);
        if(env!=null) setOption(Preference.ENVIRONMENT, env, false);

        Boolean mockBt = GMPreferenceHelper.getCustomBooleanPref(DebugOptionsDialog.class.getName() + Preference.MOCK_BT.name(), GMPreferenceHelper.PrefType.persistent);
        if(mockBt!=null) setOption(Preference.MOCK_BT, mockBt, false);

        Boolean debug = GMPreferenceHelper.getCustomBooleanPref(DebugOptionsDialog.class.getName() + Preference.DEBUG_OVERLAY.name(), GMPreferenceHelper.PrefType.persistent);
        if(debug!=null) setOption(Preference.DEBUG_OVERLAY, debug, false);
    }
}
