/*
 * Shows a dialog where the user enters an account e-mail, checks its format here, and passes valid
 * addresses to the view model, which sends the reset request. The view model's live data drives
 * the dialog: the in-flight flag enables or disables the submit button, and a finished request
 * opens a confirmation dialog and closes this one. The address given to newInstance travels in the
 * arguments bundle, is read in onCreate and is prefilled in the field. Injection in onAttach must
 * come first, because onCreate already reads the dialog theme from the config manager.
 */
package com.zenrolix.urbanactive.cityone.ui.signin;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentForgotPasswordBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ResetPasswordConfirmationFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ForgotPasswordFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private static final String TAG = "ForgotPasswordFragment";

    /**
     * Bundle key that newInstance writes the address under and onCreate reads it back from.
     */
    private static final String EMAIL_ARG = "email";

    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    ConfigManager configManager;

    @Inject
    LogManager logManager;

    private ForgotPasswordFragmentViewModel viewModel;
    private FragmentForgotPasswordBinding dataBinding;

    /**
     * Starts empty so the field is blank when there are no arguments; getString with a default of
     * "" also turns a missing key or a null address into "".
     */
    private String savedEmailAddr = "";

    /**
     * The address goes in the arguments rather than a field because the arguments bundle is
     * restored when the system recreates the fragment.
     */
    public static ForgotPasswordFragment newInstance(String customerEmailAddress) {
        ForgotPasswordFragment frag = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_ARG, customerEmailAddress);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Showing commits a fragment transaction, which can throw, for example after the host has
        // saved its state; the exception is logged and the caller goes on without the dialog.
        try {
            super.show(fragmentManager, tag);
        } catch (Exception ex) {
            LogManager.e(TAG, ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null){
            savedEmailAddr = getArguments().getString(EMAIL_ARG, "");
        }

        // The style has to be set before the dialog is built, so it is set here in onCreate; it
        // relies on configManager having been injected in onAttach.
        setStyle(STYLE_NO_TITLE, configManager.getDialogTheme());
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);

        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes and a request still in flight can deliver its result to the new
        // view.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ForgotPasswordFragmentViewModel.class);
        dataBinding.setViewModel(viewModel);

        // Catch any unhandled exceptions caused by a bug.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                "ForgotPasswordFragment launched"));

        initViews();

        // The keyboard's Go action takes the same submit path as the button; returning true
        // consumes it, and false leaves every other action to the default handling.
        dataBinding.etForgotPasswordEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView entryField, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    // Submit the forgot password information.
                    onSubmitForgotPasswordClicked(entryField);

                    logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                            "User entered account e-mail"));

                    return true;
                }

                return false;
            }
        });

        // The observers use the view's lifecycle, so they are removed when the view is destroyed
        // and are not added twice when the view is recreated.
        LifecycleOwner fragmentLifecycle = getViewLifecycleOwner();

        viewModel.getIsEmailValidLiveData().observe(fragmentLifecycle, isValid -> {
            // The error shows only for an explicit false; null, the initial value, leaves the
            // field alone.
            if (Boolean.FALSE == isValid) {
                dataBinding.etForgotPasswordEmail.setError(getString(R.string.kInvalidEmail));
            }
        });

        viewModel.getResetResponsePairLiveData().observe(fragmentLifecycle, responsePair -> {
            // Null until a request ends. In the pair, second holds the error, and a null second
            // means the request succeeded.
            if (null != responsePair) {
                ResetPasswordConfirmationFragment resetPasswordConfirmationFragment;

                if (null == responsePair.second) {
                    resetPasswordConfirmationFragment = ResetPasswordConfirmationFragment.newInstance();

                    logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception,
                            "Reset password request succeeded"));
                } else {
                    resetPasswordConfirmationFragment = ResetPasswordConfirmationFragment.newInstance();

                    // On failure the confirmation dialog gets "success" set to false; setArguments
                    // replaces any bundle that newInstance attached.
                    Bundle args = new Bundle();
                    args.putBoolean("success", false);

                    resetPasswordConfirmationFragment.setArguments(args);

                    logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeError,
                            "Reset password request failed"));
                }

                // The confirmation is shown through the same fragment manager before this dialog
                // dismisses itself.
                resetPasswordConfirmationFragment.show(getFragmentManager(), "dialog");

                dismiss();
            }
        });

        // The button is enabled unless the flag is exactly TRUE, so null before any request leaves
        // it enabled; subscribing sets true, which disables it, and the end of the request sets
        // false again.
        viewModel.getIsInFlightLiveData().observe(fragmentLifecycle,
                isInFlight -> dataBinding.btnSubmitForgotPassword.setEnabled(Boolean.TRUE != isInFlight));

        return dataBinding.getRoot();
    }

    /**
     * Runs after onCreate has filled savedEmailAddr and sends both buttons to onClick.
     */
    private void initViews() {
        dataBinding.etForgotPasswordEmail.setText(savedEmailAddr);
        dataBinding.btnSubmitForgotPassword.setOnClickListener(this);
        dataBinding.btnXClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id is ignored.
        switch (view.getId()) {
            case R.id.btnSubmitForgotPassword:
                onSubmitForgotPasswordClicked(view);
                break;

            case R.id.btnXClose:
                dismiss();
                break;
        }
    }

    /**
     * Shared by the button and the keyboard action, and the view argument is not used. Only
     * addresses that pass GeneralUtils.isValidEmail reach the view model; otherwise the error is
     * shown on the field and no request is made.
     */
    public void onSubmitForgotPasswordClicked(View view) {
        Editable email = dataBinding.etForgotPasswordEmail.getText();
        if (GeneralUtils.isValidEmail(email)) {
            viewModel.onSubmitClicked(email.toString());
        } else {
            dataBinding.etForgotPasswordEmail.setError(getString(R.string.kInvalidEmail));
        }
    }
}
