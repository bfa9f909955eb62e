/*
 * Sends the app's requests to two backends: the GM API service through gmApiClientLazy and the
 * mobile API service through mobileApiClientLazy. Every method asks its client for the service
 * again on each call. Requests take one of two shapes. Void methods enqueue a Retrofit call, most
 * only when isInFlight does not report their event class, and a BaseCallback turns the outcome
 * into a RequestBaseEvent handed to DataProviderApplication.postEvent. Other methods return an
 * RxJava Single or Completable for the caller to subscribe to, and some of these are wrapped with
 * the shared onSubscribe and onEvent consumers, which add and remove classes in the inherited
 * mCallsInFlight collection. Many mobile requests carry the mobile instance key from
 * ConfigManager, and getLegalDocument keeps one cached legal-document pair in legalDocCache.
 */
package com.zenrolix.urbanactive.cityone.api;

import androidx.core.util.Pair;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.SignUpLegalActivity;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.model.PostReportImageResponse;
import com.zenrolix.urbanactive.cityone.events.account.RequestUpdateDlEvent;
import com.zenrolix.urbanactive.cityone.events.account.RequestUpdatePersonalInfoEvent;
import com.zenrolix.urbanactive.cityone.events.base.RequestBaseEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentDataEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestConsentStatusesEvent;
import com.zenrolix.urbanactive.cityone.events.consent.RequestPostLegalConsentEvent;
import com.zenrolix.urbanactive.cityone.events.enroll.RequestEnrollBasicInfoEvent;
import com.zenrolix.urbanactive.cityone.events.enroll.RequestEnrollDriversLicenseEvent;
import com.zenrolix.urbanactive.cityone.events.keyfob.RequestPostVehicleActionEvent;
import com.zenrolix.urbanactive.cityone.events.log.RequestPostLogsEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestEndReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestPostEndReservationFeedbackEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestReservationsEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestStartReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestUpdateReservationEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.models.APIError;
import com.zenrolix.urbanactive.cityone.models.CancelReservationResponse;
import com.zenrolix.urbanactive.cityone.models.EndReservationRequest;
import com.zenrolix.urbanactive.cityone.models.EndReservationResponse;
import com.zenrolix.urbanactive.cityone.models.FAQResponse;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;
import com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentDataResponse;
import com.zenrolix.urbanactive.cityone.models.GetConsentStatusResponse;
import com.zenrolix.urbanactive.cityone.models.GetFeaturesResponse;
import com.zenrolix.urbanactive.cityone.models.GetFuelCardsMAResponse;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailResponse;
import com.zenrolix.urbanactive.cityone.models.GetInvoicesResponse;
import com.zenrolix.urbanactive.cityone.models.GetLegalAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.GetPromosResponse;
import com.zenrolix.urbanactive.cityone.models.GetRegionsResponse;
import com.zenrolix.urbanactive.cityone.models.GetSessionIdRequest;
import com.zenrolix.urbanactive.cityone.models.GetSessionIdResponse;
import com.zenrolix.urbanactive.cityone.models.GetTlcResponse;
import com.zenrolix.urbanactive.cityone.models.GetUserGroupsResponse;
import com.zenrolix.urbanactive.cityone.models.GetVehiclesAvailableResponse;
import com.zenrolix.urbanactive.cityone.models.InvoiceRebill;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostAddPromoRequest;
import com.zenrolix.urbanactive.cityone.models.PostAddPromoResponse;
import com.zenrolix.urbanactive.cityone.models.PostAddUserCommunityRequest;
import com.zenrolix.urbanactive.cityone.models.PostAddUserCommunityResponse;
import com.zenrolix.urbanactive.cityone.models.PostBlankBodyRequest;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesRequest;
import com.zenrolix.urbanactive.cityone.models.PostCheckForUpdatesResponse;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormImageResponse;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormRequest;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormResponse;
import com.zenrolix.urbanactive.cityone.models.PostDigitalKeyV2Request;
import com.zenrolix.urbanactive.cityone.models.PostDigitalKeyV2Response;
import com.zenrolix.urbanactive.cityone.models.PostEndReservationFeedbackRequest;
import com.zenrolix.urbanactive.cityone.models.PostEndReservationFeedbackResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseResponse;
import com.zenrolix.urbanactive.cityone.models.PostEstimateReservationCostRequest;
import com.zenrolix.urbanactive.cityone.models.PostLegalConsentRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.models.PostLogoutRequest;
import com.zenrolix.urbanactive.cityone.models.PostLogoutResponse;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.PostPaymentRegistrationRequest;
import com.zenrolix.urbanactive.cityone.models.PostPaymentRegistrationResponse;
import com.zenrolix.urbanactive.cityone.models.PostPushConfig;
import com.zenrolix.urbanactive.cityone.models.PostPushConfigResponse;
import com.zenrolix.urbanactive.cityone.models.PostReBillInvoiceResponse;
import com.zenrolix.urbanactive.cityone.models.PostResendEnrollEmailMAResponse;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordRequest;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordResponse;
import com.zenrolix.urbanactive.cityone.models.PostStartTripResponse;
import com.zenrolix.urbanactive.cityone.models.PostSurveyRequest;
import com.zenrolix.urbanactive.cityone.models.PostSurveyResponse;
import com.zenrolix.urbanactive.cityone.models.PostTlcRequest;
import com.zenrolix.urbanactive.cityone.models.PostTlcResponse;
import com.zenrolix.urbanactive.cityone.models.PostUnconfirmedUserRequest;
import com.zenrolix.urbanactive.cityone.models.PostValidateInviteCodeRequest;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeRequest;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeResponse;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionRequest;
import com.zenrolix.urbanactive.cityone.models.PostVehicleActionResponse;
import com.zenrolix.urbanactive.cityone.models.PostZipCheckResponse;
import com.zenrolix.urbanactive.cityone.models.PromoCodeQuoteRequest;
import com.zenrolix.urbanactive.cityone.models.PromoCodeQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest2;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse2;
import com.zenrolix.urbanactive.cityone.models.UpdateUserDlRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoRequest;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoResponse;
import com.zenrolix.urbanactive.cityone.models.ValidateInviteCodeResponse;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsRequest;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.ErrorUtils;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Query;

