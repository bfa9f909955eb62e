/*
 * Registers LandingActivity's injector factory, keyed by its class, in Dagger's map of activity
 * injector factories.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.LandingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeLandingActivity {
  /**
   * Never instantiated; it carries only abstract bindings.
   */
  private ActivityBuilderModule_ContributeLandingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LandingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LandingActivitySubcomponent.Builder builder);

  /**
   * Each injection of LandingActivity gets a new ActivityScope subcomponent seeded with that
   * activity instance.
   */
  @Subcomponent
  @ActivityScope
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
  }
}
