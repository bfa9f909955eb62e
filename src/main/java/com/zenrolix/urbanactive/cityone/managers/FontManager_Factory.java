/*
 * Dagger factory that builds FontManager from a ConfigManager provider. get and provideInstance
 * create a new FontManager on each call, so any single-instance rule comes from the component that
 * uses it. create wraps a provider, and newFontManager takes a ConfigManager directly.
 */
package com.zenrolix.urbanactive.cityone.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontManager_Factory implements Factory<FontManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public FontManager_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public FontManager get() {
    return provideInstance(configManagerProvider);
  }

  public static FontManager provideInstance(Provider<ConfigManager> configManagerProvider) {
    return new FontManager(configManagerProvider.get());
  }

  public static FontManager_Factory create(Provider<ConfigManager> configManagerProvider) {
    return new FontManager_Factory(configManagerProvider);
  }

  public static FontManager newFontManager(ConfigManager configManager) {
    return new FontManager(configManager);
  }
}
