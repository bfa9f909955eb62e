/*
 * Holds the state behind a car-detail screen: a list of appointment time slots set by the caller,
 * the chosen vehicle, and a LiveData flag for a camera note. Slot queries filter the stored list
 * through isSelectable, which for first-time users also drops slots that start within the next
 * hour. toggleCameraNote looks up the vehicle's station off the main thread and posts the flag
 * back on the main thread. setVehicle must run first, or the flag is simply set to false. Station
 * lookups are collected in one CompositeDisposable that onCleared disposes.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.Vehicle;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class CarDetailsGigFragmentViewModel extends ViewModel {
    private static final String TAG = "CarDetailsGigFragmentViewModel";

    /**
     * Each manager is resolved only on its first get(), so building the view model does not create
     * any of them.
     */
    private Lazy<MyInfoManager> myInfoManagerLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    private Lazy<StationManager> stationManagerLazy;
    private Lazy<LogManager> logManagerLazy;

    private List<GetAppointmentTimeSlotsResponse.TimeSlot> timeSlots;
    /**
     * Holds null until toggleCameraNote first runs, so observers receive no value before then.
     */
    private MutableLiveData<Boolean> showCameraNoteLiveData = new MutableLiveData<>();
    private Vehicle vehicle;
    /**
     * Collects every station lookup started by toggleCameraNote so onCleared can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    CarDetailsGigFragmentViewModel(Lazy<MyInfoManager> myInfoManagerLazy,
                          Lazy<EnvironmentManager> environmentManagerLazy,
                          Lazy<StationManager> stationManagerLazy,
                          Lazy<LogManager> logManagerLazy) {
        this.myInfoManagerLazy = myInfoManagerLazy;
        this.environmentManagerLazy = environmentManagerLazy;
        this.stationManagerLazy = stationManagerLazy;
        this.logManagerLazy = logManagerLazy;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared stops pending lookups from writing to the LiveData
        // after the view model is cleared.
        compositeDisposable.dispose();

        super.onCleared();
    }

    /**
     * Returns the first element of the filtered array, or null when no slots were set or none pass
     * isSelectable.
     */
    GetAppointmentTimeSlotsResponse.TimeSlot getFirstAvailableTimeSlot() {
        GetAppointmentTimeSlotsResponse.TimeSlot firstAvailableTimeSlot = null;
        GetAppointmentTimeSlotsResponse.TimeSlot[] availableTimeSlots = getAvailableTimeSlots();
        if (availableTimeSlots != null && availableTimeSlots.length > 0) {
            for (GetAppointmentTimeSlotsResponse.TimeSlot timeSlot : availableTimeSlots) {
                if (isSelectable(timeSlot)) {
                    firstAvailableTimeSlot = timeSlot;
                    break;
                }
            }
        }
        return firstAvailableTimeSlot;
    }

    /**
     * A slot qualifies when it has open capacity, and for a first-time user its start must also be
     * more than one hour from now. Example: at 10:00 a slot starting at 10:30 is rejected, and one
     * starting at 11:15 passes if hasAvailableSlots is true.
     */
    private boolean isSelectable(GetAppointmentTimeSlotsResponse.TimeSlot timeSlot) {
        if (myInfoManagerLazy.get().isFirstTimeUser()) {
            // The cutoff is read from the current clock on each call, so the same slot can pass
            // now and fail on a later call.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR_OF_DAY, 1);

            return timeSlot.hasAvailableSlots() && timeSlot.getStartTime() > cal.getTimeInMillis();
        }

        return timeSlot.hasAvailableSlots();
    }

    void setTimeSlots(List<GetAppointmentTimeSlotsResponse.TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * Returns null when setTimeSlots was never called or was given null, and an empty array when
     * nothing qualifies. Otherwise it returns the qualifying slots in list order.
     */
    GetAppointmentTimeSlotsResponse.TimeSlot[] getAvailableTimeSlots() {
        GetAppointmentTimeSlotsResponse.TimeSlot[] availableTimeSlots = null;
        if (timeSlots != null) {
            List<GetAppointmentTimeSlotsResponse.TimeSlot> list = new LinkedList<>();
            for (GetAppointmentTimeSlotsResponse.TimeSlot timeSlot : timeSlots) {
                if (isSelectable(timeSlot)) {
                    list.add(timeSlot);
                }
            }
            availableTimeSlots = list.toArray(new GetAppointmentTimeSlotsResponse.TimeSlot[0]);
        }
        return availableTimeSlots;
    }

    /**
     * True only when the environment manager reports the US region.
     */
    boolean showFeatures() {
        return environmentManagerLazy.get().isUSRegion();
    }

    void toggleCameraNote() {
        EnvironmentManager em = environmentManagerLazy.get();

        // Only show the camera note for US/Canada stations that are not P2P.
        if (vehicle != null) {
            // observeOn the main thread is required because LiveData.setValue throws when it is
            // called from another thread.
            compositeDisposable.add(stationManagerLazy.get().fetchStationById(vehicle.getStationId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            //onNext
                            station -> showCameraNoteLiveData.setValue(!station.isP2P() &&
                                    (em.isUSRegion() || em.isCanadaRegion())),
                            //onError
                            e -> logManagerLazy.get().e2(TAG, e),
                            //onComplete
                            () -> showCameraNoteLiveData.setValue(em.isUSRegion() || em.isCanadaRegion())));
        } else {
            // Without a vehicle there is no station to check, so the note is hidden at once,
            // synchronously.
            showCameraNoteLiveData.setValue(false);
        }
    }

    /**
     * Returned as MutableLiveData, so callers can also write to it.
     */
    MutableLiveData<Boolean> getShowCameraNoteLiveData() {
        return this.showCameraNoteLiveData;
    }

    void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    Vehicle getVehicle() {
        return vehicle;
    }
}
