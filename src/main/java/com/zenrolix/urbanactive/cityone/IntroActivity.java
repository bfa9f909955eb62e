/*
 * Runs the sign-up intro carousel. It reads the app mode from ConfigManager, or from saved state
 * after recreation, and uses that mode and the region to pick the theme and logo. It then loads
 * four parallel resource arrays, which the nested adapter turns into one IntroItemFragment per
 * page. Public click handlers drive navigation: Next moves through the ViewPager and on the last
 * page opens the next sign-up screen for the mode, Skip goes there at once, Back returns to the
 * region selector and Explore starts guest mode. The page-change listener and onNextClicked share
 * pageIndex, and each lifecycle override calls the matching Callback hook before the superclass
 * method.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.IntroItemFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class IntroActivity extends AppCompatActivity {
    /**
     * Bundle key under which onSaveInstanceState stores appMode and onCreate reads it back.
     */
    public static final String EXTRA_APP_MODE = "IntroActivity.extra.appMode";
    private static final String TAG = IntroActivity.class.getSimpleName();

    /**
     * Mode value from ConfigManager or restored state; the code branches only on 1 and 2, and the
     * adapter reads it each time it builds a page.
     */
    private int appMode;
    /**
     * Zero-based index of the selected page, set by the page-change listener and pre-incremented
     * by onNextClicked; Next compares it with the last index to decide when to leave the carousel.
     */
    private int pageIndex = 0;
    /**
     * Parallel arrays of resource ids with one entry per page; setupResourceArrays guarantees that
     * all four have the same length.
     */
    private int[] titleResArray;
    private int[] messageResArray;
    private int[] footerResArray;
    private int[] imageResArray;

    @Inject
    ConfigManager configManager;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    AnalyticsManager analyticsManager;

    private ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection runs before super.onCreate so the @Inject fields are set before anything else
        // in onCreate uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        appMode = configManager.getAppMode();

        if (savedInstanceState != null) {
            // After recreation the saved mode wins: a stored 1 stays 1, and any other value
            // becomes 2, including the 0 that getInt returns when the key is absent.
            appMode = savedInstanceState.getInt(EXTRA_APP_MODE) == 1 ?
                    1
                    : 2;
            // Pushes the restored mode back into ConfigManager without waiting; onErrorComplete
            // turns a failure into completion, so the plain subscribe() with no error handler does
            // not raise it.
            configManager.rxToggleModeObserved(appMode, false).onErrorComplete().subscribe();
        }

        // setTheme comes before setContentView so the inflated views use it. The dark theme
        // applies only when the region check is true and the mode is not 2: mode 1 in that region
        // gets dark, and mode 2 anywhere gets light.
        setTheme(environmentManager.isAustraliaRegion() && appMode != 2
                ? R.style.SignUpCarouselThemeDark
                : R.style.SignUpCarouselThemeLight);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        binding.setActivity(this);

        // Mode 2 takes precedence over region and always shows the black logo; otherwise the
        // region check picks the small logo, and the dark logo is the default.
        int logoId = R.drawable.logo_maven_carshare_dark;
        if (appMode == 2) {
            logoId = R.drawable.logo_gig_black;
        } else if (environmentManager.isAustraliaRegion()) {
            logoId = R.drawable.logo_maven_carshare_sm;
        }

        ImageView logo = findViewById(R.id.logo);
        logo.setImageResource(logoId);
        binding.setGuestEnabled(configManager.isFeatureGuestMode());

        // Must run before the adapter is built; it throws IllegalStateException when the array
        // lengths differ, which aborts onCreate.
        setupResourceArrays();

        IntroFragmentAdapter ifa = new IntroFragmentAdapter(getSupportFragmentManager(), this,
                titleResArray, messageResArray, footerResArray, imageResArray);
        binding.pager.setAdapter(ifa);
        // Keeps pageIndex in step with swipes, so Next continues from the page the user actually
        // sees.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Callback.onPageSelected_ENTER(position);
                try {
                    pageIndex = position;
                } finally {
                    Callback.onPageSelected_EXIT();
                }
            }
        });
        binding.pagerIndicator.setViewPager(binding.pager);

        // Only mode 1 keeps the not-ready and explore controls; every other mode hides them.
        if (appMode != 1) {
            binding.notReady.setVisibility(View.GONE);
            binding.explore.setVisibility(View.GONE);
        }

        //debug overlay setup
        if (Constants.debugBuild) {
            DebugOverlay overlay = new DebugOverlay(IntroActivity.this);
            // The overlay is added over the bound layout with wrap-content size, and bringToFront
            // keeps it above the existing content.
            addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            overlay.bringToFront();
        }
    }

    /**
     * Setup resouce id arrays for the view.
     *
     * @exception IllegalStateException Thrown when one of the arrays sizes does not match arrays
     * sized.
     */
    private void setupResourceArrays() {
        // Starts from the United States code and switches to the current region's code only when
        // the environment returns a region.
        String countryKey = CountryResourceHelper.CountryRes.UNITED_STATES.getCode();
        RegionHosts regionHost = environmentManager.getCurrentRegion();
        if (regionHost != null) {
            countryKey = regionHost.getCountryCode();
        }
        titleResArray = CountryResourceHelper.getCarouselTitles(appMode, countryKey);
        messageResArray = CountryResourceHelper.getCarouselMessages(appMode, countryKey);
        footerResArray = CountryResourceHelper.getCarouselFooters(appMode, countryKey);
        imageResArray = CountryResourceHelper.getCarouselImages(appMode, countryKey);

        if (titleResArray.length != messageResArray.length || titleResArray.length != footerResArray.length ||
                titleResArray.length != imageResArray.length) {
            throw new IllegalStateException("Resources were not in same size ");
        }
    }

    public void onNextClicked(View view) {
        // With four pages the last index is 3: on page 3 Next opens the next screen, and on pages
        // 0 to 2 it moves one page on. The analytics event is logged in both cases.
        if (pageIndex == binding.pager.getAdapter().getCount() - 1) {
            toNextActivity();
        } else {
            // The pre-increment updates pageIndex before the pager moves; the listener then sets
            // the same value again.
            binding.pager.setCurrentItem(++pageIndex);
        }

        analyticsManager.logSignUpIntroNext();
    }

    private void toNextActivity() {
        // Mode 2 goes to GigSignUpMarketActivity and every other mode goes to
        // SignUpGetStartActivity; the intro is not finished, so it stays on the back stack.
        Class<?> aClass = appMode == 2 ? GigSignUpMarketActivity.class :
                SignUpGetStartActivity.class;
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
    }

    public void onBackClicked(View view) {
        // If SignUpRegionSelector activity is on back stack, use that activity to allow the
        // user to pick a different country, otherwise create a new one and allow the user
        // to choose.
        Intent intent = new Intent(this, SignUpRegionSelectorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void onSkipClicked(View view) {
        // Skip jumps to the next screen from any page and, unlike Next, logs no analytics event.
        toNextActivity();
    }

    public void onExploreClicked(View view) {
        DataProviderApplication.getInstance().startGuestMode(this);
    }

    /**
     * Static nested class, so it holds the activity explicitly; it reads appMode from it whenever
     * a page fragment is created and uses it to resolve title strings.
     */
    private static class IntroFragmentAdapter extends FragmentPagerAdapter {
        private int[] titleRes;
        private int[] messageRes;
        private int[] footerRes;
        private int[] imageRes;
        private IntroActivity introActivity;

        private IntroFragmentAdapter(FragmentManager fm, IntroActivity introActivity,
                                     int[] titleRes, int[] messageRes, int[] footerRes, int[] imageRes) {
            super(fm);
            this.introActivity = introActivity;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.footerRes = footerRes;
            this.imageRes = imageRes;
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes all four arrays; setupResourceArrays has already checked that they
            // have equal lengths.
            return IntroItemFragment.newInstance(introActivity.appMode, position,
                    titleRes[position], messageRes[position], footerRes[position],
                    imageRes[position]);
        }

        @Override
        public int getCount() {
            return GeneralUtils.nonZeroLength(titleRes);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return introActivity.getString(titleRes[position]);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving appMode lets onCreate restore the same mode after recreation instead of taking it
        // only from ConfigManager.
        outState.putInt(EXTRA_APP_MODE, appMode);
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
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
