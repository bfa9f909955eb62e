/*
 * Base for the pages of a multi-step sign-up form hosted by SignUpFormActivity. It keeps the
 * page's edit mode, a display date format, a loading overlay and a disposable container, and reads
 * the shared SignUpInfo held by the activity. Subclasses supply the fields to watch and validate
 * through getAllRequiredFields and getAllValidationFields, and override validateForm and
 * updateSignUpInfoModel; onNextBtnClicked runs validation, model update and navigation in that
 * order. Helpers lock or unlock input fields and show per-field errors from the info's error map.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.AllRequiredFieldsNoneEmptyWatcher;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.TextInputEditTextErrorWatcher;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public abstract class SignUpFormFragment extends Fragment implements AllRequiredFieldsNoneEmptyWatcher.RequiredFieldCharCountListener {
    /**
     * Parsed as #AARRGGBB, so the overlay is white with alpha 0xcc, letting the form show faintly
     * beneath the spinner.
     */
    protected static final int LOADING_OVERLAY_BG_COLOR = Color.parseColor("#ccffffff");

    /**
     * Key shared by buildBundle and onCreate; it is package-visible so other classes in this
     * package can build the same arguments.
     */
    static final String EXTRA_EDIT_MODE = "SignUpPersonalInfoFragment.extra.edit.mode";

    private static final String EXTRA_SIGN_UP_INFO = "SignUpFormFragment.extra.signup.info";
    private static final String TAG = "SignUpItemFragment";

    protected CompositeDisposable compositeDisposable;
    public AllRequiredFieldsNoneEmptyWatcher noneEmptyWatcher;
    protected boolean editMode;
    protected SimpleDateFormat displayDateFormat;

    @Inject
    protected ConfigManager configManager;
    @Inject
    EnvironmentManager environmentManager;

    private ColorStateList editableBackgroundColor;
    private ColorStateList lockedBackgroundColor;

    private LoadingSpinnerView loadingSpinnerView;
    private int programId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeDisposable = new CompositeDisposable();
        editableBackgroundColor = ContextCompat.getColorStateList(getContext(), R.color.signup_editable_entry_background_tint_list);
        lockedBackgroundColor = ContextCompat.getColorStateList(getContext(), R.color.signup_uneditable_entry_background_tint_list);

        // Arguments take precedence; saved state is read only when there are no arguments, and
        // editMode stays false when neither is present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            editMode = bundle.getBoolean(EXTRA_EDIT_MODE);
        } else {
            if (savedInstanceState != null) {
                editMode = savedInstanceState.getBoolean(EXTRA_EDIT_MODE);
            }
        }

        // Both injected fields must be set before this line, yet this class performs no injection
        // itself, so a subclass or its host must inject first.
        displayDateFormat = environmentManager.getSimpleDateFormat(configManager.getStringValue("ENROLLMENT_DISPLAY_DATE_FORMAT"));
    }

    /**
     * Must run before showLoading, which otherwise does nothing because loadingSpinnerView is
     * still null.
     */
    protected void attachLoading(final ViewGroup vg) {
        loadingSpinnerView = new LoadingSpinnerView(vg, LOADING_OVERLAY_BG_COLOR, null);
    }

    protected void showLoading(boolean on) {
        if (loadingSpinnerView != null && getActivity() != null) {
            // Posting to the UI thread lets background callbacks toggle the overlay; a detached
            // fragment skips it because getActivity returns null.
            getActivity().runOnUiThread(() -> loadingSpinnerView.set(on));
        }
    }

    protected static Bundle buildBundle(boolean editMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_EDIT_MODE, editMode);
        return bundle;
    }

    protected void initAllRequiredFieldsTextWatcher() {
        TextView[] fields = getAllRequiredFields();
        // With the default empty array no watcher is built and noneEmptyWatcher stays null, so
        // callers must check it.
        if (fields != null && fields.length > 0) {
            noneEmptyWatcher = new AllRequiredFieldsNoneEmptyWatcher(fields, this);
        }

        addClearErrorTextWatcher();
    }

    private void addClearErrorTextWatcher() {
        TextInputEditText[] fields = getAllValidationFields();
        if (fields != null && fields.length > 0) {
            for (TextInputEditText field : fields) {
                new TextInputEditTextErrorWatcher(field, getActivity());
            }
        }
    }

    /**
     * Checks getAllValidationFields, not getAllRequiredFields; the default empty array returns
     * true, and a null array makes the loop throw.
     */
    protected boolean isAllRequiredPopulated() {
        TextInputEditText[] validationFields = getAllValidationFields();

        for (TextInputEditText e : validationFields) {
            if (TextUtils.isEmpty(e.getText())) {
                return false;
            }
        }

        return true;
    }

    public void onNextBtnClicked(View view) {
        // The model is updated and the page advanced only when validateForm returns true, which
        // the default here always does.
        if (validateForm()) {
            updateSignUpInfoModel(getSignupInfo());
            toNextPage();
        }
    }

    /**
     * Casts without a type check, unlike toPreviousPage, so a host that is not a
     * SignUpFormActivity throws ClassCastException.
     */
    protected void toNextPage() {
        ((SignUpFormActivity) getActivity()).toNextFragment();
    }

    protected boolean validateForm() {
        return true;
    }

    public SignUpInfo getSignupInfo() {
        SignUpFormActivity activity = getSignUpFormActivity();
        if (activity != null) {
            return activity.getSignUpInfo();
        }
        return null;
    }

    protected GetMyInfoResponse.DriversLicense getMyInfoDl() {
        SignUpInfo info = getSignupInfo();
        return info != null ? info.getMyInfoDl() : null;
    }

    /**
     * Default hook returns the info unchanged; subclasses copy their field values into it, and
     * onNextBtnClicked ignores the return value.
     */
    public SignUpInfo updateSignUpInfoModel(SignUpInfo signUpInfo) {
        return signUpInfo;
    }

    public void onBackBtnClicked(View view) {
        toPreviousPage();
    }

    protected void toPreviousPage() {
        if (getActivity() instanceof SignUpFormActivity) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DataProviderApplication.registerForEvents(this);
        // A disposed CompositeDisposable disposes anything added later, so after onStop the
        // container is replaced before new subscriptions are added.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        // After this call, onStart's isDisposed check decides whether a new container is made.
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    protected void showErrors(View rootView) {
        // getSignupInfo must not be null here. Keys are view ids: an entry whose view is a
        // TextInputLayout gets its message shown, the layout made visible, and the entry removed
        // through the iterator, so only unhandled entries remain in the map; the others are logged
        // as warnings with their view's class name or null.
        Map<Integer, String> errors = getSignupInfo().getErrorMap();
        for (Iterator<Map.Entry<Integer, String>> it = errors.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, String> entry = it.next();
            View view = rootView.findViewById(entry.getKey());
            if(view != null && view instanceof TextInputLayout) {
                TextInputLayout editLayout = (TextInputLayout) view;
                editLayout.setError(entry.getValue());
                if (editLayout.getVisibility() != View.VISIBLE) {
                    editLayout.setVisibility(View.VISIBLE);
                }
                it.remove();
            }else {
                LogManager.w(TAG, "not handled view type: " + (view != null ? view.getClass().getName() : "null"));
            }
        }
    }

    protected void profileUpdated(boolean fullReset) {
        if (getSignUpFormActivity() != null) {
            getSignUpFormActivity().profileUpdated(fullReset);
        }
    }

    /**
     * The no-argument form always requests a full reset.
     */
    protected void profileUpdated() {
        profileUpdated(true);
    }

    protected void enableBtn(View btn, boolean enabled) {
        if (btn.isEnabled() != enabled) {
            btn.setEnabled(enabled);
        }
    }

    /**
     * Returns null when the fragment is detached; a host of another type throws
     * ClassCastException.
     */
    public SignUpFormActivity getSignUpFormActivity() {
        return ((SignUpFormActivity) getActivity());
    }

    private void onLockedFieldClicked() {
        GeneralUtils.showToast(getString(R.string.kMyInfoMessageLock, configManager.getSupportPhoneNumber()));
    }

    /**
     * Locked: input type TYPE_NULL and no focus block typing, the text turns grey, and a tap shows
     * a toast with the support number. Unlocked: the caller's inputType is restored along with
     * focus, dark text, the editable tint and no click listener.
     */
    protected void lockEditField(EditText inputField, boolean lock, int inputType) {
        if (lock) {
            inputField.setInputType(InputType.TYPE_NULL);
            inputField.setFocusable(false);
            inputField.setTextColor(0xffaaaaaa);
            inputField.setBackgroundTintList(lockedBackgroundColor);
            inputField.setOnClickListener(v -> onLockedFieldClicked());
        } else {
            inputField.setInputType(inputType);
            inputField.setFocusable(true);
            inputField.setFocusableInTouchMode(true);
            inputField.setTextColor(0xff333333);
            inputField.setBackgroundTintList(editableBackgroundColor);
            inputField.setOnClickListener(null);
        }
    }

    protected void lockCustomClickableEditField(EditText inputField, boolean lock, View.OnClickListener l) {
        // The field never takes focus in either state, so taps reach the click listener instead of
        // opening the keyboard; lock only switches the colors and which listener runs.
        inputField.setFocusable(false);
        inputField.setFocusableInTouchMode(false);

        if (!lock) {
            inputField.setTextColor(0xff333333);
            inputField.setBackgroundTintList(editableBackgroundColor);
            inputField.setOnClickListener(l);
        } else {
            inputField.setTextColor(0xffaaaaaa);
            inputField.setBackgroundTintList(lockedBackgroundColor);
            inputField.setOnClickListener(v -> onLockedFieldClicked());
        }
    }

    /**
     * Default empty arrays; subclasses override these to opt fields into the watchers and the
     * populated check.
     */
    protected TextView[] getAllRequiredFields() {
        return new TextView[0];
    }

    protected TextInputEditText[] getAllValidationFields() {
        return new TextInputEditText[0];
    }
}
