package com.zenrolix.urbanactive.cityone.events.base;

import android.os.Bundle;

/**
 * Base class for notification EventBus events that are not API responses
 */

public class NotifyBaseEvent {

	public boolean success;
	public Bundle args;

	public NotifyBaseEvent success() {
		success = true;
		return this;
	}

	public NotifyBaseEvent failure() {
		success = false;
		return this;
	}

	/**
	 * The Bundle overloads store the reference as given; the no-arg forms leave any earlier args
	 * untouched.
	 */
	public NotifyBaseEvent success(Bundle args) {
		success = true;
		this.args = args;
		return this;
	}

	public NotifyBaseEvent failure(Bundle args) {
		success = false;
		this.args = args;
		return this;
	}

}
