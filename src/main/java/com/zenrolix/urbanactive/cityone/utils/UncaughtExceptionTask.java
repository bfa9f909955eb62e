/*
 * A TimerTask that, when run, passes its stored thread and throwable to the default handler saved
 * by the given UnhandledExceptionCatcher.
 */
package com.zenrolix.urbanactive.cityone.utils;

import java.util.TimerTask;

class UncaughtExceptionTask extends TimerTask {

    final UnhandledExceptionCatcher catcher;
    final Thread thread;
    final Throwable throwable;

    UncaughtExceptionTask(UnhandledExceptionCatcher catcher, Thread thread, Throwable throwable) {
        this.catcher = catcher;
        this.thread = thread;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        catcher.defaultUEH.uncaughtException(thread, throwable);
    }
}
