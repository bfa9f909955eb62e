/*
 * Registers an injector for IntroActivity by putting its subcomponent builder into the activity
 * injector factory map under that class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.IntroActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeIntroActivity {
  private ActivityBuilderModule_ContributeIntroActivity() {}

  /**
   * The Builder doubles as the factory; its create seeds the activity and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(IntroActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IntroActivitySubcomponent.Builder builder);

  /**
   * Scoped with ActivityScope and given no extra modules.
   */
  @Subcomponent
  @ActivityScope
  public interface IntroActivitySubcomponent extends AndroidInjector<IntroActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {}
  }
}
