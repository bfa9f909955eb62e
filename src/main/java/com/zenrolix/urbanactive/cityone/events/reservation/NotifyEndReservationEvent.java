package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event that notifies Activities and Fragments that the end-reservation request
 * has completed.
 *
 */

public class NotifyEndReservationEvent extends NotifyBaseEvent {
	// Intentionally empty, success/failure are set by {@link NotifyBaseEvent}
}
