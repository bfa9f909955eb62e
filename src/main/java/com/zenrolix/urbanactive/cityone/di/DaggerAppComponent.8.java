package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportFailureDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportFailureDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: holds the app-wide providers. The inner classes are non-static, so every
 * activity and fragment subcomponent reads these same fields rather than its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConfigManager> configManagerProvider;

  private Provider<ReservationManager> reservationManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<FontManager> fontManagerProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  private static final class Builder implements AppComponent.Builder {
    private DataProviderApplication application;

    private NetworkModule networkModule;

    @Override
    public AppComponent build() {
      // When no module was supplied, a new NetworkModule is used, so callers may skip it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application has no default; build() fails fast with IllegalStateException if
      // application() was never called.
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      // Null is rejected here, at set time, so build() only fails for an application that was
      // never set.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class SignUpFormActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent {
    /**
     * The builder, including its seed, is not kept; this subcomponent holds no state of its own.
     */
    private SignUpFormActivitySubcomponentImpl(SignUpFormActivitySubcomponentBuilder builder) {
    }

    /**
     * Nested in the activity subcomponent, so fragment injection draws on the same outer
     * providers.
     */
    private final class SignUpCreditCardFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent {
      private SignUpCreditCardFragmentSubcomponentImpl(SignUpCreditCardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignUpCreditCardFragment fragment) {
        injectSignUpCreditCardFragment(fragment);
      }

      /**
       * Every member comes from app-level providers; nothing depends on the seeded fragment.
       */
      private SignUpCreditCardFragment injectSignUpCreditCardFragment(SignUpCreditCardFragment instance) {
        // SignUpFormFragment's injector runs first, then SignUpCreditCardFragment's. Config and
        // environment managers are fetched twice, one get() per call, so whether both calls
        // receive the same object depends on each provider's scope.
        SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        SignUpCreditCardFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    private final class SignUpCreditCardFragmentSubcomponentBuilder extends
        SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent.Builder {
      private SignUpCreditCardFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent build(
          ) {
        // Building without seedInstance() throws IllegalStateException naming the fragment class.
        if (seedInstance == null) {
          throw new IllegalStateException(SignUpCreditCardFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpCreditCardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpCreditCardFragment instance) {
        // Null throws at once; a second call replaces the earlier seed.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  private final class ChangeTripActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder {
    private ChangeTripActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent build() {
      // seedInstance() must be called before build(), or IllegalStateException is thrown.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeTripActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeTripActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeTripActivity instance) {
      // Null is refused here; the last non-null instance passed wins.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChangeTripActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent {
    /**
     * The seed is not kept; injection uses only app-level providers.
     */
    private ChangeTripActivitySubcomponentImpl(ChangeTripActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChangeTripActivity activity) {
      injectChangeTripActivity(activity);
    }

    /**
     * Four members, each pulled from the root component's providers at injection time.
     */
    private ChangeTripActivity injectChangeTripActivity(ChangeTripActivity instance) {
      ChangeTripActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChangeTripActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      ChangeTripActivity_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
      ChangeTripActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  private final class PostTripReportActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.Builder {
    private PostTripReportActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent build(
         ) {
      // build() requires a seeded activity, which initialize later wraps for the permission
      // helper.
      if (seedInstance == null) {
        throw new IllegalStateException(PostTripReportActivity.class.getCanonicalName() + " must be set");
      }
      return new PostTripReportActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PostTripReportActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PostTripReportActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent {
    /**
     * Per-activity providers; they live as long as this subcomponent and are not shared with other
     * activities.
     */
    private Provider<PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder> postTripReportFailureDialogFragmentSubcomponentBuilderProvider;

    private Provider<PostTripReportActivity> seedInstanceProvider;

    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    /**
     * All providers are set up once in initialize, before any inject call.
     */
    private PostTripReportActivitySubcomponentImpl(PostTripReportActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Exactly one entry, so this injector can only serve PostTripReportFailureDialogFragment;
      // any other Fragment class passed to it finds no factory. The raw Provider cast fits the
      // builder provider into the factory-typed map value, which is why initialize carries
      // @SuppressWarnings("unchecked").
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(PostTripReportFailureDialogFragment.class, (Provider) postTripReportFailureDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector and map are built on every call. Each activity injection
      // therefore gets its own instance, backed by the same builder provider.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PostTripReportActivitySubcomponentBuilder builder) {
      // Returns a new builder on every get() and caches nothing. Each dialog fragment injection
      // gets a fresh subcomponent.
      this.postTripReportFailureDialogFragmentSubcomponentBuilderProvider = new Provider<PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder>() {
        @Override
        public PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder get() {
          return new PostTripReportFailureDialogFragmentSubcomponentBuilder();
        }
      };
      // build() has already rejected a missing seed, so this wraps the activity that was seeded
      // for this subcomponent.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Must run after seedInstanceProvider is assigned, because the factory captures that
      // provider. Otherwise it would hold null. DoubleCheck makes the wrapper lazy and creates it
      // at most once per subcomponent, so repeated get() calls return the same wrapper for this
      // activity.
      this.providePermissionHelperWrapperProvider = DoubleCheck.provider(PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(PostTripReportActivity activity) {
      injectPostTripReportActivity(activity);
    }

    private PostTripReportActivity injectPostTripReportActivity(PostTripReportActivity instance) {
      // The fragment injector comes first. Fragments attached later resolve through it, and it
      // only knows the failure dialog fragment.
      PostTripReportActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PostTripReportActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      PostTripReportActivity_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
      PostTripReportActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      PostTripReportActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    private final class PostTripReportFailureDialogFragmentSubcomponentBuilder extends
        PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder {
      private PostTripReportFailureDialogFragment seedInstance;

      @Override
      public PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent build(
           ) {
        // A fragment must be seeded before build(), or IllegalStateException is thrown.
        if (seedInstance == null) {
          throw new IllegalStateException(PostTripReportFailureDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PostTripReportFailureDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PostTripReportFailureDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PostTripReportFailureDialogFragmentSubcomponentImpl
        implements PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent {
      /**
       * The seed is not retained; the fragment only needs the view model factory.
       */
      private PostTripReportFailureDialogFragmentSubcomponentImpl(PostTripReportFailureDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PostTripReportFailureDialogFragment fragment) {
        injectPostTripReportFailureDialogFragment(fragment);
      }

      private PostTripReportFailureDialogFragment injectPostTripReportFailureDialogFragment(
          PostTripReportFailureDialogFragment instance) {
        PostTripReportFailureDialogFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  private final class PreTripReportActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.Builder {
    private PreTripReportActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent build(
       ) {
      // build() needs the seed because initialize wraps it for the permission helper.
      if (seedInstance == null) {
        throw new IllegalStateException(PreTripReportActivity.class.getCanonicalName() + " must be set");
      }
      return new PreTripReportActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreTripReportActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PreTripReportActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent {
    /**
     * Scoped to this activity subcomponent; a new set exists per activity injection.
     */
    private Provider<PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder> preTripReportFailureDialogFragmentSubcomponentBuilderProvider;

    private Provider<PreTripReportActivity> seedInstanceProvider;

    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    /**
     * Providers are wired in initialize before inject can run.
     */
    private PreTripReportActivitySubcomponentImpl(PreTripReportActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Single-entry map, so only PreTripReportFailureDialogFragment can be injected through this
      // activity's fragment injector. The raw cast is the reason for the unchecked suppression in
      // initialize.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(PreTripReportFailureDialogFragment.class, (Provider) preTripReportFailureDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreTripReportActivitySubcomponentBuilder builder) {
      // A new builder per get(), so every dialog fragment injection builds its own subcomponent.
      this.preTripReportFailureDialogFragmentSubcomponentBuilderProvider = new Provider<PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder>() {
        @Override
        public PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder get() {
          return new PreTripReportFailureDialogFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Order matters: seedInstanceProvider must already be set when the factory is created.
      // DoubleCheck keeps one wrapper per activity subcomponent.
      this.providePermissionHelperWrapperProvider = DoubleCheck.provider(PreTripReportActivityModule_ProvidePermissionHelperWrapperFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(PreTripReportActivity activity) {
      injectPreTripReportActivity(activity);
    }

    private PreTripReportActivity injectPreTripReportActivity(PreTripReportActivity instance) {
      // Fresh dispatching injector per injection, holding only the failure dialog fragment's
      // factory.
      PreTripReportActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PreTripReportActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      PreTripReportActivity_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
      PreTripReportActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      // Unlike the post-trip activity, this one receives FontManager instead of ConfigManager.
      PreTripReportActivity_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
      return instance;
    }

    private final class PreTripReportFailureDialogFragmentSubcomponentBuilder extends
        PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder {
      private PreTripReportFailureDialogFragment seedInstance;

      @Override
      public PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent build(
          ) {
        // Unseeded build() throws IllegalStateException naming the fragment class.
        if (seedInstance == null) {
          throw new IllegalStateException(PreTripReportFailureDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PreTripReportFailureDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PreTripReportFailureDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PreTripReportFailureDialogFragmentSubcomponentImpl
        implements PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent {
      /**
       * Keeps nothing from the builder.
       */
      private PreTripReportFailureDialogFragmentSubcomponentImpl(PreTripReportFailureDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PreTripReportFailureDialogFragment fragment) {
        injectPreTripReportFailureDialogFragment(fragment);
      }

      private PreTripReportFailureDialogFragment injectPreTripReportFailureDialogFragment(
          PreTripReportFailureDialogFragment instance) {
        PreTripReportFailureDialogFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * One builder provider per fragment subcomponent under the home screen activity.
   */
  private final class HomeScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent {

    private Provider<HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent.Builder> currentTripFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent.Builder> findACarFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpContainerFragment.HelpContainerFragmentSubcomponent.Builder> helpContainerFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent.Builder> myTripsFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent.Builder> myInfoFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent.Builder> noneParticipantDialogFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent.Builder> helpV2FragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent.Builder> helpSubmitRequestCategoryFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent.Builder> helpSubmitRequestFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent.Builder> helpMessageUsOptionsFragmentSubcomponentBuilderProvider;

  }

  private final class SignUpFormActivitySubcomponentBuilder
      extends
      ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent.Builder {
    private SignUpFormActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent build(
       ) {
      // A seed is required; build() throws IllegalStateException without it.
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpFormActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpFormActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpFormActivity instance) {
      // Null fails immediately; calling again replaces the stored activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
