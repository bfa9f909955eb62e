/*
 * Runs the sign-up or profile-edit step where a user enters a TLC number and its expiry date, then
 * posts both to the server. In edit mode the current values are fetched first and filled into the
 * form. The expiry field keeps the chosen Calendar in its view tag, and validateForm, the picker
 * and the deferred post request all read that tag rather than the displayed text. Save goes
 * through a confirmation dialog before posting, while Next posts directly and moves on when the
 * server reports success.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SpinnerDatePickerDialog;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupGigTlcBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.TLCUpdateConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetTlcResponse;
import com.zenrolix.urbanactive.cityone.models.PostTlcResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Acts as the listener for both the expiry picker's date selection and the confirmation dialog's
 * buttons, so both child dialogs report back into this fragment.
 */
public class SignUpGigTlcFragment extends SignUpFormFragment implements DatePickerDialog.OnDateSetListener,
        TLCUpdateConfirmDialogFragment.UpdateConfirmDialogListener {

    /**
     * Shows a spinner-style date picker that cannot go earlier than one day from now; the caller
     * supplies the listener and, optionally, the current expiry before calling show.
     */
    public static class ExpDatePickerFragment extends DialogFragment {

        private DatePickerDialog.OnDateSetListener dateSetListener;

        /**
         * Starting date shown in the picker; it is a plain field, so it is null again when the
         * dialog is rebuilt after recreation, and the picker then opens at the minimum date.
         */
        private Date expDate;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Default to the stored expiry date, otherwise to the earliest allowed date
            Calendar minDate = Calendar.getInstance();
            // This is the earliest selectable date (now plus one day).
            minDate.add(Calendar.DAY_OF_YEAR, TLC_EXP_DAYS);
            Calendar c = Calendar.getInstance();
            if (expDate != null) {
                c.setTime(expDate);
            } else {
                c.setTimeInMillis(minDate.getTimeInMillis());
            }

            // A picker rebuilt after a rotation has lost its listener; the page that showed it is the listener.
            if (dateSetListener == null && getParentFragment() instanceof DatePickerDialog.OnDateSetListener) {
                dateSetListener = (DatePickerDialog.OnDateSetListener) getParentFragment();
            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new SpinnerDatePickerDialog(getContext(),
                    R.style.SpinnerDatePickerDialogTheme,
                    dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // setMinDate takes milliseconds; days before tomorrow cannot be picked, though
            // validateForm still checks the date on its own.
            datePicker.setMinDate(minDate.getTimeInMillis());

            datePickerDialog.setTitle(null);

            return datePickerDialog;
        }

        public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
        }

        public void setExpDate(Date expDate) {
            this.expDate = expDate;
        }
    }

    /**
     * Argument key for the guid that is sent with the TLC post request.
     */
    protected static final String EXTRA_GUID = "SignUpGigTlcFragment.extra.guid";

    /**
     * Number of days after today the expiry must lie; used both for the picker minimum and in
     * validateForm.
     */
    private static final int TLC_EXP_DAYS = 1;
    private static final String TAG = "SignUpGigTlcFragment";

    public static SignUpGigTlcFragment newInstance(boolean editMode, String guid) {
        SignUpGigTlcFragment fragment = new SignUpGigTlcFragment();
        Bundle args = buildBundle(editMode);
        args.putString(EXTRA_GUID, guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    MyInfoManager myInfoManager;
    @Inject
    GMApi gmApi;

    /**
     * Pending debounced check of the TLC number, kept so that a newer keystroke can cancel it.
     */
    private Runnable tlcValidator;
    private Handler handler;

    private FragmentSignupGigTlcBinding binding;

    private String guid;

    /**
     * Built once in onCreateView but deferred, so each subscription reads the current field text
     * and tag and makes a new request.
     */
    private Single<PostTlcResponse> postTlcResponseSingle;

    private CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so myInfoManager and gmApi are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are kept across recreation, so guid is read from them.
        guid = getArguments().getString(EXTRA_GUID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Main-looper handler, so debounced validations touch the views on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        compositeDisposable = new CompositeDisposable();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_gig_tlc, container, false);
        attachLoading(binding.rootContainer);
        binding.setFragment(this);
        binding.setIsEditMode(editMode);

        initAllRequiredFieldsTextWatcher();

        if (editMode) {
            // fetchMyInfo only signals completion; the TLC data is then read from the manager's
            // cached response, and nothing is filled in if that response is null.
            Disposable disposable = myInfoManager.fetchMyInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        GetTlcResponse getTlcResponse = myInfoManager.getGetTlcResponse();
                        if (getTlcResponse != null) {
                            GetTlcResponse.GetTlcResponseData getTlcResponseData = getTlcResponse.getData();
                            binding.setTlcNumber(getTlcResponseData.getTlcNumber());
                            Calendar tlcExpCalendar = getTlcResponseData.getTlcExpCalendar();
                            if (tlcExpCalendar != null) {
                                binding.setExpDate(displayDateFormat.format(tlcExpCalendar.getTime()));
                                // The Calendar in the tag, not the formatted text, is what
                                // validation and the post request use.
                                binding.expEdit.setTag(tlcExpCalendar);
                            }
                        }
                    });

            compositeDisposable.add(disposable);
        }

        setUpTLCValidator();

        // The TLC text and the expiry Calendar from the tag are sent with the guid and the
        // activity's auth token; loading shows on subscribe and hides after either success or
        // error.
        postTlcResponseSingle = Single.defer(() -> gmApi.postTLC(guid, getSignUpFormActivity().getAuthToken(),
                binding.tlcNumberEdit.getText().toString(), (Calendar) binding.expEdit.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(true))
                .doAfterTerminate(() -> showLoading(false)));

        return binding.getRoot();
    }

    @Override
    protected TextInputEditText[] getAllValidationFields() {
        // Only the expiry field is returned here; the TLC number is checked separately by
        // validateTLCNumber.
        return new TextInputEditText[]{binding.expEdit};
    }

    @Override
    protected TextView[] getAllRequiredFields() {
        return new TextView[]{binding.tlcNumberEdit, binding.expEdit};
    }

    @Override
    public void onRequiredFieldsEmptyChecked(boolean allRequiredFilled) {
        // Both buttons are enabled or disabled by the same rule.
        enableBtn(binding.nextBtn, allRequiredFilled);
        enableBtn(binding.saveBtn, allRequiredFilled);
    }

    public void onSaveClicked(View view) {
        if (validateForm()) {
            // Posting waits until the user confirms; the dialog is a child of this fragment, which
            // implements its listener, and onConfirmClicked then sends the request.
            new TLCUpdateConfirmDialogFragment().show(getChildFragmentManager(), "dialog");
        }
    }
    @Override
    protected boolean validateForm() {
        // The cutoff is tomorrow at 00:00, with seconds and milliseconds left at their current
        // values, and the expiry must fall strictly after it. Example: on 10 March, a pick of 11
        // March carries the current time of day and passes, while 10 March fails.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_YEAR, TLC_EXP_DAYS);
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        Calendar expCalender = (Calendar)binding.expEdit.getTag();
        // A null tag means no date was picked or loaded; returning here means the TLC number is
        // not checked in the same pass.
        if (expCalender == null || !expCalender.after(minDate)) {
            binding.expLayout.setError(getString(R.string.kPleaseVerify));
            return false;
        }

        if (binding.tlcNumberEdit.getText() == null || !validateTLCNumber(binding.tlcNumberEdit.getText().toString())) {
            // The scroll is posted so it runs after the error has been laid out.
            binding.tlcNumberEdit.post(() -> binding.tlcNumberEdit.scrollTo(0, binding.tlcNumberEdit.getBottom()));
           return false;
        }

        // The base checks run only after both fields here pass.
        return super.validateForm();
    }

    private void setUpTLCValidator() {
        binding.tlcNumberEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Any earlier error is cleared on each keystroke, and the check runs again only
                // after typing pauses.
                binding.tlcNumberLayout.setError(null);
                binding.tlcNumberLayout.setErrorEnabled(false);
                if (tlcValidator != null) {
                    handler.removeCallbacks(tlcValidator);
                }

                tlcValidator = () -> {
                    if (!Utils.isNullOrEmpty(editable.toString())) {
                        validateTLCNumber(editable.toString());
                    }
                };
                // Debounce: each edit cancels the pending check, so it runs once, 1000 ms after
                // the last change; an empty field is not flagged here.
                handler.postDelayed(tlcValidator, 1000);
            }
        });
    }

    private boolean validateTLCNumber(String tlc) {
        // Accepts 5 to 10 characters inclusive: "1234" fails and "12345" passes. Only the length
        // is checked, not the content.
        if (Utils.isNullOrEmpty(tlc) || tlc.length() < 5 || tlc.length() > 10) {
            binding.tlcNumberLayout.setError(GeneralUtils.getString(R.string.kPleaseVerify));
            return false;
        } else {
            binding.tlcNumberLayout.setError(null);
            binding.tlcNumberLayout.setErrorEnabled(false);
            return true;
        }
    }

    public void onExpDateClicked(View view) {
        ExpDatePickerFragment datePickerFragment = new ExpDatePickerFragment();
        // Set before show; if the picker is recreated it finds this fragment again through
        // getParentFragment.
        datePickerFragment.setOnDateSetListener(this);
        Calendar c = (Calendar)binding.expEdit.getTag();
        if (c != null) {
            datePickerFragment.setExpDate(c.getTime());
        }
        datePickerFragment.show(getChildFragmentManager(), "date_dialog");
    }

    @Override
    protected void toNextPage() {
        if (validateForm()) {
            // Next posts directly, without confirmation. On a failed response the server's status
            // text is shown, and on an error a generic message is shown.
            Disposable disposable = postTlcResponseSingle
                    .subscribe((postTlcResponse, t) -> {
                        if (t == null) {
                            if (postTlcResponse.isSuccess()) {
                                super.toNextPage();
                            } else {
                                GeneralUtils.showToast(postTlcResponse.getStatus());
                            }
                        } else {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    });
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onStop() {
        // Subscriptions from the info fetch and from both post paths are collected in
        // compositeDisposable and handed to GeneralUtils.dispose when the fragment stops.
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    private void dismissPopupWindow(ListPopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Subscribe
    public void onValidationError(SignUpInfo.ValidationErrorEvent event) {
        // Validation errors delivered as events are shown across this form's root view.
        showErrors(binding.getRoot());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty or null guid is not written.
        if (!Utils.isNullOrEmpty(guid)) {
            outState.putString(EXTRA_GUID, guid);
        }
    }

    @Override
    public void onCancelClicked() {
        // do nothing
    }


    @Override
    public void onConfirmClicked() {
        // Unlike toNextPage, a failed response here shows the generic error rather than the
        // server's status; success calls profileUpdated.
        Disposable disposable = postTlcResponseSingle.subscribe(((postTlcResponse, throwable) -> {
            if (throwable == null) {
                if (postTlcResponse.isSuccess()) {
                    profileUpdated();
                } else {
                    GeneralUtils.showToast(R.string.kGenericError);
                }
            } else {
                GeneralUtils.showToast(R.string.kGenericError);
            }
        }));

        compositeDisposable.add(disposable);
    }

    public FragmentSignupGigTlcBinding getBinding() {
        return binding;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from now, so the chosen day keeps the current time of day; monthOfYear is
        // zero-based, which matches Calendar.MONTH.
        Calendar expCal = Calendar.getInstance();
        expCal.set(Calendar.YEAR, year);
        expCal.set(Calendar.MONTH, monthOfYear);
        expCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        binding.expEdit.setText(displayDateFormat.format(expCal.getTime()));
        // The tag stores the Calendar for validateForm and the post request; the text is for
        // display only.
        binding.expEdit.setTag(expCal);
    }
}
