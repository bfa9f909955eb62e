/*
 * Runs the launch screen: it gets the location permission result, has EnvironmentManager validate
 * the region, then posts an update check and sends the user onward. The path runs onResume, then
 * validateRegionAndCheckAppVersion, then (the first time) the permission request and region check,
 * then CheckAppVersionCallback, then checkAppVersion, which ends in an update dialog or
 * toNextActivity. toNextActivity picks Home, EULA or sign-in from login and EULA state.
 * checkVersionDisposable is shared state: it allows one check at a time, and onStop and the debug
 * triple tap both dispose it, which lets the next call start afresh. The activity hears
 * NotifyUpdateCheckEvent on the event bus only between onStart and onStop.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.update.NotifyUpdateCheckEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.DebugOptionsDialog;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ForceUpdateDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.RecommendedUpdateDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesResponse;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.squareup.otto.Subscribe;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashScreenActivity extends AppCompatActivity {

    private static final String TAG = SplashScreenActivity.class.getName();

    private long startTime;

    /**
     * Debug builds wait 3000 ms and other builds 1000 ms. checkAppVersion holds the update result
     * this long, which leaves time for a third logo tap to dispose the request before it
     * navigates.
     */
    private static final int TRIPLE_CLICK_DELAY = Constants.debugBuild ? 3 * 1000 : 1000;
    /**
     * The timeout comes after the delay in the chain, so it counts both: release is 2000 + 1000 =
     * 3000 ms and debug is 2000 + 3000 = 5000 ms, which leaves about 2000 ms for the request
     * itself either way.
     */
    private static final int UPDATE_CHECK_TIMEOUT_MILLIS = 2 * 1000 + TRIPLE_CLICK_DELAY;

    /**
     * Counts finger lifts on the logo since the last reset. Only the value 3 opens the debug
     * dialog, so a fourth tap before the reset does nothing more.
     */
    private int logoTapNumber = 0;
    private CountDownTimer tapResetTimer = null;

    /**
     * Stays null until the first permission callback in this instance. Nothing in this class sets
     * it back, so later calls skip the permission request and the region check.
     */
    private PermissionHelper.PermissionsStatus locationPermissionStatus;
    private PermissionHelper permissionHelper;

    private DebugOptionsDialog debugOptionsDialog;

    /**
     * Handle of the in-flight update check; checkAppVersion starts a new one only when this is
     * null or disposed.
     */
    private Disposable checkVersionDisposable;
    /**
     * Handle of the config mode toggle that toNextActivity starts; onStop disposes it.
     */
    private Disposable toggleModeDisposable;

    @Inject
    LogManager logManager;

    @Inject
    GMPreferenceHelper.Wrapper gmPreferenceWrapper;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    EnvironmentManager environmentManager;

    @Inject
    ConfigManager configManager;

    @Inject
    AccountHelper accountHelper;

    @Inject
    GMApi gmApi;

    @Inject
    EncryptionKeyManager encryptionKeyManager;

    @Inject
    ReservationManager reservationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);

        // Fills the @Inject fields below. It must run before any of them is read, and it comes
        // ahead of super.onCreate as Dagger Android expects.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        permissionHelper = PermissionHelper.getInstanceForActivity(getSupportFragmentManager());

        setContentView(R.layout.activity_splash_screen);

        // Replaces the process-wide default handler, so uncaught exceptions on any thread that has
        // no handler of its own go to UnhandledExceptionCatcher.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        if (Constants.debugBuild) { // use triple tapping on app logo image to engage environment switcher
            ImageView logoImage = findViewById(R.id.splashScreenLogoImageView);

            // Returns true for every touch event and counts only ACTION_UP, so one full tap adds
            // exactly one.
            logoImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        logoTapNumber++;

                        if (logoTapNumber == 3) {
                            // Stops the pending update check so that its result cannot navigate
                            // away while the debug dialog is in use.
                            GeneralUtils.dispose(checkVersionDisposable);

                            logManager.writeLog(
                                    new LogEntry(
                                            SplashScreenActivity.this,
                                            LogManager.LogType.LogTypeUserAction,
                                            "User selected environment chooser"));

                            debugOptionsDialog = new DebugOptionsDialog(SplashScreenActivity.this, new BasicCallback(){
                                @Override
                                public void onComplete(Bundle bundle) {

                                    // When the dialog completes, the normal launch path runs
                                    // again. Because checkVersionDisposable was disposed, a fresh
                                    // check can start.
                                    validateRegionAndCheckAppVersion();
                                }
                            });
                        }

                        // Each tap starts its own 2000 ms timer and no timer is cancelled. The
                        // first one to finish zeroes the count, so three taps must fall within
                        // about 2 s of the first.
                        tapResetTimer = new CountDownTimer(2 * 1000, 500) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                //no-op
                            }

                            @Override
                            public void onFinish() {
                                logoTapNumber = 0;
                                tapResetTimer = null;
                            }
                        };
                        tapResetTimer.start();
                    }
                    return true;
                }
            });
        }

        startTime = System.currentTimeMillis();

        logManager.writeLog(
                new LogEntry(
                        this,
                        LogManager.LogType.LogTypeInfo,
                        "SplashScreenActivity created"));
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();

        validateRegionAndCheckAppVersion();
    }

    /**
     * Only the first call in an instance asks for location permission. Its callback records the
     * result and asks EnvironmentManager to validate the region, which leads to checkAppVersion
     * through CheckAppVersionCallback.
     */
    private void validateRegionAndCheckAppVersion() {
        if(locationPermissionStatus == null) {
            permissionHelper.validatePermissions(PermissionHelper.LOCATION_PERMISSIONS,
                    (PermissionHelper.PermissionsStatus permissionsStatus) -> {
                        logManager.d2(TAG, "perm granted?" + permissionsStatus.isGranted());
                        locationPermissionStatus = permissionsStatus;
                        environmentManager.validateRegionSelection(this, new CheckAppVersionCallback(this));
                    });
        } else {
            // Later calls skip region validation and go straight to the update check if the
            // recorded result or a fresh check shows location access. If neither does, nothing
            // happens and the splash stays.
            if(locationPermissionStatus.isGranted() || PermissionHelper.isAccessLocationPermissionGranted()) {
                checkAppVersion();
            }
        }
    }

    /**
     * Package-private so that CheckAppVersionCallback can call it. A live handle makes the call do
     * nothing; a disposed one, left by onStop or the triple tap, allows a new request.
     */
    final void checkAppVersion() {
        if (checkVersionDisposable == null || checkVersionDisposable.isDisposed()) {
            long startTimeMs = System.currentTimeMillis();
            logManager.d2(TAG, "#TimeOutSet");
            // The request subscribes on the io scheduler and the result is delayed on computation.
            // It is then delivered on the main thread, where the dialogs and startActivity below
            // must run.
            checkVersionDisposable = gmApi.postCheckForUpdates(UpdateManager.getInstance().buildPostCheckForUpdatesRequest())
                    .observeOn(Schedulers.computation())
                    .delay(TRIPLE_CLICK_DELAY, TimeUnit.MILLISECONDS)
                    .timeout(UPDATE_CHECK_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((PostCheckForUpdatesResponse response, Throwable error) -> {
                        // A Single gives either a response or an error, never both, and a timeout
                        // arrives as an error.
                        final long totalTimeMs = System.currentTimeMillis() - startTimeMs;
                        logManager.d2(TAG, "#TotalTime: " + totalTimeMs + "ms");
                        boolean updateDialogIsShown = false;
                        if (error == null) {
                            logManager.writeLog(
                                    new LogEntry(
                                            this,
                                            LogManager.LogType.LogTypeReception,
                                            "Attempt to check for updates succeeded"));
                            // A null response, or any status other than "success", shows no dialog
                            // and falls through to toNextActivity.
                            if (response != null && response.getStatus().equals("success")) {
                                String updateVersion = response.getVersion();
                                int versionStatus = response.getVersionStatus();

                                // 2 = update required, 1 = update recommended
                                if (versionStatus == 2) {
                                    ForceUpdateDialogFragment.newInstance(updateVersion)
                                            .show(getSupportFragmentManager(),
                                                    "fragmentForceUpdate");

                                    logManager.writeLog(
                                            new LogEntry(
                                                    this,
                                                    LogManager.LogType.LogTypeReception,
                                                    "Required update to version: " + updateVersion));

                                    // Marking the dialog as shown stops this callback from
                                    // navigating. Leaving the splash then depends on another path,
                                    // such as checkUpdatesListener.
                                    updateDialogIsShown = true;
                                } else if (versionStatus == 1) {
                                    RecommendedUpdateDialogFragment.newInstance(updateVersion)
                                            .show(getSupportFragmentManager(),
                                                    "fragmentRecommendedUpdate");

                                    logManager.writeLog(
                                            new LogEntry(
                                                    this,
                                                    LogManager.LogType.LogTypeReception,
                                                    "Recommended update to version: " + updateVersion));

                                    updateDialogIsShown = true;
                                }
                            }
                        } else {
                            // Failures, timeouts included, are only logged; the code below still
                            // moves the user on.
                            logManager.writeLog(
                                    new LogEntry(
                                            this,
                                            LogManager.LogType.LogTypeReception,
                                            "Attempt to check for updates failed"));
                        }

                        // a little bit of guards against bypassing the update dialog, if we are
                        // forcing a new version, we should never proceed to app unless the user upgrades
                        if (!updateDialogIsShown) {
                            toNextActivity();
                        }
                    });
        }
    }

    private void toNextActivityIfNoDebugDialog(Long aLong) throws Exception {
        if (debugOptionsDialog == null) {
            toNextActivity();
        }
    }

    /**
     * Also called from checkUpdatesListener. It reapplies the stored app mode through
     * ConfigManager and, once that completes, picks the next screen. A logged-in user who agreed
     * to the EULA goes to HomeScreenActivity, a logged-in user who has not goes to EULAActivity,
     * and anyone else goes to SignInUpActivity.
     */
    public void toNextActivity() {
        int appModePref = GMPreferenceHelper.getAppModePref();
        toggleModeDisposable = configManager.rxToggleModeObserved(appModePref, false)
                .subscribe(() -> {
                    boolean isLoggedIn = accountHelper.isLoggedIn();
                    if (isLoggedIn) {
                        analyticsManager.identifyUser(gmPreferenceWrapper.getUserGuid());
                        Intent intent;

                        if (GMPreferenceHelper.getHasAgreedEULA()) {
                            // NEW_TASK together with CLEAR_TASK empties the existing task first,
                            // so Back from the home screen cannot return to the splash.
                            intent = new Intent(this, HomeScreenActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            intent = new Intent(this, EULAActivity.class);
                        }
                        startActivity(intent);
                        // finish removes the splash so that Back from the next screen does not
                        // reopen it.
                        finish();
                    } else {
                        Intent intent = new Intent(this, SignInUpActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Paired with the unregister in onStop, so NotifyUpdateCheckEvent is delivered only while
        // the activity is started.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        // Disposing here cancels a pending check and mode toggle, so neither navigates from a
        // stopped activity. The next onResume can start a new check because the handle is now
        // disposed.
        GeneralUtils.dispose(checkVersionDisposable, toggleModeDisposable);
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the trim level.
        logManager.writeLog(
                new LogEntry(
                        this,
                        LogManager.LogType.LogTypeInfo,
                        "***** Memory alert: onTrimMemory called at level: " + level));
    }

    /**
     * Any NotifyUpdateCheckEvent moves the user on, whether or not an update dialog is showing.
     */
    @Subscribe
    public void checkUpdatesListener(NotifyUpdateCheckEvent event) {
        toNextActivity();
    }

    /**
     * These lifecycle overrides only notify the Callback instrumentation hooks before the
     * framework call.
     */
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
}
