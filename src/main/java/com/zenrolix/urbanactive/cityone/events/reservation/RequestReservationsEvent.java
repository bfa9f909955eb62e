package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of the get-reservations API
 */

public class RequestReservationsEvent<T> extends RequestBaseEvent<T> {}
