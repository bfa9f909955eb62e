package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that indicates the results of a POST on the end-reservation feedback
 * API
 */

public class RequestPostEndReservationFeedbackEvent<T> extends RequestBaseEvent<T> { }
