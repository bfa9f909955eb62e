package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.CarDetailsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every dependency is held as a Provider rather than an instance, so each inject call decides when
 * values are obtained. The subcomponents below read these fields through their outer-class
 * reference.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<GMApi> provideGmApiProvider;

  private Provider<ReservationManager> reservationManagerProvider;

  private Provider<StationManager> stationManagerProvider;

  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private DataProviderApplication application;

    @Override
    public AppComponent build() {
      // NetworkModule is optional and defaults to a new instance. The application has no default,
      // so build() fails if it was never supplied.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      // A null argument fails here with a NullPointerException, before build() runs, instead of
      // surfacing later as the "must be set" IllegalStateException. The method returns this so
      // calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * This is a non-static inner class so the inject methods can read the outer component's provider
   * fields directly. An instance cannot exist without its DaggerAppComponent.
   */
  private final class LDWTermsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent {
    private LDWTermsActivitySubcomponentImpl(LDWTermsActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWTermsActivity activity) {
      injectLDWTermsActivity(activity);
    }

    /**
     * Every dependency is fetched with get() at inject time. Whether two activities share an
     * instance depends on how each provider is scoped, not on this method.
     */
    private LDWTermsActivity injectLDWTermsActivity(LDWTermsActivity instance) {
      LDWTermsActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWTermsActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWTermsActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      LDWTermsActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  private final class LDWTermsActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder {
    private LDWTermsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent build() {
      // build() is valid only after seedInstance() has been called with a non-null activity.
      // Otherwise it throws IllegalStateException naming the missing class.
      if (seedInstance == null) {
        throw new IllegalStateException(LDWTermsActivity.class.getCanonicalName() + " must be set");
      }
      return new LDWTermsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LDWTermsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LDWDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent {
    private LDWDetailsActivitySubcomponentImpl(LDWDetailsActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWDetailsActivity activity) {
      injectLDWDetailsActivity(activity);
    }

    /**
     * The LDW details screen takes the view model factory and config manager besides the shared
     * API, account and environment managers.
     */
    private LDWDetailsActivity injectLDWDetailsActivity(LDWDetailsActivity instance) {
      LDWDetailsActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      LDWDetailsActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      LDWDetailsActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWDetailsActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LDWDetailsActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWDetailsActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      return instance;
    }
  }

  private final class LDWDetailsActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.Builder {
    private LDWDetailsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LDWDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new LDWDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LDWDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LDWActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent {
    private LDWActivitySubcomponentImpl(LDWActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWActivity activity) {
      injectLDWActivity(activity);
    }

    /**
     * This activity gets the view model factory and config manager but, unlike the other LDW
     * screens, no LogManager.
     */
    private LDWActivity injectLDWActivity(LDWActivity instance) {
      LDWActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      LDWActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      LDWActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }
  }

  private final class LDWActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.Builder {
    private LDWActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LDWActivity.class.getCanonicalName() + " must be set");
      }
      return new LDWActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LDWActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LDWTermsAgreementActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent {
    private LDWTermsAgreementActivitySubcomponentImpl(LDWTermsAgreementActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWTermsAgreementActivity activity) {
      injectLDWTermsAgreementActivity(activity);
    }

    private LDWTermsAgreementActivity injectLDWTermsAgreementActivity(LDWTermsAgreementActivity instance) {
      LDWTermsAgreementActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  private final class LDWTermsAgreementActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.Builder {
    private LDWTermsAgreementActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LDWTermsAgreementActivity.class.getCanonicalName() + " must be set");
      }
      return new LDWTermsAgreementActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LDWTermsAgreementActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Only CarDetailsGigFragment and CarDetailsMavenFragment are registered here, so these fragments
   * can be injected only through a CarDetailsActivity's fragment injector.
   */
  private final class CarDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent {
    private Provider<CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder> carDetailsGigFragmentSubcomponentBuilderProvider;

    private Provider<CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.Builder> carDetailsMavenFragmentSubcomponentBuilderProvider;

    /**
     * The fragment builder providers must be assigned before the first inject(), because the map
     * reads these fields when the activity is injected.
     */
    private CarDetailsActivitySubcomponentImpl(CarDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Keys are the concrete fragment classes and values hand out the matching subcomponent
      // builders. The raw (Provider) casts are needed because Java generics are invariant, so a
      // Provider of a specific Builder is not a Provider of AndroidInjector.Factory even though
      // the Builder is one. The size hint of 2 matches the two entries; a new fragment needs both
      // a put and a larger hint.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(CarDetailsGigFragment.class, (Provider) carDetailsGigFragmentSubcomponentBuilderProvider).put(CarDetailsMavenFragment.class, (Provider) carDetailsMavenFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector and map are built on every call, so each CarDetailsActivity
      // gets its own. A fragment class with no entry in the map cannot be injected through it.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private void initialize(final CarDetailsActivitySubcomponentBuilder builder) {
      // Each get() returns a fresh builder. Builders hold a seed instance, so sharing one between
      // two fragments would let the second seed overwrite the first.
      this.carDetailsGigFragmentSubcomponentBuilderProvider = new Provider<CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder>() {
        @Override
        public CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder get() {
          return new CarDetailsGigFragmentSubcomponentBuilder();
        }
      };
      this.carDetailsMavenFragmentSubcomponentBuilderProvider = new Provider<CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.Builder>() {
        @Override
        public CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.Builder get() {
          return new CarDetailsMavenFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(CarDetailsActivity activity) {
      injectCarDetailsActivity(activity);
    }

    private CarDetailsActivity injectCarDetailsActivity(CarDetailsActivity instance) {
      // The activity receives the per-activity fragment injector built above. It must be in place
      // before any hosted fragment asks to be injected.
      CarDetailsActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CarDetailsActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }

    private final class CarDetailsGigFragmentSubcomponentBuilder extends CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder {
      private CarDetailsGigFragment seedInstance;

      @Override
      public CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent build() {
        // This applies the same rule as the activity builders: seedInstance() must come first, or
        // build() throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(CarDetailsGigFragment.class.getCanonicalName() + " must be set");
        }
        return new CarDetailsGigFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CarDetailsGigFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CarDetailsGigFragmentSubcomponentImpl implements CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent {
      private CarDetailsGigFragmentSubcomponentImpl(CarDetailsGigFragmentSubcomponentBuilder builder) {      }

      @Override
      public void inject(CarDetailsGigFragment fragment) {
        injectCarDetailsGigFragment(fragment);
      }

      /**
       * This pulls ten dependencies, including the preference wrapper and a view model from the
       * outer component. Each one is requested anew for every fragment injection.
       */
      private CarDetailsGigFragment injectCarDetailsGigFragment(CarDetailsGigFragment instance) {
        CarDetailsGigFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        CarDetailsGigFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        CarDetailsGigFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        CarDetailsGigFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        CarDetailsGigFragment_MembersInjector.injectGmPreferenceWrapper(instance, wrapperProvider.get());
        CarDetailsGigFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        CarDetailsGigFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        CarDetailsGigFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        // This is qualified with DaggerAppComponent.this because the call sits two inner classes
        // deep and the method belongs to the outer component. It is called again on every fragment
        // injection.
        CarDetailsGigFragment_MembersInjector.injectCarDetailsGigFragmentViewModel(instance, DaggerAppComponent.this.getCarDetailsGigFragmentViewModel());
        CarDetailsGigFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    private final class CarDetailsMavenFragmentSubcomponentBuilder extends CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.Builder {
      private CarDetailsMavenFragment seedInstance;

      @Override
      public CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CarDetailsMavenFragment.class.getCanonicalName() + " must be set");
        }
        return new CarDetailsMavenFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CarDetailsMavenFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CarDetailsMavenFragmentSubcomponentImpl implements CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent {
      private CarDetailsMavenFragmentSubcomponentImpl(CarDetailsMavenFragmentSubcomponentBuilder builder) {      }

      @Override
      public void inject(CarDetailsMavenFragment fragment) {
        injectCarDetailsMavenFragment(fragment);
      }

      /**
       * This receives the same kinds of managers as the Gig fragment, but through its own
       * MembersInjector with its own setter names, such as injectGmPreferenceHelperWrapper rather
       * than injectGmPreferenceWrapper.
       */
      private CarDetailsMavenFragment injectCarDetailsMavenFragment(CarDetailsMavenFragment instance) {
        CarDetailsMavenFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectGmPreferenceHelperWrapper(instance, wrapperProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        CarDetailsMavenFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }
  }

  private final class CarDetailsActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder {
    private CarDetailsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CarDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CarDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
