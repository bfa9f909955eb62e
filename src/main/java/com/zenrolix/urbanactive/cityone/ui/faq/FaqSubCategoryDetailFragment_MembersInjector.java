/*
 * Fills the two injectable fields of a FaqSubCategoryDetailFragment for Dagger: the view-model
 * factory and the question click listener. injectMembers asks each Provider for a value on every
 * call and hands it to the matching static method. That method writes the fragment's
 * package-private field directly, and it can also be called on its own to set just one field.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqSubCategoryDetailFragment_MembersInjector implements MembersInjector<FaqSubCategoryDetailFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider;

  public FaqSubCategoryDetailFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onQuestionItemClickListenerProvider = onQuestionItemClickListenerProvider;
  }

  public static MembersInjector<FaqSubCategoryDetailFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnQuestionItemClickListener> onQuestionItemClickListenerProvider) {
    return new FaqSubCategoryDetailFragment_MembersInjector(
        viewModelFactoryProvider, onQuestionItemClickListenerProvider);
  }

  @Override
  public void injectMembers(FaqSubCategoryDetailFragment instance) {
    // Each get() happens once per injected fragment, so whether two fragments share one factory or
    // listener depends on how the Provider is bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnQuestionItemClickListener(instance, onQuestionItemClickListenerProvider.get());
  }

  public static void injectViewModelFactory(
      FaqSubCategoryDetailFragment instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOnQuestionItemClickListener(
      FaqSubCategoryDetailFragment instance,
      OnQuestionItemClickListener onQuestionItemClickListener) {
    instance.onQuestionItemClickListener = onQuestionItemClickListener;
  }
}
