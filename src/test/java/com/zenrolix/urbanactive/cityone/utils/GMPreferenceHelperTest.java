/*
 * Exercises GMPreferenceHelper's stored state under Robolectric. It covers program id lists and
 * their comma-separated text, a trip report's status per program and reservation, and the
 * app-review prompt's decline and accept rules. Some checks go through the Wrapper taken from the
 * app component, and they read the same state the static methods write. For example, a status set
 * statically is then seen as in progress through the wrapper.
 */
package com.zenrolix.urbanactive.cityone.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's programs, trip-report state and review prompts as the app keeps them in its preferences. */
@RunWith(RobolectricTestRunner.class)
public class GMPreferenceHelperTest {

    @Test
    public void thePrimaryProgramSkipsTheBaseProgram() {
        // With {1, 7} the primary is 7, and with {3, 1} it is 3, so the first id that is not 1
        // wins. hasGigProgram is true only in the case whose list holds 7.
        GMPreferenceHelper.setProgramIds(new int[]{1, 7});
        assertEquals(7, GMPreferenceHelper.getPrimaryProgramId());
        assertTrue(GMPreferenceHelper.hasGigProgram());

        GMPreferenceHelper.setProgramIds(new int[]{3, 1});
        assertEquals(3, GMPreferenceHelper.getPrimaryProgramId());
        assertFalse(GMPreferenceHelper.hasGigProgram());
    }

    @Test
    public void outsideGigModeTheGigProgramIsLeftOut() {
        // The app mode is asserted to be MAVEN first. In that mode {1, 7, 3} gives {1, 3}, with 7
        // left out and the order kept.
        assertEquals(ConfigManager.MAVEN, DataProviderApplication.getConfigManager().getAppMode());
        GMPreferenceHelper.setProgramIds(new int[]{1, 7, 3});

        assertArrayEquals(new int[]{1, 3}, GMPreferenceHelper.getGigOrOtherProgramIds());
    }

    @Test
    public void programIdsSurviveAsTheirStoredText() {
        assertEquals("1,7,3", GMPreferenceHelper.buildIdStr(new int[]{1, 7, 3}));
        assertArrayEquals(new int[]{1, 7, 3}, GMPreferenceHelper.getIdsFromStr("1,7,3"));
        // An empty array is stored as null, not as an empty string.
        assertEquals(null, GMPreferenceHelper.buildIdStr(new int[0]));
    }

    @Test
    public void aTripReportIsUnsetThenInProgressThenFinished() {
        GMPreferenceHelper.Wrapper prefs = DataProviderApplication.getInstance().getAppComponent().getGMPreferenceHelperWrapper();
        // The status is keyed by program "p" and reservation "res-1". While unset it is neither in
        // progress nor set; once finished it is no longer in progress but still counts as set, and
        // "res-2" stays unset throughout.
        assertFalse(prefs.isTripReportInProgress("p", "res-1"));
        assertFalse(GMPreferenceHelper.isTripReportStatusSet("p", "res-1"));

        GMPreferenceHelper.setTripReportInProgress("p", "res-1");
        assertTrue(prefs.isTripReportInProgress("p", "res-1"));

        prefs.setTripReportFinished("p", "res-1");
        assertFalse(prefs.isTripReportInProgress("p", "res-1"));
        assertTrue(GMPreferenceHelper.isTripReportStatusSet("p", "res-1"));
        assertFalse(GMPreferenceHelper.isTripReportStatusSet("p", "res-2"));
    }

    @Test
    public void theReviewPromptStopsAfterThreeDeclinesOrOneAccept() {
        GMPreferenceHelper.setAppReviewDeclined();
        GMPreferenceHelper.setAppReviewDeclined();
        // Two declines still allow the prompt, and the third one stops it.
        assertTrue(GMPreferenceHelper.canPrompAppReview());
        GMPreferenceHelper.setAppReviewDeclined();
        assertFalse(GMPreferenceHelper.canPrompAppReview());

        // flushSessionPreferences clears the declines, after which a single accept is enough to
        // stop the prompt.
        GMPreferenceHelper.flushSessionPreferences();
        assertTrue(GMPreferenceHelper.canPrompAppReview());
        GMPreferenceHelper.setAppReviewAccepted();
        assertFalse(GMPreferenceHelper.canPrompAppReview());
    }
}
