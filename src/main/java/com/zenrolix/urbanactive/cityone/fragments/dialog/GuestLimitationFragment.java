/*
 * Tells a guest that reserving needs an account, and offers sign-in, sign-up or cancel. show()
 * logs the reserve attempt and displays a new instance under the tag "dialog". onCreate reads
 * ConfigManager and applies its dialog theme, and onCreateView wires all four buttons to this
 * fragment. Every dismissal, whether from cancel, the close button or any other cause, ends in
 * onDismiss. That method posts an event that moves the home screen to its find-a-car tab. It uses
 * the configManager field set in onCreate, so onCreate must run before any dismissal.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGuestLimitationBinding;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class GuestLimitationFragment extends AppCompatDialogFragment implements View.OnClickListener {

	private FragmentGuestLimitationBinding binding;
	/**
	 * This field is set in onCreate and read again in onDismiss to look up the tab position.
	 */
	private ConfigManager configManager;


	/***
	 * Logs the guest reserve attempt and shows a new GuestLimitationFragment.
	 * 
	 * @param activity
	 *            The activity to show the dialog in.
	 */

	public static void show(AppCompatActivity activity) {
		LogManager.getInstance().writeLog(
				new LogEntry(activity, LogManager.LogType.LogTypeUserAction,
						"User tapped Reserve button in Guest Mode"));

		GuestLimitationFragment dialog = new GuestLimitationFragment();
		dialog.show(activity.getSupportFragmentManager(), "dialog");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configManager = DataProviderApplication.getConfigManager();
		// setStyle must run before the dialog is built, which is why it is called here and not in
		// onCreateView.
		setStyle(STYLE_NO_TITLE, configManager.getDialogTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_guest_limitation, container, false);

		Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

		initViews(binding.getRoot());

		LogManager.getInstance().writeLog(
				new LogEntry(this, LogManager.LogType.LogTypeInfo,
						"ConfirmReservationFragment launched"));
		return binding.getRoot();
	}

	/**
	 * All four buttons share this fragment as their listener, so onClick has to tell them apart by
	 * view id.
	 */
	private void initViews(View parentView) {

		binding.btnSignIn.setOnClickListener(this);
		binding.btnSignUp.setOnClickListener(this);
		binding.btnCancel.setOnClickListener(this);
		binding.btnXClose.setOnClickListener(this);
	}


	@Override
	public void onClick(View source) {
		// Cancel and the close button fall through to the same case, and both dismiss and log the
		// choice. Sign-in and sign-up take separate routes.
		switch (source.getId()) {
			case R.id.btnCancel:
			case R.id.btnXClose:
				// dismiss() leads to onDismiss, so cancelling also switches the home screen to the
				// find-a-car tab.
				dismiss();
				LogManager.getInstance().writeLog(
						new LogEntry(this, LogManager.LogType.LogTypeUserAction,
								"User elected to cancel guest limitation dialog"));
				break;

			case R.id.btnSignIn:
				onSignInClicked(source);
				break;

			case R.id.btnSignUp:
				// Sign-up goes through SignInUpActivity's own launcher, while sign-in builds its
				// intent in onSignInClicked.
				SignInUpActivity.launchSignUp(getActivity());
				break;


		}
	}


	/**
	 * This runs on every dismissal, not only on cancel.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// send the user back to the Find a Car tab of the HomeScreen
		DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosFindACar()));
	}

	/***
	 * Callback for the sign in button; opens the sign in screen in a new task.
	 * 
	 * @param callingView
	 *            The view that called this method.
	 */
	public void onSignInClicked(View callingView) {
		// Used together, FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK clear the current
		// task, so the sign-in screen becomes its root and Back does not return here.
		Intent signInIntent = new Intent(getActivity(), SignInUpActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK);
		getActivity().startActivity(signInIntent);
	}
}
