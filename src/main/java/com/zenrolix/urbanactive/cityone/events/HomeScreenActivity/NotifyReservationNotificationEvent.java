package com.zenrolix.urbanactive.cityone.events.HomeScreenActivity;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationTimerResponseDialogFragment;

/**
 * Event that notifies Home Screen Activity and Fragments that the
 * Reservation has reached a timed state
 *
 */

public class NotifyReservationNotificationEvent extends NotifyBaseEvent {

    public String resID;
    public ReservationTimerResponseDialogFragment.TimerType notificationType;

    /**
     * Argument order is type then reservation id, the reverse of the field order; both are stored
     * as given, null included.
     */
    public NotifyReservationNotificationEvent(ReservationTimerResponseDialogFragment.TimerType type, String resID) {
        notificationType = type;
        this.resID = resID;
    }

}
