/*
 * Signs a cleaner in against the local back end, opens the tab behind navMyinfo and checks the FAQ
 * fragment's WebView and spinner. The shadow WebView records loaded URLs but renders nothing, so
 * the test calls onProgressChanged itself to finish the load. The back end runs once for the whole
 * class.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zenrolix.urbanactive.cityone.MemberFlow;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/** A fleet cleaner's Answers tab: the FAQ web page of the region, shown once it has loaded. */
@RunWith(RobolectricTestRunner.class)
public class FAQFragmentTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void answersTabLoadsTheFaqPage() throws Exception {
        MemberFlow flow = MemberFlow.signIn("cleaner@example.com", "Clean4Fleet!");
        flow.current.findViewById(R.id.navMyinfo).performClick();
        // Gives the tab switch and the fragment's setup time to run before its view is read.
        flow.idle(500);
        View page = flow.homeTab(FAQFragment.class).getView();
        WebView web = page.findViewById(R.id.wvFAQs);
        String faq = EnvironmentManager.getInstance().getFaqURL();
        // Makes sure the region really has an FAQ address, so the next check compares against a
        // real URL.
        assertFalse(faq.isEmpty());
        assertEquals(faq, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pbLoading).getVisibility());

        // Progress 100 is a finished load; after it the spinner is gone and the last URL loaded is
        // a javascript: one.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.pbLoading).getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
    }
}
