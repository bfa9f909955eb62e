/*
 * Runs one FingerprintManager authentication session and passes its outcome to a single Callback.
 * startListening begins only when hardware is detected and at least one fingerprint is enrolled,
 * and creates a fresh CancellationSignal each time; stopListening cancels it and drops the
 * callback, so later system events are ignored. The four overrides forward results to the
 * callback, passing on only the error text and code.
 */
package com.zenrolix.urbanactive.cityone.managers;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private FingerprintManager mFingerprintManager;

    private Callback mCallback;

    private CancellationSignal mCancellationSignal;

    public FingerprintAuthenticator(FingerprintManager fingerprintManager) {
        this.mFingerprintManager = fingerprintManager;
    }

    private boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * When fingerprint auth is unavailable this returns without storing the callback, so the
     * caller is never called back.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject, Callback callback) {
        if (!isFingerprintAuthAvailable()) {
            return;
        }

        this.mCallback = callback;
        mCancellationSignal = new CancellationSignal();
        mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
    }

    /**
     * Once the signal has been cleared, a repeated call does nothing.
     */
    public void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            mCallback = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (mCallback != null) {
            mCallback.onError(errString.toString(), errMsgId);
        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (mCallback != null) {
            mCallback.onHelp();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (mCallback != null) {
            mCallback.onFailed();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mCallback != null) {
            mCallback.onAuthenticated();
        }
    }


    public interface Callback {

        void onAuthenticated();

        void onError(String message, int reason);

        void onHelp();

        void onFailed();
    }
}
