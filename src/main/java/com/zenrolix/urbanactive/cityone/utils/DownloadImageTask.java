package com.zenrolix.urbanactive.cityone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at the first url given to execute and hands the Bitmap to the callback on
 * the main thread. The callback gets null when the download or the decoding fails.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private static final String TAG = DownloadImageTask.class.getSimpleName();

    private final DownloadImageCallback callback;

    public DownloadImageTask(DownloadImageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || urls[0] == null) {
            return null;
        }
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogManager.e(TAG, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }
}
