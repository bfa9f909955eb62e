/*
 * Shows the last sign-up screen and its "complete" action. Gig mode is first taken from
 * ConfigManager, then replaced by a boolean read from the launch intent's extras or, when there
 * are none, from saved state. That flag picks which data-bound layout is shown, and for gig mode
 * it also makes the status bar translucent. The finish-sign-up analytics event is logged once per
 * fresh start, the back key does nothing, and each lifecycle override reports to Dynatrace before
 * calling super.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupAlmostDoneBinding;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupAlmostDoneGigBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SignUpAlmostDoneActivity extends AppCompatActivity {

    private final static String TAG = "SignUpAlmostDoneActivity";

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ConfigManager configManager;

    /**
     * Decides the layout. It starts from config, can be replaced in initFields, and is written
     * back in onSaveInstanceState.
     */
    private boolean gigMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        gigMode = configManager.isGigMode();

        // Intent extras win over saved state. On recreation getIntent() still returns the
        // launching intent, so saved state is read only when that intent had no extras. If extras
        // exist but lack the key, getBoolean returns false: with config true, an intent carrying
        // any other extra ends with gigMode false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initFields(bundle);
        } else if (savedInstanceState != null) {
            initFields(savedInstanceState);
        }

        if (gigMode) {
            // The transparent colour and translucent flag are set before setContentView, so the
            // gig layout is placed with the status bar already see-through.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ActivitySignupAlmostDoneGigBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_almost_done_gig);
            binding.setActivity(this);
        } else {
            ActivitySignupAlmostDoneBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_almost_done);
            binding.setActivity(this);
        }

        // Runs only on the first creation, not on recreation from saved state.
        if (savedInstanceState == null) {
            analyticsManager.logFinishSignUp();
        }
    }

    /**
     * Uses the same key that onSaveInstanceState writes, so a saved bundle restores the flag.
     */
    private void initFields(Bundle bundle) {
        gigMode = bundle.getBoolean("SignUpGetStartActivity.extra.signup.gigMode");
    }

    /**
     * Reached from the layout through setActivity. NEW_TASK together with CLEAR_TASK drops every
     * activity in the task, this one included, so the sign-in screen becomes the only one. The
     * event is logged through the AnalyticsManager singleton, not the injected field.
     */
    public void onCompleteClicked(View view) {
        Intent intent = new Intent(this, SignInUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AnalyticsManager.getInstance().logSignUpVerifyAccount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SignUpGetStartActivity.extra.signup.gigMode", gigMode);
    }

    /**
     * With super skipped, the back key never closes the screen, and onCompleteClicked is the only
     * way forward.
     */
    @Override
    public void onBackPressed() {
        // Intentionally not calling super.onBackPressed();
    }

    /**
     * Each of the lifecycle overrides below reports to Dynatrace's Callback first, then runs the
     * AppCompatActivity behaviour.
     */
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
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
