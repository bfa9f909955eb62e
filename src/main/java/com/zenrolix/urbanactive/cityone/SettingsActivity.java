/*
 * Shows a settings screen whose switches mirror live device or app state (location providers,
 * notification permission, the Bluetooth adapter, a stored fingerprint flag) instead of keeping
 * their own values. The activity installs one preference fragment; the fragment reads the current
 * state into each switch in onCreate and again in onResume, so coming back from a system settings
 * screen refreshes what is shown. Every change listener returns false, so the framework never
 * stores the flipped value; the listeners open system settings, switch the adapter, or start
 * fingerprint enrollment instead. The enrollment result arrives later as a bus event, which the
 * fragment only receives between onStart and onStop.
 */
package com.zenrolix.urbanactive.cityone;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.zenrolix.urbanactive.cityone.fragments.dialog.FingerprintAuthenticationDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FingerprintSensorManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class SettingsActivity extends AppCompatActivity {
    public static final String TAG = "SettingsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on every onCreate, so recreating the activity (for example on rotation) records the
        // settings action again.
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_More_Settings, contextData);
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler for all threads, not just this screen, each
        // time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kSettings), true);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "SettingsActivity created"));
        // After recreation the fragment manager restores the fragment under this tag, so the check
        // stops a second SettingsFragment from being stacked on the restored one.
        if (getFragmentManager().findFragmentByTag("settingsFragmentTag") == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment(), "settingsFragmentTag").commit();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts as back and returns true here, so it is neither logged nor passed to
        // the superclass.
        if ( id == android.R.id.home ) {
            this.onBackPressed();
            return true;
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected options menu item with ID: "
                + id));
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switch state is read from the device in onCreate and onResume; the static switch fields are
     * set in onCreate and cleared in onDestroy, so they belong to the latest created instance.
     */
    public static class SettingsFragment extends PreferenceFragment {

        private static SwitchPreference swLocation;
        private static SwitchPreference swBluetooth;
        private static SwitchPreference swNotification;
        private static SwitchPreference swFingerprint;
        private static BluetoothAdapter mBluetoothAdapter;
        Bundle savedInstanceState;
        /**
         * Assigned in onCreate after initLocationSwitch runs; onResume reads it, so it relies on
         * onCreate having completed.
         */
        private ConfigManager configManager;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.pref_settings);
            this.savedInstanceState = savedInstanceState;

            PreferenceScreen preferenceScreen = this.getPreferenceScreen();

            swNotification = (SwitchPreference) preferenceScreen.findPreference(getString(R.string.settings_notification_key));
            swLocation = (SwitchPreference) preferenceScreen.findPreference(getString(R.string.settings_location_key));
            initLocationSwitch();
            configManager = DataProviderApplication.getConfigManager();

            swBluetooth = (SwitchPreference) preferenceScreen.findPreference(getString(R.string.settings_bluetooth_key));
            // An unsupported feature removes the switch from the screen; onResume checks the same
            // flag, so it never refreshes the removed switch.
            if (configManager.isFeatureSupportBtAccessory()) {
                initBluetoothSwitch();
            }
            else{
                preferenceScreen.removePreference(swBluetooth);
            }

            swFingerprint = (SwitchPreference) preferenceScreen.findPreference(getString(R.string.settings_fingerprint_key));
            if (FingerprintSensorManager.getInstance().isFingerPrintCapable()) {
                initFingerprintSwitch();
            } else {
                preferenceScreen.removePreference(swFingerprint);
            }

            // Returning false rejects the change, so the switch keeps showing the real provider
            // state until onResume reads it again after the user returns.
            swLocation.setOnPreferenceChangeListener((preference, newValue) -> {
                openLocationSettings();
                // Send custom event
                HashMap contextData = new HashMap();
                contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings_LocationToggle), "Pressed");
                AnalyticsManager.trackAction(R.string.Maven_More_Settings_LocationToggle, contextData);
                return false;
            });


            swNotification.setOnPreferenceChangeListener((preference, newValue) -> {
                openNotificationSettings();
                // Send custom event
                HashMap contextData = new HashMap();
                contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings_NotificationToggle), "Pressed");
                AnalyticsManager.trackAction(R.string.Maven_More_Settings_NotificationToggle, contextData);
                return false;
            });

            // The framework discards the change because of the false return, so
            // toggleBluetoothSettings sets the checked state itself.
            swBluetooth.setOnPreferenceChangeListener((preference, newValue) -> {

                toggleBluetoothSettings();
                // Send custom event
                HashMap contextData = new HashMap();
                contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings_BluetoothToggle), "Pressed");
                AnalyticsManager.trackAction(R.string.Maven_More_Settings_BluetoothToggle, contextData);
                return false;
            });

            // Unlike the other switches, this one sends no analytics event.
            swFingerprint.setOnPreferenceChangeListener((preference, newValue) -> {
                toggleFingerprintSettings();
                return false;
            });

        }

        @Override
        public void onResume() {
            super.onResume();
            // On first display onCreate has already set the location switch; here it is refreshed
            // only when this config flag is on.
            if(configManager.isFindACarSupportMap())
                initLocationSwitch();
            // The notification switch is set only here, never in onCreate, so it shows the
            // permission read at each resume.
            initNotificationsSwitch();
            if(configManager.isFeatureSupportBtAccessory())
                initBluetoothSwitch();
            // Runs on every resume, including the first, after the switches have been refreshed.
            DataProviderApplication.getInstance().setUpPushNotifications(null,false);
        }

        @Override
        public void onStart() {
            // Registration is balanced in onStop, so fingerprint events that arrive while the
            // fragment is stopped are not delivered here.
            DataProviderApplication.registerForEvents(SettingsFragment.this);
            super.onStart();
        }

        @Override
        public void onStop() {
            DataProviderApplication.unregisterForEvents(SettingsFragment.this);
            super.onStop();
        }

        @Override
        public void onDestroy() {
            // Clearing the static references drops the destroyed fragment's preferences; the next
            // onCreate assigns fresh ones.
            swLocation = null;
            swBluetooth = null;
            swNotification = null;
            swFingerprint = null;
            super.onDestroy();
        }

        protected void initLocationSwitch() {
            // Either provider is enough: GPS off with network on gives a checked switch. Without a
            // LocationManager the checked state is left unchanged, but the font is still applied.
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE );
            if(null != manager)
            {
                swLocation.setChecked(manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            }
            updateFont(swLocation);
        }

        /**
         * Rebuilds the title and summary as font spannables; a null title or summary is left
         * alone. Each resume converts the existing text back to a String and wraps it again.
         */
        private void updateFont(SwitchPreference switchPreference) {
            CharSequence title = switchPreference.getTitle();
            if(title != null) {
                switchPreference.setTitle(FontManager.getInstance().getFontSpannable(getActivity(), title.toString(), R.font.normal_fonts));
            }

            CharSequence summary = switchPreference.getSummary();
            if(summary != null) {
                switchPreference.setSummary(FontManager.getInstance().getFontSpannable(getActivity(), summary.toString(), R.font.normal_fonts));
            }
        }

        protected void initBluetoothSwitch() {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null default adapter means the device has no Bluetooth; the switch is greyed out,
            // not removed, and its checked state is left as it was.
            if (mBluetoothAdapter == null) {
                swBluetooth.setEnabled(false);
            } else {
                swBluetooth.setChecked(mBluetoothAdapter.isEnabled());
            }
            updateFont(swBluetooth);
        }

        protected void initFingerprintSwitch() {
            // Reflects the stored preference, not the sensor, and is set only in onCreate; after
            // that the toggle and the enrollment event keep it current.
            swFingerprint.setChecked(GMPreferenceHelper.getUseFingerprint());
            updateFont(swFingerprint);
        }

        protected void initNotificationsSwitch() {
            swNotification.setChecked(isNotificationEnabled(getActivity().getApplicationContext()));
            updateFont(swNotification);
        }

        private boolean isNotificationEnabled(Context context) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }

        private void openNotificationSettings() {
            // Opens this app's details page in system settings; that action needs the package
            // given as a "package:" URI.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Launching notifications settings"));
            startActivity(intent);
        }

        private void openLocationSettings() {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Launching location settings"));
            startActivity(intent);
        }

        /**
         * Decides from the adapter's state at tap time: enabled leads to disable, an unchecked
         * switch and "False"; disabled leads to enable, a checked switch and "True". enable and
         * disable return before the adapter changes state, so the switch shows the requested state
         * and onResume reads the real one later.
         */
        private void toggleBluetoothSettings() {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Launching bluetooth settings"));
            HashMap contextData = new HashMap();
            if (mBluetoothAdapter.isEnabled()) {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User disabled Bluetooth"));
                mBluetoothAdapter.disable();
                swBluetooth.setChecked(false);
                contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings_ToggleState), "False");
            } else {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User enabled Bluetooth"));
                mBluetoothAdapter.enable();
                swBluetooth.setChecked(true);
                contextData.put(GeneralUtils.getString(R.string.Maven_More_Settings_ToggleState), "True");
            }

            AnalyticsManager.trackAction(R.string.Maven_More_Settings_ToggleState, contextData);

        }

        private void toggleFingerprintSettings() {
            // Turning off takes effect at once with no confirmation. Turning on leaves the switch
            // unchecked and waits for the enrollment event, and nothing happens on a device that
            // is not capable.
            if (swFingerprint.isChecked()) {
                GMPreferenceHelper.setUseFingerprint(false);
                swFingerprint.setChecked(false);
            } else if (FingerprintSensorManager.getInstance().isFingerPrintCapable()) {
                FingerprintSensorManager.getInstance().askToEnroll(getActivity());
            }
        }

        /**
         * Only checks the switch; the stored preference is written by the caller, as
         * onFingerPrintEvent does.
         */
        public void turnOnFingerprintToggle() {
            swFingerprint.setChecked(true);
        }

        /**
         * Otto delivers this while the fragment is registered on the bus. Only the
         * enrollment-confirmation stage is handled; every other stage is ignored.
         */
        @Subscribe
        public void onFingerPrintEvent(FingerprintAuthenticationDialogFragment.FingerPrintEvent event) {
            switch (event.getStage()) {
                case CONFIRM_ENROLLMENT_WITH_FINGERPRINT:
                    // On success the app records that the user was asked, stores the opt-in and
                    // checks the switch.
                    if (event.getStatus() == FingerprintAuthenticationDialogFragment.Status.SUCCESS) {
                        GMPreferenceHelper.setAskedToEnrollInFingerprint(true);
                        GMPreferenceHelper.setUseFingerprint(true);
                        turnOnFingerprintToggle();
                    } else {
                        // On any other status only the stored flag is cleared; the switch is
                        // already unchecked because toggleFingerprintSettings never checks it when
                        // starting enrollment.
                        GMPreferenceHelper.setUseFingerprint(false);
                    }
                    break;
            }
        }
    }

}
