/*
 * Shows a confirmation dialog for deleting the image at a given position and passes the user's
 * choice back to the hosting context. newInstance stores the index in the arguments, onCreate
 * reads it back, and onSaveInstanceState writes it out again. onAttach requires the host to
 * implement ButtonClickListener. Each button reports the index to that listener and then closes
 * the dialog through btnXClicked.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;

@Deprecated
public class ConfirmDeleteImageDialogFragment extends GenericMavenDialogFragment {
	private static final String EXTRA_INDEX = "extra.index";

	private ButtonClickListener buttonClickListener;

	/**
	 * Stays -1 only when the fragment has neither arguments nor saved state, and that -1 is then
	 * passed to the listener.
	 */
	private int index = -1;

	public interface ButtonClickListener {
		void onConfirmDeleteClicked(int index);

		void onCancelDeleteClicked(int index);
	}

	public static ConfirmDeleteImageDialogFragment newInstance(int index) {
		ConfirmDeleteImageDialogFragment frag = new ConfirmDeleteImageDialogFragment();
		Bundle args = new Bundle();
		args.putInt(EXTRA_INDEX, index);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Failing here, at attach time, means the listener is set before any button can be
		// clicked.
		if (!(context instanceof ButtonClickListener)) {
			throw new IllegalStateException("context needs to implement " + ButtonClickListener.class.getName());
		}
		buttonClickListener = (ButtonClickListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments win over saved state, so the saved index is read only when there are no
		// arguments, for example when the fragment was built without newInstance.
		Bundle bundle = getArguments();
		if (bundle != null) {
			index = bundle.getInt(EXTRA_INDEX);
		} else if (savedInstanceState != null) {
			index = savedInstanceState.getInt(EXTRA_INDEX);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		tvTitle.setText(R.string.kDeleteImage);
		tvMessage.setText(R.string.kDeleteImageMessage);
		btnPrimary.setText(R.string.kDelete);
		btnSecondary.setVisibility(View.VISIBLE);
		btnSecondary.setText(R.string.kCancel);
		return v;
	}

	@Override
	public void btnPrimaryClicked() {
		if (buttonClickListener != null) {
			buttonClickListener.onConfirmDeleteClicked(index);
		}
		// The listener runs before the dialog closes, so it receives the index while the dialog is
		// still showing.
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
