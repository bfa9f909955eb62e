/*
 * Runs the sign-up region selection screen: it binds the layout to a
 * SignUpRegionSelectorActivityViewModel and reacts to two LiveData streams from it. Navigation
 * codes go through handleNavs, and a true init result refreshes the footer, region adapter, region
 * text and debug overlay. Each onResume asks the view model to re-initialise the environment for
 * the current or closest region, so the screen is refreshed whenever it returns. Tapping the
 * region text opens a popup list built from the adapter. Picking an item dismisses the popup and
 * hands the region to the view model, which re-runs initialisation and triggers the same refresh.
 */
package com.zenrolix.urbanactive.cityone.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.IntroActivity;
import com.zenrolix.urbanactive.cityone.MavenBaseActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignUpRegionSelectorBinding;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;
import com.zenrolix.urbanactive.cityone.views.recyclable.CountryListAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SignUpRegionSelectorActivity extends MavenBaseActivity {

    private static final String TAG = "SignUpRegionSelectorActivity";
    @Inject LogManager logManager;
    @Inject MavenViewModelFactory viewModelFactory;

    private ActivitySignUpRegionSelectorBinding binding;

    private SignUpRegionSelectorActivityViewModel viewModel;

    private ListPopupWindow countryPopupWindow;
    private CountryListAdapter countryListAdapter;

    private DebugOverlay debugOverlay;

    /**
     * Injection runs before super.onCreate so logManager and viewModelFactory are set before any
     * base-class setup, since createContentView reads viewModelFactory.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override protected void createContentView(final @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_region_selector);
        // The binding needs a lifecycle owner so LiveData-backed layout expressions update while
        // the activity is active.
        binding.setLifecycleOwner(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpRegionSelectorActivityViewModel.class);
        binding.setViewModel(viewModel);

        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getNavLiveData().observe(this, value -> {
            if (value != null) {
                handleNavs(value);
            }
        });

        viewModel.getInitRegionEnvironmentLiveData().observe(this, value -> {
            // The check compares references with Boolean.TRUE, so false (no region or a failed
            // load) and null leave the UI untouched; a boxed true from setValue(true) is
            // Boolean.TRUE.
            if (Boolean.TRUE == value) {
                updateFooter();
                updateRegionAdapter();
                updateCurrentRegionText();
                updateDebugOverlay();
            }
        });
    }

    /**
     * In debug builds the overlay is added on top of the content once, and later refreshes only
     * redraw it instead of adding another view.
     */
    private void updateDebugOverlay() {
        if (Constants.debugBuild) {
            if (debugOverlay == null) {
                debugOverlay = new DebugOverlay(this);
                addContentView(debugOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                debugOverlay.bringToFront();
            } else {
                debugOverlay.invalidate();
            }
        }
    }

    /**
     * With no current region the text and the left flag drawable are both cleared; otherwise the
     * flag comes from the region's country code.
     */
    private void updateCurrentRegionText() {
        RegionHosts currentRegion = viewModel.getCurrentRegion();

        binding.countryText.setText(currentRegion != null ? currentRegion.getDisplayName() : null);
        binding.countryText.setCompoundDrawablesWithIntrinsicBounds(
                currentRegion != null ? GeneralUtils.getDrawable(CountryResourceHelper.getCountryFlagRes(currentRegion.getCountryCode())) : null,
                null,
                null,
                null);
        // The popup can only be opened when the view model has a region list to show.
        binding.countryText.setClickable(viewModel.getAllRegions() != null);
    }

    /**
     * The adapter gets its own LinkedList copy, so the view model can clear and refill its list on
     * the next init without changing what the adapter holds.
     */
    private void updateRegionAdapter() {
        List<RegionHosts> regions = viewModel.getAllRegions();

        if (regions != null) {
            if (countryListAdapter == null) {
                countryListAdapter = new CountryListAdapter(this, -1, new LinkedList<>(regions));
            } else {
                countryListAdapter.clear();
                countryListAdapter.addAll(new LinkedList<>(regions));
            }
        } else if (countryListAdapter != null) {
            countryListAdapter.clear();
        }
    }

    private void updateFooter() {
        boolean isSupportGuestMode = viewModel.isSupportGuestMode();
        binding.footer.setVisibility(isSupportGuestMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches the int codes posted by the view model; any unknown code is logged as a warning
     * and otherwise ignored.
     */
    private void handleNavs(int value) {
        switch (value) {
        case SignUpRegionSelectorActivityViewModel.NAV_BACK_CLICKED:
            onBackPressed();
            break;

        case SignUpRegionSelectorActivityViewModel.NAV_COUNTRY_CLICKED:
            selectCountry();
            break;

        case SignUpRegionSelectorActivityViewModel.NAV_NEXT_CLICKED:
            // Next leads to the mode chooser only when the config allows switching app modes, and
            // to the intro screen otherwise.
            if (viewModel.isSupportAppModeSwitch()) {
                startActivity(new Intent(this, SignUpChooserActivity.class));
            } else {
                startActivity(new Intent(this, IntroActivity.class));
            }
            break;

        case SignUpRegionSelectorActivityViewModel.NAV_EXPLORE_CLICKED:
            DataProviderApplication.getInstance().startGuestMode(this);
            break;

        default:
            logManager.w2(TAG, "Not supported nav value: " + value);
            break;
        }
    }

    /**
     * An open popup is dismissed before pausing; selectCountry builds a fresh one on the next tap.
     */
    @Override protected void onPause() {
        if (countryPopupWindow != null && countryPopupWindow.isShowing()) {
            countryPopupWindow.dismiss();
        }

        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();

        viewModel.initEnvironmentByCurrentRegion();
    }

    /**
     * Back does not finish through super; it starts SignInUpActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * so an existing instance in the task is brought forward and activities above it, including
     * this one, are finished.
     */
    @Override public void onBackPressed() {
        startActivity(new Intent(this, SignInUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * The popup matches the anchor text's width and has a fixed height of 200dp converted to
     * pixels.
     */
    private void selectCountry() {
        countryPopupWindow = new ListPopupWindow(this);
        countryPopupWindow.setAdapter(countryListAdapter);
        countryPopupWindow.setAnchorView(binding.countryText);
        countryPopupWindow.setWidth(binding.countryText.getWidth());
        countryPopupWindow.setHeight(GeneralUtils.getPixelsFromDp(this, 200.0f));
        countryPopupWindow.setOnItemClickListener((parent, view, position, id) -> onCountryItemClicked(parent, view, position, id));
        countryPopupWindow.show();
    }

    private void onCountryItemClicked(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The region is read from the clicked list's adapter by position, and the popup is
        // dismissed before the view model starts re-initialising.
        RegionHosts itemAtPosition = ((CountryListAdapter) parent.getAdapter()).getItem(position);
        countryPopupWindow.dismiss();
        viewModel.onCountryListItemClicked(itemAtPosition);
    }
}
