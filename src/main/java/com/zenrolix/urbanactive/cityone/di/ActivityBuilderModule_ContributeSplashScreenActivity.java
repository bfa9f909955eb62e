/*
 * Registers SplashScreenActivity for injection by putting its subcomponent builder in the
 * activity-injector map under SplashScreenActivity.class; the subcomponent has neither modules nor
 * scope.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SplashScreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSplashScreenActivity {

    private ActivityBuilderModule_ContributeSplashScreenActivity() {}

    /**
     * Keyed by the activity class so injecting the splash activity finds this factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashScreenActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SplashScreenActivitySubcomponent.Builder builder);

    /**
     * Without scope or modules, every dependency of the activity is resolved from the parent
     * component's bindings.
     */
    @Subcomponent
    public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashScreenActivity> {}
    }
}
