/*
 * Registers SignUpFormActivity for injection: its subcomponent, built from
 * SignUpFormActivityModule, is reached through a factory stored under SignUpFormActivity.class in
 * the activity-injector map.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SignUpFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSignUpFormActivity {

    private ActivityBuilderModule_ContributeSignUpFormActivity() {}

    /**
     * A duplicate key for this class anywhere in the graph would fail the map binding.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignUpFormActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SignUpFormActivitySubcomponent.Builder builder);

    @Subcomponent(modules = SignUpFormActivityModule.class)
    public interface SignUpFormActivitySubcomponent extends AndroidInjector<SignUpFormActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpFormActivity> {}
    }
}
