/*
 * Fills the activity's injected fields: injectMembers takes one value from each provider and
 * writes logManager and viewModelFactory directly into the instance. The static helpers set a
 * single field from a ready value, and create builds the injector from the two providers.
 */
package com.zenrolix.urbanactive.cityone.ui.signup;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpRegionSelectorActivity_MembersInjector
    implements MembersInjector<SignUpRegionSelectorActivity> {
  public static MembersInjector<SignUpRegionSelectorActivity> create(
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    return new SignUpRegionSelectorActivity_MembersInjector(logManagerProvider, viewModelFactoryProvider);
  }

  public static void injectLogManager(
      SignUpRegionSelectorActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectViewModelFactory(
      SignUpRegionSelectorActivity instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public SignUpRegionSelectorActivity_MembersInjector(
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    this.logManagerProvider = logManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  /**
   * logManager is set before viewModelFactory, and both must be set before createContentView
   * builds the view model.
   */
  @Override
  public void injectMembers(SignUpRegionSelectorActivity instance) {
    injectLogManager(instance, logManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
