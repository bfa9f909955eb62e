/*
 * Binds the expanded details of a trip when the app is not in gig mode. set stores the
 * reservation, derives the one-way, P2P, address, directions and status fields, and fills the
 * vehicle, time and station child view models. Change and cancel clicks post events carrying the
 * stored reservation, and an address click hands off to the station child, so set must run before
 * any click.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutMyTripsTripDetailsMaven
{
	private UserReservation userReservation;

    public ObservableBoolean upcoming = new ObservableBoolean();
	public ObservableBoolean oneWayTrip = new ObservableBoolean();
	public ObservableBoolean isP2P = new ObservableBoolean();
	public ObservableBoolean cancelFlowing = new ObservableBoolean();
	public ObservableField<String> directions = new ObservableField<>();
	public ObservableField<String> stationAddress = new ObservableField<>();
	public ObservableField<String> resStatus = new ObservableField<>();
	public ObservableField<Drawable> resStatusImage = new ObservableField<>();

    public LayoutVehicleImageDescription layoutVehicleImageDescription = new LayoutVehicleImageDescription();
    public LayoutReservationTime layoutReservationTime = new LayoutReservationTime();
	public LayoutReservationStations layoutReservationStations = new LayoutReservationStations();

	/**
	 * Posted when change trip is tapped; being a non-static inner class, it also holds a reference
	 * to this view model.
	 */
	public class UpcomingTripChangeTripClickedEvent
	{
		public UserReservation reservation;

		public UpcomingTripChangeTripClickedEvent(UserReservation reservation)
		{
			this.reservation = reservation;
		}
	}

	/**
	 * Posted when cancel trip is tapped, carrying the same stored reservation.
	 */
	public class UpcomingTripCancelTripClickedEvent
	{
		public UserReservation reservation;

		public UpcomingTripCancelTripClickedEvent(UserReservation reservation)
		{
			this.reservation = reservation;
		}
	}

    public void set(MyTripsFragment.TripItem item)
    {
		userReservation = item.getUserReservation();
        upcoming.set(item.isUpcomingTrip());
		oneWayTrip.set(userReservation.isOneWay());
		isP2P.set(userReservation.isP2P());
		// Reset on every set so a reused row does not keep a previous cancel's progress state.
		cancelFlowing.set(false);

		stationAddress.set(userReservation.getStationAddress());
		// Missing or empty pick-up notes show as "N/A".
		if (GeneralUtils.isNullOrEmpty(userReservation.getPickUpStationNotes()))
		{
			directions.set("N/A");
		}
		else
		{
			directions.set(userReservation.getPickUpStationNotes());
		}
        layoutVehicleImageDescription.setReservation(userReservation, false);
        layoutReservationTime.set(userReservation);
		// item.getUserReservation() is the same reservation just stored in userReservation.
		setResStatus(item.getUserReservation());

        // A rental type id of 2 shows both the pick-up and drop-off stations; any other value
        // shows only the pick-up station.
        if (userReservation.getRentalTypeId() == 2)
		{
			layoutReservationStations.setBothStations(userReservation.getStationAddress(), userReservation.getDropOffStationAddress(), userReservation.getReservationId());
		}
		else
		{
			layoutReservationStations.setPickUpStation(userReservation.getStationAddress(), userReservation.getReservationId());
		}
    }

	/**
	 * The order of checks sets the priority: refunded or cancelled show Cancelled, then late, then
	 * Completed if ReservationManager's past list contains the reservation, otherwise icon and
	 * text are null. For example, a reservation that is both late and cancelled shows Cancelled.
	 */
	private void setResStatus(UserReservation res)
	{

		if (res.isRefunded())
		{
			resStatusImage.set(GeneralUtils.getDrawable(R.drawable.ic_res_cancelled2));
			resStatus.set(GeneralUtils.getString(R.string.kCancelled));
		}
		else if (res.isCancelled())
		{
			resStatusImage.set(GeneralUtils.getDrawable(R.drawable.ic_res_cancelled2));
			resStatus.set(GeneralUtils.getString(R.string.kCancelled));
		}
		else if (res.isLate())
		{
			resStatusImage.set(GeneralUtils.getDrawable(R.drawable.ic_late2));
			resStatus.set(GeneralUtils.getString(R.string.kLate));
		}
		else if (ReservationManager.getInstance().getPast().contains(res))
		{
			resStatusImage.set(GeneralUtils.getDrawable(R.drawable.ic_complete2));
			resStatus.set(GeneralUtils.getString(R.string.kCompleted));
		}
		else
		{
			resStatusImage.set(null);
			resStatus.set(null);
		}
	}

    public void setCancelFlowing(boolean flowing)
    {
        cancelFlowing.set(flowing);
    }

	public void changeTripClicked(View view)
	{
		DataProviderApplication.postEvent(new UpcomingTripChangeTripClickedEvent(userReservation));
	}

	public void cancelTripClicked(View view)
	{
		DataProviderApplication.postEvent(new UpcomingTripCancelTripClickedEvent(userReservation));
	}

	/**
	 * Always uses the pick-up station handler, even when both stations are shown.
	 */
	public void stationAddressClicked(View view)
	{
		layoutReservationStations.pickUpStationClicked(view);
	}
}
