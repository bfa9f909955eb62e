/*
 * Notification that a search was applied, telling listeners whether to refresh the map and which
 * trip-type button was chosen.
 */
package com.zenrolix.urbanactive.cityone.events.vehicle;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event to indicate that a reservation and/or vehicle search has been made.
 */

public class NotifyApplyFiltersEvent extends NotifyBaseEvent {

	public static enum ButtonSelected {
		ONE_WAY, ROUND_TRIP
	}

	public boolean refreshMap = false;

	/**
	 * Stays null when built with the no-argument constructor, so listeners must handle a missing
	 * button choice.
	 */
	public ButtonSelected buttonSelected = null;

	public NotifyApplyFiltersEvent() {
        this.refreshMap = false;
    }

	public NotifyApplyFiltersEvent(boolean refreshMap, ButtonSelected buttonSelected) {
        this.refreshMap = refreshMap;
        this.buttonSelected = buttonSelected;
    }

}
