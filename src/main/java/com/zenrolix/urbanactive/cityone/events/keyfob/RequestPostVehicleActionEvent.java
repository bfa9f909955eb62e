/*
 * Generic result event whose response type T is chosen by whoever posts it.
 */
package com.zenrolix.urbanactive.cityone.events.keyfob;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

public class RequestPostVehicleActionEvent<T> extends RequestBaseEvent<T> {}
