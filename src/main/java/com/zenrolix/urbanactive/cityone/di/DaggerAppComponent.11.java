package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.SignInUpActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SplashScreenActivity;
import com.zenrolix.urbanactive.cityone.SplashScreenActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity_SurveyDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are silenced because the fragment map below casts a typed builder
 * provider to the raw Provider type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // These providers are shared by every subcomponent's injection methods. Each must be assigned
  // before the first inject call, or that call fails with a NullPointerException.
  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<GMApi> provideGmApiProvider;

  private Provider<EncryptionKeyManager> encryptionKeyManagerProvider;

  private Provider<ReservationManager> reservationManagerProvider;

  private Provider<AccountHelper> accountHelperProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  // Subcomponent for HomeScreenActivity. It holds the builders for its fragment subcomponents.
  private final class HomeScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent {

    private final class MyTripsFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent.Builder {
      private MyTripsFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent build() {
        // The seed is checked only to enforce that it was supplied. The subcomponent built here
        // does not read it.
        if (seedInstance == null) {
          throw new IllegalStateException(MyTripsFragment.class.getCanonicalName() + " must be set");
        }
        return new MyTripsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyTripsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SurveyDialogFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent {
      /**
       * The builder is accepted but unused; the survey dialog needs nothing from its seed.
       */
      private SurveyDialogFragmentSubcomponentImpl(SurveyDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomeScreenActivity.SurveyDialogFragment fragment) {
        injectSurveyDialogFragment(fragment);
      }

      private HomeScreenActivity.SurveyDialogFragment injectSurveyDialogFragment(
          HomeScreenActivity.SurveyDialogFragment instance) {
        // Only the preference wrapper is set on the dialog fragment.
        HomeScreenActivity_SurveyDialogFragment_MembersInjector.injectGmPreferenceHelperWrapper(instance, wrapperProvider.get());
        return instance;
      }
    }

    private final class SurveyDialogFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent.Builder {
      private HomeScreenActivity.SurveyDialogFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeScreenActivity.SurveyDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new SurveyDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeScreenActivity.SurveyDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  // Builds the HomeScreenActivity subcomponent. seedInstance must be called with a non-null
  // activity before build.
  private final class HomeScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder {
    private HomeScreenActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Static because it must exist before any DaggerAppComponent instance does.
  private static final class Builder implements AppComponent.Builder {
    private DataProviderApplication application;

    private NetworkModule networkModule;

    @Override
    public AppComponent build() {
      // NetworkModule is optional. When none was given, a default instance is created, so build
      // never fails for it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application is the one required input. Passing null to application() already throws a
      // NullPointerException, so this catches only a missing call.
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(DataProviderApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Subcomponent for SignInUpActivity. It is the only activity here that dispatches injection to
  // its fragments.
  private final class SignInUpActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent {
    private Provider<SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentSubcomponentBuilderProvider;

    private SignInUpActivitySubcomponentImpl(SignInUpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only ForgotPasswordFragment has an entry, so a fragment of any other class finds no factory
     * in this activity's injector. The raw cast is needed because a Provider of the builder type
     * is not, by Java generics, a Provider of AndroidInjector.Factory.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentBuilderProvider);
    }

    /**
     * A new dispatching injector is made on every call, so each activity injection gets its own
     * injector over the same map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private void initialize(final SignInUpActivitySubcomponentBuilder builder) {
      // Every get returns a new builder. Each fragment injection therefore gets its own builder
      // and seed, and no state is shared between fragments.
      this.forgotPasswordFragmentSubcomponentBuilderProvider = new Provider<SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder>() {
        @Override
        public SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder get() {
          return new ForgotPasswordFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SignInUpActivity activity) {
      injectSignInUpActivity(activity);
    }

    /**
     * Each dependency is fetched from its provider at injection time. Whether two activities
     * receive the same instance depends on how those providers were built, not on this method.
     */
    private SignInUpActivity injectSignInUpActivity(SignInUpActivity instance) {
      // The fragment injector is set first, together with the other members, before the activity
      // can inject its fragments.
      SignInUpActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SignInUpActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      SignInUpActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      SignInUpActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      SignInUpActivity_MembersInjector.injectAccountHelper(instance, accountHelperProvider.get());
      SignInUpActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      SignInUpActivity_MembersInjector.injectGmPreferenceHelperWrapper(instance, wrapperProvider.get());
      return instance;
    }

    private final class ForgotPasswordFragmentSubcomponentImpl
        implements SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
      /**
       * The builder is unused; the fragment's members come only from the outer component's
       * providers.
       */
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
      }

      private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        // Here the view model factory, config manager and log manager come from the
        // application-wide providers.
        ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        ForgotPasswordFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ForgotPasswordFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        return instance;
      }
    }

    private final class ForgotPasswordFragmentSubcomponentBuilder
        extends SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      @Override
      public SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent build() {
        // Fails fast when seedInstance was never called for this fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ForgotPasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  private final class SignInUpActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent.Builder {
    private SignInUpActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignInUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SignInUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignInUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent {
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * The splash screen takes the widest set of dependencies shown here, including the encryption
     * key and reservation managers.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      SplashScreenActivity_MembersInjector.injectGmPreferenceWrapper(instance, wrapperProvider.get());
      SplashScreenActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SplashScreenActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      SplashScreenActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      SplashScreenActivity_MembersInjector.injectAccountHelper(instance, accountHelperProvider.get());
      SplashScreenActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      SplashScreenActivity_MembersInjector.injectEncryptionKeyManager(instance, encryptionKeyManagerProvider.get());
      SplashScreenActivity_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
      return instance;
    }
  }

  private final class SplashScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder {
    private SplashScreenActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent build() {
      // Fails fast when seedInstance was never called for this activity.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
