/*
 * Registers PostTripReportActivity for injection: a subcomponent built from
 * PostTripReportActivityModule is reached through a factory stored in the activity-injector map
 * under the activity's class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePostTripReportActivity {

    private ActivityBuilderModule_ContributePostTripReportActivity() {}

    /**
     * The map key is the activity class, so a second binding with the same key in the graph would
     * be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ActivityKey(PostTripReportActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PostTripReportActivitySubcomponent.Builder builder);

    @Subcomponent(modules = PostTripReportActivityModule.class)
    @ActivityScope
    public interface PostTripReportActivitySubcomponent extends AndroidInjector<PostTripReportActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostTripReportActivity> {}
    }
}