/**
 * mCallsInFlight and isInFlight are not declared in this class and come from WebServiceProvider.
 * Every in-flight check and removal here goes through them, both in BaseCallback and in the two
 * shared consumers.
 */
public class GMApi extends WebServiceProvider {
    
    /**
     * Retrofit callback that reports each outcome as an event. eventClass is both the key removed
     * from mCallsInFlight and the type created for the event, so it must be a RequestBaseEvent
     * subclass with an accessible no-argument constructor. As an inner class, each instance uses
     * the enclosing GMApi's mCallsInFlight.
     */
    public class BaseCallback<T> implements Callback<T> {
        public Class<?> eventClass;
        
        public BaseCallback(Class<?> eventClass) {
            this.eventClass = eventClass;
        }
        
        /**
         * Creates the event reflectively through Class.newInstance, with the cast to
         * RequestBaseEvent inside the try. A missing or inaccessible no-argument constructor, or a
         * class that is not a RequestBaseEvent, is printed and null is returned.
         */
        private RequestBaseEvent<T> newEvent() {
            RequestBaseEvent<T> event = null;
            try {
                event = (RequestBaseEvent<T>) eventClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return event;
        }
        /**
         * Retrofit counts a response as successful for status codes 200 to 299. On both paths
         * eventClass is removed from mCallsInFlight before the event is posted, so listeners
         * receiving the event no longer see that class in the collection.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                mCallsInFlight.remove(eventClass);
                RequestBaseEvent<T> event = newEvent();
                // On success both the parsed body and the HTTP status are set, and error is left
                // unset. The body can still be null, for example on a 204 response, which Retrofit
                // returns without a body.
                event.apiResponse = response.body();
                event.httpResponse = response.code();
                DataProviderApplication.postEvent(event);
            } else {
                // On a non-2xx status the error body is parsed into an APIError by ErrorUtils and
                // its code is logged. Only error is set on the event, so apiResponse and
                // httpResponse keep whatever the event's constructor left in them.
                APIError e = ErrorUtils.parseError(response);
                mCallsInFlight.remove(eventClass);
                LogManager.e(TAG, "failure: " + e.getCode());
                RequestBaseEvent<T> event = newEvent();
                event.error = e;
                DataProviderApplication.postEvent(event);
            }
        }
        
        /**
         * Retrofit calls this when no usable response was obtained, for example on a network
         * exception or an exception while creating the request or converting the response.
         */
        @Override
        public void onFailure(Call<T> call, Throwable e) {
            // The APIError is built only from the throwable, and the posted event carries that
            // error with no body and no status code.
            APIError apiError = new APIError();
            apiError.setThrowable(e);
            mCallsInFlight.remove(eventClass);
            LogManager.e(TAG, "failure: " + apiError.getCode(), e);
            RequestBaseEvent<T> event = newEvent();
            event.error = apiError;
            DataProviderApplication.postEvent(event);
        }
    }
    
    /**
     * doOnSubscribe hook for the tracked Singles. The value it receives is the subscription's
     * Disposable, so the class it adds to mCallsInFlight is that Disposable's runtime class, not
     * an event or response class. The single onSubscribe instance is shared by every wrapped
     * Single.
     */
    private class OnSubscribeConsumer<T> implements Consumer<T> {
        /**
         * Holds the class from the latest subscription through onSubscribe, across all wrapped
         * Singles. OnEventConsumer reads it to undo the add. volatile makes a write on one thread
         * visible to a read on another.
         */
        private volatile Class<?> subscribedClass;
        
        @Override
        public void accept(T t) throws Exception {
            // A null Disposable records nothing and leaves subscribedClass as it was.
            if (t != null) {
                subscribedClass = t.getClass();
                mCallsInFlight.add(t.getClass());
                LogManager.d(TAG, t.getClass().getName() + " was added");
            }
        }
    }
    
    /**
     * Meant for doOnEvent, which runs on both success and error. On both, the class added by
     * onSubscribe is removed. On success the class of the emitted value is removed as well.
     */
    private class OnEventConsumer<T> implements BiConsumer<T, Throwable> {
        @Override
        public void accept(T t, Throwable throwable) throws Exception {
            LogManager.d(TAG, "success or error");
            // Reads the shared field when this Single finishes, so it holds whatever class the
            // latest subscription through onSubscribe recorded.
            Class<?> subscribedClass = onSubscribe.subscribedClass;
            if (subscribedClass != null) {
                mCallsInFlight.remove(subscribedClass);
                LogManager.d(TAG, subscribedClass.getName() + " was removed");
            }
            // On error t is null, so only the subscribed class is removed. On success the result's
            // own class is removed as well, whether or not it was ever added.
            if (t != null) {
                mCallsInFlight.remove(t.getClass());
                LogManager.d(TAG, t.getClass().getName() + " was removed");
            }
        }
    }
    
    private static final String TAG = "GMApi";
    
    /**
     * Each Dagger Lazy resolves its dependency on the first get() and returns that same instance
     * afterwards, so no client or config manager is created until a request needs it.
     */
    private Lazy<ConfigManager> configManagerLazy;
    
    private Lazy<GMApiClient> gmApiClientLazy;
    
    private Lazy<MobileApiClient> mobileApiClientLazy;
    
    /**
     * Passed to doOnSubscribe by every tracked Single below. See OnSubscribeConsumer for what it
     * records.
     */
    private OnSubscribeConsumer<Disposable> onSubscribe = new OnSubscribeConsumer<>();
    /**
     * Typed with Object so the one instance can serve as the doOnEvent hook for Singles of any
     * result type.
     */
    private OnEventConsumer<Object> onEvent = new OnEventConsumer<>();
    
    /**
     * Holds at most one legal-document pair. getLegalDocument reads it and overwrites it on each
     * successful fetch, and cleanLegalCache sets it back to null. It stays null until the first
     * successful fetch.
     */
    private SignUpLegalActivity.LegalDocCache legalDocCache;
    
    /**
     * Dagger injects the Lazy wrappers. Storing them without calling get() keeps construction free
     * of any client setup.
     */
    @Inject
    public GMApi(Lazy<ConfigManager> configManager, Lazy<GMApiClient> gmApiClient,
                 Lazy<MobileApiClient> mobileApiClient) {
        this.configManagerLazy = configManager;
        this.gmApiClientLazy = gmApiClient;
        this.mobileApiClientLazy = mobileApiClient;
    }
    
