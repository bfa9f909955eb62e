/*
 * Runs the sign-in screen: it validates typed credentials or reuses stored ones, posts a login
 * request and moves on to the home or EULA screen. onCreate waits for an initial config toggle
 * before wiring the password key and the unauthorized-logout path, which reads saved credentials
 * and either prompts for a fingerprint or signs in automatically. Fingerprint results arrive as
 * bus events, only between onResume and onPause, and lead to doAutoLog or logout. doLogin is the
 * single login pipeline; its error handler logs the user out and picks a dialog from the
 * SignInError type. Sign-up, guest, forgot-password, region and FAQ buttons each start another
 * screen or dialog.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.ErrorInterceptor;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.common.IntFragmentInteractionListener;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignInUpBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.DebugOptionsDialog;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FingerprintAuthenticationDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LoginErrorFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.UnconfirmedEmailFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FingerprintSensorManager;
import com.zenrolix.urbanactive.cityone.managers.ResetManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.squareup.otto.Subscribe;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

public class SignInUpActivity extends AppCompatActivity implements IntFragmentInteractionListener, HasSupportFragmentInjector {

    private static final String TAG = "SignInUpActivity";

    /**
     * Created in onCreate and shown both before a login starts and on subscription, then hidden in
     * the login chain's doFinally.
     */
    private LoadingSpinnerView loadingBar;
    @Inject
    AccountHelper accountHelper;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    GMApi gmApi;
    @Inject
    GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;
    @Inject
    ConfigManager configManager;
    @Inject
    LogManager logManager;

    private ActivitySignInUpBinding binding;

    /**
     * loginDisposable holds the most recent doLogin chain and is disposed in onStop as well as
     * onDestroy; the other two live until onDestroy.
     */
    private Disposable loginDisposable, toggleModeDisposable, credentialsDisposable;

    /**
     * Static so other screens can start sign-up; it logs and tracks the attempt, then finishes the
     * calling activity so it is not left on the back stack.
     */
    public static void launchSignUp(Activity activity) {
        Intent i = new Intent(activity, SignUpRegionSelectorActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        LogManager.getInstance().writeLog(new LogEntry(activity, LogManager.LogType.LogTypeUserAction, "User started sign up procedure"));
        activity.startActivity(i);
        HashMap<String, Object> item = new HashMap<>();
        item.put(GeneralUtils.getString(R.string.Maven_Login_SignUpAttempt), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Login_SignUpAttempt, item);

        activity.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields and the fragment injector
        // are ready when restored fragments are attached.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_up);
        View rootLayout = findViewById(R.id.signInUpBaseLayout);
        loadingBar = new LoadingSpinnerView(rootLayout, R.id.signInUpBaseLayout);
        binding.setActivity(this);
        // Sign-up visibility is decided once here from isSignUpEnabled and is not recomputed
        // later.
        binding.setSignUpEnabled(isSignUpEnabled());

        // Everything inside this callback waits until the config toggle completes, so until then
        // the Go key on the password field has no custom handling and the unauthorized-logout path
        // does not run.
        toggleModeDisposable = configManager.rxToggleModeObserved(1, true)
                .subscribe(() -> {
                    environmentManager.preFetchValidCommunities(null);
                    binding.setConfigManager(configManager);

                    Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

                    // Pressing the keyboard's Go action submits like the sign-in button; other
                    // actions return false so the default handling continues.
                    binding.passwordField.setOnEditorActionListener((v, actionId, event) -> {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_GO) {
                            onSignInUpClick(v);
                            handled = true;
                        }
                        return handled;
                    });

                    // Reached when the screen was opened because an unauthorized response logged
                    // the user out; saved credentials are read on an IO thread and handled on the
                    // main thread.
                    if (getIntent().hasExtra(ErrorInterceptor.UN_AUTH_CASE)) {
                        GeneralUtils.showToast(GeneralUtils.getString(R.string.kUnauthorizedAutoLogout));
                        credentialsDisposable = accountHelper.getEmailPassword()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(pair -> {
                                    if (pair != null) {
                                        String email = pair.first;
                                        if (!Utils.isNullOrEmpty(email)) {
                                            binding.emailField.setText(email);
                                        }

                                        // With a ready sensor and the preference on, the
                                        // fingerprint dialog decides, and its result comes back
                                        // through onFingerPrintEvent; otherwise the preference is
                                        // cleared and both saved values must be non-empty for an
                                        // automatic login.
                                        if (FingerprintSensorManager.getInstance().isFingerPrintReady() && GMPreferenceHelper.getUseFingerprint()) {
                                            FingerprintSensorManager.getInstance().doFingerprintForSignIn(this);
                                        } else {
                                            GMPreferenceHelper.setUseFingerprint(false);

                                            String password = pair.second;
                                            if (!Utils.isNullOrEmpty(email) && !Utils.isNullOrEmpty(password)) {
                                                doAutoLog(email, password);
                                            }
                                        }
                                    }
                                }, e -> logManager.e2(TAG, e));
                    }
                }, e -> logManager.e2(TAG, e));


        if (Constants.debugBuild) {
            DebugOverlay overlay = new DebugOverlay(this);
            this.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            overlay.bringToFront();
        }
    }

    /**
     * True only in the Australia region and before a fixed cutoff instant in the Melbourne time
     * zone; set() changes year to minute, so the seconds and milliseconds of the current time stay
     * in the cutoff.
     */
    private boolean isSignUpEnabled() {
        TimeZone timeZone = TimeZone.getTimeZone("Australia/Melbourne");
        Calendar now = Calendar.getInstance(timeZone);
        Calendar then = Calendar.getInstance(timeZone);
        then.set(2020, Calendar.JULY, 4, 0, 0);
        return environmentManager.isAustraliaRegion() && now.before(then);
    }


    /**
     * Otto delivers these only while the activity is registered, which is between onResume and
     * onPause.
     */
    @Subscribe
    public void onFingerPrintEvent(FingerprintAuthenticationDialogFragment.FingerPrintEvent event) {
        FingerprintAuthenticationDialogFragment.Stage stage = event.getStage();

        switch (stage) {
            case CONFIRM_ENROLLMENT_WITH_FINGERPRINT:
                // SUCCESS and CANCEL both mark enrollment as asked, so the prompt is not shown
                // again; FAIL leaves it unasked, so the next login offers enrollment again. All
                // three continue to the main screen.
                if (event.getStatus() == FingerprintAuthenticationDialogFragment.Status.SUCCESS) {
                    GMPreferenceHelper.setAskedToEnrollInFingerprint(true);
                    GMPreferenceHelper.setUseFingerprint(true);
                } else if (event.getStatus() == FingerprintAuthenticationDialogFragment.Status.CANCEL) {
                    GMPreferenceHelper.setAskedToEnrollInFingerprint(true);
                    GMPreferenceHelper.setUseFingerprint(false);
                } else if (event.getStatus() == FingerprintAuthenticationDialogFragment.Status.FAIL) {
                    GMPreferenceHelper.setAskedToEnrollInFingerprint(false);
                    GMPreferenceHelper.setUseFingerprint(false);
                }

                gotoMainActivity();
                break;
            case FINGERPRINT:
                // A successful scan replays the stored email and password through doAutoLog; any
                // other status logs out.
                if (event.getStatus() == FingerprintAuthenticationDialogFragment.Status.SUCCESS) {
                    // Blocks the calling thread until the stored credentials are read
                    String email = accountHelper.getEmail().blockingGet(), password = accountHelper.getPassword().blockingGet();
                    doAutoLog(email, password);
                } else {
                    accountHelper.logout();
                    // Re-enables the fingerprint preferences shortly after logging out
                    new Handler().postDelayed((() ->  {
                        GMPreferenceHelper.setUseFingerprint(true);
                        GMPreferenceHelper.setAskedToEnrollInFingerprint(true);
                    }), 1000);
                }
                break;
        }
    }

    /**
     * Empty or null values stop here with only a debug log, so no request is sent.
     */
    public void doAutoLog(String email, String password) {
        if (Utils.isNullOrEmpty(email) || Utils.isNullOrEmpty(password)) {
            logManager.d2(TAG, "Attempted to do auto log with empty email or password");
            return;
        }

        // runOnUiThread lets this be called from any thread while still touching views safely.
        runOnUiThread(() -> {
            loadingBar.show();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        });

        PostLoginRequest loginRequest = new PostLoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);

        doLogin(loginRequest);
        // Written after doLogin has subscribed, so the entry follows the start of the request.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Attempting auto-login with email: " + email));
    }

    /**
     * Runs one login as a single chain: request, response check, saving of user data, community
     * check, config toggle for the user's mode, then navigation. Any error in any step ends in
     * onErrorComplete.
     */
    private void doLogin(final PostLoginRequest loginRequest) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // subscribeOn moves the request and the map and doOnSuccess steps below to an IO thread;
        // the preference writes in map therefore happen off the main thread.
        loginDisposable = gmApi.postLogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    logManager.e2(TAG, "LoginResponse :: " + Thread.currentThread().getName());
                    // A failed response whose data flags an unconfirmed email becomes
                    // UNCONFIRMED_EMAIL carrying the user GUID as its message; a null response or
                    // any other failure becomes GENERAL.
                    if (response == null || !response.isSuccess()) {
                        if (response != null && response.getData() != null && response.getData().isUnconfirmedEmail()) {
                            throw new SignInError(SignInError.ErrorType.UNCONFIRMED_EMAIL, response.getData().getUserGuid());
                        }
                        throw new SignInError(SignInError.ErrorType.GENERAL, "login response not successful or wrong creds");
                    } else {
                        if(configManager.getBooleanValue("FEATURE_MULTI_HOST_REGIONS")) {
                            environmentManager.persistSelectedRegion();
                        }
                        // Managers are reset only after a successful response, so a failed attempt
                        // leaves them untouched.
                        ResetManager.resetAllManagers();

                        HashMap<String, Object> item = new HashMap<>();
                        item.put(GeneralUtils.getString(R.string.Maven_Login_LoginAttempt_Success), "True");
                        AnalyticsManager.trackAction(R.string.Maven_Login_LoginAttempt, item);

                        PostLoginResponse.Data data = response.getData();

                        GMPreferenceHelper.setUserGuid(data.getUserGuid());
                        GMPreferenceHelper.setUserName(getString(R.string.user_full_name, data.getFirstName(), data.getLastName()));
                        GMPreferenceHelper.setRole(data.getUserRole());
                        gmPreferenceHelperWrapper.setDLStatus(data.getLicenseStatus());
                        GMPreferenceHelper.setProgramIds(data.getProgramIds());
                        GMPreferenceHelper.setCommunities(data.getCommunities());

                        return data;
                    }
                })
                .doOnSuccess(data -> {
                    // The account and token are stored before the community check; if that check
                    // fails, onErrorComplete logs out and discards them again.
                    accountHelper.addAccount(loginRequest.getEmail(), loginRequest.getPassword());
                    accountHelper.setAuthToken(data.getToken());
                })
                .flatMap(data -> environmentManager.isValidCommunity(data.getCommunities(), null))
                .flatMapCompletable(isValid -> {
                    logManager.v2(TAG, "ValidCommunity :: " + Thread.currentThread().getName());
                    if (!isValid) {
                        throw new SignInError(SignInError.ErrorType.WRONG_REGION, "attempt to sign into wrong region");
                    }

                    return Completable.complete();
                })
                .andThen(Completable.defer(() -> configManager.rxToggleModeObserved(GMPreferenceHelper.getAppModeUser(), true)))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
                    logManager.v2(TAG, "Completable.fromAction :: " + Thread.currentThread().getName());
                    if (!GMPreferenceHelper.getAskedToEnrollInFingerprint() && FingerprintSensorManager.getInstance().isFingerPrintReady()) {
                        FingerprintSensorManager.getInstance().askToEnroll(this);
                        logManager.d2("#FPASK", "Asking for FP");
                    } else {
                        gotoMainActivity();
                    }
                }))
                .onErrorComplete(e -> {
                    logManager.v2(TAG, "OnErrorComplete :: " + Thread.currentThread().getName());

                    accountHelper.logout();

                    HashMap<String, Object> item = new HashMap<>();
                    item.put(GeneralUtils.getString(R.string.Maven_Login_LoginAttempt_Success), "Fail");
                    AnalyticsManager.trackAction(R.string.Maven_Login_LoginAttempt, item);

                    if (e instanceof SignInError) {
                        switch (((SignInError) e).errorType) {
                            case WRONG_REGION:
                                GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kLoginErrorTitle), getString(R.string.kLoginIncorrectCountrySelected), getString(R.string.kDismiss)).show(getSupportFragmentManager(), "error");
                                break;
                            case UNCONFIRMED_EMAIL:
                                UnconfirmedEmailFragment.newInstance(e.getMessage()).show(getSupportFragmentManager(), "dialog");
                                break;
                            default:
                                LoginErrorFragment.newInstance().show(getSupportFragmentManager(), "dialog");
                        }
                    } else {
                        LoginErrorFragment.newInstance().show(getSupportFragmentManager(), "dialog");
                    }
                    return true;
                }).doOnSubscribe(d -> {
                    logManager.v2(TAG, "DoOnSubscribe :: " + Thread.currentThread().getName());
                    loadingBar.show();
                    binding.attemptSignInButton.setEnabled(false);
                    binding.signUpButton.setEnabled(false);
                    binding.continueAsGuestButton.setEnabled(false);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                })
                .doFinally(() -> {
                    logManager.v2(TAG, "DoAfterTerminate :: " + Thread.currentThread().getName());
                    ErrorInterceptor.setUnAuthCaught(false);
                    loadingBar.hide();
                    binding.attemptSignInButton.setEnabled(true);
                    binding.signUpButton.setEnabled(true);
                    binding.continueAsGuestButton.setEnabled(true);
                })
                .subscribe();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Location updates and bus registration are paired with onPause, so both are active only
        // while the screen is in front.
        LocationManager.setUpLoc(getApplicationContext(), false);
        DataProviderApplication.registerForEvents(this);
   }

    @Override
    protected void onPause() {
        super.onPause();
        LocationManager.stopLocationService(getApplicationContext());
        DataProviderApplication.unregisterForEvents(this);
    }

    @Override
    protected void onStop() {
        // Stopping cancels an ongoing login; doFinally then restores the buttons and hides the
        // spinner.
        GeneralUtils.dispose(loginDisposable);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GeneralUtils.dispose(loginDisposable, toggleModeDisposable, credentialsDisposable);
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(final int level) {
        // Only records the level; no memory is released here.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    public void onSignUpClick(View v) {
        launchSignUp(this);
    }

    /**
     * Does nothing outside debug builds; when the dialog finishes, this screen is relaunched with
     * CLEAR_TOP so it starts again under the new options.
     */
    public void onDebugOptionsClicked(View v) {
        if (Constants.debugBuild) {
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected environment chooser"));
            new DebugOptionsDialog(this, new BasicCallback() {
                @Override
                public void onComplete(final Bundle bundle) {
                    startActivity(new Intent(SignInUpActivity.this, SignInUpActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
    }

    /**
     * When guest mode is off the tap is ignored; otherwise the role is set to guest before
     * navigating.
     */
    public void onContinueAsGuestClick(View v) {
        if (configManager.isFeatureGuestMode()) {
            GMPreferenceHelper.setRole("guest");
            gotoMainActivity();
        }
    }

    /**
     * Prefills the dialog with the typed email in lower case, or passes null when the field is
     * empty.
     */
    public void onShowForgotPasswordClicked(View v) {
        Editable text = binding.emailField.getText();
        String email = null;
        if (!TextUtils.isEmpty(text)) {
            email = text.toString().toLowerCase(Constants.DEFAULT_STRING_LOCAL);
        }
        ForgotPasswordFragment.newInstance(email).show(getSupportFragmentManager(), "dialog");

        HashMap<String, Object> item = new HashMap<>();
        item.put(GeneralUtils.getString(R.string.Maven_Login_ForgotPassword), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Login_ForgotPassword, item);
    }

    /**
     * The app restarts from the splash screen only when the callback bundle holds a selected
     * region; a null bundle or a missing key leaves this screen as it is.
     */
    public void onSelectRegionClicked(View v) {
        environmentManager.promptSelectRegion(this, new BasicCallback() {
            @Override
            public void onComplete(Bundle bundle) {
                if (bundle != null && bundle.getString("REGION_PICKER_SELECTED_PARAM") != null) {
                    startActivity(new Intent(SignInUpActivity.this, SplashScreenActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }

    /**
     * A request is sent only when the password is non-empty and the email passes the format check;
     * the email is lower-cased before sending, while the password is sent as typed.
     */
    public void onSignInUpClick(View v) {
        binding.tvFailure.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(binding.passwordField.getText()) && GeneralUtils.isValidEmail(binding.emailField.getText().toString())) {
            loadingBar.show();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            PostLoginRequest loginRequest = new PostLoginRequest();
            loginRequest.setEmail(binding.emailField.getText().toString().toLowerCase(Constants.DEFAULT_STRING_LOCAL));
            loginRequest.setPassword(binding.passwordField.getText().toString());
            doLogin(loginRequest);
        } else {
            binding.tvFailure.setText(getResources().getString(R.string.kLoginValidationFailureBody));
            binding.tvFailure.setVisibility(View.VISIBLE);
        }
        // The log entry and both analytics events are recorded whether or not validation passed,
        // and they use the email exactly as typed, not lower-cased.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Attempting login with email: " + binding.emailField.getText().toString()));

        HashMap<String, Object> item = new HashMap<>();
        item.put(GeneralUtils.getString(R.string.Maven_Login_LoginAttempt), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Login_LoginAttempt, item);

        HashMap<String, Object> item2 = new HashMap<>();
        item2.put(GeneralUtils.getString(R.string.Maven_Login_LoginAttempt_Username), binding.emailField.getText().toString());
        AnalyticsManager.trackAction(R.string.Maven_Login_LoginAttempt, item2);
    }

    /**
     * With the EULA accepted, the home screen replaces the whole task so Back cannot return here;
     * otherwise the EULA screen opens. This activity finishes in both cases.
     */
    public void gotoMainActivity() {
        if (GMPreferenceHelper.getHasAgreedEULA()) {
            startActivity(new Intent(this, HomeScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(new Intent(this, EULAActivity.class));
        }

        finish();
    }

    public void onFaqClicked(View view) {
        startActivity(new Intent(this, NativeFAQActivity.class));
    }

    /**
     * Gives fragments hosted here their dependencies from the injector supplied to this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    /**
     * Carries the failure kind to onErrorComplete; for UNCONFIRMED_EMAIL the message holds the
     * user GUID rather than readable text.
     */
    private static class SignInError extends Exception {
        enum ErrorType {GENERAL, UNCONFIRMED_EMAIL, WRONG_REGION}

        ErrorType errorType;

        SignInError(ErrorType type, String message) {
            super(message);
            errorType = type;
        }
    }
}
