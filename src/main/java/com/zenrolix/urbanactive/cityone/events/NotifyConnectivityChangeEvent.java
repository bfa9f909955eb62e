package com.zenrolix.urbanactive.cityone.events;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event that notifies Activities and Fragments that the device's connectivity status has
 * changed online<=>offline
 *
 */

public class NotifyConnectivityChangeEvent extends NotifyBaseEvent {

	/**
	 * Independent of the inherited success flag, which stays false unless success() is also
	 * called; setters return this for chaining.
	 */
	private boolean online;

	public NotifyConnectivityChangeEvent(boolean online) {
		this.online = online;
	}

	public NotifyConnectivityChangeEvent online() {
		online = true;
		return this;
	}

	public NotifyConnectivityChangeEvent offline() {
		online = false;
		return this;
	}

	public boolean isOnline() {
		return online;
	}

}