    /**
     * Returns whatever GMApi the application's component provides, reached through the
     * DataProviderApplication singleton. That application instance and its component must already
     * exist when this is called.
     */
    @Deprecated
    public static GMApi getInstance() {
        DataProviderApplication app = DataProviderApplication.getInstance();
        return app.getAppComponent().getGMApi();
    }
    
    /**
     * Sends the basic enrollment info and reports the result as RequestEnrollBasicInfoEvent. There
     * is no isInFlight guard here, so each call sends its own request. The anonymous subclass only
     * calls super, so it behaves exactly like BaseCallback.
     */
    public void postEnrollBasicInfo(PostEnrollBasicInfoRequest basicInfoRequest) {
        gmApiClientLazy.get().getGMApiService().postEnrollBasicInfo(basicInfoRequest)
                       .enqueue(new BaseCallback<PostEnrollBasicInfoResponse>(RequestEnrollBasicInfoEvent.class) {
                           @Override
                           public void onResponse(Call<PostEnrollBasicInfoResponse> call,
                                                  Response<PostEnrollBasicInfoResponse> response) {
                               super.onResponse(call, response);
                           }
                           
                           @Override
                           public void onFailure(Call<PostEnrollBasicInfoResponse> call,
                                                 Throwable e) {
                               super.onFailure(call, e);
                           }
                       });
    }
    
    /**
     * The service takes the request body before userId, the reverse of this method's parameter
     * order. There is no isInFlight guard here either, and the result arrives as
     * RequestEnrollDriversLicenseEvent.
     */
    public void postEnrollDriversLicense(String userId,
                                         PostEnrollDriversLicenseRequest driversLicense) {
        gmApiClientLazy.get().getGMApiService().postEnrollDriversLicense(driversLicense, userId)
                       .enqueue(new BaseCallback<PostEnrollDriversLicenseResponse>(RequestEnrollDriversLicenseEvent.class) {
                           @Override
                           public void onResponse(Call<PostEnrollDriversLicenseResponse> call,
                                                  Response<PostEnrollDriversLicenseResponse> response) {
                               super.onResponse(call, response);
                           }
                           
                           @Override
                           public void onFailure(Call<PostEnrollDriversLicenseResponse> call,
                                                 Throwable e) {
                               super.onFailure(call, e);
                           }
                       });
    }
    
    /**
     * Returns the reset-password Single with the mobile instance key from ConfigManager added. The
     * call is not tracked in mCallsInFlight.
     */
    public Single<PostResetPasswordResponse> postForgotPassword(PostResetPasswordRequest request) {
        return mobileApiClientLazy.get().getMobileApiService().postResetPassword(request,
                                                                                 configManagerLazy.get().getMobileInstanceKey());
    }
    
    /**
     * Unlike most mobile calls in this class, this one passes no mobile instance key.
     */
    public Single<PostResendEnrollEmailMAResponse> postUnconfirmedUser(PostUnconfirmedUserRequest request) {
        return mobileApiClientLazy.get().getMobileApiService().postUnconfirmedUser(request);
    }
    
    /**
     * Fetches the fuel-card data for one vehicle from the mobile service, with the instance key
     * added.
     */
    public Single<GetFuelCardsMAResponse> rxGetVehicleFuelCard(String vehicleId) {
        return mobileApiClientLazy.get().getMobileApiService().getVehicleFuelCard(vehicleId,
                                                                                   configManagerLazy.get().getMobileInstanceKey());
    }
    
    /**
     * programIds is forwarded as the array given. This goes to the GM service with no instance key
     * and no in-flight tracking.
     */
    public Single<List<Station>> rxGetStations(String searchParams, int[] programIds) {
        return gmApiClientLazy.get().getGMApiService().rxGetStationsByProgramIds(searchParams, programIds);
    }
    
    /**
     * While isInFlight reports RequestReservationsEvent, the call sends nothing and produces no
     * event of its own, so the caller gets only the event of the request already pending.
     * Otherwise the user's reservations are posted as that event.
     */
    public void getUserReservations(String userId, int[] programIds) {
        if (!isInFlight(RequestReservationsEvent.class)) {
            mobileApiClientLazy.get().getMobileApiService()
                               .getUserReservations(userId, programIds, configManagerLazy.get().getMobileInstanceKey())
                               .enqueue(new BaseCallback<>(RequestReservationsEvent.class));
        }
    }
    
    /**
     * Guarded by RequestCreateReservationEvent, so a second call made while the first is pending
     * sends nothing. The outcome is posted as that event.
     */
    public void postMakeReservation(PostMakeReservationRequest request) {
        if (!isInFlight(RequestCreateReservationEvent.class)) {
            gmApiClientLazy.get().getGMApiService().postMakeReservation(request)
                           .enqueue(new BaseCallback<>(RequestCreateReservationEvent.class));
        }
    }
    
    public void postUpdateReservation(String userId, UpdateReservationRequest request) {
        if (!isInFlight(RequestUpdateReservationEvent.class)) {
            // The caller's request object is modified: its mobile public key is overwritten with
            // the current formatted key from EncryptionKeyManager before sending. This happens
            // only when the guard lets the call through.
            request.setMobilePublicKey(EncryptionKeyManager.getInstance().getPublicKeyFormatted());
            gmApiClientLazy.get().getGMApiService().updateReservation(userId, request)
                           .enqueue(new BaseCallback<UpdateReservationResponse>(RequestUpdateReservationEvent.class) {
                               @Override
                               public void onResponse(Call<UpdateReservationResponse> call,
                                                      Response<UpdateReservationResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<UpdateReservationResponse> call,
                                                     Throwable e) {
                                   super.onFailure(call, e);
                               }
                           });
        }
    }
    
