/*
 * Asks the user to confirm signing out, with Yes and No buttons on the shared dialog layout. When
 * the stored role is "guest", onCreate logs out at once and clears createView, so onCreateView
 * returns null and no dialog content is built. Yes runs doLogout, and No dismisses. Dismissal is
 * passed on to the parent fragment if that fragment listens for it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LogoutConfirmDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

	/**
	 * This field is cleared only for guests. It must be set in onCreate, before onCreateView
	 * checks it.
	 */
	private boolean createView = true;
	public static LogoutConfirmDialogFragment newInstance() {
		return new LogoutConfirmDialogFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// guests are logged out without confirmation
		if ("guest".equals(GMPreferenceHelper.getRole())) {
			createView = false;
			doLogout();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (!createView) {
			// Returning null means no content view is inflated for the guest path.
			return null;
		}
		View v = super.onCreateView(inflater, container, savedInstanceState);

		tvTitle.setText(GeneralUtils.getString(R.string.kAreYouSureSignOutTitle));
		tvMessage.setText(GeneralUtils.getString(R.string.kAreYouSureSignOutMessage));
		btnPrimary.setText(GeneralUtils.getString(R.string.kYes));
		btnSecondary.setText(GeneralUtils.getString(R.string.kNo));
		// The close button is hidden, so Yes and No are the only ways to answer.
		btnClose.setVisibility(View.GONE);

		LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
			this.getClass().getSimpleName() + " launched"));
		return v;
	}

	@Override
	public void btnPrimaryClicked() {
		doLogout();
	}

	@Override
	public void btnSecondaryClicked() {
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// The parent is notified only when it implements DialogInterface.OnDismissListener.
		// Otherwise the dismissal goes no further.
		Fragment parent = getParentFragment();
		if (parent instanceof DialogInterface.OnDismissListener) {
			((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
		}
	}

	public void doLogout() {
		AccountHelper.getInstance().logout();
		// With FLAG_ACTIVITY_CLEAR_TOP, if SignInUpActivity is already in the task, the activities
		// above it are cleared. The hosting activity is then finished.
		startActivity(new Intent(getActivity(), SignInUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		getActivity().finish();
	}
}
