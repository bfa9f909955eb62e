package com.zenrolix.urbanactive.cityone.managers;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zenrolix.urbanactive.cityone.fragments.dialog.FingerprintAuthenticationDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * All state is static, so every caller shares one key store, cipher and CryptoObject. After one
 * successful init, each check re-initializes the cipher, and the key is regenerated if it was
 * invalidated.
 */
public class FingerprintSensorManager {

    public static final String SETTINGS_FRAGMENT_TAG = "settingsFragmentTag";

    /**
     * Alias for our key in the Android Key Store
     */
    private static final String KEY_NAME = "default_key";
    private static final String TAG = "FingerprintSensorMan";
    private static final String DIALOG_FRAGMENT_TAG = "FingerprintFragment";

    private static FingerprintSensorManager singletonInstance;
    private static KeyguardManager mKeyguardManager;
    private static FingerprintManager mFingerprintManager;
    private static KeyStore mKeyStore;
    private static Cipher mCipher;
    private static boolean mIsInit;
    private static FingerprintManager.CryptoObject mCryptoObject;


    private FingerprintSensorManager() {

    }

    public static FingerprintSensorManager getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new FingerprintSensorManager();
        }
        return singletonInstance;
    }

    public FingerprintManager getFingerprintManager() {
        return mFingerprintManager;
    }

    /**
     * A key generation failure is only logged. initCipher still runs and uses whatever key exists
     * under KEY_NAME. mIsInit is set only when the cipher initializes, so a failed init is retried
     * on the next prerequisitesCheck.
     */
    private void init() {

        long initStartTime = System.currentTimeMillis();
        try {
            generateKey();
        } catch (FingerprintException e) {
            LogManager.e(TAG, e);
        }

        if (initCipher()) {
            // If the cipher is initialized successfully, then create a CryptoObject instance
            mCryptoObject = new FingerprintManager.CryptoObject(mCipher);
            mIsInit = true;
        }
        long initEndTime = System.currentTimeMillis();
        LogManager.d(TAG, "FingerPrint init time: " + (initEndTime - initStartTime) + "ms");
    }

    /**
     * Generates a symmetric AES key in the Android Keystore.
     */
    private void generateKey() throws FingerprintException {
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier ("AndroidKeystore")
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");

            //Generate the key
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // A KeyStore instance must be loaded before use; AndroidKeyStore takes no input
            // stream, hence null.
            mKeyStore.load(null);

            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the {@link #generateKey()} method.
     *
     * @return {@code true} if initialization is successful, {@code false} if the lock screen has
     * been disabled or reset after the key was generated, or if a fingerprint was enrolled after
     * the key was generated.
     */
    private boolean initCipher() {
        try {
            mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            Log.e(TAG, " in initCipher ", e);
            return false;
        }

        try {
            // Reload before getKey so the key produced by generateKey is visible.
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME,
                    null);
            // Init succeeds here, but the cipher only becomes usable for encryption after the
            // fingerprint dialog authenticates the CryptoObject.
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException |
                NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e(TAG, " in initCipher ", e);
            return false;
        }
    }


    /**
     * The order of checks decides which single reason is reported. For example, a device with a
     * sensor and the permission but no lock screen and no fingerprints reports
     * NO_LOCK_SCREEN_SETUP. Key generation runs only when every earlier check passes.
     */
    public Capability prerequisitesCheck() {
        Capability prerequisitesOutcome;


        //Check that we're on Marshmallow or higher
        if (Build.VERSION.SDK_INT >= 23) {
            if (mKeyguardManager == null) {
                mKeyguardManager = DataProviderApplication.getContext().getSystemService(KeyguardManager.class);
            }
            if (mFingerprintManager == null) {
                mFingerprintManager = DataProviderApplication.getContext().getSystemService(FingerprintManager.class);
            }
            // A null manager is reported as a quick-check failure, not as missing hardware.
            if (mFingerprintManager == null) {
                LogManager.d("#FP", "Couldn't get manager");
                return Capability.FINGERPRINT_QUICK_CHECK_FAIL;
            }
            if (!mFingerprintManager.isHardwareDetected()) {
                // If a Fingerprint Sensor isn't available, then inform the user that they'll be unable to use your app's fingerprint functionality
                prerequisitesOutcome = Capability.FINGERPRINT_NO_HARDWARE;
            } else if (ActivityCompat.checkSelfPermission(DataProviderApplication.getInstance(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                prerequisitesOutcome = Capability.FINGERPRINT_NO_PERMISSION;
            } else if (!mKeyguardManager.isKeyguardSecure()) {
                // No secure lock screen has been set up on the device
                prerequisitesOutcome = Capability.FINGERPRINT_NO_LOCK_SCREEN_SETUP;
            } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
                prerequisitesOutcome = Capability.FINGERPRINT_NO_ENROLLED_FINGERPRINTS;
            } else {
                // After the first success, later calls only re-initialize the cipher, and redo
                // the key work if the existing key can no longer be used.
                if (!mIsInit || !initCipher()) {
                    mIsInit = false;
                    init();
                } else {
                    mCryptoObject = new FingerprintManager.CryptoObject(mCipher);
                }

                // If all tests are passed, the user has enrolled fingerprints.
                // Quick status check

                if (mIsInit) {
                    prerequisitesOutcome = Capability.FINGERPRINT_SUCCESS;
                } else {
                    prerequisitesOutcome = Capability.FINGERPRINT_QUICK_CHECK_FAIL;
                }
            }


        } else {
            prerequisitesOutcome = Capability.FINGERPRINT_NOT_ANDROID_M;
        }

        return prerequisitesOutcome;
    }

    public boolean isFingerPrintReady() {
        return prerequisitesCheck() == Capability.FINGERPRINT_SUCCESS;
    }

    /**
     * Checks to see if you have a good capability of using a fingerprint scanner.
     * This doesn't necessarily mean you should use a fingerprint, if there's none set, we'll ask whether you'd like to set one up.
     *
     * @return True if everything is good on our end
     */
    public boolean isFingerPrintCapable() {

        Capability fingerCheck = FingerprintSensorManager.getInstance().prerequisitesCheck();

        // A missing lock screen or missing enrollment still counts as capable, because askToEnroll
        // has a dialog stage for each of them.
        return (fingerCheck == Capability.FINGERPRINT_SUCCESS || fingerCheck == Capability.FINGERPRINT_NO_ENROLLED_FINGERPRINTS ||
                fingerCheck == Capability.FINGERPRINT_NO_LOCK_SCREEN_SETUP);
    }

    /**
     * mCryptoObject stays null until a prerequisitesCheck has succeeded, so run that check first.
     * The tag lookup keeps repeated calls from stacking a second dialog.
     */
    public void doFingerprintForSignIn(Activity activity) {

        if (Build.VERSION.SDK_INT >= 23) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment prev = fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG);
            if (prev == null) {
                FingerprintAuthenticationDialogFragment fragment
                        = FingerprintAuthenticationDialogFragment.getNewInstance(FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT, mCryptoObject);

                fragment.show(fragmentManager, DIALOG_FRAGMENT_TAG);
            }
        }
    }

    public void askToEnroll(Activity activity) {

        FingerprintAuthenticationDialogFragment.Stage dialogStage = null;
        Capability fingerCheck = prerequisitesCheck();
        // Any other outcome leaves dialogStage null, and no dialog is shown.
        switch (fingerCheck) {
            case FINGERPRINT_SUCCESS:

                dialogStage = FingerprintAuthenticationDialogFragment.Stage.CONFIRM_ENROLLMENT_WITH_FINGERPRINT;
                break;
            case FINGERPRINT_NO_ENROLLED_FINGERPRINTS:

                dialogStage = FingerprintAuthenticationDialogFragment.Stage.NO_ENROLLED_FINGERPRINTS;
                break;
            case FINGERPRINT_NO_LOCK_SCREEN_SETUP:

                dialogStage = FingerprintAuthenticationDialogFragment.Stage.NO_LOCK_SCREEN_SETUP;
                break;
        }

        if (Build.VERSION.SDK_INT >= 23 && dialogStage != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment prev = fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG);
            if (prev == null) {
                FingerprintAuthenticationDialogFragment fragment
                        = FingerprintAuthenticationDialogFragment.getNewInstance(dialogStage, mCryptoObject);

                fragment.show(fragmentManager, DIALOG_FRAGMENT_TAG);
            }
        }

    }

    public enum Capability {
        FINGERPRINT_NOT_ANDROID_M,
        FINGERPRINT_NO_HARDWARE,
        FINGERPRINT_NO_PERMISSION,
        FINGERPRINT_NO_ENROLLED_FINGERPRINTS,
        FINGERPRINT_NO_LOCK_SCREEN_SETUP,
        FINGERPRINT_QUICK_CHECK_FAIL,
        FINGERPRINT_SUCCESS
    }

    private class FingerprintException extends Exception {

        FingerprintException(Exception e) {
            super(e);
        }
    }
}
