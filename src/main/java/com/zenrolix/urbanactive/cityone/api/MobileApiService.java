/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, turning each method's arguments into a path, query string, headers and body.
 * Most methods return an RxJava Single, and each subscription sends a new request and emits one
 * converted reply or an error. getUserReservations and postLogs return a retrofit2 Call instead,
 * which the caller executes or enqueues and can cancel; that is the type WebServiceProvider's
 * in-flight map holds. Most calls carry the shared instance query parameter through INSTANCE.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.api.model.PostReportImageResponse;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.models.FAQResponse;
import com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse;
import com.zenrolix.urbanactive.cityone.models.GetFeaturesResponse;
import com.zenrolix.urbanactive.cityone.models.GetFuelCardsMAResponse;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailResponse;
import com.zenrolix.urbanactive.cityone.models.GetInvoicesResponse;
import com.zenrolix.urbanactive.cityone.models.GetRegionsResponse;
import com.zenrolix.urbanactive.cityone.models.GetSessionIdRequest;
import com.zenrolix.urbanactive.cityone.models.GetSessionIdResponse;
import com.zenrolix.urbanactive.cityone.models.GetUserReservationsResponse;
import com.zenrolix.urbanactive.cityone.models.InvoiceRebill;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesRequest;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesResponse;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormImageResponse;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormRequest;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormResponse;
import com.zenrolix.urbanactive.cityone.models.PostDigitalKeyV2Request;
import com.zenrolix.urbanactive.cityone.models.PostDigitalKeyV2Response;
import com.zenrolix.urbanactive.cityone.models.PostEstimateReservationCostRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.models.PostLogoutRequest;
import com.zenrolix.urbanactive.cityone.models.PostLogoutResponse;
import com.zenrolix.urbanactive.cityone.models.PostPaymentRegistrationRequest;
import com.zenrolix.urbanactive.cityone.models.PostPaymentRegistrationResponse;
import com.zenrolix.urbanactive.cityone.models.PostPushConfig;
import com.zenrolix.urbanactive.cityone.models.PostPushConfigResponse;
import com.zenrolix.urbanactive.cityone.models.PostReBillInvoiceResponse;
import com.zenrolix.urbanactive.cityone.models.PostResendEnrollEmailMAResponse;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordRequest;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordResponse;
import com.zenrolix.urbanactive.cityone.models.PostServerLogsResponse;
import com.zenrolix.urbanactive.cityone.models.PostSurveyRequest;
import com.zenrolix.urbanactive.cityone.models.PostSurveyResponse;
import com.zenrolix.urbanactive.cityone.models.PostUnconfirmedUserRequest;
import com.zenrolix.urbanactive.cityone.models.PostValidateInviteCodeRequest;
import com.zenrolix.urbanactive.cityone.models.PostZipCheckResponse;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest2;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse2;
import com.zenrolix.urbanactive.cityone.models.ValidateInviteCodeResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MobileApiService {

    String INSTANCE = "instance";

    /**
     * A path starting with "/" resolves from the host root and drops any path in the base URL,
     * while one without it, like the next, is appended to the base URL's path; Retrofit leaves out
     * a query whose value is null, so a null programId sends none.
     */
    @GET("/v2/communities")
    Single<GetCommunitiesResponse> getCommunities(@Query("country") String countryCode, @Query("programId") Integer programId, @Query(INSTANCE) String instance);

    /**
     * page, count and programId are primitive ints and are always sent, so page 2, count 20 yields
     * page=2&count=20, while a null sortBy is omitted.
     */
    @GET("v1/users/invoices")
    Single<GetInvoicesResponse> getInvoices(@Query("guid") String guid, @Query("page") int page, @Query("count") int count, @Query("programId") int programId, @Query(INSTANCE) String instance, @Query("sortBy") String sortBy);

    /**
     * Retrofit URL-encodes path values, so an invoice id containing "/" stays one segment.
     */
    @GET("v1/users/invoices/{invoice_id}")
    Single<GetInvoiceDetailResponse> getInvoiceById(@Path("invoice_id") String invoiceId, @Query("guid") String guid, @Query(INSTANCE) String instance);

    /**
     * Same path and body type as postRegisterDevice; only the HTTP method differs, and neither
     * sends the instance parameter.
     */
    @PATCH("v1/profiles/{user_id}/devices/{device_id}")
    Single<PostRegisterDeviceResponse> patchUpdateDevice(@Path("user_id") String userId, @Path("device_id") String deviceId, @Body PostRegisterDeviceRequest request);

    @POST("v1/profiles/{user_id}/devices/{device_id}")
    Single<PostRegisterDeviceResponse> postRegisterDevice(@Path("user_id") String userId, @Path("device_id") String deviceId, @Body PostRegisterDeviceRequest request);

    @POST("v1/users/{user_id}/reservations/current/digitalkey")
    Single<PostDigitalKeyV2Response> postDigitalKeyV2(@Path("user_id") String userId, @Query(INSTANCE) String instance, @Body PostDigitalKeyV2Request request);

    /**
     * Before reading the reply, callers should test hasData, since every
     * UpdateReservationV2Response getter except getStatus returns null without data.
     */
    @POST("v2/users/{user_id}/reservations/extend")
    Single<UpdateReservationV2Response> postExtendReservation(@Path("user_id") String userId, @Query(INSTANCE) String instance, @Body UpdateReservationV2Request request);

    /**
     * Nothing is sent until the returned Call is executed or enqueued; Retrofit expands the int[]
     * into one entry per element, so {1, 4} yields programId=1&programId=4 and an empty array adds
     * none.
     */
    @GET("v2/users/{userGuid}/reservations")
    Call<GetUserReservationsResponse> getUserReservations(@Path("userGuid") String userGuid, @Query("programId") int[] programId, @Query(INSTANCE) String instance);

    @POST("/v2/users/{userGuid}/reservations/{reservationGuid}/change")
    Single<UpdateReservationResponse2> updateReservation(@Path("userGuid") String userGuid, @Path("reservationGuid") String reservationGuid, @Body UpdateReservationRequest2 updateReservationRequest, @Query(INSTANCE) String instance);

    @POST("v1/app/version")
    Single<PostCheckForUpdatesResponse> postCheckAppVersion(@Body PostCheckForUpdatesRequest request, @Query(INSTANCE) String instance);

    /**
     * Both quote endpoints decode into ReservationQuoteResponse; this one looks up by quoteGuid,
     * while postEstimateReservationCost posts a body and sends no instance parameter.
     */
    @GET("v1/users/{userGuid}/reservations/quote/{quoteGuid}")
    Single<ReservationQuoteResponse> getReservationQuote(@Path("userGuid") String userGuid, @Path("quoteGuid") String quoteGuid, @Query(INSTANCE) String instance);

    @POST("v1/users/{userGuid}/reservations/quote")
    Single<ReservationQuoteResponse> postEstimateReservationCost(@Path("userGuid") String userGuid, @Body PostEstimateReservationCostRequest request);

    /**
     * Despite the method and request names, this posts to the resendEnrollEmail path and decodes a
     * PostResendEnrollEmailMAResponse.
     */
    @POST("v1/resendEnrollEmail")
    Single<PostResendEnrollEmailMAResponse> postUnconfirmedUser(@Body PostUnconfirmedUserRequest request);

    @POST("/v1/validateInviteCode")
    Single<ValidateInviteCodeResponse> validateInviteCode(@Body PostValidateInviteCodeRequest request, @Query(INSTANCE) String instance);

    /**
     * Like getZipCheck but without the capacity segment, plus a communityId that, being an int, is
     * always sent; Retrofit omits the header when clientId is null.
     */
    @GET("v1/enrollment/communities/{zip}")
    Single<PostZipCheckResponse> getZipCheckOnly(@Header("X-GM-UAS-CLIENTID") String clientId, @Path("zip") String zip, @Query(INSTANCE) String instance, @Query("communityId") int communityId);

    @GET("v1/enrollment/communities/{zip}/capacity")
    Single<PostZipCheckResponse> getZipCheck(@Header("X-GM-UAS-CLIENTID") String clientId, @Path("zip") String zip, @Query(INSTANCE) String instance);

    @POST("/v1/users/{userGuid}/customerSupportForm/{customerSupportFormGuid}/post/image/{imageId}")
    @Multipart
    Single<PostCustomerSupportFormImageResponse> postCustomerSupportFormImage(
            @Path("userGuid") String userGuid, @Path("customerSupportFormGuid") String customerSupportFormGuid, @Path("imageId") int imageId,
            @Part MultipartBody.Part photoBytes, @Query(INSTANCE) String instance);

    @GET("v1/features")
    Single<GetFeaturesResponse> getFeatureConfigs(@Query("programId") Integer programId, @Query("country") String countryCode, @Query(INSTANCE) String instance);

    /**
     * The parameter named imageId fills the {imageIndex} segment.
     */
    @POST("/v1/users/{userGuid}/reservations/{reservationGuid}/{reportType}/survey/image/{imageIndex}")
    @Multipart
    Single<PostReportImageResponse> postReportImage(
            @Path("userGuid") String userGuid, @Path("reservationGuid") String reservationGuid, @Path("reportType") String reportType, @Path("imageIndex") int imageId,
            @Part MultipartBody.Part photoBytes, @Query(INSTANCE) String instance);

    /**
     * The raw ResponseBody skips conversion; the caller reads the bytes and must close the body to
     * release the connection.
     */
    @GET("v1/users/{userGuid}/reservations/{reservationGuid}/coi")
    Single<ResponseBody> getCoi(@Path("userGuid") String userGuid, @Path("reservationGuid") String reservationGuid, @Query(INSTANCE) String instance);

    @POST("v2/users/{userGuid}/customerSupportForm")
    Single<PostCustomerSupportFormResponse> postCustomerSupportForm(@Path("userGuid") String userGuid, @Body PostCustomerSupportFormRequest request, @Query(INSTANCE) String instance);

    /**
     * No instance parameter is sent here.
     */
    @GET("v2/faq")
    Single<FAQResponse> getFAQs(@Query("programId") int programId, @Query("country") String countryCode);

    @GET("/v1/regions")
    Single<GetRegionsResponse> getRegions(@Query("country") String countryCode, @Query(INSTANCE) String instance);

    @GET("v2/fuelcards")
    Single<GetFuelCardsMAResponse> getVehicleFuelCard(@Query("vehicleId") String vehicleId, @Query(INSTANCE) String instance);

    /**
     * If SignatureInterceptor handles this request while the account reports logged in, it removes
     * this Authorization header and adds its own, so the token passed here reaches the server only
     * when the interceptor does not apply; postPaymentRegistration and postLogout behave the same.
     */
    @POST("/v3/user/{userGuid}/enroll/payment/checkoutid")
    Single<GetSessionIdResponse> getSessionId(@Header("Authorization") String token, @Path("userGuid") String userId, @Query(INSTANCE) String instance,
            @Body GetSessionIdRequest request);

    @POST("/v2/user/{userGuid}/enroll/payment/registration")
    Single<PostPaymentRegistrationResponse> postPaymentRegistration(@Header("Authorization") String token, @Path("userGuid") String userId,
        @Body PostPaymentRegistrationRequest request, @Query(INSTANCE) String instance);

    @POST("/v1/forgotPassword")
    Single<PostResetPasswordResponse> postResetPassword(@Body PostResetPasswordRequest request, @Query(INSTANCE) String instance);

    /**
     * The URL contains login, so SignatureInterceptor forwards it without an Authorization or Date
     * header even when logged in.
     */
    @POST("v1/login")
    Single<PostLoginResponse> postLogin(@Body PostLoginRequest request, @Query(INSTANCE) String instance);

    @POST("v1/logout")
    Single<PostLogoutResponse> postLogout(@Header("Authorization") String token, @Body PostLogoutRequest request, @Query(INSTANCE) String instance);

    @POST("v1/notifications/configuration")
    Single<PostPushConfigResponse> postPushConfig(@Body PostPushConfig request);

    /**
     * The whole list goes in one request body.
     */
    @POST("v1/log")
    Call<PostServerLogsResponse> postLogs(@Body List<ServerLogEntry> records, @Query(INSTANCE) String instance);

    /**
     * The Map body is written as an object keyed by the map keys.
     */
    @POST("v1/users/{user_id}/reservations/{reservation_id}/survey")
    Single<PostSurveyResponse> postSurvey(@Path("user_id") String userId, @Path("reservation_id") String reservationId, @Query(INSTANCE) String instance, @Body Map<String,PostSurveyRequest> request);

    /**
     * reBillInvoice and partialReBillInvoice share path, method and parameters, so they send
     * identical requests; only the InvoiceRebill the caller fills distinguishes them.
     */
    @POST("/v2/users/{userGuid}/invoices/rebill/{invoiceId}")
    Single<PostReBillInvoiceResponse> reBillInvoice(@Path("userGuid") String userId, @Path("invoiceId") String invoiceId, @Query(INSTANCE) String instance, @Body InvoiceRebill request);

    @POST("/v2/users/{userGuid}/invoices/rebill/{invoiceId}")
    Single<PostReBillInvoiceResponse> partialReBillInvoice(@Path("userGuid") String userId, @Path("invoiceId") String invoiceId, @Query(INSTANCE) String instance, @Body InvoiceRebill request);
}
