/*
 * Sets the single injected field of PostTripReportFailureDialogFragment: injectMembers takes one
 * MavenViewModelFactory from the provider and writes it into the fragment's package-visible
 * viewModelFactory field. That field must be set before the fragment's onAttach uses it to look up
 * its view model.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostTripReportFailureDialogFragment_MembersInjector implements MembersInjector<PostTripReportFailureDialogFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  public PostTripReportFailureDialogFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostTripReportFailureDialogFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    return new PostTripReportFailureDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostTripReportFailureDialogFragment instance) {
    // Calls get() once per injection, so each fragment instance receives whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostTripReportFailureDialogFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
