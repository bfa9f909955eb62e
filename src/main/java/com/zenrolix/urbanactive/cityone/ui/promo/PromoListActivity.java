/*
 * Shows the user's promo codes in a swipe-to-refresh list, checks codes typed into that list, and
 * lets the user apply one code. createContentView reads the applied promo, vehicle id and time
 * window from the intent extras or from saved state. It then wires the adapter and observes the
 * view model's LiveData streams. User actions go from the adapter's callbacks to the view model,
 * and the outcomes come back through those observers. A successful apply returns the promo to the
 * caller and finishes. Typed codes are checked after a delay on a Handler, and onStop cancels any
 * check still pending.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.MavenBaseActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPromoListBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostValidatePromoCodeResponse;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The adapter is built with this activity as its PromoItemActionListener, so clicks and typed
 * input in the list arrive at the callback methods below. The fragment-injector role supplies
 * dependencies to fragments hosted here.
 */
public class PromoListActivity extends MavenBaseActivity implements SwipeRefreshLayout.OnRefreshListener, PromoItemActionListener, HasSupportFragmentInjector {

    private static final String TAG = "PromoListActivity";

    /**
     * These keys are used both for the launching intent and for saved state. EXTRA_APPLIED_PROMO
     * is also the key of the promo returned in sendResult.
     */
    public static final String EXTRA_APPLIED_PROMO = "PromoListActivity.chosenPromo";
    public static final String EXTRA_VEHICLE_ID = "PromoListActivity.vehicleId";
    public static final String EXTRA_START_TIME = "PromoListActivity.startTime";
    public static final String EXTRA_END_TIME = "PromoListActivity.endTime";
    /**
     * Passed to Snackbar.make as a custom duration in milliseconds.
     */
    private static final int SNACKBAR_DURATION = 3500;
    /**
     * Both limits are used only by onPromoCodeEntered: the minimum length a code needs before it
     * is checked, and the debounce delay in milliseconds.
     */
    private static final int MIN_PROMO_LENGTH = 4;
    private static final int PROMO_VALIDATION_DELAY = 2000;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    LogManager logManager;

    @Inject
    MarketManager marketManager;

    @Inject
    MyInfoManager myInfoManager;

    PromoListActivityViewModel viewModel;

    @VisibleForTesting private PromoListAdapter promoListAdapter;
    @VisibleForTesting Promo appliedPromo;
    /**
     * vehicleId and the time window stay 0 when neither extras nor saved state supply them. A
     * vehicleId of 0 makes every "vehicleId > 0" flag below false.
     */
    @VisibleForTesting int vehicleId;
    @VisibleForTesting private long startTime;
    @VisibleForTesting private long endTime;

