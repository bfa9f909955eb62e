package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the update-reservation API
 */

public class RequestUpdateReservationEvent<T> extends RequestBaseEvent<T> { }
