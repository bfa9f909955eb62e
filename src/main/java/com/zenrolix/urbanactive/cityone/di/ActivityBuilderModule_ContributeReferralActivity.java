/*
 * Registers ReferralActivity for injection by adding its subcomponent builder to the
 * activity-injector map under ReferralActivity.class, with ReferralActivityModule supplying the
 * activity's own bindings.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ReferralActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeReferralActivity {

    private ActivityBuilderModule_ContributeReferralActivity() {}

    /**
     * Lookup happens by the runtime class of the activity, so a subclass of ReferralActivity would
     * not match this key.
     */
    @Binds
    @IntoMap
    @ActivityKey(ReferralActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ReferralActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ReferralActivityModule.class)
    @ActivityScope
    public interface ReferralActivitySubcomponent extends AndroidInjector<ReferralActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralActivity> {}
    }
}
