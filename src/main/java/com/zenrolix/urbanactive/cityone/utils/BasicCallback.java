package com.zenrolix.urbanactive.cityone.utils;

import android.os.Bundle;

/**
 * Subclasses receive the result of a finished step in onComplete; the bundle may be null.
 */
public abstract class BasicCallback {

    public abstract void onComplete(Bundle data);
}
