/*
 * Registers LDWTermsAgreementActivity for injection: its subcomponent builder becomes the injector
 * factory stored under LDWTermsAgreementActivity.class, and the subcomponent is activity-scoped
 * with no modules of its own.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesLDWTermsAgreementActivity {

    private ActivityBuilderModule_ContributesLDWTermsAgreementActivity() {}

    /**
     * The activity class is the map key, so adding another binding with this key elsewhere would
     * break the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(LDWTermsAgreementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LDWTermsAgreementActivitySubcomponent.Builder builder);

    /**
     * Each injection builds a new subcomponent; scoped bindings added later would live for that
     * one activity.
     */
    @ActivityScope
    @Subcomponent
    public interface LDWTermsAgreementActivitySubcomponent extends AndroidInjector<LDWTermsAgreementActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LDWTermsAgreementActivity> {}
    }
}
