/*
 * Backs the promo list screen by fetching, validating, adding and applying promo codes. Calls run
 * on an IO thread, and results are posted to LiveData on the main thread for the screen to
 * observe. Most requests raise a Boolean progress LiveData when they start and lower it after they
 * end. Each reports its outcome as a Pair whose first value is the result and whose second is the
 * error. List results pass through buildPromoItemList, which sorts promos with
 * Promo.EXP_COMPARATOR and lays out header, promo, input and referral rows. onCleared disposes the
 * held subscriptions.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeResponse;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PromoListActivityViewModel extends ViewModel {

    /**
     * Tag passed to the log calls in getPromos, addPromoCode and applyPromo.
     */
    private static final String TAG = "PromoListActivityViewModel";

    /**
     * True while getPromos is loading, false once its request succeeds or fails.
     */
    private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    /**
     * True while validatePromo's request runs, false after it ends.
     */
    private final MutableLiveData<Boolean> validatingLiveData = new MutableLiveData<>();
    /**
     * True while applyPromo's cost estimate runs, false after it ends.
     */
    private final MutableLiveData<Boolean> estimatingLiveData = new MutableLiveData<>();
    /**
     * Either the server's PromoValidation with a null error, or null with a PromoInvalidException
     * built from the typed code.
     */
    private final MutableLiveData<Pair<PostValidatePromoCodeResponse.PromoValidation, PromoInvalidException>> promoValidationPairLiveData = new MutableLiveData<>();
    /**
     * Result of getPromos; on a non-success status without a throwable the pair is (null, null),
     * so observers cannot rely on a non-null error.
     */
    private final MutableLiveData<Pair<List<PromoAdapterItem>, Throwable>> promoItemsPairLiveData = new MutableLiveData<>();
    /**
     * Result of addPromoCode; a failure always carries a new generic RuntimeException rather than
     * the error that caused it.
     */
    private final MutableLiveData<Pair<List<PromoAdapterItem>, Throwable>> addPromoPairLiveData = new MutableLiveData<>();
    /**
     * Result of applyPromo: the promo when the quote shows a discount, otherwise null with a
     * PromoInvalidException or PromoInvalidMarketException.
     */
    private final MutableLiveData<Pair<Promo, PromoInvalidException>> applyPromoPairLiveData = new MutableLiveData<>();

    /**
     * Lazy wrappers create their dependency only on the first get() call, so unused managers are
     * never built by this ViewModel.
     */
    private Lazy<ConfigManager> mConfigManagerLazy;
    private Lazy<LogManager> mLogManagerLazy;
    private Lazy<EnvironmentManager> mEnvironmentManagerLazy;
    private Lazy<GMApi> mGMApiLazy;
    private Lazy<MarketManager> mMarketManagerLazy;
    private Lazy<ReservationManager> mReservationManagerLazy;
    private PublishSubject<String> promoSubject;
    /**
     * Holds the subscriptions from getPromos, addPromoCode and applyPromo so onCleared can cancel
     * them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Kept apart from the composite so a new validatePromo call can cancel only the previous
     * validation.
     */
    private Disposable validatePromoDisposable;

    /**
     * Only stores the Lazy wrappers; no get() is called here, so no dependency is created during
     * construction.
     */
    @Inject
    PromoListActivityViewModel(Lazy<ConfigManager> configManagerLazy, Lazy<LogManager> logManagerLazy,
                               Lazy<EnvironmentManager> environmentManagerLazy, Lazy<GMApi> gmApiLazy,
                               Lazy<MarketManager> marketManagerLazy, Lazy<ReservationManager> reservationManagerLazy) {

        mConfigManagerLazy = configManagerLazy;
        mLogManagerLazy = logManagerLazy;
        mEnvironmentManagerLazy = environmentManagerLazy;
        mGMApiLazy = gmApiLazy;
        mMarketManagerLazy = marketManagerLazy;
        mReservationManagerLazy = reservationManagerLazy;

        // Once disposed in onCleared, RxJava disposes anything later added to it at once, so late
        // calls post nothing.
        compositeDisposable = new CompositeDisposable();
        promoSubject = PublishSubject.create();
    }

    @Override
    protected void onCleared() {
        // Cancels pending requests so no callback posts to LiveData after the ViewModel is
        // cleared.
        GeneralUtils.dispose(compositeDisposable, validatePromoDisposable);
        super.onCleared();
    }

    /**
     * Loads the promo list and posts adapter rows; applyButtonVisible and activePromo are only
     * passed on to buildPromoItemList to shape each promo row.
     */
    void getPromos(boolean applyButtonVisible, Promo activePromo) {

        compositeDisposable.add(mGMApiLazy.get().rxGetPromos()
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .doOnSubscribe(disposable -> {
                                              // This callback runs on the thread that calls
                                              // getPromos, and setValue needs the main thread, so
                                              // callers must be on the main thread.
                                              refreshingLiveData.setValue(true);
                                          })
                                          .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                                          .subscribe((getPromosResponse, throwable) -> {
                                              // Success needs both no error and a status of
                                              // "success" in any letter case; anything else goes
                                              // to the else branch.
                                              if(throwable == null && getPromosResponse.getStatus()
                                                                                       .equalsIgnoreCase("success")) {

                                                  List<Promo> promoList = getPromosResponse.getData();
                                                  if(promoList != null) {
                                                      // Sorts the response list in place; null data skips
                                                      // the sort and buildPromoItemList then yields rows
                                                      // with no promo entries.
                                                      Collections.sort(promoList, Promo.EXP_COMPARATOR);
                                                  }

                                                  promoItemsPairLiveData.setValue(Pair.create(buildPromoItemList(promoList, applyButtonVisible,
                                                                                                                 activePromo), null));
                                              } else {
                                                  if(throwable != null) {
                                                      mLogManagerLazy.get()
                                                                     .e2(TAG, throwable);
                                                  }
                                                  // The throwable is passed on as is, which is null
                                                  // when the server answered with a non-success
                                                  // status.
                                                  promoItemsPairLiveData.setValue(Pair.create(null, throwable));
                                              }
                                          }));

    }

    /**
     * Checks one typed code with rxValidatePromoCode; a network error and a non-success status
     * both become PromoInvalidException(promoCode).
     */
    void validatePromo(String promoCode) {

        // Cancels any earlier validation so a slower old response cannot overwrite the newer
        // result; the new subscription sets validatingLiveData to true again.
        GeneralUtils.dispose(validatePromoDisposable);
        validatePromoDisposable = mGMApiLazy.get().rxValidatePromoCode(promoCode)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSubscribe(disposable -> {
                                                validatingLiveData.setValue(true);
                                            })
                                            .doAfterTerminate(() -> validatingLiveData.setValue(false))
                                            .subscribe((postValidatePromoCodeResponse, throwable) -> {
                                                if(throwable != null) {
                                                    // The original throwable is dropped; observers only
                                                    // learn that the code is invalid.
                                                    promoValidationPairLiveData.setValue(Pair.create(null, new PromoInvalidException(promoCode)));
                                                } else if(postValidatePromoCodeResponse.getStatus()
                                                       .equalsIgnoreCase("success")) {
                                                    // On success only the PromoValidation data is
                                                    // posted; the response status is not passed on.
                                                    PostValidatePromoCodeResponse.PromoValidation promoValidation = postValidatePromoCodeResponse.getData();
                                                    promoValidationPairLiveData.setValue(Pair.create(promoValidation, null));
                                                } else {
                                                    promoValidationPairLiveData.setValue(Pair.create(null, new PromoInvalidException(promoCode)));
                                                }
                                            });

    }

    /**
     * Adds a code through rxAddPromoCode and posts the returned promo list, rebuilt as adapter
     * rows; unlike the other requests it raises no progress flag.
     */
    void addPromoCode(String promoCode, boolean applyButtonVisible, Promo activePromo) {

        compositeDisposable.add(mGMApiLazy.get().rxAddPromoCode(promoCode)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe((postAddPromoResponse, throwable) -> {
                                              if(throwable == null && postAddPromoResponse.getStatus()
                                                                                          .equalsIgnoreCase("success")) {
                                                  List<Promo> promoList = postAddPromoResponse.getData();

                                                  addPromoPairLiveData.setValue(Pair.create(buildPromoItemList(promoList, applyButtonVisible, activePromo),
                                                                                           null));
                                              } else {
                                                  if(throwable != null) {
                                                      mLogManagerLazy.get()
                                                                     .e2(TAG, throwable);
                                                  }
                                                  // The logged throwable, if any, is replaced by a
                                                  // fixed RuntimeException, so observers see the same
                                                  // error for every failure.
                                                  addPromoPairLiveData.setValue(Pair.create(null, new RuntimeException("add promo error")));
                                              }
                                          }));
    }

    /**
     * Applies a promo only if it is allowed in the current market and a cost estimate that
     * includes it reports a promo discount. When orderQuantity is zero or negative nothing is
     * requested and nothing is posted.
     */
    void applyPromo(PromoCodeItem promoCodeItem, int orderQuantity, long startTime, long endTime) {

        // A null promo skips the market check and ends in the PromoInvalidMarketException branch.
        Promo promo = promoCodeItem.getPromo();

        Market activeMarket = mMarketManagerLazy.get()
                                                .getCurrentOrDefaultMarket();

        /* Check if promo code is valid in the current market */
        if(promo != null && (promo.isValidInAllMarkets() || promo.isApplicableToMarket(activeMarket))) {

            // Only positive quantities are estimated; with zero or less no LiveData changes at
            // all.
            if(orderQuantity > 0) {
                // Raised before the request is built so the flag is up at once; doOnSubscribe sets
                // it again on subscribe.
                estimatingLiveData.setValue(true);
                // Non-positive times fall back to VehicleManager: with startTime 0 and endTime
                // 5000, its start time and 5000 are sent. A quantity of 2 is sent as "2", along
                // with the promo id.
                compositeDisposable.add(mReservationManagerLazy.get()
                                                               .rxEstimateReservationCost(
                                                                      (startTime > 0) ? startTime : VehicleManager.getInstance().getStartTime(),
                                                                      (endTime > 0) ? endTime : VehicleManager.getInstance().getEndTime(),
                                                                      String.valueOf(orderQuantity), promo.getId(),
                                                                      -1, VehicleManager.getInstance().isStartNow(),false
                                                               )
                                                               .subscribeOn(Schedulers.io())
                                                               .observeOn(AndroidSchedulers.mainThread())
                                                               .doOnSubscribe(disposable -> {
                                                                   estimatingLiveData.setValue(true);
                                                               })
                                                               .doAfterTerminate(() -> estimatingLiveData.setValue(false))
                                                               .subscribe((reservationQuoteResponse, throwable) -> {
                                                                   // Any status other than "error" in any case counts
                                                                   // as an answer, and a null response, as when an
                                                                   // error was thrown, goes to the else branch.
                                                                   if(reservationQuoteResponse != null && !(reservationQuoteResponse.getStatus()
                                                                                                                                    .equalsIgnoreCase("error"))) {
                                                                       ReservationQuoteResponse.ReservationQuoteResponseData reservationQuoteResponseData = reservationQuoteResponse
                                                                           .getData();
                                                                       // A non-null promo discount in the quote is the only
                                                                       // sign that the promo took effect; without it the
                                                                       // promo is reported invalid.
                                                                       if(reservationQuoteResponseData.getPromoDiscount() != null) {
                                                                           applyPromoPairLiveData.setValue(Pair.create(promo, null));
                                                                       } else {
                                                                           applyPromoPairLiveData.setValue(Pair.create(null, new PromoInvalidException(promoCodeItem)));
                                                                       }
                                                                   } else {
                                                                       // Uses the static LogManager.e rather than the
                                                                       // injected one; without a throwable the message
                                                                       // names the "error" status instead.
                                                                       LogManager.e(TAG, "Failed to get reservation quote: " + ((throwable != null) ? throwable.getMessage() : "status returned 'error'"));
                                                                       if(throwable != null) {
                                                                           throwable.printStackTrace();
                                                                       }

                                                                       applyPromoPairLiveData.setValue(Pair.create(null, new PromoInvalidException(promoCodeItem)));
                                                                   }
                                                               }));
            }
        } else {
            // Reached when the promo is null or not valid for the current or default market.
            applyPromoPairLiveData.setValue(Pair.create(null, new PromoInvalidMarketException(promoCodeItem)));
        }
    }


    /**
     * Builds the rows in fixed order: header, promo message, one row per promo, input, referral
     * message, referral invite. With 3 promos that gives 3 + 5 = 8 rows, and with a null or empty
     * list 5 rows.
     */
    private List<PromoAdapterItem> buildPromoItemList(List<Promo> promoList, boolean applyButtonVisible, Promo activePromo) {

        if(promoList != null && !promoList.isEmpty()) {
            // Sorts the caller's list in place, so the list passed in is reordered too.
            Collections.sort(promoList, Promo.EXP_COMPARATOR);
        }

        List<PromoAdapterItem> promoAdapterItemList = new LinkedList<>();

        // The header row is always first, whatever the input.
        promoAdapterItemList.add(new PromoHeaderItem());

        /* Process promo codes */
        List<Promo> promos = getPromosOnly(promoList);
        // The message row shows whether any promo rows follow.
        boolean hasPromos = !promos.isEmpty();
        promoAdapterItemList.add(new PromoMessageItem(hasPromos));
        if(hasPromos) {
            for(Promo promo : promos) {
                // A row is active when its id equals activePromo's id; a null activePromo marks no
                // row active.
                boolean isActivePromo = activePromo != null && activePromo.getId()
                                                                          .equals(promo.getId());
                promoAdapterItemList.add(new PromoCodeItem(promo, isActivePromo, applyButtonVisible));
            }
        }

        // The input row always follows the promo rows, even when there are none.
        promoAdapterItemList.add(new PromoInputItem());

        /* Process referral codes */
        boolean hasReferrals = !getReferralsOnly(promoList).isEmpty();

        promoAdapterItemList.add(new ReferralMessageItem(hasReferrals));
        promoAdapterItemList.add(new ReferralInviteItem());

        return promoAdapterItemList;
    }

    /**
     * Returns a new list with every entry of promoList in its order, or an empty list for null or
     * empty input, so callers can test isEmpty without a null check.
     */
    private List<Promo> getPromosOnly(List<Promo> promoList) {

        List<Promo> promos = new LinkedList<>();

        if(promoList != null && !promoList.isEmpty()) {
            for(Promo promo : promoList) {
                promos.add(promo);
            }
        }

        return promos;
    }

    /**
     * Returns a new list of only the entries whose isReferral() is true, keeping their order; null
     * or empty input gives an empty list.
     */
    private List<Promo> getReferralsOnly(List<Promo> promoList) {

        List<Promo> referrals = new LinkedList<>();

        if(promoList != null && !promoList.isEmpty()) {
            for(Promo promo : promoList) {
                if(promo.isReferral()) {
                    referrals.add(promo);
                }
            }
        }

        return referrals;
    }

    /**
     * The getters return the MutableLiveData itself, so the screen observes the same instances
     * this ViewModel posts to.
     */
    MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshingLiveData;
    }

    MutableLiveData<Pair<List<PromoAdapterItem>, Throwable>> getPromoItemsPairLiveData() {
        return promoItemsPairLiveData;
    }

    MutableLiveData<Boolean> getValidatingLiveData() {
        return validatingLiveData;
    }

    MutableLiveData<Pair<PostValidatePromoCodeResponse.PromoValidation, PromoInvalidException>> getPromoValidationPairLiveData() {
        return promoValidationPairLiveData;
    }

    MutableLiveData<Boolean> getEstimatingLiveData() {
        return estimatingLiveData;
    }

    MutableLiveData<Pair<Promo, PromoInvalidException>> getApplyPromoPairLiveData() {
        return applyPromoPairLiveData;
    }

    /**
     * Add results use their own LiveData, separate from getPromos, so the screen can tell a fresh
     * load from an add.
     */
    MutableLiveData<Pair<List<PromoAdapterItem>, Throwable>> getAddPromoPairLiveData() {
        return addPromoPairLiveData;
    }
}
