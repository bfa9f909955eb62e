/*
 * Base screen for showing a legal document: subclasses supply the title and banner, pick the
 * document type and load the content. This class resolves launch parameters, binds the shared
 * layout and renders the result in a WebView. onCreate reads parameters from intent extras, or
 * from saved state when the intent has none, shows the loading spinner and then calls
 * fetchContent. setupWebContent renders a fetched result and hands null to failedToFetchContent.
 * LegalDocCache holds one loaded document pair, tagged with the gig flag, program and market it
 * belongs to.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.models.GetLegalAvailableResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public abstract class SignUpLegalActivity extends AppCompatActivity {

    private static final String TAG = "SignUpLegalActivity";

    public static final String EXTRA_MARKET_ID = "SignUpLegalActivity.extra.marketId";
    public static final String EXTRA_PROGRAM_ID = "SignUpLegalActivity.extra.programId";
    public static final String EXTRA_CONVERT_MODE = "GigSignUpMarketActivity.extra.convertMode";
    public static final String EXTRA_VIEW_ONLY = "SignUpLegalActivity.extra.viewOnly";
    public static final String EXTRA_IS_IN_ENROLLMENT = "SignUpLegalActivity.extra.isInEnrollment";
    public static final String EXTRA_COMMUNITY_ID = "SignUpLegalActivity.extra.communityId";
    public static final String EXTRA_TLC_NUMBER = "SignUpLegalActivity.extra.tlcNumber";
    public static final String EXTRA_TLC_EXP_DATE = "SignUpLegalActivity.extra.tclExpDate";

    /**
     * Defaults to the first supported program of the current region and is replaced by
     * EXTRA_PROGRAM_ID when present; it also decides gig mode.
     */
    protected int programId;
    protected int marketId;
    protected String tlcNumber;
    protected String tlcExpDate;
    protected boolean convertMode;
    /**
     * The layout stays view-only while loading; this value is applied only once content arrives.
     */
    protected boolean viewOnly = false;
    protected boolean isInEnrollment = false;
    /**
     * Null when neither the extra nor a logged-in account supplies one.
     */
    protected Integer communityId = null;

    protected ActivitySignupLegalBinding binding;
    protected ConfigManager configManager;

    protected abstract @StringRes
    int getTitleRes();

    protected abstract @StringRes
    int getBannerRes();

    protected abstract int getDocType(GetLegalAvailableResponse response);

    /**
     * Fetch the content to be displayed
     */
    protected abstract void fetchContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        configManager = DataProviderApplication.getConfigManager();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_legal);

        Bundle intentParams = getIntent().getExtras();
        programId = EnvironmentManager.getInstance().getCurrentRegion().getSupportedProgramIds()[0];
        // Saved state is used only when the intent has no extras at all. If the intent has any
        // extras, saved state is ignored even for keys the intent lacks.
        if (intentParams == null) {
            //not from intent
            intentParams = savedInstanceState;
        }
        if (intentParams != null) {
            //get the params
            if (intentParams.containsKey(EXTRA_MARKET_ID)) {
                marketId = intentParams.getInt(EXTRA_MARKET_ID);
            }
            if (intentParams.containsKey(EXTRA_PROGRAM_ID)) {
                programId = intentParams.getInt(EXTRA_PROGRAM_ID);
            }
            if (intentParams.containsKey(EXTRA_CONVERT_MODE)) {
                convertMode = intentParams.getBoolean(EXTRA_CONVERT_MODE);
            }
            if (intentParams.containsKey(EXTRA_VIEW_ONLY)) {
                viewOnly = intentParams.getBoolean(EXTRA_VIEW_ONLY);
            }
            // An explicit community extra wins. Otherwise a logged-in user's stored primary
            // community is used, and a guest keeps null.
            if (intentParams.containsKey(EXTRA_COMMUNITY_ID)) {
                communityId = intentParams.getInt(SignUpLegalActivity.EXTRA_COMMUNITY_ID);
            } else if (AccountHelper.getInstance().isLoggedIn()) {
                communityId = GMPreferenceHelper.getPrimaryCommunityId();
            }
            if (intentParams.containsKey(EXTRA_IS_IN_ENROLLMENT)) {
                isInEnrollment = intentParams.getBoolean(EXTRA_IS_IN_ENROLLMENT);
            }
            if (intentParams.containsKey(EXTRA_TLC_NUMBER)) {
                tlcNumber = intentParams.getString(EXTRA_TLC_NUMBER);
            }
            if (intentParams.containsKey(EXTRA_TLC_EXP_DATE)) {
                tlcExpDate = intentParams.getString(EXTRA_TLC_EXP_DATE);
            }
        }

        binding.banner.setText(getBannerRes());
        binding.title.setText(getTitleRes());
        binding.setActivity(this );
        binding.setConfigManager(DataProviderApplication.getConfigManager());
        // Forced true until setupWebContent applies the real viewOnly value; a failure keeps it
        // true.
        binding.setViewOnly(true);
        binding.setGigMode(isGigMode());
        binding.setIsInEnrollment(isInEnrollment);
        binding.pbLoading.setVisibility(View.VISIBLE);

        // Called last so subclasses see every parameter field already set.
        fetchContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events reach this screen only
        // while it is started.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    protected void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    public void onAcceptClicked(View view) {

    }

    public void onDontAcceptClicked(View view) {
        finish();
    }

    /**
     * Null content means the fetch failed. Otherwise the spinner stays until the page reports
     * WEBSITE_LOADED progress, and then the WebView is shown. JavaScript is off, the view uses a
     * software layer, and the response's HTML string is loaded directly rather than from a URL.
     */
    protected void setupWebContent(final GetConsentDataResponse.Data content) {
        if (content == null) {
            //failed to fetch
            failedToFetchContent();
            return;
        }
        binding.setViewOnly(viewOnly);
        //prepare the webview
        binding.tosWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == Constants.WEBSITE_LOADED) {
                    binding.tosWebview.setVisibility(View.VISIBLE);
                    binding.pbLoading.setVisibility(View.GONE);
                }
            }
        });
        binding.pbLoading.setVisibility(View.VISIBLE);
        binding.tosWebview.getSettings()
                .setJavaScriptEnabled(false);
        binding.tosWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.tosWebview.loadDataWithBaseURL("", content.getContentWithVersionHtml(), "text/html", "UTF-8", "");
    }

    /**
     * Only program, market, convert mode, view-only and enrollment values are saved. Community id
     * and the TLC fields come back only from intent extras, or for community, from the logged-in
     * lookup.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_PROGRAM_ID, programId);
        outState.putInt(EXTRA_MARKET_ID, marketId);
        outState.putBoolean(EXTRA_CONVERT_MODE, convertMode);
        outState.putBoolean(EXTRA_VIEW_ONLY, viewOnly);
        outState.putBoolean(EXTRA_IS_IN_ENROLLMENT, isInEnrollment);
    }

    /**
     * Hides the spinner, keeps the layout view-only, shows the generic error toast and logs the
     * failure.
     */
    protected void failedToFetchContent() {
        binding.pbLoading.setVisibility(View.GONE);
        binding.setViewOnly(true);
        GeneralUtils.showToast(R.string.kGenericError);
        LogManager.e(TAG, "Failed to fetch content.");
    }

    protected boolean isGigMode() {
        return programId == Constants.PROGRAM_TYPE_GIG;
    }

    @DrawableRes
    public int getIconRes() {
        return isGigMode() ? R.drawable.logo_gig_black : R.drawable.logo_maven_carshare_dark;
    }

    /**
     * True only when both the TLC number and its expiry were supplied; either one alone does not
     * count.
     */
    protected boolean needSubmitTlc() {
        return tlcNumber != null && tlcExpDate != null;
    }

    /**
     * Holds one fetched pair of availability and consent responses with the gig flag, program and
     * market they belong to. Callers get the pair back only on an exact match of all three.
     */
    public final static class LegalDocCache {
        private boolean gigMode; //if last loaded was gig or carshare
        private int programId;
        private int marketId;
        private Pair<GetLegalAvailableResponse, GetConsentDataResponse> docPair;

        public LegalDocCache(boolean gigMode, int programId, int marketId,
                             Pair<GetLegalAvailableResponse, GetConsentDataResponse> docPair) {
            this.gigMode = gigMode;
            this.programId = programId;
            this.marketId = marketId;
            this.docPair = docPair;
        }

        /**
         * Test whether this pair is the same as what was requested.
         *
         * @param wantGigMode
         * @param programId
         * @param marketId
         * @return Cached content pair, or null if not the same
         */
        @Nullable
        public Pair<GetLegalAvailableResponse, GetConsentDataResponse> getMatchingDocPair(boolean wantGigMode,
                                                                                          int programId, int marketId) {
            // Example: a cache built for (false, 3, 7) returns its pair for (false, 3, 7) but null
            // for (false, 3, 8) or (true, 3, 7).
            boolean match = this.gigMode == wantGigMode && this.programId == programId &&
                    this.marketId == marketId;
            return match ? this.docPair : null;

        }
    }
}
