/*
 * Application class whose onCreate sets the static instance, builds the Dagger component and
 * injects its fields, then starts app-wide services in a fixed order. It also holds process-wide
 * static helpers: a shared event bus that skips double registration, and a cache folder where byte
 * arrays are written and read. It runs push registration, which fetches config from the API, then
 * registers or unregisters depending on stored state and whether notifications are allowed. Most
 * helpers reach the app through the static instance, so they need onCreate to have run first.
 */
package com.zenrolix.urbanactive.cityone.utils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.ConnectivityReceiver;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.EULAActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.di.AppComponent;
import com.zenrolix.urbanactive.cityone.di.DaggerAppComponent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.DebugOptionsDialog;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FingerprintSensorManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostPushConfig;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.mapbox.mapboxsdk.Mapbox;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.pivotal.android.push.Push;
import io.pivotal.android.push.PushServiceInfo;
import io.pivotal.android.push.registration.RegistrationListener;
import io.pivotal.android.push.registration.UnregistrationListener;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

/** Main application. */
public class DataProviderApplication extends Application implements HasActivityInjector {

    private static final String TAG = "DataProviderApplication";

    /**
     * Set in onCreate. Static helpers such as getContext, saveFileTemporarily and getConfigManager
     * read it, so they fail if called before the application has been created.
     */
    private static DataProviderApplication instance;

    private static final String LOG_TAG = DataProviderApplication.class.getSimpleName();

    /**
     * One bus for the whole process. registeredBusObjects tracks which objects are on it, so
     * register and unregister calls can be repeated without reaching the bus twice.
     */
    private static Bus eventBus = new MainThreadBus();
    private static Set<Object> registeredBusObjects = new HashSet<>();

    /**
     * Static, so the connectivity receiver is registered at most once per process even if onCreate
     * runs on a new instance.
     */
    private static BroadcastReceiver networkReceiver = null;
    /**
     * Holds only the composite of the latest setUpPushNotifications call. dispose() cancels that
     * one; an earlier request keeps running until its own callbacks dispose it.
     */
    private CompositeDisposable disposable;
    private DataProviderApplicationModel viewModel;
    private AppComponent appComponent;

    /**
     * These fields are assigned by DataProviderApplication_MembersInjector. They are null until
     * appComponent.inject(this) runs in onCreate.
     */
    @Inject AnalyticsManager analyticsManager;
    @Inject ConfigManager configManager;
    @Inject GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;
    @Inject LogManager logManager;
    @Inject AccountHelper accountHelper;
    @Inject DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /** Temp file directory where we'll be dumping temporary files for caching purposes*/
    private static final String TEMP_FILE_DIR = "/TempFilesMaven/";

    /** @return The application instance. */
    public static DataProviderApplication getInstance() {
        // Returns null before onCreate has set the instance.
        return instance;
    }

    /**
     * Convenience method. Returns the DataProviderApplication instance held by the given context.
     *
     * @param context
     *        App context.
     * @return The application instance.
     */
    public static DataProviderApplication getInstance(Context context) {
        // The cast succeeds only when the application context is a DataProviderApplication. Any
        // context from this app then resolves to the same object.
        return (DataProviderApplication) context.getApplicationContext();
    }

    /** @return The base package name. */
    public static String getAppBasePackageName() {
        // Taken from HomeScreenActivity's package, so moving that class changes the result.
        return HomeScreenActivity.class.getPackage().getName();
    }

