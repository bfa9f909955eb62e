/*
 * Backs the screen that edits a reservation's start and end times. setUserReservation seeds the
 * start and end LiveData and a vehicle description from the reservation. setStartTime and
 * setEndTime check picker choices against configured trip-length limits, and the two min/max
 * methods give picker bounds in the station's time zone. onSaveClicked finishes at once when the
 * times are unchanged and otherwise asks ReservationManager for a cost estimate, while
 * updateReservation sends the change. Results reach the view as integer codes on navLiveData, a
 * price string, or a response/error pair, and setUserReservation must run first because the bound,
 * save and update methods dereference userReservation.
 */
package com.zenrolix.urbanactive.cityone.ui.trip;

import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.Cost;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse2;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChangeTripActivityViewModel extends ViewModel {
	private static final String TAG = "ChangeTripActivityViewModel";

	/**
	 * Codes posted on navLiveData to tell the view what to do; setStartTime and setEndTime post
	 * UI_INVALID_TIME, and the save and update calls post the finish and progress codes.
	 */
	static final int UI_INVALID_TIME = 1;
	static final int UI_FINISH = 2;
	static final int UI_SHOW_PROGRESS = 3;
	static final int UI_HIDE_PROGRESS = 4;
	static final int UI_API_ERROR = 5;

	/**
	 * Trip start time in milliseconds.
	 */
	private MutableLiveData<Long> startTimeLiveData = new MutableLiveData<>();

	/**
	 * Trip end time in milliseconds.
	 */
	private MutableLiveData<Long> endTimeLiveData = new MutableLiveData<>();

	/**
	 * Estimated total price from onSaveClicked, or "N/A" when the quote fails.
	 */
	private MutableLiveData<String> changeEstimateLiveData = new MutableLiveData<>();

	private MutableLiveData<LayoutVehicleImageDescription> layoutVehicleImageDescriptionLiveData =
			new MutableLiveData<>();

	private MutableLiveData<Integer> navLiveData = new SingleLiveEvent<>();

	/**
	 * Result of updateReservation: either the response with a null error, or a null response with
	 * the error.
	 */
	private MutableLiveData<Pair<UpdateReservationResponse2, Throwable>> updateApiResponseLiveDataPair =
			new SingleLiveEvent<>();

	/**
	 * Kept so onCleared can dispose the pending update and estimate calls.
	 */
	private Disposable changeDisposable;

	private Disposable estimateDisposable;

	private UserReservation userReservation;

	private LayoutVehicleImageDescription layoutVehicleImageDescription;

	/**
	 * Each manager is fetched only when first needed through Lazy.get().
	 */
	private Lazy<ConfigManager> configManagerLazy;
	private Lazy<LogManager> logManagerLazy;
	private Lazy<ReservationManager> reservationManagerLazy;
	private Lazy<MyInfoManager> myInfoManagerLazy;

	@Inject
	public ChangeTripActivityViewModel(Lazy<ConfigManager> configManagerLazy,
	                                   Lazy<LogManager> logManagerLazy,
	                                   Lazy<ReservationManager> reservationManagerLazy,
	                                   Lazy<MyInfoManager> myInfoManagerLazy) {
		this.configManagerLazy = configManagerLazy;
		this.logManagerLazy = logManagerLazy;
		this.reservationManagerLazy = reservationManagerLazy;
		this.myInfoManagerLazy = myInfoManagerLazy;
	}

	public void setUserReservation(UserReservation userReservation) {
		this.userReservation = userReservation;

		// The reservation's own times seed the pickers, and onSaveClicked later compares against
		// these same values to detect an unchanged trip.
		startTimeLiveData.setValue(userReservation.getStartDateTime());
		endTimeLiveData.setValue(userReservation.getEndDateTime());

		// Stored in a field as well as published, so getLayoutVehicleImageDescription can return
		// it directly.
		layoutVehicleImageDescription = new LayoutVehicleImageDescription(configManagerLazy.get());
		layoutVehicleImageDescription.setReservation(userReservation, false);
		layoutVehicleImageDescriptionLiveData.setValue(layoutVehicleImageDescription);
	}

	public MutableLiveData<Long> getStartTimeLiveData() {
		return startTimeLiveData;
	}

	public MutableLiveData<Long> getEndTimeLiveData() {
		return endTimeLiveData;
	}

	public LayoutVehicleImageDescription getLayoutVehicleImageDescription() {
		return layoutVehicleImageDescription;
	}

	public MutableLiveData<LayoutVehicleImageDescription> getLayoutVehicleImageDescriptionLiveData() {
		return layoutVehicleImageDescriptionLiveData;
	}

	public MutableLiveData<Integer> getNavLiveData() {
		return navLiveData;
	}

	/**
	 * The earliest start is the next thirty-minute block in the station's time zone. The latest
	 * start is that block plus the configured maximum months, minus the minimum trip length in
	 * hours, so even a minimum-length trip ends inside the booking window. For example, with 3
	 * months and a 2-hour minimum, a block at 14:00 gives a latest start of 12:00 three months
	 * later.
	 */
	Pair<Long, Long> getStartTimeMinMaxPair() {
		long nextThirtyMinuteBlock = TimeUtil.getNextThirtyMinuteBlock(
				userReservation.getStationTimeZone()).getTimeInMillis();

		Calendar maxTime = Calendar.getInstance();
		maxTime.setTimeZone(TimeZone.getTimeZone(userReservation.getStationTimeZone()));
		maxTime.setTimeInMillis(nextThirtyMinuteBlock);
		maxTime.add(Calendar.MONTH, configManagerLazy.get().getMaxMonthsFutureRes());
		maxTime.add(Calendar.HOUR_OF_DAY, -configManagerLazy.get().getMinimumTripLength());

		long maxDate = maxTime.getTimeInMillis();

		return Pair.create(nextThirtyMinuteBlock, maxDate);
	}

	void setStartTime(long startTime) {
		long nextThirtyMinuteBlock = TimeUtil.getNextThirtyMinuteBlock(
				myInfoManagerLazy.get().isFirstTimeUser()).getTimeInMillis();

		// A start before the next thirty-minute block is rejected with UI_INVALID_TIME, and both
		// times are left as they were.
		if (startTime < nextThirtyMinuteBlock) {
			navLiveData.setValue(UI_INVALID_TIME);
			return;
		}

		startTimeLiveData.setValue(startTime);

		// The end is adjusted only when one is already set, so it can move even though the user
		// changed only the start.
		Long endTime = endTimeLiveData.getValue();
		if (endTime != null) {
			ConfigManager configManager = configManagerLazy.get();

			// The L suffix keeps the hours-to-milliseconds product in long arithmetic. An end that
			// leaves less than the minimum length jumps to start plus the default length; for
			// example, with a minimum of 1 and a default of 3, start 10:00 and end 10:30 give end
			// 13:00.
			if (endTime < (startTime + configManager.getMinimumTripLength() * 3600000L)) {
				endTime = startTime + (configManager.getDefaultTripLength() * 3600000L);
				endTimeLiveData.setValue(endTime);
			}

			Cost pricing = userReservation.getPricing();

			// Monthly-only pricing overrides any end set above and fixes it at start plus
			// MONTHLY_VEHICLE_MIN_RESERVATION_DAYS days.
			if (pricing != null && pricing.isMonthlyOnly()) {
				endTime = startTime + TimeUnit.DAYS.toMillis(
						configManager.getIntValue("MONTHLY_VEHICLE_MIN_RESERVATION_DAYS"));

				endTimeLiveData.setValue(endTime);
			}
		}
	}

	public void setEndTime(long endTime) {
		Long startTime = startTimeLiveData.getValue();

		// With no start set, the call does nothing and posts no error code.
		if (startTime != null) {
			// Division is done in double, so fractions of an hour count.
			// For example, 5,400,000 ms (90 minutes) gives 1.5.
			double numTripHours = (endTime - startTime) / 3600000.0;

			ConfigManager configManager = configManagerLazy.get();

			// Both bounds are inclusive: a trip of exactly the minimum or the maximum hours is
			// accepted.
			if ((numTripHours < configManager.getMinimumTripLength()) ||
					(numTripHours > configManager.getMaximumTripLengthHours())) {

				// Trip length must lie within the configured minimum and maximum
				navLiveData.setValue(UI_INVALID_TIME);
				return;
			}

			endTimeLiveData.setValue(endTime);
		}
	}

	/**
	 * A start time must be set, because its Long value is unboxed below. The bounds are start plus
	 * the minimum length in hours and start plus the maximum length in days, both computed in the
	 * station's time zone, so day steps follow its calendar, including across a daylight-saving
	 * change.
	 */
	Pair<Long, Long> getEndTimeMinMaxPair() {
		String stationTimeZone = userReservation.getStationTimeZone();

		Calendar minTime = Calendar.getInstance();
		minTime.setTimeZone(TimeZone.getTimeZone(stationTimeZone));
		minTime.setTimeInMillis(startTimeLiveData.getValue());
		minTime.add(Calendar.HOUR, configManagerLazy.get().getMinimumTripLength());

		long minDate = minTime.getTimeInMillis();

		Calendar maxTime = Calendar.getInstance();
		maxTime.setTimeZone(TimeZone.getTimeZone(stationTimeZone));
		maxTime.setTimeInMillis(startTimeLiveData.getValue());
		maxTime.add(Calendar.DAY_OF_MONTH, configManagerLazy.get().getMaximumTripLengthDays());

		long maxDate = maxTime.getTimeInMillis();

		return Pair.create(minDate, maxDate);
	}

	public void onSaveClicked(View v) {
		Long startTime = startTimeLiveData.getValue();
		Long endTime = endTimeLiveData.getValue();

		if ((startTime == null) || (endTime == null)) {
			// Just in case
			return;
		}

		// Times equal to the reservation's originals leave nothing to change, so the screen is
		// simply finished.
		if ((startTime.longValue() == userReservation.getStartDateTime())
				&& (endTime.longValue() == userReservation.getEndDateTime())) {
			navLiveData.setValue(UI_FINISH);
		} else {
			navLiveData.setValue(UI_SHOW_PROGRESS);

			// For a one-way trip the drop-off station goes into the quote; otherwise -1 is passed.
			Boolean dropOffReservation = userReservation.isOneWay();
			String promoId = userReservation.getPromoId();
			int dropOffStationId = dropOffReservation
					? userReservation.getDropOffStationId() : -1;

			// The quote runs on an IO thread and its result is handled on the main thread, where
			// LiveData.setValue is allowed; progress is hidden after either success or error.
			estimateDisposable = reservationManagerLazy.get()
					.rxEstimateReservationCost(startTime, endTime,
							String.valueOf(userReservation.getVehicleId()),
							promoId, dropOffStationId, false, dropOffReservation)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doAfterTerminate(() -> navLiveData.setValue(UI_HIDE_PROGRESS))
					.subscribe((reservationQuoteResponse, throwable) -> {
						// The callback gets either a response or a throwable. A null response or
						// an "error" status counts as failure, is logged with whichever reason
						// applies, and shows "N/A" instead of a price.
						if ((reservationQuoteResponse == null) ||
								(reservationQuoteResponse.getStatus().equalsIgnoreCase("error"))) {

							String message = "Failed to get reservation quote: "
									+ ((throwable != null) ? throwable.getMessage()
									: "status returned 'error'");

							logManagerLazy.get().e2(TAG, message);

							changeEstimateLiveData.setValue("N/A");
						} else {
							changeEstimateLiveData.setValue(
									reservationQuoteResponse.getData().getTotalPrice());
						}
					});

		}
	}

	MutableLiveData<String> getChangeEstimateLiveData() {
		return changeEstimateLiveData;
	}

	void updateReservation() {
		Long startTime = startTimeLiveData.getValue();
		Long endTime = endTimeLiveData.getValue();

		if ((startTime == null) || (endTime == null)) {
			// Just in case
			return;
		}

		logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
				"Attempting to change trip start time to: " + new Date(startTime)));

		// Progress shows when the call is subscribed and hides in doFinally, which also runs if
		// the call is disposed before it ends.
		changeDisposable = reservationManagerLazy.get()
				.rxUpdateReservation(userReservation.getReservationId(), startTime, endTime, null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> navLiveData.setValue(UI_SHOW_PROGRESS))
				.doFinally(() -> navLiveData.setValue(UI_HIDE_PROGRESS))
				.subscribe((updateReservationResponse2, throwable) -> {
					if (throwable == null) {
						updateApiResponseLiveDataPair.setValue(Pair.create(updateReservationResponse2, null));

						// Only a successful update marks ReservationManager dirty, but a response
						// that reports failure is still published in the pair.
						if (updateReservationResponse2.isSuccess()) {
							reservationManagerLazy.get().setDirty();
						}
					} else {
						updateApiResponseLiveDataPair.setValue(Pair.create(null, throwable));
					}
				});
	}

	@Override
	protected void onCleared() {
		// Hands both stored subscriptions to GeneralUtils.dispose; either one may still be null if
		// its call never ran.
		GeneralUtils.dispose(changeDisposable, estimateDisposable);
		super.onCleared();
	}

	public MutableLiveData<Pair<UpdateReservationResponse2, Throwable>> getUpdateApiResponseLiveDataPair() {
		return updateApiResponseLiveDataPair;
	}

	public UserReservation getUserReservation() {
		return userReservation;
	}
}
