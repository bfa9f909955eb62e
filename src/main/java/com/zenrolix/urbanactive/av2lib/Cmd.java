/*
 * Describes one command by name, timeout in milliseconds, retry count, callback list and UUID, all
 * fixed at construction except the retry count. The retry count only changes through
 * decrementRetries, and nothing here stops it going below zero, so callers decide when retries are
 * spent. A null callback list is replaced by an empty one, so delegates() never returns null.
 */
package com.zenrolix.urbanactive.av2lib;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.UUID;

public class Cmd {

    /**
     * StringDef makes lint check that annotated String parameters hold one of these six constants.
     * SOURCE retention keeps the annotation out of the compiled class.
     */
    @StringDef({CommandUnlock, CommandLock, CommandConnect, CommandWake, CommandHorn, CommandRemoteStart})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandName {}
    public static final String CommandUnlock = "UNLOCK";
    public static final String CommandLock = "LOCK";
    public static final String CommandConnect = "CNCT";
    public static final String CommandWake = "WAKE";
    public static final String CommandHorn = "HORN";
    public static final String CommandRemoteStart = "RemoteStart";

    public interface CmdCallback {
        void onComplete(Cmd cmd, CmdResult result);
    }

    public enum CmdResult {
        Success,
        Failure,
        Retrying,
        AuthFailure,
        Unknown,
        Timeout
    }

    private final String commandName;
    private final int timeout;

    private int retriesRemaining;
    private final ArrayList<CmdCallback> delegates;

    private final UUID uuid;

    public Cmd(@Cmd.CommandName String command, int timeoutInMilliseconds, int retries, ArrayList<CmdCallback> delegates) {
        this.commandName = command;
        this.timeout = timeoutInMilliseconds;
        this.retriesRemaining = retries;
        this.delegates = delegates == null ? new ArrayList<CmdCallback>() : delegates;
        this.uuid = UUID.randomUUID();
    }

    /**
     * Same as the first constructor, except that it takes the UUID from the caller instead of
     * generating one. A null UUID is stored as is, so toString would give "UNLOCK null".
     */
    public Cmd(@Cmd.CommandName String command, int timeoutInMilliseconds, int retries, ArrayList<CmdCallback> delegates, UUID uuid) {
        this.commandName = command;
        this.timeout = timeoutInMilliseconds;
        this.retriesRemaining = retries;
        this.delegates = delegates == null ? new ArrayList<CmdCallback>() : delegates;
        this.uuid = uuid;
    }

    public int retriesRemaining() { return retriesRemaining; }
    /**
     * No floor: a count of 0 becomes -1.
     */
    public void decrementRetries() { retriesRemaining--; }

    public int timeoutInMilliseconds() { return timeout; }

    public UUID uuid() { return uuid; }
    /**
     * Returns the live list, so adding to or removing from it changes which callbacks this command
     * has.
     */
    public ArrayList<CmdCallback> delegates() { return delegates; }
    public String name() { return this.commandName; }
    @Override
    public String toString() { return this.name() + " " + this.uuid(); }
}
