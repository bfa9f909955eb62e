package com.zenrolix.urbanactive.cityone.events.update;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event that notifies Activities and Fragments that the check for a required app update
 * has completed.
 *
 */

public class NotifyUpdateCheckEvent extends NotifyBaseEvent {
	// Intentionally empty, success/failure are set by {@link NotifyBaseEvent}
}
