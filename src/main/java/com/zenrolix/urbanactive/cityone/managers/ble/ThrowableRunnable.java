/*
 * A Runnable-like task whose run may throw checked exceptions.
 */
package com.zenrolix.urbanactive.cityone.managers.ble;

public interface ThrowableRunnable {
    void run() throws Exception;
}
