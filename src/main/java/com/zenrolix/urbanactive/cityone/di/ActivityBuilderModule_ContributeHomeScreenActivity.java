/*
 * Registers HomeScreenActivity's injector factory under its class, so injecting that activity
 * builds a subcomponent that also installs HomeScreenActivityModule.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeHomeScreenActivity {
  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private ActivityBuilderModule_ContributeHomeScreenActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HomeScreenActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HomeScreenActivitySubcomponent.Builder builder);

  /**
   * HomeScreenActivityModule's bindings exist only within this subcomponent, so other activities
   * cannot inject them through this path.
   */
  @Subcomponent(
    modules = HomeScreenActivityModule.class
  )
  @ActivityScope
  public interface HomeScreenActivitySubcomponent extends AndroidInjector<HomeScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeScreenActivity> {}
  }
}
