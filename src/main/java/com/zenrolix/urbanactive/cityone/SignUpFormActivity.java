/*
 * Runs the multi-page enrollment form, which also serves for profile editing. onCreate reads the
 * sign-up model, edit flag, user guid, page key and TLC flag from the intent extras, then lets
 * saved state replace them, and passes them to MavenEnrollFragmentManager, which owns page order
 * and navigation. When there are two or more pages, a row of clickable dots, one per page, is
 * added to the constraint layout. Pages call back into the activity to advance, animate the top
 * banner, and store the guid, token and enrollee. Server errors are written into the shared
 * SignUpInfo and send the user to the page or get-started screen that owns the field.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupEnrollBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.models.SignUpPostBasicInfoError;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * SignUpFormActivity for Maven enrollment / profile update form
 *
 * Maven registration / enrollment form entry screen.
 */
public class SignUpFormActivity extends AppCompatActivity
        implements HasSupportFragmentInjector {

    private static final String TAG = "SignUpFormActivity";

    /**
     * Number of days after today used by ExpDatePickerFragment as both the earliest selectable
     * date and the default date.
     */
    private static final int DEFAULT_EXP_DAYS = 30;

    /**
     * Server field names whose fields live on the get-started screen; any validation error
     * matching this table sends the user back to that screen instead of to a page here.
     */
    private static final LayoutIdToApiNamePair[] GET_STARTED_ENTRIES = {
        new LayoutIdToApiNamePair(R.id.email_layout, "email"),
        new LayoutIdToApiNamePair(R.id.password_layout, "password"),
        new LayoutIdToApiNamePair(R.id.country_layout, "country")};

    /**
     * Fields on the personal-info page; a match selects PAGER_ENROLL_PERSONAL_INFO unless a
     * get-started error takes priority.
     */
    private static final LayoutIdToApiNamePair[] PERSONAL_INFO_ENTRIES = {
        new LayoutIdToApiNamePair(R.id.first_name_layout, "firstName"),
        new LayoutIdToApiNamePair(R.id.last_name_layout, "lastName"),
        new LayoutIdToApiNamePair(R.id.phone_layout, "phoneNumber"),
        new LayoutIdToApiNamePair(R.id.dob_layout, "initialDate"),
        new LayoutIdToApiNamePair(R.id.market_layout, "preferredMarket")};

    /**
     * Fields on the address page; handleValidationErrors checks this table before
     * PERSONAL_INFO_ENTRIES, and a match selects PAGER_ENROLL_ADDRESS.
     */
    private static final LayoutIdToApiNamePair[] ADDRESS_ENTRIES = {
            new LayoutIdToApiNamePair(R.id.line1_layout, "addressOne"),
            new LayoutIdToApiNamePair(R.id.line2_layout, "addressTwo"),
            new LayoutIdToApiNamePair(R.id.city_layout, "city"),
            new LayoutIdToApiNamePair(R.id.state_layout, "state"),
            new LayoutIdToApiNamePair(R.id.zip_layout, "postalCode")};
    /**
     * Public observable flag changed through setMinimizedMode, so views bound to this activity can
     * follow it.
     */
    public ObservableBoolean minimizedMode = new ObservableBoolean(false);
    /**
     * Dot views created by initIndicator, in page order; stays empty when there are fewer than two
     * pages.
     */
    private List<View> pageIndicators = new LinkedList<>();

    private ActivitySignupEnrollBinding binding;

    /**
     * Shared form model, restored from extras or saved state; it collects per-field errors and is
     * handed to the get-started and sign-in screens.
     */
    private SignUpInfo signUpInfo;
    /**
     * Pixel height read from R.dimen.signup_banner_height; the banner hides by translating up by
     * exactly this amount.
     */
    private float bannerHeight;
    private String userGuid;

    // true == edit mode for user profile
    private boolean editMode;
    /**
     * Set by pages through setEnrollee; survives recreation through saved state only and is never
     * read from the intent.
     */
    private PostEnrollDriversLicenseResponse.Enrollee enrollee;
    private boolean gigMode;
    /**
     * Supplied by pages through setAuthToken; restored from saved state only when not in edit
     * mode.
     */
    private String authToken;
    private ConfigManager configManager;

    /**
     * Subscription for the states prefetch started in onCreate; it is disposed in onStop.
     */
    private Disposable stateDisposable;

    @Inject
    CountryManager countryManager;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    @Inject
    LogManager logManager;
    /**
     * Owns the page order and the current page; built in onCreate before initIndicator, which
     * needs its page count and keys.
     */
    public MavenEnrollFragmentManager enrollFragmentManager;
    /**
     * Passed to the fragment manager, and to the restart dialog, where it chooses which message is
     * shown.
     */
    private boolean tlcNeeded;

    /**
     * Pairs a form field's layout view id with the field name the server uses in validation
     * errors.
     */
    private static class LayoutIdToApiNamePair {
        int layoutId;
        String name;

        private LayoutIdToApiNamePair(int layoutId, String name) {
            this.layoutId = layoutId;
            this.name = name;
        }
    }

    public static final String EXTRA_SIGN_UP_INFO = "SignUpEntryActivity.extra.signup.info";
    public static final String EXTRA_EDIT_MODE = "SignUpFormActivity.extra.edit.mode";
    public static final String EXTRA_GUID = "SignUpFormActivity.extra.guid";
    private static final String EXTRA_PAYMENT_ENROLLEE = "SignUpFormActivity.extra.payment.enrollee";
    public static final String EXTRA_TLC_NEEDED = "SignUpFormActivity.extra.tlc.needed";
    /**
     * Key of the page to open first; on recreation the saved EXTRA_CURRENT_POS_KEY value replaces
     * it.
     */
    public static final String EXTRA_PAGER_KEY = "SignUpEntryActivity.extra.pager.key";
    public static final String EXTRA_TOKEN = "SignUpFormActivity.extra.token";

    /**
     * Used only in saved state, to hold the key of the page showing at save time.
     */
    private static final String EXTRA_CURRENT_POS_KEY = "SignUpFormActivity.extra.current.pos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection runs before super.onCreate, so countryManager and the fragment injector are
        // set before restored fragments ask supportFragmentInjector for injection.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        // The binding receives this activity and the config manager, so bound expressions can read
        // their state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_enroll);
        binding.setActivity(this);

        configManager = DataProviderApplication.getConfigManager();
        binding.setConfigManager(configManager);
        // The config value is only the starting point; restored saved state can replace gig mode.
        gigMode = configManager.isGigMode();

        String currentPagerKey = null;

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            signUpInfo = bundle.getParcelable(EXTRA_SIGN_UP_INFO);
            editMode = bundle.getBoolean(EXTRA_EDIT_MODE);
            currentPagerKey = bundle.getString(SignUpFormActivity.EXTRA_PAGER_KEY);
            userGuid = bundle.getString(EXTRA_GUID);
            tlcNeeded = bundle.getBoolean(EXTRA_TLC_NEEDED);
        }

        // Saved values are read after the extras, so on recreation they win; the gig-mode key is
        // the same string that signUpFinished passes to the next screen.
        if (savedInstanceState != null) {
            currentPagerKey = savedInstanceState.getString(EXTRA_CURRENT_POS_KEY);
            editMode = savedInstanceState.getBoolean(EXTRA_EDIT_MODE);
            signUpInfo = savedInstanceState.getParcelable(EXTRA_SIGN_UP_INFO);
            userGuid = savedInstanceState.getString(EXTRA_GUID);
            enrollee = savedInstanceState.getParcelable(EXTRA_PAYMENT_ENROLLEE);
            gigMode = savedInstanceState.getBoolean("SignUpGetStartActivity.extra.signup.gigMode");
            tlcNeeded = savedInstanceState.getBoolean(EXTRA_TLC_NEEDED);
            // In edit mode the token is not restored even though onSaveInstanceState always writes
            // it.
            if (!editMode) {
                authToken = savedInstanceState.getString(EXTRA_TOKEN);
            }
        }
        // The page key may be null when neither extras nor saved state supplied one; the same key
        // is given to the manager and then selected after the dots exist.
        enrollFragmentManager = new MavenEnrollFragmentManager(this, tlcNeeded, editMode, currentPagerKey);
        initIndicator();
        enrollFragmentManager.setCurrentPosition(currentPagerKey);

        binding.setIsEditMode(editMode);
        bannerHeight = getResources().getDimension(R.dimen.signup_banner_height);

        // Outside edit mode, the state list for the current region's country is fetched on an io
        // thread; success is ignored, failures are only logged, and nothing is fetched when there
        // is no current region.
        if (!editMode) {
            RegionHosts regionHosts = EnvironmentManager.getInstance().getCurrentRegion();
            if (regionHosts != null) {
                stateDisposable = countryManager.fetchStates(regionHosts.getCountryCode()).
                        subscribeOn(Schedulers.io())
                        .subscribe(() -> {},
                                throwable -> LogManager.e(TAG, throwable));
            }
        } else {
            // In edit mode the title uses the large text size, applied in pixels because
            // getDimension returns pixels.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));
        }

        // Debug builds add an overlay view on top of the content and raise it above the other
        // views.
        if (Constants.debugBuild) {
            DebugOverlay debugOverlay = new DebugOverlay(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addContentView(debugOverlay, params);
            debugOverlay.bringToFront();
        }
    }

    private void onIndicatorClicked(View view) {
        // The tag holds the page key that initIndicator stored for this dot.
        String pagerKey = (String) view.getTag();
        enrollFragmentManager.setCurrentPosition(pagerKey);
    }

    /**
     * Adds one 14dp dot per page, with view ids 1..count, centred on indicator_line and chained
     * horizontally between the left and right guidelines. For example, with 3 pages: dot 1 links
     * left_guideline to dot 2 and carries the spread-inside chain style, dot 2 links dots 1 and 3,
     * and dot 3 links dot 2 to right_guideline.
     */
    private void initIndicator() {
        int count = enrollFragmentManager.getCount();
        // With fewer than two pages, no dots are drawn and pageIndicators stays empty.
        if (count < 2) {
            return;
        }

        int imageWidth = GeneralUtils.getPixelsFromDp(this, 14);
        ConstraintSet constraintSet;
        for (int i = 0; i < count; i++) {
            // Ids start at 1 so that each dot can name its neighbours as id - 1 and id + 1 when
            // linking the chain.
            int id = i + 1;
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.yellow_circle_selector);
            imageView.setId(id);
            imageView.setTag(enrollFragmentManager.getKey(i));
            imageView.setOnClickListener(this::onIndicatorClicked);


            // Each pass clones the layout's current constraints, so the dots already placed keep
            // theirs when applyTo runs.
            constraintSet = new ConstraintSet();
            constraintSet.clone(binding.enrollCSLayout);

            constraintSet.constrainHeight(id, imageWidth);
            constraintSet.constrainWidth(id, imageWidth);

            constraintSet.connect(id, ConstraintSet.TOP, R.id.indicator_line, ConstraintSet.TOP);
            constraintSet.connect(id, ConstraintSet.BOTTOM, R.id.indicator_line, ConstraintSet.BOTTOM);

            // The chain style is set on the head of the chain. With 2 pages, dot 2 takes the id ==
            // count branch and links to the right guideline.
            if (id == 1) {
                constraintSet.connect(id, ConstraintSet.START, R.id.left_guideline, ConstraintSet.END);
                constraintSet.connect(id, ConstraintSet.END, id + 1, ConstraintSet.START);
                constraintSet.setHorizontalChainStyle(id, ConstraintSet.CHAIN_SPREAD_INSIDE);
            } else if (id == count) {
                constraintSet.connect(id, ConstraintSet.START, id - 1, ConstraintSet.END);
                constraintSet.connect(id, ConstraintSet.END, R.id.right_guideline, ConstraintSet.END);

            } else {
                constraintSet.connect(id, ConstraintSet.START, id - 1, ConstraintSet.END);
                constraintSet.connect(id, ConstraintSet.END, id + 1, ConstraintSet.START);
            }

            // The view is added before applyTo, because constraints apply only to children whose
            // ids are present.
            binding.enrollCSLayout.addView(imageView);
            pageIndicators.add(imageView);
            constraintSet.applyTo(binding.enrollCSLayout);

        }

        // The group references every dot id, so indicatorGroup acts on all dots together.
        int[] ids = new int[pageIndicators.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = pageIndicators.get(i).getId();
        }

        binding.indicatorGroup.setReferencedIds(ids);

    }

    /**
     * Returns the live list rather than a copy.
     */
    List<View> getPageIndicators() {
        return pageIndicators;
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Event-bus registration is paired with the unregister call in onStop.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();

    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        DataProviderApplication.unregisterForEvents(this);
        // Ends the states prefetch if it is still running when the activity leaves the screen.
        GeneralUtils.dispose(stateDisposable);
        super.onStop();
    }

    public void setMinimizedMode(boolean minimized) {
        this.minimizedMode.set(minimized);
    }

    public void toNextFragment() {
        enrollFragmentManager.toNext();
    }


    public void showEnrollRestartConfirmDialog() {
        // The dialog receives the TLC flag through its arguments, but SignUpInfo is set directly
        // on its field, and confirming carries that model to the sign-in screen.
        EnrollRestartConfirmDialogFragment fragment = EnrollRestartConfirmDialogFragment.newInstance(tlcNeeded);

        fragment.info = getSignUpInfo();
        fragment.show(getSupportFragmentManager(), "confirm_dialog");
    }

    public void animateBanner(boolean animateUp, @StringRes int messageToDisplay) {
        // A resource id of 0 means no message, so the banner text is set to null.
        animateBanner(animateUp, messageToDisplay != 0 ? getString(messageToDisplay) : null);
    }

    /**
     * The text is always replaced. Sliding down happens only when the banner is above its resting
     * spot (negative translation), and sliding up by bannerHeight only when it sits exactly at 0,
     * so repeated calls in the same direction do not restart the animation.
     */
    public void animateBanner(boolean animateUp, String message) {
        binding.banner.setText(message);
        if (animateUp) {
            if (binding.banner.getTranslationY() < 0) {
                binding.banner.animate().translationY(0).start();
            }
        } else {
            if (binding.banner.getTranslationY() == 0) {
                binding.banner.animate().translationY(-bannerHeight).start();
            }
        }
    }

    public void setBannerColor(int color) {
        binding.banner.setBackgroundColor(color);
    }

    public void signUpFinished() {
        // Opens the next screen with the gig-mode flag; this activity is not finished here.
        Intent intent = new Intent(this, SignUpAlmostDoneActivity.class);
        intent.putExtra("SignUpGetStartActivity.extra.signup.gigMode", gigMode);
        startActivity(intent);
    }

    /**
     * Marks MyInfoManager dirty only when fullReset is true. The activity always finishes.
     */
    public void profileUpdated(boolean fullReset) {
        if (fullReset) {
            MyInfoManager.getInstance().setDirty();
        }
        finish();
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public SignUpInfo getSignUpInfo() {
        return this.signUpInfo;
    }

    public void setSignUpInfo(SignUpInfo signUpInfo) {
        this.signUpInfo = signUpInfo;
    }

    /**
     * Maps a server error code to a field error and a destination. For example,
     * DUPLICATE_DRIVERS_LICENSE puts the in-use message on dl_number_layout and selects
     * PAGER_ENROLL_DL. Unknown codes show the raw server message as a toast and open the
     * personal-info page.
     */
    public void handlePostBasicInfoError(int errorCode, String errorMessage) {
        switch (errorCode) {
            case ApiCodeConstants.DUPLICATE_EMAIL:
                // The email field lives on the get-started screen, so the error is stored in
                // signUpInfo, which travels there in the intent.
                signUpInfo.addErrorEntry(R.id.email_layout, GeneralUtils.getString(R.string.kExistingEmail));
                toGetStartedActivity();
                break;
            case ApiCodeConstants.DUPLICATE_DRIVERS_LICENSE:
                signUpInfo.addErrorEntry(R.id.dl_number_layout, GeneralUtils.getString(R.string.kInUseAlreadyDL));
                enrollFragmentManager.setCurrentPosition("PAGER_ENROLL_DL");
                break;
            case ApiCodeConstants.INVALID_DRIVERS_LICENSE:
                signUpInfo.addErrorEntry(R.id.dl_number_layout, GeneralUtils.getString(R.string.kInvalidForStateDL));
                enrollFragmentManager.setCurrentPosition("PAGER_ENROLL_DL");
                break;
            case ApiCodeConstants.INVALID_INVITE_CODE:
                signUpInfo.addErrorEntry(R.id.invite_code_layout, GeneralUtils.getString(R.string.kInvalidInviteCode));
                enrollFragmentManager.setCurrentPosition("PAGER_ENROLL_PERSONAL_INFO");
                break;
            default:
                LogManager.w(TAG, "not handled code: " + errorCode);
                GeneralUtils.showToast(errorMessage);
                enrollFragmentManager.setCurrentPosition("PAGER_ENROLL_PERSONAL_INFO");
                break;
        }
    }

    public void handlePostBasicInfoError(SignUpPostBasicInfoError.ValidationMessage validationMessage) {
        // An empty validation map does nothing: no errors are recorded and no navigation happens.
        if (validationMessage.keySet().size() > 0) {
            handleValidationErrors(validationMessage.entrySet());
        }
    }

    /**
     * Each entry maps a server field name to its messages, and the first message in that inner
     * map's iteration order is attached to the field's layout. Names are looked up in get-started,
     * then address, then personal-info tables. Afterwards any get-started error opens that screen;
     * otherwise the last matched page is selected. For example, with city iterated before
     * firstName, pager ends as PAGER_ENROLL_PERSONAL_INFO.
     */
    private void handleValidationErrors(Set<Map.Entry<String, Map<String, String>>> entrySet) {
        boolean found;
        boolean getStartError = false;
        // Overwritten by each later match, so the page of the last matched field decides the
        // destination.
        String pager = null;
        for (Map.Entry<String, Map<String, String>> entrySetEntry : entrySet) {
            found = false;
            String key = entrySetEntry.getKey();
            for (LayoutIdToApiNamePair getStartPair : GET_STARTED_ENTRIES) {
                if (getStartPair.name.equals(key)) {
                    found = true;
                    getStartError = true;
                    Set<Map.Entry<String, String>> errorEntries = entrySetEntry.getValue().entrySet();
                    signUpInfo.addErrorEntry(
                            getStartPair.layoutId,
                            errorEntries.iterator().next().getValue());
                    break;
                }
            }

            if (!found) {
                for (LayoutIdToApiNamePair addressPair : ADDRESS_ENTRIES) {
                    if (addressPair.name.equals(key)) {

                        found = true;
                        pager = "PAGER_ENROLL_ADDRESS";
                        Set<Map.Entry<String, String>> errorEntries = entrySetEntry.getValue().entrySet();
                        // Only address fields fall back to the kPleaseVerify text when the server
                        // gives no message.
                        signUpInfo.addErrorEntry(
                                addressPair.layoutId,
                                errorEntries.size() > 0 ? errorEntries.iterator().next().getValue() :
                                        GeneralUtils.getString(R.string.kPleaseVerify));
                        break;
                    }
                }
            }

            if (!found) {
                for (LayoutIdToApiNamePair personPair : PERSONAL_INFO_ENTRIES) {
                    if (personPair.name.equals(key)) {
                        found = true;
                        pager = "PAGER_ENROLL_PERSONAL_INFO";
                        Set<Map.Entry<String, String>> errorEntries = entrySetEntry.getValue().entrySet();
                        signUpInfo.addErrorEntry(
                                personPair.layoutId,
                                errorEntries.iterator().next().getValue());
                        break;
                    }
                }
            }

            if (!found) {
                // Unknown field names are only logged; if nothing matched, no navigation happens
                // below.
                LogManager.w(TAG, "not found field: " + entrySetEntry.getKey());
            }
        }

        if (getStartError) {
            toGetStartedActivity();
        } else if (pager != null) {
            enrollFragmentManager.setCurrentPosition(pager);
            // The event is posted after the page switch, on the app event bus that this activity
            // registers with in onStart.
            DataProviderApplication.postEvent(new SignUpInfo.ValidationErrorEvent());

        }
    }

    public void toGetStartedActivity() {
        Intent getStartIntent = new Intent(this, SignUpGetStartActivity.class);
        getStartIntent.putExtra(EXTRA_SIGN_UP_INFO, signUpInfo);
        // If an instance of the get-started screen is already in the task, CLEAR_TOP closes the
        // activities above it, this one included.
        getStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(getStartIntent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back navigation is left entirely to the fragment
        // manager and the activity does not finish by default.
        enrollFragmentManager.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_CURRENT_POS_KEY, enrollFragmentManager.getCurrentFragmentKey());
        outState.putBoolean(EXTRA_EDIT_MODE, editMode);
        // The fragment in fragment_container must be a SignUpFormFragment; it writes its current
        // input into signUpInfo before the model is saved.
        if (signUpInfo != null) {
            ((SignUpFormFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                    .updateSignUpInfoModel(signUpInfo);
            outState.putParcelable(EXTRA_SIGN_UP_INFO, signUpInfo);
        }
        outState.putString(EXTRA_GUID, this.userGuid);
        // Written in both modes, although onCreate reads it back only outside edit mode.
        outState.putString(EXTRA_TOKEN, this.authToken);
        outState.putParcelable(EXTRA_PAYMENT_ENROLLEE, enrollee);

        outState.putBoolean("SignUpGetStartActivity.extra.signup.gigMode", gigMode);
        outState.putBoolean(EXTRA_TLC_NEEDED, this.tlcNeeded);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public ActivitySignupEnrollBinding getBinding() {
        return binding;
    }

    public int getIconRes() {
        // Reads gig mode live from the config, not the gigMode field that saved state may have
        // restored.
        return configManager.isGigMode() ? R.drawable.logo_gig_black : R.drawable.logo_maven_carshare_dark;
    }

    public PostEnrollDriversLicenseResponse.Enrollee getEnrollee() {
        return enrollee;
    }

    public void setEnrollee(PostEnrollDriversLicenseResponse.Enrollee enrollee) {
        this.enrollee = enrollee;
    }

    public boolean isGigMode() {
        return gigMode;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments hosted here are injected through this injector.
        return dispatchingFragmentInjector;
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

    /**
     * Asks the user to confirm abandoning enrollment. The primary button opens SignInUpActivity
     * with the sign-up model, and the secondary button only dismisses the dialog. The TLC flag
     * survives through its arguments and saved state and chooses the message text.
     */
    public static class EnrollRestartConfirmDialogFragment extends GenericMavenDialogFragment {

        private static final String EXTRA_TLC = "extra.tlc";

        /**
         * Set by showEnrollRestartConfirmDialog after creation; it is not part of the arguments or
         * saved state.
         */
        private SignUpInfo info;
        private boolean tlcNeed;

        static EnrollRestartConfirmDialogFragment newInstance(boolean tlcNeeded) {
            EnrollRestartConfirmDialogFragment fragment = new EnrollRestartConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean(EXTRA_TLC, tlcNeeded);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            // Falls back to saved state when there are no arguments.
            if (bundle == null) {
                bundle = savedInstanceState;
            }

            tlcNeed = bundle.getBoolean(EXTRA_TLC);

            // The texts are applied after the base dialog's view is built by super.onCreateView.
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            tvTitle.setText(R.string.kAreYouSureDL);
            tvMessage.setText(tlcNeed ? R.string.kAreYouSureTLCMessage : R.string.kAreYouSureDLMessage);
            btnPrimary.setText(R.string.kYesImSure);
            btnSecondary.setText(R.string.kNoContinueWithRegistration);
            btnSecondary.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the close button's layout space while leaving only
            // the two choices usable.
            btnClose.setVisibility(View.INVISIBLE);
            return rootView;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean(EXTRA_TLC, tlcNeed);
        }

        @Override
        public void btnPrimaryClicked() {
            Intent signInIntent = new Intent(getContext(), SignInUpActivity.class);
            // CLEAR_TOP closes activities above an existing sign-in screen, and the sign-up model
            // rides along in the intent.
            signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            signInIntent.putExtra(EXTRA_SIGN_UP_INFO, info);
            startActivity(signInIntent);
            dismiss();
        }

        @Override
        public void btnSecondaryClicked() {
            this.dismiss();
        }
    }

    /**
     * Date picker whose earliest selectable date is DEFAULT_EXP_DAYS after the moment it is
     * created. It opens on expDate when set, otherwise on that earliest date. The listener comes
     * from setOnDateSetListener, or from the parent fragment when the dialog is rebuilt.
     */
    public static class ExpDatePickerFragment extends DialogFragment {

        private DatePickerDialog.OnDateSetListener dateSetListener;
        private Date expDate;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Earliest selectable date: DEFAULT_EXP_DAYS from today

            Calendar calendarMin = Calendar.getInstance();
            // For example, on day 10 of the year, adding 30 days makes day 40 the minimum; the add
            // rolls over into the next year when needed.
            calendarMin.setTimeZone(TimeZone.getDefault());
            calendarMin.add(Calendar.DAY_OF_YEAR, DEFAULT_EXP_DAYS);

            Calendar calendar = Calendar.getInstance();

            // expDate and dateSetListener are plain fields that saved state does not keep, so
            // after recreation the picker opens on the minimum date.
            if (expDate != null) {
                calendar.setTime(expDate);
            } else {
                calendar.setTimeInMillis(calendarMin.getTimeInMillis());
            }

            // A picker rebuilt after a rotation has lost its listener; the page that showed it is the listener.
            if (dateSetListener == null && getParentFragment() instanceof DatePickerDialog.OnDateSetListener) {
                dateSetListener = (DatePickerDialog.OnDateSetListener) getParentFragment();
            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new SpinnerDatePickerDialog(getContext(), R.style.SpinnerDatePickerDialogTheme, dateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // Min date
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // The minimum is applied to the picker after it is built, so earlier days cannot be
            // selected.
            datePicker.setMinDate(calendarMin.getTimeInMillis());

            datePickerDialog.setTitle(null);
            return datePickerDialog;
        }

        /**
         * Both setters must be called before the dialog is created, because onCreateDialog reads
         * these fields only once.
         */
        public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
        }

        public void setExpDate(Date expDate) {
            this.expDate = expDate;
        }
    }

}
