/*
 * Displays the member agreement step of sign-up, or the lease rental agreement when isGigMode() is
 * true. fetchContent() requests the legal documents on an IO thread and, back on the main thread,
 * passes the document chosen by getDocType() to setupWebContent() or calls failedToFetchContent().
 * Accepting forwards the sign-up state to SignUpPrivacyPolicyActivity and finishes this screen.
 * Every lifecycle override reports to Callback before calling the superclass, and onDestroy()
 * disposes the pending request.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetLegalAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpMemberAgreementActivity extends SignUpLegalActivity {

    private static final String TAG = "SignUpMemberAgreementActivity";

    /**
     * Holds the subscription from fetchContent() so onDestroy() can dispose it; stays null until a
     * fetch starts.
     */
    @Nullable
    private Disposable disposable;

    @Override
    public void onAcceptClicked(View v) {
        // Copies the sign-up fields into the extras of the privacy policy screen, which reads the
        // same keys, so a renamed key loses its value there.
        Intent intent = new Intent(this, SignUpPrivacyPolicyActivity.class);
        intent.putExtra("SignUpLegalActivity.extra.marketId", marketId);
        intent.putExtra("SignUpLegalActivity.extra.programId", programId);
        // This key uses a different prefix from the other extras, so the reader must look it up
        // under exactly this name.
        intent.putExtra("GigSignUpMarketActivity.extra.convertMode", convertMode);
        intent.putExtra("SignUpLegalActivity.extra.communityId", communityId);
        intent.putExtra("SignUpLegalActivity.extra.isInEnrollment", isInEnrollment);
        intent.putExtra("SignUpLegalActivity.extra.tclExpDate", tlcExpDate);
        intent.putExtra("SignUpLegalActivity.extra.tlcNumber", tlcNumber);
        // Forwards the SignUpInfo only when the launching intent carried a non-null one.
        if (getIntent().getExtras() != null) {
            SignUpInfo signupInfo = getIntent().getExtras().getParcelable("SignUpEntryActivity.extra.signup.info");
            if (signupInfo != null) {
                intent.putExtra("SignUpEntryActivity.extra.signup.info", signupInfo);
            }
        }
        startActivity(intent);
        // Finishing removes this step from the back stack, so Back on the privacy policy screen
        // does not return here.
        finish();
    }

    @Override
    protected int getTitleRes() {
        return isGigMode() ? R.string.kLeaseRentalAgreement : R.string.kMemberAgreement;
    }

    @Override
    protected int getBannerRes() {
        return isGigMode() ? R.string.kGigLegalBanner : R.string.kMavenLegalBanner;
    }

    @Override
    protected int getDocType(GetLegalAvailableResponse legalAvailableResponse) {
        // Gig mode uses the server-supplied agreement id only when it is positive; for example, an
        // id of 0 logs an IllegalStateException and falls back to the member agreement constant. A
        // null response in gig mode falls back without logging.
        if (isGigMode()) {
            if (legalAvailableResponse != null) {
                int gigDocType = legalAvailableResponse.getGigAgreementId();
                LogManager.d(TAG, "gig doc type: " + gigDocType);
                if (gigDocType > 0) {
                    return gigDocType;
                } else {
                    LogManager.e(TAG, new IllegalStateException("No gig doc id"));
                }
            }
        }
        return Constants.CONSENT_DOC_TYPE_MEMBER_AGREEMENT;
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    @Override
    protected void fetchContent() {
        RegionHosts regionHosts = EnvironmentManager.getInstance().getCurrentRegion();
        // A missing current region sends a null country code rather than failing.
        String countryCode = regionHosts != null ? regionHosts.getCountryCode() : null;
        disposable = GMApi.getInstance().getLegalDocument(isGigMode(), programId, marketId, communityId, countryCode,
                convertMode ? true : null, AccountHelper.getInstance().isLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // pair.first is the response handed to getDocType() and pair.second holds the
                    // documents; a null pair or half, or an unsuccessful response, is treated like
                    // an error.
                    if (pair != null && pair.second != null && pair.second.isSuccessful()) {
                        setupWebContent(pair.second.getDataByType(getDocType(pair.first)));
                    } else {
                        failedToFetchContent();
                    }
                }, throwable -> failedToFetchContent());

    }

    @Override
    protected void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        // Disposing before super.onDestroy() stops the subscriber from touching views after the
        // activity is gone.
        GeneralUtils.dispose(disposable);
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
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }
}
