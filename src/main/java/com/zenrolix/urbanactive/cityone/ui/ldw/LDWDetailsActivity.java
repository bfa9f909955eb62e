/*
 * Shows the price and description of one Loss Damage Waiver plan and lets the user go on to its
 * terms. The calling screen passes the plan name and its pricing options as intent extras.
 * setUpActivity stores them in the view model, whose LiveData observers then fill the description
 * link and the weekly and daily prices. Choosing the plan first checks that the authorization
 * agreement can be fetched, then opens LDWTermsActivity for a result; an accepted result is
 * returned to the caller with the chosen plan, and any result closes this screen.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwDetailsBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * A page to show the details about the Loss Damage Waiver plan
 */
public class LDWDetailsActivity extends AppCompatActivity {

	private static final String TAG = LDWDetailsActivity.class.getName();

	ActivityLdwDetailsBinding binding;

	/**
	 * Obtained in onCreate from viewModelFactory; it keeps the plan and pricing across
	 * configuration changes, which this activity's own fields do not survive.
	 */
	LDWDetailsActivityViewModel viewModel;
	@Inject
	GMApi gmApi;
	@Inject
	ConfigManager configManager;
	@Inject
	EnvironmentManager environmentManager;
	@Inject
	LogManager logManager;
	@Inject
	MyInfoManager myInfoManager;
	@Inject
	MavenViewModelFactory viewModelFactory;

	/**
	 * Collects the network subscription started by OnSelectThisPlanClicked; it is disposed in
	 * onStop and replaced in onStart.
	 */
	private CompositeDisposable compositeDisposable;

	/**
	 * Evaluates to 857 + 1 = 858, so it differs from the terms request code this screen uses for
	 * LDWTermsActivity.
	 */
	public static final int LDW_DETAILS_REQUEST_CODE = LDWTermsActivity.LDW_TERMS_REQUEST_CODE + 1;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// The toolbar's up arrow acts like the back button; every other item falls through to
			// the superclass.
			case android.R.id.home:
				this.onBackPressed();
			return true;
			default:

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come first because the next line reads viewModelFactory, which stays null
		// until injected, and dagger-android expects injection before super.onCreate.
		AndroidInjection.inject(this);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(LDWDetailsActivityViewModel.class);
		super.onCreate(savedInstanceState);

		GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kLDWDetailsActivityTitle), true);
		compositeDisposable = new CompositeDisposable();
		setUpActivity();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A disposed CompositeDisposable immediately disposes anything added to it later, so a
		// fresh one replaces it here after onStop; on the first start the instance from onCreate
		// is kept.
		if (compositeDisposable == null || compositeDisposable.isDisposed()) {
			compositeDisposable = new CompositeDisposable();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		GeneralUtils.dispose(compositeDisposable);
	}

	/**
	 * Inflates the layout, then feeds the intent extras into the view model before registering
	 * observers; LiveData delivers the latest value to an observer once the activity is started,
	 * so the views are still filled.
	 */
	protected void setUpActivity() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ldw_details);

		// Extract plan and pricing from previous activity
		if (getIntent().getExtras() != null) {
			// The plan arrives as a string under LDW_RESULT_TAG and is mapped back to an LDWPlan
			// by LDWPlan.getPlan.
			viewModel.setPlan(LDWActivity.LDWPlan.getPlan(getIntent().getExtras().getString(LDWActivity.LDW_RESULT_TAG)));
			viewModel.setPlanPricing((ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions) getIntent().getExtras().getParcelable(LDWActivity.LDW_OPTIONS_EXTRA));
		}

		viewModel.getPlan().observe(this, plan -> {
			if (plan != null) {
				binding.setPlan(plan);
				setUpHyperLinks(plan);
			}
		});

		viewModel.getPlanPricing().observe(this, planPricing -> {
			// The plan is set before the pricing above, so its value is present here.
			// NO_PROTECTION needs no pricing, so a null pricing is ignored for it; for any other
			// plan, a null plan included, missing pricing closes the screen, shows a retry toast
			// and logs the gap.
			if (viewModel.getPlan().getValue() != LDWActivity.LDWPlan.NO_PROTECTION) {
				if (planPricing == null) {
					finish();
					GeneralUtils.showToast(R.string.kErrorTryAgain);
					logManager.e2(TAG, "NO PLAN PRICING");
				} else {
					setPricing(planPricing);
				}
			}
		});
	}

	/**
	 * Builds the plan description text; for any plan but NO_PROTECTION its last 27 characters
	 * become a link to LDWTermsAgreementActivity. The text must hold at least 27 characters or
	 * setSpan throws; for a 120-character text the link spans 93 to 120.
	 */
	private void setUpHyperLinks(@NonNull LDWActivity.LDWPlan plan) {

		SpannableString spannableString = new SpannableString(GeneralUtils.getString(plan.getPlanDetails()));

		if (plan != LDWActivity.LDWPlan.NO_PROTECTION) {
			spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					startActivity(new Intent(LDWDetailsActivity.this, LDWTermsAgreementActivity.class));
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					// Draws the link in the theme's link colour but without the default underline.
					ds.setColor(ds.linkColor);
					ds.setUnderlineText(false);
				}
			}, spannableString.length() - 27, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
			binding.ldwDetailsMessage.setMovementMethod(LinkMovementMethod.getInstance());
		}

		binding.ldwDetailsMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Formats the weekly and daily display strings into the per-week and per-day templates and
	 * styles each through getPriceString; pricing, its cost and both entries must be non-null.
	 */
	public void setPricing(@NonNull ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions pricing) {
		binding.ldwDetailsPerWeek.setText(getPriceString(GeneralUtils.getString(R.string.kPerWeek, pricing.getCost().getWeekly().getDisplay())));
		binding.ldwDetailsPerDay.setText(getPriceString(GeneralUtils.getString(R.string.kPerDay, pricing.getCost().getDaily().getDisplay())));
	}

	/**
	 * Provides formatting for the spannable
	 */
	@NonNull
	private SpannableString getPriceString(@NonNull String text) {

		// Text before the first '/' is drawn large, and the rest, slash included, small,
		// light-coloured and in the light font. For text such as "$12/day", slashIndex is 3, so
		// "$12" gets text_size_32 and "/day" the small style. The text must contain '/', since an
		// index of -1 makes setSpan throw.
		int slashIndex = text.indexOf('/');

		SpannableString s = new SpannableString(text);

		s.setSpan(new AbsoluteSizeSpan(DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_32)),
				0,
				slashIndex,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		s.setSpan(new AbsoluteSizeSpan(DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.small_text_size)),
				slashIndex,
				text.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_text)),
				slashIndex,
				text.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		s.setSpan(new FontManager.TypefaceSpan(this, R.font.light_fonts),
				slashIndex,
				text.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		return s;
	}


	/**
	 * Fetches the legal documents only to confirm that the LDW authorization agreement exists
	 * before opening LDWTermsActivity for a result; the response is not passed on, as that screen
	 * fetches the document again. The country code defaults to "US" when no current region is set.
	 * The flowing flag is raised on subscribe and cleared after success or error, and any failure
	 * shows a retry toast.
	 */
	public void OnSelectThisPlanClicked(View v) {
		compositeDisposable.add(gmApi.getLegalDocument(configManager.isGigMode(), GMPreferenceHelper.getPrimaryLegalConsentProgramId(), myInfoManager.getInfo().getPersonalInfo().getPreferredMarketId(), GMPreferenceHelper.getPrimaryCommunityId(), environmentManager.getCurrentRegion() != null ? environmentManager.getCurrentRegion().getCountryCode() : "US", null, true)
				// specific for network call
				.subscribeOn(Schedulers.io())
				// specific for UI
				.observeOn(AndroidSchedulers.mainThread())

				.doOnSubscribe(disposable -> {
					binding.setFlowing(true);
				}).doAfterTerminate(() -> {
					binding.setFlowing(false);
				}).subscribe(pair -> {
					if (pair == null || pair.second == null || !pair.second.isSuccessful() || pair.second.getDataByType(Constants.CONSENT_DOC_TYPE_LDW_AUTH_AGREEMENT) == null) {
						GeneralUtils.showToast(R.string.kErrorTryAgain);
					} else {
						startActivityForResult(new Intent(LDWDetailsActivity.this, LDWTermsActivity.class), LDWTermsActivity.LDW_TERMS_REQUEST_CODE);
					}
				}, e -> {
					GeneralUtils.showToast(R.string.kErrorTryAgain);
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the terms request is interpreted: OK returns the plan to the caller under
		// LDW_RESULT_TAG, and CANCELED passes the cancellation on. This screen finishes after
		// every result, including other request codes, which set no result here.
		if (requestCode == LDWTermsActivity.LDW_TERMS_REQUEST_CODE && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent().putExtra(LDWActivity.LDW_RESULT_TAG, viewModel.getPlan().getValue()));
		} else if (requestCode == LDWTermsActivity.LDW_TERMS_REQUEST_CODE && resultCode == RESULT_CANCELED) {
			setResult(resultCode);
		}

		finish();
	}
}
