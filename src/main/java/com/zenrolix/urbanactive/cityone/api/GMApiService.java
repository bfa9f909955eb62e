/*
 * Declares the Retrofit endpoints the app calls on its backend: profile and driver's license
 * updates, enrollment, legal and TLC consent, markets, stations and vehicle availability,
 * reservations, promo codes and user groups. Retrofit turns each annotated method into an HTTP
 * request, filling {placeholders} from @Path arguments, the query string from @Query arguments and
 * the JSON body from @Body. Several endpoints have sibling methods that differ only in return
 * type. A Call needs an explicit execute or enqueue, a Single emits once or fails, an Observable
 * of Response exposes the raw response, and a Completable carries no body. Array query names stay
 * pre-encoded through the constants below.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.models.CancelReservationResponse;
import com.zenrolix.urbanactive.cityone.models.EndReservationRequest;
import com.zenrolix.urbanactive.cityone.models.EndReservationResponse;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentStatusResponse;
import com.zenrolix.urbanactive.cityone.models.GetLegalAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.GetPromosResponse;
import com.zenrolix.urbanactive.cityone.models.GetTlcResponse;
import com.zenrolix.urbanactive.cityone.models.GetUserGroupsResponse;
import com.zenrolix.urbanactive.cityone.models.GetVehiclesAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostAddPromoRequest;
import com.zenrolix.urbanactive.cityone.models.PostAddPromoResponse;
import com.zenrolix.urbanactive.cityone.models.PostAddUserCommunityRequest;
import com.zenrolix.urbanactive.cityone.models.PostAddUserCommunityResponse;
import com.zenrolix.urbanactive.cityone.models.PostBlankBodyRequest;
import com.zenrolix.urbanactive.cityone.models.PostEndReservationFeedbackRequest;
import com.zenrolix.urbanactive.cityone.models.PostEndReservationFeedbackResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseResponse;
import com.zenrolix.urbanactive.cityone.models.PostLegalConsentRequest;
import com.zenrolix.urbanactive.cityone.models.PostLegalConsentResponse;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.PostStartTripResponse;
import com.zenrolix.urbanactive.cityone.models.PostTlcRequest;
import com.zenrolix.urbanactive.cityone.models.PostTlcResponse;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeRequest;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeResponse;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionRequest;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionResponse;
import com.zenrolix.urbanactive.cityone.models.PromoCodeQuoteRequest;
import com.zenrolix.urbanactive.cityone.models.PromoCodeQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse;
import com.zenrolix.urbanactive.cityone.models.UpdateUserDlRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateUserDlResponse;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoResponse;
import com.zenrolix.urbanactive.cityone.models.VehicleModel;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsRequest;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GMApiService {

    /**
     * Percent-encoded form of community_id[], used with encoded = true so Retrofit copies the name
     * as is instead of encoding the % signs a second time. An array argument repeats the parameter
     * once per element, so {4, 9} gives community_id%5B%5D=4&community_id%5B%5D=9.
     */
    String COMMUNITY_ID_ARRAY = "community_id%5B%5D";
    /**
     * Singular program_id[] key, used by the two markets endpoints.
     */
    String PROGRAM_ID_ARRAY = "program_id%5B%5D";
    /**
     * Plural program_ids[] key, used by the stations and vehicle-availability endpoints.
     */
    String PROGRAM_IDS_ARRAY = "program_ids%5B%5D";
    /**
     * Header name for the token passed explicitly to postTLC and getEnrollmentQuote; those are the
     * only methods in this interface that take a header argument.
     */
    String HEADER_AUTHORIZATION = "Authorization";

    // ----------------------------------------------------------------------------------------
    // Update profile info
    /**
     * Update profile info.
     *
     * @return call with {@link UpdateUserPersonalInfoResponse}
     */
    @Deprecated
    @PUT("users/{user_guid}")
    Call<UpdateUserPersonalInfoResponse> updateUserPersonalInfo (@Path("user_guid") String guid,
                                                                    @Body UpdateUserPersonalInfoRequest request);
    /**
     * Same PUT as updateUserPersonalInfo but returned as a Single, so the request starts on
     * subscription and an unsuccessful HTTP status arrives as an error instead of as a Response to
     * inspect.
     */
    @PUT("users/{user_guid}")
    Single<UpdateUserPersonalInfoResponse> updateUserPersonalInfo2 (@Path("user_guid") String guid,
                                                                    @Body UpdateUserPersonalInfoRequest request);

    // ----------------------------------------------------------------------------------------
    // Update DL info
    /**
     * Update DL info
     *
     * @param body  request body.
     * @return call with {@link UpdateUserDlResponse}
     */
    @PUT("driverlicense/{user_guid}")
    Call<UpdateUserDlResponse> updateUserDriverLicense(@Path("user_guid") String guid,
                                                       @Body UpdateUserDlRequest body);

    // ----------------------------------------------------------------------------------------
    // Submit enrollment details
    /**
     * Enroll a user with basic info.
     *
     * @param enrollBasicInfoRequest request body.
     * @return call with {@link PostEnrollBasicInfoResponse}
     */
    @POST("enroll")
    Call<PostEnrollBasicInfoResponse> postEnrollBasicInfo(@Body PostEnrollBasicInfoRequest enrollBasicInfoRequest);

    // ----------------------------------------------------------------------------------------
    // Continue enrolling and submit driver's license details
    /**
     * Submit driver's license details for the enrolling user.
     *
     * @param enrollDriversLicenseRequest request body with driver's license details.
     * @param userGuid user guid.
     * @return call with {@link PostEnrollDriversLicenseResponse}
     */
    @POST("enroll/{user_guid}/driverlicense")
    Call<PostEnrollDriversLicenseResponse> postEnrollDriversLicense(@Body PostEnrollDriversLicenseRequest enrollDriversLicenseRequest,
                                                                    @Path("user_guid") String userGuid);

    // ----------------------------------------------------------------------------------------
    // Get user's profile info
    /**
     * Get MyInfo.
     *
     * @return single with {@link GetMyInfoResponse}
     */
    @GET("users/{user_guid}")
    Single<GetMyInfoResponse> getMyInfo2(@Path("user_guid") String userGuid);

    // ----------------------------------------------------------------------------------------
    // Get stations list for programs
    /**
     *
     * @param searchParams search query parameters
     * @param programIds All program ID's for which you might need the station list
     * @return Single with the list of stations
     */
    @GET("stations")
    Single<List<Station>> rxGetStationsByProgramIds(@Query(value = "q", encoded = true) String searchParams,
                                                  @Query(value = GMApiService.PROGRAM_IDS_ARRAY, encoded = true) int programIds[]);

    /**
     * Call variant of the time-slot lookup. stationId fills the path and programId becomes a
     * query, so 12 and 3 request station/12/appointment_time_slots?program_id=3.
     */
    @Deprecated
    @GET("station/{stationId}/appointment_time_slots")
    Call<GetAppointmentTimeSlotsResponse> getAppointmentTimeSlots (@Path("stationId") int stationId,
                                                                   @Query("program_id") int programId);

    /**
     * Single variant of the same lookup: it emits the parsed body once, or an error for a failed
     * request.
     */
    @GET("station/{stationId}/appointment_time_slots")
    Single<GetAppointmentTimeSlotsResponse> getAppointmentTimeSlots2 (@Path("stationId") int stationId,
                                                               @Query("program_id") int programId);

    /**
     * Wraps the Response instead of the body, so non-2xx codes still reach onNext with their
     * status and error body intact, and only transport or conversion failures become errors.
     */
    @GET("station/{stationId}/appointment_time_slots")
    Observable<Response<GetAppointmentTimeSlotsResponse>> getAppointmentTimeSlots3 (@Path("stationId") int stationId,
                                                               @Query("program_id") int programId);

    // ----------------------------------------------------------------------------------------
    // Get and solve consent statuses
    /**
     * Get Consent Statuses.
     *
     * @param programId    program id.
     * @param communityId  community id.
     * @return call with {@link GetConsentStatusResponse}
     */
    @GET("legal")
    Call<GetConsentStatusResponse[]> getConsentStatus(@Query("program_id") int programId,
                                                      @Query("community_id") Integer communityId);

    /**
     * Both policyId and acceptDecline are path segments, so the caller's string picks the final
     * segment. For example, policyId 5 posts to legal/5/ followed by acceptDecline. Retrofit
     * URL-encodes path values because they are not marked encoded.
     */
    @POST("legal/{policyId}/{acceptDecline}")
    Call<PostLegalConsentResponse> postLegalConsent(@Body PostLegalConsentRequest postLegalConsentRequest,
                                                    @Path("policyId") int policyId, @Path("acceptDecline") String acceptDecline);

    // Get consent pages data

    /**
     * Fetches the latest legal info for a program.
     * @param programId ID of the program to fetch legal info for.
     * @return Single with the Legal Info.
     */
    @GET("latestLegal/{programId}")
    Single<GetConsentDataResponse> getConsentPagesData2(@Path("programId") int programId,
                                                         @Query("community_id") Integer communityId,
                                                         @Query("country") String country,
                                                         @Query("ignore_user") Boolean isIgnoreUser);

    /**
     * Older Call variant of getConsentPagesData2 on the same path; it sends only community_id,
     * without country or ignore_user.
     */
    @Deprecated
    @GET("latestLegal/{programId}")
    Call<GetConsentDataResponse> getConsentPagesData(@Path("programId") int programId, @Query("community_id") Integer communityId);

    // ----------------------------------------------------------------------------------------
    // Get and submit TLC consent
    /**
     * Get TLC.
     *
     * @param userGuid user guid
     * @return single with {@link GetTlcResponse}
     */
    @GET("users/{user_guid}/tlc")
    Single<GetTlcResponse> getTLC(@Path("user_guid") String userGuid);

    /**
     * Post TLC info.
     *
     * @param token Auth header.
     * @param postTlcRequest request body.
     * @return single with {@link PostTlcResponse}
     */
    @PUT("users/tlc")
    Single<PostTlcResponse> postTLC(@Header(HEADER_AUTHORIZATION) String token, @Body PostTlcRequest postTlcRequest);

    // ----------------------------------------------------------------------------------------
    // Get available markets and vehicles
    /**
     * Markets for a user whose community ids are known.
     */
    @GET("markets")
    Single<List<Market>> getMarketsForUser(@Query(value = GMApiService.COMMUNITY_ID_ARRAY, encoded = true) Integer[] communityIds,
                                           @Query("country") String country,
                                           @Query(value = GMApiService.PROGRAM_ID_ARRAY, encoded = true) int... programIds);

    /**
     * Markets for the sign up flow, without community ids.
     */
    @GET("markets")
    Single<List<Market>> getMarketsForSignUp(@Query("ignore_user") Boolean isIgnoreUser,
                                           @Query("country") String country,
                                           @Query(value = GMApiService.PROGRAM_ID_ARRAY, encoded = true) int... programIds);

    /**
     * @param searchParams Request parameters.
     * @param programIds Program IDs.
     * @return Requested vehicles
     */
    @GET("vehiclesavailable/{startDate}/{endDate}")
    Single<GetVehiclesAvailableResponse> getAvailableVehicles2(@Path("startDate") String startDate,
                                                                 @Path("endDate") String endDate,
                                                                 @Query(value = "q", encoded = true) String searchParams,
                                                                 @Query(value = GMApiService.PROGRAM_IDS_ARRAY, encoded = true) int[] programIds);

    /**
     * programId and marketId are primitives and so are always sent. communityId is boxed and is
     * dropped from the query when null.
     */
    @GET("legalAvailable")
    Single<GetLegalAvailableResponse> getLegalAvailable2(@Query("program_id") int programId,
                                                               @Query("market_id") int marketId,
                                                               @Query("community_id") Integer communityId);

    // ----------------------------------------------------------------------------------------
    // Vehicle actions
    @POST("fob")
    Call<PostVehicleActionResponse> postVehicleAction(@Body PostVehicleActionRequest postVehicleActionRequest);

    // ----------------------------------------------------------------------------------------
    // Reservations
    @POST("reservations")
    Call<PostMakeReservationResponse> postMakeReservation(@Body PostMakeReservationRequest postMakeReservationRequest);

    /**
     * Single counterpart of postMakeReservation, with the same endpoint and body.
     */
    @POST("reservations")
    Single<PostMakeReservationResponse> rxPostReservation(@Body PostMakeReservationRequest postMakeReservationRequest);

    /**
     * Starts a trip for the reservation. The body is a PostBlankBodyRequest, so the reservation id
     * in the path is what selects the reservation.
     */
    @POST("reservations/{reservation_id}/start")
    Call<PostStartTripResponse> startReservation(@Body PostBlankBodyRequest postBlankBodyRequest,
                                                 @Path("reservation_id") String reservationId);

    /**
     * Unlike start, ending sends a populated EndReservationRequest alongside the reservation id in
     * the path.
     */
    @POST("reservations/{reservation_id}/end")
    Call<EndReservationResponse> endReservation(@Body EndReservationRequest endReservationRequest,
                                                @Path("reservation_id") String reservationId);

    /**
     * The path placeholder is named reservationId but is bound to the reservationGuid argument;
     * whatever string is passed fills that segment.
     */
    @POST("reservations/{reservationId}/feedback")
    Call<PostEndReservationFeedbackResponse> postEndReservationFeedback(@Path("reservationId") String reservationGuid,
                                                                        @Body PostEndReservationFeedbackRequest
                                                                                postEndReservationFeedbackRequest);

    /**
     * Takes no parameters, so it fetches the model list with no filters applied.
     */
    @Deprecated
    @GET("vehicle-models")
    Call<List<VehicleModel>> getVehicleModels();

    /**
     * Uses PUT on a separate reservationUpdate path rather than a sub-path of reservations.
     */
    @PUT("reservationUpdate/{reservation_id}")
    Call<UpdateReservationResponse> updateReservation(@Path("reservation_id") String reservationId,
                                                      @Body UpdateReservationRequest updateReservationRequest);

    /**
     * Needs two path segments, the reservation id and then a guid. A blank body is posted, as in
     * startReservation.
     */
    @POST("reservationCancel/{reservation_id}/{guid}")
    Single<CancelReservationResponse> rxCancelReservation(@Body PostBlankBodyRequest postBlankBodyRequest,
                                                          @Path("reservation_id") String reservationId,
                                                          @Path("guid") String guid);

    /**
     * All bounds inputs travel in the JSON body rather than in the query string.
     */
    @POST("reservationbounds")
    Single<VehicleReservationBoundsResponse> rxPostFetchVehicleReservationBounds(@Body VehicleReservationBoundsRequest vehicleReservationBoundsRequest);

    // ----------------------------------------------------------------------------------------
    // Promo codes
    @GET("promo-code-participant")
    Single<GetPromosResponse> rxGetPromos(@Query("program_id") int programId);

    /**
     * Sits among the promo calls but posts to the enrollment path for the given user guid.
     */
    @POST("enroll/{user_guid}/addcommunity")
    Single<PostAddUserCommunityResponse> postAddUserCommunity(@Path("user_guid") String userGuid,
                                                              @Body PostAddUserCommunityRequest request);

    /**
     * Posts to the same path that rxGetPromos reads with GET.
     */
    @POST("promo-code-participant")
    Single<PostAddPromoResponse> rxAddPromo(@Body PostAddPromoRequest postAddPromoRequest);

    /**
     * Sends the code in the body. Like the other Single methods, it emits an error on a failed
     * HTTP status.
     */
    @POST("validatePromo")
    Single<PostValidatePromoCodeResponse> rxValidatePromoCode(@Body PostValidatePromoCodeRequest postValidatePromoCodeRequest);

    /**
     * A Completable discards any response body. It completes on success and errors on a failed
     * status, so callers get no data back.
     */
    @DELETE("groupMemberships/{membership_guid}")
    Completable deleteSecondaryDriver(@Path("membership_guid") String membershipGuid);

    // ----------------------------------------------------------------------------------------
    // User groups
    @GET("users/{user_guid}/groups?showMemberDetails=true")
    Single<GetUserGroupsResponse> getUserGroups(@Path("user_guid") String userGuid);

    // ----------------------------------------------------------------------------------------
    // Enrollment quote
    @POST("v2/enroll/quote")
    Single<PromoCodeQuoteResponse> getEnrollmentQuote(@Header(HEADER_AUTHORIZATION) String token,
                                                      @Body PromoCodeQuoteRequest promoCodeQuoteRequest);
}
