package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. The subcomponent classes below are non-static inner classes, so they
 * read this component's provider fields directly. Each of those fields must be assigned before any
 * subcomponent injects, or the matching get() call throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Shared by the activity and fragment injectors below. Whether they all receive one LogManager
   * depends on what this provider returns.
   */
  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<CountryManager> countryManagerProvider;

  /**
   * Collects the SignUpFormActivity instance before build(). It must be seeded exactly with a
   * non-null activity, or build() fails.
   */
  private final class SignUpFormActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpFormActivity
              .SignUpFormActivitySubcomponent.Builder {
    private SignUpFormActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent
        build() {
      // A builder that was never seeded fails here with IllegalStateException rather than
      // producing a subcomponent with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SignUpFormActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpFormActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpFormActivity instance) {
      // Null is rejected at seeding time with NullPointerException, so the null check in build()
      // only catches a missing seedInstance call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for SignUpFormActivity. It owns one builder provider per form fragment, and
   * its nested fragment classes reach both these providers and the outer component's providers.
   */
  private final class SignUpFormActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent {
    private Provider<SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.SignUpPersonalInfoFragmentSubcomponent.Builder>
        signUpPersonalInfoFragmentSubcomponentBuilderProvider;

    private Provider<SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent.Builder>
        signUpAddressFragmentSubcomponentBuilderProvider;

    private Provider<SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent.Builder>
        signUpDriverLicenseFragmentSubcomponentBuilderProvider;

    private Provider<SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent.Builder>
        signUpGigTlcFragmentSubcomponentBuilderProvider;

    private Provider<SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent.Builder>
        signUpCreditCardFragmentSubcomponentBuilderProvider;

    private SignUpFormActivitySubcomponentImpl(SignUpFormActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Raw casts are needed because a Provider of a specific Builder type is not a
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics. The cast is
     * unchecked, so each Builder must work as a fragment injector factory at runtime.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity of 5 matches the five entries put below. Adding a fragment type means adding
      // both a put and a matching provider in initialize.
      return MapBuilder
                  .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                      newMapBuilder(5)
              .put((Class) SignUpCreditCardFragment.class, (Provider) signUpCreditCardFragmentSubcomponentBuilderProvider)
              .put((Class) SignUpPersonalInfoFragment.class, (Provider) signUpPersonalInfoFragmentSubcomponentBuilderProvider)
              .put((Class) SignUpAddressFragment.class, (Provider) signUpAddressFragmentSubcomponentBuilderProvider)
              .put((Class) SignUpDriverLicenseFragment.class, (Provider) signUpDriverLicenseFragmentSubcomponentBuilderProvider)
              .put((Class) SignUpGigTlcFragment.class, (Provider) signUpGigTlcFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * Builds a fresh map and dispatching injector on every call. A fragment class missing from the
     * map gets no factory from this injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Every provider returns a new builder on each get(), so each fragment injection runs through
     * its own freshly seeded subcomponent. No builder state is shared between fragments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SignUpFormActivitySubcomponentBuilder builder) {
      // These assignments must finish before getMapOfClassOfAndProviderOfFactoryOf runs. Otherwise
      // the map would hold null providers.
      this.signUpCreditCardFragmentSubcomponentBuilderProvider =
          new Provider<
              SignUpFormActivityModule_ProvideSignUpCreditCardFragment.
                  SignUpCreditCardFragmentSubcomponent.Builder>() {
            @Override
            public SignUpFormActivityModule_ProvideSignUpCreditCardFragment.
                    SignUpCreditCardFragmentSubcomponent.Builder
                get() {
              return new SignUpCreditCardFragmentSubcomponentBuilder();
            }
          };
      this.signUpPersonalInfoFragmentSubcomponentBuilderProvider =
          new Provider<
              SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.
                  SignUpPersonalInfoFragmentSubcomponent.Builder>() {
            @Override
            public SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.
                    SignUpPersonalInfoFragmentSubcomponent.Builder
                get() {
              return new SignUpPersonalInfoFragmentSubcomponentBuilder();
            }
          };
      this.signUpAddressFragmentSubcomponentBuilderProvider =
          new Provider<SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent.Builder>() {
            @Override
            public SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent.Builder
                get() {
              return new SignUpAddressFragmentSubcomponentBuilder();
            }
          };
      this.signUpDriverLicenseFragmentSubcomponentBuilderProvider =
          new Provider<SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent.Builder>() {
            @Override
            public SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent.Builder
                get() {
              return new SignUpDriverLicenseFragmentSubcomponentBuilder();
            }
          };
      this.signUpGigTlcFragmentSubcomponentBuilderProvider =
          new Provider<SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent.Builder>() {
            @Override
            public SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent.Builder
                get() {
              return new SignUpGigTlcFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(SignUpFormActivity instance) {
      injectSignUpFormActivity(instance);
    }

    /**
     * The dispatching fragment injector is set first. Fragments of this activity are injected
     * through that field, so the activity must be injected before its fragments ask for injection.
     */
    private SignUpFormActivity injectSignUpFormActivity(SignUpFormActivity instance) {
      SignUpFormActivity_MembersInjector.injectDispatchingFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SignUpFormActivity_MembersInjector.injectCountryManager(
          instance, countryManagerProvider.get());
      SignUpFormActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }

    /**
     * The builder passed in is not read, so no per-fragment state is kept.
     */
    private final class SignUpCreditCardFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent {
      private SignUpCreditCardFragmentSubcomponentImpl(
          SignUpCreditCardFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpCreditCardFragment instance) {
        injectSignUpCreditCardFragment(instance);
      }
    }

    /**
     * Same seeding contract as the activity builder: exactly one non-null fragment before build().
     */
    private final class SignUpPersonalInfoFragmentSubcomponentBuilder
        extends SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.SignUpPersonalInfoFragmentSubcomponent
                .Builder {
      private SignUpPersonalInfoFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.SignUpPersonalInfoFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignUpPersonalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpPersonalInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpPersonalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the personal-info form step from activity and application providers.
     */
    private final class SignUpPersonalInfoFragmentSubcomponentImpl
    implements SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment.SignUpPersonalInfoFragmentSubcomponent {
      private SignUpPersonalInfoFragmentSubcomponentImpl(
          SignUpPersonalInfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpPersonalInfoFragment instance) {
        injectSignUpPersonalInfoFragment(instance);
      }

      /**
       * Members declared on the shared SignUpFormFragment base are set first, then this class's
       * own members.
       */
      private SignUpPersonalInfoFragment injectSignUpPersonalInfoFragment(
          SignUpPersonalInfoFragment instance) {
        SignUpFormFragment_MembersInjector.injectConfigManager(
            instance, configManagerProvider.get());
        // The environment manager is requested twice, once for the base-class field and once for
        // this class's field. Both fields hold the same object only if this provider returns one
        // shared instance.
        SignUpFormFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpPersonalInfoFragment_MembersInjector.injectMyInfoManager(
            instance, myInfoManagerProvider.get());
        SignUpPersonalInfoFragment_MembersInjector.injectGmApi(
            instance, provideGmApiProvider.get());
        SignUpPersonalInfoFragment_MembersInjector.injectViewModelFactory(
            instance, mavenViewModelFactoryProvider.get());
        SignUpPersonalInfoFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpPersonalInfoFragment_MembersInjector.injectLogManager(
            instance, logManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same seeding contract as the other fragment builders.
     */
    private final class SignUpAddressFragmentSubcomponentBuilder
        extends SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent.Builder {
      private SignUpAddressFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignUpAddressFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpAddressFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpAddressFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the address form step. Its member list differs from the other steps and must stay in
     * step with SignUpAddressFragment's injected fields.
     */
    private final class SignUpAddressFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ContributeSignUpAddressFragment.SignUpAddressFragmentSubcomponent {
      private SignUpAddressFragmentSubcomponentImpl(
          SignUpAddressFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpAddressFragment instance) {
        injectSignUpAddressFragment(instance);
      }

      /**
       * Base-class members first, then the address step's own fields, including CountryManager and
       * AnalyticsManager.
       */
      private SignUpAddressFragment injectSignUpAddressFragment(SignUpAddressFragment instance) {
        SignUpFormFragment_MembersInjector.injectConfigManager(
            instance, configManagerProvider.get());
        SignUpFormFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpAddressFragment_MembersInjector.injectViewModelFactory(
            instance, mavenViewModelFactoryProvider.get());
        SignUpAddressFragment_MembersInjector.injectCountryManager(
            instance, countryManagerProvider.get());
        SignUpAddressFragment_MembersInjector.injectGmApi(
            instance, provideGmApiProvider.get());
        SignUpAddressFragment_MembersInjector.injectMyInfoManager(
            instance, myInfoManagerProvider.get());
        SignUpAddressFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpAddressFragment_MembersInjector.injectAnalyticsManager(
            instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same seeding contract as the other fragment builders.
     */
    private final class SignUpDriverLicenseFragmentSubcomponentBuilder
        extends SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent.Builder {
      private SignUpDriverLicenseFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignUpDriverLicenseFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpDriverLicenseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpDriverLicenseFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the driver-license form step.
     */
    private final class SignUpDriverLicenseFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment.SignUpDriverLicenseFragmentSubcomponent {
      private SignUpDriverLicenseFragmentSubcomponentImpl(
          SignUpDriverLicenseFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpDriverLicenseFragment instance) {
        injectSignUpDriverLicenseFragment(instance);
      }

      /**
       * Sets the widest member set of the form steps: base-class fields first, then nine calls in
       * total, including both LogManager and AnalyticsManager.
       */
      private SignUpDriverLicenseFragment injectSignUpDriverLicenseFragment(
          SignUpDriverLicenseFragment instance) {
        SignUpFormFragment_MembersInjector.injectConfigManager(
            instance, configManagerProvider.get());
        SignUpFormFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectViewModelFactory(
            instance, mavenViewModelFactoryProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectCountryManager(
            instance, countryManagerProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectGmApi(
            instance, provideGmApiProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectMyInfoManager(
            instance, myInfoManagerProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectLogManager(
            instance, logManagerProvider.get());
        SignUpDriverLicenseFragment_MembersInjector.injectAnalyticsManager(
            instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same seeding contract as the other fragment builders.
     */
    private final class SignUpGigTlcFragmentSubcomponentBuilder
        extends SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent.Builder {
      private SignUpGigTlcFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignUpGigTlcFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpGigTlcFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpGigTlcFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the GigTlc form step.
     */
    private final class SignUpGigTlcFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent {
      private SignUpGigTlcFragmentSubcomponentImpl(SignUpGigTlcFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpGigTlcFragment instance) {
        injectSignUpGigTlcFragment(instance);
      }

      /**
       * Sets only the base-class fields plus MyInfoManager and GmApi. This step receives no view
       * model factory.
       */
      private SignUpGigTlcFragment injectSignUpGigTlcFragment(SignUpGigTlcFragment instance) {
        SignUpFormFragment_MembersInjector.injectConfigManager(
            instance, configManagerProvider.get());
        SignUpFormFragment_MembersInjector.injectEnvironmentManager(
            instance, provideEnvironmentManagerProvider.get());
        SignUpGigTlcFragment_MembersInjector.injectMyInfoManager(
            instance, myInfoManagerProvider.get());
        SignUpGigTlcFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects the SignUpRegionSelectorActivity before build(). Unlike SignUpFormActivity, this
   * activity gets no fragment injector.
   */
  private final class SignUpRegionSelectorActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpRegionSelectorActivity
              .SignUpRegionSelectorActivitySubcomponent.Builder {
    private SignUpRegionSelectorActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpRegionSelectorActivity
            .SignUpRegionSelectorActivitySubcomponent
        build() {
      // An unseeded builder fails here with IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SignUpRegionSelectorActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpRegionSelectorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpRegionSelectorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for the region selector. The builder passed in is not read.
   */
  private final class SignUpRegionSelectorActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSignUpRegionSelectorActivity
              .SignUpRegionSelectorActivitySubcomponent {
    private SignUpRegionSelectorActivitySubcomponentImpl(
        SignUpRegionSelectorActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpRegionSelectorActivity instance) {
      injectSignUpRegionSelectorActivity(instance);
    }

    /**
     * Needs only LogManager and the view model factory. Both come from the outer component's
     * providers, which must already be assigned.
     */
    private SignUpRegionSelectorActivity injectSignUpRegionSelectorActivity(
        SignUpRegionSelectorActivity instance) {
      SignUpRegionSelectorActivity_MembersInjector.injectLogManager(
          instance, logManagerProvider.get());
      SignUpRegionSelectorActivity_MembersInjector.injectViewModelFactory(
          instance, mavenViewModelFactoryProvider.get());
      return instance;
    }
  }
}
