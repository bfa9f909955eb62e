/*
 * Shows the LDW terms agreement text fetched from the legal document API. onCreate injects the
 * fields before calling the base onCreate. createContentView inflates the data-bound layout and
 * starts fetchRequiredLegal, which runs the request on the IO scheduler and handles the result on
 * the main thread. A successful response is narrowed to the LDW terms agreement document, whose
 * HTML setupWebContent renders. A null, unsuccessful or erroring result goes to
 * failedToFetchContent, which hides the loading view, shows a generic error toast and logs.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.MavenBaseActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwTermsAgreementBinding;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LDWTermsAgreementActivity extends MavenBaseActivity {
  private static final String TAG = LDWTermsAgreementActivity.class.getName();

  private ActivityLdwTermsAgreementBinding binding;

  @Inject
  GMApi gmApi;

  @Inject
  EnvironmentManager environmentManager;

  @Inject
  MyInfoManager myInfoManager;

  @Inject
  LogManager logManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so the fields are already set if base-class code
    // reached from onCreate reads them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void createContentView(@Nullable Bundle savedInstanceState) {
    // binding must be assigned before the fetch starts, because both the success and failure paths
    // write to its views.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_ldw_terms_agreement);
    fetchRequiredLegal();
  }

  @Override protected int getActivityTitleRes() {
    return R.string.kLDWTermsAndConditions;
  }

  /**
   * Returning true turns on the base activity's offline overlay for this screen.
   */
  @Override protected boolean isOfflineOverlayEnabled() {
    return true;
  }

  /**
   * A null document, which getDataByType may return, is treated as a failed fetch so the loading
   * view is still hidden.
   */
  private void setupWebContent(GetConsentDataResponse.Data legalData) {
    if (legalData == null) {
      failedToFetchContent();
      return;
    }
    // The loading view is hidden only after the converted HTML text has been set.
    binding.ldwTermsAgrContent.setText(Html.fromHtml(legalData.getContentWithVersionHtml()));
    binding.ldwTermsAgrLoading.setVisibility(View.GONE);
  }

  public void fetchRequiredLegal() {
    // The subscription goes into the inherited compositeDisposable. The country code falls back to
    // "US" when there is no current region. myInfoManager.getInfo().getPersonalInfo() is
    // dereferenced unchecked, so that info must already be loaded.
    compositeDisposable.add(
        gmApi.getLegalDocument(
                configManager.isGigMode(),
                GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
                myInfoManager.getInfo().getPersonalInfo().getPreferredMarketId(),
            GMPreferenceHelper.getPrimaryCommunityId(),
            environmentManager.getCurrentRegion() != null
                ? environmentManager.getCurrentRegion().getCountryCode()
                : "US",
            null,
            true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(legalData -> {
              // A null result, a null second element or an unsuccessful response all take the
              // error path, just like a thrown error.
              if (legalData == null || legalData.second == null || !legalData.second.isSuccessful()) {
                failedToFetchContent();
              } else {
                setupWebContent(legalData.second.getDataByType(Constants.CONSENT_DOC_TYPE_LDW_TERMS_AGREEMENT));
              }
            }, error -> failedToFetchContent())
    );
  }

  /**
   * Shared failure handler for the subscriber's error paths and for setupWebContent's null case.
   * It hides the loading indicator, shows the generic error toast and logs under TAG.
   */
  protected void failedToFetchContent() {
    binding.ldwTermsAgrLoading.setVisibility(View.GONE);
    GeneralUtils.showToast(R.string.kGenericError);
    logManager.e2(TAG, "Failed to fetch content.");
  }
}
