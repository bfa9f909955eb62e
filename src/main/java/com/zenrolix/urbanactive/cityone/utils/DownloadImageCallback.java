/*
 * Callback that a caller subclasses to receive the Bitmap once an image download completes.
 */
package com.zenrolix.urbanactive.cityone.utils;

import android.graphics.Bitmap;

public abstract class DownloadImageCallback {

    public abstract void onComplete(Bitmap result);
}
