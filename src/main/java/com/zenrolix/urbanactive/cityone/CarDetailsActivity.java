/*
 * Shows the detail screen for one vehicle by placing one of three detail fragments into the
 * content container, chosen by config mode: cleaner first, then gig, otherwise the Maven fragment.
 * The Vehicle comes from the launching intent's extras and is passed to the chosen fragment's
 * factory. Dagger fills the fields before any setup runs, and this activity then acts as the
 * injector source for its child fragments. Every lifecycle override reports to Callback before
 * calling super.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class CarDetailsActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Intent extra key under which onCreate reads the Vehicle parcelable; a launcher must put the
     * vehicle under exactly this key.
     */
    public static final String EXTRA_VEHICLE = "CarDetailsActivity.extra.vehicle";
    public static final String EXTRA_APPLIED_PROMO = "CarDetailsActivity.extra.applied.promo";

    private static final String TAG = CarDetailsActivity.class.getSimpleName();

    /**
     * Fragment tags, one per mode, used to look up an already attached fragment so that recreating
     * the activity does not add a second copy.
     */
    public static final String GIG_FRAG = TAG + ".gig_frag";
    public static final String MAVEN_FRAG = TAG + ".maven_frag";
    public static final String CLEANER_FRAG = TAG + ".cleaner_frag";


    /**
     * Handed out by supportFragmentInjector so fragments hosted here can be injected; it is filled
     * in by inject in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * Filled in by inject in onCreate; it must be set before the final log call in that method.
     */
    @Inject
    LogManager logManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection runs before super.onCreate because super may restore fragments, and those
        // fragments may ask this activity for their injector straight away.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        //Crash Handler
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // The layout must be set before any transaction targets R.id.contentContainer, because the
        // fragments are added to that view.
        DataBindingUtil.setContentView(this, R.layout.activity_car_details);
        // With no extras or no vehicle, no fragment is added and the container stays empty, but
        // the title is still set and the creation is still logged.
        if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty()) {
            Vehicle vehicle = getIntent().getExtras().getParcelable(EXTRA_VEHICLE);


            if (vehicle != null) {

                ConfigManager configManager = DataProviderApplication.getConfigManager();

                final FragmentManager fragmentManager = this.getSupportFragmentManager();

                // Cleaner mode is checked before gig mode, so if both flags are true the cleaner
                // fragment wins.
                if(configManager.isCleanerMode()){
                    //Cleaner
                    if(fragmentManager.findFragmentByTag(CLEANER_FRAG) == null) {
                        // This is reached only when no fragment with this tag exists; after a
                        // configuration change the restored fragment is found by tag and nothing
                        // is added.
                        CarDetailsCleanerFragment carDetailsCleanerFragment = CarDetailsCleanerFragment.newInstance(vehicle);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.contentContainer, carDetailsCleanerFragment, CLEANER_FRAG);
                        transaction.commit();
                    }

                }
                else if(configManager.isGigMode()){
                    //Gig
                    if(fragmentManager.findFragmentByTag(GIG_FRAG) == null) {
                        CarDetailsGigFragment carDetailsGigFragment = CarDetailsGigFragment.newInstance(vehicle);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.contentContainer, carDetailsGigFragment, GIG_FRAG);
                        transaction.commit();
                    }
                }
                else {
                    //Maven
                    if(fragmentManager.findFragmentByTag(MAVEN_FRAG) == null) {
                        // Fallback when neither cleaner nor gig mode is on.
                        CarDetailsMavenFragment carDetailsMavenFragment = CarDetailsMavenFragment.newInstance(vehicle);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.contentContainer, carDetailsMavenFragment, MAVEN_FRAG);
                        transaction.commit();
                    }
                }
            }
        }

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kMAKEARESERVATION), true);

        // This depends on logManager having been injected on entry to onCreate.
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, TAG + " created"));
    }

    /**
     * Required by HasSupportFragmentInjector; dagger-android calls it to inject fragments attached
     * to this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.dispatchingFragmentInjector;
    }

    /**
     * This and the following overrides all follow the same order: report the lifecycle step to
     * Callback first, then run the framework's step.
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
