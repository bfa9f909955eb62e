/*
 * Lets the user pick a market, either before sign-up or before converting an existing account to
 * gig mode. onCreate reads the convert flag from the intent and calls loadMarkets, which fetches
 * markets on an IO thread, sorts them by name and opens a ListPopupWindow anchored to the market
 * field. Picking an entry stores that Market as the field's tag and enables Next. onNextClicked
 * reads the tag back and either forwards the market to SignUpGetStartActivity or, in convert mode,
 * checks the user's age against a configured minimum before opening one of two agreement screens.
 * onStop dismisses the popup and disposes the fetch, and onStart fetches again if that cut off a
 * pending load.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigTooYoungDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MarketListAdapter;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GigSignUpMarketActivity extends AppCompatActivity {
    private static final String TAG = "GigSignUpMarketActivity";

    // Max height of the market popup, in dp
    public static final int MAX_POPUP_HEIGHT = 200;

    /**
     * Boolean extra that selects convert mode; when convert mode is on, the same key carries the
     * flag on to the next screen.
     */
    public static final String EXTRA_CONVERT_MODE = "GigSignUpMarketActivity.extra.convertMode";
    /**
     * Key under which the chosen Market is passed as a Parcelable to SignUpGetStartActivity.
     */
    public static final String EXTRA_MARKET = "GigSignUpMarketActivity.extra.market";
    public static final String EXTRA_MARKET_ID = "GigSignUpMarketActivity.extra.marketId";
    private ActivitySignupGigMarketBinding binding;
    /**
     * Sorted markets from the last successful fetch; stays null until one arrives, which is what
     * onStart checks before fetching again.
     */
    private List<Market> markets;

    private ListPopupWindow marketPopupWindow;
    private Disposable marketDisposable;

    /**
     * False unless the intent carries EXTRA_CONVERT_MODE; it picks both the flow onNextClicked
     * starts and the screen onBackClicked returns to.
     */
    private boolean convertToGigMode;

    @Inject
    MyInfoManager myInfoManager;

    @Inject
    ConfigManager configManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the three @Inject fields before super.onCreate, so they are set before the rest of
        // the activity's setup runs.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_gig_market);
        binding.setActivity(this);

        Bundle extras = getIntent().getExtras();
        // Without the extra, convertToGigMode keeps its default of false and the plain sign-up
        // flow runs.
        if (extras != null && extras.containsKey(EXTRA_CONVERT_MODE)) {
            convertToGigMode = extras.getBoolean(EXTRA_CONVERT_MODE);
        }

        loadMarkets();
    }

    private void loadMarkets() {
        RegionHosts regionHost = EnvironmentManager.getInstance().getCurrentRegion();
        // With no current region, the market request is made with a null country code.
        String  countryCode = regionHost == null ? null : regionHost.getCountryCode();
        // Both side effects touch views on the main thread: doOnSubscribe runs inside the
        // subscribe call made here, and doAfterTerminate comes after observeOn. The spinner is
        // hidden and the market field enabled on success and on error alike.
        marketDisposable = GMApi.getInstance().getMarketsForSignUp(true, countryCode, 7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((s) -> binding.progressbar.setVisibility(View.VISIBLE))
                .doAfterTerminate(() -> {
                    binding.progressbar.setVisibility(View.GONE);
                    binding.market.setEnabled(true);
                })
                .subscribe((markets, throwable) -> {
                    // An error and an empty or null list take the same path: log, show a
                    // server-error toast and leave through onBackClicked. With data, the popup
                    // opens at once without waiting for a tap.
                    if (markets != null && markets.size() > 0) {
                        // The lambda parameter shadows the field, so this.markets is needed to
                        // keep the list.
                        this.markets = markets;
                        Collections.sort(this.markets, Market.NAME_COMPARATOR);

                        showMarketPopup(binding.market);
                    } else {
                        LogManager.e(TAG,"Failed to fetch markets: " +
                                (throwable == null ? "no markets returned" : throwable.getMessage()));
                        GeneralUtils.showToast(R.string.kServerErrorBody);
                        onBackClicked(null);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts a fetch that onStop disposed before any markets arrived.
        if (markets == null && marketDisposable != null && marketDisposable.isDisposed()) {
            loadMarkets();
        }
    }

    @Override
    protected void onStop() {
        // A new popup is built on every showMarketPopup call, so only the current one needs
        // dismissing here.
        if (marketPopupWindow != null && marketPopupWindow.isShowing()) {
            marketPopupWindow.dismiss();
        }
        // Disposing a fetch that has not finished leaves markets null, which is the state onStart
        // looks for when it starts a new fetch.
        GeneralUtils.dispose(marketDisposable);
        super.onStop();
    }


    /**
     * Does nothing until markets has entries. Each call builds a fresh popup and adapter, sized to
     * the market field's width at that moment.
     */
    public void showMarketPopup(View v) {
        if (markets != null && markets.size() > 0) {
            marketPopupWindow = new ListPopupWindow(this);
            marketPopupWindow.setAdapter(new MarketListAdapter(this, -1, markets));
            marketPopupWindow.setAnchorView(binding.market);
            marketPopupWindow.setWidth(binding.market.getWidth());

            // Every popup item is 50 dp, capped at MAX_POPUP_HEIGHT
            int popupHeight = Math.min(markets.size() * 50, MAX_POPUP_HEIGHT);
            // For example, 3 markets give 150 dp and 10 markets give 500 dp, which is capped to
            // 200 dp; the result is then converted to pixels.
            marketPopupWindow.setHeight(GeneralUtils.getPixelsFromDp(GigSignUpMarketActivity.this, popupHeight));
            marketPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentView, View clickedView, int position, long id) {
                    // The Market stored as the field's tag is the value onNextClicked later casts
                    // back.
                    Market selectedMarket = ((MarketListAdapter) parentView.getAdapter()).getItem(position);
                    binding.market.setText(selectedMarket.getName());
                    binding.market.setTag(selectedMarket);
                    binding.next.setEnabled(true);
                    marketPopupWindow.dismiss();
                }
            });
            marketPopupWindow.show();
        }
    }

    /**
     * Expects the market field's tag to hold the Market set by the popup's item click.
     */
    public void onNextClicked(View v) {
        if (!convertToGigMode) {
            Intent goSignUp = new Intent(this, SignUpGetStartActivity.class);
            Market selectedMarket = (Market)binding.market.getTag();
            goSignUp.putExtra(EXTRA_MARKET, (Parcelable) selectedMarket);
            startActivity(goSignUp);
            analyticsManager.logSignUpMarketSelectNext(selectedMarket.getName());
        } else {
            MyInfoManager.MyInfo myInfo = myInfoManager.getInfo();
            Market selectedMarket = (Market)binding.market.getTag();
            // The minimum age is looked up for the chosen market. A missing MyInfo is treated as
            // too young, and the dialog is given the minimum so it can show it.
            int convertSignUpMinAge = configManager.getSignUpMinAge(
                    2, selectedMarket.getMarketGuid());
            if (myInfo == null || myInfo.getAge() < convertSignUpMinAge) {
                GigTooYoungDialogFragment.getInstance(convertSignUpMinAge)
                        .show(getSupportFragmentManager(), "gig_tooyoung");
            } else {
                // Markets reporting isNYC go to GigConvertTLCActivity and all others go to
                // SignUpMemberAgreementActivity. Both get the market id, the gig program type and
                // the convert flag under the same keys.
                if (selectedMarket.isNYC()) {
                    Intent goTLCInfo = new Intent(this, GigConvertTLCActivity.class);
                    goTLCInfo.putExtra("SignUpLegalActivity.extra.marketId", selectedMarket.getMarketId());
                    goTLCInfo.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
                    goTLCInfo.putExtra(EXTRA_CONVERT_MODE, convertToGigMode);
                    startActivity(goTLCInfo);
                } else {
                    Intent goMemAgreement = new Intent(this, SignUpMemberAgreementActivity.class);
                    goMemAgreement.putExtra("SignUpLegalActivity.extra.marketId", selectedMarket.getMarketId());
                    goMemAgreement.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
                    goMemAgreement.putExtra(EXTRA_CONVERT_MODE, convertToGigMode);
                    startActivity(goMemAgreement);
                }
            }
        }
    }

    /**
     * Also the exit path after a failed market fetch, which passes a null View. It only starts the
     * target activity and does not call finish itself; CLEAR_TOP finishes any activities above an
     * existing instance of the target in the task.
     */
    public void onBackClicked(View v) {
        Intent gotoIntent;
        if (!convertToGigMode) {
            gotoIntent = new Intent(this, IntroActivity.class);
        } else {
            gotoIntent = new Intent(this, HomeScreenActivity.class);
        }
        gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(gotoIntent);
    }

    public ActivitySignupGigMarketBinding getBinding() {
        return binding;
    }

}
