package com.zenrolix.urbanactive.cityone.events.consent;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the consent-statuses API
 */
public class RequestConsentStatusesEvent<T> extends RequestBaseEvent<T> { }
