/*
 * Asks the user to confirm skipping the post-trip report, and requires the hosting context to
 * implement ButtonClickListener. The primary button keeps the report and only closes the dialog.
 * The secondary button closes the dialog and then tells the host to go ahead with the skip.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;

public class ConfirmSkipDialogFragment extends GenericMavenDialogFragment {

	private ButtonClickListener buttonClickListener;

	public interface ButtonClickListener {
		void onConfirmSkipClicked();
	}

	public ConfirmSkipDialogFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof ButtonClickListener)) {
			throw new IllegalStateException("context needs to implement " + ButtonClickListener.class.getName());
		}
		buttonClickListener = (ButtonClickListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		tvTitle.setText(R.string.kPostSkipReportTitle);
		tvMessage.setText(R.string.kPostSkipReportMessage);
		// Here the primary button is the cancel path and the secondary button confirms, the
		// reverse of the delete dialog.
		btnPrimary.setText(R.string.kNoDontSkip);
		btnSecondary.setVisibility(View.VISIBLE);
		btnSecondary.setText(R.string.kYesSkip);
		return v;
	}

	@Override
	public void btnPrimaryClicked() {
		btnXClicked();
	}

	@Override
	public void btnSecondaryClicked() {
		// Unlike the delete dialog, this one closes first and notifies the listener afterwards.
		btnXClicked();
		if (buttonClickListener != null) {
			buttonClickListener.onConfirmSkipClicked();
		}
	}
}
