/*
 * Supplies fob information pages to a ViewPager, one FobInfoFragment per position, built from
 * parallel title, message and image resource arrays. The arrays are static, so every adapter
 * instance reads whichever set the most recently constructed adapter chose.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class FobInfoFragmentAdapter extends FragmentPagerAdapter {
	private static final String TAG = "FobInfoFragmentAdapter";
	private static int[] TITLE_RES = {
			R.string.kPrePostTripReport,
			R.string.kAltUnlockLockCarTitle,
			R.string.kNoSmokingTitle,
			R.string.kEndReservationTitle,
			R.string.kGetHelpTitle
	};

	private static int[] MESSAGE_RES = {
			R.string.kPrePostTripReportMessage,
			R.string.kAltUnlockLockCarMessage,
			R.string.kNoSmokingMessage,
			R.string.kEndReservationMessage,
			R.string.kGetHelpMessage
	};

	private static int[] IMAGE_RES = {
			R.drawable.fob_info_pre_post_report,
			R.drawable.fob_info_lock_unlock,
			R.drawable.fob_info_no_smoking,
			R.drawable.fob_info_end_reservation,
			R.drawable.fob_info_get_help
	};

	/**
	 * Keeps the original five-page arrays so the constructor can restore them after an Australia
	 * set has replaced the static fields.
	 */
	private static final int[] DEFAULT_TITLE_RES = TITLE_RES;
	private static final int[] DEFAULT_MESSAGE_RES = MESSAGE_RES;
	private static final int[] DEFAULT_IMAGE_RES = IMAGE_RES;

	private Context context;

	public FobInfoFragmentAdapter(FragmentManager fm, Context context) {
		super(fm);

		this.context = context;
		// The static arrays are set from the current config each time an adapter is created.
		if (DataProviderApplication.getConfigManager().isAustraliaFob()) {
			TITLE_RES = new int[]{
					R.string.kStartYourCarTitle,
					R.string.kUnlockLockTitle,
					R.string.kRefuelingTitle,
					R.string.kEndingTripTitle
			};

			MESSAGE_RES = new int[]{
					R.string.kStartYourCarMessage,
					R.string.kUnlockLockMessageAustralia,
					R.string.kRefuelingMessageAustralia,
					R.string.kEndingTripMessage
			};
			IMAGE_RES = new int[]{
					R.drawable.fob_info_start_stop,
					R.drawable.fob_info_lock_unlock,
					R.drawable.fob_info_refuel,
					R.drawable.fob_info_finish
			};
		} else {
			TITLE_RES = DEFAULT_TITLE_RES;
			MESSAGE_RES = DEFAULT_MESSAGE_RES;
			IMAGE_RES = DEFAULT_IMAGE_RES;
		}
		// A length mismatch is only logged. The pager still uses the title count, and getItem
		// indexes all three arrays by the same position.
		if ((TITLE_RES.length != MESSAGE_RES.length) || (TITLE_RES.length != IMAGE_RES.length)) {
			LogManager.e(TAG, new IllegalStateException("Make sure you have all resources"));
		}
	}

	@Override
	public Fragment getItem(int position) {
		// Position must be below getCount. The fragment gets its page index and the three resource
		// ids, not resolved strings.
		return FobInfoFragment.newInstance(position, TITLE_RES[position],
				MESSAGE_RES[position], IMAGE_RES[position]);
	}

	@Override
	public int getCount() {
		return TITLE_RES.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Only the title is resolved here, through the context stored by the constructor.
		return context.getString(TITLE_RES[position]);
	}
}
