/*
 * Registers SignUpChooserActivity for injection by adding its subcomponent builder to the
 * activity-injector map; the subcomponent declares no modules, so it injects only from the parent
 * graph.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSignUpChooserActivity {

    private ActivityBuilderModule_ContributeSignUpChooserActivity() {}

    /**
     * The activity's class is the map key through which the activity's injector is looked up.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignUpChooserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SignUpChooserActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScope
    public interface SignUpChooserActivitySubcomponent extends AndroidInjector<SignUpChooserActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpChooserActivity> {}
    }
}
