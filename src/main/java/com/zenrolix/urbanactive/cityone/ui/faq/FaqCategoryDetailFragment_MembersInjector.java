/*
 * Injects FaqCategoryDetailFragment's view model factory and sub-category click listener. It keeps
 * one provider for each field. injectMembers pulls a value from each provider and hands it to the
 * matching static setter, which assigns the package-private field. Every call to injectMembers
 * queries both providers again.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqCategoryDetailFragment_MembersInjector implements MembersInjector<FaqCategoryDetailFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<OnSubCategoryItemClickListener> onSubCategoryItemClickListenerProvider;

  public FaqCategoryDetailFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnSubCategoryItemClickListener> onSubCategoryItemClickListenerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onSubCategoryItemClickListenerProvider = onSubCategoryItemClickListenerProvider;
  }

  public static MembersInjector<FaqCategoryDetailFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnSubCategoryItemClickListener> onSubCategoryItemClickListenerProvider) {
    return new FaqCategoryDetailFragment_MembersInjector(
        viewModelFactoryProvider, onSubCategoryItemClickListenerProvider);
  }

  /**
   * Order is fixed: the factory first, then the listener. Each provider is asked once per call.
   */
  @Override
  public void injectMembers(FaqCategoryDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnSubCategoryItemClickListener(instance, onSubCategoryItemClickListenerProvider.get());
  }

  /**
   * Writes the field directly, which requires the fragment field to be non-private and in the same
   * package.
   */
  public static void injectViewModelFactory(FaqCategoryDetailFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * No null check is made; a null from the provider leaves the fragment's adapter with a null
   * listener.
   */
  public static void injectOnSubCategoryItemClickListener(FaqCategoryDetailFragment instance,
      OnSubCategoryItemClickListener onSubCategoryItemClickListener) {
    instance.onSubCategoryItemClickListener = onSubCategoryItemClickListener;
  }
}
