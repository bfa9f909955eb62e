/*
 * Registers SignInUpActivity for injection: a subcomponent built from
 * SignInUpActivityFragmentModule is stored as an injector factory in the activity-injector map
 * under the activity's class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SignInUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSignInUpActivity {

    private ActivityBuilderModule_ContributeSignInUpActivity() {}

    /**
     * Keyed by SignInUpActivity.class, so injecting that activity picks this builder from the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignInUpActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SignInUpActivitySubcomponent.Builder builder);

    @Subcomponent(modules = SignInUpActivityFragmentModule.class)
    public interface SignInUpActivitySubcomponent extends AndroidInjector<SignInUpActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignInUpActivity> {}
    }
}
