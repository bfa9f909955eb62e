/*
 * Names a dialog to show, with Offline as the only choice, and extends no base event.
 */
package com.zenrolix.urbanactive.cityone.events;

public class ShowDialogEvent {

    public enum Dialog {
        Offline
    }

    public Dialog dialogType;

    private ShowDialogEvent() {
    }

    public ShowDialogEvent(Dialog dialogType) {
        this.dialogType = dialogType;
    }


}
