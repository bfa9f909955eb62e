/*
 * Uncaught-exception handler that logs the failing throwable's stack frames and its text as two
 * error entries. It then hands the exception to the default handler that was set when it was
 * built, so normal crash handling still follows.
 */
package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

public class UnhandledExceptionCatcher implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultUEH;
    private static final String TAG = UnhandledExceptionCatcher.class.getName();

    public UnhandledExceptionCatcher() {
        // Reads the process default at construction, so creating the instance before installing it
        // keeps the earlier handler as the delegate.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // gather stack trace
        StackTraceElement[] stackTrace = e.getStackTrace();
        // Only this throwable's own frames, one per line; causes are not walked.
        String report = "";
        for (int i = 0; i < stackTrace.length; i++) {
            report += (stackTrace[i].toString() + "\n");
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "FATAL ERROR stack trace: " + report));
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "FATAL ERROR: unhandled exception - " + e.toString()));

        // do not elegantly stop the application, let it crash fatal
        defaultUEH.uncaughtException(t, e);
    }
}
