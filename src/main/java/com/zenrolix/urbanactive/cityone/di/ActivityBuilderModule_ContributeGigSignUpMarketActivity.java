/*
 * Registers GigSignUpMarketActivity's injector factory, keyed by its class, in Dagger's map of
 * activity injector factories.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeGigSignUpMarketActivity {
  private ActivityBuilderModule_ContributeGigSignUpMarketActivity() {}

  /**
   * The map entry is the subcomponent builder; looking it up by activity class and calling create
   * builds a fresh subcomponent for that activity.
   */
  @Binds
  @IntoMap
  @ActivityKey(GigSignUpMarketActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GigSignUpMarketActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface GigSignUpMarketActivitySubcomponent extends AndroidInjector<GigSignUpMarketActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GigSignUpMarketActivity> {}
  }
}
