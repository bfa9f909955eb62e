/*
 * Registers PreTripReportActivity for injection by placing its subcomponent builder, as an
 * injector factory, in the activity-injector map under the activity's class, with
 * PreTripReportActivityModule supplying its bindings.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePreTripReportActivity {

    private ActivityBuilderModule_ContributePreTripReportActivity() {}

    /**
     * The activity class is the lookup key, so the injector for this activity is found by the
     * class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(PreTripReportActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PreTripReportActivitySubcomponent.Builder builder);

    @Subcomponent(modules = PreTripReportActivityModule.class)
    @ActivityScope
    public interface PreTripReportActivitySubcomponent extends AndroidInjector<PreTripReportActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PreTripReportActivity> {}
    }
}
