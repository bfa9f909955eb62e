/*
 * Asks the user to confirm deleting the image in a given slot, and reports the answer together
 * with that slot index to a listener. The listener is found in onAttach, preferring the target
 * fragment and falling back to the host context. The index comes from the creation arguments or
 * from saved state and is written back on save. Each button reports the index and then closes the
 * dialog through btnXClicked.
 */
package com.zenrolix.urbanactive.cityone.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;

public class ConfirmDeleteImageDialogFragment extends GenericMavenDialogFragment {

    private static final String EXTRA_INDEX = "extra.index";

    /**
     * Keeps -1 only when neither the arguments nor a saved state carry an index.
     */
    private int index = -1;

    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {

        void onConfirmDeleteClicked(int index);

        void onCancelDeleteClicked(int index);

    }

    public static ConfirmDeleteImageDialogFragment newInstance(int index) {
        ConfirmDeleteImageDialogFragment confirmDeleteImageDialogFragment =
                new ConfirmDeleteImageDialogFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_INDEX, index);
        confirmDeleteImageDialogFragment.setArguments(args);

        return confirmDeleteImageDialogFragment;
    }

    /**
     * The framework re-creates the fragment through this empty constructor; the index then reaches
     * it through the arguments set in newInstance.
     */
    public ConfirmDeleteImageDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment targetFragment = getTargetFragment();

        // A target fragment that implements the interface wins over the activity, so answers go
        // back to the fragment that opened the dialog even if the activity also implements it.
        if (targetFragment != null && targetFragment instanceof ButtonClickListener) {
            buttonClickListener = (ButtonClickListener) targetFragment;
        } else if (context instanceof ButtonClickListener) {
            buttonClickListener = (ButtonClickListener) context;
        } else {
            // Attaching fails outright if neither the target fragment nor the context can receive
            // the answer.
            throw new IllegalStateException("context needs to implement " + ButtonClickListener.class.getName());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // newInstance always sets arguments, so the saved-state branch applies only to an instance
        // created some other way.
        if (arguments != null) {
            index = arguments.getInt(EXTRA_INDEX);
        } else {
            if (savedInstanceState != null) {
                index = savedInstanceState.getInt(EXTRA_INDEX);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle.setText(R.string.kDeleteImage);
        tvMessage.setText(R.string.kDeleteImageMessage);
        btnPrimary.setText(R.string.kDelete);
        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(R.string.kCancel);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onConfirmDeleteClicked(index);
        }
        btnXClicked();
    }

    @Override
    public void btnSecondaryClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onCancelDeleteClicked(index);
        }
        btnXClicked();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_INDEX, index);
    }
}