    public void postStartReservation(String id) {
        if (!isInFlight(RequestStartReservationEvent.class)) {
            // Starting a reservation sends an empty PostBlankBodyRequest as the body along with
            // the reservation id. The outcome is posted as RequestStartReservationEvent.
            gmApiClientLazy.get().getGMApiService().startReservation(new PostBlankBodyRequest(), id)
                           .enqueue(new BaseCallback<PostStartTripResponse>(RequestStartReservationEvent.class) {
                               @Override
                               public void onResponse(Call<PostStartTripResponse> call,
                                                      Response<PostStartTripResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<PostStartTripResponse> call, Throwable t) {
                                   super.onFailure(call, t);
                               }
                           });
        }
    }
    
    /**
     * The request body comes before the id in the service call. The call is guarded by
     * RequestEndReservationEvent and reported through it.
     */
    public void postEndReservation(String id, EndReservationRequest request) {
        if (!isInFlight(RequestEndReservationEvent.class)) {
            gmApiClientLazy.get().getGMApiService().endReservation(request, id)
                           .enqueue(new BaseCallback<EndReservationResponse>(RequestEndReservationEvent.class) {
                               @Override
                               public void onResponse(Call<EndReservationResponse> call,
                                                      Response<EndReservationResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<EndReservationResponse> call,
                                                     Throwable e) {
                                   super.onFailure(call, e);
                               }
                           });
        }
    }
    
    /**
     * Posts end-of-trip feedback for tripId. A call made while
     * RequestPostEndReservationFeedbackEvent is in flight is dropped, not queued.
     */
    public void postEndReservationFeedback(String tripId,
                                           PostEndReservationFeedbackRequest request) {
        if (!isInFlight(RequestPostEndReservationFeedbackEvent.class)) {
            gmApiClientLazy.get().getGMApiService().postEndReservationFeedback(tripId, request)
                           .enqueue(new BaseCallback<PostEndReservationFeedbackResponse>(RequestPostEndReservationFeedbackEvent.class) {
                               @Override
                               public void onResponse(Call<PostEndReservationFeedbackResponse> call,
                                                      Response<PostEndReservationFeedbackResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<PostEndReservationFeedbackResponse> call,
                                                     Throwable throwable) {
                                   super.onFailure(call, throwable);
                               }
                           });
        }
    }
    
    /**
     * The result is posted as an array of GetConsentStatusResponse inside
     * RequestConsentStatusesEvent. The flag is read from ConfigManager on each call, not stored in
     * this class.
     */
    public void getConsentStatuses(int legalId, Integer communityId) {
        if (!isInFlight(RequestConsentStatusesEvent.class)) {
            // With SEND_COMMUNITY_ID_WITH_LEGAL off, communityId is always sent as null, whatever the
            // caller passed.
            if (!configManagerLazy.get().getBooleanValue("SEND_COMMUNITY_ID_WITH_LEGAL")) {
                communityId = null;
            }
            gmApiClientLazy.get().getGMApiService().getConsentStatus(legalId, communityId)
                           .enqueue(new BaseCallback<GetConsentStatusResponse[]>(RequestConsentStatusesEvent.class) {
                               @Override
                               public void onResponse(Call<GetConsentStatusResponse[]> call,
                                                      Response<GetConsentStatusResponse[]> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<GetConsentStatusResponse[]> call,
                                                     Throwable e) {
                                   super.onFailure(call, e);
                               }
                           });
        }
    }
    
    /**
     * Posts consent page data as RequestConsentDataEvent, guarded by that same event class.
     */
    public void getConsentData(int legalId, Integer communityId) {
        if (!isInFlight(RequestConsentDataEvent.class)) {
            // Same rule as getConsentStatuses: the flag being off drops communityId from the request.
            if (!configManagerLazy.get().getBooleanValue("SEND_COMMUNITY_ID_WITH_LEGAL")) {
                communityId = null;
            }
            gmApiClientLazy.get().getGMApiService().getConsentPagesData(legalId, communityId)
                           .enqueue(new BaseCallback<>(RequestConsentDataEvent.class));
        }
    }
    
    /**
     * Only versionId goes in the body. legalId and acceptDecline go to the endpoint as separate
     * arguments.
     */
    public void postLegalConsent(int legalId, int versionId, String acceptDecline) {
        // Guarded by RequestPostLegalConsentEvent. A second consent posted while one is pending is
        // dropped, not queued.
        if (!isInFlight(RequestPostLegalConsentEvent.class)) {
            gmApiClientLazy.get().getGMApiService().postLegalConsent(
                    new PostLegalConsentRequest(versionId), legalId, acceptDecline)
                           .enqueue(new BaseCallback<>(RequestPostLegalConsentEvent.class));
        }
    }
    
    /**
     * Sends a vehicle action request, guarded by RequestPostVehicleActionEvent and reported
     * through it.
     */
    public void postVehicleAction(PostVehicleActionRequest request) {
        if (!isInFlight(RequestPostVehicleActionEvent.class)) {
            gmApiClientLazy.get().getGMApiService().postVehicleAction(request)
                           .enqueue(new BaseCallback<PostVehicleActionResponse>(RequestPostVehicleActionEvent.class) {
                               @Override
                               public void onResponse(Call<PostVehicleActionResponse> call,
                                                      Response<PostVehicleActionResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<PostVehicleActionResponse> call,
                                                     Throwable e) {
                                   super.onFailure(call, e);
                               }
                           });
        }
    }
    
    /**
     * Uploads the given log entries with the mobile instance key. A batch handed over while an
     * earlier upload is still pending is not sent, and this class does not keep it.
     */
    public void postLogs(List<ServerLogEntry> logs) {
        if (!isInFlight(RequestPostLogsEvent.class)) {
            mobileApiClientLazy.get().getMobileApiService().postLogs(logs,
                                                                     configManagerLazy.get().getMobileInstanceKey())
                               .enqueue(new BaseCallback<>(RequestPostLogsEvent.class));
        }
    }
    
