/*
 * Notification event carrying one tab index plus the success flag and Bundle inherited from
 * NotifyBaseEvent.
 */
package com.zenrolix.urbanactive.cityone.events.HomeScreenActivity;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

public class NotifyHSTabsEvent extends NotifyBaseEvent {

    public int tab = 0;

    public NotifyHSTabsEvent(int tab) {
        this.tab = tab;
    }

}
