/*
 * Checks how the application's ConfigManager resolves settings. When a program number comes with
 * the request, that program's file answers where it holds the setting, the merged settings answer
 * where it does not, and an unknown program number gets null. The sign-up minimum age is chosen by
 * app mode, and in GIG mode also by city id.
 */
package com.zenrolix.urbanactive.cityone.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings per program on top of the merged ones, and the sign-up age per mode and city. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void aProgramsFileOverridesTheMergedSettingsAndFallsBackToThem() {
        ConfigManager config = DataProviderApplication.getConfigManager();

        // The merged flag is false, yet program 1 turns it on and program 3 leaves it off, so a
        // program's own value wins over the merged one.
        assertFalse(config.getBooleanValue(ConfigManager.PROGRAM_FEATURE_IMMEDIATE_TRIPS));
        assertTrue(config.isProgramFeatureImmediateTrips(1));
        assertFalse(config.isProgramFeatureImmediateTrips(3));
        // Asked for with program 7, the support number equals the merged one.
        assertEquals(config.getSupportPhoneNumber(), config.getStringValue(ConfigManager.SUPPORT_PHONE_NUMBER, 7));
    }

    @Test
    public void aProgramWithoutAFileUsesTheMergedSettingsAndAnUnknownOneHasNone() {
        ConfigManager config = DataProviderApplication.getConfigManager();

        assertEquals(config.getSupportPhoneNumber(), config.getStringValue(ConfigManager.SUPPORT_PHONE_NUMBER, 6));
        // Program 8 is unknown, so even a setting found in the merged file comes back as null.
        assertNull(config.getStringValue(ConfigManager.SUPPORT_PHONE_NUMBER, 8));
    }

    @Test
    public void theSignUpAgeDependsOnModeAndOneGigCity() {
        ConfigManager config = DataProviderApplication.getConfigManager();

        assertEquals(ConfigManager.GIG_NYC_SIGNUP_MIN_AGE,
                config.getSignUpMinAge(ConfigManager.GIG, "9F84618B-BDA1-E295-EA9C-C1D437890685"));
        assertEquals(config.getIntValue(ConfigManager.GIG_SIGNUP_MIN_AGE), config.getSignUpMinAge(ConfigManager.GIG, "other-city"));
        // CLEANER mode with a null city gets the MAVEN minimum, and so does the overload that
        // takes no arguments.
        assertEquals(config.getIntValue(ConfigManager.MAVEN_SIGNUP_MIN_AGE), config.getSignUpMinAge(ConfigManager.CLEANER, null));
        assertEquals(config.getIntValue(ConfigManager.MAVEN_SIGNUP_MIN_AGE), config.getSignUpMinAge());
    }
}