    /**
     * Reports through RequestUpdatePersonalInfoEvent. updateUserPersonalInfo2 is the Single form
     * of this update and uses a separate service method.
     */
    public void updateUserPersonalInfo(String userId,
                                       UpdateUserPersonalInfoRequest updateUserRequest) {
        if (!isInFlight(RequestUpdatePersonalInfoEvent.class)) {
            gmApiClientLazy.get().getGMApiService().updateUserPersonalInfo(userId, updateUserRequest)
                           .enqueue(new BaseCallback<UpdateUserPersonalInfoResponse>(RequestUpdatePersonalInfoEvent.class) {
                               @Override
                               public void onResponse(Call<UpdateUserPersonalInfoResponse> call,
                                                      Response<UpdateUserPersonalInfoResponse> response) {
                                   super.onResponse(call, response);
                               }
                               
                               @Override
                               public void onFailure(Call<UpdateUserPersonalInfoResponse> call,
                                                     Throwable t) {
                                   super.onFailure(call, t);
                               }
                           });
        }
    }
    
    /**
     * Driver-licence update whose outcome is posted as RequestUpdateDlEvent. It is skipped while
     * that event class is in flight.
     */
    public void updateUserDl(String userId, UpdateUserDlRequest request) {
        if (!isInFlight(RequestUpdateDlEvent.class)) {
            gmApiClientLazy.get().getGMApiService().updateUserDriverLicense(userId, request)
                           .enqueue(new BaseCallback<>(RequestUpdateDlEvent.class));
        }
    }
    
