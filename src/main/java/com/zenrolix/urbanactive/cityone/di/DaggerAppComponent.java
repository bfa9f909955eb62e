package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity;
import com.zenrolix.urbanactive.cityone.IntroActivity;
import com.zenrolix.urbanactive.cityone.LandingActivity;
import com.zenrolix.urbanactive.cityone.ReferralActivity;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;
import com.zenrolix.urbanactive.cityone.SplashScreenActivity;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.api.MobileApiClient;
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
import com.zenrolix.urbanactive.cityone.managers.payment.MasterCardWrapper;
import com.zenrolix.urbanactive.cityone.managers.payment.PaymentManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.reservation.NotificationHelper;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter_Factory;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.mastercard.gateway.android.sdk.Gateway;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the application-level dependency graph. It holds one provider per binding and hands out
 * activity injectors and view models built from those providers. Some fields are typed as concrete
 * *_Factory classes instead of Provider, so replacing one with a different binding means changing
 * the field type too.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountHelper> accountHelperProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DataProviderApplication> applicationProvider;

  private Provider<BigDecimalCurrencyTypeAdapter> bigDecimalCurrencyTypeAdapterProvider;

  private Provider<ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder>
      billingActivitySubcomponentBuilderProvider;

  private BillingActivityViewModel_Factory billingActivityViewModelProvider;

  private Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private CarDetailMavenFragmentViewModel_Factory carDetailMavenFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder>
      carDetailsActivitySubcomponentBuilderProvider;

  private CarDetailsGigFragmentViewModel_Factory carDetailsGigFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder>
      changeTripActivitySubcomponentBuilderProvider;

  private ChangeTripActivityViewModel_Factory changeTripActivityViewModelProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<CountryManager> countryManagerProvider;

  private CurrencyFormatter_Factory currencyFormatterProvider;

  private Provider<EncryptionKeyManager> encryptionKeyManagerProvider;

  private Provider<FontManager> fontManagerProvider;

  private ForgotPasswordFragmentViewModel_Factory forgotPasswordFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder>
      gigSignUpMarketActivitySubcomponentBuilderProvider;

  private HelpMessageUsOptionsFragmentViewModel_Factory helpMessageUsOptionsFragmentViewModelProvider;

  private HelpSubmitRequestCategoryViewModel_Factory helpSubmitRequestCategoryViewModelProvider;

  private HelpSubmitRequestViewModel_Factory helpSubmitRequestViewModelProvider;

  private HelpTopLevelFragmentViewModel_Factory helpTopLevelFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder>
      homeScreenActivitySubcomponentBuilderProvider;

  private HomeScreenActivityViewModel_Factory homeScreenActivityViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder>
      introActivitySubcomponentBuilderProvider;

  private InvoiceDetailFragmentViewModel_Factory invoiceDetailFragmentViewModelProvider;

  private InvoiceListFragmentViewModel_Factory invoiceListFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent.Builder>
      lDWActivitySubcomponentBuilderProvider;

  private LDWActivityViewModel_Factory lDWActivityViewModelProvider;

  private Provider<ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent.Builder>
      lDWDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder>
      lDWTermsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent.Builder>
      lDWTermsAgreementActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder>
      landingActivitySubcomponentBuilderProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<LogManager> logManagerProvider;

  /**
   * This maps each view model class to the provider that creates it. A view model that is missing
   * from this map cannot be resolved through it, so adding a new view model also means adding an
   * entry here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MarketManager> marketManagerProvider;

  private Provider<MasterCardWrapper> masterCardWrapperProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  private Provider<ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder>
      nativeFAQActivitySubcomponentBuilderProvider;

  private NativeFaqActivityViewModel_Factory nativeFaqActivityViewModelProvider;

  private PartialPayFragmentViewModel_Factory partialPayFragmentViewModelProvider;

  private PaymentManager_Factory paymentManagerProvider;

  private Provider<ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.Builder>
      postTripReportActivitySubcomponentBuilderProvider;

  private PostTripReportActivityViewModel_Factory postTripReportActivityViewModelProvider;

  private Provider<ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.Builder>
      preTripReportActivitySubcomponentBuilderProvider;

  private PreTripReportActivityViewModel_Factory preTripReportActivityViewModelProvider;

  private Provider<ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent.Builder>
      promoListActivitySubcomponentBuilderProvider;

  private PromoListActivityViewModel_Factory promoListActivityViewModelProvider;

  private Provider<String> provideDefaultEnvironmentProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<GMApiClient> provideGMApiClientProvider;

  private Provider<Gateway> provideGatewayProvider;

  private Provider<GMApi> provideGmApiProvider;

  private Provider<KeyFobManager> provideKeyFobManagerProvider;

  private Provider<MobileApiClient> provideMobileApiClientProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  private Provider<ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder>
      referralActivitySubcomponentBuilderProvider;

  private Provider<ReservationManager> reservationManagerProvider;

  private Provider<ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent.Builder>
      signInUpActivitySubcomponentBuilderProvider;

  private SignUpAddressFragmentViewModel_Factory signUpAddressFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.Builder>
      signUpAlmostDoneActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.Builder>
      signUpChooserActivitySubcomponentBuilderProvider;

  private SignUpCreditCardFragmentViewModel_Factory signUpCreditCardFragmentViewModelProvider;

  private SignUpDriverLicenseFragmentViewModel_Factory signUpDriverLicenseFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent.Builder>
      signUpFormActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.Builder>
      signUpGetStartActivitySubcomponentBuilderProvider;

  private SignUpPersonalInfoFragmentViewModel_Factory signUpPersonalInfoFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeSignUpRegionSelectorActivity.SignUpRegionSelectorActivitySubcomponent.Builder>
      signUpRegionSelectorActivitySubcomponentBuilderProvider;

  private SignUpRegionSelectorActivityViewModel_Factory signUpRegionSelectorActivityViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder>
      splashScreenActivitySubcomponentBuilderProvider;

  private Provider<StationManager> stationManagerProvider;

  private Provider<UpdateManager> updateManagerProvider;

  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider;

  /**
   * The constructor is private, so Builder.build() is the only way to get an instance, and it has
   * already verified that an application was supplied. initialize runs before the constructor
   * returns, so no field below is read by a caller before it has been assigned there.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * This returns a fresh, empty builder on each call. application(...) must be called on it before
   * build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity 23 matches the number of put calls below. An activity only gets members
    // injected if it has both a subcomponent builder field and an entry in this map.
    // DispatchingAndroidInjector rejects an activity class with no entry, so a new activity must
    // be added in both places. The values are the builder providers themselves, so a subcomponent
    // builder is only obtained when that activity is actually injected.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
            23)
        .put(SplashScreenActivity.class, splashScreenActivitySubcomponentBuilderProvider)
        .put(SignInUpActivity.class, signInUpActivitySubcomponentBuilderProvider)
        .put(HomeScreenActivity.class, homeScreenActivitySubcomponentBuilderProvider)
        .put(PreTripReportActivity.class, preTripReportActivitySubcomponentBuilderProvider)
        .put(PostTripReportActivity.class, postTripReportActivitySubcomponentBuilderProvider)
        .put(ChangeTripActivity.class, changeTripActivitySubcomponentBuilderProvider)
        .put(SignUpFormActivity.class, signUpFormActivitySubcomponentBuilderProvider)
        .put(SignUpRegionSelectorActivity.class, signUpRegionSelectorActivitySubcomponentBuilderProvider)
        .put(CarDetailsActivity.class, carDetailsActivitySubcomponentBuilderProvider)
        .put(LDWTermsAgreementActivity.class, lDWTermsAgreementActivitySubcomponentBuilderProvider)
        .put(LDWActivity.class, lDWActivitySubcomponentBuilderProvider)
        .put(LDWDetailsActivity.class, lDWDetailsActivitySubcomponentBuilderProvider)
        .put(LDWTermsActivity.class, lDWTermsActivitySubcomponentBuilderProvider)
        .put(NativeFAQActivity.class, nativeFAQActivitySubcomponentBuilderProvider)
        .put(SignUpChooserActivity.class, signUpChooserActivitySubcomponentBuilderProvider)
        .put(IntroActivity.class, introActivitySubcomponentBuilderProvider)
        .put(BillingActivity.class, billingActivitySubcomponentBuilderProvider)
        .put(PromoListActivity.class, promoListActivitySubcomponentBuilderProvider)
        .put(ReferralActivity.class, referralActivitySubcomponentBuilderProvider)
        .put(LandingActivity.class, landingActivitySubcomponentBuilderProvider)
        .put(SignUpAlmostDoneActivity.class, signUpAlmostDoneActivitySubcomponentBuilderProvider)
        .put(GigSignUpMarketActivity.class, gigSignUpMarketActivitySubcomponentBuilderProvider)
        .put(SignUpGetStartActivity.class, signUpGetStartActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Each call builds a new map and a new injector. The providers inside are the component's shared
   * fields, so the per-activity bindings are the same on every call; only the wrapper objects are
   * new.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  private HelpTopLevelFragmentViewModel getHelpTopLevelFragmentViewModel() {
    // Each dependency is wrapped in DoubleCheck.lazy, so creating this view model does not
    // construct the managers or the API. Each one is resolved on its first get() and that Lazy
    // then keeps returning the same instance. Every call makes a new view model with fresh Lazy
    // wrappers, so two view models do not share a Lazy even when the underlying provider is
    // shared.
    return new HelpTopLevelFragmentViewModel(
        DoubleCheck.lazy(configManagerProvider),
        DoubleCheck.lazy(myInfoManagerProvider),
        DoubleCheck.lazy(provideGmApiProvider),
        DoubleCheck.lazy(provideEnvironmentManagerProvider));
  }

  private HelpMessageUsOptionsFragmentViewModel getHelpMessageUsOptionsFragmentViewModel() {
    // Same lazy wrapping as above, with the single config dependency; it is not resolved until the
    // view model first asks for it.
    return new HelpMessageUsOptionsFragmentViewModel(DoubleCheck.lazy(configManagerProvider));
  }

  private CarDetailsGigFragmentViewModel getCarDetailsGigFragmentViewModel() {
    // This is built through the view model's static factory method instead of a direct
    // constructor. The four dependencies are still passed lazily, so none of them is resolved
    // here.
    return CarDetailsGigFragmentViewModel_Factory.newCarDetailsGigFragmentViewModel(
        DoubleCheck.lazy(myInfoManagerProvider),
        DoubleCheck.lazy(provideEnvironmentManagerProvider),
        DoubleCheck.lazy(stationManagerProvider),
        DoubleCheck.lazy(logManagerProvider));
  }

  private CurrencyFormatter getCurrencyFormatter() {
    // Unlike the view model getters, this resolves the environment manager eagerly at call time.
    // Calling it therefore creates that manager if it does not exist yet. A new CurrencyFormatter
    // is returned on each call.
    return new CurrencyFormatter(provideEnvironmentManagerProvider.get());
  }

  /**
   * The builder is mutable and keeps its values after build(). It holds only the application and
   * the network module; every other module or binding is set up inside initialize.
   */
  private static final class Builder implements AppComponent.Builder {
    private DataProviderApplication application;
    private NetworkModule networkModule;

    @Override
    public AppComponent build() {
      // The module defaults before the application check, so a builder that fails the check has
      // still gained a NetworkModule. Because the default is stored in the field, calling build()
      // twice on one builder gives two components that share one NetworkModule instance while each
      // gets its own providers.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application is the one binding with no fallback. build() refuses to return a component
      // without it and names the missing type in the IllegalStateException rather than failing
      // later inside initialize.
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      // A null argument is rejected here with a NullPointerException at the call site, so a null
      // can never reach build(). A second call replaces the earlier application; only the last one
      // set is used.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
