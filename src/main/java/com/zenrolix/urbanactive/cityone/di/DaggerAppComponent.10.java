package com.zenrolix.urbanactive.cityone.di;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component root. It holds one Provider per shared dependency, and every nested subcomponent reads
 * these fields straight from the enclosing instance. Whatever a provider hands out is therefore
 * what each fragment injected through this component receives; swapping a provider here changes it
 * for all of them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<StationManager> stationManagerProvider;

  private Provider<ReservationManager> reservationManagerProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  private Provider<GMApi> provideGmApiProvider;

  /**
   * Only the application must be supplied. The network module falls back to a default, so build()
   * fails for just one missing input.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private DataProviderApplication application;

    @Override
    public AppComponent build() {
      // A missing NetworkModule is not an error. A fresh default instance is created so callers
      // can skip setting it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application has no default. Building without calling application(...) fails here, at
      // build time, rather than later when something tries to use a null application.
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      // Null is rejected at the setter, so the check in build() only catches the case where
      // application(...) was never called. Returns this so calls can be chained before build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Non-static inner class, on purpose. The fragment subcomponents nested inside it reach the
   * outer component's provider fields through the enclosing instance, so it can only exist
   * alongside a DaggerAppComponent.
   */
  private final class HomeScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent {

    /**
     * Every fragment builder below follows the same rule. seedInstance(...) must be called with a
     * non-null fragment before build(). Passing null throws at seedInstance, and skipping the call
     * throws IllegalStateException at build.
     */
    private final class HelpSubmitRequestCategoryFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent.Builder {
      private HelpSubmitRequestCategoryFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpSubmitRequestCategoryFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpSubmitRequestCategoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpSubmitRequestCategoryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpMessageUsOptionsFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent.Builder {
      private HelpMessageUsOptionsFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpMessageUsOptionsFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpMessageUsOptionsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpMessageUsOptionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpV2FragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent.Builder {
      private HelpV2Fragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpV2Fragment.class.getCanonicalName() + " must be set");
        }
        return new HelpV2FragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpV2Fragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FindACarFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent.Builder {
      private FindACarFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FindACarFragment.class.getCanonicalName() + " must be set");
        }
        return new FindACarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FindACarFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CurrentTripFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent.Builder {
      private CurrentTripFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CurrentTripFragment.class.getCanonicalName() + " must be set");
        }
        return new CurrentTripFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CurrentTripFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TripsFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent.Builder {
      private TripsFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TripsFragment.class.getCanonicalName() + " must be set");
        }
        return new TripsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TripsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyInfoFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent.Builder {
      private MyInfoFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new MyInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Each fragment subcomponent injects only the fragment given to inject(). Values are pulled
     * from the outer providers at the moment of injection, not when the subcomponent is built.
     */
    private final class HelpContainerFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpContainerFragment.HelpContainerFragmentSubcomponent {
      private HelpContainerFragmentSubcomponentImpl(HelpContainerFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpContainerFragment fragment) {
        injectHelpContainerFragment(fragment);
      }

      /**
       * Fields are set one after another. If any provider's get() throws, the fields set before it
       * stay set and the rest stay unset. The fragment is then left partly injected, and nothing
       * rolls it back.
       */
      private HelpContainerFragment injectHelpContainerFragment(HelpContainerFragment instance) {
        // Config, log and my-info managers plus the view-model factory are all this fragment
        // receives. A new dependency on the fragment needs a matching line here.
        HelpContainerFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class HelpSubmitRequestFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent.Builder {
      private HelpSubmitRequestFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpSubmitRequestFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpSubmitRequestFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpSubmitRequestFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpContainerFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideHelpContainerFragment.HelpContainerFragmentSubcomponent.Builder {
      private HelpContainerFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideHelpContainerFragment.HelpContainerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpContainerFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpContainerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpContainerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpSubmitRequestCategoryFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent {
      private HelpSubmitRequestCategoryFragmentSubcomponentImpl(
          HelpSubmitRequestCategoryFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpSubmitRequestCategoryFragment fragment) {
        injectHelpSubmitRequestCategoryFragment(fragment);
      }

      private HelpSubmitRequestCategoryFragment injectHelpSubmitRequestCategoryFragment(HelpSubmitRequestCategoryFragment instance) {
        // Same set as the help container, minus MyInfoManager.
        HelpSubmitRequestCategoryFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpSubmitRequestCategoryFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpSubmitRequestCategoryFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class HelpMessageUsOptionsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent {
      private HelpMessageUsOptionsFragmentSubcomponentImpl(
          HelpMessageUsOptionsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpMessageUsOptionsFragment fragment) {
        injectHelpMessageUsOptionsFragment(fragment);
      }

      private HelpMessageUsOptionsFragment injectHelpMessageUsOptionsFragment(HelpMessageUsOptionsFragment instance) {
        HelpMessageUsOptionsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpMessageUsOptionsFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpMessageUsOptionsFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        // Unlike the fields above, this view model comes from a method on the enclosing activity
        // subcomponent rather than from a provider field. That method runs again on every inject()
        // call.
        HelpMessageUsOptionsFragment_MembersInjector.injectViewModel(instance, getHelpMessageUsOptionsFragmentViewModel());
        return instance;
      }
    }

    private final class HelpV2FragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent {
      private HelpV2FragmentSubcomponentImpl(HelpV2FragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpV2Fragment fragment) {
        injectHelpV2Fragment(fragment);
      }

      private HelpV2Fragment injectHelpV2Fragment(HelpV2Fragment instance) {
        HelpV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        // Same pattern as the message-us options fragment. The view model comes from an
        // enclosing-subcomponent method and is fetched on each inject() call.
        HelpV2Fragment_MembersInjector.injectHelpTopLevelFragmentViewModel(instance, getHelpTopLevelFragmentViewModel());
        return instance;
      }
    }

    private final class FindACarFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent {
      private FindACarFragmentSubcomponentImpl(FindACarFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(FindACarFragment fragment) {
        injectFindACarFragment(fragment);
      }

      /**
       * Only two dependencies. This fragment gets no ConfigManager or ReservationManager, unlike
       * the other trip screens.
       */
      private FindACarFragment injectFindACarFragment(FindACarFragment instance) {
        FindACarFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        FindACarFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        return instance;
      }
    }

    private final class CurrentTripFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent {
      private CurrentTripFragmentSubcomponentImpl(CurrentTripFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CurrentTripFragment fragment) {
        injectCurrentTripFragment(fragment);
      }

      private CurrentTripFragment injectCurrentTripFragment(CurrentTripFragment instance) {
        // This fragment takes the widest set in the activity: eight dependencies, each pulled from
        // its provider in this order.
        CurrentTripFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        // The same wrapperProvider also feeds TripsFragment's preferences field. Any change to
        // what it hands out reaches both fragments.
        CurrentTripFragment_MembersInjector.injectGmPreferenceHelper(instance, wrapperProvider.get());
        CurrentTripFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    private final class TripsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent {
      private TripsFragmentSubcomponentImpl(TripsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(TripsFragment fragment) {
        injectTripsFragment(fragment);
      }

      private TripsFragment injectTripsFragment(TripsFragment instance) {
        TripsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        TripsFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        TripsFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        // Same provider as CurrentTripFragment's preference helper, injected under a different
        // member name.
        TripsFragment_MembersInjector.injectPreferences(instance, wrapperProvider.get());
        return instance;
      }
    }

    private final class MyInfoFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent {
      private MyInfoFragmentSubcomponentImpl(MyInfoFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MyInfoFragment fragment) {
        injectMyInfoFragment(fragment);
      }

      private MyInfoFragment injectMyInfoFragment(MyInfoFragment instance) {
        // MyInfoManager is set first here, but the order only matters if a provider throws. In
        // that case only the fields set before the failure are filled.
        MyInfoFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        MyInfoFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        MyInfoFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }

    private final class MyTripsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent {
      private MyTripsFragmentSubcomponentImpl(MyTripsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MyTripsFragment fragment) {
        injectMyTripsFragment(fragment);
      }

      private MyTripsFragment injectMyTripsFragment(MyTripsFragment instance) {
        // Seven dependencies, including a market manager and the GMApi provider. A failure in any
        // get() leaves the earlier fields set and the later ones unset.
        MyTripsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        MyTripsFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        MyTripsFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        MyTripsFragment_MembersInjector.injectMarketManager(instance, marketManagerProvider.get());
        MyTripsFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        MyTripsFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        MyTripsFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        return instance;
      }
    }
  }
}
