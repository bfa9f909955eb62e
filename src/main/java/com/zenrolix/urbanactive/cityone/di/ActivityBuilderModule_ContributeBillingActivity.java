/*
 * Registers BillingActivity's injector factory under its class, so each injection of that activity
 * builds its own ActivityScope subcomponent.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeBillingActivity {
  private ActivityBuilderModule_ContributeBillingActivity() {}

  /**
   * Binds rather than provides: the Builder itself serves as the factory stored in the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(BillingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BillingActivitySubcomponent.Builder builder);

  /**
   * BillingActivityModule's bindings are visible only inside this subcomponent, that is, only
   * while injecting BillingActivity.
   */
  @Subcomponent(
    modules = BillingActivityModule.class
  )
  @ActivityScope
  public interface BillingActivitySubcomponent extends AndroidInjector<BillingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingActivity> {}
  }
}
