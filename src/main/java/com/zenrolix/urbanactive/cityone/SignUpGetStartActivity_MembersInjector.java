/*
 * Dagger members injector for SignUpGetStartActivity. It keeps one Provider per @Inject field, and
 * injectMembers asks each provider for a value and assigns it straight to the activity's
 * package-visible field. Fields are filled in order, analytics manager first. The static create
 * factory builds an instance from the two providers, and the static inject methods let a caller
 * set one field alone. A provider is queried on every injection, so whether an object is reused
 * depends on how that provider is bound.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpGetStartActivity_MembersInjector implements MembersInjector<SignUpGetStartActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SignUpGetStartActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<SignUpGetStartActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SignUpGetStartActivity_MembersInjector(analyticsManagerProvider, environmentManagerProvider);
  }

  @Override
  public void injectMembers(SignUpGetStartActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  public static void injectAnalyticsManager(SignUpGetStartActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectEnvironmentManager(SignUpGetStartActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
