/*
 * Supplies the application's Resources by taking the DataProviderApplication from its provider and
 * handing it to AppModule.provideResources. Unlike the argument-free factories, each create call
 * builds a new factory that holds the application provider.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.content.res.Resources;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<DataProviderApplication> applicationProvider;

  public AppModule_ProvideResourcesFactory(Provider<DataProviderApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(applicationProvider);
  }

  public static Resources provideInstance(Provider<DataProviderApplication> applicationProvider) {
    // The application is fetched on every call, so the result follows whatever the provider
    // returns at that moment.
    return proxyProvideResources(applicationProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(
      Provider<DataProviderApplication> applicationProvider) {
    return new AppModule_ProvideResourcesFactory(applicationProvider);
  }

  public static Resources proxyProvideResources(DataProviderApplication application) {
    // Rejects a null Resources with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
