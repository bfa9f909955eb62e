package com.zenrolix.urbanactive.cityone.events.vehicle;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event to indicate that a reservation date/time has been changed.
 */

public class NotifyVMDatesChangeEvent extends NotifyBaseEvent {}
