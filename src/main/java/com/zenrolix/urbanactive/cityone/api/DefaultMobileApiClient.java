/*
 * Builds the Retrofit service for the mobile API with the same header, 401, signing and metadata
 * interceptor chain as the main client. It signs with the mobile header format and registers no
 * String[] adapter, so string arrays use Gson's default handling. The constructor runs init, which
 * sets the static client and Gson and then calls initRetrofit. When the environment supplies no
 * mobile URL, the service stays null, an error is logged, and each later getMobileApiService call
 * retries the whole init. Because the fields are static, each construction replaces the client,
 * Gson and service for all instances.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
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

public class DefaultMobileApiClient implements MobileApiClient {
    private static final String TAG = "DefaultMobileApiClient";
    private static final String CONTENT_TYPE_HEADER_TITLE = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/json";

    private static final String ACCEPT_HEADER_TITLE = "Accept";
    private static final String ACCEPT_HEADER_VALUE = "*/*";

    private static OkHttpClient client;
    private static Gson gson;
    private static MobileApiService mobileApiService;
    private EnvironmentManager environmentManager;
    private final BigDecimalCurrencyTypeAdapter bigDecimalTypeAdapter;

    public DefaultMobileApiClient(EnvironmentManager environmentManager, BigDecimalCurrencyTypeAdapter bigDecimalTypeAdapter) {
        this.environmentManager = environmentManager;
        this.bigDecimalTypeAdapter = bigDecimalTypeAdapter;
        init();
    }

    private void init() {

        Interceptor headersInterceptor = chain -> {
            Request request = chain.request();

            request = request.newBuilder()
                    .header(ACCEPT_HEADER_TITLE, ACCEPT_HEADER_VALUE)
                    .header(CONTENT_TYPE_HEADER_TITLE, CONTENT_TYPE_HEADER_VALUE)
                    .method(request.method(), request.body()).build();
            return chain.proceed(request);
        };

        // create the okhttp client for retrofit
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Order matters: the headers are in place before SignatureInterceptor runs,
        // ErrorInterceptor comes before signing and metadata, and debug logging comes last so it
        // prints the fully built request.
        okHttpClientBuilder.addInterceptor(headersInterceptor);
        okHttpClientBuilder.addInterceptor(new ErrorInterceptor());
        // sign the requests with the plain signature
        okHttpClientBuilder.addInterceptor(new SignatureInterceptor(SignatureInterceptor.MOBILE_HEADER_FORMAT));
        okHttpClientBuilder.addInterceptor(new MetadataInterceptor());

        // adding an interceptor that handles and prints the contents of a request and response while debugging
        if (Constants.debugBuild) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            okHttpClientBuilder.addInterceptor(logging);
        }

        // Read, connect and write each time out after two minutes.
        final int timeout = 2;
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.MINUTES);
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.MINUTES);
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.MINUTES);
        client = okHttpClientBuilder.build();

        // The TypeToken gives the exact array type that the booking-hours adapter is bound to.
        Type bookingHoursMapType = new TypeToken<Station.BookingHoursDay[]>(){}.getType();
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Long.class, new CalendarTypeAdapter())
                .registerTypeAdapter(Calendar.class, new CalTypeAdapter())
                .registerTypeAdapter(bookingHoursMapType, new BookingHoursAdminTypeAdapter())
                .registerTypeAdapter(BigDecimal.class, bigDecimalTypeAdapter)
                .create();

        initRetrofit();
    }

    @Override
    public void initRetrofit() {
        String baseUrl = environmentManager.getMobileApiUrl();
        // A null or empty URL would make Retrofit's builder throw, so in that case the service is
        // left null instead.
        if (!GeneralUtils.isNullOrEmpty(baseUrl)) {
            mobileApiService = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MobileApiService.class);
        } else {
            mobileApiService = null;
            LogManager.e(TAG, "No mobile url was found");
        }
    }

    @Override
    public MobileApiService getMobileApiService() {
        // This can still return null if init again finds no mobile URL, so callers must handle
        // null.
        if (mobileApiService == null) {
            init();
        }

        return mobileApiService;
    }
}
