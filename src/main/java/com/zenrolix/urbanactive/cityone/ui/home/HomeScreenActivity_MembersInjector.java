/*
 * Fills the injectable fields of a HomeScreenActivity from eleven Provider objects held by this
 * injector. injectMembers pulls a value from each Provider and hands it to a matching static
 * setter that writes straight to the activity's field, so those fields must be visible from this
 * package. Most fields receive an instance fetched at injection time. myInfoManager and
 * preferences receive Lazy wrappers that call their Provider only when first read. The
 * preference-wrapper Provider feeds two fields, once with a resolved value and once through a
 * Lazy.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HomeScreenActivity_MembersInjector
    implements MembersInjector<HomeScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * This Provider is read twice per injection, once for gmPreferenceHelperWrapper and once for
   * preferences. Whether both fields end up with one object depends on what this Provider returns
   * on repeated get calls.
   */
  private final Provider<GMPreferenceHelper.Wrapper>
      gmPreferenceHelperWrapperAndPreferencesProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<FontManager> fontManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<KeyFobManager> keyFobManagerProvider;

  /**
   * Only stores the Providers; nothing is resolved until injectMembers runs, so building the
   * injector has no side effects on the dependencies.
   */
  public HomeScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingFragmentInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper>
          gmPreferenceHelperWrapperAndPreferencesProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<KeyFobManager> keyFobManagerProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.gmPreferenceHelperWrapperAndPreferencesProvider = gmPreferenceHelperWrapperAndPreferencesProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.permissionHelperWrapperProvider = permissionHelperWrapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.keyFobManagerProvider = keyFobManagerProvider;
  }

  /**
   * Static entry point returning this injector typed as MembersInjector; the arguments go to the
   * constructor positionally in the same order.
   */
  public static MembersInjector<HomeScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingFragmentInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper>
          gmPreferenceHelperWrapperAndPreferencesProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<KeyFobManager> keyFobManagerProvider) {
    return new HomeScreenActivity_MembersInjector(dispatchingFragmentInjectorProvider,
        configManagerProvider, gmPreferenceHelperWrapperAndPreferencesProvider, reservationManagerProvider,
        environmentManagerProvider, permissionHelperWrapperProvider, viewModelFactoryProvider, logManagerProvider,
        fontManagerProvider, myInfoManagerProvider,keyFobManagerProvider);
  }

  @Override
  public void injectMembers(HomeScreenActivity instance) {
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    // Eager read of the shared preference-wrapper Provider; the lazy read of the same Provider
    // comes later for the preferences field.
    injectGmPreferenceHelperWrapper(instance, gmPreferenceHelperWrapperAndPreferencesProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectPermissionHelperWrapper(instance, permissionHelperWrapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectFontManager(instance, fontManagerProvider.get());
    // DoubleCheck.lazy is used instead of get, so the MyInfoManager is obtained only when the
    // activity first calls get on the Lazy. Every later get returns that same object.
    injectMyInfoManager(instance, DoubleCheck.lazy(myInfoManagerProvider));
    // Second use of the preference-wrapper Provider. This one is deferred, unlike the eager read
    // for gmPreferenceHelperWrapper above, so the Provider may run again at first use.
    injectPreferences(instance, DoubleCheck.lazy(gmPreferenceHelperWrapperAndPreferencesProvider));
    injectKeyFobManager(instance, keyFobManagerProvider.get());
  }

  /**
   * Each static setter here does a plain assignment with no null check. Passing null leaves the
   * field null, and no other field is touched, so a setter can be called on its own.
   */
  public static void injectDispatchingFragmentInjector(
      HomeScreenActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectConfigManager(HomeScreenActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectGmPreferenceHelperWrapper(HomeScreenActivity instance,
      GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
    instance.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
  }

  public static void injectReservationManager(HomeScreenActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectEnvironmentManager(HomeScreenActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectPermissionHelperWrapper(HomeScreenActivity instance,
      PermissionHelper.Wrapper permissionHelperWrapper) {
    instance.permissionHelperWrapper = permissionHelperWrapper;
  }

  public static void injectViewModelFactory(HomeScreenActivity instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogManager(HomeScreenActivity instance,
      LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectFontManager(HomeScreenActivity instance,
      FontManager fontManager) {
    instance.fontManager = fontManager;
  }

  /**
   * Stores the Lazy handle itself, so the activity has to call get on it to reach the
   * MyInfoManager.
   */
  public static void injectMyInfoManager(HomeScreenActivity instance,
      Lazy<MyInfoManager> myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  /**
   * Stores a Lazy over the preference-wrapper Provider. It is separate from the eagerly set
   * gmPreferenceHelperWrapper field, although both are fed by the same Provider.
   */
  public static void injectPreferences(HomeScreenActivity instance,
      Lazy<GMPreferenceHelper.Wrapper> preferences) {
    instance.preferences = preferences;
  }

  /**
   * Plain assignment of the instance fetched in injectMembers.
   */
  public static void injectKeyFobManager(HomeScreenActivity instance, KeyFobManager keyFobManager) {
    instance.keyFobManager = keyFobManager;
  }
}