    /** @return The current instance app Context. */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate() {
        Callback.onCreate(this);
        super.onCreate();

        // Set first, because deleteCacheFiles and the other static helpers called later in this
        // method reach the app through it.
        instance = this;

        JodaTimeAndroid.init(this);

        // Injection must finish before analyticsManager and gmPreferenceHelperWrapper are used a
        // few lines below; until then those fields are null.
        appComponent = initAppComponent();
        appComponent.inject(this);

        // Restores the app mode saved in preferences, if one was stored, before the rest of
        // start-up runs.
        viewModel = new DataProviderApplicationModel(appComponent.getConfigManager(), appComponent.getGMPreferenceHelperWrapper());
        viewModel.toggleMode();

        if (Constants.debugBuild) DebugOptionsDialog.loadDebugSettingsFromPrefs();

        if (networkReceiver == null) {
            networkReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter();
            // Listens for the system connectivity broadcast, named by its action string.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            instance.registerReceiver(networkReceiver, filter);
        }

        // Analytics is activated before the user is identified by the GUID stored in preferences.
        analyticsManager.activate();

        analyticsManager.identifyUser(gmPreferenceHelperWrapper.getUserGuid());
        Mapbox.getInstance(getApplicationContext(), GeneralUtils.getString(R.string.map_box_key));
        // Clears files cached by earlier runs. The deletion runs on the IO scheduler, so onCreate
        // does not wait for it.
        deleteCacheFiles();

        new Thread(() -> {
            // A new thread has no Looper until one is prepared. This lets prerequisitesCheck run
            // code that needs a Looper on its calling thread, while the main thread is not held
            // up.
            if (Looper.myLooper() == null) Looper.prepare();
            FingerprintSensorManager.getInstance().prerequisitesCheck();
        }).start();

        // Picasso accepts a singleton only once per process and throws if one is already set, so
        // this must stay a one-time call.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }

    /**
     * Protected, so a subclass can override it to supply a different component; onCreate injects
     * whatever it returns.
     */
    protected AppComponent initAppComponent() {
        return DaggerAppComponent.builder().application(this).build();
    }

    /** Delete all the temporary cache files here */
    public static void deleteCacheFiles() {
        // The subscription is not kept, so the caller can neither wait for the deletion nor cancel
        // it. The elapsed time is logged when it finishes.
        Completable.fromAction(() -> {

            long startTime = new Date().getTime();
            // Removes the temp directory itself along with its contents; saveFileTemporarily
            // creates it again on next use.
            deleteDir(new File(getContext().getCacheDir() + TEMP_FILE_DIR));
            LogManager.d("#CACHE# DataProviderApplication DeleteCacheFiles ", new Date().getTime() - startTime + " Millis");

        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Works depth-first. Children are deleted before their parent, because File.delete fails on a
     * non-empty directory. The first child that cannot be deleted stops the walk and returns
     * false, leaving the rest in place. Example: dir holding a.bin and sub/b.bin deletes b.bin,
     * then sub, then a.bin (in the order list gives), then dir.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Creates the temp directory if needed, then writes blob to fileName inside it on the IO
     * scheduler. The File is returned at once, so it may not yet hold the bytes when the caller
     * receives it. A write error is only logged and is not passed back.
     */
    public static File saveFileTemporarily(String fileName, byte[] blob) {
        final File tempDir = new File(getContext().getCacheDir() + TEMP_FILE_DIR);

        // Only a successful creation is logged. If the directory cannot be made, the background
        // write fails and its error is logged there.
        if (!tempDir.exists())
            if (tempDir.mkdir())
                LogManager.d("#CACHE# DataProviderApplication SaveFileTemporarily ", "created temp dir");

        final File tempFile = new File(tempDir, fileName);

        Completable.fromAction(() -> {
            try {
                long startTime = new Date().getTime();
                // false opens the file for overwrite, replacing any earlier content under the same
                // name.
                FileOutputStream fos = new FileOutputStream(tempFile, false);
                try {
                    fos.write(blob);
                    fos.flush();
                } finally {
                    // Closing in finally releases the stream even when write or flush throws; that
                    // exception then reaches the outer catch and is logged.
                    fos.close();
                }
                long totalTime = new Date().getTime() - startTime;
                instance.logManager.d2("#CACHE# DataProviderApplication SaveFileTemporarily " + fileName, totalTime + " Millis");
            } catch (Exception e) {
                instance.logManager.e2(TAG, e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();

        return tempFile;

    }

    /**
     * Reads the named file from the temp directory into an array sized by the file's length.
     * Returns null when the file cannot be opened. Other IO errors are printed to the stack trace,
     * and the buffer already allocated is returned. The elapsed time is logged on every path.
     */
    public static byte[] readByteFromFile(String fileName) {

        long startTime = new Date().getTime();

        byte[] buffer = null;

        try {
            File file = new File(getContext().getCacheDir() + TEMP_FILE_DIR, fileName);
            FileInputStream fs = new FileInputStream(file);
            try {
                buffer = new byte[(int) file.length()];
                fs.read(buffer);
            } finally {
                fs.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long totalTime = new Date().getTime() - startTime;

        LogManager.d("#CACHE# DataProviderApplication ReadByteFromFile " + fileName, totalTime + " Millis");

        return buffer;
    }

    /**
     * Does nothing unless config has push enabled. With no userGuid it falls back to the stored
     * GUID of a logged-in user, otherwise it returns. It posts the push config to the API, sets
     * the push library's service info from the response, then registers, registers and then
     * unregisters, or skips. The choice depends on the stored key, the stored status and whether
     * the system lets this app show notifications.
     */
    public void setUpPushNotifications(String userGuid, boolean isUnregisteringPush) {
        if (configManager.getPushNotificationsEnabled()) {
            LogManager.d("#PUSHPCF", "Set Up Push: " + GMPreferenceHelper.getPushNotificationUUID());
            if (GeneralUtils.isNullOrEmpty(userGuid)) {
                if (accountHelper.isLoggedIn() && !GeneralUtils.isNullOrEmpty(GMPreferenceHelper.getUserGuid())) {
                    userGuid = GMPreferenceHelper.getUserGuid();
                } else return;
            }

            // Platform is fixed to "fcm"; the device ID comes from preferences.
            PostPushConfig pushConfig = new PostPushConfig();
            pushConfig.setUserGuid(userGuid);
            pushConfig.setPlatform("fcm");
            pushConfig.setDeviceID(GMPreferenceHelper.getDeviceId());

            final CompositeDisposable requestDisposable = new CompositeDisposable();
            // Replaces any earlier composite, so dispose() reaches only this latest request.
            disposable = requestDisposable;
            // A final copy is needed because userGuid may be reassigned above, so the lambda
            // cannot capture it directly.
            final String finalUserGuid = userGuid;
            // Every outcome below, whether success, failure or skip, ends in disposing this
            // request's own composite.
            requestDisposable.add(GMApi.getInstance().postPushConfig(pushConfig)
                    .subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                    .subscribe(pushConfigResponse -> {
                        // The key combines the user GUID and the platform UUID with a fixed
                        // suffix. A change in either one makes it differ from the stored key,
                        // which triggers a new registration.
                        final String pushNotificationUUID =
                                finalUserGuid + "-" + pushConfigResponse.getPushPlatformAndroidFCMUUID() + "-v1.9.0";

                        try {
                            // If the push library rejects the service info, the request is dropped
                            // without registering and nothing is logged.
                            Push.getInstance(this).setPushServiceInfo(PushServiceInfo.Builder()
                                    .setPlatformUuid(pushConfigResponse.getPushPlatformAndroidFCMUUID())
                                    .setServiceUrl(pushConfigResponse.getPushAPIUrl())
                                    .setPlatformSecret(pushConfigResponse.getPushPlatformAndroidFCMSecret())
                                    .setAnalyticsEnabled(false)
                                    .build());
                        } catch (Exception e) {
                            GeneralUtils.dispose(requestDisposable);
                            return;
                        }

                        // Registers in three cases: the key changed while notifications are
                        // allowed; notifications are blocked but preferences still mark the device
                        // as registered; or the caller asked to unregister. Example: same key,
                        // notifications allowed, not unregistering makes all three false, so the
                        // else branch logs "already registered".
                        if ((!GeneralUtils.stringEqualsNullSafe(pushNotificationUUID, GMPreferenceHelper.getPushNotificationUUID()) &&
                                NotificationManagerCompat.from(this).areNotificationsEnabled()) || (!NotificationManagerCompat.from(this).areNotificationsEnabled() &&
                                GMPreferenceHelper.getPushNotificationRegistrationStatus()) || isUnregisteringPush) {

                            // The custom ID token from the config response is passed as the second
                            // argument; the other options are null or false.
                            Push.getInstance(DataProviderApplication.this).startRegistration(null,
                                    pushConfigResponse.getCustomIdToken(), null, false,
                                    new RegistrationListener() {
                                        @Override
                                        public void onRegistrationComplete() {
                                            // The new key and registered status are stored before
                                            // any unregister below. A successful unregister then
                                            // clears them again.
                                            GMPreferenceHelper.setPushNotificationUUID(pushNotificationUUID);
                                            GMPreferenceHelper.setPushNotificationRegistrationStatus(true);

                                            LogManager.d("#PUSHPCF", "Registering push success: " + GMPreferenceHelper.getPushNotificationUUID());

                                            // Unregisters straight after registering when
                                            // notifications are blocked or the caller asked for
                                            // it, so the stored status ends up false.
                                            if (!NotificationManagerCompat.from(DataProviderApplication.this).areNotificationsEnabled() || isUnregisteringPush) {
                                                unregisterPushNotifications();
                                            }
                                            GeneralUtils.dispose(requestDisposable);
                                        }

                                        @Override
                                        public void onRegistrationFailed(String s) {
                                            LogManager.d("#PUSHPCF", "Registering push failed. Reason is '" + s + "'.");
                                            // On failure nothing is stored, but an unregister is
                                            // still attempted under the same condition as on
                                            // success.
                                            if (!NotificationManagerCompat.from(DataProviderApplication.this).areNotificationsEnabled() || isUnregisteringPush) {
                                                unregisterPushNotifications();
                                            }
                                            GeneralUtils.dispose(requestDisposable);
                                        }
                                    });
                        } else {
                            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                                LogManager.d("#PUSHPCF", "Set Up Push: already registered");
                            } else {
                                LogManager.d("#PUSHPCF", "Set Up Push: already unregistered");
                            }
                            GeneralUtils.dispose(requestDisposable);
                        }
                    }, throwable -> {
                        // A failed config fetch leaves all stored push preferences unchanged.
                        LogManager.d("#PUSHPCF", "Registering push failure: Failed to get config");
                        GeneralUtils.dispose(requestDisposable);
                    }));
        }
    }

    /**
     * Asks the push library to unregister. On success it removes the stored key from session
     * preferences and marks the device as unregistered; on failure the stored state is left
     * unchanged and only logged.
     */
    final void unregisterPushNotifications() {
        LogManager.d("#PUSHPCF", "Unregistering push: " + GMPreferenceHelper.getPushNotificationUUID());
        Push.getInstance(this).startUnregistration(new UnregistrationListener() {
            @Override
            public void onUnregistrationComplete() {
                GMPreferenceHelper.removeSessionPreference(GMPreferenceHelper.PUSH_NOTIFICATION_UUID_PREFS_NAME);
                GMPreferenceHelper.setPushNotificationRegistrationStatus(false);

                LogManager.d("#PUSHPCF", "Unregistering success: " + GMPreferenceHelper.getPushNotificationUUID());
            }

            @Override
            public void onUnregistrationFailed(String s) {
                LogManager.d("#PUSHPCF", "Unregistering failure: " + GMPreferenceHelper.getPushNotificationUUID());
            }
        });
    }

    /**
     * Disposes only the composite of the most recent setUpPushNotifications call.
     */
    final void dispose() {
        GeneralUtils.dispose(disposable);
    }

    /**
     * Register to receive all event messages for a particular event bus object.
     *
     * @param object
     *        Object whose subscriber methods should be registered.
     */
    public static void registerForEvents(final Object object) {
        // Membership uses the object's equals and hashCode, so two equal objects count as a single
        // registration.
        if (!registeredBusObjects.contains(object)) {
            eventBus.register(object);
            registeredBusObjects.add(object);

            LogManager.d(LOG_TAG, "+++ Registered for events " + object.getClass().getSimpleName());
        }
    }

    /**
     * Unregister to no longer receive all event messages for a particular event bus object.
     *
     * @param object
     *        Object whose subscriber methods should be unregistered.
     */
    public static void unregisterForEvents(final Object object) {
        if (registeredBusObjects.contains(object)) {
            try {
                eventBus.unregister(object);
            } catch (IllegalArgumentException e) {
                // If the object cannot be found, this exception will be thrown.
            }
            // The object is removed from the set even when the bus threw, so the set stays in step
            // with the bus.
            registeredBusObjects.remove(object);

            LogManager.d(LOG_TAG, "---Unregistered for events " + object.getClass().getSimpleName());
        }
    }

    /**
     * Post an event request message to the event bus.
     *
     * @param event
     *        Object to post as the event message.
     */
    public static void postEvent(final Object event) {
        // The logged time covers only the bus post call.
        long start = System.currentTimeMillis();
        eventBus.post(event);
        LogManager.d(TAG, event.getClass().getName() + " post time: " + (System.currentTimeMillis() - start));
    }

    /**
     * Returns the one and only instance of the configuration manager.
     *
     * It is preferred to use the DI framework to inject this value into a constructor.
     *
     * @return A ConfigManager instance.
     */
    @Deprecated
    public static ConfigManager getConfigManager() {
        // Returns null before onCreate has injected the fields.
        return instance.configManager;
    }

    /**
     * Stores the guest role first, then switches config to the MAVEN mode on the IO scheduler.
     * Once that completes, it navigates on the main thread: to the home screen if the EULA was
     * accepted, otherwise to the EULA screen. A failed toggle is only logged, and the role stays
     * guest.
     */
    public void startGuestMode(Activity activity) {
        // Set the user role to guest
        GMPreferenceHelper.setRole(GMPreferenceHelper.USER_ROLE_GUEST);

        // Then toggle guest mode
        configManager.rxToggleModeObserved(ConfigManager.MAVEN, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Send them to the home screen, or to the EULA if it has not been agreed yet
                    if (GMPreferenceHelper.getHasAgreedEULA()) {
                        // These three flags start the home screen in a fresh task and clear every
                        // activity from the back stack.
                        activity.startActivity(new Intent(activity, HomeScreenActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        activity.startActivity(new Intent(activity, EULAActivity.class));
                    }
                }, throwable -> LogManager.d(TAG, "Guest mode toggle failed: " + throwable.getMessage()));
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Hands out the injector filled during onCreate, so activities can be injected through the
        // component built there.
        return dispatchingAndroidInjector;
    }

    public AppComponent getAppComponent() {
        // Null until onCreate has run.
        return appComponent;
    }
}
