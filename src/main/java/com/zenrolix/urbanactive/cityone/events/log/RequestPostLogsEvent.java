package com.zenrolix.urbanactive.cityone.events.log;

import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;

/**
 * EventBus event that carries the results of posting logs
 */

public class RequestPostLogsEvent<T> extends RequestBaseEvent<T> { }
