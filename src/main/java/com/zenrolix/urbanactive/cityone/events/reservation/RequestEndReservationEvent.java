package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the end-reservation API
 */

public class RequestEndReservationEvent<T> extends RequestBaseEvent<T> { }
