/*
 * Displays the privacy policy step of sign-up, loading its document the same way as the member
 * agreement step but always choosing the privacy policy type. In normal sign-up, accepting
 * forwards the market and SignUpInfo to SignUpFormActivity. In convert mode, accepting runs
 * enroll() instead: it gets the program's default community, adds the user to it, optionally
 * submits TLC details, refreshes MyInfo, toggles the mode and then opens HomeScreenActivity on a
 * cleared task. onStart() asks EnvironmentManager to prefetch valid communities in convert mode,
 * ahead of the default-community lookup enroll() makes.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.ApiCodeException;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetLegalAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignUpPrivacyPolicyActivity extends SignUpLegalActivity {

    private static final String TAG = "SignUpPrivacyPolicyActivity";

    @Nullable
    private Disposable disposable;

    @Override
    public void onAcceptClicked(View v) {
        if (convertMode) {
            enroll(programId);
        } else {
            Intent intent = new Intent(this, SignUpFormActivity.class);
            // A marketId of 0 or less is left out of the extras, so the form sees no market extra
            // at all.
            if (marketId > 0) {
                intent.putExtra("SignUpLegalActivity.extra.marketId", marketId);
            }
            Bundle extra = getIntent().getExtras();
            // When the key is present the SignUpInfo is forwarded even if null; the TLC flag is
            // added only when its preferred market reports isNYC().
            if (extra != null && extra.containsKey("SignUpEntryActivity.extra.signup.info")) {
                SignUpInfo info = extra.getParcelable("SignUpEntryActivity.extra.signup.info");
                intent.putExtra("SignUpEntryActivity.extra.signup.info", info);
                if (info != null && info.getPreferredMarket() != null && info.getPreferredMarket().isNYC()) {
                    intent.putExtra("SignUpFormActivity.extra.tlc.needed", true);
                }
            }
            startActivity(intent);
            finish();
        }
    }

    private void enroll(int programId) {
        // Both progress views stay visible until either the success or the error handler hides
        // them.
        binding.progressbar2.setVisibility(View.VISIBLE);
        binding.progressbar2Bg.setVisibility(View.VISIBLE);
        // MyInfo is captured once here, so the guid used by both API calls comes from this
        // snapshot.
        MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();
        disposable = EnvironmentManager.getInstance().getDefaultCommunity(programId)
                .flatMap(community -> GMApi.getInstance().postAddUserCommunity(myInfo.getGuid(), community.getInviteCode(), marketId))
                .flatMap(resp -> {
                    if (resp.isSuccessful()) {
                        // The TLC number and expiry are posted only after joining the community
                        // succeeds; otherwise the chain continues with a plain true.
                        if (needSubmitTlc()) {
                            SimpleDateFormat
                                    format = EnvironmentManager.getInstance()
                                    .getSimpleDateFormat(DataProviderApplication.getConfigManager()
                                            .getStringValue("ENROLLMENT_DISPLAY_DATE_FORMAT"));
                            // tlcExpDate must match the configured ENROLLMENT_DISPLAY_DATE_FORMAT;
                            // a ParseException thrown in this lambda becomes an error signal and
                            // ends in the generic error toast.
                            Date tlcExpD = format.parse(tlcExpDate);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(tlcExpD);
                            return AccountHelper.getInstance().getAuthToken()
                                    .flatMapSingle(s -> GMApi.getInstance().postTLC(myInfo.getGuid(), s, tlcNumber, cal));
                        } else {
                            return Single.fromCallable(() -> true);
                        }
                    } else {
                        // The server's message and code travel in an ApiCodeException so the error
                        // handler can show that message instead of the generic one.
                        return Single.error(new ApiCodeException(resp.getMessage(), resp.getCode()));
                    }
                })
                .flatMapCompletable(temp -> {
                    // The cached MyInfo is cleared and refetched so later screens see the new
                    // community membership.
                    MyInfoManager.getInstance().reset();
                    return MyInfoManager.getInstance().fetchMyInfo();
                })
                .andThen(DataProviderApplication.getConfigManager().rxToggleModeObserved(programId == 1 ? 1 : 2, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    binding.progressbar2.setVisibility(View.GONE);
                    binding.progressbar2Bg.setVisibility(View.GONE);
                    Intent intent = new Intent(this, HomeScreenActivity.class);
                    // Clearing the task makes the home screen the only activity left, so Back
                    // cannot return to sign-up.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }, throwable -> {
                    binding.progressbar2.setVisibility(View.GONE);
                    binding.progressbar2Bg.setVisibility(View.GONE);
                    // Only ApiCodeException messages reach the user; network and parse failures
                    // show kGenericError.
                    if (throwable instanceof ApiCodeException) {
                        GeneralUtils.showToast(throwable.getMessage());
                    } else {
                        GeneralUtils.showToast(R.string.kGenericError);
                    }
                });
    }

    @Override
    protected int getTitleRes() {
        return R.string.kPrivacyPolicy;
    }

    @Override
    protected int getBannerRes() {
        return isGigMode() ? R.string.kGigLegalBannerPrivacy : R.string.kMavenLegalBannerPrivacy;
    }

    @Override
    protected int getDocType(GetLegalAvailableResponse legalAvailableResponse) {
        // The availability response is ignored because the privacy policy type never varies.
        return Constants.CONSENT_DOC_TYPE_PRIVACY_POLICY;
    }

    @Override
    protected void fetchContent() {
        RegionHosts regionHosts = EnvironmentManager.getInstance().getCurrentRegion();
        String countryCode = regionHosts != null ? regionHosts.getCountryCode() : null;
        disposable = GMApi.getInstance().getLegalDocument(isGigMode(), programId, marketId, communityId, countryCode,
                convertMode ? true : null, AccountHelper.getInstance().isLoggedIn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair != null && pair.second != null && pair.second.isSuccessful()) {
                        // Uses the same null and success checks as the member agreement screen, so
                        // any failure shows the failed-content state.
                        setupWebContent(pair.second.getDataByType(getDocType(pair.first)));
                    } else {
                        failedToFetchContent();
                    }
                }, throwable -> failedToFetchContent());
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Prefetching happens on every start in convert mode, so returning to the screen repeats
        // it.
        if (convertMode) {
            EnvironmentManager.getInstance().preFetchValidCommunities(programId);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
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
}
