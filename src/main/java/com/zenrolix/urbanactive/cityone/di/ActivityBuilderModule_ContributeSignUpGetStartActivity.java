/*
 * Registers SignUpGetStartActivity for injection by placing its subcomponent builder under the
 * activity's class in the activity-injector map; with no modules, the activity's members come from
 * the parent graph alone.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSignUpGetStartActivity {

    private ActivityBuilderModule_ContributeSignUpGetStartActivity() {}

    /**
     * Injecting the activity resolves this entry by its class and builds a fresh subcomponent for
     * that call.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignUpGetStartActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SignUpGetStartActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScope
    public interface SignUpGetStartActivitySubcomponent extends AndroidInjector<SignUpGetStartActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpGetStartActivity> {}
    }
}
