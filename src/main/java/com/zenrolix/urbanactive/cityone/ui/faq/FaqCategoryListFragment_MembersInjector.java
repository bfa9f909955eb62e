/*
 * Assigns FaqCategoryListFragment's view model factory and category click listener from two
 * providers. create or the constructor stores the providers. On each injectMembers call, a value
 * is taken from each provider and written into the fragment through a static setter. The factory
 * must be set here before onActivityCreated uses it to obtain the view model.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqCategoryListFragment_MembersInjector implements MembersInjector<FaqCategoryListFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<OnCategoryItemClickListener> onCategoryItemClickListenerProvider;

  public FaqCategoryListFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnCategoryItemClickListener> onCategoryItemClickListenerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onCategoryItemClickListenerProvider = onCategoryItemClickListenerProvider;
  }

  public static MembersInjector<FaqCategoryListFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<OnCategoryItemClickListener> onCategoryItemClickListenerProvider) {
    return new FaqCategoryListFragment_MembersInjector(
        viewModelFactoryProvider, onCategoryItemClickListenerProvider);
  }

  /**
   * Both fields are set in one call, so the fragment never sees only one of them injected.
   */
  @Override
  public void injectMembers(FaqCategoryListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnCategoryItemClickListener(instance, onCategoryItemClickListenerProvider.get());
  }

  /**
   * Direct field assignment requires the fragment field to be non-private in this package.
   */
  public static void injectViewModelFactory(FaqCategoryListFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The stored listener is the one the fragment later hands to FaqCategoryListAdapter.
   */
  public static void injectOnCategoryItemClickListener(FaqCategoryListFragment instance,
      OnCategoryItemClickListener onCategoryItemClickListener) {
    instance.onCategoryItemClickListener = onCategoryItemClickListener;
  }
}
