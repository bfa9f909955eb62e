/*
 * Registers CarDetailsActivity for injection: its subcomponent, which installs
 * CarDetailsFragmentModule, is reached through the factory stored under CarDetailsActivity.class
 * in the activity-injector map.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesCarDetailsActivity {

    private ActivityBuilderModule_ContributesCarDetailsActivity() {}

    /**
     * A second binding keyed by CarDetailsActivity.class would clash with this one in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(CarDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CarDetailsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = CarDetailsFragmentModule.class)
    public interface CarDetailsActivitySubcomponent extends AndroidInjector<CarDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CarDetailsActivity> {}
    }
}
