/*
 * Shows the privacy policy in a WebView. createContentView binds the views, shows a spinner and
 * asks GMApi for consent data using ids read from preferences. The answer arrives as a
 * RequestConsentDataEvent in the Otto subscriber. When it has no error and contains a
 * privacy-policy entry, that entry's HTML is loaded into the WebView, which stays hidden until
 * loading progress reaches Constants.WEBSITE_LOADED. Lifecycle methods report to the Dynatrace
 * Callback before calling super.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentDataEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.squareup.otto.Subscribe;

public class PrivacyPolicyActivity extends MavenBaseActivity {


    /**
     * Holds the latest successful response. It stays null until an event without an error arrives.
     */
    private GetConsentDataResponse consentDataResponse = null;

    /**
     * Both views are bound in createContentView and must be set before setupWebContent touches
     * them.
     */
    ProgressBar pbLoading;
    WebView wvPrivacyPolicy;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_privacy_policy);
        pbLoading = findViewById(R.id.pbLoading);
        wvPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);
        pbLoading.setVisibility(View.VISIBLE);
        // The call returns nothing. The page gets its content only when getConsentPagesData
        // receives an event.
        makeConsentDataCall();

        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo, "PrivacyPolicyActivity created"));
    }

    private void setupWebContent(GetConsentDataResponse.Data data) {
        // Wait for the document to load before displaying it
        wvPrivacyPolicy.setVisibility(View.GONE);
        // onProgressChanged reports progress from 0 to 100. The check is an equality test, so the
        // WebView and spinner swap only when progress reports exactly WEBSITE_LOADED.
        wvPrivacyPolicy.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == Constants.WEBSITE_LOADED) {
                    wvPrivacyPolicy.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.GONE);
                }
            }
        });
        // The spinner is shown again because this method may run again after a previous load has
        // hidden it.
        pbLoading.setVisibility(View.VISIBLE);
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The HTML comes straight from the response, with an empty base URL and an empty history
        // URL, decoded as UTF-8.
        wvPrivacyPolicy.loadDataWithBaseURL("", data.getContentWithVersionHtml(), "text/html", "UTF-8", "");
    }

    public void makeConsentDataCall(){
        // Both ids are read from GMPreferenceHelper at the moment of the call, so a later change
        // is picked up on the next request.
        GMApi.getInstance().getConsentData(GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
                GMPreferenceHelper.getPrimaryCommunityId());
    }

    @Subscribe
    public void getConsentPagesData(RequestConsentDataEvent data) {
        // An event with an error is ignored. The spinner from createContentView then stays visible
        // and the WebView stays empty.
        if (data.error == null) {
            consentDataResponse = data.apiResponse;
            // If the response has no privacy-policy entry, nothing is loaded and the screen stays
            // on the spinner.
            GetConsentDataResponse.Data privacyPolicyData = consentDataResponse.getDataByType(Constants.CONSENT_DOC_TYPE_PRIVACY_POLICY);
            if (privacyPolicyData != null)
                setupWebContent(privacyPolicyData);
        }
    }

    @Override
    protected int getActivityTitleRes() {
        return R.string.kPrivacyPolicy;
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
