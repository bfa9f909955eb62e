package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenrolix.urbanactive.cityone.fragments.dialog.GigWelcomeDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/**
 * The app's modes as members meet them: a driver enrolled in the gig program signs in to Gig mode and is welcomed,
 * then switches to car sharing from the home menu; a member without the gig program can't be put in Gig mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModeTest {

    static final String GIG_EMAIL = "gig@example.com";
    static final String GIG_PASSWORD = "Drive2Earn!";

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void gigDriverSignsInToGigModeAndSwitchesToCarSharing() throws Exception {
        MemberFlow flow = MemberFlow.signIn(GIG_EMAIL, GIG_PASSWORD);
        ConfigManager config = DataProviderApplication.getConfigManager();
        assertEquals(ConfigManager.GIG, config.getAppMode());
        assertTrue(String.valueOf(flow.dialog()), flow.dialog() instanceof GigWelcomeDialogFragment);
        flow.click(flow.current.getString(R.string.kSelectACar));
        // New York asks for a TLC licence, which this driver has not given yet: the app says so.
        flow.until(() -> flow.texts().contains(flow.current.getString(R.string.kTLCErrorDialogTitle)), 10000);
        flow.click(flow.current.getString(R.string.kClose));

        shadowOf(flow.current).clickMenuItem(R.id.action_switch);
        flow.idle(500).click(flow.current.getString(R.string.kConfirmOnly));
        flow.until(() -> config.getAppMode() == ConfigManager.MAVEN, 10000).idle(2000);
        assertTrue(flow.current instanceof HomeScreenActivity);
        assertEquals(ConfigManager.MAVEN, GMPreferenceHelper.getAppModePref());
    }

    @Test
    public void memberWithoutGigProgramStaysInCarSharing() throws Exception {
        MemberFlow flow = MemberFlow.signIn();
        ConfigManager config = DataProviderApplication.getConfigManager();
        config.rxToggleModeObserved(ConfigManager.GIG, false).subscribe();
        flow.idle(1000);
        assertEquals(ConfigManager.MAVEN, config.getAppMode());
    }
}
