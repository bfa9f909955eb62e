/*
 * Supplies an OnCategoryItemClickListener to Dagger by taking the NativeFAQActivity from its
 * provider and passing it to NativeFaqActivityModule.provideSectionOnClickListener. The instance
 * get() and the static provideInstance follow one path, so both end in the same null check.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.OnCategoryItemClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeFaqActivityModule_ProvideSectionOnClickListenerFactory
    implements Factory<OnCategoryItemClickListener> {
  /**
   * Nothing is cached. Each get() asks this provider for the activity again and calls the module
   * method again.
   */
  private final Provider<NativeFAQActivity> activityProvider;

  public NativeFaqActivityModule_ProvideSectionOnClickListenerFactory(
      Provider<NativeFAQActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnCategoryItemClickListener get() {
    return provideInstance(activityProvider);
  }

  public static OnCategoryItemClickListener provideInstance(
      Provider<NativeFAQActivity> activityProvider) {
    return proxyProvideSectionOnClickListener(activityProvider.get());
  }

  public static NativeFaqActivityModule_ProvideSectionOnClickListenerFactory create(
      Provider<NativeFAQActivity> activityProvider) {
    return new NativeFaqActivityModule_ProvideSectionOnClickListenerFactory(activityProvider);
  }

  public static OnCategoryItemClickListener proxyProvideSectionOnClickListener(
      NativeFAQActivity activity) {
    // Throws NullPointerException with this message when the module method returns null, so the
    // fault shows up at injection time.
    return Preconditions.checkNotNull(
        NativeFaqActivityModule.provideSectionOnClickListener(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
