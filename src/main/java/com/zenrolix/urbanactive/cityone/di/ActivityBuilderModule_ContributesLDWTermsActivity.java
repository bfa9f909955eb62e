/*
 * Registers LDWTermsActivity for injection by putting its subcomponent builder under
 * LDWTermsActivity.class in the activity-injector map; the subcomponent is activity-scoped and
 * declares no modules.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesLDWTermsActivity {

    private ActivityBuilderModule_ContributesLDWTermsActivity() {}

    /**
     * Keyed by LDWTermsActivity.class, so only exact instances of that class are injected through
     * this builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(LDWTermsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LDWTermsActivitySubcomponent.Builder builder);

    /**
     * Module-less, so the activity is filled only from parent-graph bindings.
     */
    @ActivityScope
    @Subcomponent
    public interface LDWTermsActivitySubcomponent extends AndroidInjector<LDWTermsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LDWTermsActivity> {}
    }
}
