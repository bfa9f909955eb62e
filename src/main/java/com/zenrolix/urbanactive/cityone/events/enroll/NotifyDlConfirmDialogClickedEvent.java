package com.zenrolix.urbanactive.cityone.events.enroll;

import com.zenrolix.urbanactive.cityone.events.base.NotifyBaseEvent;

/**
 * Event that tells whether the confirm button of the driver's license confirmation
 * dialog was clicked
 *
 */

public class NotifyDlConfirmDialogClickedEvent extends NotifyBaseEvent {

    /**
     * Fixed at construction, unlike the inherited success flag, which defaults to false and is
     * unrelated.
     */
    private boolean confirmClicked;

    public NotifyDlConfirmDialogClickedEvent(boolean clicked) {
        confirmClicked = clicked;
    }

    public boolean isConfirmClicked() {
        return confirmClicked;
    }
}
