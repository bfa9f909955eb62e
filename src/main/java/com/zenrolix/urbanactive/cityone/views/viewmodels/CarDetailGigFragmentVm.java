/*
 * Keeps the state of a car detail screen for one vehicle at one station: pickup and drop-off
 * times, the chosen LDW plan and the promo. These are mirrored into the reservation-time and
 * LDW-box layout models and the observable fields bound to the view. Times are always interpreted
 * in the station's time zone, so station must be non-null before any time is set. The object is
 * Parcelable: it writes station, vehicle, both times, promo and plan name, and rebuilds them in
 * the same order when read back.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.LayoutLDWBox;

import java.util.Calendar;

/**
 * View model for car details of gig.
 * It is parcelable so its data can be passed between screens.
 */
public class CarDetailGigFragmentVm extends BaseViewModel implements Parcelable {

    private final Vehicle vehicle;
    private final Station station;
    private long pickUpTime;
    private long dropOffTime;
    private int promoCount;
    private Promo promo;

    private LayoutReservationTimeGig layoutReservationTimeGig = new LayoutReservationTimeGig();
    private LayoutLDWBox layoutLDWBox = new LayoutLDWBox();

    public ObservableBoolean reserveButtonEnabled = new ObservableBoolean(false);
    public ObservableBoolean firstTimeRenter = new ObservableBoolean(false);
    public ObservableField<String> promoText = new ObservableField<>();

    public CarDetailGigFragmentVm(Vehicle vehicle, Station station) {
        this.vehicle = vehicle;
        this.station = station;

        layoutLDWBox.set(LDWActivity.LDWPlan.NOT_CHOSEN, true);

        applyPromo(null);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Like the public constructor,
     * this implicitly runs BaseViewModel's no-argument constructor, so configManager comes from
     * DataProviderApplication.
     */
    private CarDetailGigFragmentVm(Parcel in) {
        station = in.readParcelable(Station.class.getClassLoader());
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        pickUpTime = in.readLong();
        dropOffTime = in.readLong();
        promo = in.readParcelable(Promo.class.getClassLoader());
        layoutLDWBox.set(LDWActivity.LDWPlan.getPlan(in.readString()), true);
        // setPickupTime may replace dropOffTime with the station's maximum end time, so the read
        // value is kept aside and re-applied afterwards, which also snaps it to the pickup hour.
        long savedDropOffTime = dropOffTime;
        setPickupTime(pickUpTime);
        setDropOffTime(savedDropOffTime);
    }

    public void setSelectedLDWplan(LDWActivity.LDWPlan plan) {
        layoutLDWBox.setLDWPlan(plan);
    }

    public LDWActivity.LDWPlan getSelectedLdwPlan() {
        return layoutLDWBox.getPlan();
    }

    public void setFirstTimeRenter(boolean firstTimeRenter) {
        this.firstTimeRenter.set(firstTimeRenter);
    }

    public String getTitle() {
        String titleTxt = vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel();

        if (vehicle.getColor() != null) {
            titleTxt += " - " + vehicle.getColor();
        }

        return titleTxt;
    }

    public String getVehicleImage() {
        return EnvironmentManager.getInstance().getVehicleImageURL() + vehicle.getVehicleImage();
    }

    public String getLicensePlateNumber() {
        return vehicle.getPlate();
    }

    public Station getStation() {
        return station;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setPickupTime(long pickUpTime) {
        Calendar startCal = Calendar.getInstance(station.getTimezone());
        startCal.setTimeInMillis(pickUpTime);

        // The round trip through Calendar leaves the instant unchanged. pickUpTime must be stored
        // before setDropOffTime below runs, because that method reads it.
        this.pickUpTime = startCal.getTimeInMillis();
        layoutReservationTimeGig.setPickUpTime(pickUpTime, station.getTimezone());

        // Changing pickup moves drop-off to the station's maximum end time for that start; when
        // the station reports none, drop-off keeps its previous value.
        Calendar maxCal = station.getMaxEndCal(startCal);
        if (maxCal != null) {
            setDropOffTime(maxCal.getTimeInMillis());
        }
    }

    public void setDropOffTime(long dropOffTime) {
        Calendar cal = Calendar.getInstance(station.getTimezone());
        cal.setTimeInMillis(dropOffTime);

        Calendar startCal = Calendar.getInstance(station.getTimezone());
        startCal.setTimeInMillis(pickUpTime);

        // Drop-off keeps its own date but takes the pickup hour in the station zone: with pickup
        // at 09:00, a requested 15:30 three days later becomes 09:30 on that later day before
        // trimToWholeHour runs.
        cal.set(Calendar.HOUR_OF_DAY, startCal.get(Calendar.HOUR_OF_DAY));
        TimeUtil.trimToWholeHour(cal);

        this.dropOffTime = cal.getTimeInMillis();
        layoutReservationTimeGig.setDropOffTime(this.dropOffTime, station);
    }

    public long getPickupTime() {
        return pickUpTime;
    }

    public long getDropOffTime() {
        return dropOffTime;
    }

    public void applyPromo(Promo promo) {
        this.promo = promo;
        // With no promo, the text shows how many promos are available, using promoCount; with a
        // promo, it shows that promo's amount and title.
        promoText.set(promo != null ? GeneralUtils.getString(R.string.kPromoAppliedFormatted, promo.getAmountAndTitle()) : GeneralUtils.getString(R.string.kAvailablePromotionsFormatted, promoCount));
    }

    public void setPromoAvaiable(int noOfPromo) {
        // Setting a new count drops any applied promo, so the text shows the count.
        promoCount = noOfPromo;
        applyPromo(null);
    }

    public Promo getPromo() {
        return promo;
    }

    public LayoutReservationTimeGig getLayoutReservationTimeGig() {
        return layoutReservationTimeGig;
    }

    public LayoutLDWBox getLayoutLDWBox() {
        return layoutLDWBox;
    }

    public boolean isLDWSupported() {
        return configManager.isSupportLdw();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(station, flags);
        dest.writeParcelable(vehicle, flags);
        dest.writeLong(pickUpTime);
        dest.writeLong(dropOffTime);
        dest.writeParcelable(promo, flags);
        // The LDW plan crosses the parcel as its string value and is turned back into a plan by
        // LDWPlan.getPlan.
        dest.writeString(layoutLDWBox.getPlan().getValue());
    }

    public static final Parcelable.Creator<CarDetailGigFragmentVm> CREATOR = new Parcelable.Creator<CarDetailGigFragmentVm>() {
        @Override
        public CarDetailGigFragmentVm createFromParcel(Parcel parcel) {
            return new CarDetailGigFragmentVm(parcel);
        }

        @Override
        public CarDetailGigFragmentVm[] newArray(int i) {
            return new CarDetailGigFragmentVm[i];
        }
    };

}
