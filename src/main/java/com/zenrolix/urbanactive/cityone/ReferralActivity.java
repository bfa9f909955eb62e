/*
 * Shows the user's referral code and discount and lets them copy the code or send an invite.
 * createContentView runs Dagger injection, binds the layout and builds the discount text from
 * config. Each onStart refetches account info off the main thread, then on the main thread puts
 * the referral code into the binding or shows an error toast. As the HasSupportFragmentInjector
 * host, it supplies the fragment injector to fragments it hosts. Lifecycle methods forward to the
 * Dynatrace Callback before calling super.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityReferralBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ReferralActivity extends MavenBaseActivity implements HasSupportFragmentInjector {
    /**
     * Log tag passed to LogManager.e in this class.
     */
    private static final String TAG = "ReferralActivity";
    /**
     * Created in createContentView, so it is null before that point.
     */
    private ActivityReferralBinding binding;

    /**
     * Set by AndroidInjection.inject via ReferralActivity_MembersInjector. It is package-private
     * so that injector can assign it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * Set from the most recent fetch that completed with non-null info.
     */
    private String code;
    /**
     * This is the currency symbol followed by the referral discount, e.g. "$" and "10" give "$10".
     * It is shown in the binding and passed to the invite dialog.
     */
    private String amount;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        // Injection must come before anything reads dispatchingFragmentInjector, including
        // fragments that ask this activity for their injector.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral);
        binding.setActivity(this);
        amount = configManager.getCurrencySymbol() + configManager.getReferralDiscount();
        binding.setDiscount(amount);
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Because this runs in onStart after super, the info is fetched again every time the
        // activity becomes visible, not only on first creation.
        getInfoAndUpdateViews();
    }

    public void getInfoAndUpdateViews(){

        // onErrorComplete logs any fetch failure and returns true, which turns the failure into
        // completion. The success lambda therefore still runs and uses whatever getInfo holds,
        // possibly older data or null.
        Completable myInfoCompletable = MyInfoManager.getInstance().fetchMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete(e -> {
                    LogManager.e(TAG, "Failed to load my info: " + e.getMessage());
                    return true;
                });

        // The subscription is kept in the inherited compositeDisposable instead of being dropped.
        compositeDisposable.add(myInfoCompletable.subscribe(() -> {
                    MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();
                    if (myInfo != null) {
                        // Referral code from the latest completed fetch.
                        code = myInfo.getReferralCode();
                        binding.setCode(myInfo.getReferralCode());
                    } else {
                        // A null result covers a failed first fetch, which onErrorComplete has
                        // turned into completion.
                        GeneralUtils.showToast(getString(R.string.kErrorLoadingAccountInfo));
                    }
                },
                e -> LogManager.e(TAG, e)));
    }

    /**
     * Layout long-click handler. The view is cast to TextView, so it must only be bound to a
     * TextView. Returning true consumes the long click.
     */
    public boolean onCodeLongClicked(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("referral code", ((TextView) view).getText());
        cm.setPrimaryClip(data);
        GeneralUtils.showToastShort(GeneralUtils.getString(R.string.kCopiedToClipboard));
        return true;
    }

    public void onInviteClicked(View view) {
        // This reads the cached info without fetching, so it is null if no fetch has produced data
        // yet.
        MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();
        // Account info may not have loaded yet
        if (myInfo == null) {
            GeneralUtils.showToast(getString(R.string.kErrorLoadingAccountInfo));
            return;
        }
        ReferralInviteDialogFragment dialog =
                ReferralInviteDialogFragment.newInstance(myInfo.getFullName(), myInfo.getReferralCode(), amount);
        dialog.show(getSupportFragmentManager(), "invite_dialog");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    protected int getActivityTitleRes() {
        return R.string.kReferAFriend;
    }

    @Override
    protected int getOfflineOverlayParentId() {
        return R.id.contentContainer;
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
