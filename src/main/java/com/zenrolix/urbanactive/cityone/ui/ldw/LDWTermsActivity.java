/*
 * Shows the damage waiver, lease agreement and authorization statements, each with a checkbox, and
 * returns the user's choice to the screen that started it for a result. The authorization text is
 * fetched from the legal document service, and its checkbox is enabled only once that text
 * arrives. Every checkbox change re-runs validateForm, so Accept is enabled only while all three
 * boxes are checked. Accept finishes with RESULT_OK and Decline with RESULT_CANCELED, which
 * LDWDetailsActivity reads under LDW_TERMS_REQUEST_CODE.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.MavenBaseActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpMemberAgreementActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwTermsBinding;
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

/**
 * A page to show terms of service and allow someone to agree or decline the offer.
 */

public class LDWTermsActivity extends MavenBaseActivity {

	/**
	 * LDWDetailsActivity starts this screen with this code and derives its own code, 858, from it.
	 */
	public static final int LDW_TERMS_REQUEST_CODE = 857;

	ActivityLdwTermsBinding binding;

	private static final String TAG = LDWTermsActivity.class.getName();

	@Inject
	GMApi gmApi;
	@Inject
	EnvironmentManager environmentManager;
	@Inject
	LogManager logManager;
	@Inject
	MyInfoManager myInfoManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// dagger-android expects injection before super.onCreate, so the injected fields are set
		// before the base activity's setup runs.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Starts the document fetch right after inflating, then wires the three checkboxes. The
	 * validateForm call after the listeners sets Accept's initial state, since the listeners fire
	 * only on later changes.
	 */
	@Override
	protected void createContentView(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ldw_terms);
		showAuthDocument();

		binding.ldwTermsLaCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> validateForm());
		binding.ldwTermsDwCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> validateForm());
		binding.ldwTermsAuthCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> validateForm());
		validateForm();

		setUpHyperLinks();
	}

	/**
	 * The request uses the same parameters as the plan check in LDWDetailsActivity, with "US" when
	 * no region is set. A null pair, an unsuccessful response, a missing authorization document
	 * and a stream error all go to failedToFetchContent; success renders the document's HTML,
	 * enables the authorization checkbox and hides the loader.
	 */
	public void showAuthDocument() {
		compositeDisposable.add(gmApi.getLegalDocument(configManager.isGigMode(), GMPreferenceHelper.getPrimaryLegalConsentProgramId(), myInfoManager.getInfo().getPersonalInfo().getPreferredMarketId(), GMPreferenceHelper.getPrimaryCommunityId(), environmentManager.getCurrentRegion() != null ? environmentManager.getCurrentRegion().getCountryCode() : "US", null, true)
				// specific for network call
				.subscribeOn(Schedulers.io())
				// specific for UI
				.observeOn(AndroidSchedulers.mainThread())

				.subscribe(pair -> {
					if (pair == null || pair.second == null || !pair.second.isSuccessful()) {
						failedToFetchContent();
					} else {
						GetConsentDataResponse.Data data = pair.second.getDataByType(Constants.CONSENT_DOC_TYPE_LDW_AUTH_AGREEMENT);

						if (data != null) {
							binding.ldwTermsAuthMessage.setText(Html.fromHtml(data.getContent()));
							binding.ldwTermsAuthCheckBox.setEnabled(true);
							binding.ldwTermsAuthLoading.setVisibility(View.GONE);
						} else {
							failedToFetchContent();
						}
					}
				}, e -> {
					failedToFetchContent();
				}));
	}

	/**
	 * Hides the loader but leaves the authorization checkbox untouched, so on failure this screen
	 * never enables it.
	 */
	protected void failedToFetchContent() {
		GeneralUtils.showToast(R.string.kGenericError);
		logManager.e2(TAG, "Failed to fetch content.");
		binding.ldwTermsAuthLoading.setVisibility(View.GONE);
	}

	/**
	 * Turns the tail of two texts into links. The last 41 characters of the damage waiver text
	 * open LDWTermsAgreementActivity, and the last 30 of the lease text open
	 * SignUpMemberAgreementActivity in view-only mode. Each text must be at least that long or
	 * setSpan throws; the movement method lets the TextViews route taps to the spans.
	 */
	private void setUpHyperLinks() {

		SpannableString spannableString = new SpannableString(getString(R.string.kLDWDamageWaiverTerms));
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				startActivity(new Intent(LDWTermsActivity.this, LDWTermsAgreementActivity.class));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setColor(ds.linkColor);
				ds.setUnderlineText(false);
			}
		}, spannableString.length() - 41, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		binding.ldwTermsDwMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
		binding.ldwTermsDwMessage.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableString leaseAgreementText = new SpannableString(getString(R.string.kLDWLeaseAgreementTerms));
		leaseAgreementText.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent memberAgreementIntent = new Intent(LDWTermsActivity.this, SignUpMemberAgreementActivity.class);
				// A null anywhere in the info chain skips the market extra, and the agreement
				// opens without it.
				try {
					memberAgreementIntent.putExtra("SignUpLegalActivity.extra.marketId", myInfoManager.getInfo().getPersonalInfo().getPreferredMarketId());
				} catch (NullPointerException npe) {
					// no preferred market available, open without one
				}
				memberAgreementIntent.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
				memberAgreementIntent.putExtra("GigSignUpMarketActivity.extra.convertMode", false);
				memberAgreementIntent.putExtra("SignUpLegalActivity.extra.viewOnly", true);
				startActivity(memberAgreementIntent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setColor(ds.linkColor);
				ds.setUnderlineText(false);
			}
		}, leaseAgreementText.length() - 30, leaseAgreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		binding.ldwTermsLaMessage.setText(leaseAgreementText, TextView.BufferType.SPANNABLE);
		binding.ldwTermsLaMessage.setMovementMethod(LinkMovementMethod.getInstance());
	}


	public void OnAcceptClicked(View v) {
		setResult(RESULT_OK);
		finish();
	}

	public void OnDeclineClicked(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Unchecking any one of the three boxes disables Accept again.
	 */
	private void validateForm() {
		binding.ldwTermsAccept.setEnabled(
				binding.ldwTermsDwCheckBox.isChecked() &&
						binding.ldwTermsLaCheckBox.isChecked() &&
						binding.ldwTermsAuthCheckBox.isChecked());
	}

	@Override
	protected int getActivityTitleRes() {
		return R.string.kLDWTermsAndConditions;
	}
}
