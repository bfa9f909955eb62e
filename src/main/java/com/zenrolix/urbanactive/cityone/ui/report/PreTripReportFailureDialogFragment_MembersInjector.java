/*
 * Sets the view model factory on a PreTripReportFailureDialogFragment by writing its field
 * directly from a Provider; the fragment's onAttach relies on this field before it looks up its
 * view model.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreTripReportFailureDialogFragment_MembersInjector implements MembersInjector<PreTripReportFailureDialogFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  public PreTripReportFailureDialogFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreTripReportFailureDialogFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    return new PreTripReportFailureDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreTripReportFailureDialogFragment instance) {
    // Asks the provider for a value on every call; nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static form for setting the field without an injector instance.
   */
  public static void injectViewModelFactory(PreTripReportFailureDialogFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
