/*
 * Shows a post-booking thank-you dialog built from the reservation response, station and cost text
 * given to its factory. onCreate loads these from the arguments, falling back to saved state, and
 * onCreateView fills the bound layout from them. Closing returns to the home screen with the
 * trips-tab value and dismisses the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGigReservationThankyouBinding;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import java.util.TimeZone;

public class GigReservationThankYouFragment extends AppCompatDialogFragment {

	private static final String EXTRA_RESPONSE = "GigReservationThankYouFragment.extra.response";
	private static final String EXTRA_STATION = "GigReservationThankYouFragment.extra.station";
	private static final String EXTRA_COST = "GigReservationThankYouFragment.extra.cost";

	private PostMakeReservationResponse response;
	private Station station;
	private String cost;

	public static GigReservationThankYouFragment newInstance(PostMakeReservationResponse response, Station station, String cost) {
		GigReservationThankYouFragment fragment = new GigReservationThankYouFragment();
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_RESPONSE, response);
		args.putParcelable(EXTRA_STATION, station);
		args.putString(EXTRA_COST, cost);
		fragment.setArguments(args);
		return fragment;
	}

	public GigReservationThankYouFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Arguments replace the saved bundle when present, so saved state is read only for an
			// instance made without newInstance.
			savedInstanceState = getArguments();
		}
		if (savedInstanceState != null) {
			response = savedInstanceState.getParcelable(EXTRA_RESPONSE);
			station = savedInstanceState.getParcelable(EXTRA_STATION);
			cost = savedInstanceState.getString(EXTRA_COST);
		}
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentGigReservationThankyouBinding gigThankYouBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gig_reservation_thankyou, container, false);
		gigThankYouBinding.setFragment(this);
		// Installs a new default uncaught-exception handler for every thread each time the view is
		// created.
		Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

		if (response != null) {
			gigThankYouBinding.setNoInspection(response.isNoInspectionRequired());
			// The vehicle line joins year, manufacturer and model with spaces; for example, 2020,
			// Make and Model give "2020 Make Model".
			gigThankYouBinding.vehicle.setText(response.getModelYear() + " " + response.getManufacturer() + " " + response.getModelName());
			// Pickup time is formatted in the station's time zone, or in the device default when
			// no station was given.
			gigThankYouBinding.pickupValue.setText(TimeUtil.formatGigDateTime(response.getStartDateTime(), station != null ? station.getTimezone() : TimeZone.getDefault()));
			gigThankYouBinding.nameValue.setText(MyInfoManager.getInstance().getInfo().getFullName());

			// The decal, plate, pre-auth message and address are filled only when inspection is
			// required; otherwise those views keep their layout defaults.
			if (!response.isNoInspectionRequired()) {
				gigThankYouBinding.vidValue.setText(response.getDecal());
				gigThankYouBinding.plateValue.setText(response.getRegistrationPlate());
				gigThankYouBinding.message.setText(getString(CountryResourceHelper.getGigPreAuthorizedThankYouMessage(), cost));
				gigThankYouBinding.addressValue.setText(station != null ? station.getAddress() : "");
			}
		}
		return gigThankYouBinding.getRoot();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// cost is not saved here; it comes back from the arguments, which onCreate prefers when
		// present.
		outState.putParcelable(EXTRA_RESPONSE, response);
		outState.putParcelable(EXTRA_STATION, station);
	}

	public void onCloseClicked (View view) {
		// REORDER_TO_FRONT with CLEAR_TOP brings an existing home screen forward and drops the
		// activities above it; the LOAD_TAB extra carries the trips-tab value.
		Intent intent = new Intent(getActivity(), HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("LOAD_TAB", "HOME_SCREEN_TAB_POS_MY_TRIPS");
		intent.putExtras(bundle);
		startActivity(intent);
		dismiss();
	}
}
