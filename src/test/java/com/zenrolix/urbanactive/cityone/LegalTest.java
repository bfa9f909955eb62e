/*
 * Signs in, opens the legal list from the home screen's options menu, presses rows of it and
 * checks the text each opened screen shows. open reads the HTML a screen hands its web view
 * through loadDataWithBaseURL. openPage instead fetches the URL the web view loaded and reads the
 * response whole. The rows used are 0 and 1 for the member agreement and privacy policy, and 4 and
 * 5 for the two pages at a URL.
 */
package com.zenrolix.urbanactive.cityone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.util.Scanner;

import server.BackEnd;

/** The legal texts a member opens from the home screen's menu, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LegalTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /** Opens the legal menu from home, presses its entry at the given row and returns the HTML the opened screen loads. */
    private static String open(StartFlow flow, int row, Class<? extends android.app.Activity> screen, int webView) throws Exception {
        // clickMenuItem acts as if the options-menu item had been selected on the current screen.
        shadowOf(flow.current).clickMenuItem(R.id.action_legal);
        flow.follow(LegalActivity.class, 10000).follow(null, 3000);
        ((ListView) flow.current.findViewById(R.id.lvLegalList)).getChildAt(row).performClick();
        flow.follow(screen, 10000);
        WebView view = flow.current.findViewById(webView);
        // If no data ever arrives, the empty string returned below makes the caller's contains
        // check fail with an empty message rather than a null pointer.
        StartFlow.waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null, 10000);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    /** On the legal list: presses the row, follows the screen it opens and returns the page at the url its web view loads. */
    private static String openPage(StartFlow flow, Activity legal, int row, Class<? extends Activity> screen) throws Exception {
        // After one row has been opened, current is the screen it opened. Resetting to the list
        // screen lets the same list serve a second row.
        flow.current = legal;
        ((ListView) legal.findViewById(R.id.lvLegalList)).getChildAt(row).performClick();
        flow.follow(screen, 10000);
        WebView view = flow.current.findViewById(R.id.web_view);
        StartFlow.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null, 10000);
        // The "\A" delimiter matches only at the start of input, so next() returns the whole
        // response as one token; try-with-resources closes the stream.
        try (Scanner page = new Scanner(new URL(shadowOf(view).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A")) {
            return page.next();
        }
    }

    @Test
    public void theOnStarTermsAndPrivacyPagesShowTheirDocuments() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_legal);
        // The list screen is kept so that both openPage calls press rows of the same list.
        Activity legal = flow.follow(LegalActivity.class, 10000).follow(null, 3000).current;
        String terms = openPage(flow, legal, 4, OnStarTermsConditionsActivity.class);
        assertTrue(terms, terms.contains("OnStar Terms and Conditions"));
        String privacy = openPage(flow, legal, 5, OnStarPrivacyPolicy.class);
        assertTrue(privacy, privacy.contains("OnStar Privacy Statement"));
    }

    @Test
    public void theMemberAgreementShowsTheMemberAgreement() throws Exception {
        String page = open(SignedInFlow.home(), 0, MemberAgreementActivity.class, R.id.wvMemberAgreement);
        assertTrue(page, page.contains("Member Agreement"));
    }

    @Test
    public void thePrivacyPolicyShowsThePrivacyStatement() throws Exception {
        String page = open(SignedInFlow.home(), 1, PrivacyPolicyActivity.class, R.id.wvPrivacyPolicy);
        assertTrue(page, page.contains("Privacy Statement"));
    }
}
