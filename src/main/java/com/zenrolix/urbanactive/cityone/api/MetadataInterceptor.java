package com.zenrolix.urbanactive.cityone.api;

import android.os.Build;

import com.zenrolix.urbanactive.cityone.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds headers that describe the app and the device to every outgoing request
 */
public class MetadataInterceptor implements Interceptor {

    static final String APP_VERSION_HEADER = "X-App-Version";
    static final String PLATFORM_HEADER = "X-Platform";
    static final String OS_VERSION_HEADER = "X-OS-Version";
    static final String DEVICE_MODEL_HEADER = "X-Device-Model";

    private static final String PLATFORM = "Android";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces rather than duplicates a value the endpoint set itself.
        Request request = chain.request().newBuilder()
                .header(APP_VERSION_HEADER, BuildConfig.VERSION_NAME)
                .header(PLATFORM_HEADER, PLATFORM)
                .header(OS_VERSION_HEADER, String.valueOf(Build.VERSION.RELEASE))
                .header(DEVICE_MODEL_HEADER, String.valueOf(Build.MODEL))
                .build();
        return chain.proceed(request);
    }
}
