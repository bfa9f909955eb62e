/*
 * Supplies an OnQuestionItemClickListener by taking the NativeFAQActivity from its provider and
 * returning it through NativeFaqActivityModule.provideQuestionOnClickListener, which passes the
 * activity back unchanged. The call path is get(), then provideInstance, then
 * proxyProvideQuestionOnClickListener. Nothing is cached, so each get() reads the provider again.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.OnQuestionItemClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory implements Factory<OnQuestionItemClickListener> {
  /**
   * Read on each get(), not at construction.
   */
  private final Provider<NativeFAQActivity> activityProvider;

  public NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory(
      Provider<NativeFAQActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnQuestionItemClickListener get() {
    return provideInstance(activityProvider);
  }

  public static OnQuestionItemClickListener provideInstance(
      Provider<NativeFAQActivity> activityProvider) {
    return proxyProvideQuestionOnClickListener(activityProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory create(
      Provider<NativeFAQActivity> activityProvider) {
    return new NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory(activityProvider);
  }

  public static OnQuestionItemClickListener proxyProvideQuestionOnClickListener(
      NativeFAQActivity activity) {
    // If the module method returns null, this throws a NullPointerException with this message
    // rather than returning null.
    return Preconditions.checkNotNull(
        NativeFaqActivityModule.provideQuestionOnClickListener(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
