/*
 * Hosts the fragment in which an existing member enters a TLC number and expiry date to convert to
 * the gig program. The member's info is fetched asynchronously, and its guid is used to add
 * GigConvertTlcFragment to the container. When the user presses Next, the fragment hands both
 * values back to the activity, which starts SignUpMemberAgreementActivity in convert mode with the
 * market id. The fetch is disposed in onStop and retried in onStart, so a fetch cut short by a
 * stop is started again.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityGigConvertTlcBinding;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupGigTlcBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GigConvertTLCActivity extends AppCompatActivity {
    private static final String TAG = "GigConvertTLCActivity";
    private int marketId;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ActivityGigConvertTlcBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gig_convert_tlc);

        // The launching intent must carry extras, because getExtras() is dereferenced without a
        // null check.
        marketId = getIntent().getExtras().getInt("SignUpLegalActivity.extra.marketId");

        fetchMyInfoIfNeeded();
    }

    /**
     * Starts a fetch only when needed. It returns early if a fragment is already in the container,
     * for example one restored by the FragmentManager after recreation. It also returns early
     * while a previous subscription is still active, so the call from onStart right after onCreate
     * does not start a second request.
     */
    private void fetchMyInfoIfNeeded() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // The work runs on the io scheduler and the result arrives on the main thread, where the
        // fragment transaction must run. Errors are only logged, which leaves the container empty.
        disposable = MyInfoManager.getInstance().fetchAndReturnMyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(myInfo -> {
            GigConvertTlcFragment gigConvertTlcFragment = GigConvertTlcFragment.newInstance(myInfo.getGuid());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, gigConvertTlcFragment);
            transaction.commit();
        }, throwable -> LogManager.e(TAG, throwable));
    }

    /**
     * Forwards the entered values together with marketId, the gig program type and the
     * convert-mode flag. Although private, it is reachable from the nested fragment class.
     */
    private void onNextClicked(String TLCNumber, String expDate) {
        Intent intent = new Intent(GigConvertTLCActivity.this, SignUpMemberAgreementActivity.class);
        intent.putExtra("SignUpLegalActivity.extra.marketId", marketId);
        intent.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
        intent.putExtra("GigSignUpMarketActivity.extra.convertMode", true);
        intent.putExtra("SignUpLegalActivity.extra.tlcNumber", TLCNumber);
        intent.putExtra("SignUpLegalActivity.extra.tclExpDate", expDate);
        startActivity(intent);
    }

    /**
     * Reuses the sign-up TLC form, but replaces its save action with navigation to the next step.
     */
    public static class GigConvertTlcFragment extends SignUpGigTlcFragment {
        public static GigConvertTlcFragment newInstance(String guid) {
            GigConvertTlcFragment gigConvertTlcFragment = new GigConvertTlcFragment();
            Bundle args = buildBundle(true);
            args.putString("SignUpGigTlcFragment.extra.guid", guid);
            gigConvertTlcFragment.setArguments(args);
            return gigConvertTlcFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Relabels the inherited save button as "Next" after the parent has inflated the
            // binding.
            getBinding().saveBtn.setText(R.string.kNext);
            return view;
        }

        /**
         * Does nothing when either field is empty or the fragment is detached; no error is shown.
         * It assumes the host is GigConvertTLCActivity, because the activity is cast before the
         * call.
         */
        @Override
        public void onSaveClicked(View v) {
            FragmentSignupGigTlcBinding binding = getBinding();
            if (TextUtils.isEmpty(binding.tlcNumberEdit.getText())) {
                return;
            }
            if (TextUtils.isEmpty(binding.expEdit.getText())) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            ((GigConvertTLCActivity) getActivity()).onNextClicked(binding.tlcNumberEdit.getText().toString(), binding.expEdit.getText().toString());
        }
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        // Cancels any in-flight fetch, so its result is never delivered to a stopped activity.
        GeneralUtils.dispose(disposable);
        super.onStop();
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
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Runs after super.onStart(), restarting a fetch that onStop disposed, unless the fragment
        // is already present.
        fetchMyInfoIfNeeded();
    }

}