    private ActivityPromoListBinding binding;
    private int errorRedColor;
    private int greenColor;
    /**
     * Created with the activity, so posted runnables run on the looper of the thread that
     * constructs it.
     */
    private Handler handler = new Handler();
    /**
     * Holds the one pending validation so that a later keystroke or onStop can remove it.
     */
    private Runnable validationRunnable;
    private View anchorView;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        // Must run before anything below reads viewModelFactory, logManager, marketManager or
        // myInfoManager, since those fields stay null until injection.
        AndroidInjection.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_list);
        Resources res = getResources();

        binding.swipeRefreshLayout.setColorSchemeColors(res.getIntArray(R.array.refresh_colors));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        errorRedColor = res.getColor(R.color.error_red);
        greenColor = res.getColor(R.color.accent_green);

        // When both exist, the intent's extras win and saved state is ignored. Missing keys read
        // back as null or 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appliedPromo = extras.getParcelable(EXTRA_APPLIED_PROMO);
            vehicleId = extras.getInt(EXTRA_VEHICLE_ID);
            startTime = extras.getLong(EXTRA_START_TIME, 0);
            endTime = extras.getLong(EXTRA_END_TIME, 0);
        } else if (savedInstanceState != null) {
            //restore state from saved instance
            appliedPromo = savedInstanceState.getParcelable(EXTRA_APPLIED_PROMO);
            vehicleId = savedInstanceState.getInt(EXTRA_VEHICLE_ID);
            startTime = savedInstanceState.getLong(EXTRA_START_TIME, 0);
            endTime = savedInstanceState.getLong(EXTRA_END_TIME, 0);
        }

        promoListAdapter = new PromoListAdapter(this, appliedPromo);
        promoListAdapter.setHasStableIds(true);
        binding.promoRecyclerview.setAdapter(promoListAdapter);
        binding.promoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.promoRecyclerview.setHasFixedSize(true);
        // Any drag on the list clears the shown errors. Returning false leaves the event
        // unconsumed, so the RecyclerView still scrolls.
        binding.promoRecyclerview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                promoListAdapter.clearErrors();
            }

            return false;
        });

        binding.promoRecyclerview.addItemDecoration(new PromoListItemErrorDecorator(promoListAdapter));

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PromoListActivityViewModel.class);

        // Both this observer and the estimating observer drive the same spinner, and the latest
        // emission from either one sets it. A null value counts as not refreshing.
        viewModel.getRefreshingLiveData().observe(this, isRefreshing -> {
            binding.swipeRefreshLayout.setRefreshing(Boolean.TRUE == isRefreshing);
        });

        // first holds the items and second holds an error. On error only a toast is shown, and the
        // current list stays as it was.
        viewModel.getPromoItemsPairLiveData().observe(this, promoItemsPair -> {
            if (promoItemsPair != null) {
                if (promoItemsPair.second != null) {
                    GeneralUtils.showToast(R.string.kGenericError);
                } else {
                    promoListAdapter.setPromoItems(promoItemsPair.first);
                }
            }
        });

        viewModel.getValidatingLiveData().observe(this, isValidating -> {
            promoListAdapter.setValidating(isValidating);
        });

        // second holds the error and first holds the server's verdict. Code 0 means valid. Each
        // known ApiCodeConstants code maps to its own message, and any other code falls to the
        // generic invalid message.
        viewModel.getPromoValidationPairLiveData().observe(this, promoValidationPair -> {
            if (promoValidationPair != null) {
                if (promoValidationPair.second != null) {
                    promoListAdapter.showPromoEditErrorMessage(R.string.kInvalidPromoMessage);
                } else {
                    PostValidatePromoCodeResponse.PromoValidation promoValidation = promoValidationPair.first;
                    if (promoValidation != null) {
                        switch (promoValidation.getValidationCode()) {
                            case 0:
                                //valid
                                if (promoValidation.isCanAddToList()) {

                                    // The promo shows up in the list right away. It is saved on
                                    // the backend only when the snackbar is dismissed, and Undo
                                    // removes it again by its id.
                                    promoListAdapter.addPromo(promoValidation, vehicleId > 0);
                                    Snackbar snackbar = Snackbar.make(binding.coordinatorContainer, R.string.kPromoAdded, SNACKBAR_DURATION);
                                    TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                                    // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                                    snackbarTextView.setTextColor(-1);
                                    snackbar.setAction(R.string.kUndo, v -> {
                                        promoListAdapter.removePromoById(promoValidation.getId());
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.accent_blue));
                                    snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                                        @Override
                                        public void onDismissed(Snackbar transientBottomBar, int event) {
                                            // Any dismissal other than Undo saves the promo to the
                                            // backend. Undo leaves it out of both lists.
                                            if (event != DISMISS_EVENT_ACTION) {
                                                //Dismiss event triggered after the SnackBar is hidden
                                                //This is where we should add the new promo on the backend
                                                viewModel.addPromoCode(promoValidation.getDiscountCode(), vehicleId > 0, appliedPromo);
                                            }
                                        }
                                    });
                                    snackbar.show();

                                } else {
                                    // The server accepted the code but does not allow it in the
                                    // list, so it is logged and reported as invalid.
                                    logManager.e2(TAG, promoValidation.getDiscountCode() + " not allowed to add to list");
                                    promoListAdapter.showPromoEditErrorMessage(R.string.kInvalidPromoMessage);
                                }
                                break;
                            case ApiCodeConstants.PROMO_FIRST_TIME_RIDER_ONLY:
                                //not a first time user
                                promoListAdapter.showPromoEditErrorMessage(R.string.kFirstTimeOnly);
                                break;
                            case ApiCodeConstants.PROMO_CANNOT_USE_OWN_REFERRAL_CODE:
                                //own code
                                promoListAdapter.showPromoEditErrorMessage(R.string.kCannotUseOwnRefCode);
                                break;
                            case ApiCodeConstants.PROMO_CODE_ALREADY_IN_WALLET:
                                //referral already in list
                                promoListAdapter.showPromoEditErrorMessage(R.string.kAlreadyInList);
                                break;
                            case ApiCodeConstants.ONLY_ONE_REFERRAL_CODE_IN_WALLET:
                                //one referral code per user
                                promoListAdapter.showPromoEditErrorMessage(R.string.kOneReferralCodeOnly);
                                break;
                            default:
                                promoListAdapter.showPromoEditErrorMessage(R.string.kInvalidPromoMessage);
                                break;
                        }
                    }
                }
            }
        });

        viewModel.getEstimatingLiveData().observe(this, isEstimating -> {
            binding.swipeRefreshLayout.setRefreshing(Boolean.TRUE == isEstimating);
        });

        // When second is null, first is the applied promo and is returned to the caller. Otherwise
        // second is an exception that carries the item that failed, and the error is shown on that
        // row.
        viewModel.getApplyPromoPairLiveData().observe(this, applyPromoPair -> {
            if (applyPromoPair != null) {
                if (applyPromoPair.second == null) {
                    sendResult(applyPromoPair.first);
                } else {
                    PromoCodeItem promoCodeItem = applyPromoPair.second.getPromoCodeItem();
                    Promo promo = promoCodeItem.getPromo();
                    String promoErrorString;
                    if (applyPromoPair.second instanceof PromoInvalidMarketException) {
                        int[] marketIds = promo.getMarketIds();
                        StringBuilder marketNames = new StringBuilder();
                        Market market;
                        // Market ids that marketManager cannot resolve are skipped silently.
                        for (int marketId : marketIds) {
                            market = marketManager.findMarketById(marketId);
                            if (market != null) {
                                marketNames.append(market.getName()).append(", ");
                            }
                        }

                        // Each resolved market adds its name plus ", ". So markets "A" and "B"
                        // give "A, B, " (length 6), which trims to "A, B". With no market found,
                        // the length is 0 and the generic message is used. A single market with an
                        // empty name gives length 2 and also falls back.
                        if (marketNames.length() > 2) {
                            //remove the trailing ", "
                            marketNames = new StringBuilder(marketNames.substring(0, marketNames.length() - 2));
                            promoErrorString = getString(R.string.kInvalidMarketName, marketNames.toString());
                        } else {
                            promoErrorString = getString(R.string.kGenericPromoNotValid);
                        }

                        // Both branches append the promo's details on a new line below the reason.
                        promoErrorString += "\n" + promo.getDetails();
                        promoListAdapter.showErrorMessage(promoCodeItem, promoErrorString);
                    } else {
                        promoErrorString = getString(R.string.kPromoCodeFail) + "\n"
                                + promo.getDetails();
                        promoListAdapter.showErrorMessage(promoCodeItem, promoErrorString);
                    }

                }
            }
        });
        // Loads the list once at creation. The flag is true only for a positive vehicleId.
        viewModel.getPromos(vehicleId > 0, appliedPromo);
    }

    @Override
    protected int getActivityTitleRes() {
        return R.string.kPromotionsTitle;
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the same arguments as the first load.
        viewModel.getPromos(vehicleId > 0, appliedPromo);
    }

    /**
     * Hands the promo back to the caller under EXTRA_APPLIED_PROMO with RESULT_OK and closes the
     * screen.
     */
    void sendResult(Promo promo) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_APPLIED_PROMO, promo);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null or positive values are written. The skipped ones read back as null or 0 in
        // createContentView, which matches their unset defaults.
        if (appliedPromo != null) {
            outState.putParcelable(EXTRA_APPLIED_PROMO, appliedPromo);
        }

        if (vehicleId > 0) {
            outState.putInt(EXTRA_VEHICLE_ID, vehicleId);
        }

        if (startTime > 0) {
            outState.putLong(EXTRA_START_TIME, startTime);
        }

        if (endTime > 0) {
            outState.putLong(EXTRA_END_TIME, endTime);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation finishes without calling setResult, so the caller receives
            // RESULT_CANCELED and no promo.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @VisibleForTesting
    PromoListAdapter getPromoListAdapter() {
        return promoListAdapter;
    }

    @VisibleForTesting
    Promo getAppliedPromo() {
        return appliedPromo;
    }

    @VisibleForTesting
    void setAppliedPromo(Promo appliedPromo) {
        this.appliedPromo = appliedPromo;
    }

    @VisibleForTesting
    ActivityPromoListBinding getBinding() {
        return binding;
    }

    @VisibleForTesting
    int getVehicleId() {
        return vehicleId;
    }

    @Override
    public void onPromoCodeItemClicked(PromoCodeItem promoCodeItem) {
        promoListAdapter.onItemClicked(promoCodeItem);
    }

    @Override
    public void onPromoCodeItemApplyClicked(PromoCodeItem promoCodeItem) {
        // Nothing happens unless the apply button is enabled and the item is not applied already.
        // The adapter is updated first, and then the view model applies the promo with the vehicle
        // and time window. The outcome arrives through the applyPromoPair observer.
        if (promoCodeItem.isEnableApplyButton()) {
            if (!promoCodeItem.isApplied()) {
                promoListAdapter.onPromoCodeApplyClicked(promoCodeItem);
                viewModel.applyPromo(promoCodeItem, vehicleId, startTime, endTime);
            }
        }
    }

    @Override
    public void onReferralInviteClicked() {
        // The currency symbol is joined directly to the discount value, with no space between
        // them.
        String referralDiscountFormatted = configManager.getCurrencySymbol() + String.valueOf(configManager.getReferralDiscount());

        MyInfoManager.MyInfo myInfo = myInfoManager.getInfo();
        // When no user info is available, no invite dialog is shown.
        if (myInfo != null) {
            String referralCode = myInfo.getReferralCode();
            ReferralInviteDialogFragment inviteDialogFragment = ReferralInviteDialogFragment.newInstance(
                    myInfo.getFullName(), referralCode, referralDiscountFormatted
            );
            inviteDialogFragment.show(getSupportFragmentManager(), "invite_dialog");
        }
    }

    @Override
    public void onPromoCodeEntered(String code) {
        // Debounces validation. Each accepted change cancels the pending check and schedules a new
        // one 2000 ms later, so typing "ABCDE" validates only "ABCDE". Blank input or input shorter
        // than 4 characters cancels the pending check. Such input, or the same input again, is never
        // validated, but it is still passed to the adapter below.
        if (!Utils.isBlank(code) && code.length() >= MIN_PROMO_LENGTH && !promoListAdapter.isSamePromoInput(code)) {
            if (validationRunnable != null) {
                handler.removeCallbacks(validationRunnable);
            }
            validationRunnable = () -> viewModel.validatePromo(code);
            handler.postDelayed(validationRunnable, PROMO_VALIDATION_DELAY);
        } else if (validationRunnable != null && (Utils.isBlank(code) || code.length() < MIN_PROMO_LENGTH)) {
            handler.removeCallbacks(validationRunnable);
        }
        logManager.d2(TAG, "code: " + code);
        promoListAdapter.updatePromoInput(code);

    }

    @Override
    protected void onStop() {
        // Stops a pending validation from firing while the screen is stopped. Nothing reschedules
        // it on restart, so a new check needs new input.
        if (validationRunnable != null) {
            handler.removeCallbacks(validationRunnable);
        }

        super.onStop();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }
}
