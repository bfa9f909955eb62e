/*
 * Supplies LocationManager instances for dependency injection: get, provideInstance and
 * newLocationManager each build a new one, while create returns the one shared factory held in
 * INSTANCE.
 */
package com.zenrolix.urbanactive.cityone.managers.location;

import dagger.internal.Factory;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private static final LocationManager_Factory INSTANCE = new LocationManager_Factory();

  @Override
  public LocationManager get() {  
    return provideInstance();
  }

  public static LocationManager provideInstance() {
    return new LocationManager();
  }

  public static LocationManager_Factory create() {
    return INSTANCE;
  }

  public static LocationManager newLocationManager() {
    return new LocationManager();
  }
}
