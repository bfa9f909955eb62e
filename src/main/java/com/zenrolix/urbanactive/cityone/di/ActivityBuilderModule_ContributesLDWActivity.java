/*
 * Registers LDWActivity for injection by placing its subcomponent builder in the activity-injector
 * map under LDWActivity.class; the subcomponent is activity-scoped and lists no modules.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesLDWActivity {

    private ActivityBuilderModule_ContributesLDWActivity() {}

    /**
     * The builder doubles as the injector factory, keyed by the activity's class.
     */
    @Binds
    @IntoMap
    @ActivityKey(LDWActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LDWActivitySubcomponent.Builder builder);

    /**
     * Scoped with no modules, so the activity draws every dependency from the parent graph.
     */
    @ActivityScope
    @Subcomponent
    public interface LDWActivitySubcomponent extends AndroidInjector<LDWActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LDWActivity> {}
    }
}
