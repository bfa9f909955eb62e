/*
 * Declares the hooks a key-fob control exposes: user taps with a reservation and status, command
 * completion, reservation and disabled state, and start/stop lifecycle callbacks.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.models.UserReservation;

public interface KeyFobActionable {
    void onClick(UserReservation reservation, int status);
    void onComplete(Cmd cmd, Cmd.CmdResult result);
    void setCurrentReservation(UserReservation reservation);
    void setDisabled(boolean isDisabled);
    void onStart();
    void onStop();
    void fromViewOnStop();

}
