/*
 * Registers NativeFAQActivity's injector factory under its class; each injection builds an
 * ActivityScope subcomponent that also installs NativeFaqActivityModule.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeNativeFAQActivity {
  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private ActivityBuilderModule_ContributeNativeFAQActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NativeFAQActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NativeFAQActivitySubcomponent.Builder builder);

  /**
   * NativeFaqActivityModule's bindings are reachable only inside this subcomponent, that is, only
   * when injecting NativeFAQActivity.
   */
  @Subcomponent(
    modules = NativeFaqActivityModule.class
  )
  @ActivityScope
  public interface NativeFAQActivitySubcomponent extends AndroidInjector<NativeFAQActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NativeFAQActivity> {}
  }
}
