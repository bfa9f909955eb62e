package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its providers are held once here and read by every activity and fragment
 * subcomponent nested inside, so those subcomponents get whatever instance these providers hand
 * out rather than creating their own.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConfigManager> configManagerProvider;

  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;
  private Provider<FontManager> fontManagerProvider;
  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<ReservationManager> reservationManagerProvider;
  private Provider<MyInfoManager> myInfoManagerProvider;
  private Provider<KeyFobManager> provideKeyFobManagerProvider;

  /**
   * Collects the activity before the subcomponent is built. Each builder holds one activity, so a
   * builder must not be reused for a second activity.
   */
  private final class HomeScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder {
    private HomeScreenActivity seedInstance;

    /**
     * Refuses to build without an activity, because initialize wraps the seed instance directly
     * and every activity-bound binding depends on it.
     */
    @Override
    public ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HomeScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeScreenActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build() can only fail with "must be
     * set" when seedInstance was never called.
     */
    @Override
    public void seedInstance(HomeScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity subcomponent. Its scoped providers live as long as this object, so each
   * HomeScreenActivity gets its own permission helper wrapper and listener, while the providers on
   * the outer class are shared.
   */
  private final class HomeScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent {
    private Provider<HomeScreenActivity> seedInstanceProvider;

    private Provider<NoneParticipantDialogFragment.CallListener>
        provideNoneParticipantDialogFragmentListenerProvider;

    private Provider<HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent.Builder>
        surveyDialogFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent.Builder>
        myTripsFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent.Builder>
        myInfoFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent.Builder>
        tripsFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideCurrentTripFragment
    .CurrentTripFragmentSubcomponent.Builder>
        currentTripFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideFindACarFragment
    .FindACarFragmentSubcomponent.Builder>
        findACarFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpFragment
    .HelpV2FragmentSubcomponent.Builder>
        helpV2FragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment
    .HelpMessageUsOptionsFragmentSubcomponent.Builder>
        helpMessageUsOptionsFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment
    .HelpSubmitRequestCategoryFragmentSubcomponent.Builder>
        helpSubmitRequestCategoryFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpContainerFragment
    .HelpContainerFragmentSubcomponent.Builder>
        helpContainerFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestFragment
    .HelpSubmitRequestFragmentSubcomponent.Builder>
        helpSubmitRequestFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideRefuelDialogFragment
    .RefuelDialogFragmentSubcomponent.Builder>
        refuelDialogFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideNoneParticipantDialogFragment
    .NoneParticipantDialogFragmentSubcomponent.Builder>
        noneParticipantDialogFragmentSubcomponentBuilderProvider;

    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    private HomeScreenActivitySubcomponentImpl(HomeScreenActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder, and the dispatching
     * injector looks fragments up here. The capacity of 13 matches the 13 put calls. Adding a
     * fragment needs a field, an initialize entry, a put here and a larger count. The raw Provider
     * casts are needed because the typed builder providers are not assignable to
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(13)
          .put(
              HomeScreenActivity.SurveyDialogFragment.class,
              (Provider)
                  surveyDialogFragmentSubcomponentBuilderProvider)
          .put(
              MyTripsFragment.class,
              (Provider)
                  myTripsFragmentSubcomponentBuilderProvider)
          .put(
              MyInfoFragment.class,
              (Provider)
                  myInfoFragmentSubcomponentBuilderProvider)
          .put(
              TripsFragment.class,
              (Provider)
                  tripsFragmentSubcomponentBuilderProvider)
          .put(
              CurrentTripFragment.class,
              (Provider)
                  currentTripFragmentSubcomponentBuilderProvider)
          .put(
              FindACarFragment.class,
              (Provider)
                  findACarFragmentSubcomponentBuilderProvider)
          .put(
              HelpV2Fragment.class,
              (Provider)
                  helpV2FragmentSubcomponentBuilderProvider)
          .put(
              HelpMessageUsOptionsFragment.class,
              (Provider)
                  helpMessageUsOptionsFragmentSubcomponentBuilderProvider)
          .put(
              HelpSubmitRequestCategoryFragment.class,
              (Provider)
                  helpSubmitRequestCategoryFragmentSubcomponentBuilderProvider)
          .put(
              HelpContainerFragment.class,
              (Provider)
                  helpContainerFragmentSubcomponentBuilderProvider)
          .put(
              HelpSubmitRequestFragment.class,
              (Provider)
                  helpSubmitRequestFragmentSubcomponentBuilderProvider)
          .put(
              RefuelDialogFragment.class,
              (Provider)
                  refuelDialogFragmentSubcomponentBuilderProvider)
          .put(
              NoneParticipantDialogFragment.class,
              (Provider)
                  noneParticipantDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a fresh map and injector on each call. It is only called from
     * injectHomeScreenActivity, so this happens once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters here. The fragment builder providers only close over this instance and can
     * come first. seedInstanceProvider must be assigned before the permission helper and listener
     * providers, because both capture it when they are created and would otherwise capture null.
     * The listener provider reuses the activity provider through an unchecked raw cast. If
     * HomeScreenActivity stopped implementing NoneParticipantDialogFragment.CallListener, this
     * would still compile and fail with a ClassCastException when the dialog is injected.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeScreenActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder. Builders keep a per-fragment seedInstance, so handing
      // out one shared builder would mix fragments.
      this.surveyDialogFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideSurveyDialogFragment
              .SurveyDialogFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent.Builder get() {
              return new SurveyDialogFragmentSubcomponentBuilder();
            }
          };
      this.myTripsFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideMyTripsFragment
            .MyTripsFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent.Builder get() {
              return new MyTripsFragmentSubcomponentBuilder();
            }
          };
      this.myInfoFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideMyInfoFragment
              .MyInfoFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent.Builder get() {
              return new MyInfoFragmentSubcomponentBuilder();
            }
          };
      this.tripsFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideTripsFragment
              .TripsFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent.Builder get() {
              return new TripsFragmentSubcomponentBuilder();
            }
          };
      this.currentTripFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideCurrentTripFragment
              .CurrentTripFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent.Builder get() {
              return new CurrentTripFragmentSubcomponentBuilder();
            }
          };
      this.findACarFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideFindACarFragment
              .FindACarFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent.Builder get() {
              return new FindACarFragmentSubcomponentBuilder();
            }
          };
      this.helpV2FragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideHelpFragment
              .HelpV2FragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent.Builder get() {
              return new HelpV2FragmentSubcomponentBuilder();
            }
          };
      this.helpMessageUsOptionsFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment
              .HelpMessageUsOptionsFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent.Builder get() {
              return new HelpMessageUsOptionsFragmentSubcomponentBuilder();
            }
          };
      this.helpSubmitRequestCategoryFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment
              .HelpSubmitRequestCategoryFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent.Builder get() {
              return new HelpSubmitRequestCategoryFragmentSubcomponentBuilder();
            }
          };
      this.helpContainerFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideHelpContainerFragment
              .HelpContainerFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideHelpContainerFragment.HelpContainerFragmentSubcomponent.Builder get() {
              return new HelpContainerFragmentSubcomponentBuilder();
            }
          };
      this.helpSubmitRequestFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestFragment
              .HelpSubmitRequestFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent.Builder get() {
              return new HelpSubmitRequestFragmentSubcomponentBuilder();
            }
          };
      this.refuelDialogFragmentSubcomponentBuilderProvider =
              new Provider<HomeScreenActivityModule_ProvideRefuelDialogFragment
                  .RefuelDialogFragmentSubcomponent.Builder>() {
                @Override
                  public HomeScreenActivityModule_ProvideRefuelDialogFragment.RefuelDialogFragmentSubcomponent.Builder get() {
                  return new RefuelDialogFragmentSubcomponentBuilder();
                }
              };

      this.noneParticipantDialogFragmentSubcomponentBuilderProvider =
              new Provider<HomeScreenActivityModule_ProvideNoneParticipantDialogFragment
                      .NoneParticipantDialogFragmentSubcomponent.Builder>() {
                @Override
                public HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent.Builder get() {
                  return new DaggerAppComponent.HomeScreenActivitySubcomponentImpl.NoneParticipantDialogFragmentSubcomponentBuilder();
                }
              };

      // build() has already ensured builder.seedInstance is non-null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck makes this one wrapper per activity subcomponent. The activity and
      // HelpSubmitRequestFragment receive the same object, and it is created from the activity,
      // not from the fragment.
      this.providePermissionHelperWrapperProvider =
          DoubleCheck.provider(
              HomeScreenActivityModule_ProvidePermissionHelperWrapperFactory.create(
                  seedInstanceProvider));
      // The activity itself serves as the dialog's call listener.
      this.provideNoneParticipantDialogFragmentListenerProvider =
              DoubleCheck.provider(
                      (Provider) seedInstanceProvider);

    }

    @Override
    public void inject(HomeScreenActivity instance) {
      injectHomeScreenActivity(instance);
    }

    /**
     * Fills every member field before the activity uses it. The fragment injector is set first and
     * holds all 13 fragment bindings, so fragments attached later can only be injected if their
     * class is in that map.
     */
    private HomeScreenActivity injectHomeScreenActivity(HomeScreenActivity instance) {
      HomeScreenActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HomeScreenActivity_MembersInjector.injectConfigManager(
          instance, configManagerProvider.get());
      HomeScreenActivity_MembersInjector.injectGmPreferenceHelperWrapper(
          instance, wrapperProvider.get());
      HomeScreenActivity_MembersInjector.injectReservationManager(
          instance, reservationManagerProvider.get());
      HomeScreenActivity_MembersInjector.injectEnvironmentManager(
              instance, provideEnvironmentManagerProvider.get());
      HomeScreenActivity_MembersInjector.injectPermissionHelperWrapper(
              instance, providePermissionHelperWrapperProvider.get());
      HomeScreenActivity_MembersInjector.injectViewModelFactory(
              instance, mavenViewModelFactoryProvider.get());
      HomeScreenActivity_MembersInjector.injectLogManager(
              instance, logManagerProvider.get());
      HomeScreenActivity_MembersInjector.injectFontManager(
              instance, fontManagerProvider.get());
      // Wrapped in a Lazy, so MyInfoManager is not obtained until the activity first calls get().
      // The Lazy then caches that instance for later calls.
      HomeScreenActivity_MembersInjector.injectMyInfoManager(
              instance, DoubleCheck.lazy(myInfoManagerProvider));
      // The same wrapperProvider is used twice here: eagerly for the GM preference helper field
      // and as a Lazy for the preferences field. The Lazy caches its first result independently of
      // the eager call.
      HomeScreenActivity_MembersInjector.injectPreferences(
              instance, DoubleCheck.lazy(wrapperProvider));
      HomeScreenActivity_MembersInjector.injectKeyFobManager(
              instance, provideKeyFobManagerProvider.get());
      return instance;
    }

    /**
     * Same contract as the activity builder: the fragment must be seeded with a non-null instance
     * before build(), or build() throws IllegalStateException.
     */
    private final class RefuelDialogFragmentSubcomponentBuilder
            extends HomeScreenActivityModule_ProvideRefuelDialogFragment
                    .RefuelDialogFragmentSubcomponent.Builder {
      private RefuelDialogFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideRefuelDialogFragment.RefuelDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  RefuelDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new RefuelDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RefuelDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seed-before-build contract as the other builders. One builder is created per injection
     * by the provider in initialize.
     */
    private final class NoneParticipantDialogFragmentSubcomponentBuilder
            extends HomeScreenActivityModule_ProvideNoneParticipantDialogFragment
                    .NoneParticipantDialogFragmentSubcomponent.Builder {
      private NoneParticipantDialogFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  NoneParticipantDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new NoneParticipantDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoneParticipantDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Has no bindings of its own, so the builder argument is unused. Everything comes from the
     * root providers, plus the activity-scoped permission helper wrapper from the enclosing
     * subcomponent.
     */
    private final class HelpSubmitRequestFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent {
      private HelpSubmitRequestFragmentSubcomponentImpl(HelpSubmitRequestFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HelpSubmitRequestFragment instance) {
        injectHelpSubmitRequestFragment(instance);
      }

      private HelpSubmitRequestFragment injectHelpSubmitRequestFragment(HelpSubmitRequestFragment instance) {
        HelpSubmitRequestFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpSubmitRequestFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpSubmitRequestFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        // This is the activity's wrapper, shared with the activity, not one built for this
        // fragment.
        HelpSubmitRequestFragment_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
        return instance;
      }
    }

    private final class RefuelDialogFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideRefuelDialogFragment.RefuelDialogFragmentSubcomponent {
      private RefuelDialogFragmentSubcomponentImpl(RefuelDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RefuelDialogFragment instance) {
        injectRefuelDialogFragment(instance);
      }

      private RefuelDialogFragment injectRefuelDialogFragment(RefuelDialogFragment instance) {
        RefuelDialogFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        return instance;
      }
    }

    /**
     * Injects the dialog from the enclosing activity subcomponent. The seeded dialog instance is
     * not used for any binding.
     */
    private final class NoneParticipantDialogFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent {
      private NoneParticipantDialogFragmentSubcomponentImpl(NoneParticipantDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NoneParticipantDialogFragment instance) {
        injectNoneParticipantDialogFragment(instance);
      }

      private NoneParticipantDialogFragment injectNoneParticipantDialogFragment(NoneParticipantDialogFragment instance) {
        // The listener resolves to the hosting HomeScreenActivity, cached per activity
        // subcomponent. Every NoneParticipantDialogFragment under the same activity therefore
        // reports to that same activity.
        NoneParticipantDialogFragment_MembersInjector.injectListener(instance, provideNoneParticipantDialogFragmentListenerProvider.get());
        NoneParticipantDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }
  }
}
