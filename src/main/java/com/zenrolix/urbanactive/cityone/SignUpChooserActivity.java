/*
 * Lets a new user choose between city and gig sign-up, or explore the app as a guest. Each choice
 * logs a fork event, then asks ConfigManager to switch mode (1 for city, 2 for gig), and opens
 * IntroActivity only when that switch completes. The subscriptions are kept in a
 * CompositeDisposable, which is disposed in onStop and replaced in onStart, so a switch still
 * pending when the screen stops never opens the intro. Debug builds add an overlay on top of the
 * layout.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupChooserBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SignUpChooserActivity extends AppCompatActivity {

    private final static String TAG = "SignUpChooserActivity";

    @Inject
    ConfigManager configManager;

    @Inject
    AnalyticsManager analyticsManager;

    private ActivitySignupChooserBinding binding;
    /**
     * Holds the mode-switch subscriptions so they can be released in onStop. A new one is made on
     * each onCreate, and again in onStart when the previous one was disposed.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_chooser);
        binding.setActivity(this);
        // The guest feature flag is passed to the layout, where the footer binding can use it.
        binding.setGuestEnabled(configManager.isFeatureGuestMode());
        if(Constants.debugBuild) {
            // addContentView lays the overlay over the inflated layout, and bringToFront keeps it
            // drawn above the other views.
            DebugOverlay debugOverlay = new DebugOverlay(this );
            addContentView( debugOverlay, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
            debugOverlay.bringToFront();
        }
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        // Disposing here stops any mode switch still running, so its completion lambda, and so
        // startIntroActivity, does not run after the screen has stopped.
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    /**
     * Bound from the layout. The click is logged before the switch starts, so the event is
     * recorded even if the switch never completes.
     */
    public void onMavenClicked(View view) {

        analyticsManager.logSignUpFork(getString(R.string.kAnalyticsForkCity));

        // mode 1: city
        compositeDisposable.add(configManager.rxToggleModeObserved(1, false)
                .subscribe(() -> startIntroActivity()));

    }

    /**
     * Called by the subscribe lambdas. The intro opens only after the mode
     * toggle completes.
     */
    private void startIntroActivity() {
        Intent intent = new Intent(SignUpChooserActivity.this, IntroActivity.class);
        startActivity(intent);
    }

    /**
     * Same flow as onMavenClicked, with mode 2 and the gig fork label.
     */
    public void onGigClicked(View view) {

        analyticsManager.logSignUpFork(getString(R.string.kAnalyticsForkGig));

        // mode 2: gig
        compositeDisposable.add(configManager.rxToggleModeObserved(2, false)
                .subscribe(() -> startIntroActivity()));
    }

    /**
     * Leaves sign-up through the application singleton's guest mode, passing this activity.
     */
    public void onFooterClicked(View view) {
        DataProviderApplication.getInstance().startGuestMode(this);
    }

    /**
     * Joins the two localized strings with a single space, so the footer reads as one sentence.
     */
    public String getFooter() {
        return GeneralUtils.getString(R.string.kNotReadyToSignUp) + " " + GeneralUtils.getString(R.string.kExploreTheApp);
    }

    /**
     * This takes a View, so it is an overload for layout click binding, not an override, and the
     * system back key keeps its default behaviour.
     */
    public void onBackPressed(View view) {
        super.onBackPressed();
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
        // A disposed CompositeDisposable disposes anything later added to it at once. Without a
        // new one after stop and restart, each click would cancel its own mode switch and never
        // open the intro. On first start the set from onCreate is still live and is kept.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }
}
