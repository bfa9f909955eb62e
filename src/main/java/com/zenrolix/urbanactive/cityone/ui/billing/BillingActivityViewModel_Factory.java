/*
 * Builds BillingActivityViewModel from two providers for dependency injection. get wraps each
 * provider in DoubleCheck.lazy, so each new ViewModel receives Lazy handles that call their
 * provider once and then return the cached value. The static create and
 * newBillingActivityViewModel methods build the factory, or build the ViewModel from Lazy values
 * the caller already has.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingActivityViewModel_Factory implements Factory<BillingActivityViewModel> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> infoManagerProvider;

  public BillingActivityViewModel_Factory(Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> infoManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.infoManagerProvider = infoManagerProvider;
  }

  @Override
  public BillingActivityViewModel get() {
    // Each call makes a new ViewModel; keeping one instance per owner is the job of
    // ViewModelProvider.
    return provideInstance(gmApiProvider, infoManagerProvider);
  }

  public static BillingActivityViewModel provideInstance(Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> infoManagerProvider) {
    return new BillingActivityViewModel(DoubleCheck.lazy(gmApiProvider), DoubleCheck.lazy(infoManagerProvider));
  }

  public static BillingActivityViewModel_Factory create(Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> infoManagerProvider) {
    return new BillingActivityViewModel_Factory(gmApiProvider, infoManagerProvider);
  }

  public static BillingActivityViewModel newBillingActivityViewModel(Lazy<GMApi> gmApi,
      Lazy<MyInfoManager> infoManager) {
    return new BillingActivityViewModel(gmApi, infoManager);
  }
}
