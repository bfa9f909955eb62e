/*
 * Shows one legal document for the current consent program in a WebView. Each subclass chooses
 * which document through getDocType and supplies the text logged at startup. On creation the
 * activity sets up the WebView and takes the program id, community id and country code from the
 * saved state, or else from stored preferences and the current region. It then fetches the consent
 * page data on an IO thread and loads the matching entry's URL on the main thread.
 * onSaveInstanceState writes the three values back so a recreated activity requests the same
 * document, and onDestroy disposes of the pending request.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityOnstarBinding;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * It displays the logic to get terms and conditions web pages for the provided program
 */
public abstract class BaseOnStarActivity extends MavenBaseActivity {

    private static final String TAG = "BaseOnStarActivity";

    private static final String EXTRA_PROGRAM_ID = "extra.programId";
    private static final String EXTRA_COMMUNITY_ID = "extra.communityId";
    private static final String EXTRA_COUNTRY_CODE = "extra.countryCode";

    /**
     * WebChromeClient reports progress from 0 to 100, and the progress bar is hidden only when
     * progress reaches exactly this value.
     */
    private static final int WEBSITE_LOADED = 100;

    private ActivityOnstarBinding binding;

    private int programId;
    private int communityId;
    private String countryCode;

    private Disposable disposable;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onstar);
        // JavaScript must be enabled for the javascript: URL injected in onPageFinished to run;
        // without it the style that hides those elements would never be applied.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == WEBSITE_LOADED) {
                    binding.pbLoading.setVisibility(View.GONE);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                //using java script to hide unused web components.
                view.loadUrl("javascript:(function () { var styleElement = document.createElement('style');document.documentElement.appendChild(styleElement);styleElement.textContent = '.clearfix {display : none !important}';})()");
            }
        });

        // A non-null bundle means the activity is being recreated, so the values saved earlier
        // take priority over the current preferences and region, and the same document is
        // requested after a configuration change.
        if (savedInstanceState != null) {
            programId = savedInstanceState.getInt(EXTRA_PROGRAM_ID);
            communityId = savedInstanceState.getInt(EXTRA_COMMUNITY_ID);
            countryCode = savedInstanceState.getString(EXTRA_COUNTRY_CODE);
        } else {
            programId = GMPreferenceHelper.getPrimaryLegalConsentProgramId();
            communityId = GMPreferenceHelper.getPrimaryCommunityId();
            countryCode = EnvironmentManager.getInstance().getCurrentRegion().getCountryCode();
        }

        // The request runs on an IO thread and its callbacks run on the main thread because both
        // callbacks touch the binding's views. The Disposable is kept so that onDestroy can cancel
        // the request.
        disposable = GMApi.getInstance().getConsentPagesData2(programId, communityId, countryCode, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    final GetConsentDataResponse.Data data = response.getDataByType(getDocType());
                    // If the response has no entry for getDocType(), or that entry's URL is null
                    // or empty, nothing is loaded and this branch leaves the progress bar as it
                    // is.
                    if (data != null) {
                        final String url = data.getUrl();
                        LogManager.d(TAG, "url: " + url);
                        if(!GeneralUtils.isNullOrEmpty(url)) {
                            binding.webView.loadUrl(url);
                        }
                    }
                }, e -> {
                    // On failure a generic error toast is shown and the progress bar is hidden,
                    // leaving the WebView empty.
                    GeneralUtils.showToast(R.string.kGenericError);
                    binding.pbLoading.setVisibility(View.GONE);
                });
                // This runs right after the request is started, not when it completes, so the
                // entry is written even if the fetch later fails.
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, getLogMessage()));
    }

    @Override
    protected void onDestroy() {
        // Cancels the request if it is still pending, so its callbacks do not touch the binding
        // after the activity is destroyed.
        GeneralUtils.dispose(disposable);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These use the same keys that createContentView reads back, so the key names and types
        // must stay in step with that method.
        outState.putInt(EXTRA_PROGRAM_ID, programId);
        outState.putInt(EXTRA_COMMUNITY_ID, communityId);
        outState.putString(EXTRA_COUNTRY_CODE, countryCode);
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        return true;
    }

    @Override
    protected int getActivityTitleRes() {
        return R.string.kOnStarTermsAndConditions;
    }

    /**
     * Supplies the text of the info log entry that is written on each createContentView call.
     */
    protected abstract String getLogMessage();

    /**
     * Supplies the type key passed to getDataByType, which picks the entry whose URL is loaded
     * from the response.
     */
    protected abstract int getDocType();
}
