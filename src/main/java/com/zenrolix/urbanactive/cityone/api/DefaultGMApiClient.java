/*
 * Builds the Retrofit service for the main API. It uses an OkHttp client with header, 401, signing
 * and metadata interceptors, a Gson with the package's date, booking-hours, string-array and
 * currency adapters, and a base URL from the EnvironmentManager. The constructor runs init, which
 * sets the client and Gson and then calls initRetroFit. initRetroFit can be called again later to
 * rebuild the service against the current URL, keeping the same client and Gson. The client, Gson
 * and service live in static fields, so each construction replaces them for every instance.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DefaultGMApiClient implements GMApiClient {

    private static final String CONTENT_TYPE_HEADER_TITLE = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/json";

    private static final String ACCEPT_HEADER_TITLE = "Accept";
    private static final String ACCEPT_HEADER_VALUE = "*/*";

    private static OkHttpClient client;
    private static Gson gson;
    private static GMApiService gmApiService;
    private EnvironmentManager environmentManager;
    private final BigDecimalCurrencyTypeAdapter bigDecimalTypeAdapter;

    public DefaultGMApiClient(EnvironmentManager environmentManager, BigDecimalCurrencyTypeAdapter bigDecimalTypeAdapter) {
        this.environmentManager = environmentManager;
        this.bigDecimalTypeAdapter = bigDecimalTypeAdapter;
        init();
    }

    private void init() {
        final Interceptor headersInterceptor = chain -> {
            Request request = chain.request();

            // header replaces any existing value, so these two headers always carry exactly these
            // values, with Content-Type set even on requests without a body; the method and body
            // are carried over unchanged.
            request = request.newBuilder()
                    .header(ACCEPT_HEADER_TITLE, ACCEPT_HEADER_VALUE)
                    .header(CONTENT_TYPE_HEADER_TITLE, CONTENT_TYPE_HEADER_VALUE)
                    .method(request.method(), request.body()).build();
            return chain.proceed(request);
        };

        // create the okhttp client for retrofit
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order added. Headers are set before signing, ErrorInterceptor
        // sees the response after the later interceptors return, and logging, added last, shows
        // the final signed request.
        okHttpClientBuilder.addInterceptor(headersInterceptor);
        okHttpClientBuilder.addInterceptor(new ErrorInterceptor());
        // sign the requests with the uas signature
        okHttpClientBuilder.addInterceptor(new SignatureInterceptor(SignatureInterceptor.GM_HEADER_FORMAT));
        okHttpClientBuilder.addInterceptor(new MetadataInterceptor());

        // adding an interceptor that handles and prints the contents of a request and response while debugging
        if (Constants.debugBuild) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(logging);
        }

        // The two-minute limit applies to read, connect and write alike.
        final int timeout = 2;
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.MINUTES);
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.MINUTES);
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.MINUTES);
        client = okHttpClientBuilder.build();

        Type bookingHoursMapType = new TypeToken<Station.BookingHoursDay[]>(){}.getType();
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Long.class, new CalendarTypeAdapter())
                .registerTypeAdapter(Calendar.class, new CalTypeAdapter())
                .registerTypeAdapter(bookingHoursMapType, new BookingHoursAdminTypeAdapter())
                .registerTypeAdapter(String[].class, new StringArrayTypeAdapter())
                .registerTypeAdapter(BigDecimal.class, bigDecimalTypeAdapter)
                .create();

        initRetroFit();
    }

    @Override
    public void initRetroFit() {
        gmApiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(environmentManager.getApiURL())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GMApiService.class);
    }

    @Override
    public GMApiService getGMApiService() {
        // The constructor normally sets this; if it is null, the full init rebuilds the client,
        // Gson and service.
        if(gmApiService == null) {
            init();
        }

        return gmApiService;
    }
}
