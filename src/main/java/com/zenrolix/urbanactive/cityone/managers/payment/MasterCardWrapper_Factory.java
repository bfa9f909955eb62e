/*
 * Dagger factory for MasterCardWrapper: get() and provideInstance ask the Gateway provider for an
 * instance and construct a new wrapper on every call, while newMasterCardWrapper builds one from a
 * Gateway already in hand without any provider.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import com.mastercard.gateway.android.sdk.Gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterCardWrapper_Factory implements Factory<MasterCardWrapper> {
  private final Provider<Gateway> gatewayProvider;

  public MasterCardWrapper_Factory(Provider<Gateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public MasterCardWrapper get() {
    return provideInstance(gatewayProvider);
  }

  public static MasterCardWrapper provideInstance(Provider<Gateway> gatewayProvider) {
    return new MasterCardWrapper(gatewayProvider.get());
  }

  public static MasterCardWrapper_Factory create(Provider<Gateway> gatewayProvider) {
    return new MasterCardWrapper_Factory(gatewayProvider);
  }

  public static MasterCardWrapper newMasterCardWrapper(Gateway gateway) {
    return new MasterCardWrapper(gateway);
  }
}
