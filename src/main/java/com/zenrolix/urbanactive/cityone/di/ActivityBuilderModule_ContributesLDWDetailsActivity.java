/*
 * Registers LDWDetailsActivity for injection: its subcomponent builder is stored as an injector
 * factory under LDWDetailsActivity.class, and the subcomponent carries @ActivityScope without its
 * own modules.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesLDWDetailsActivity {

    private ActivityBuilderModule_ContributesLDWDetailsActivity() {}

    /**
     * Injection of LDWDetailsActivity resolves this entry by class and creates one subcomponent
     * per call.
     */
    @Binds
    @IntoMap
    @ActivityKey(LDWDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LDWDetailsActivitySubcomponent.Builder builder);

    /**
     * No modules are attached, so the scope currently has no local bindings to hold.
     */
    @ActivityScope
    @Subcomponent
    public interface LDWDetailsActivitySubcomponent extends AndroidInjector<LDWDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LDWDetailsActivity> {}
    }
}
