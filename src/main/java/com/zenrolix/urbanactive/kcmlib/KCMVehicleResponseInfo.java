/*
 * A plain data holder for the result of a vehicle command. It stores the command, its status, the
 * authentication state, the current challenge and the raw response bytes exactly as passed to the
 * constructor.
 */
package com.zenrolix.urbanactive.kcmlib;

/********************************************************************************
 * KCMVehicleResponseInfo
 *
 * KCMVehicleResponseInfo is a data structure that captures the information from
 * a vehicle response to a command request (lock, unlock, etc..)
 *
 *******************************************************************************/
public class KCMVehicleResponseInfo {

    public KeypassConnectionManager.KCMCommand  command;
    public KeypassConnectionManager.KCMAuthenticationState authenticationState;
    public KCMCommandStatus commandStatus;
    public byte [] currentChallenge;
    public byte [] rawResponse;

    /**
     * Unknown is the value the constructor sets first, before it assigns the caller's status.
     */
    public enum KCMCommandStatus {
        Unknown,
        Success,
        Failure,
        Timeout
    }

    /**
     * The challenge and response arrays are stored by reference, not copied, so later changes to
     * the caller's arrays show through these fields.
     */
    public KCMVehicleResponseInfo(KeypassConnectionManager.KCMCommand command, KCMCommandStatus cmdStatus, KeypassConnectionManager.KCMAuthenticationState authState, byte [] challenge, byte [] response ) {
        commandStatus = KCMCommandStatus.Unknown;
        rawResponse = null;
        currentChallenge = null;

        commandStatus = cmdStatus;
        authenticationState = authState;
        rawResponse = response;
        currentChallenge = challenge;
        this.command = command;
    }
}