    public Single<PostAddUserCommunityResponse> postAddUserCommunity(String userId, String inviteCode,
                                                                     int marketId) {
        // Only a positive marketId reaches the request. For example, 12 is sent as 12, while 0 or
        // -1 becomes null. The returned Single is tracked through onSubscribe and onEvent.
        return gmApiClientLazy.get().getGMApiService()
                              .postAddUserCommunity(userId,
                                                    new PostAddUserCommunityRequest(inviteCode,
                                                                                    marketId > 0 ? marketId : null))
                              .doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    /**
     * Fetches one reservation quote by id with the mobile instance key. It is not tracked in
     * mCallsInFlight.
     */
    public Single<ReservationQuoteResponse> rxGetQuoteById(String userId, String quoteId) {
        return mobileApiClientLazy.get().getMobileApiService().getReservationQuote(userId, quoteId,
                                                                                   configManagerLazy.get().getMobileInstanceKey());
    }
    
    /**
     * Time slots for one station and program, tracked through the shared onSubscribe and onEvent
     * consumers.
     */
    public Single<GetAppointmentTimeSlotsResponse> getAppointmentTimeSlots2(int stationId,
                                                                            int programId) {
        return gmApiClientLazy.get().getGMApiService()
                              .getAppointmentTimeSlots2(stationId, programId).doOnSubscribe(onSubscribe)
                              .doOnEvent(onEvent);
    }
    
    /**
     * Returns the legal availability response and the consent data as one pair. For a non-sign-up
     * call the first element is always null. A cached pair is returned when it matches
     * isSignUpProcess, programId and marketId. communityId, countryCode, isModifyEnroll and
     * isTimeToCheckUser are not part of that match, so a hit ignores them.
     */
    public Single<Pair<GetLegalAvailableResponse, GetConsentDataResponse>> getLegalDocument(
            boolean isSignUpProcess, int programId, int marketId,
            Integer communityId, String countryCode, Boolean isModifyEnroll, boolean isTimeToCheckUser) {
        // This check runs before the cache lookup. communityId is not part of the cache key, so
        // the flag only changes what the fetch path sends.
        if (!configManagerLazy.get().getBooleanValue("SEND_COMMUNITY_ID_WITH_LEGAL")) {
            communityId = null;
        }
        // On a hit, getMatchingDocPair is called twice, once to test and once to return. The
        // result is a Single of the stored pair, and no request is made.
        if (legalDocCache != null && legalDocCache.getMatchingDocPair(isSignUpProcess, programId,
                                                                      marketId) != null) {
            return Single.just(legalDocCache.getMatchingDocPair(isSignUpProcess, programId,
                                                                marketId));
        } else {
            // Built in both branches but subscribed only in the sign-up branch, where zip
            // subscribes to it. subscribeOn(Schedulers.io()) moves that subscription onto an IO
            // thread.
            Single<GetLegalAvailableResponse> legalDocSingle = gmApiClientLazy.get()
                                                                              .getGMApiService()
                                                                              .getLegalAvailable2(
                                                                                      programId,
                                                                                      marketId,
                                                                                      communityId)
                                                                              .subscribeOn(Schedulers.io());
            // A null isModifyEnroll counts as false here. The original isModifyEnroll, null
            // included, is still what reaches the consent request.
            boolean isModify = isModifyEnroll != null && isModifyEnroll;
            // Only one of country code and community id is sent with the consent request
            if (isTimeToCheckUser && !isModify) {
                // Country code is dropped only when it is time to check the user and this is not a
                // modify enrollment. In every other case the community id is dropped and the country
                // code is kept.
                countryCode = null;
            } else {
                communityId = null;
            }
            // Example with the flag on, communityId 7, countryCode "US", isModifyEnroll null and
            // isTimeToCheckUser true: isModify is false, so the consent request gets community 7
            // and no country, and the legal-availability request also gets 7. With isModifyEnroll
            // TRUE instead, the consent request gets country "US" and community null.
            Single<GetConsentDataResponse> legalConsentDataSingle = gmApiClientLazy.get()
                                                                                   .getGMApiService()
                                                                                   .getConsentPagesData2(
                                                                                           programId,
                                                                                           communityId,
                                                                                           countryCode,
                                                                                           isModifyEnroll)
                                                                                   .subscribeOn(Schedulers.io());
            // In the sign-up branch both requests must succeed. zip emits their pair once both
            // have, and an error from either fails the Single without touching the cache.
            if (isSignUpProcess) {
                // On success the pair replaces legalDocCache, recorded with isSignUpProcess,
                // programId and marketId for later matching.
                return Single.zip(legalDocSingle, legalConsentDataSingle,
                                  (getLegalAvailableResponse, getConsentDataResponse) -> Pair.create(
                                          getLegalAvailableResponse, getConsentDataResponse))
                             .doOnSuccess(pair -> legalDocCache =
                                     new SignUpLegalActivity.LegalDocCache(isSignUpProcess, programId, marketId, pair));
            } else {
                // Outside sign-up only the consent request runs. Its result is wrapped as a pair
                // with a null first element so callers get the same type, and that pair also
                // replaces the cache, recorded with isSignUpProcess false.
                return legalConsentDataSingle.flatMap(getConsentDataResponse -> Single.just(
                        Pair.<GetLegalAvailableResponse, GetConsentDataResponse>create(null,
                                                                                       getConsentDataResponse)))
                                             .doOnSuccess(pair -> legalDocCache =
                                                     new SignUpLegalActivity.LegalDocCache(isSignUpProcess, programId, marketId, pair));
            }
        }
    }
    
    /**
     * Drops the cached pair so the next getLegalDocument call fetches again. A subscription
     * already in progress can still store a new pair when it succeeds.
     */
    public void cleanLegalCache() {
        legalDocCache = null;
    }
    
    /**
     * Sends the app-version check with the mobile instance key. It is tracked in mCallsInFlight
     * through the shared consumers.
     */
    public Single<PostCheckForUpdatesResponse> postCheckForUpdates(PostCheckForUpdatesRequest request) {
        return mobileApiClientLazy.get().getMobileApiService().postCheckAppVersion(request,
                                                                                   configManagerLazy.get().getMobileInstanceKey())
                                  .doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    /**
     * Fetches the user's info from the GM service, tracked through onSubscribe and onEvent.
     */
    public Single<GetMyInfoResponse> getMyInfo2(String userId) {
        return gmApiClientLazy.get().getGMApiService().getMyInfo2(userId).doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    /**
     * The user's groups, with the same tracking as getMyInfo2.
     */
    public Single<GetUserGroupsResponse> getUserGroups(String userId) {
        return gmApiClientLazy.get().getGMApiService().getUserGroups(userId).doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    /**
     * Returns a Completable, so callers learn only success or error. Nothing here tracks it in
     * mCallsInFlight.
     */
    public Completable deleteSecondaryDriver(String userId) {
        return gmApiClientLazy.get().getGMApiService().deleteSecondaryDriver(userId);
    }
    
    public Single<UpdateUserPersonalInfoResponse> updateUserPersonalInfo2(String userId,
                                                                          UpdateUserPersonalInfoRequest userPersonalInfoRequest) {
        // Single form of the personal-info update. It does not consult the
        // RequestUpdatePersonalInfoEvent guard used by updateUserPersonalInfo, so both forms can
        // be pending at once.
        return gmApiClientLazy.get().getGMApiService().updateUserPersonalInfo2(userId,
                                                                               userPersonalInfoRequest).doOnSubscribe(onSubscribe).doOnEvent(
                onEvent);
    }
    
    public Single<ReservationQuoteResponse> rxPostRetrieveEstimatedReservationCost(String userId,
                                                                                   PostEstimateReservationCostRequest request) {
        // Cost estimate from the mobile service for the given request. No instance key is added.
        return mobileApiClientLazy.get().getMobileApiService().postEstimateReservationCost(userId, request);
    }
    
    public Single<List<Market>> getMarketsForUser(Integer[] communityIds,
                                                  String country, int... programIds) {
        // programIds is varargs, so a call with no program ids passes an empty array, not null.
        // communityIds and country are forwarded as given.
        return gmApiClientLazy.get().getGMApiService()
                              .getMarketsForUser(communityIds, country, programIds).doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    public Single<List<Market>> getMarketsForSignUp(Boolean isIgnoreUser,
                                                    @Query("country") String countryId, int... programIds) {
        // countryId is forwarded as the country argument. Unlike getMarketsForUser, this Single is
        // not tracked.
        return gmApiClientLazy.get().getGMApiService()
                              .getMarketsForSignUp(isIgnoreUser, countryId, programIds);
    }
    
    public Single<GetRegionsResponse> getRegions(String countryCode) {
        // Regions for a country code, sent with the mobile instance key.
        return mobileApiClientLazy.get().getMobileApiService().getRegions(countryCode,
                                                                          configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<FAQResponse> getFAQ(int programId, String countryCode) {
        // FAQ content for a program and country. No instance key is added.
        return mobileApiClientLazy.get().getMobileApiService().getFAQs(programId, countryCode);
    }
    
    /**
     * page and count are forwarded as given. Nothing here checks their range.
     */
    public Single<GetInvoicesResponse> getInvoices(String userId, int page, int count, int programId, String sortBy) {
        // In the service call's argument order, the instance key sits between programId and
        // sortBy.
        return mobileApiClientLazy.get().getMobileApiService().getInvoices(userId, page, count, programId,
                                                                           configManagerLazy.get().getMobileInstanceKey(), sortBy);
    }
    
    public Single<GetInvoiceDetailResponse> getInvoiceById(String invoiceId, String userId) {
        // The service takes invoiceId before userId, the same order as this method's parameters,
        // with the instance key after both.
        return mobileApiClientLazy.get().getMobileApiService().getInvoiceById(invoiceId, userId,
                                                                              configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<PostSurveyResponse> postSurvey(String userId, String reservationId, String instance,
                                                 Map<String,
                                                         PostSurveyRequest> postSurveyRequest) {
        // instance comes from the caller, not from ConfigManager. The map of survey requests
        // passes through unchanged.
        return mobileApiClientLazy.get().getMobileApiService().postSurvey(userId, reservationId, instance, postSurveyRequest);
    }
    
    public Single<PostLoginResponse> postLogin(PostLoginRequest loginRequest) {
        // The login request is sent with the mobile instance key from ConfigManager.
        return mobileApiClientLazy.get().getMobileApiService().postLogin(loginRequest,
                                                                         configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<PostLogoutResponse> postLogout(String token) {
        // Sends an empty PostLogoutRequest body. The token is the only caller-supplied value.
        return mobileApiClientLazy.get().getMobileApiService().postLogout(token,
                                                                          new PostLogoutRequest(), configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<PostZipCheckResponse> postZipCheck(String zipcode, String packageIds,
                                                     String countryCode) {
        // Calls the service's getZipCheck with the three values as given. No instance key is
        // added.
        return mobileApiClientLazy.get().getMobileApiService().getZipCheck(zipcode, packageIds, countryCode);
    }
    
    public Single<PostPushConfigResponse> postPushConfig(PostPushConfig postPushConfig) {
        // The push configuration is sent as given, without the instance key.
        return mobileApiClientLazy.get().getMobileApiService().postPushConfig(postPushConfig);
    }
    
    public Single<PostZipCheckResponse> postZipCheckOnly(String zipcode, String packageIds,
                                                         String countryCode,
                                                         int limit) {
        // Same inputs as postZipCheck, but sent through getZipCheckOnly with limit forwarded
        // unchanged.
        return mobileApiClientLazy.get().getMobileApiService().getZipCheckOnly(zipcode, packageIds, countryCode, limit);
    }
    
    public Single<PromoCodeQuoteResponse> getEnrollQuote(String userToken,
                                                         PromoCodeQuoteRequest request) {
        // The value is prefixed before sending. For example, a userToken of "abc" becomes "uas-user
        // abc".
        String authorizationHeader = String.format(SignatureInterceptor.GM_HEADER_FORMAT, userToken);
        // Only the formatted header value is sent, not the raw userToken.
        return gmApiClientLazy.get().getGMApiService().getEnrollmentQuote(authorizationHeader, request);
    }
    
    public Single<ResponseBody> getCoi(String userId, String reservationId,
                                       String instance) {
        // Returns the raw ResponseBody. As with any OkHttp ResponseBody, the caller must read it
        // and close it.
        return mobileApiClientLazy.get().getMobileApiService().getCoi(userId, reservationId, instance);
    }
    
    public Single<GetTlcResponse> getTLC(String userId) {
        // Reads TLC data for the user from the GM service.
        return gmApiClientLazy.get().getGMApiService().getTLC(userId);
    }
    
    public Single<PostTlcResponse> postTLC(String userId, String userToken, String tlcNumber,
                                           Calendar tlcExpiration) {
        // Uses the same header format as getEnrollQuote. tlcExpiration must be non-null and is
        // sent as epoch milliseconds: a Calendar set one day after the epoch in UTC gives
        // 86400000.
        return gmApiClientLazy.get().getGMApiService().postTLC(String.format(SignatureInterceptor.GM_HEADER_FORMAT,
                                                                             userToken),
                                                               new PostTlcRequest(tlcNumber, tlcExpiration.getTimeInMillis()));
    }
    
    public Single<VehicleReservationBoundsResponse> postFetchVehicleReservationBounds(VehicleReservationBoundsRequest request) {
        // Sends the bounds request to the GM service unchanged.
        return gmApiClientLazy.get().getGMApiService().rxPostFetchVehicleReservationBounds(request);
    }
    
    public Single<GetCommunitiesResponse> getCommunities(String countryCode, Integer programId) {
        // Communities for a country and an optional boxed program id, sent with the instance key
        // and tracked through the shared consumers.
        return mobileApiClientLazy.get().getMobileApiService().getCommunities(countryCode, programId,
                                                                              configManagerLazy.get().getMobileInstanceKey())
                                  .doOnSubscribe(onSubscribe).doOnEvent(onEvent);
    }
    
    public Single<GetVehiclesAvailableResponse> getAvailableVehicles2(String startDate, String endDate,
                                                                      String searchParams,
                                                                      int[] programIds) {
        // startDate and endDate are strings passed through without parsing, so they use whatever
        // format the caller supplies.
        return gmApiClientLazy.get().getGMApiService()
                              .getAvailableVehicles2(startDate, endDate, searchParams, programIds);
    }
    
    public Single<PostReBillInvoiceResponse> rebillInvoice(String userId, String invoiceId) {
        // Full rebill: the invoice id is sent twice, once as an argument and once inside a new
        // InvoiceRebill body.
        return mobileApiClientLazy.get().getMobileApiService()
                                  .reBillInvoice(userId, invoiceId, configManagerLazy.get().getMobileInstanceKey(),
                                                 new InvoiceRebill(invoiceId));
    }
    
    public Single<PostReBillInvoiceResponse> partialRebillInvoice(String userId, String invoiceId,
                                                                  InvoiceRebill invoice) {
        // Partial rebill sends the caller's InvoiceRebill body as given instead of building one
        // from invoiceId.
        return mobileApiClientLazy.get().getMobileApiService()
                                  .partialReBillInvoice(userId, invoiceId, configManagerLazy.get().getMobileInstanceKey(), invoice);
    }
    
    /**
     * paymentType and nonce travel in the GetSessionIdRequest body. The token and the
     * ConfigManager instance key go as separate arguments.
     */
    public Single<GetSessionIdResponse> getPaymentSessionId(String token, String userId,
                                                            String paymentType, String nonce) {
        // A null userId is sent as an empty string, so the service never receives null for it.
        return mobileApiClientLazy.get()
                                  .getMobileApiService()
                                  .getSessionId(token, userId == null ? "" : userId, configManagerLazy.get()
                                                                                                                   .getMobileInstanceKey(),
                                                new GetSessionIdRequest(paymentType, nonce));
    }

    public Single<PostPaymentRegistrationResponse> postPaymentRegistration(String token, String userId,
                                                                           String checkoutId, String transactionId,
                                                                           String paymentVenue,
                                                                           String cardBrand) {
        // userId is sent as given here, with no empty-string substitution as in
        // getPaymentSessionId. The four payment values go into one PostPaymentRegistrationRequest
        // body.
        return mobileApiClientLazy.get().getMobileApiService().postPaymentRegistration(token, userId,
                                                                                       new PostPaymentRegistrationRequest(
                                                                                               checkoutId, transactionId,
                                                                                               paymentVenue,
                                                                                               cardBrand),
                                                                                       configManagerLazy.get().getMobileInstanceKey());
    }

    /**
     * Unlike getLegalDocument, this method does not consult SEND_COMMUNITY_ID_WITH_LEGAL and does
     * not use the cache. communityId and country are passed as given.
     */
    public Single<GetConsentDataResponse> getConsentPagesData2(int programId, Integer communityId, String country,
                                                               Boolean isIgnoreUser) {
        return gmApiClientLazy.get().getGMApiService().getConsentPagesData2(programId, communityId, country,
                                                                            isIgnoreUser);
    }

    public Single<PostDigitalKeyV2Response> postDigitalKeyV2(String userId, String instance,
                                                             PostDigitalKeyV2Request request) {
        // The caller supplies the instance string, and the request goes to the mobile service
        // unchanged.
        return mobileApiClientLazy.get().getMobileApiService().postDigitalKeyV2(userId, instance, request);
    }
    
    public Single<PostRegisterDeviceResponse> postRegisterDevice(String userId, String deviceId, PostRegisterDeviceRequest request) {
        // Registers a device under userId and deviceId. No instance key is added.
        return mobileApiClientLazy.get().getMobileApiService().postRegisterDevice(userId, deviceId, request);
    }
    
    public Single<PostRegisterDeviceResponse> patchUpdateDevice(String userId, String deviceId, PostRegisterDeviceRequest request) {
        // Takes the same arguments as postRegisterDevice but goes through patchUpdateDevice,
        // returning the same response type.
        return mobileApiClientLazy.get().getMobileApiService().patchUpdateDevice(userId ,deviceId, request);
    }
    
    public Single<UpdateReservationV2Response> postExtendReservation(String userId, String instance, UpdateReservationV2Request postReservationExtensionRequest) {
        // Sends the extension request with an instance string supplied by the caller.
        return mobileApiClientLazy.get().getMobileApiService().postExtendReservation(userId, instance, postReservationExtensionRequest);
    }
    
    public Single<PostReportImageResponse> postReportImage(String userId, String reservationId,
                                                           String reportType,
                                                           int imageIndex,
                                                           byte[] fileBytes) {
    
        // The media type is always image/jpeg. fileBytes is sent as given, and its content is not
        // checked.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), fileBytes);
    
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", "image" + imageIndex + ".jpg", requestFile);
    
        // The part is named "file" and its file name embeds imageIndex. For example, imageIndex 3
        // gives "image3.jpg".
        return mobileApiClientLazy.get().getMobileApiService().postReportImage(userId,
                                                                               reservationId,
                                                                               reportType,
                                                                               imageIndex,
                                                                               body,
                                                                               configManagerLazy.get().getMobileInstanceKey());
    }

    public Single<PostCustomerSupportFormImageResponse> postCustomerSupportFormImage(String userId,
                                                                                     String formId,
                                                                                     int imageIndex,
                                                                                     byte[] fileBytes) {
        // Builds the same part as postReportImage: the name "file" and "image" followed by
        // imageIndex and ".jpg".
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), fileBytes);
        
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", "image" + imageIndex + ".jpg", requestFile);
        
        // formId must be non-null, or toUpperCase throws NullPointerException. It is upper-cased
        // with the app's string locale before sending.
        return mobileApiClientLazy.get().getMobileApiService().postCustomerSupportFormImage(userId,
                                                                                            formId.toUpperCase(Constants.DEFAULT_STRING_LOCAL),
                                                                                            imageIndex,
                                                                                            body,
                                                                                            configManagerLazy.get().getMobileInstanceKey());
    }

    public Single<ValidateInviteCodeResponse> validateInviteCode(String inviteCode) {
        // The invite code is wrapped in a PostValidateInviteCodeRequest body and sent with the
        // instance key.
        return mobileApiClientLazy.get().getMobileApiService().validateInviteCode(new PostValidateInviteCodeRequest(inviteCode),
                               configManagerLazy.get().getMobileInstanceKey());
    }

    public Single<PostCustomerSupportFormResponse> postCustomerSupportForm(String
            userId, String
            category, String
            message,
                                                                           String
                                                                           programName) {
        // Only userId is sent outside the body. The category, message and program name go into
        // PostCustomerSupportFormRequest.
        return mobileApiClientLazy.get().getMobileApiService().postCustomerSupportForm
                (userId, new PostCustomerSupportFormRequest(category, message,
                        programName), configManagerLazy.get().getMobileInstanceKey());
    }

    public Single<GetFeaturesResponse> getFeatureConfigs(Integer programId, String countryCode) {
        // programId is boxed, so it may be null. The instance key is added.
        return mobileApiClientLazy.get().getMobileApiService().getFeatureConfigs(programId,
                                                                                 countryCode,
                                                                                 configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<PostMakeReservationResponse> postReservation(PostMakeReservationRequest request) {
        // Single form of making a reservation. Unlike postMakeReservation, it has no
        // RequestCreateReservationEvent guard.
        return gmApiClientLazy.get().getGMApiService().rxPostReservation(request);
    }
    
    public Single<CancelReservationResponse> cancelReservation(String reservationId, String userId) {
        // Cancels with an empty PostBlankBodyRequest body. The service takes reservationId before
        // userId.
        return gmApiClientLazy.get().getGMApiService().rxCancelReservation(new PostBlankBodyRequest(),
                                                                           reservationId, userId);
    }
    
    public Single<UpdateReservationResponse2> rxPostUpdateReservation(String userId,
                                                                      String reservationId,
                                                                      UpdateReservationRequest2 request) {
        // Mobile-service reservation update, separate from postUpdateReservation: no public key is
        // set on this request and no guard applies.
        return mobileApiClientLazy.get().getMobileApiService().updateReservation(userId, reservationId,
                                                                                 request, configManagerLazy.get().getMobileInstanceKey());
    }
    
    public Single<GetPromosResponse> rxGetPromos() {
        // The program id comes from ConfigManager's mode default, not from the caller.
        return gmApiClientLazy.get().getGMApiService().rxGetPromos(configManagerLazy.get().getModeDefaultProgramId());
    }
    
    public Single<PostValidatePromoCodeResponse> rxValidatePromoCode(String promoCode) {
        // The validation body pairs the code with the same default program id as rxGetPromos.
        return gmApiClientLazy.get().getGMApiService().rxValidatePromoCode(new PostValidatePromoCodeRequest(promoCode, configManagerLazy.get().getModeDefaultProgramId()));
    }
    
    public Single<PostAddPromoResponse> rxAddPromoCode(String promoCode) {
        // Adding a promo pairs the code with the same default program id.
        return gmApiClientLazy.get().getGMApiService().rxAddPromo(new PostAddPromoRequest(promoCode, configManagerLazy.get().getModeDefaultProgramId()));
    }
    
    /**
     * Calls the init method of both clients, the GM client first. Every request above asks its
     * client for the service again, so later requests go through whatever service the clients then
     * return.
     */
    public void resetClients() {
        gmApiClientLazy.get().initRetroFit();
        mobileApiClientLazy.get().initRetrofit();
    }
}
