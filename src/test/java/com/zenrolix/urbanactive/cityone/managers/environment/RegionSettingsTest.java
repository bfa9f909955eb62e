/*
 * Reads the environment and config managers that the app start built, while the back end runs for
 * the whole class. The first test checks the default region's URLs, app mode and units. The second
 * switches to the Canada region and checks its overrides, while the API URL stays on the local
 * back end. resetByRegionName changes the shared managers in place.
 */
package com.zenrolix.urbanactive.cityone.managers.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.BackEnd;

/** The settings assets as the app's start loads them: the default region and what selecting another region changes. */
@RunWith(RobolectricTestRunner.class)
public class RegionSettingsTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void defaultRegionPointsAtTheBackEndStandIn() {
        EnvironmentManager environment = DataProviderApplication.getInstance().getAppComponent().getEnvironmentManager();
        ConfigManager config = DataProviderApplication.getConfigManager();

        assertEquals("US", environment.getCurrentRegion().getCountryCode());
        // The API URL ends in /api/ while the mobile API URL is the bare root, both on the back
        // end's default port.
        assertEquals("http://127.0.0.1:" + BackEnd.DEFAULT_PORT + "/api/", environment.getApiURL());
        assertEquals("http://127.0.0.1:" + BackEnd.DEFAULT_PORT + "/", environment.getMobileApiUrl());
        assertEquals(ConfigManager.MAVEN, config.getAppMode());
        assertEquals("maven", config.getMobileInstanceKey());
        // True for the US; the Canada test expects false after switching, so this flag follows the
        // region.
        assertTrue(config.isImperialOrMetric());
    }

    @Test
    public void selectingCanadaLoadsItsOverrides() {
        EnvironmentManager environment = DataProviderApplication.getInstance().getAppComponent().getEnvironmentManager();
        ConfigManager config = DataProviderApplication.getConfigManager();

        // Switches the region on the same manager instances the app uses, so every read after this
        // sees Canada's values.
        environment.resetByRegionName("Canada");

        assertTrue(environment.isCanadaRegion());
        assertFalse(config.isImperialOrMetric());
        assertTrue(config.isAllowAlphaRegionCode());
        // In the Canada overrides, the sign-up province label setting holds the resource key
        // kProvince.
        assertEquals("kProvince", config.getStringValue("SIGN_UP_PROVINCE_STR_NAME"));
        assertEquals("http://127.0.0.1:" + BackEnd.DEFAULT_PORT + "/api/", environment.getApiURL());
    }
}
