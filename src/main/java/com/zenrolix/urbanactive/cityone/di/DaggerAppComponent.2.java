package com.zenrolix.urbanactive.cityone.di;
import androidx.lifecycle.ViewModel;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.AccountHelper_Factory;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager_Factory;
import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter_Factory;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.payment.MasterCardWrapper;
import com.zenrolix.urbanactive.cityone.managers.payment.MasterCardWrapper_Factory;
import com.zenrolix.urbanactive.cityone.managers.payment.PaymentManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter_Factory;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper_Wrapper_Factory;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory_Factory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide object graph. It holds the singleton services, the builders for each activity's
 * subcomponent and the ViewModel map. All wiring happens once in initialize. Fields wrapped in
 * DoubleCheck yield one lazily created instance per component. Bare factory fields yield a new
 * instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DataProviderApplication> applicationProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder> homeScreenActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder> changeTripActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder> carDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.Builder> lDWTermsAgreementActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.Builder> lDWActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.Builder> lDWDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder> lDWTermsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder> nativeFAQActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder> introActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder> billingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder> landingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder> gigSignUpMarketActivitySubcomponentBuilderProvider;

  private Provider<CountryManager> countryManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<BigDecimalCurrencyTypeAdapter> bigDecimalCurrencyTypeAdapterProvider;

  private Provider<EncryptionKeyManager> encryptionKeyManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<AccountHelper> accountHelperProvider;

  private Provider<MarketManager> marketManagerProvider;

  private Provider<FontManager> fontManagerProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  private Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  /**
   * Unwrapped ViewModel factories like this one create a new ViewModel on every get(). The
   * services they take are still the shared DoubleCheck instances.
   */
  private ChangeTripActivityViewModel_Factory changeTripActivityViewModelProvider;

  private InvoiceListFragmentViewModel_Factory invoiceListFragmentViewModelProvider;

  private InvoiceDetailFragmentViewModel_Factory invoiceDetailFragmentViewModelProvider;

  private ForgotPasswordFragmentViewModel_Factory forgotPasswordFragmentViewModelProvider;

  private HomeScreenActivityViewModel_Factory homeScreenActivityViewModelProvider;

  private CarDetailsGigFragmentViewModel_Factory carDetailsGigFragmentViewModelProvider;

  private HelpTopLevelFragmentViewModel_Factory helpTopLevelFragmentViewModelProvider;

  private HelpSubmitRequestViewModel_Factory helpSubmitRequestViewModelProvider;

  private HelpMessageUsOptionsFragmentViewModel_Factory helpMessageUsOptionsFragmentViewModelProvider;

  private NativeFaqActivityViewModel_Factory nativeFaqActivityViewModelProvider;

  private HelpSubmitRequestCategoryViewModel_Factory helpSubmitRequestCategoryViewModelProvider;

  private LDWActivityViewModel_Factory lDWActivityViewModelProvider;

  private CarDetailMavenFragmentViewModel_Factory carDetailMavenFragmentViewModelProvider;

  private Provider<MasterCardWrapper> masterCardWrapperProvider;

  /**
   * Not scoped, so every consumer that asks for a PaymentManager gets a new one. All of them share
   * the single MasterCardWrapper.
   */
  private PaymentManager_Factory paymentManagerProvider;

  /**
   * Not scoped, so a new formatter is created per request. Each one reads the shared environment
   * manager.
   */
  private CurrencyFormatter_Factory currencyFormatterProvider;

  private PartialPayFragmentViewModel_Factory partialPayFragmentViewModelProvider;

  private BillingActivityViewModel_Factory billingActivityViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. MavenViewModelFactory uses it to
   * create ViewModels by class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private void initialize(final Builder builder) {
    // Each builder provider below returns a new builder on every get() and caches nothing. Every
    // injected activity therefore gets its own subcomponent, separate from the others.
    this.splashScreenActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder get() {
        return new SplashScreenActivitySubcomponentBuilder();
      }
    };
    this.signInUpActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent.Builder get() {
        return new SignInUpActivitySubcomponentBuilder();
      }
    };
    this.homeScreenActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder get() {
        return new HomeScreenActivitySubcomponentBuilder();
      }
    };
    this.preTripReportActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.Builder get() {
        return new PreTripReportActivitySubcomponentBuilder();
      }
    };
    this.postTripReportActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.Builder get() {
        return new PostTripReportActivitySubcomponentBuilder();
      }
    };
    this.changeTripActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder get() {
        return new ChangeTripActivitySubcomponentBuilder();
      }
    };
    this.signUpFormActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent.Builder get() {
        return new SignUpFormActivitySubcomponentBuilder();
      }
    };
    this.signUpRegionSelectorActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSignUpRegionSelectorActivity.SignUpRegionSelectorActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSignUpRegionSelectorActivity.SignUpRegionSelectorActivitySubcomponent.Builder get() {
        return new SignUpRegionSelectorActivitySubcomponentBuilder();
      }
    };
    this.carDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder get() {
        return new CarDetailsActivitySubcomponentBuilder();
      }
    };
    this.lDWTermsAgreementActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.Builder get() {
        return new LDWTermsAgreementActivitySubcomponentBuilder();
      }
    };
    this.lDWActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.Builder get() {
        return new LDWActivitySubcomponentBuilder();
      }
    };
    this.lDWDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.Builder get() {
        return new LDWDetailsActivitySubcomponentBuilder();
      }
    };
    this.lDWTermsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder get() {
        return new LDWTermsActivitySubcomponentBuilder();
      }
    };
    this.nativeFAQActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder get() {
        return new NativeFAQActivitySubcomponentBuilder();
      }
    };
    this.signUpChooserActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.Builder get() {
        return new SignUpChooserActivitySubcomponentBuilder();
      }
    };
    this.introActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder get() {
        return new IntroActivitySubcomponentBuilder();
      }
    };
    this.billingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder get() {
        return new BillingActivitySubcomponentBuilder();
      }
    };
    this.promoListActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent.Builder get() {
        return new PromoListActivitySubcomponentBuilder();
      }
    };
    this.referralActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder get() {
        return new ReferralActivitySubcomponentBuilder();
      }
    };
    this.landingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder get() {
        return new LandingActivitySubcomponentBuilder();
      }
    };
    this.signUpAlmostDoneActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.Builder get() {
        return new SignUpAlmostDoneActivitySubcomponentBuilder();
      }
    };
    this.gigSignUpMarketActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder get() {
        return new GigSignUpMarketActivitySubcomponentBuilder();
      }
    };
    this.signUpGetStartActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.Builder get() {
        return new SignUpGetStartActivitySubcomponentBuilder();
      }
    };
    // Wraps the application instance supplied to the builder. ConfigManager and AnalyticsManager
    // read it through this provider.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Depends only on the application, so it can be built first. Almost every later provider takes
    // it.
    this.configManagerProvider = DoubleCheck.provider(ConfigManager_Factory.create(applicationProvider));
    this.provideDefaultEnvironmentProvider = DoubleCheck.provider(AppModule_ProvideDefaultEnvironmentFactory.create());
    this.wrapperProvider = new DelegateFactory<>();
    // Placeholder for the API. The country manager and the environment manager are built before
    // the API, but the API depends on them through the HTTP clients and the environment manager.
    // That is a cycle, and this placeholder breaks it.
    this.provideGmApiProvider = new DelegateFactory<>();
    this.countryManagerProvider = DoubleCheck.provider(CountryManager_Factory.create(this.provideGmApiProvider));
    // Placeholder for the log manager. The environment manager needs it, but the real log manager
    // depends on the API, which is not built yet.
    this.logManagerProvider = new DelegateFactory<>();
    // Gets placeholders for the wrapper, the log manager and the API, because none of those three
    // exist yet. It must not call get() on them until initialize has finished.
    this.provideEnvironmentManagerProvider = DoubleCheck.provider(AppModule_ProvideEnvironmentManagerFactory.create(provideDefaultEnvironmentProvider, configManagerProvider, this.wrapperProvider, countryManagerProvider, this.logManagerProvider, this.provideGmApiProvider));
    // SingleCheck also keeps one instance, but it does not serialize concurrent first calls the
    // way DoubleCheck does. Only use it for objects that are cheap to build and harmless to
    // duplicate.
    this.bigDecimalCurrencyTypeAdapterProvider = SingleCheck.provider(BigDecimalCurrencyTypeAdapter_Factory.create());
    this.provideGMApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideGMApiClientFactory.create(builder.networkModule, provideEnvironmentManagerProvider, bigDecimalCurrencyTypeAdapterProvider));
    this.provideMobileApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideMobileApiClientFactory.create(builder.networkModule, provideEnvironmentManagerProvider, bigDecimalCurrencyTypeAdapterProvider));
    // Take the placeholder into a local before the field is overwritten on the next line. Swapping
    // these two lines would break startup: the cast would then see a DoubleCheck, which is not a
    // DelegateFactory, and fail.
    DelegateFactory<GMApi> provideGmApiProvider = (DelegateFactory<GMApi>) this.provideGmApiProvider;
    this.provideGmApiProvider = DoubleCheck.provider(NetworkModule_ProvideGmApiFactory.create(builder.networkModule, configManagerProvider, provideGMApiClientProvider, provideMobileApiClientProvider));
    // Points the placeholder at the real API provider. From here the country manager and the
    // environment manager reach the same single API instance as every later consumer. Calling
    // get() on a placeholder before its delegate is set fails, so nothing may request these
    // instances while initialize is still running.
    provideGmApiProvider.setDelegatedProvider(this.provideGmApiProvider);
    // Same capture-then-replace step as for the API. Keep the cast above the reassignment.
    DelegateFactory<LogManager> logManagerProvider = (DelegateFactory<LogManager>) this.logManagerProvider;
    this.logManagerProvider = DoubleCheck.provider(LogManager_Factory.create(this.provideGmApiProvider, configManagerProvider));
    logManagerProvider.setDelegatedProvider(this.logManagerProvider);
    this.encryptionKeyManagerProvider = DoubleCheck.provider(EncryptionKeyManager_Factory.create(this.logManagerProvider, this.wrapperProvider));
    DelegateFactory<GMPreferenceHelper.Wrapper> wrapperProvider = (DelegateFactory<GMPreferenceHelper.Wrapper>) this.wrapperProvider;
    this.wrapperProvider = DoubleCheck.provider(GMPreferenceHelper_Wrapper_Factory.create(configManagerProvider, encryptionKeyManagerProvider));
    // After this line all three placeholders forward to DoubleCheck providers. Wrapper, API and
    // log manager therefore each resolve to one shared instance, whichever provider a consumer was
    // given.
    wrapperProvider.setDelegatedProvider(this.wrapperProvider);
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(configManagerProvider, applicationProvider));
    this.accountHelperProvider = DoubleCheck.provider(AccountHelper_Factory.create(encryptionKeyManagerProvider, this.wrapperProvider, this.provideGmApiProvider, this.logManagerProvider));
    this.marketManagerProvider = DoubleCheck.provider(MarketManager_Factory.create(this.provideGmApiProvider, this.wrapperProvider, this.logManagerProvider));
    this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(configManagerProvider));
    this.myInfoManagerProvider = DoubleCheck.provider(MyInfoManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, this.wrapperProvider, provideEnvironmentManagerProvider));
    // Takes no dependencies, so its position only matters relative to the reservation manager that
    // uses it.
    this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());
    this.provideNotificationHelperProvider = DoubleCheck.provider(AppModule_ProvideNotificationHelperFactory.create());
    // Needs the update manager and the notification helper. Both must be assigned above this line.
    this.reservationManagerProvider = DoubleCheck.provider(ReservationManager_Factory.create(configManagerProvider, this.wrapperProvider, updateManagerProvider, this.provideGmApiProvider, this.logManagerProvider, encryptionKeyManagerProvider, provideNotificationHelperProvider));
    this.billingInvoiceManagerProvider = DoubleCheck.provider(BillingInvoiceManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, configManagerProvider, myInfoManagerProvider));
    this.stationManagerProvider = DoubleCheck.provider(StationManager_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider));
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create());
    // From this point on, this.provideGmApiProvider, this.logManagerProvider and
    // this.wrapperProvider are the real DoubleCheck providers, not the placeholders.
    this.preTripReportActivityViewModelProvider = PreTripReportActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider, this.wrapperProvider);
    this.postTripReportActivityViewModelProvider = PostTripReportActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider, this.wrapperProvider);
    this.changeTripActivityViewModelProvider = ChangeTripActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, reservationManagerProvider, myInfoManagerProvider);
    this.invoiceListFragmentViewModelProvider = InvoiceListFragmentViewModel_Factory.create(configManagerProvider, this.logManagerProvider, billingInvoiceManagerProvider);
    this.invoiceDetailFragmentViewModelProvider = InvoiceDetailFragmentViewModel_Factory.create(this.logManagerProvider, billingInvoiceManagerProvider, this.provideGmApiProvider, myInfoManagerProvider);
    this.forgotPasswordFragmentViewModelProvider = ForgotPasswordFragmentViewModel_Factory.create(this.provideGmApiProvider);
    this.homeScreenActivityViewModelProvider = HomeScreenActivityViewModel_Factory.create(configManagerProvider, myInfoManagerProvider, this.wrapperProvider);
    this.signUpRegionSelectorActivityViewModelProvider = SignUpRegionSelectorActivityViewModel_Factory.create(configManagerProvider, countryManagerProvider, provideEnvironmentManagerProvider, this.logManagerProvider, analyticsManagerProvider);
    this.signUpDriverLicenseFragmentViewModelProvider = SignUpDriverLicenseFragmentViewModel_Factory.create(configManagerProvider, countryManagerProvider, provideEnvironmentManagerProvider, this.logManagerProvider);
    this.signUpPersonalInfoFragmentViewModelProvider = SignUpPersonalInfoFragmentViewModel_Factory.create(this.logManagerProvider);
    // Scoped, so the address and credit card ViewModels share one validator factory.
    this.zipCodeValidatorFactoryProvider = DoubleCheck.provider(ZipCodeValidatorFactory_Factory.create(provideEnvironmentManagerProvider));
    this.signUpAddressFragmentViewModelProvider = SignUpAddressFragmentViewModel_Factory.create(this.logManagerProvider, zipCodeValidatorFactoryProvider);
    this.carDetailsGigFragmentViewModelProvider = CarDetailsGigFragmentViewModel_Factory.create(myInfoManagerProvider, provideEnvironmentManagerProvider, stationManagerProvider, this.logManagerProvider);
    this.helpTopLevelFragmentViewModelProvider = HelpTopLevelFragmentViewModel_Factory.create(configManagerProvider, myInfoManagerProvider, this.provideGmApiProvider, provideEnvironmentManagerProvider);
    this.helpSubmitRequestViewModelProvider = HelpSubmitRequestViewModel_Factory.create(configManagerProvider, this.provideGmApiProvider, this.wrapperProvider, this.logManagerProvider);
    this.helpMessageUsOptionsFragmentViewModelProvider = HelpMessageUsOptionsFragmentViewModel_Factory.create(configManagerProvider);
    this.nativeFaqActivityViewModelProvider = NativeFaqActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, provideEnvironmentManagerProvider, this.provideGmApiProvider);
    this.helpSubmitRequestCategoryViewModelProvider = HelpSubmitRequestCategoryViewModel_Factory.create(configManagerProvider);
    this.lDWActivityViewModelProvider = LDWActivityViewModel_Factory.create(this.provideGmApiProvider, configManagerProvider, myInfoManagerProvider, provideEnvironmentManagerProvider);
    this.promoListActivityViewModelProvider = PromoListActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, provideEnvironmentManagerProvider, this.provideGmApiProvider, marketManagerProvider, reservationManagerProvider);
    this.carDetailMavenFragmentViewModelProvider = CarDetailMavenFragmentViewModel_Factory.create(configManagerProvider, provideEnvironmentManagerProvider, stationManagerProvider, this.logManagerProvider, locationManagerProvider);
    // SingleCheck like the currency adapter. The MasterCardWrapper on the next line is the only
    // consumer here.
    this.provideGatewayProvider = SingleCheck.provider(AppModule_ProvideGatewayFactory.create());
    this.masterCardWrapperProvider = DoubleCheck.provider(MasterCardWrapper_Factory.create(provideGatewayProvider));
    // Must follow the MasterCardWrapper, and must come before the credit card ViewModel that takes
    // it.
    this.paymentManagerProvider = PaymentManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, masterCardWrapperProvider);
    // Shares the zip code validator factory with the address form and gets its own PaymentManager.
    this.signUpCreditCardFragmentViewModelProvider = SignUpCreditCardFragmentViewModel_Factory.create(this.logManagerProvider, paymentManagerProvider, zipCodeValidatorFactoryProvider);
    this.currencyFormatterProvider = CurrencyFormatter_Factory.create(provideEnvironmentManagerProvider);
    // Each partial-pay ViewModel gets a new CurrencyFormatter, because that factory is not scoped.
    this.partialPayFragmentViewModelProvider = PartialPayFragmentViewModel_Factory.create(currencyFormatterProvider);
    this.billingActivityViewModelProvider = BillingActivityViewModel_Factory.create(this.provideGmApiProvider, myInfoManagerProvider);
    // The 24 passed to the builder is the expected size, and it matches the 24 puts below. Keep
    // the two in step when adding or removing a ViewModel. Each key may appear only once.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(24)
        .put(PreTripReportActivityViewModel.class, preTripReportActivityViewModelProvider)
        .put(PostTripReportActivityViewModel.class, postTripReportActivityViewModelProvider)
        .put(ChangeTripActivityViewModel.class, changeTripActivityViewModelProvider)
        .put(InvoiceListFragmentViewModel.class, invoiceListFragmentViewModelProvider)
        .put(InvoiceDetailFragmentViewModel.class, invoiceDetailFragmentViewModelProvider)
        .put(ForgotPasswordFragmentViewModel.class, forgotPasswordFragmentViewModelProvider)
        .put(HomeScreenActivityViewModel.class, homeScreenActivityViewModelProvider)
        .put(SignUpRegionSelectorActivityViewModel.class, signUpRegionSelectorActivityViewModelProvider)
        .put(SignUpDriverLicenseFragmentViewModel.class, signUpDriverLicenseFragmentViewModelProvider)
        .put(SignUpPersonalInfoFragmentViewModel.class, signUpPersonalInfoFragmentViewModelProvider)
        .put(SignUpAddressFragmentViewModel.class, signUpAddressFragmentViewModelProvider)
        .put(CarDetailsGigFragmentViewModel.class, carDetailsGigFragmentViewModelProvider)
        .put(HelpTopLevelFragmentViewModel.class, helpTopLevelFragmentViewModelProvider)
        .put(HelpSubmitRequestViewModel.class, helpSubmitRequestViewModelProvider)
        .put(HelpMessageUsOptionsFragmentViewModel.class, helpMessageUsOptionsFragmentViewModelProvider)
        .put(NativeFaqActivityViewModel.class, nativeFaqActivityViewModelProvider)
        .put(HelpSubmitRequestCategoryViewModel.class, helpSubmitRequestCategoryViewModelProvider)
        .put(LDWActivityViewModel.class, lDWActivityViewModelProvider)
        .put(LDWDetailsActivityViewModel.class, LDWDetailsActivityViewModel_Factory.create())
        .put(PromoListActivityViewModel.class, promoListActivityViewModelProvider)
        .put(CarDetailMavenFragmentViewModel.class, carDetailMavenFragmentViewModelProvider)
        .put(SignUpCreditCardFragmentViewModel.class, signUpCreditCardFragmentViewModelProvider)
        .put(PartialPayFragmentViewModel.class, partialPayFragmentViewModelProvider)
        .put(BillingActivityViewModel.class, billingActivityViewModelProvider)
        .build();
    // The factory is scoped to one instance, but the map it holds yields a new ViewModel for every
    // request.
    this.mavenViewModelFactoryProvider = DoubleCheck.provider(MavenViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Takes no dependencies, so it can stay last without affecting anything above.
    this.provideKeyFobManagerProvider = DoubleCheck.provider(AppModule_ProvideKeyFobManagerFactory.create());
  }

}
