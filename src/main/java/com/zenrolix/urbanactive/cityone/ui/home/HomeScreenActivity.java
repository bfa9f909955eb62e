/*
 * Runs the tabbed home screen: a ViewPager fed by HomeScreenViewPagerAdapter, with a toolbar whose
 * title, logo and filter action follow the selected page. onCreate sets up injection, data
 * binding, the view model, the page listener and HomeScreenNavigationManager, then shows welcome
 * dialogs, sends push intents to the help chat and watches the payment profile so it can ask for
 * card re-entry. The activity registers on the app event bus in onResume and unregisters in
 * onPause, which brackets the @Subscribe tab and reservation listeners, and onStop clears the one
 * CompositeDisposable that every Rx subscription here is added to. Menu items open other screens,
 * and several are blocked for guests; mode switches flow from the view model's LiveData into
 * switchMode. A nested SurveyDialogFragment asks for an app review and stores the answer in
 * preferences.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import android.bluetooth.le.ScanSettings;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.AboutActivity;
import com.zenrolix.urbanactive.cityone.CertificateOfInsuranceActivity;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.HomeScreenNavigationManager;
import com.zenrolix.urbanactive.cityone.HomeScreenViewPagerAdapter;
import com.zenrolix.urbanactive.cityone.LegalActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ReferralActivity;
import com.zenrolix.urbanactive.cityone.SettingsActivity;
import com.zenrolix.urbanactive.cityone.SignUpMemberAgreementActivity;
import com.zenrolix.urbanactive.cityone.common.IntFragmentInteractionListener;
import com.zenrolix.urbanactive.cityone.databinding.ActivityHomeScreenBinding;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyReservationNotificationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.DebugConsoleDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigWelcomeDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GuestLimitationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LogoutConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationTimerResponseDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.CleanerFindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.squareup.otto.Subscribe;

import dagger.Lazy;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements NoneParticipantDialogFragment.CallListener so that dialog can call back into
 * onCallClicked, and HasSupportFragmentInjector so child fragments are injected from
 * dispatchingFragmentInjector.
 */
