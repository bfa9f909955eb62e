/*
 * Shows a lockbox code in a dialog and, through the layout's data binding, whether this is a
 * return verification. newInstance puts both values into the arguments bundle, onCreate reads them
 * out, and onCreateView hands them to the binding. The OK button either notifies a registered
 * ButtonClickListener or, when none is set, dismisses the dialog itself.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLockboxCodeDialogBinding;

public class LockboxCodeDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String KEY_CODE = "lockboxCode";
    private static final String KEY_IS_RETURN_VERIFICATION = "isReturnVerification";
    
    private String code;
    private boolean isReturnVerification;

    /**
     * The listener lives only in this field, so a recreated instance has it null until
     * setButtonClickListener is called again. OK then simply dismisses.
     */
    private ButtonClickListener buttonClickListener;

    public static LockboxCodeDialogFragment newInstance(String code, boolean isReturnVerification) {
        LockboxCodeDialogFragment dialogFragment = new LockboxCodeDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_CODE,code);
        args.putBoolean(KEY_IS_RETURN_VERIFICATION, isReturnVerification);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be present, so instances have to come from newInstance. Otherwise
        // getArguments() is null and the next line throws.
        Bundle args = getArguments();
        code = args.getString(KEY_CODE);
        // The flag defaults to false when the key is missing.
        isReturnVerification = args.getBoolean(KEY_IS_RETURN_VERIFICATION, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FragmentLockboxCodeDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lockbox_code_dialog, container, false);

        binding.btnOK.setOnClickListener(this);

        // The layout reads these binding variables to show the code and its return-verification
        // wording.
        binding.setCode(code);
        binding.setReturnVerification(isReturnVerification);

        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {

        // When a listener is set, the dialog does not dismiss itself, so the listener is
        // responsible for closing it.
        if (buttonClickListener != null) {
            buttonClickListener.onOKClicked();
        } else {
            dismiss();
        }
     }

    /**
     * Method is used to set dialog button click listener
     *
     * @param listener the listener to notify when OK is clicked
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /**
     * The listener interface for receiving response dialog events.
     */
    public interface ButtonClickListener {
        /**
         * Interface method will call when user clicks ok
         */
        void onOKClicked();

    } // ends the interface
}
