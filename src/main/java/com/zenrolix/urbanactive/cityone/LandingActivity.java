/*
 * Shows the landing screen that routes a user to sign-up, sign-in or guest mode. onCreate injects
 * ConfigManager and AnalyticsManager and binds the layout with the activity and the guest-mode
 * flag. When the config reports gig mode, it asks ConfigManager to switch the mode to 1. Sign-up
 * opens the region selector and logs an analytics event, sign-in opens SignInUpActivity, and
 * explore hands off to the application's startGuestMode. Each lifecycle override calls its
 * Callback hook before the superclass method.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class LandingActivity extends AppCompatActivity {

    private static final String TAG = LandingActivity.class.getSimpleName();

    @Inject ConfigManager configManager;
    @Inject AnalyticsManager analyticsManager;
    private ActivityLandingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection happens before super.onCreate so configManager is set when the binding and the
        // mode check below read it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        binding.setActivity(this);
        binding.setGuestEnabled(configManager.isFeatureGuestMode());

        if (configManager.isGigMode()) {
            // onCreate continues without waiting for the mode switch to finish, so the screen is
            // laid out before ConfigManager has necessarily applied mode 1.
            configManager.rxToggleModeObserved(1, false).subscribe();
        }

        //debug overlay setup
        if (Constants.debugBuild) {
            DebugOverlay overlay = new DebugOverlay(LandingActivity.this);
            // The debug overlay is added over the bound layout at wrap-content size, and
            // bringToFront keeps it above the existing views.
            addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            overlay.bringToFront();
        }
    }

    public void onSignupClicked(View view) {
        Intent intent = new Intent(this, SignUpRegionSelectorActivity.class);
        startActivity(intent);

        // Logged after the region selector is started, once per tap.
        analyticsManager.logSignUpIntroScreen();
    }

    public void onLoginClicked(View view) {
        Intent intent = new Intent(this, SignInUpActivity.class);
        startActivity(intent);
    }

    public void onExploreClicked(View view) {
        DataProviderApplication.getInstance().startGuestMode(this);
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
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
