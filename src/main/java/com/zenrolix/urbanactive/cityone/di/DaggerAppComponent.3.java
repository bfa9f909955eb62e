package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity;
import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.LandingActivity;
import com.zenrolix.urbanactive.cityone.LandingActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ReferralActivity;
import com.zenrolix.urbanactive.cityone.ReferralActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication_MembersInjector;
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
 * Component behind AppComponent. Each getter returns whatever its provider's get() yields and adds
 * no caching of its own, so whether two calls share an instance depends only on how that provider
 * was built.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountHelper> accountHelperProvider;
  private Provider<AnalyticsManager> analyticsManagerProvider;
  private Provider<BillingInvoiceManager> billingInvoiceManagerProvider;
  private Provider<ConfigManager> configManagerProvider;
  private Provider<CountryManager> countryManagerProvider;
  private Provider<EncryptionKeyManager> encryptionKeyManagerProvider;
  private Provider<FontManager> fontManagerProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<LogManager> logManagerProvider;
  private Provider<MarketManager> marketManagerProvider;
  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;
  private Provider<MyInfoManager> myInfoManagerProvider;
  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;
  private Provider<GMApiClient> provideGMApiClientProvider;
  private Provider<GMApi> provideGmApiProvider;
  private Provider<ReservationManager> reservationManagerProvider;
  private Provider<StationManager> stationManagerProvider;
  private Provider<UpdateManager> updateManagerProvider;
  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  @Override
  public void inject(DataProviderApplication application) {
    injectDataProviderApplication(application);
  }

  @Override
  public LogManager getLogManager() {
    // Delegates straight to the provider; the same rule holds for every getter below.
    return logManagerProvider.get();
  }

  @Override
  public GMApi getGMApi() {
    return provideGmApiProvider.get();
  }

  @Override
  public MarketManager getMarketManager() {
    return marketManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public GMPreferenceHelper.Wrapper getGMPreferenceHelperWrapper() {
    return wrapperProvider.get();
  }

  @Override
  public EnvironmentManager getEnvironmentManager() {
    return provideEnvironmentManagerProvider.get();
  }

  @Override
  public GMApiClient getGMApiClient() {
    return provideGMApiClientProvider.get();
  }

  @Override
  public FontManager getFontManager() {
    return fontManagerProvider.get();
  }

  @Override
  public MyInfoManager getMyInfoManager() {
    return myInfoManagerProvider.get();
  }

  @Override
  public EncryptionKeyManager getEncryptionKeyManager() {
    return encryptionKeyManagerProvider.get();
  }

  @Override
  public ReservationManager getReservationManager() {
    return reservationManagerProvider.get();
  }

  @Override
  public UpdateManager getUpdateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public CountryManager getCountryManager() {
    return countryManagerProvider.get();
  }

  @Override
  public BillingInvoiceManager getBillingInvoiceManager() {
    return billingInvoiceManagerProvider.get();
  }

  @Override
  public AccountHelper getAccountHelper() {
    return accountHelperProvider.get();
  }

  @Override
  public StationManager getStationManager() {
    return stationManagerProvider.get();
  }

  @Override
  public ConfigManager getConfigManager() {
    return configManagerProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {
    return locationManagerProvider.get();
  }

  // Every value is fetched from its provider at the moment of injection, so the application holds
  // the instances those providers hand out now. The activity injector comes first so dispatching
  // is in place before the managers are assigned.
  private DataProviderApplication injectDataProviderApplication(DataProviderApplication application) {
    DataProviderApplication_MembersInjector.injectDispatchingAndroidInjector(application, getDispatchingAndroidInjectorOfActivity());
    DataProviderApplication_MembersInjector.injectConfigManager(application, configManagerProvider.get());
    DataProviderApplication_MembersInjector.injectGmPreferenceHelperWrapper(application, wrapperProvider.get());
    DataProviderApplication_MembersInjector.injectAnalyticsManager(application, analyticsManagerProvider.get());
    DataProviderApplication_MembersInjector.injectAccountHelper(application, accountHelperProvider.get());
    DataProviderApplication_MembersInjector.injectLogManager(application, logManagerProvider.get());
    return application;
  }

  // Builder for the sign-up start subcomponent. It must be seeded with the activity before
  // build(); the four builders below follow the same rules.
  private final class SignUpGetStartActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.Builder {
    private SignUpGetStartActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent build(
        ) {
      // build() without a prior seedInstance call fails here with IllegalStateException naming the
      // activity class, rather than producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpGetStartActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpGetStartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpGetStartActivity seedInstance) {
      // A null activity is rejected immediately with NullPointerException, so the null check in
      // build() only catches a builder that was never seeded.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class GigSignUpMarketActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder {
    private GigSignUpMarketActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(GigSignUpMarketActivity.class.getCanonicalName() + " must be set");
      }
      return new GigSignUpMarketActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GigSignUpMarketActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class SignUpAlmostDoneActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.Builder {
    private SignUpAlmostDoneActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpAlmostDoneActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpAlmostDoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpAlmostDoneActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class LandingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(LandingActivity.class.getCanonicalName() + " must be set");
      }
      return new LandingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ReferralActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder {
    private ReferralActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ReferralActivity.class.getCanonicalName() + " must be set");
      }
      return new ReferralActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReferralActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Keeps no state of its own. Injection reads the outer component's providers, so every such
  // activity receives what those shared providers yield.
  private final class SignUpGetStartActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent {
    private SignUpGetStartActivitySubcomponentImpl(SignUpGetStartActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(SignUpGetStartActivity activity) {
      injectSignUpGetStartActivity(activity);
    }

    /**
     * Sets only the analytics and environment managers; any other injectable field on the activity
     * stays unset.
     */
    private SignUpGetStartActivity injectSignUpGetStartActivity(SignUpGetStartActivity instance) {
      SignUpGetStartActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SignUpGetStartActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      return instance;
    }
  }

  private final class GigSignUpMarketActivitySubcomponentImpl implements ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent {
    private GigSignUpMarketActivitySubcomponentImpl(GigSignUpMarketActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(GigSignUpMarketActivity activity) {
      injectGigSignUpMarketActivity(activity);
    }

    /**
     * Three managers are set; configManager and myInfoManager come from the same outer providers
     * used by the application.
     */
    private GigSignUpMarketActivity injectGigSignUpMarketActivity(GigSignUpMarketActivity instance) {
      GigSignUpMarketActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      GigSignUpMarketActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      GigSignUpMarketActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      return instance;
    }
  }

  private final class SignUpAlmostDoneActivitySubcomponentImpl implements ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent {
    private SignUpAlmostDoneActivitySubcomponentImpl(SignUpAlmostDoneActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(SignUpAlmostDoneActivity activity) {
      injectSignUpAlmostDoneActivity(activity);
    }

    private SignUpAlmostDoneActivity injectSignUpAlmostDoneActivity(SignUpAlmostDoneActivity instance) {
      SignUpAlmostDoneActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SignUpAlmostDoneActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }
  }

  private final class LandingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent {
    private LandingActivitySubcomponentImpl(LandingActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivity(activity);
    }

    private LandingActivity injectLandingActivity(LandingActivity instance) {
      LandingActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LandingActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class ReferralActivitySubcomponentImpl implements ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent {
    /**
     * Set once in initialize() from the constructor, before any inject call can reach the fragment
     * map that reads it.
     */
    private Provider<ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder> referralInviteDialogFragmentSubcomponentBuilderProvider;

    private ReferralActivitySubcomponentImpl(ReferralActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Only ReferralInviteDialogFragment has an entry, so a fragment of any other class finds no
      // factory here. The raw Provider cast bridges Provider<Builder> to the map's
      // Provider<AndroidInjector.Factory<? extends Fragment>>. This relies on the dagger.android
      // subcomponent Builder also being an AndroidInjector.Factory. The singleton map cannot be
      // modified afterwards.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ReferralInviteDialogFragment.class, ((Provider) referralInviteDialogFragmentSubcomponentBuilderProvider));
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A fresh dispatching injector is built on each call, so each activity injection gets its
      // own instance over the same one-entry map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReferralActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder. Every fragment therefore seeds and builds its own
      // subcomponent, and no seeded instance is carried over between fragments.
      this.referralInviteDialogFragmentSubcomponentBuilderProvider = new Provider<ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder>() {
        @Override
        public ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder get() {
          return new RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ReferralActivity activity) {
      injectReferralActivity(activity);
    }

    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      // The activity receives only the fragment injector. Its dialog fragments are injected
      // through that map, not by this component directly.
      ReferralActivity_MembersInjector.injectDispatchingFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Inner class so the subcomponent it builds can reach the outer component's providers. Like
     * the activity builders, it must be seeded before build().
     */
    private final class RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder extends ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder {
      private ReferralInviteDialogFragment seedInstance;

      @Override
      public ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          // Thrown when build() runs without a seeded fragment; a null seed already failed in
          // seedInstance().
          throw new IllegalStateException(ReferralInviteDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReferralInviteDialogFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Holds no state; injecting a fragment reads configManager from the outermost component.
     */
    private final class RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl implements ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent {
      private RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder builder) {
      }


      @Override
      public void inject(ReferralInviteDialogFragment fragment) {
        injectReferralInviteDialogFragment(fragment);
      }

      private ReferralInviteDialogFragment injectReferralInviteDialogFragment(ReferralInviteDialogFragment instance) {
        // Sets configManager, the only member this fragment gets from this subcomponent.
        ReferralInviteDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }
  }

  // Same fragment class as under ReferralActivity, but bound through PromoListActivityModule. Each
  // activity therefore has its own map and builders, and the two subcomponent trees never share a
  // builder.
  private final class PromoListActivitySubcomponentImpl implements ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent {
    private Provider<PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder> referralInviteDialogFragmentSubcomponentBuilderProvider;

    private PromoListActivitySubcomponentImpl(PromoListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ReferralInviteDialogFragment.class, ((Provider) referralInviteDialogFragmentSubcomponentBuilderProvider));
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromoListActivitySubcomponentBuilder builder) {
      // Same rule as the referral activity: a new builder per get(), so each dialog fragment gets
      // its own subcomponent.
      this.referralInviteDialogFragmentSubcomponentBuilderProvider = new Provider<PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder>() {
        @Override
        public PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder get() {
          return new PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(PromoListActivity activity) {
      injectPromoListActivity(activity);
    }

    /**
     * The four managers are assigned before the fragment injector. All of them come from the outer
     * component's shared providers.
     */
    private PromoListActivity injectPromoListActivity(PromoListActivity instance) {
      PromoListActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      PromoListActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      PromoListActivity_MembersInjector.injectMarketManager(instance, marketManagerProvider.get());
      PromoListActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      // The fragment injector is assigned last; its map is built at this point, after initialize()
      // has set the builder provider.
      PromoListActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl implements PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent {
      private PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder builder) {
      }


      @Override
      public void inject(ReferralInviteDialogFragment fragment) {
        injectReferralInviteDialogFragment(fragment);
      }

      /**
       * Mirrors the referral activity's fragment injection: only configManager is set, from the
       * outer component.
       */
      private ReferralInviteDialogFragment injectReferralInviteDialogFragment(ReferralInviteDialogFragment instance) {
        ReferralInviteDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }
  }
}
