/*
 * Dagger factory that builds MavenViewModelFactory from a provider of the class-to-provider map.
 * get and provideInstance resolve the map only when an instance is built, not when this factory is
 * created. create wraps a provider, while newMavenViewModelFactory takes a map that is already
 * resolved.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MavenViewModelFactory_Factory implements Factory<MavenViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public MavenViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public MavenViewModelFactory get() {
    return provideInstance(mapProvider);
  }

  public static MavenViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    // The map is fetched from the provider again on every call, so each call builds a new
    // MavenViewModelFactory around whatever that provider returns.
    return new MavenViewModelFactory(mapProvider.get());
  }

  public static MavenViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new MavenViewModelFactory_Factory(mapProvider);
  }

  public static MavenViewModelFactory newMavenViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new MavenViewModelFactory(map);
  }
}
