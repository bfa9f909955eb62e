/*
 * Fills the two injected fields of FaqAnswerFragment from Dagger providers. The constructor or
 * create keeps the providers. Each injectMembers call asks every provider for a value and passes
 * it to a static setter that writes the field directly. Whether a value is shared or new depends
 * on how each provider is scoped.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqAnswerFragment_MembersInjector implements MembersInjector<FaqAnswerFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider;

  public FaqAnswerFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onQuestionItemClickListenerProvider = onQuestionItemClickListenerProvider;
  }

  public static MembersInjector<FaqAnswerFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider) {
    return new FaqAnswerFragment_MembersInjector(
        viewModelFactoryProvider, onQuestionItemClickListenerProvider);
  }

  /**
   * The view model factory is set first, then the question click listener. Each provider is
   * queried exactly once per injectMembers call.
   */
  @Override
  public void injectMembers(FaqAnswerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnQuestionItemClickListener(instance, onQuestionItemClickListenerProvider.get());
  }

  /**
   * The static setters assign the fields directly, so the fragment's injected fields must stay
   * non-private and in this package for this class to compile.
   */
  public static void injectViewModelFactory(FaqAnswerFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The listener is stored as given, with no null check; the fragment holds whatever the provider
   * returned.
   */
  public static void injectOnQuestionItemClickListener(FaqAnswerFragment instance,
      OnQuestionItemClickListener onQuestionItemClickListener) {
    instance.onQuestionItemClickListener = onQuestionItemClickListener;
  }
}
