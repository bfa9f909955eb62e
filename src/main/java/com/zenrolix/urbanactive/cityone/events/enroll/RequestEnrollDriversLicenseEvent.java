package com.zenrolix.urbanactive.cityone.events.enroll;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the enroll-driver's-license API
 */

public class RequestEnrollDriversLicenseEvent<T> extends RequestBaseEvent<T> { }
