/*
 * Registers SignUpRegionSelectorActivity for injection: its subcomponent builder becomes the
 * injector factory stored under SignUpRegionSelectorActivity.class in the activity-injector map,
 * and the subcomponent lists no modules of its own.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSignUpRegionSelectorActivity.SignUpRegionSelectorActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSignUpRegionSelectorActivity {

    private ActivityBuilderModule_ContributeSignUpRegionSelectorActivity() {}

    /**
     * The activity class is the key, so this builder is chosen whenever a
     * SignUpRegionSelectorActivity instance is injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignUpRegionSelectorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SignUpRegionSelectorActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScope
    public interface SignUpRegionSelectorActivitySubcomponent extends AndroidInjector<SignUpRegionSelectorActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpRegionSelectorActivity> {}
    }
}
