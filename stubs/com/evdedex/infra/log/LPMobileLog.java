// Stand-in for the EvdeDex messaging SDK's logger: writes to the platform log.
package com.evdedex.infra.log;

import android.util.Log;

public final class LPMobileLog {

    private LPMobileLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
