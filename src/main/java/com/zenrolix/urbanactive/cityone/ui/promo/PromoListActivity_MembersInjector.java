/*
 * Fills the injected fields of a PromoListActivity, holding one Provider per field. injectMembers
 * pulls a value from each provider and writes it into the matching field of the activity. The
 * fields are viewModelFactory, myInfoManager, marketManager, logManager and
 * dispatchingFragmentInjector, set in that order. Each static inject method writes one field and
 * can be used on its own. The fields are assigned directly, so the activity must declare them
 * non-private for this package to reach them.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PromoListActivity_MembersInjector implements MembersInjector<PromoListActivity> {
  /**
   * Providers are asked only inside injectMembers, once per call, so each injection gets whatever
   * instance its provider returns then.
   */
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<MarketManager> marketManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  /**
   * Only stores the providers; no provider is called here.
   */
  public PromoListActivity_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<MarketManager> marketManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.marketManagerProvider = marketManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static MembersInjector<PromoListActivity> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<MarketManager> marketManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new PromoListActivity_MembersInjector(viewModelFactoryProvider, myInfoManagerProvider, marketManagerProvider, logManagerProvider, dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PromoListActivity instance) {
    // Calls each provider's get() once per injection in this order, so a failing provider leaves
    // the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectMarketManager(instance, marketManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  public static void injectViewModelFactory(PromoListActivity instance,
      MavenViewModelFactory viewModelFactory) {
    // Overwrites any value the field already holds.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMyInfoManager(PromoListActivity instance, MyInfoManager myInfoManager) {
    // Assigns the given manager without checking it for null.
    instance.myInfoManager = myInfoManager;
  }

  public static void injectMarketManager(PromoListActivity instance,
      MarketManager marketManager) {
    // Assigns the given manager without checking it for null.
    instance.marketManager = marketManager;
  }

  public static void injectLogManager(PromoListActivity instance, LogManager logManager) {
    // Assigns the given logger without checking it for null.
    instance.logManager = logManager;
  }

  public static void injectDispatchingFragmentInjector(PromoListActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    // Set last, after the four other fields.
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
