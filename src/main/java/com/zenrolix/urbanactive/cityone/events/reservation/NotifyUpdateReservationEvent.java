package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event that notifies Activities and Fragments that the update-reservation request
 * has completed.
 *
 */

public class NotifyUpdateReservationEvent extends NotifyBaseEvent {
	// Intentionally empty, success/failure are set by {@link NotifyBaseEvent}
}
