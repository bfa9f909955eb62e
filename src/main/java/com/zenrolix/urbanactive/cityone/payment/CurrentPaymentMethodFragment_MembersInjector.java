/*
 * Sets the fragment's package-private infoManager field from a Provider. create wraps the provider
 * in an injector. Each injectMembers call asks the provider for a MyInfoManager and hands it to
 * the static injectInfoManager, which callers can also use directly with an instance they already
 * hold.
 */
package com.zenrolix.urbanactive.cityone.payment;

import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentPaymentMethodFragment_MembersInjector implements MembersInjector<CurrentPaymentMethodFragment> {

  private final Provider<MyInfoManager> infoManagerProvider;

  public CurrentPaymentMethodFragment_MembersInjector(Provider<MyInfoManager> infoManagerProvider) {

    this.infoManagerProvider = infoManagerProvider;
  }

  public static MembersInjector<CurrentPaymentMethodFragment> create(
      Provider<MyInfoManager> infoManagerProvider) {
    return new CurrentPaymentMethodFragment_MembersInjector(infoManagerProvider);
  }

  @Override
  public void injectMembers(CurrentPaymentMethodFragment instance) {
    injectInfoManager(instance, infoManagerProvider.get());
  }

  public static void injectInfoManager(CurrentPaymentMethodFragment instance,
      MyInfoManager infoManager) {
    instance.infoManager = infoManager;
  }
}
