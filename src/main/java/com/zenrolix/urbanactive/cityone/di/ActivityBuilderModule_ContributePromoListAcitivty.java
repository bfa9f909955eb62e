/*
 * Registers PromoListActivity for injection: its subcomponent builder becomes the injector factory
 * keyed by PromoListActivity.class, and PromoListActivityModule supplies the activity's bindings.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Provides the possible Android injectors supported by this module
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePromoListAcitivty {

    private ActivityBuilderModule_ContributePromoListAcitivty() {}

    /**
     * Binds the builder, which extends AndroidInjector.Builder and so is already a factory,
     * without a provider method.
     */
    @Binds
    @IntoMap
    @ActivityKey(PromoListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PromoListActivitySubcomponent.Builder builder);

    @Subcomponent(modules = PromoListActivityModule.class)
    @ActivityScope
    public interface PromoListActivitySubcomponent extends AndroidInjector<PromoListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PromoListActivity> {}
    }
}
