/*
 * Supplies an OnSubCategoryItemClickListener to Dagger by taking the NativeFAQActivity from its
 * provider and passing it to NativeFaqActivityModule.provideSubCategoryOnClickListener. Both get()
 * and the static provideInstance run through proxyProvideSubCategoryOnClickListener, so every path
 * gets the same null check.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.OnSubCategoryItemClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory
    implements Factory<OnSubCategoryItemClickListener> {
  /**
   * Read on each get(). The factory keeps no result, so every call resolves the activity and
   * invokes the module method anew.
   */
  private final Provider<NativeFAQActivity> activityProvider;

  public NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory(
      Provider<NativeFAQActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnSubCategoryItemClickListener get() {
    return provideInstance(activityProvider);
  }

  public static OnSubCategoryItemClickListener provideInstance(
      Provider<NativeFAQActivity> activityProvider) {
    return proxyProvideSubCategoryOnClickListener(activityProvider.get());
  }

  public static NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory create(
      Provider<NativeFAQActivity> activityProvider) {
    return new NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory(activityProvider);
  }

  public static OnSubCategoryItemClickListener proxyProvideSubCategoryOnClickListener(
      NativeFAQActivity activity) {
    // A null from the module method becomes a NullPointerException carrying this message, instead
    // of a null listener reaching the activity.
    return Preconditions.checkNotNull(
        NativeFaqActivityModule.provideSubCategoryOnClickListener(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
