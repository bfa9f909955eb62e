package com.zenrolix.urbanactive.cityone.events.base;

import com.zenrolix.urbanactive.cityone.models.APIError;

/**
 * Base class for EventBus events that carry an API response
 */

public class RequestBaseEvent <T> {

	public T apiResponse;
	public APIError error;
	public int httpResponse;

	@Override
	public String toString() {
		return "RequestBaseEvent{" +
				"apiResponse=" + apiResponse +
				", error=" + error +
				", httpResponse=" + httpResponse +
				'}';
	}

	/**
	 * Success depends only on error being null; httpResponse and a null apiResponse are not
	 * checked.
	 */
	public boolean isSuccessful() {
		return error == null;
	}
}
