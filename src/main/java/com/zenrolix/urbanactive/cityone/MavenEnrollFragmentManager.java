/*
 * Shows the sign-up form one page at a time in the activity's fragment container, following an
 * ordered list of page keys fixed by the constructor. setCurrentPosition swaps in the page for a
 * key and picks the slide direction from where that key sits relative to the current page. It then
 * sets the title, lights the page indicators up to that page, and records the key as current.
 * toNext and onBackPressed move through that list, and getKey and getCount expose it.
 * currentFragmentKey stays null until the first setCurrentPosition call.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MavenEnrollFragmentManager {
	/**
	 * With SOURCE retention, the annotation only lets lint check that arguments are one of these
	 * keys. Nothing is enforced at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({PAGER_ENROLL_PERSONAL_INFO, PAGER_ENROLL_ADDRESS, PAGER_ENROLL_DL, PAGER_ENROLL_TLC, PAGER_ENROLL_PAYMENT})
	public @interface FRAGMENT_KEY {

	}

	public static final String PAGER_ENROLL_PERSONAL_INFO = "PAGER_ENROLL_PERSONAL_INFO";
	public static final String PAGER_ENROLL_ADDRESS = "PAGER_ENROLL_ADDRESS";
	public static final String PAGER_ENROLL_DL = "PAGER_ENROLL_DL";
	public static final String PAGER_ENROLL_TLC = "PAGER_ENROLL_TLC";

	public static final String PAGER_ENROLL_PAYMENT = "PAGER_ENROLL_PAYMENT";

	private SignUpFormActivity enrollActivity;
	private FragmentManager fragmentManager;
	/**
	 * The order of this list is the page order. Indexes into it drive the slide direction, the
	 * indicators and toNext.
	 */
	private List<String> activeFrags;
	private String currentFragmentKey;

	/**
	 * In edit mode the list holds only the given tag, so getCount is 1. Otherwise it holds four
	 * pages, or five when isTlc adds the TLC step before payment.
	 */
	MavenEnrollFragmentManager(@NonNull SignUpFormActivity activity, boolean isTlc,
							   boolean isEditMode, @Nullable String tag) {
		enrollActivity = activity;
		fragmentManager = activity.getSupportFragmentManager();

		activeFrags = new ArrayList<>();
		if (isEditMode) {
			activeFrags.add(tag);
		} else {
			activeFrags.add(PAGER_ENROLL_PERSONAL_INFO);
			activeFrags.add(PAGER_ENROLL_ADDRESS);
			activeFrags.add(PAGER_ENROLL_DL);
			if (isTlc)
				activeFrags.add(PAGER_ENROLL_TLC);
			activeFrags.add(PAGER_ENROLL_PAYMENT);
		}
	}

	/**
	 * Each call builds a new fragment that carries the activity's edit flag. Only the licence and
	 * TLC pages also take the user guid. A key with no case returns null.
	 */
	private Fragment createItem(@FRAGMENT_KEY String key) {
		boolean isEdit = enrollActivity.isEditMode();
		switch (key) {
			case PAGER_ENROLL_PERSONAL_INFO:
				return SignUpPersonalInfoFragment.newInstance(isEdit);
			case PAGER_ENROLL_TLC:
				return SignUpGigTlcFragment.newInstance(isEdit, enrollActivity.getUserGuid());
			case PAGER_ENROLL_DL:
				return SignUpDriverLicenseFragment.newInstance(isEdit, enrollActivity.getUserGuid());
			case PAGER_ENROLL_PAYMENT:
				return SignUpCreditCardFragment.newInstance(isEdit);
			case PAGER_ENROLL_ADDRESS:
				return SignUpAddressFragment.newInstance(isEdit);
		}

		return null;
	}

	protected int getCount() {
		return activeFrags.size();
	}

	/**
	 * Maps each key to its localized title. A key with no case returns null.
	 */
	private CharSequence getPageTitle(@FRAGMENT_KEY String key) {
		switch (key) {
			case PAGER_ENROLL_PERSONAL_INFO:
				return GeneralUtils.getString(R.string.kAccountInformation);
			case PAGER_ENROLL_TLC:
				return GeneralUtils.getString(R.string.kTlcTitle);
			case PAGER_ENROLL_DL:
				return GeneralUtils.getString(R.string.kDriverLicenseInformation);
			case PAGER_ENROLL_PAYMENT:
				return GeneralUtils.getString(R.string.kPaymentMethod);
			case PAGER_ENROLL_ADDRESS:
				return GeneralUtils.getString(R.string.kMailingAddress);
		}

		return null;
	}

	void setCurrentPosition(@FRAGMENT_KEY String key) {
		// A null, empty or inactive key falls back to the first active page. For example,
		// PAGER_ENROLL_TLC without isTlc opens personal info.
		if (GeneralUtils.isNullOrEmpty(key) || !activeFrags.contains(key)) {
			key = activeFrags.get(0);
		}

		// An attached fragment with this tag is reused. A new one is created only when the tag is
		// not found.
		Fragment page = fragmentManager.findFragmentByTag(key);
		if (page == null) {
			page = createItem(key);
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// On the first call the current key is null, and indexOf(null) is -1, so the page enters
		// from the right. Going from address (index 1) to personal info (index 0) enters from the
		// left.
		if (activeFrags.indexOf(key) > activeFrags.indexOf(currentFragmentKey)) {
			transaction.setCustomAnimations(com.zenrolix.urbanactive.cityone.R.anim.enter_from_right, com.zenrolix.urbanactive.cityone.R.anim.exit_to_left);
		} else {
			transaction.setCustomAnimations(com.zenrolix.urbanactive.cityone.R.anim.enter_from_left, com.zenrolix.urbanactive.cityone.R.anim.exit_to_right);
		}

		// The key is used as the tag so that the lookup above can find this page later.
		transaction.replace(R.id.fragment_container, page, key);
		transaction.commit();

		// A commit normally runs later on the main thread. This runs it at once, so the new page
		// is in place before the title and indicators change.
		fragmentManager.executePendingTransactions();

		enrollActivity.getBinding().title.setText(getPageTitle(key));

		List<View> views = enrollActivity.getPageIndicators();
		int size = views.size();
		// Indicators up to and including the page's index are activated, and later ones are not.
		// For example, at index 1 of five, indicators 0 and 1 are on and 2 to 4 are off.
		for (int i = 0; i < size; i++) {
			View view = views.get(i);
			if (i == activeFrags.indexOf(key)) {
				view.setActivated(true);
			} else if (i > activeFrags.indexOf(key)) {
				view.setActivated(false);
			} else {
				view.setActivated(true);
			}
		}

		// Updated last, so the direction check above compares against the page that was showing
		// before.
		currentFragmentKey = key;
	}

	@FRAGMENT_KEY
	String getCurrentFragmentKey() {
		return currentFragmentKey;
	}

	@FRAGMENT_KEY
	String getKey(int pos) {
		return activeFrags.get(pos);
	}

	public void onBackPressed() {
		// A single-page list, as in edit mode, just closes the activity.
		if (activeFrags.size() < 2) {
			enrollActivity.finish();
		} else {
			switch (currentFragmentKey) {
				case PAGER_ENROLL_PERSONAL_INFO:
					Intent intent = new Intent(enrollActivity, SignUpGetStartActivity.class);
					// Returns to an existing get-started activity rather than starting another
					// one, and passes along the sign-up info collected so far.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("SignUpEntryActivity.extra.signup.info", enrollActivity.getSignUpInfo());
					enrollActivity.startActivity(intent);
					break;
				case PAGER_ENROLL_ADDRESS:
					setCurrentPosition(PAGER_ENROLL_PERSONAL_INFO);
					break;
				default:
					// From any later page, going back asks the user to confirm a restart instead
					// of stepping back one page.
					enrollActivity.showEnrollRestartConfirmDialog();
					break;
			}
		}
	}

	void toNext() {
		// Does nothing on the last page. For example, with four pages the move from index 2 goes
		// to index 3, and index 3 stays put.
		if (activeFrags.indexOf(currentFragmentKey) < getCount() - 1) {
			setCurrentPosition(activeFrags.get(activeFrags.indexOf(currentFragmentKey) + 1));
		}
	}
}
