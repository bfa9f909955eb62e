/*
 * Hosts the end-of-trip survey screen, picking which survey fragment to show from the configured
 * app mode and handling the up and back actions. onCreate adds the chosen fragment once, tagged so
 * a recreated activity finds the restored one instead of adding a second, and passes it an
 * identifier from the reservation in the launching intent. Up and back both go through
 * onBackPressed, which either returns to the home screen or keeps the user on the survey.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.databinding.ActivityEndTripFeedbackBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class EndTripFeedbackActivity extends AppCompatActivity {
    /**
     * Fragment tags used with findFragmentByTag, one per survey variant.
     */
    public static final String TAG_3PARTY = "3party";
    public static final String TAG_MAVEN = "maven";

    private ActivityEndTripFeedbackBinding binding;

    private ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_end_trip_feedback);

        // The reservation is only dereferenced when no fragment exists yet, so a recreated
        // activity does not need it.
        UserReservation userReservation = getIntent().getParcelableExtra("extra.reservation");
        // Replaces the process-wide default handler for uncaught exceptions each time this
        // activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        configManager = DataProviderApplication.getConfigManager();
        // App mode 3 shows the third-party fragment with the reservation GUID; every other mode
        // shows the maven fragment with the reservation ID.
        if (configManager.getAppMode() != 3) {
            EndTripFeedbackMavenFragment feedbackFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            feedbackFragment = (EndTripFeedbackMavenFragment) fragmentManager.findFragmentByTag(TAG_MAVEN);
            // A fragment restored by the FragmentManager after recreation is found here, so a new
            // one is added only on first creation.
            if (feedbackFragment == null) {
                feedbackFragment = EndTripFeedbackMavenFragment.newInstance(userReservation.getReservationId());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.contentContainer, feedbackFragment, TAG_MAVEN).commit();
            }
        } else {
            EndTripFeedback3PartyFragment feedbackFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            feedbackFragment = (EndTripFeedback3PartyFragment) fragmentManager.findFragmentByTag(TAG_3PARTY);
            if (feedbackFragment == null) {
                feedbackFragment = EndTripFeedback3PartyFragment.newInstance(userReservation.getReservationGuid());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.contentContainer, feedbackFragment, TAG_3PARTY).commit();
            }
        }

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kSurveyTitle), true);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Shows a clear icon in place of the usual up arrow; the up action still goes through
            // onBackPressed.
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_clear);
        }

        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo,
                "EndTripFeedbackActivity created"));
    }

    @Override
    public void onResume() {
        super.onResume();

        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        DataProviderApplication.unregisterForEvents(this);
    }

    /**
     * Only records the trim level in the log.
     */
    @Override
    public void onTrimMemory(int level) {
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo,
                "***** Memory alert: onTrimMemory called at level: " + level));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled like back, so it obeys the same parking-spot rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeUserAction,
                "User selected options menu item with ID: " + item.getItemId()));

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        //does nothing when the parking spot feature is enabled
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeUserAction,
                "User pressed back button from Feedback"));

        // super.onBackPressed is never called, so the activity closes only on this branch, by
        // starting the home screen with the same flags the third-party fragment uses and then
        // finishing.
        if (!configManager.isFeatureEtfParkingSpot()) {
            LogManager.getInstance().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeUserAction,
                    "User pressed back button from Feedback"));

            Intent intent = new Intent(EndTripFeedbackActivity.this, HomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            startActivity(intent);
            finish();
        }
    }
}
