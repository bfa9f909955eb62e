/*
 * OkHttp interceptor: while the account helper reports logged in and the URL lacks the text login,
 * it replaces any Authorization header with one built from the current token and adds a Date
 * header; other requests pass unchanged.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the authorization header to the outgoing request
 */
public class SignatureInterceptor implements Interceptor {

    private static final String TAG = SignatureInterceptor.class.getName();

    static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * For token abc the value is uas-user abc here and abc under MOBILE_HEADER_FORMAT; the
     * constructor picks one.
     */
    static final String GM_HEADER_FORMAT = "uas-user %1$s";

    static final String MOBILE_HEADER_FORMAT = "%1$s";

    private String headerFormat;

    private static final String GMT = "GMT";

    private static final String DATE_HEADER_TITLE = "Date";

    SignatureInterceptor(String headerFormat) {
        this.headerFormat = headerFormat;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (DataProviderApplication.getInstance().getAppComponent().getAccountHelper().isLoggedIn() && !request.url().toString().contains("login")) {
            return chain.proceed(injectAuthHeader(request));
        } else {
            return chain.proceed(request);
        }
    }

    private Request injectAuthHeader(Request request) {

        // blockingGet holds this thread until the token arrives and rethrows any error.
        String authToken = DataProviderApplication.getInstance().getAppComponent().getAccountHelper().getAuthToken().blockingGet();

        // create custom format
        SimpleDateFormat clientDtFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        clientDtFormat.setTimeZone(TimeZone.getTimeZone(GMT)); // GMT
        // removeHeader comes first because addHeader appends, so a caller's Authorization would be
        // sent twice; Locale.US and the GMT zone keep names English and the time matching the
        // label.
        return request.newBuilder()
                .removeHeader(AUTHORIZATION_HEADER)
                .addHeader(AUTHORIZATION_HEADER, String.format(Locale.US, headerFormat, authToken))
                .addHeader(DATE_HEADER_TITLE, clientDtFormat.format(Calendar.getInstance().getTime()))
                .build();
    }

}
