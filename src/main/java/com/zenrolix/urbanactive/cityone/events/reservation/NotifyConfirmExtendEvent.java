package com.zenrolix.urbanactive.cityone.events.reservation;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * EventBus event that carries the details of a confirmed reservation extension
 */

public class NotifyConfirmExtendEvent extends NotifyBaseEvent {

    public String resId;

    public String vehicleId;

    /**
     * Start and end are plain longs paired with timeZone; nothing converts them here.
     */
    public long startTime;

    public long endTime;

    public String timeZone;

    public String cost;
}