public class HomeScreenActivity extends AppCompatActivity implements IntFragmentInteractionListener, HasSupportFragmentInjector,
                                                                     NoneParticipantDialogFragment.CallListener {
    public static final String EXTRA_PROMP_APP_REVIEW = "extra.showSurvey";
    private static final String TAG = "HomeScreenActivity";
    private HomeScreenNavigationManager navManager;
    // key flag for double back button pressed
    private boolean doubleBackToExitPressedOnce = false;

    private HomeScreenViewPagerAdapter mHomeScreenViewPagerAdapter;

    /**
     * Whether the filter action may be shown at all; onPrepareOptionsMenu shows filterMenu only
     * when this is true and the pager is on the find-a-car tab.
     */
    private boolean actionFilter = true;
    /**
     * Looked up in initMenu and may be null if the menu has no filter item, which is why the page
     * listener and onPrepareOptionsMenu check it before use.
     */
    private MenuItem filterMenu;

    private ViewPager viewPager;
    @Inject
    ConfigManager configManager;
    @Inject
    Lazy<MyInfoManager> myInfoManager;
    /**
     * Resolved on the first get(), unlike the eagerly injected gmPreferenceHelperWrapper below.
     */
    @Inject
    Lazy<GMPreferenceHelper.Wrapper> preferences;
    @Inject
    GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;
    @Inject
    PermissionHelper.Wrapper permissionHelperWrapper;
    @Inject
    FontManager fontManager;
    @Inject
    LogManager logManager;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    ReservationManager reservationManager;

    /**
     * Pixel size read in initToolbar before any setToolbarTitle call and applied to the whole
     * title as an AbsoluteSizeSpan.
     */
    private int titleFontSize;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    KeyFobManager keyFobManager;
    /**
     * Created first in onCreate, before anything is added to it; holds the payment, mode-toggle
     * and call-permission subscriptions, and onStop clears them all.
     */
    private CompositeDisposable compositeDisposable;
    private HomeScreenActivityViewModel viewModel;
    private ActivityHomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        // The Callback lifecycle hooks run first in each overridden lifecycle method, before the
        // framework call.
        Callback.onCreate(this);
        compositeDisposable = new CompositeDisposable();

        // Injection happens before super.onCreate, so injected fields are already set when
        // fragments restored by the super call reach back into the activity.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        DataProviderApplication.getInstance().setUpPushNotifications(null, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen);
        // The factory supplies HomeScreenActivityViewModel's dependencies, and the provider keeps
        // the same instance across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeScreenActivityViewModel.class);
        getWindow().setSharedElementsUseOverlay(false);

        // Install custom error handling for unhandled exceptions that result in app crashes
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // Update the location flag
        Constants.s_locationSettingsOpened = false;
        // Create the adapter that will return a fragment for each of the primary sections of the activity.
        mHomeScreenViewPagerAdapter = new HomeScreenViewPagerAdapter(getSupportFragmentManager(), this);
        // Must follow creation of the adapter, because initToolbar reads tab positions from
        // mHomeScreenViewPagerAdapter to choose the first title.
        initToolbar();

        viewPager = binding.container;
        // A limit of tab count minus one keeps every tab's fragment alive. With 5 tabs the limit
        // is 4, so swiping from the first tab to the last destroys none of them.
        viewPager.setOffscreenPageLimit(mHomeScreenViewPagerAdapter.getHomeScreenTabCount() - 1);

        viewPager.setAdapter(mHomeScreenViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The ENTER/EXIT hooks wrap the body in try/finally so EXIT still runs if the body
                // throws.
                Callback.onPageSelected_ENTER(position);
                try {
                    // The filter action shows only when the feature is on and the new page is the
                    // find-a-car tab. CurrentItemEvent is posted in both branches, so the
                    // find-a-car fragment learns both when it becomes the current page and when it
                    // stops being it.
                    if (configManager.isSupportFindACarFilter() && position
                            == configManager.getHomeScreenTabPosFindACar()) {
                        if (filterMenu != null) {
                            filterMenu.setVisible(true);
                        }
                        DataProviderApplication.postEvent(new FindACarFragment.CurrentItemEvent(true));

                    } else {
                        if (filterMenu != null) {
                            filterMenu.setVisible(false);
                        }
                        DataProviderApplication.postEvent(new FindACarFragment.CurrentItemEvent(false));
                    }

                    // The title is refreshed on every page change; the first title comes from
                    // initToolbar.
                    updateToolbarTitle(position);
                } finally {
                    Callback.onPageSelected_EXIT();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built after the pager has its adapter; the lazy managers are passed through unresolved.
        navManager = new HomeScreenNavigationManager(this, configManager, myInfoManager,
                                                                preferences, reservationManager, keyFobManager);
        navManager.initTabNav();

        // debug console
        if (Constants.debugBuild) {
            // Added as an extra content view and brought to the front so it draws over the
            // binding's layout.
            DebugOverlay debugOverlay = new DebugOverlay(this);
            addContentView(debugOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            debugOverlay.bringToFront();
        }
        // The observer is attached before the welcome dialogs and push routing, so a pending
        // switch-mode value is handled on this activity.
        observeViewModel();
        showGigWelcomeIfNecessary();
        showMavenWelcomeIfNecessary();
        // Only the launching intent is routed here; onNewIntent checks only for the survey.
        handlePush(getIntent());

        // check for payment problems
        compositeDisposable.add(myInfoManager.get()
                                             .getInfoObservable()
                                             .throttleFirst(5, TimeUnit.MINUTES, Schedulers.computation())
                                             .filter(myInfo -> myInfo.getPaymentProfile() != null)
                                             .map((myInfo) -> myInfo.getPaymentProfile())
                                             .filter(paymentProfile -> paymentProfile.isExpired())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe((paymentProfile) -> {
                                                 // Reached on the main thread at most once per
                                                 // five-minute window. throttleFirst passes the first
                                                 // info emission and drops later ones for five
                                                 // minutes before the null and expiry filters apply,
                                                 // so a non-expired emission can open a window that
                                                 // suppresses an expired one arriving two minutes
                                                 // later.
                                                 logManager.v2(TAG, "got payment profile");
                                                 showExpDialog();
                                             }));

        // Logged once per creation, after all setup steps above have run.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "HomeScreenActivity created"));
    }

    /**
     * The "push_notification" extra defaults to false. When it is set, the pager moves to the help
     * tab, navManager is told about the tab, and the help fragment opens its chat page. If that
     * fragment is not registered yet, only the tab changes.
     */
    private void handlePush(Intent intent) {
        boolean isPush = intent.getBooleanExtra("push_notification", false);
        if (isPush) {
            int pos = mHomeScreenViewPagerAdapter.getPosHelp();
            viewPager.setCurrentItem(pos);
            navManager.onLoadTab(pos);
            HelpContainerFragment helpFragment = (HelpContainerFragment) mHomeScreenViewPagerAdapter.getRegisteredFragment(pos);
            if (helpFragment != null) {
                helpFragment.goToPage(HelpContainerFragment.HelpPage.CHAT);
            }
        }
    }

    /**
     * Looks up the dialog by the "cc_exp" tag so repeated expiry emissions reuse one instance
     * instead of stacking dialogs. Its primary button moves the pager to the My Info tab and
     * notifies navManager.
     */
    private void showExpDialog() {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("cc_exp");
        if (dialogFragment == null) {
            dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                    getString(R.string.kReEnterCC),
                    getString(R.string.kReEnterCCMessage),
                    getString(R.string.kReEnterCC),
                    getString(R.string.kCancel)
            ).setPrimaryButtonListener(() -> {
                int pos = mHomeScreenViewPagerAdapter.getPosMyInfo();
                viewPager.setCurrentItem(pos);
                navManager.onLoadTab(pos);
            });
        }
        // The show call is skipped when the found dialog is already on screen.
        if (!dialogFragment.isVisible()) {
            dialogFragment.show(getSupportFragmentManager(), "cc_exp");
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, so values arrive only while it is
     * started. Null values are dropped in switchMode.
     */
    private void observeViewModel() {
        viewModel.getSwitchModeLiveData().observe(this, (mode) -> switchMode(mode));
    }


    /**
     * True only when the intent carries the review extra and the preferences also allow a prompt
     * now.
     */
    private boolean showSurveyDialog() {
        return getIntent().getBooleanExtra(EXTRA_PROMP_APP_REVIEW, false) &&
                preferences.get().canPromptAppReview();
    }

    /**
     * Each adapter position is compared in turn to pick a title resource. A position that matches
     * none leaves 0, which setToolbarTitle ignores, so the previous title stays.
     */
    private void updateToolbarTitle(int position) {
        int titleRes = 0;
        if (mHomeScreenViewPagerAdapter.getPosFindACar() == position) {
            titleRes = R.string.kFindACar;
        } else if (mHomeScreenViewPagerAdapter.getPosMyTrips() == position) {
            titleRes = R.string.kMyTrips;
        } else if (mHomeScreenViewPagerAdapter.getPosMyInfo() == position) {
            titleRes = R.string.kMyInfo;
        } else if (mHomeScreenViewPagerAdapter.getPosHelp() == position) {
            titleRes = R.string.kHelp;
        } else if (mHomeScreenViewPagerAdapter.getPosFaq() == position) {
            titleRes = R.string.kAnswers;
        }
        // The logo replaces the title only for position 0, whichever tab sits there; any other
        // page clears the navigation icon and sets a text title.
        if (position == 0 && configManager.isFeatureLogoTitleBar()) {
            updateLogo();
        } else {
            binding.toolbar.setNavigationIcon(null);
            setToolbarTitle(titleRes);
        }
    }

    /**
     * Clears the title and sets a mode-specific drawable as the navigation icon: the gig drawable
     * in gig mode, the default one otherwise.
     */
    private void updateLogo() {
        binding.toolbar.setTitle(null);
        if (configManager.isGigMode()) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_mavengig_title2);
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.maven_title2);
        }
    }


    /**
     * Welcome dialogs
     */
    private void showGigWelcomeIfNecessary() {
        // The shown flag is written only when the dialog is actually shown. If a reservation is
        // current, the welcome waits for a later creation of this activity.
        if (configManager.isGigMode() && !GMPreferenceHelper.isGigWelcomeShowed()) {
            // don't show for current reservation
            if (!reservationManager.hasCurrentReservation()) {
                final GigWelcomeDialogFragment fragment = new GigWelcomeDialogFragment();
                fragment.show(getSupportFragmentManager(), "gig_welcome");
                GMPreferenceHelper.setGigWelcomeShowed();
            }
        }
    }

    private void showMavenWelcomeIfNecessary() {
        // No flag is written here, so the dialog appears on every creation while isFirstTimeUser()
        // stays true.
        if (configManager.isMavenMode() && MyInfoManager.getInstance().isFirstTimeUser()) {
            FirstLoadCityDialogFragment dialog = FirstLoadCityDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), "city_warning");
        }
    }
    
    private void initToolbar() {
        titleFontSize = getResources().getDimensionPixelSize(R.dimen.actionbar_title_text_size);

        binding.toolbar.inflateMenu(R.menu.menu_home_screen);
        binding.toolbar.findViewById(R.id.action_promo);

        // Toolbar menu clicks go through onOptionsItemSelected, so the inflated toolbar menu and
        // the options menu share one handler.
        binding.toolbar.setOnMenuItemClickListener(menuItem -> onOptionsItemSelected(menuItem));
        if (configManager.isFeatureLogoTitleBar()) {
            binding.toolbar.setNavigationIcon(R.drawable.maven_title2);
        } else {
            binding.toolbar.setNavigationIcon(null);
            // Picks the title of whichever tab sits at position 0, checking find-a-car, trips,
            // help, FAQ and My Info in that order. For example, if help is at 0 the title is
            // kHelp; if none is at 0 the result is 0 and no title is set.
            int titleRes = mHomeScreenViewPagerAdapter.getPosFindACar() == 0 ? R.string.kFindACar : mHomeScreenViewPagerAdapter.getPosMyTrips() == 0 ? R.string.kMyTrips :
                    mHomeScreenViewPagerAdapter.getPosHelp() == 0 ? R.string.kHelp :
                            mHomeScreenViewPagerAdapter.getPosFaq() == 0 ? R.string.kFaq : mHomeScreenViewPagerAdapter.getPosMyInfo() == 0 ? R.string.kMyInfo : 0;
            setToolbarTitle(titleRes);
        }
        // initMenu ends by calling updateLogo, and updateToolbarTitle(0) then runs last, so it
        // decides the final icon and title for the first page.
        initMenu(binding.toolbar.getMenu());
        updateToolbarTitle(0);
    }

    private void setToolbarTitle(int resource) {
        // Zero means no title, and the current toolbar title is left as it is.
        if (resource == 0) { return; }
        // The resource string is upper-cased and wrapped in the configured action bar font. The
        // size span then covers the whole string from 0 to length, and EXCLUSIVE_EXCLUSIVE keeps
        // the span from growing if text is added at either end.
        Spannable title = fontManager.getFontSpannable(this, GeneralUtils.getString(resource).toUpperCase(),
                configManager.getActionbarTitleFont());
        title.setSpan(new AbsoluteSizeSpan(titleFontSize), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toolbar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        // The pager reference is cleared before the super call, so getViewPager returns null from
        // here on.
        viewPager = null;
        try {
            super.onDestroy();
        } catch (NullPointerException e) {
            // ignored, the activity is going away anyway
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the trim level; no memory is released here.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "***** Memory alert: onTrimMemory called at level: " + level));
    }

    /**
     * Back presses go to the handlers in order: the navigation manager, the current fragment's
     * child back stack, MyInfoFragment's own handling, and finally the double-press exit. The
     * first handler that consumes the press stops the chain.
     */
    @Override
    public void onBackPressed() {
        viewPager.getCurrentItem();
        if (navManager.onBackPressed()) {
            return;
        }

        Fragment currentFragment = mHomeScreenViewPagerAdapter.getItem(viewPager.getCurrentItem());

        if (currentFragment != null && currentFragment.isVisible()) {
            // Before its child back stack is checked, the cleaner find-a-car fragment is switched
            // back with toggleMarketOrVehicleFragment(false).
            if (currentFragment instanceof CleanerFindACarFragment) {
                ((CleanerFindACarFragment) currentFragment).toggleMarketOrVehicleFragment(false);
            }
            FragmentManager fm = currentFragment.getChildFragmentManager();
            // Pops one child entry instead of leaving the activity; an empty child stack falls
            // through to the checks below.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return;
            }
        }

        if (currentFragment instanceof MyInfoFragment && ((MyInfoFragment) currentFragment).onBackPressed()) {
            return;
        }

        // A second press while the flag is set finishes through the default back handling. For
        // example, a press at 0 ms shows the toast and a press at 1500 ms exits, but a press at
        // 2500 ms shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.kDoubleBackToExit), Toast.LENGTH_SHORT).show();
        // The handler is created on the UI thread, so the reset runs on the main looper 2000 ms
        // later, which bounds the exit window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    public void onPause() {
        Callback.onPause(this);
        // Unregistering first means the tab and reservation listeners get no more bus events while
        // the activity is paused.
        DataProviderApplication.unregisterForEvents(this);
        List<UserReservation> allReservations = ReservationManager.getInstance().getCurrent();
        // Scanning drops to low power only when the accessory feature is on and at least one
        // current reservation exists; a null or empty list leaves the scan mode unchanged.
        if (configManager.isFeatureSupportBtAccessory() && allReservations != null &&
                allReservations.size() > 0) {
            AccessoryManager.getInstance().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        }
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "HomeScreenActivity paused"));
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes showSurveyDialog and the LOAD_TAB check in onResume
        // read the new extras.
        setIntent(intent); // update intent
        if (showSurveyDialog()) {
            SurveyDialogFragment surveyDialogFragment = new SurveyDialogFragment();
            surveyDialogFragment.show(getSupportFragmentManager(), "survey");
        }
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();

        // listen for events
        DataProviderApplication.registerForEvents(this);

        // check if need to load specific fragment.  See if bundle has Key for specific tab load
        Bundle b = getIntent().getExtras();
        // The LOAD_TAB value is a config key that configManager maps to a tab index, sent as a
        // NotifyHSTabsEvent after this activity has registered for events. The extra is then
        // removed so a later resume does not jump to that tab again.
        if (b != null) {
            if (b.containsKey("LOAD_TAB")) {
                String tabKey = b.getString("LOAD_TAB");
                Integer tab = configManager.getIntValue(tabKey);
                DataProviderApplication.postEvent(new NotifyHSTabsEvent(tab));
                getIntent().removeExtra("LOAD_TAB");
            }
        }

        // check for connection change
        ConnectionManager.getInstance().checkForConnectivityChange();
        // The connectivity check runs on every resume, and the log entry follows it.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "HomeScreenActivity resumed"));
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Paired with navManager.onStop in onStop, and also with the call in toggleAndRestart.
        navManager.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        navManager.onStop();
        // The location service is stopped on every stop, before the disposables are cleared.
        LocationManager.stopLocationService(this);

        // clean all disposable resources
        compositeDisposable.clear();
        super.onStop();
    }

    /**
     * Menu methods
     */

    private void initMenu(Menu menu) {
        // When find-a-car is not the first tab, the filter is hidden through hideActionFilter,
        // which also clears actionFilter so onPrepareOptionsMenu keeps it hidden.
        filterMenu = menu.findItem(R.id.action_filter);
        if (filterMenu != null) {
            if (configManager.getHomeScreenTabPosFindACar() != 0) {
                hideActionFilter();
            }
        }
        // Each item's visibility follows a feature flag; these lookups expect every item to exist
        // in menu_home_screen.
        menu.findItem(R.id.action_referral).setVisible(configManager.isSupportReferral());
        menu.findItem(R.id.action_promo).setVisible(configManager.isFeaturePricingPromoCodes());
        menu.findItem(R.id.action_filter).setVisible(configManager.isSupportFindACarFilter());
        menu.findItem(R.id.action_invoice).setVisible(configManager.isSupportInvoice());
        menu.findItem(R.id.action_what_is_maven).setVisible(configManager.isMenuShowWhatIsMaven());
        menu.findItem(R.id.action_faq).setVisible(!configManager.getBooleanValue("HIDE_FAQ"));
        menu.findItem(R.id.action_coi).setVisible(configManager.getBooleanValue("SHOW_COI"));

        // debug console
        if (Constants.enableDebugConsole && Constants.activateDebugConsole) {
            // The debug item is removed from the menu entirely unless both debug constants are
            // true, so font styling in the loop below never reaches it.
            menu.findItem(R.id.action_debug_console).setVisible(true);
        } else {
            menu.removeItem(R.id.action_debug_console);
        }

        // The switch item is titled with the mode the user would move to: in app mode 2 it offers
        // the switch back, and otherwise it offers the switch to gig mode.
        if (configManager.isFeatureSupportAppModeSwitch()) {
            menu.findItem(R.id.action_switch).setVisible(true);
            // app mode 2 is the gig mode
            if (configManager.getAppMode() == 2) {
                menu.findItem(R.id.action_switch).setTitle(GeneralUtils.getString(R.string.kSwitchToMaven));
            } else {
                menu.findItem(R.id.action_switch).setTitle(GeneralUtils.getString(R.string.kSwitchToMavenGig));
            }
        }

        // update fonts
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // Every remaining item title is rebuilt as a spannable in the normal font; this
            // assumes each item has a title.
            menuItem.setTitle(FontManager.getInstance().getFontSpannable(this, menuItem.getTitle().toString(), R.font.normal_fonts));
        }
        // Sets the mode logo, which initToolbar then replaces through updateToolbarTitle(0).
        updateLogo();
    }

    /**
     * Needs filterMenu to be non-null; initMenu calls this only after its null check.
     */
    public void hideActionFilter() {
        actionFilter = false;
        filterMenu.setVisible(false);
    }

    public void showActionFilter() {
        actionFilter = true;
        filterMenu.setVisible(true);
    }

    /**
     * Runs when the menu is prepared, and reapplies the rule that the filter shows only on the
     * find-a-car page while actionFilter is true.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (filterMenu != null) {
            if (viewPager.getCurrentItem() == configManager.getHomeScreenTabPosFindACar() && actionFilter) {
                filterMenu.setVisible(true);
            } else {
                filterMenu.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        try {
        // Handle item selection
        boolean result = false;
        int id = item.getItemId();

        // Read once per click; promo, invoice, referral and certificate-of-insurance items show
        // the guest limitation dialog instead of opening their screen.
        boolean isGuest = GMPreferenceHelper.Wrapper.getInstance().isGuestMode();
        switch (id) {
            case R.id.action_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.action_logout:
                HashMap<String, Object> userProp = new HashMap<>();
                userProp.put(GeneralUtils.getString(R.string.Maven_More_Logout), "Pressed");
                AnalyticsManager.trackAction(R.string.Maven_More_Logout, userProp);
                LogoutConfirmDialogFragment logoutDialog = LogoutConfirmDialogFragment.newInstance();
                logoutDialog.show(getSupportFragmentManager(), LogoutConfirmDialogFragment.class.getName());
                break;
            case R.id.action_faq:
                startActivity(new Intent(this, NativeFAQActivity.class));
                break;
            case R.id.action_promo:
                if (isGuest) {
                    GuestLimitationFragment.show(this);
                } else {
                    startActivity(new Intent(this, PromoListActivity.class));
                }
                break;
            case R.id.action_invoice:
                if (isGuest) {
                    GuestLimitationFragment.show(this);
                } else {
                    startActivity(new Intent(this, BillingActivity.class));
                }
                break;

            case R.id.action_what_is_maven:
                handleWhatIsMaven();
                break;
            // Acts only when the pager is on the find-a-car tab; the registered fragment is
            // dispatched by its type, and a missing fragment is ignored.
            case R.id.action_filter:
                int findACarPosition = configManager.getHomeScreenTabPosFindACar();
                if (viewPager.getCurrentItem() == findACarPosition) {
                    Fragment fragment = mHomeScreenViewPagerAdapter.getRegisteredFragment(findACarPosition);
                    if (fragment instanceof FindACarFragment) {
                        ((FindACarFragment) fragment).onFilterToggleClick();
                    } else if (fragment instanceof CleanerFindACarFragment) {
                        ((CleanerFindACarFragment) fragment).onFilterToggleClick();
                    }
                }
                break;
            case R.id.action_debug_console:
                toggleDebugConsole();
                break;
            case R.id.action_referral:
                if (isGuest) {
                    GuestLimitationFragment.show(this);
                } else {
                    intent = new Intent(this, ReferralActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.action_switch:
                viewModel.switchMode();
                break;
            case R.id.action_coi:
                if (isGuest) {
                    GuestLimitationFragment.show(this);
                } else {
                    intent = new Intent(this, CertificateOfInsuranceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.action_legal:
                intent = new Intent(this, LegalActivity.class);
                startActivity(intent);
                break;
        }


        // Settings returns true at once, skipping the log entry and the super call; every other id
        // falls through to both.
        if (id == R.id.action_settings) {
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }

        // Track the user clicking the menu list item
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                "User selected options menu item with ID: " + id));
        // The super result becomes the return value, even for items handled in the switch above.
        result = super.onOptionsItemSelected(item);

        Callback.onOptionsItemSelected_EXIT();
        return result;
        } catch (Throwable e) {
        // The EXIT hook also runs on an exception, which is then rethrown unchanged.
        Callback.onOptionsItemSelected_EXIT();
        throw e;
        }
    }

    private void showGigToMavenDialog() {
        MyInfoManager.getInstance().getInfo();

        GenericMavenDialogFragment dialog = GenericMavenDialogFragment.newBasicDialogInstance(
                GeneralUtils.getString(R.string.kGigToMavenSwitchTitle),
                getSwitchToMavenMarketMessage(),
                GeneralUtils.getString(R.string.kConfirmOnly),
                GeneralUtils.getString(R.string.kCancel)
        );
        dialog.setPrimaryButtonListener(() -> {
            // A user who already has the program switches to mode 1 at once and the activity
            // restarts. Otherwise the sign-up agreement screen opens with the program id and the
            // convert-mode flag.
            if (GMPreferenceHelper.hasProgram(Constants.PROGRAM_TYPE_MAVEN)) {
                toggleAndRestart(1);
            } else {
                Intent intent = new Intent(this, SignUpMemberAgreementActivity.class);
                intent.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_MAVEN);
                intent.putExtra("GigSignUpMarketActivity.extra.convertMode", true);
                startActivity(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), "gig_to_maven_confirm_dialog");
    }

    /**
     * The message depends on the market type: the non-commercial market is checked before the
     * daily-only approved-access market, and anything else gets the generic message. getInfo() is
     * dereferenced without a null check.
     */
    private String getSwitchToMavenMarketMessage() {
                MyInfoManager.MyInfo info =
                MyInfoManager.getInstance().getInfo();
        if (info.isMavenCarShareNonCommercialMarket()) {
            return GeneralUtils.getString(R.string.kGigToMavenSwitchMessageNonCommercialMarket);
        } else if (info.isMavenCarShareDailyOnlyApprovedAccessMarket()) {
            return GeneralUtils.getString(R.string.kGigToMavenSwitchMessageDailyOnlyApprovedAccessMarket);
        } else {
            return GeneralUtils.getString(R.string.kGigToMavenSwitchMessage);
        }
    }

    /**
     * Null values and unknown codes do nothing; only the four view model codes lead to an action.
     */
    private void switchMode(Integer mode) {
        if (mode == null) {
            return;
        }
        switch (mode) {
            case HomeScreenActivityViewModel.SWITCH_TO_MAVEN:
                showGigToMavenDialog();
                break;
            case HomeScreenActivityViewModel.SWITCH_TO_GIG:
                // The switch to gig mode needs no confirmation dialog, unlike the switch the other
                // way.
                toggleAndRestart(2);
                break;
            case HomeScreenActivityViewModel.NOT_MAVEN_PARTICIPANT:
                showNoneParticipantDialog();
                break;
            case HomeScreenActivityViewModel.IN_GUEST_MODE:
                GuestLimitationFragment.show(this);
                break;
            default:
                break;
        }
    }

    private void showNoneParticipantDialog() {
        NoneParticipantDialogFragment fragment = new NoneParticipantDialogFragment();
        fragment.show(getSupportFragmentManager(), "none_participant_dialog");
    }

    /**
     * Stops navManager first, then toggles the config mode. Once the toggle observable finishes,
     * the activity is recreated so its tabs and menu are rebuilt for the new mode. Because the
     * subscription sits in compositeDisposable, an onStop before completion cancels the restart.
     */
    private void toggleAndRestart(int mode) {
        // remove all other operations
        navManager.onStop();
        compositeDisposable.add(configManager
                .rxToggleModeObserved(mode, true)
                .subscribe(this::recreate)
        );
    }

    @Subscribe
    public void loadTabListener(final NotifyHSTabsEvent event) {
        // Indices outside 0 to count minus one are ignored; with 5 tabs, an event for tab 5 or tab
        // -1 changes nothing.
        if (event.tab >= 0 && event.tab < configManager.getHomeScreenTabCount()) {
            viewPager.setCurrentItem(event.tab);
            navManager.onLoadTab(event.tab);
        }
    }

    @Subscribe
    public void reservationNotificationListener(final NotifyReservationNotificationEvent receivedEvent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each dialog gets its own transaction and the tag "IPTT " plus the reservation id, so
        // notifications for different reservations carry distinct tags.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ReservationTimerResponseDialogFragment reservationTimerResponseDialog =
                ReservationTimerResponseDialogFragment.newInstance(receivedEvent.notificationType,
                        receivedEvent.resID);
        reservationTimerResponseDialog.show(transaction, "IPTT " + receivedEvent.resID);
    }

    /**
     * Video playback using third party app
     */
    private void handleWhatIsMaven() {
        // Logs the click, opens the configured video link with a generic view intent so any
        // installed handler can play it, and then records the analytics action.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                "User clicked video link"));

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configManager.getYoutubeEmbedLink())));
        Log.i("Video", "Video Playing....");
        HashMap<String, Object> userProp = new HashMap<>();
        userProp.put(GeneralUtils.getString(R.string.Maven_Login_VideoButton), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Login_VideoButton, userProp);

    }

    /**
     * Returns null after onDestroy has run.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    public ActivityHomeScreenBinding getBinding() {
        return binding;
    }

    private void toggleDebugConsole() {
	    // Each call shows a new console dialog under the "dialog" tag through a fresh transaction.
	    DebugConsoleDialogFragment dialog = DebugConsoleDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
    }

    /**
     * Exposes the manager built in onCreate, so it is null before that point.
     */
    public HomeScreenNavigationManager getNavManager() {
        return navManager;
    }

    @Override
    public void onCallClicked() {
        // ask for the call permission
        compositeDisposable.add(permissionHelperWrapper.validatePermissions("android.permission.CALL_PHONE").subscribe(status -> {
            if (status.isGranted()) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + configManager.getSupportDialNumber())));
            } else {
                GeneralUtils.showToast("Permission was disabled.");
            }
        }));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected dispatcher, through which AndroidSupportInjection in child
        // fragments such as SurveyDialogFragment gets its injector.
        return dispatchingFragmentInjector;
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

    /**
     * A static nested class, so the fragment manager can recreate it without an outer activity
     * instance. It is injected in onAttach before the super call so gmPreferenceHelperWrapper is
     * set before any button handler runs.
     */
    public static class SurveyDialogFragment extends GenericMavenDialogFragment {
        @Inject
        GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;

        @Override
        public void onAttach(Context context) {
            AndroidSupportInjection.inject(this);
            super.onAttach(context);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The base dialog layout is built first, and then its message and both button labels
            // are replaced with the review question and yes/no.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            binding.tvMavenDialogMessage.setText(R.string.kDoYouLoveMaven);
            binding.btnMavenDialogPrimary.setText(R.string.kYes);
            binding.btnMavenDialogSecondary.setText(R.string.kNo);
            return view;
        }

        @Override
        public void btnPrimaryClicked() {
            AnalyticsManager.getInstance().logEvent(R.string.kUserAcceptedInAppReview);
            String appPackageName = getActivity().getPackageName();
            LogManager.d(TAG, "package: " + appPackageName);
            try {
                // Tries the store app's market: URI first. The NO_HISTORY, NEW_DOCUMENT and
                // MULTIPLE_TASK flags open the store in its own task that is not kept in history.
                // If no activity handles that scheme, the catch opens the web store page instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + appPackageName)));
            }
            // Acceptance is stored after the store is launched, and then the dialog dismisses
            // itself.
            gmPreferenceHelperWrapper.setAppReviewAccepted();
            dismiss();
        }

        @Override
        public void btnSecondaryClicked() {
            // The decline is logged and stored before the base secondary-button handler runs.
            AnalyticsManager.getInstance().logEvent(R.string.kUserDeclinedInAppReview);
            gmPreferenceHelperWrapper.setAppReviewDeclined();
            super.btnSecondaryClicked();
        }
    }
}
