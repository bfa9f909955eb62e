/*
 * Registers an injector for SignUpAlmostDoneActivity: its subcomponent builder goes into Dagger's
 * map of activity injector factories under that class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAlmostDoneActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_ContributeAlmostDoneActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SignUpAlmostDoneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SignUpAlmostDoneActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface SignUpAlmostDoneActivitySubcomponent extends AndroidInjector<SignUpAlmostDoneActivity> {
    /**
     * AndroidInjector.Builder supplies create, which seeds the activity instance and then builds
     * this ActivityScope subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignUpAlmostDoneActivity> {}
  }
}
