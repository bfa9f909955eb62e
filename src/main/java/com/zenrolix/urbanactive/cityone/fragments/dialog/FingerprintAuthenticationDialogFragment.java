/*
 * Runs a fingerprint prompt in one of four stages and reports the outcome by posting a
 * FingerPrintEvent through DataProviderApplication.postEvent. The factory sets the stage and
 * crypto object, and the stage is saved and restored across recreation. While the dialog is
 * resumed in a listening stage, FingerprintAuthenticator calls back into onAuthenticated, onError,
 * onFailed or onHelp. Success and non-cancel errors post an event and close the dialog. An
 * unrecognized finger shows a temporary error that a delayed runnable resets.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFingerprintDialogBinding;
import com.zenrolix.urbanactive.cityone.managers.FingerprintAuthenticator;
import com.zenrolix.urbanactive.cityone.managers.FingerprintSensorManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

/**
 * A dialog which uses fingerprint APIs to authenticate the user and reports the outcome
 * as a {@link FingerPrintEvent}.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment
        implements FingerprintAuthenticator.Callback {

    /**
     * How long the success state stays on screen before the SUCCESS event is posted and the dialog
     * closes.
     */
    private static final long SUCCESS_DELAY_MILLIS = 1300;
    /**
     * How long a not-recognized message stays before mResetErrorTextRunnable restores the default
     * text; see showError.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;

    private static final String TAG = FingerprintAuthenticationDialogFragment.class.getName();
    /**
     * Bundle key for the stage across recreation. It is prefixed with the class name, so a clash
     * with other keys in the same bundle is unlikely.
     */
    private static final String EXTRA_STAGE = TAG + ".EXTRA_STAGE";

    private FragmentFingerprintDialogBinding binding;
    private FingerprintAuthenticator mFingerprintAuthenticator;
    /**
     * Crypto object handed to startListening. It is set only through getNewInstance and is not
     * written to the saved state.
     */
    private FingerprintManager.CryptoObject mCryptoObject;
    /**
     * Outcome carried by FingerPrintEvent: SUCCESS after recognition, FAIL on a non-cancel error,
     * and CANCEL from the cancel or OK button.
     */
    public enum Status {
        SUCCESS, FAIL, CANCEL
    }

    /**
     * Being a non-static inner class, each event holds a reference to the dialog that posted it.
     * The stage lets receivers tell which prompt produced the outcome.
     */
    public class FingerPrintEvent {
        private Status status;
        private Stage stage;

        public FingerPrintEvent(Status status, Stage stage) {
            this.status = status;
            this.stage = stage;
        }

        public Status getStatus(){
            return status;
        }

        public Stage getStage(){
            return stage;
        }
    }


    /**
     * Picks the title, text and visible views in updateStage. Only the first two values start
     * listening in onResume; the other two are message screens whose OK button posts CANCEL.
     */
    public enum Stage {
        FINGERPRINT,
        CONFIRM_ENROLLMENT_WITH_FINGERPRINT,
        NO_LOCK_SCREEN_SETUP,
        NO_ENROLLED_FINGERPRINTS
    }

    /**
     * Stage and crypto object go into fields rather than arguments, and only the stage is later
     * saved and restored.
     */
    public static FingerprintAuthenticationDialogFragment getNewInstance(Stage stage, FingerprintManager.CryptoObject cryptoObject) {
        FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
        fragment.setStage(stage);
        fragment.setCryptoObject(cryptoObject);
        return fragment;
    }

    /**
     * Stays FINGERPRINT when neither the factory nor the saved state sets it.
     */
    private Stage mStage = Stage.FINGERPRINT;

    // Restores the default status text and icon after an error was shown
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            binding.fingerprintStatus.setTextColor(
                    binding.fingerprintStatus.getResources()
                            .getColor(R.color.gm_grey, null));
            binding.fingerprintStatus.setText(R.string.kFingerprintTouchSensor);
            binding.fingerprintIcon.setImageResource(R.drawable.ic_finger_print);
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception thrown while showing is logged and swallowed, so the dialog may simply not
        // appear.
        try {
            super.show(manager, tag);
        } catch (Exception ex) {
            LogManager.e(TAG, ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the dialog is built, so the Material light dialog theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Back presses and outside touches cannot close the dialog. It ends only through the
        // cancel button or an authenticator outcome.
        setCancelable(false);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fingerprint_dialog, container, false);
        binding.fingerprintIcon.setImageResource(R.drawable.ic_finger_print);
        binding.cancelButton.setOnClickListener((View v) -> {
                    // Posts CANCEL with the current stage before closing. dismissAllowingStateLoss
                    // lets this run even after the state has been saved.
                    DataProviderApplication.postEvent(new FingerPrintEvent(FingerprintAuthenticationDialogFragment.Status.CANCEL, mStage));
                    FingerprintAuthenticationDialogFragment.this.dismissAllowingStateLoss();

        });

        // A new authenticator is built on every view creation, wrapping the manager held by the
        // shared FingerprintSensorManager.
        mFingerprintAuthenticator = new FingerprintAuthenticator(FingerprintSensorManager.getInstance().getFingerprintManager());

        // A saved stage overrides the factory value, so a recreated dialog shows the same screen.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable(EXTRA_STAGE) != null)
                setStage((Stage) savedInstanceState.getSerializable(EXTRA_STAGE));
        }

        // This must run after the stage is restored. It calls getDialog(), which exists at this
        // point only when the fragment is shown as a dialog.
        updateStage();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_STAGE, mStage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts on every resume and stops in onPause, so it runs only while the dialog
        // is in the foreground. Message-only stages never listen.
        switch (mStage) {
            case FINGERPRINT:
            case CONFIRM_ENROLLMENT_WITH_FINGERPRINT:
                mFingerprintAuthenticator.startListening(mCryptoObject, this);
                break;
        }
    }

    private void setStage(Stage stage) {
        this.mStage = stage;
    }

    @Override
    public void onPause() {
        super.onPause();
        mFingerprintAuthenticator.stopListening();
    }

    private void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.mCryptoObject = cryptoObject;
    }

    private void updateStage() {
        switch (mStage) {
            case FINGERPRINT:
                getDialog().setTitle(R.string.kFingerprintTitle);
                binding.fingerprintIcon.setVisibility(View.VISIBLE);
                binding.fingerprintStatus.setVisibility(View.VISIBLE);
                binding.fingerprintDescription.setText(R.string.kFingerprintConfirm);
                // The cancel button is hidden in this stage, so only an authenticator outcome
                // closes the dialog.
                binding.cancelButton.setVisibility(View.GONE);
                break;
            case CONFIRM_ENROLLMENT_WITH_FINGERPRINT:
                getDialog().setTitle(R.string.kFingerprintSingUpTitle);
                binding.fingerprintIcon.setVisibility(View.VISIBLE);
                binding.fingerprintStatus.setVisibility(View.VISIBLE);
                binding.fingerprintDescription.setText(R.string.kFingerprintConfirm);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setText(R.string.kNo);
                break;
            // These two stages hide the icon and status. The button relabelled OK keeps the cancel
            // listener, so it posts CANCEL.
            case NO_ENROLLED_FINGERPRINTS:
                getDialog().setTitle(R.string.kFingerprintRegisteredTitle);
                binding.fingerprintIcon.setVisibility(View.GONE);
                binding.fingerprintStatus.setVisibility(View.GONE);
                binding.fingerprintDescription.setText(R.string.kFingerprintRegisteredMessage);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setText(R.string.kOK);
                break;
            case NO_LOCK_SCREEN_SETUP:
                getDialog().setTitle(R.string.kFingerprintLockScreenTitle);
                binding.fingerprintIcon.setVisibility(View.GONE);
                binding.fingerprintStatus.setVisibility(View.GONE);
                binding.fingerprintDescription.setText(R.string.kFingerprintLockScreenMessage);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setText(R.string.kOK);
                break;
        }
    }

    // FingerprintAuthenticator.Callback

    @Override
    public void onAuthenticated() {
        // Callback from FingerprintAuthenticator when the user has been authenticated.
        // Remove any pending error reset
        binding.fingerprintStatus.removeCallbacks(mResetErrorTextRunnable);
        // Update the UI
        binding.fingerprintIcon.setImageResource(R.drawable.ic_fingerprint_success);
        binding.fingerprintStatus.setTextColor(binding.fingerprintStatus.getResources()
                .getColor(R.color.accent_green, null));
        binding.fingerprintStatus.setText(R.string.kFingerprintRecognized);
        // Hiding the cancel button during the success delay keeps a CANCEL event from following
        // the success.
        binding.cancelButton.setVisibility(View.INVISIBLE);

        // Let the user see the successful authentication message before dismissing
        binding.fingerprintIcon.postDelayed(() -> {
            // The event carries whatever stage is current when the delay ends.
            DataProviderApplication.postEvent(new FingerPrintEvent(FingerprintAuthenticationDialogFragment.Status.SUCCESS, mStage));
            FingerprintAuthenticationDialogFragment.this.dismissAllowingStateLoss();
        }, SUCCESS_DELAY_MILLIS);
    }

    @Override
    public void onError(String errorMsg, final int errorCode) {
        // Callback from FingerprintAuthenticator when an error has been encountered.
        // Any error other than code 5 (operation canceled) reports a failure and closes the dialog.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            DataProviderApplication.postEvent(new FingerPrintEvent(FingerprintAuthenticationDialogFragment.Status.FAIL, mStage));
            FingerprintAuthenticationDialogFragment.this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFailed() {
        // This occurs when the fingerprint was not recognized.
        // Show an error message and update the icon
        showError(DataProviderApplication.getContext().getResources().getString(R.string.kFingerprintNotRecognized));
    }

    @Override
    public void onHelp() {
        // This fragment doesn't care about any help feedback - the same message will remain
        // on screen until the next state update from any outcome
    }

    /**
     * Show the error onscreen
     */
    private void showError(CharSequence error) {
        binding.fingerprintIcon.setImageResource(R.drawable.ic_fingerprint_error);
        binding.fingerprintStatus.setText(error);
        binding.fingerprintStatus.setTextColor(binding.fingerprintStatus.getResources()
                .getColor(R.color.accent_red, null));
        // Removing the pending reset before posting restarts the timer. For failures at 0 ms and
        // 1000 ms, the reset happens at 2600 ms, not 1600 ms.
        binding.fingerprintStatus.removeCallbacks(mResetErrorTextRunnable);
        binding.fingerprintStatus.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }


}
