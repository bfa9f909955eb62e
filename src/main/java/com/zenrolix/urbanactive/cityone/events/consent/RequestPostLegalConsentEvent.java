package com.zenrolix.urbanactive.cityone.events.consent;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of posting a legal consent
 */
public class RequestPostLegalConsentEvent<T> extends RequestBaseEvent<T> { }
