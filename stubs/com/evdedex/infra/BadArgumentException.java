// Stand-in for the EvdeDex messaging SDK's error for invalid conversation arguments.
package com.evdedex.infra;

public class BadArgumentException extends Exception {

    public BadArgumentException(String message) {
        super(message);
    }
}
