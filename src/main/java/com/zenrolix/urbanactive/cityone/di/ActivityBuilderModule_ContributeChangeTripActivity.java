/*
 * Registers an injector for ChangeTripActivity: the subcomponent builder is stored in the activity
 * injector factory map under that class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeChangeTripActivity {
  /**
   * Never instantiated; the class carries only abstract bindings.
   */
  private ActivityBuilderModule_ContributeChangeTripActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChangeTripActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeTripActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface ChangeTripActivitySubcomponent extends AndroidInjector<ChangeTripActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeTripActivity> {}
  }
}
