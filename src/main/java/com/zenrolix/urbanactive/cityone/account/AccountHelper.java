/*
 * Keeps the signed-in account: email, password and auth token are written as encrypted session
 * preferences through the injected preference wrapper, and the token and email are also held in
 * memory. Reads and writes are RxJava Maybe or Completable sources, and most writers here
 * subscribe to them themselves and only log failures. Logout resets accessory, keypass, messaging
 * and device state at once. Then, either immediately or after a six second delay when an accessory
 * is connected, it sends a server logout with the stored token and wipes preferences, keys and
 * managers on an io thread.
 */
package com.zenrolix.urbanactive.cityone.account;

import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.core.util.Pair;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ResetManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccountHelper {
    private static final String PREF_KEY_AUTH_TOKEN = "AccountHelper.auth_token";
    private static final String PREF_KEY_PASS = "AccountHelper.pass";
    private static final String PREF_KEY_USER = "AccountHelper.user";

    private static final String TAG = "AccountHelper";

    /**
     * In-memory copy of the token. It is set before the encrypted write finishes, filled on the
     * first successful read, and null after logout.
     */
    private String memCachedToken;
    private String memCachedEmail;

    /**
     * Held as Lazy, so each dependency is only created on its first get().
     */
    private Lazy<EncryptionKeyManager> encryptionKeyManagerLazy;

    private Lazy<GMPreferenceHelper.Wrapper> prefWraperLazy;

    private Lazy<GMApi> gmApiLazy;
    private Lazy<LogManager> logManagerLazy;


    @Inject
    public AccountHelper(Lazy<EncryptionKeyManager> encryptionKeyManagerLazy, Lazy<GMPreferenceHelper.Wrapper> prefWraperLazy, Lazy<GMApi> gmApiLazy, Lazy<LogManager> logManagerLazy) {
        this.encryptionKeyManagerLazy = encryptionKeyManagerLazy;
        this.prefWraperLazy = prefWraperLazy;
        this.gmApiLazy = gmApiLazy;
        this.logManagerLazy = logManagerLazy;
    }

    public void addAccount(String emailAddress, String password){
        // setEmail updates memCachedEmail before anything is written, and andThen writes the
        // password only after the email write completes. No scheduler is set, so the writes run on
        // the subscribing thread, and failures are only logged.
        setEmail(emailAddress)
                .andThen(setPassword(password))
                .subscribe(() -> {}, err -> logManagerLazy.get().e2(TAG, err.getMessage()));
    }

    @Deprecated
    public static AccountHelper getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getAccountHelper();
    }



    public boolean isLoggedIn() {
        final GMPreferenceHelper.Wrapper prefWrapper = prefWraperLazy.get();

        // Only checks that both the user and token entries exist, without decrypting them; a
        // missing password entry does not matter here.
        return prefWrapper.getCustomStringPref(PREF_KEY_USER, GMPreferenceHelper.PrefType.session) != null
                && prefWrapper.getCustomStringPref(PREF_KEY_AUTH_TOKEN, GMPreferenceHelper.PrefType.session) != null;
    }

    public Maybe<String> getPassword() {
        return prefWraperLazy.get().getEncryptedCustomStringPref(PREF_KEY_PASS, GMPreferenceHelper.PrefType.session);
    }

    public Maybe<String> getEmail() { return prefWraperLazy.get().getEncryptedCustomStringPref(PREF_KEY_USER, GMPreferenceHelper.PrefType.session); }

    public Maybe<Pair<String, String>> getEmailPassword() {
        // The array carries the email past flatMap, which would otherwise lose it. If either value
        // is missing, the Maybe completes empty: for example, a stored email with no password
        // yields no Pair.
        final String[] credentials = new String[2];
        return getEmail()
                .doOnSuccess(e -> credentials[0] = e)
                .flatMap(s -> getPassword())
                .doOnSuccess(s -> credentials[1] = s)
                .map(s -> Pair.create(credentials[0], credentials[1]));
    }

    private Completable setEmail(final String email){
        memCachedEmail = email;
        return prefWraperLazy.get().setCustomPreferenceEncrypted(PREF_KEY_USER, email, GMPreferenceHelper.PrefType.session);
    }

    private Completable setPassword(String password){
        return prefWraperLazy.get().setCustomPreferenceEncrypted(PREF_KEY_PASS, password, GMPreferenceHelper.PrefType.session);
    }

    public void setAuthToken(String authToken) {
        // Cached first, so getAuthToken returns the new token even before the background write on
        // the io scheduler has finished.
        memCachedToken = authToken;
        prefWraperLazy.get().setCustomPreferenceEncrypted(PREF_KEY_AUTH_TOKEN, authToken, GMPreferenceHelper.PrefType.session)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, err -> logManagerLazy.get().e2(TAG, err.getMessage()));
    }

    /**
     * The lock covers only the cache check and building the Maybe. The doOnSuccess write to the
     * cache happens later, on whatever thread the Maybe is subscribed on.
     */
    public synchronized Maybe<String> getAuthToken() {
        if (memCachedToken != null) {
            return Maybe.just(memCachedToken);
        }

        return prefWraperLazy.get().getEncryptedCustomStringPref(PREF_KEY_AUTH_TOKEN, GMPreferenceHelper.PrefType.session)
                .doOnSuccess(token -> memCachedToken = token);
    }

    /**
     * Null until a token has been set or a getAuthToken Maybe has emitted.
     */
    public String getMemCachedToken() { return memCachedToken; }

    private void removeAllAccounts() {
        memCachedToken = null;
        memCachedEmail = null;
        // Also removes the password entry. This runs synchronously, and logout calls it inside its
        // io-thread wipe step.
        prefWraperLazy.get().removePreference(PREF_KEY_USER, PREF_KEY_PASS, PREF_KEY_AUTH_TOKEN);
    }

    public void logout() {
        // Read up front, before any preference is cleared, so setUpPushNotifications in the wipe
        // step still receives it.
        final String guid = GMPreferenceHelper.getUserGuid();

        AccessoryManager.reset();

        prefWraperLazy.get().removePreference("CUSTOM_PREF_ID_SHARED_SECRET");

        // Autoreconnect is switched off only when the accessory uses keypass.
        if (AccessoryManager.getInstance().getUseKeypass() == true) {
            KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setAutoreconnect(false);
        }

        GMPreferenceHelper.setDeviceId(null);
        GMPreferenceHelper.setKeypassRegistrationCertificate(null);

        EvdeDex.logOut(DataProviderApplication.getInstance(), "YOUR_EVDEDEX_BRAND_ID", "YOUR_EVDEDEX_APP_INSTALL_ID", new LogoutEvdeDexCallback() {
            @Override
            public void onLogoutSucceed() {
                logManagerLazy.get().d2(TAG, "LP logged out");
            }

            @Override
            public void onLogoutFailed() {
                logManagerLazy.get().e2(TAG, "LP log out failed");
            }
        });

        // With an accessory connected, the server logout and the wipe are postponed by 6000 ms.
        // new Handler() binds to the calling thread's Looper, so logout must run on a thread that
        // has one, such as the main thread.
        if (AccessoryManager.getInstance().isConnected()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked after the delay. If no token is stored, the Maybe is empty and
                    // flatMapSingle signals NoSuchElementException, which the error branch logs.
                    if (AccountHelper.this.isLoggedIn()) {
                        getAuthToken()
                                .flatMapSingle(s -> gmApiLazy.get().postLogout(s))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((response, err) -> {
                                    if (err != null) {
                                        logManagerLazy.get().e2(TAG, err.getMessage());
                                    }
                                });
                    }

                    // Fire-and-forget wipe on the io scheduler, started without waiting for the
                    // server logout. In order, it resets push setup, session and default
                    // preferences, then account entries, keys and managers.
                    Completable.fromAction(() -> {
                        DataProviderApplication.getInstance().setUpPushNotifications(guid, true);
                        GMPreferenceHelper.flushSessionPreferences();
                        PreferenceManager.getDefaultSharedPreferences(DataProviderApplication.getContext()).edit().clear().apply();
                        removeAllAccounts();
                        encryptionKeyManagerLazy.get().clearKeys();
                        ResetManager.resetAllManagers();
                    }).subscribeOn(Schedulers.io()).subscribe();
                    // Written at once on the handler thread, without waiting for the wipe to
                    // finish.
                    logManagerLazy.get().writeLog(new LogEntry(DataProviderApplication.getContext(), LogManager.LogType.LogTypeUserAction, "User logged out"));
                }
            }, 6000);
        } else {
            // Same server logout and wipe as the delayed path, run immediately when no accessory
            // is connected.
            if (this.isLoggedIn()) {
                getAuthToken()
                        .subscribeOn(Schedulers.io())
                        .flatMapSingle(s -> gmApiLazy.get().postLogout(s))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response, err) -> {
                            if (err != null) {
                                logManagerLazy.get().e2(TAG, err.getMessage());
                            }
                        });
            }

            Completable.fromAction(() -> {
                DataProviderApplication.getInstance().setUpPushNotifications(guid, true);
                GMPreferenceHelper.flushSessionPreferences();
                PreferenceManager.getDefaultSharedPreferences(DataProviderApplication.getContext()).edit().clear().apply();
                removeAllAccounts();
                encryptionKeyManagerLazy.get().clearKeys();
                ResetManager.resetAllManagers();
            }).subscribeOn(Schedulers.io()).subscribe();
            logManagerLazy.get().writeLog(new LogEntry(DataProviderApplication.getContext(), LogManager.LogType.LogTypeUserAction, "User logged out"));
        }
    }

    public String getMemCachedEmail() { return memCachedEmail; }
}
