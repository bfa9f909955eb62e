/*
 * Watches every response for HTTP 401 and, for paths not on the exempt list, sends the app to
 * SignInUpActivity once. A flag records that a 401 was handled, so later 401s only log.
 * setUnAuthCaught clears the flag, after which the next 401 triggers the redirect again. The
 * response is always passed back unchanged.
 */
package com.zenrolix.urbanactive.cityone.api;

import android.content.Intent;

import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Catches 401 Unauthorized and forwards the user to the {@link SignInUpActivity}
 */
public class ErrorInterceptor implements Interceptor {

    private static final String TAG = ErrorInterceptor.class.getName();
    public static final String UN_AUTH_CASE = TAG + ".UnAuthCase";

    /**
     * The flag is static and volatile, so every interceptor instance shares it, including the ones
     * built by both API clients.
     */
    private static volatile boolean unAuthCaught = false;

    /**
     * Paths are matched exactly against the encoded path without the query, so "/v1/faq/" or
     * "/v1/faq/1" still count as authenticated.
     */
    private static final String[] unauthenticatedPaths = {
            "/logout",
            "/v1/logout",
            "/v1/faq" // FAQs are not authenticated
    };

    public static synchronized void setUnAuthCaught(boolean caught) {
        unAuthCaught = caught;
        LogManager.d("#UNAUTH", "Caught flag reset");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final Response response = chain.proceed(chain.request());

        if (response.code() == 401) {
            final String path = request.url().encodedPath();

            if (!isUnauthenticatedEndpoint(path)) {
                synchronized (this) {
                    // The flag is checked again inside the lock so that concurrent 401s through
                    // this interceptor start the sign-in screen only once.
                    if (!unAuthCaught) {
                        LogManager.d("#UNAUTH", "Caught, caller: " + request.url());
                        unAuthCaught = true;
                        GMApi.getInstance().clearInFlight();
                        // NEW_TASK is required to start an activity from the application context,
                        // and CLEAR_TOP drops any activities above an existing SignInUpActivity.
                        DataProviderApplication.getInstance().startActivity(
                                new Intent(DataProviderApplication.getInstance(), SignInUpActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(UN_AUTH_CASE, true));
                    } else {
                        LogManager.d("#UNAUTH", "Already Caught, caller: " + request.url());
                    }
                }
            }
        }

        return response;
    }

    private boolean isUnauthenticatedEndpoint(String path) {
        for (String unauthResourcePath : unauthenticatedPaths) {
            if (unauthResourcePath.equals(path)) {
                return true;
            }
        }

        return false;
    }
}
