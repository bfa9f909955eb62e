/*
 * Opens Settings from the signed-in home screen against a BackEnd server started once for the
 * class, then checks the location switch against the system's provider state. Both providers are
 * turned off first, so the switch must show off. Turning it on is refused by its listener, which
 * instead starts the system location settings.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** The settings screen a member opens from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void theLocationSwitchFollowsTheSystemAndOpensItsSettings() throws Exception {
        StartFlow flow = SignedInFlow.home();
        LocationManager locations = (LocationManager) flow.current.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(flow.current).clickMenuItem(R.id.action_settings);
        flow.follow(SettingsActivity.class, 10000);
        // The condition never holds, so this simply waits the full second for the settings
        // fragment to settle.
        StartFlow.waitFor(() -> false, 1000);

        // The preference fragment is a platform android.app fragment, so it is found through the
        // platform fragment manager rather than the support one.
        PreferenceFragment settings = (PreferenceFragment) flow.current.getFragmentManager().findFragmentByTag("settingsFragmentTag");
        SwitchPreference location = (SwitchPreference) settings.findPreference(flow.current.getString(R.string.settings_location_key));
        assertFalse(location.isChecked());
        // The car's Bluetooth link has its switch, on with the phone's Bluetooth.
        assertTrue(((SwitchPreference) settings.findPreference(flow.current.getString(R.string.settings_bluetooth_key))).isChecked());

        // A change listener that returns false makes the preference keep its old value, which the
        // last assertion confirms.
        assertFalse(location.getOnPreferenceChangeListener().onPreferenceChange(location, true));
        Intent next = shadowOf(flow.current).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next.getAction());
        assertFalse(location.isChecked());
    }
}
