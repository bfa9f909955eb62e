/*
 * Presents the LDW protection plans with their weekly and daily prices and hands the chosen plan
 * back to the caller. The caller's intent supplies the preselected plan id, the quote options and
 * an opaque bundle. setUpActivity pushes these into LDWActivityViewModel, whose LiveData then
 * drive the bound layout and setPricing. Tapping a plan opens LDWDetailsActivity for a result, and
 * onActivityResult relays that outcome, plus the caller's bundle, back and finishes. LDWPlan maps
 * between the string ids used in extras and the string resources each plan shows.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class LDWActivity extends AppCompatActivity {

    /**
     * getName yields the fully qualified class name, so every extra key below is namespaced; e.g.
     * LDW_RESULT_TAG becomes "com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.result".
     */
    private static final String TAG = LDWActivity.class.getName();
    /**
     * These ids are the values written into and parsed from intent extras through LDWPlan.
     */
    private static final String FULL_PROTECTION_ID = "full";
    private static final String PARTIAL_PROTECTION_ID = "partial";
    private static final String NO_PROTECTION_ID = "opt_out";

    // Request code for LDWDetailsActivity
    private static final int REQUEST_LDW = 858;

    public static final String LDW_RESULT_TAG = TAG + ".result";
    public static final String SELECTED_LDW_EXTRA = TAG + ".selectedPlan";
    public static final String LDW_OPTIONS_EXTRA = TAG + ".ldwOptions";
    /**
     * Opaque bundle received from the caller and returned unchanged with a successful result.
     */
    public static final String LDW_EXTRA_BUNDLE = TAG + ".extraBundle";

    private ActivityLdwBinding binding;
    private LDWActivityViewModel viewModel;

    @Inject
    GMApi gmApi;
    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    ConfigManager configManager;

    /**
     * Links each plan id to its display resources; NOT_CHOSEN stands for a missing or unrecognised
     * id.
     */
    public enum LDWPlan {
        FULL_PROTECTION(FULL_PROTECTION_ID), PARTIAL_PROTECTION(PARTIAL_PROTECTION_ID), NO_PROTECTION(NO_PROTECTION_ID), NOT_CHOSEN("");

        private String value;

        LDWPlan(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Null and any unrecognised string, including NOT_CHOSEN's own empty string, fall through
         * to NOT_CHOSEN, so callers never get null.
         */
        public static LDWPlan getPlan(String value) {
            if (value != null) {
                switch (value) {
                    case FULL_PROTECTION_ID: return FULL_PROTECTION;
                    case PARTIAL_PROTECTION_ID: return PARTIAL_PROTECTION;
                    case NO_PROTECTION_ID: return NO_PROTECTION;
                }
            }
            return NOT_CHOSEN;
        }

        /**
         * Only this getter has a fallback resource for NOT_CHOSEN, the prompt to choose coverage;
         * the summary, details and button getters return 0 for it, which is not a valid resource
         * id.
         */
        @StringRes
        public int getPlanName() {
            switch (value) {
                case FULL_PROTECTION_ID: return R.string.kLDWFullProtectionName;
                case PARTIAL_PROTECTION_ID: return R.string.kLDWPartialProtectionName;
                case NO_PROTECTION_ID: return R.string.kLDWNoProtectionName;
            }
            return R.string.kLDWChooseCoverage;
        }

        @StringRes
        public int getPlanSummary() {
            switch (value) {
                case FULL_PROTECTION_ID: return R.string.kLDWFullProtectionSummary;
                case PARTIAL_PROTECTION_ID: return R.string.kLDWPartialProtectionSummary;
                case NO_PROTECTION_ID: return R.string.kLDWNoProtectionSummary;
            }
            return 0;
        }

        @StringRes
        public int getPlanDetails() {
            switch (value) {
                case FULL_PROTECTION_ID: return R.string.kLDWFullProtectionDetails;
                case PARTIAL_PROTECTION_ID: return R.string.kLDWPartialProtectionDetails;
                case NO_PROTECTION_ID: return R.string.kLDWNoProtectionDetails;
            }
            return 0;
        }

        /**
         * Full and partial share the same select label; only opting out gets the decline label.
         */
        @StringRes
        public int getPlanButtonString() {
            switch (value) {
                case FULL_PROTECTION_ID:
                case PARTIAL_PROTECTION_ID: return R.string.kLDWSelectThisPlan;
                case NO_PROTECTION_ID: return  R.string.kLDWDeclineProtectionPlan;
            }
            return 0;
        }
    }

    /**
     * The toolbar's home arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to run before setUpActivity, because that method reads viewModelFactory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setUpActivity();
    }

    protected void setUpActivity() {
        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kLDWActivityTitle), true);

        // Setting the content through DataBindingUtil gives the binding whose currentPlan variable
        // and plan rows are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ldw);

        // ViewModelProviders reuses one view model per activity across recreation, so on
        // recreation the same instance gets the intent extras written into it again.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LDWActivityViewModel.class);

        viewModel.attemptToPreloadLegalDocs();

        // Without any extras nothing is set, so neither observer fires: the screen shows no prices
        // and stays open.
        if (getIntent().getExtras() != null) {
            viewModel.setSelectedPlan(LDWPlan.getPlan(getIntent().getExtras().getString(SELECTED_LDW_EXTRA)));
            viewModel.setLdwOptions(getIntent().getExtras().getParcelable(LDW_OPTIONS_EXTRA));
            viewModel.setExtras(getIntent().getExtras().getBundle(LDW_EXTRA_BUNDLE));
        }

        // LiveData delivers the value stored above once the activity is started, so registering
        // observers after setValue still renders the initial state.
        viewModel.getSelectedPlan().observe(this, plan -> {
            if (plan != null) {
                binding.setCurrentPlan(plan);
            }
        });

        viewModel.getLdwOptions().observe(this, options -> {
            // A null options extra means no prices can be shown, so the screen closes with an
            // error toast instead of showing empty plan rows.
            if (options == null) {
                GeneralUtils.showToast(R.string.kErrorTryAgain);
                finish();
            } else {
                setPricing(options);
            }
        });
    }

    /**
     * Each of the full and partial rows, with the separator below it, is shown and priced only
     * when the options contain that plan, and is hidden otherwise; the no-protection row is left
     * as it is. E.g. options with only a partial plan hide the full row and its separator.
     */
    public void setPricing(ReservationQuoteResponse.ReservationQuoteResponseData.Options options) {
        ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions fullProtection = options.getLDWByType(LDWPlan.FULL_PROTECTION);
        if (fullProtection != null) {
            binding.ldwFullProtectionPlan.setVisibility(View.VISIBLE);
            binding.ldwFullPartialSeparator.setVisibility(View.VISIBLE);
            // getPriceString splits the formatted kPerWeek text at its first slash for styling.
            binding.ldwFullProtectionPerWeek.setText(getPriceString(GeneralUtils.getString(R.string.kPerWeek, fullProtection.getCost().getWeekly().getDisplay())));
            binding.ldwFullProtectionPerDay.setText(getPriceString(GeneralUtils.getString(R.string.kPerDay, fullProtection.getCost().getDaily().getDisplay())));
        } else {
            binding.ldwFullProtectionPlan.setVisibility(View.GONE);
            binding.ldwFullPartialSeparator.setVisibility(View.GONE);
        }

        ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions partialProtection = options.getLDWByType(LDWPlan.PARTIAL_PROTECTION);
        if (partialProtection != null) {
            binding.ldwPartialProtectionPlan.setVisibility(View.VISIBLE);
            binding.ldwPartialNoSeparator.setVisibility(View.VISIBLE);
            binding.ldwPartialProtectionPerWeek.setText(getPriceString(GeneralUtils.getString(R.string.kPerWeek, partialProtection.getCost().getWeekly().getDisplay())));
            binding.ldwPartialProtectionPerDay.setText(getPriceString(GeneralUtils.getString(R.string.kPerDay, partialProtection.getCost().getDaily().getDisplay())));
        } else {
            binding.ldwPartialProtectionPlan.setVisibility(View.GONE);
            binding.ldwPartialNoSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the text before the first '/' in the large size, and the rest, slash included, in the
     * small size, light colour and light font. E.g. for "$20/week" the slash is at index 3, so 0–3
     * gets the large size and 3–8 the small styling.
     */
    private SpannableString getPriceString(String string) {
        int slashIndex = string.indexOf('/');
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.large_text_size)), 0, slashIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DataProviderApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.small_text_size)), slashIndex, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_text)), slashIndex, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FontManager.TypefaceSpan(this, R.font.light_fonts), slashIndex, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick is passed on unchanged apart from the caller's bundle being added
        // back, so the caller gets both the plan data from LDWDetailsActivity and its own context.
        if (requestCode == REQUEST_LDW && resultCode == RESULT_OK) {
            // When the details screen returns no intent, the result is still OK but carries
            // neither data nor bundle.
            if (viewModel.getExtras() != null && data != null)
                data.putExtra(LDW_EXTRA_BUNDLE, viewModel.getExtras());
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_LDW && resultCode == RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Does nothing until options are loaded; once they are, it sends the plan id and that plan's
     * option entry to the details screen.
     */
    public void OnFullProtectionClicked(View view) {
        if (viewModel.getLdwOptions().getValue() != null) {
            startActivityForResult(new Intent(this, LDWDetailsActivity.class)
                    .putExtra(LDW_RESULT_TAG, LDWPlan.FULL_PROTECTION.getValue())
                    .putExtra(LDW_OPTIONS_EXTRA, viewModel.getLdwOptions().getValue().getLDWByType(LDWPlan.FULL_PROTECTION)), REQUEST_LDW);
        }
    }

    public void OnPartialProtectionClicked(View view) {
        if (viewModel.getLdwOptions().getValue() != null) {
            startActivityForResult(new Intent(this, LDWDetailsActivity.class)
                    .putExtra(LDW_RESULT_TAG, LDWPlan.PARTIAL_PROTECTION.getValue())
                    .putExtra(LDW_OPTIONS_EXTRA, viewModel.getLdwOptions().getValue().getLDWByType(LDWPlan.PARTIAL_PROTECTION)), REQUEST_LDW);
        }
    }

    /**
     * Opting out needs no price data, so only the plan id is sent, and this works even before
     * options arrive.
     */
    public void OnNoProtectionClicked(View view) {
        startActivityForResult(new Intent(this, LDWDetailsActivity.class)
                .putExtra(LDW_RESULT_TAG, LDWPlan.NO_PROTECTION.getValue()), REQUEST_LDW);
    }
}
