package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the start-reservation API
 */

public class RequestStartReservationEvent<T> extends RequestBaseEvent<T> { }
