/*
 * Builds the app's object graph with Dagger. One component creates the shared services once, then
 * hands each activity and fragment a short-lived subcomponent that fills its fields. Builder.build
 * creates the component, and initialize wires every provider in a fixed order, breaking
 * construction cycles with DelegateFactory placeholders. inject(DataProviderApplication) gives the
 * application a dispatching injector keyed by activity class. Each activity subcomponent in turn
 * builds a fragment-class map for its own fragments. Nested subcomponents read the outer fields
 * directly, so every injected screen shares the same scoped managers and the same view-model
 * factory.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.mastercard.gateway.android.sdk.Gateway;
import com.zenrolix.urbanactive.cityone.CarDetailsActivity;
import com.zenrolix.urbanactive.cityone.CarDetailsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity;
import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.IntroActivity;
import com.zenrolix.urbanactive.cityone.IntroActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.LandingActivity;
import com.zenrolix.urbanactive.cityone.LandingActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ReferralActivity;
import com.zenrolix.urbanactive.cityone.ReferralActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.SignInUpActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SplashScreenActivity;
import com.zenrolix.urbanactive.cityone.SplashScreenActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.AccountHelper_Factory;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager_Factory;
import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter_Factory;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.api.MobileApiClient;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment_MembersInjector;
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
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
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
import com.zenrolix.urbanactive.cityone.managers.reservation.NotificationHelper;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager_Factory;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager_Factory;
import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment;
import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.faq.OnCategoryItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnQuestionItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnSubCategoryItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity_SurveyDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportFailureDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportFailureDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel_Factory;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter_Factory;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication_MembersInjector;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper_Wrapper_Factory;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory_Factory;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel_Factory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the whole app: it owns every shared provider and creates one subcomponent per
 * injected activity or fragment through nested builder classes. The suppression covers the raw
 * Provider and Class casts. These casts fit each specific subcomponent builder into a generic
 * factory map, which the compiler cannot type-check. Every field is assigned inside initialize,
 * which the private constructor runs before the instance is returned to anyone.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // AccountHelper is built once, on the first get(), from the encryption key manager, the
  // preference wrapper, GMApi and the log manager. The application, SignInUpActivity and
  // SplashScreenActivity all receive this same instance.
  private Provider<AccountHelper> accountHelperProvider;

  // AnalyticsManager is memoized with DoubleCheck and needs only the config manager and the
  // application instance. It takes no part in the construction cycles that initialize resolves.
  private Provider<AnalyticsManager> analyticsManagerProvider;

  // Wraps the DataProviderApplication passed to Builder.application; InstanceFactory hands back
  // that exact object on every get(). ConfigManager and AnalyticsManager reach the application
  // through this provider.
  private Provider<DataProviderApplication> applicationProvider;

  // Cached with SingleCheck rather than DoubleCheck, so the first result is reused. Concurrent
  // first calls are not locked, however, and two adapters could be built. Both API client
  // providers take this adapter.
  private Provider<BigDecimalCurrencyTypeAdapter> bigDecimalCurrencyTypeAdapterProvider;

  // Like every field ending in SubcomponentBuilderProvider, this returns a new builder on each
  // get(), so each injected BillingActivity gets its own subcomponent. It is read only through the
  // activity map in getMapOfClassOfAndProviderOfFactoryOf.
  private Provider<ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder>
      billingActivitySubcomponentBuilderProvider;

  // Fields typed as a concrete *_Factory hold unscoped view-model factories: each get() constructs
  // a new view model from the shared managers. This one and its siblings are consumed only by the
  // view-model map built at the end of initialize.
  private BillingActivityViewModel_Factory billingActivityViewModelProvider;

  // One BillingInvoiceManager per component. The invoice list and invoice detail fragments receive
  // it through DoubleCheck.lazy, so those screens do not force it to be built during injection.
  private Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private CarDetailMavenFragmentViewModel_Factory carDetailMavenFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent.Builder>
      carDetailsActivitySubcomponentBuilderProvider;

  private CarDetailsGigFragmentViewModel_Factory carDetailsGigFragmentViewModelProvider;

  private Provider<ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder>
      changeTripActivitySubcomponentBuilderProvider;

  private ChangeTripActivityViewModel_Factory changeTripActivityViewModelProvider;

  // The first scoped provider that initialize builds, and one of the most widely shared: many
  // managers and view models take it. It depends only on the application, so it can be wired
  // before any cycle is set up.
  private Provider<ConfigManager> configManagerProvider;

  // CountryManager's provider captures the GMApi placeholder, not the final GMApi provider. A
  // get() on that placeholder before initialize connects it throws IllegalStateException.
  private Provider<CountryManager> countryManagerProvider;

  // Unscoped: each get() constructs a new CurrencyFormatter from the environment manager. Only the
  // partial-pay view-model factory holds this provider; fragments get their formatters from
  // getCurrencyFormatter instead.
  private CurrencyFormatter_Factory currencyFormatterProvider;

  // Shared EncryptionKeyManager. It is created with the wrapper placeholder because the scoped
  // GMPreferenceHelper.Wrapper itself needs this manager, so the two depend on each other.
  private Provider<EncryptionKeyManager> encryptionKeyManagerProvider;

  // FontManager is built once from the config manager and is injected only into HomeScreenActivity
  // and PreTripReportActivity.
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

  // LocationManager takes no inputs and is memoized. Apart from the component accessor, only the
  // CarDetailMaven view-model factory uses it.
  private Provider<LocationManager> locationManagerProvider;

  // Starts as a DelegateFactory so that EnvironmentManager can be given a log manager before the
  // scoped LogManager exists. The real LogManager cannot be built earlier because it needs GMApi.
  private Provider<LogManager> logManagerProvider;

  // Provides the map from ViewModel class to view-model provider. get() returns the providers
  // themselves, not built view models, so no view model is constructed until one of those
  // providers is called.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  // Scoped MarketManager, shared by PromoListActivity, MyTripsFragment and the promo-list view
  // model.
  private Provider<MarketManager> marketManagerProvider;

  // One MasterCardWrapper per component, wrapped around the Gateway that AppModule supplies.
  private Provider<MasterCardWrapper> masterCardWrapperProvider;

  // The view-model factory handed to every activity and fragment that takes one. DoubleCheck makes
  // it a single instance per component, holding the map from
  // mapOfClassOfAndProviderOfViewModelProvider.
  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  // Scoped MyInfoManager. Some consumers, such as HomeScreenActivity and the help view models, are
  // handed a Lazy around this provider, so they trigger creation only when they first read it.
  private Provider<MyInfoManager> myInfoManagerProvider;

  private Provider<ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder>
      nativeFAQActivitySubcomponentBuilderProvider;

  private NativeFaqActivityViewModel_Factory nativeFaqActivityViewModelProvider;

  private PartialPayFragmentViewModel_Factory partialPayFragmentViewModelProvider;

  // Unscoped PaymentManager factory: each SignUpCreditCardFragmentViewModel gets its own
  // PaymentManager, while the MasterCardWrapper inside it is the shared scoped instance.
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

  // The default environment string from AppModule, memoized so that EnvironmentManager always
  // receives one value.
  private Provider<String> provideDefaultEnvironmentProvider;

  // Shared EnvironmentManager. It takes placeholders for the wrapper, the log manager and the API,
  // which is why those three fields begin as DelegateFactory instances.
  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  // GMApiClient and MobileApiClient are both built from the environment manager and the shared
  // currency adapter. GMApi is then built on top of both clients.
  private Provider<GMApiClient> provideGMApiClientProvider;

  // The Gateway is cached with SingleCheck, so it is reused after the first call but without
  // locking. MasterCardWrapper is its only consumer here.
  private Provider<Gateway> provideGatewayProvider;

  // Holds a DelegateFactory placeholder until initialize swaps in the scoped provider. Providers
  // created before the swap keep the placeholder, which forwards to the scoped provider once it is
  // connected.
  private Provider<GMApi> provideGmApiProvider;

  // KeyFobManager from AppModule, memoized. Only HomeScreenActivity receives it.
  private Provider<KeyFobManager> provideKeyFobManagerProvider;

  private Provider<MobileApiClient> provideMobileApiClientProvider;

  // NotificationHelper from AppModule takes no inputs and is memoized. ReservationManager is its
  // only consumer in this graph.
  private Provider<NotificationHelper> provideNotificationHelperProvider;

  private Provider<ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder>
      referralActivitySubcomponentBuilderProvider;

  // Scoped ReservationManager. It is the only manager that takes the update manager and the
  // notification helper, and it is shared by the splash, home, trip and car-detail screens.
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

  // Scoped StationManager, built from the config manager, the log manager and GMApi. It is shared
  // by the car-detail and home fragments and by two view models.
  private Provider<StationManager> stationManagerProvider;

  private Provider<UpdateManager> updateManagerProvider;

  // Same placeholder pattern as provideGmApiProvider. EnvironmentManager and EncryptionKeyManager
  // are given the placeholder; every provider created after the swap gets the scoped provider
  // directly.
  private Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  // One ZipCodeValidatorFactory, shared by the address and credit-card view-model factories.
  private Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider;

  // Reached only from Builder.build, which has already checked that an application is set.
  // initialize then fills every provider field, so a constructed component is fully wired before
  // anyone can use it.
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  // Entry point for creating the component. Set the application on the returned builder, then call
  // build; calling build without an application throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Maps each activity class to the provider of its subcomponent builder; the capacity of 23
  // matches the 23 puts. Example: injecting a LandingActivity looks up LandingActivity.class and
  // calls get() for a fresh LandingActivitySubcomponentBuilder. It seeds that builder with the
  // activity, builds LandingActivitySubcomponentImpl and runs its inject. The raw Provider casts
  // are needed because each builder provider has its own generic type.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
            23)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
        .put(SignInUpActivity.class, (Provider) signInUpActivitySubcomponentBuilderProvider)
        .put(HomeScreenActivity.class, (Provider) homeScreenActivitySubcomponentBuilderProvider)
        .put(PreTripReportActivity.class, (Provider) preTripReportActivitySubcomponentBuilderProvider)
        .put(PostTripReportActivity.class, (Provider) postTripReportActivitySubcomponentBuilderProvider)
        .put(ChangeTripActivity.class, (Provider) changeTripActivitySubcomponentBuilderProvider)
        .put(SignUpFormActivity.class, (Provider) signUpFormActivitySubcomponentBuilderProvider)
        .put(SignUpRegionSelectorActivity.class, (Provider) signUpRegionSelectorActivitySubcomponentBuilderProvider)
        .put(CarDetailsActivity.class, (Provider) carDetailsActivitySubcomponentBuilderProvider)
        .put(LDWTermsAgreementActivity.class, (Provider) lDWTermsAgreementActivitySubcomponentBuilderProvider)
        .put(LDWActivity.class, (Provider) lDWActivitySubcomponentBuilderProvider)
        .put(LDWDetailsActivity.class, (Provider) lDWDetailsActivitySubcomponentBuilderProvider)
        .put(LDWTermsActivity.class, (Provider) lDWTermsActivitySubcomponentBuilderProvider)
        .put(NativeFAQActivity.class, (Provider) nativeFAQActivitySubcomponentBuilderProvider)
        .put(SignUpChooserActivity.class, (Provider) signUpChooserActivitySubcomponentBuilderProvider)
        .put(IntroActivity.class, (Provider) introActivitySubcomponentBuilderProvider)
        .put(BillingActivity.class, (Provider) billingActivitySubcomponentBuilderProvider)
        .put(PromoListActivity.class, (Provider) promoListActivitySubcomponentBuilderProvider)
        .put(ReferralActivity.class, (Provider) referralActivitySubcomponentBuilderProvider)
        .put(LandingActivity.class, (Provider) landingActivitySubcomponentBuilderProvider)
        .put(SignUpAlmostDoneActivity.class, (Provider) signUpAlmostDoneActivitySubcomponentBuilderProvider)
        .put(GigSignUpMarketActivity.class, (Provider) gigSignUpMarketActivitySubcomponentBuilderProvider)
        .put(SignUpGetStartActivity.class, (Provider) signUpGetStartActivitySubcomponentBuilderProvider)
        .build();
  }

  // Wraps the activity map in the injector that DataProviderApplication receives. Lookup uses the
  // activity's exact runtime class, and an unmapped class makes inject throw
  // IllegalArgumentException. Each call builds a new map and a new injector;
  // injectDataProviderApplication is the only caller.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Builds a new HelpTopLevelFragmentViewModel on every call. It passes Lazy wrappers, so none of
  // the four managers is created until the view model reads it. HelpV2Fragment gets this instance
  // directly, a separate object from anything the view-model map's provider for the same class
  // would build.
  private HelpTopLevelFragmentViewModel getHelpTopLevelFragmentViewModel() {
    return new HelpTopLevelFragmentViewModel(
        DoubleCheck.lazy(configManagerProvider),
        DoubleCheck.lazy(myInfoManagerProvider),
        DoubleCheck.lazy(provideGmApiProvider),
        DoubleCheck.lazy(provideEnvironmentManagerProvider));
  }

  // Builds a new view model on each call, with the config manager deferred behind a Lazy. The
  // instance is injected straight into HelpMessageUsOptionsFragment rather than reached through
  // the view-model map.
  private HelpMessageUsOptionsFragmentViewModel getHelpMessageUsOptionsFragmentViewModel() {
    return new HelpMessageUsOptionsFragmentViewModel(DoubleCheck.lazy(configManagerProvider));
  }

  // Same pattern through the factory's static constructor: one new CarDetailsGigFragmentViewModel
  // per call, with each of its four managers wrapped in a Lazy. The CarDetailsGigFragment injector
  // is the only caller.
  private CarDetailsGigFragmentViewModel getCarDetailsGigFragmentViewModel() {
    return CarDetailsGigFragmentViewModel_Factory.newCarDetailsGigFragmentViewModel(
        DoubleCheck.lazy(myInfoManagerProvider),
        DoubleCheck.lazy(provideEnvironmentManagerProvider),
        DoubleCheck.lazy(stationManagerProvider),
        DoubleCheck.lazy(logManagerProvider));
  }

  // Unscoped: every call makes a new CurrencyFormatter and resolves the environment manager
  // immediately. On the first use, that resolution builds EnvironmentManager and its dependencies.
  // The billing dialogs and the partial-pay fragment each call this once per injection.
  private CurrencyFormatter getCurrencyFormatter() {
    return new CurrencyFormatter(provideEnvironmentManagerProvider.get());
  }

  // Wires all providers. The order of statements matters, because each factory captures the
  // provider objects that exist when it is created. The cycles among GMApi, LogManager,
  // GMPreferenceHelper.Wrapper and EnvironmentManager are broken in three steps: create
  // DelegateFactory placeholders first, hand them to the providers that need them early, then
  // point each placeholder at the real scoped provider. Nothing here calls get(), so no manager is
  // built during initialize.
  private void initialize(final Builder builder) {
    // Each of the 23 activity builder providers returns a new builder on every get(), so two live
    // instances of the same activity get independent subcomponents. They reference no other field,
    // so their position ahead of the shared providers does not affect wiring.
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
    // Wraps the application from the builder. It must come first because ConfigManager and
    // AnalyticsManager take it. InstanceFactory rejects null, and Builder.build has already ruled
    // that out.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // ConfigManager depends only on the application, so it is scoped and ready before any cycle is
    // set up.
    this.configManagerProvider = DoubleCheck.provider(ConfigManager_Factory.create(applicationProvider));
    // The default environment string from AppModule, memoized so that EnvironmentManager is always
    // given the same value.
    this.provideDefaultEnvironmentProvider = DoubleCheck.provider(AppModule_ProvideDefaultEnvironmentFactory.create());
    // Placeholder for the preference wrapper. The real wrapper needs EncryptionKeyManager, which
    // needs LogManager, which needs GMApi, so it cannot exist yet. EnvironmentManager, a few
    // statements on, must already receive a wrapper provider.
    this.wrapperProvider = new DelegateFactory<>();
    // Placeholder for GMApi. CountryManager and EnvironmentManager receive it now, and GMApi's own
    // chain (GMApiClient to EnvironmentManager) loops back into this placeholder.
    this.provideGmApiProvider = new DelegateFactory<>();
    // CountryManager captures the placeholder. It forwards to a real GMApi only after
    // setDelegatedProvider runs further down.
    this.countryManagerProvider = DoubleCheck.provider(CountryManager_Factory.create(this.provideGmApiProvider));
    // Placeholder for LogManager, whose real factory needs GMApi and so must wait until GMApi is
    // wired.
    this.logManagerProvider = new DelegateFactory<>();
    // EnvironmentManager is the hub of the cycles: it takes three placeholders (wrapper, log
    // manager, API) plus the real config and country providers. Because those placeholders are not
    // connected yet, nothing may call get() on this provider until initialize returns.
    this.provideEnvironmentManagerProvider = DoubleCheck.provider(AppModule_ProvideEnvironmentManagerFactory.create(provideDefaultEnvironmentProvider, configManagerProvider, this.wrapperProvider, countryManagerProvider, this.logManagerProvider, this.provideGmApiProvider));
    // The adapter is cached with SingleCheck: the first instance is reused, without the locking
    // DoubleCheck adds, so concurrent first calls could each create one.
    this.bigDecimalCurrencyTypeAdapterProvider = SingleCheck.provider(BigDecimalCurrencyTypeAdapter_Factory.create());
    // The first API client takes the environment manager, which is how the GMApi chain loops back
    // through EnvironmentManager into the API placeholder. The NetworkModule instance comes from
    // the builder.
    this.provideGMApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideGMApiClientFactory.create(builder.networkModule, provideEnvironmentManagerProvider, bigDecimalCurrencyTypeAdapterProvider));
    // The second API client has the same inputs as GMApiClient but is cached separately, so the
    // two are distinct objects.
    this.provideMobileApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideMobileApiClientFactory.create(builder.networkModule, provideEnvironmentManagerProvider, bigDecimalCurrencyTypeAdapterProvider));
    // Keeps the placeholder under a local name before the field is overwritten. Without this
    // reference, the placeholder already handed to CountryManager and EnvironmentManager could
    // never be connected.
    DelegateFactory<GMApi> provideGmApiProvider = (DelegateFactory<GMApi>) this.provideGmApiProvider;
    // Replaces the field with the real scoped GMApi provider. Every consumer created after this
    // reads the scoped provider directly, not the placeholder.
    this.provideGmApiProvider = DoubleCheck.provider(NetworkModule_ProvideGmApiFactory.create(builder.networkModule, configManagerProvider, provideGMApiClientProvider, provideMobileApiClientProvider));
    // Connects the placeholder to the scoped provider, closing the cycle. DelegateFactory accepts
    // this only once, and until this call a get() on the placeholder throws IllegalStateException.
    provideGmApiProvider.setDelegatedProvider(this.provideGmApiProvider);
    // Same swap for LogManager: keep the placeholder that EnvironmentManager received, build the
    // real provider over the now-real GMApi provider, then delegate to it.
    DelegateFactory<LogManager> logManagerProvider = (DelegateFactory<LogManager>) this.logManagerProvider;
    // The real LogManager reads this.provideGmApiProvider, which at this point is the scoped GMApi
    // provider, not the placeholder.
    this.logManagerProvider = DoubleCheck.provider(LogManager_Factory.create(this.provideGmApiProvider, configManagerProvider));
    // After this, EnvironmentManager's log manager and this field resolve to one shared
    // LogManager.
    logManagerProvider.setDelegatedProvider(this.logManagerProvider);
    // EncryptionKeyManager still gets the wrapper placeholder. The wrapper below needs this
    // manager, so one of the two has to take a provider that is not connected yet.
    this.encryptionKeyManagerProvider = DoubleCheck.provider(EncryptionKeyManager_Factory.create(this.logManagerProvider, this.wrapperProvider));
    // The third and last swap: the wrapper placeholder used by EnvironmentManager and
    // EncryptionKeyManager is redirected to the scoped wrapper built from the config and
    // encryption key managers.
    DelegateFactory<GMPreferenceHelper.Wrapper> wrapperProvider = (DelegateFactory<GMPreferenceHelper.Wrapper>) this.wrapperProvider;
    this.wrapperProvider = DoubleCheck.provider(GMPreferenceHelper_Wrapper_Factory.create(configManagerProvider, encryptionKeyManagerProvider));
    // All three placeholders are now connected, and every provider created from here on captures
    // real scoped providers.
    wrapperProvider.setDelegatedProvider(this.wrapperProvider);
    // AnalyticsManager needs only the config manager and the application.
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(configManagerProvider, applicationProvider));
    // AccountHelper is the first consumer created after all three swaps, so it captures the real
    // encryption, wrapper, API and log providers.
    this.accountHelperProvider = DoubleCheck.provider(AccountHelper_Factory.create(encryptionKeyManagerProvider, this.wrapperProvider, this.provideGmApiProvider, this.logManagerProvider));
    // MarketManager uses the API, the wrapper and the log manager, all final providers by now.
    this.marketManagerProvider = DoubleCheck.provider(MarketManager_Factory.create(this.provideGmApiProvider, this.wrapperProvider, this.logManagerProvider));
    // FontManager depends on the config manager alone.
    this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(configManagerProvider));
    // MyInfoManager combines the API, the log manager, the wrapper and the environment manager.
    // Many screens and view models below share it, so it must be assigned before their factories
    // capture the field.
    this.myInfoManagerProvider = DoubleCheck.provider(MyInfoManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, this.wrapperProvider, provideEnvironmentManagerProvider));
    // UpdateManager and NotificationHelper take no inputs. ReservationManager is their only
    // consumer inside this graph, and getUpdateManager also exposes the update manager.
    this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());
    this.provideNotificationHelperProvider = DoubleCheck.provider(AppModule_ProvideNotificationHelperFactory.create());
    // ReservationManager is created after all seven of its dependencies, so it holds only real
    // providers.
    this.reservationManagerProvider = DoubleCheck.provider(ReservationManager_Factory.create(configManagerProvider, this.wrapperProvider, updateManagerProvider, this.provideGmApiProvider, this.logManagerProvider, encryptionKeyManagerProvider, provideNotificationHelperProvider));
    // BillingInvoiceManager must follow the MyInfoManager assignment. Its factory captures the
    // field's current value, and before that assignment the field is null.
    this.billingInvoiceManagerProvider = DoubleCheck.provider(BillingInvoiceManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, configManagerProvider, myInfoManagerProvider));
    // StationManager uses the config manager, the log manager and the API.
    this.stationManagerProvider = DoubleCheck.provider(StationManager_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider));
    // LocationManager takes no inputs and must precede the CarDetailMaven view-model factory that
    // captures it.
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create());
    // The view-model factories stay unscoped, so each get() builds a new view model over the
    // shared managers. They exist to be placed in the view-model map, so each must follow every
    // manager it captures.
    this.preTripReportActivityViewModelProvider = PreTripReportActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider, this.wrapperProvider);
    this.postTripReportActivityViewModelProvider = PostTripReportActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, this.provideGmApiProvider, this.wrapperProvider);
    // The ChangeTrip view model captures ReservationManager and MyInfoManager, both already
    // assigned.
    this.changeTripActivityViewModelProvider = ChangeTripActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, reservationManagerProvider, myInfoManagerProvider);
    // The invoice list and invoice detail view models both read BillingInvoiceManager, so they
    // share its one instance.
    this.invoiceListFragmentViewModelProvider = InvoiceListFragmentViewModel_Factory.create(configManagerProvider, this.logManagerProvider, billingInvoiceManagerProvider);
    this.invoiceDetailFragmentViewModelProvider = InvoiceDetailFragmentViewModel_Factory.create(this.logManagerProvider, billingInvoiceManagerProvider, this.provideGmApiProvider, myInfoManagerProvider);
    this.forgotPasswordFragmentViewModelProvider = ForgotPasswordFragmentViewModel_Factory.create(this.provideGmApiProvider);
    this.homeScreenActivityViewModelProvider = HomeScreenActivityViewModel_Factory.create(configManagerProvider, myInfoManagerProvider, this.wrapperProvider);
    // The region selector view model is the only view model given AnalyticsManager.
    this.signUpRegionSelectorActivityViewModelProvider = SignUpRegionSelectorActivityViewModel_Factory.create(configManagerProvider, countryManagerProvider, provideEnvironmentManagerProvider, this.logManagerProvider, analyticsManagerProvider);
    this.signUpDriverLicenseFragmentViewModelProvider = SignUpDriverLicenseFragmentViewModel_Factory.create(configManagerProvider, countryManagerProvider, provideEnvironmentManagerProvider, this.logManagerProvider);
    this.signUpPersonalInfoFragmentViewModelProvider = SignUpPersonalInfoFragmentViewModel_Factory.create(this.logManagerProvider);
    // ZipCodeValidatorFactory is scoped and must precede the address and credit-card view-model
    // factories that capture it.
    this.zipCodeValidatorFactoryProvider = DoubleCheck.provider(ZipCodeValidatorFactory_Factory.create(provideEnvironmentManagerProvider));
    this.signUpAddressFragmentViewModelProvider = SignUpAddressFragmentViewModel_Factory.create(this.logManagerProvider, zipCodeValidatorFactoryProvider);
    // This factory serves the view-model map. CarDetailsGigFragment also gets a separate, directly
    // built instance from getCarDetailsGigFragmentViewModel.
    this.carDetailsGigFragmentViewModelProvider = CarDetailsGigFragmentViewModel_Factory.create(myInfoManagerProvider, provideEnvironmentManagerProvider, stationManagerProvider, this.logManagerProvider);
    this.helpTopLevelFragmentViewModelProvider = HelpTopLevelFragmentViewModel_Factory.create(configManagerProvider, myInfoManagerProvider, this.provideGmApiProvider, provideEnvironmentManagerProvider);
    this.helpSubmitRequestViewModelProvider = HelpSubmitRequestViewModel_Factory.create(configManagerProvider, this.provideGmApiProvider, this.wrapperProvider, this.logManagerProvider);
    this.helpMessageUsOptionsFragmentViewModelProvider = HelpMessageUsOptionsFragmentViewModel_Factory.create(configManagerProvider);
    this.nativeFaqActivityViewModelProvider = NativeFaqActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, provideEnvironmentManagerProvider, this.provideGmApiProvider);
    this.helpSubmitRequestCategoryViewModelProvider = HelpSubmitRequestCategoryViewModel_Factory.create(configManagerProvider);
    this.lDWActivityViewModelProvider = LDWActivityViewModel_Factory.create(this.provideGmApiProvider, configManagerProvider, myInfoManagerProvider, provideEnvironmentManagerProvider);
    this.promoListActivityViewModelProvider = PromoListActivityViewModel_Factory.create(configManagerProvider, this.logManagerProvider, provideEnvironmentManagerProvider, this.provideGmApiProvider, marketManagerProvider, reservationManagerProvider);
    // The CarDetailMaven view model is the only view model that gets LocationManager.
    this.carDetailMavenFragmentViewModelProvider = CarDetailMavenFragmentViewModel_Factory.create(configManagerProvider, provideEnvironmentManagerProvider, stationManagerProvider, this.logManagerProvider, locationManagerProvider);
    // Gateway from AppModule, cached with SingleCheck. The MasterCardWrapper built from it is
    // scoped with DoubleCheck, so once the wrapper exists it keeps a single Gateway.
    this.provideGatewayProvider = SingleCheck.provider(AppModule_ProvideGatewayFactory.create());
    this.masterCardWrapperProvider = DoubleCheck.provider(MasterCardWrapper_Factory.create(provideGatewayProvider));
    // PaymentManager stays unscoped and goes into no map. It only feeds the credit-card view-model
    // factory that follows.
    this.paymentManagerProvider = PaymentManager_Factory.create(this.provideGmApiProvider, this.logManagerProvider, masterCardWrapperProvider);
    this.signUpCreditCardFragmentViewModelProvider = SignUpCreditCardFragmentViewModel_Factory.create(this.logManagerProvider, paymentManagerProvider, zipCodeValidatorFactoryProvider);
    // A second, unscoped route to CurrencyFormatter, used only by the partial-pay view-model
    // factory. getCurrencyFormatter serves the fragments.
    this.currencyFormatterProvider = CurrencyFormatter_Factory.create(provideEnvironmentManagerProvider);
    this.partialPayFragmentViewModelProvider = PartialPayFragmentViewModel_Factory.create(currencyFormatterProvider);
    // The billing activity view model uses only the API and MyInfoManager.
    this.billingActivityViewModelProvider = BillingActivityViewModel_Factory.create(this.provideGmApiProvider, myInfoManagerProvider);
    // Builds the class-to-provider map with 24 entries, matching the capacity hint. It must come
    // after all view-model factories. LDWDetailsActivityViewModel's factory is created inline
    // because it takes no inputs. A view-model class absent from this map has no provider here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(24)
        .put(PreTripReportActivityViewModel.class, (Provider) preTripReportActivityViewModelProvider)
        .put(PostTripReportActivityViewModel.class, (Provider) postTripReportActivityViewModelProvider)
        .put(ChangeTripActivityViewModel.class, (Provider) changeTripActivityViewModelProvider)
        .put(InvoiceListFragmentViewModel.class, (Provider) invoiceListFragmentViewModelProvider)
        .put(InvoiceDetailFragmentViewModel.class, (Provider) invoiceDetailFragmentViewModelProvider)
        .put(ForgotPasswordFragmentViewModel.class, (Provider) forgotPasswordFragmentViewModelProvider)
        .put(HomeScreenActivityViewModel.class, (Provider) homeScreenActivityViewModelProvider)
        .put(SignUpRegionSelectorActivityViewModel.class, (Provider) signUpRegionSelectorActivityViewModelProvider)
        .put(SignUpDriverLicenseFragmentViewModel.class, (Provider) signUpDriverLicenseFragmentViewModelProvider)
        .put(SignUpPersonalInfoFragmentViewModel.class, (Provider) signUpPersonalInfoFragmentViewModelProvider)
        .put(SignUpAddressFragmentViewModel.class, (Provider) signUpAddressFragmentViewModelProvider)
        .put(CarDetailsGigFragmentViewModel.class, (Provider) carDetailsGigFragmentViewModelProvider)
        .put(HelpTopLevelFragmentViewModel.class, (Provider) helpTopLevelFragmentViewModelProvider)
        .put(HelpSubmitRequestViewModel.class, (Provider) helpSubmitRequestViewModelProvider)
        .put(HelpMessageUsOptionsFragmentViewModel.class, (Provider) helpMessageUsOptionsFragmentViewModelProvider)
        .put(NativeFaqActivityViewModel.class, (Provider) nativeFaqActivityViewModelProvider)
        .put(HelpSubmitRequestCategoryViewModel.class, (Provider) helpSubmitRequestCategoryViewModelProvider)
        .put(LDWActivityViewModel.class, (Provider) lDWActivityViewModelProvider)
        .put(LDWDetailsActivityViewModel.class, (Provider) LDWDetailsActivityViewModel_Factory.create())
        .put(PromoListActivityViewModel.class, (Provider) promoListActivityViewModelProvider)
        .put(CarDetailMavenFragmentViewModel.class, (Provider) carDetailMavenFragmentViewModelProvider)
        .put(SignUpCreditCardFragmentViewModel.class, (Provider) signUpCreditCardFragmentViewModelProvider)
        .put(PartialPayFragmentViewModel.class, (Provider) partialPayFragmentViewModelProvider)
        .put(BillingActivityViewModel.class, (Provider) billingActivityViewModelProvider)
        .build();
    // Scoped factory over the map: every screen that takes a view-model factory is injected with
    // this one instance.
    this.mavenViewModelFactoryProvider = DoubleCheck.provider(MavenViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // KeyFobManager from AppModule, memoized. It comes last because nothing else in initialize
    // depends on it.
    this.provideKeyFobManagerProvider = DoubleCheck.provider(AppModule_ProvideKeyFobManagerFactory.create());
  }

  // Fills the application's fields. Activities obtain their injector through the application, so
  // this must run before any activity is injected.
  @Override
  public void inject(DataProviderApplication application) {
    injectDataProviderApplication(application);
  }

  // Accessor for callers outside member injection. It returns the same scoped LogManager the
  // screens receive, and the first call builds it along with GMApi and its clients.
  @Override
  public LogManager getLogManager() {
    return logManagerProvider.get();
  }

  // Returns the scoped GMApi. The field was replaced during initialize, so this reads the real
  // provider, not the placeholder. A first call builds GMApiClient, MobileApiClient and
  // EnvironmentManager along the way.
  @Override
  public GMApi getGMApi() {
    return provideGmApiProvider.get();
  }

  // The first call builds MarketManager from GMApi, the wrapper and LogManager.
  @Override
  public MarketManager getMarketManager() {
    return marketManagerProvider.get();
  }

  // The AnalyticsManager shared with every screen that takes one.
  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  // Returns the scoped wrapper. Building it first builds EncryptionKeyManager, which is the other
  // half of that pair's cycle.
  @Override
  public GMPreferenceHelper.Wrapper getGMPreferenceHelperWrapper() {
    return wrapperProvider.get();
  }

  // The shared EnvironmentManager. By the time any caller can reach this method, all of its
  // placeholder inputs are connected.
  @Override
  public EnvironmentManager getEnvironmentManager() {
    return provideEnvironmentManagerProvider.get();
  }

  // Only GMApiClient is exposed; MobileApiClient is reachable only through GMApi.
  @Override
  public GMApiClient getGMApiClient() {
    return provideGMApiClientProvider.get();
  }

  // The FontManager built from the config manager, the same instance the home and pre-trip screens
  // get.
  @Override
  public FontManager getFontManager() {
    return fontManagerProvider.get();
  }

  // The scoped MyInfoManager, the same one held behind the Lazy wrappers given to several screens.
  @Override
  public MyInfoManager getMyInfoManager() {
    return myInfoManagerProvider.get();
  }

  // The same EncryptionKeyManager the wrapper and AccountHelper were built with.
  @Override
  public EncryptionKeyManager getEncryptionKeyManager() {
    return encryptionKeyManagerProvider.get();
  }

  // The first call builds ReservationManager with all seven of its inputs, including UpdateManager
  // and NotificationHelper.
  @Override
  public ReservationManager getReservationManager() {
    return reservationManagerProvider.get();
  }

  // The UpdateManager instance that ReservationManager also holds.
  @Override
  public UpdateManager getUpdateManager() {
    return updateManagerProvider.get();
  }

  // The CountryManager whose API dependency was wired through the GMApi placeholder.
  @Override
  public CountryManager getCountryManager() {
    return countryManagerProvider.get();
  }

  // The scoped invoice manager shared by the billing fragments and view models.
  @Override
  public BillingInvoiceManager getBillingInvoiceManager() {
    return billingInvoiceManagerProvider.get();
  }

  // The AccountHelper the application and the sign-in and splash screens share.
  @Override
  public AccountHelper getAccountHelper() {
    return accountHelperProvider.get();
  }

  // The StationManager shared by the car-detail and home fragments.
  @Override
  public StationManager getStationManager() {
    return stationManagerProvider.get();
  }

  // The ConfigManager built from the application before any cycle was wired.
  @Override
  public ConfigManager getConfigManager() {
    return configManagerProvider.get();
  }

  // The LocationManager shared with the CarDetailMaven view model.
  @Override
  public LocationManager getLocationManager() {
    return locationManagerProvider.get();
  }

  // Injects the activity injector first, then the shared managers, each through get(). Because
  // these are get() calls, this moment builds the config manager, the wrapper (with the
  // encryption, log and API chain behind it), analytics and the account helper, rather than
  // waiting for their first use. Returns the same application.
  private DataProviderApplication injectDataProviderApplication(DataProviderApplication application) {
    DataProviderApplication_MembersInjector.injectDispatchingAndroidInjector(application, getDispatchingAndroidInjectorOfActivity());
    DataProviderApplication_MembersInjector.injectConfigManager(application, configManagerProvider.get());
    DataProviderApplication_MembersInjector.injectGmPreferenceHelperWrapper(application, wrapperProvider.get());
    DataProviderApplication_MembersInjector.injectAnalyticsManager(application, analyticsManagerProvider.get());
    DataProviderApplication_MembersInjector.injectAccountHelper(application, accountHelperProvider.get());
    DataProviderApplication_MembersInjector.injectLogManager(application, logManagerProvider.get());
    return application;
  }

  // Collects the one required input. networkModule has no setter here, so build always supplies a
  // default NetworkModule.
  private static final class Builder implements AppComponent.Builder {
    private DataProviderApplication application;
    private NetworkModule networkModule;

    /**
     * Validation happens only here: a missing application throws IllegalStateException naming
     * DataProviderApplication.
     */
    @Override
    public AppComponent build() {
      // The NetworkModule is created inside build, so it exists only when a component is actually
      // made.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull (NullPointerException), so build's
     * null check catches only the case where this was never called. Returns the builder for
     * chaining.
     */
    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Builder for the SignUpGetStartActivity subcomponent. dagger.android's AndroidInjector.Builder
  // calls seedInstance and then build for each activity it injects, so a fresh builder serves each
  // injection.
  private final class SignUpGetStartActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent.Builder {
    private SignUpGetStartActivity seedInstance;

    /**
     * Throws IllegalStateException if seedInstance was skipped. Through
     * AndroidInjector.Builder.create that cannot happen, because create seeds the builder first.
     */
    @Override
    public ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpGetStartActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpGetStartActivitySubcomponentImpl(this);
    }

    /**
     * Stores the activity being injected; null is rejected with NullPointerException.
     */
    @Override
    public void seedInstance(SignUpGetStartActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Builder for the GigSignUpMarketActivity subcomponent, following the same seed-then-build
  // contract.
  private final class GigSignUpMarketActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent.Builder {
    private GigSignUpMarketActivity seedInstance;

    /**
     * Refuses to build without a seeded activity, so the subcomponent is never created without its
     * target.
     */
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

  // Builder for the SignUpAlmostDoneActivity subcomponent; each injection gets its own instance
  // from the activity map.
  private final class SignUpAlmostDoneActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent.Builder {
    private SignUpAlmostDoneActivity seedInstance;

    /**
     * Throws IllegalStateException naming the activity class when no instance was seeded.
     */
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

  // Builder for the LandingActivity subcomponent, reached through the LandingActivity.class key in
  // the activity map.
  private final class LandingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    /**
     * Produces LandingActivitySubcomponentImpl only after a non-null activity was seeded.
     */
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

  // Builder for the ReferralActivity subcomponent, which unlike the plain builders above leads to
  // a subcomponent with its own fragment injector.
  private final class ReferralActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent.Builder {
    private ReferralActivity seedInstance;

    /**
     * The seeded activity must be present, or IllegalStateException is thrown.
     */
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

  // Subcomponent for SignUpGetStartActivity. It has no fragments and no bindings of its own, so
  // injection only copies two shared managers into the activity.
  private final class SignUpGetStartActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSignUpGetStartActivity.SignUpGetStartActivitySubcomponent {
    private SignUpGetStartActivitySubcomponentImpl(SignUpGetStartActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(SignUpGetStartActivity activity) {
      injectSignUpGetStartActivity(activity);
    }

    /**
     * Fields come from the outer component's scoped providers, so the activity receives the same
     * AnalyticsManager and EnvironmentManager as every other screen. The first injection may be
     * what builds them.
     */
    private SignUpGetStartActivity injectSignUpGetStartActivity(SignUpGetStartActivity instance) {
      SignUpGetStartActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SignUpGetStartActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      return instance;
    }
  }

  // GigSignUpMarketActivity subcomponent with no fragment injector of its own.
  private final class GigSignUpMarketActivitySubcomponentImpl implements ActivityBuilderModule_ContributeGigSignUpMarketActivity.GigSignUpMarketActivitySubcomponent {
    private GigSignUpMarketActivitySubcomponentImpl(GigSignUpMarketActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(GigSignUpMarketActivity activity) {
      injectGigSignUpMarketActivity(activity);
    }

    /**
     * MyInfoManager pulls in the GMApi, log, wrapper and environment chain if nothing has built it
     * yet. The config and analytics managers are the shared instances.
     */
    private GigSignUpMarketActivity injectGigSignUpMarketActivity(GigSignUpMarketActivity instance) {
      GigSignUpMarketActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      GigSignUpMarketActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      GigSignUpMarketActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      return instance;
    }
  }

  // SignUpAlmostDoneActivity subcomponent, which only sets two shared managers.
  private final class SignUpAlmostDoneActivitySubcomponentImpl implements ActivityBuilderModule_ContributeAlmostDoneActivity.SignUpAlmostDoneActivitySubcomponent {
    private SignUpAlmostDoneActivitySubcomponentImpl(SignUpAlmostDoneActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(SignUpAlmostDoneActivity activity) {
      injectSignUpAlmostDoneActivity(activity);
    }

    /**
     * Both values are scoped singletons of the outer component, so repeated injections reuse them.
     */
    private SignUpAlmostDoneActivity injectSignUpAlmostDoneActivity(SignUpAlmostDoneActivity instance) {
      SignUpAlmostDoneActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SignUpAlmostDoneActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }
  }

  // LandingActivity subcomponent, the end point of the example traced in the activity map.
  private final class LandingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeLandingActivity.LandingActivitySubcomponent {
    private LandingActivitySubcomponentImpl(LandingActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivity(activity);
    }

    /**
     * Sets the config manager before analytics; each is the shared instance from the outer
     * component.
     */
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      LandingActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      LandingActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }
  }

  // ReferralActivity subcomponent. Besides injecting the activity, it owns a fragment injector so
  // that ReferralInviteDialogFragment can be injected while hosted here.
  private final class ReferralActivitySubcomponentImpl implements ActivityBuilderModule_ContributeReferralActivity.ReferralActivitySubcomponent {
    /**
     * Returns a new dialog-fragment builder per get(), so each dialog instance gets its own
     * subcomponent.
     */
    private Provider<ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder> referralInviteDialogFragmentSubcomponentBuilderProvider;

    private ReferralActivitySubcomponentImpl(ReferralActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * A singleton map is enough because this activity maps a single fragment type. Any other
     * fragment class makes the dispatching injector throw IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ReferralInviteDialogFragment.class, ((Provider) referralInviteDialogFragmentSubcomponentBuilderProvider));
    }

    /**
     * Creates a new injector over that map on each call; injectReferralActivity calls it once per
     * activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Sets the fragment builder provider. It runs from the constructor, before any inject call,
     * because the map reads this field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReferralActivitySubcomponentBuilder builder) {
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

    /**
     * Only the fragment injector is set; the activity receives no shared managers directly.
     */
    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      ReferralActivity_MembersInjector.injectDispatchingFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for the dialog-fragment subcomponent under ReferralActivity. It follows the same
     * seed-then-build contract as the activity builders, with a new builder per fragment
     * injection.
     */
    private final class RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder extends ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder {
      private ReferralInviteDialogFragment seedInstance;

      /**
       * Throws IllegalStateException when no fragment was seeded.
       */
      @Override
      public ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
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
     * Injects only ConfigManager. As a nested class it reads the outer component's
     * configManagerProvider directly, so the dialog shares the ConfigManager used across the app.
     */
    private final class RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl implements ReferralActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent {
      private RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(RAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder builder) {
      }


      @Override
      public void inject(ReferralInviteDialogFragment fragment) {
        injectReferralInviteDialogFragment(fragment);
      }

      private ReferralInviteDialogFragment injectReferralInviteDialogFragment(ReferralInviteDialogFragment instance) {
        ReferralInviteDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }
  }

  // The second subcomponent that can inject ReferralInviteDialogFragment. The hosting activity
  // determines which variant injects the dialog, and both variants set the same single field.
  private final class PromoListActivitySubcomponentImpl implements ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent {
    /**
     * Same role as the field in ReferralActivitySubcomponentImpl, typed to this activity's module;
     * get() creates a PLAM_BRIDF builder.
     */
    private Provider<PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.Builder> referralInviteDialogFragmentSubcomponentBuilderProvider;

    private PromoListActivitySubcomponentImpl(PromoListActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * One mapped fragment class, so a singleton map serves as the lookup table.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ReferralInviteDialogFragment.class, ((Provider) referralInviteDialogFragmentSubcomponentBuilderProvider));
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The provider is set before inject can run, because the map method reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PromoListActivitySubcomponentBuilder builder) {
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
     * The activity gets the shared view-model factory and three managers before its fragment
     * injector, and all three managers are shared scoped instances.
     */
    private PromoListActivity injectPromoListActivity(PromoListActivity instance) {
      PromoListActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      PromoListActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      PromoListActivity_MembersInjector.injectMarketManager(instance, marketManagerProvider.get());
      PromoListActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      PromoListActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Injects exactly what the ReferralActivity variant injects: one ConfigManager field from the
     * outer component.
     */
    private final class PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl implements PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent {
      private PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder builder) {
      }


      @Override
      public void inject(ReferralInviteDialogFragment fragment) {
        injectReferralInviteDialogFragment(fragment);
      }

      private ReferralInviteDialogFragment injectReferralInviteDialogFragment(ReferralInviteDialogFragment instance) {
        ReferralInviteDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the PLAM_BRIDF subcomponent; seedInstance rejects null and build rejects an
     * unseeded builder.
     */
    private final class PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder
        extends PromoListActivityModule_BindsReferralInviteDialogFragment
            .ReferralInviteDialogFragmentSubcomponent.Builder {
      private ReferralInviteDialogFragment seedInstance;

      @Override
      public PromoListActivityModule_BindsReferralInviteDialogFragment
              .ReferralInviteDialogFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ReferralInviteDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReferralInviteDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  // Builder for the PromoListActivity subcomponent; a fresh one is returned for every injection
  // through the activity map.
  private final class PromoListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent
          .Builder {
    private PromoListActivity seedInstance;

    /**
     * Builds only when an activity was seeded; otherwise it throws IllegalStateException.
     */
    @Override
    public ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PromoListActivity.class.getCanonicalName() + " must be set");
      }
      return new PromoListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Builder for the BillingActivity subcomponent, which then owns six fragment builders.
  private final class BillingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder {
    private BillingActivity seedInstance;

    /**
     * Throws IllegalStateException when no activity was seeded.
     */
    @Override
    public ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillingActivity.class.getCanonicalName() + " must be set");
      }
      return new BillingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // BillingActivity subcomponent with six fragment types. Each fragment subcomponent reads the
  // outer component's providers through DaggerAppComponent.this.
  private final class BillingActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent {
    /**
     * Like its five siblings, this provider returns a new fragment builder per get().
     */
    private Provider<
            BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent
                .Builder>
        invoiceDetailFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
                .Builder>
        reBillDialogFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeInvoiceListFragment.InvoiceListFragmentSubcomponent
                .Builder>
        invoiceListFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
                .Builder>
        partialPayFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributePartialRebillDialogFragment
                .PartialRebillDialogFragmentSubcomponent.Builder>
        partialRebillDialogFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeCurrentPaymentMethodFragment
                .CurrentPaymentMethodFragmentSubcomponent.Builder>
        currentPaymentMethodFragmentSubcomponentBuilderProvider;

    private BillingActivitySubcomponentImpl(BillingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Six entries, matching the capacity hint. The qualified BillingActivitySubcomponentImpl.this
     * names this subcomponent's own fields, not fields of the outer component.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(6)
          .put(
              InvoiceDetailFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.invoiceDetailFragmentSubcomponentBuilderProvider)
          .put(
              ReBillDialogFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.reBillDialogFragmentSubcomponentBuilderProvider)
          .put(
              InvoiceListFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.invoiceListFragmentSubcomponentBuilderProvider)
          .put(
              PartialPayFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.partialPayFragmentSubcomponentBuilderProvider)
          .put(
              PartialRebillDialogFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.partialRebillDialogFragmentSubcomponentBuilderProvider)
          .put(
              CurrentPaymentMethodFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.currentPaymentMethodFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new injector over the six-entry map; called once per BillingActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns the six builder providers. The map method reads these fields, so initialize must
     * finish before any inject call, which the constructor ensures.
     */
    private void initialize(final BillingActivitySubcomponentBuilder builder) {
      this.invoiceDetailFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributesInvoiceDetailFragment
                  .InvoiceDetailFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributesInvoiceDetailFragment
                    .InvoiceDetailFragmentSubcomponent.Builder
                get() {
              return new InvoiceDetailFragmentSubcomponentBuilder();
            }
          };
      this.reBillDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributeRebillDialogFragment
                    .ReBillDialogFragmentSubcomponent.Builder
                get() {
              return new ReBillDialogFragmentSubcomponentBuilder();
            }
          };
      this.invoiceListFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeInvoiceListFragment.InvoiceListFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributeInvoiceListFragment
                    .InvoiceListFragmentSubcomponent.Builder
                get() {
              return new InvoiceListFragmentSubcomponentBuilder();
            }
          };
      this.partialPayFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributePartialPayFragment
                    .PartialPayFragmentSubcomponent.Builder
                get() {
              return new PartialPayFragmentSubcomponentBuilder();
            }
          };
      this.partialRebillDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributePartialRebillDialogFragment
                  .PartialRebillDialogFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributePartialRebillDialogFragment
                    .PartialRebillDialogFragmentSubcomponent.Builder
                get() {
              return new PartialRebillDialogFragmentSubcomponentBuilder();
            }
          };
      this.currentPaymentMethodFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeCurrentPaymentMethodFragment
                  .CurrentPaymentMethodFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributeCurrentPaymentMethodFragment
                    .CurrentPaymentMethodFragmentSubcomponent.Builder
                get() {
              return new CurrentPaymentMethodFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(BillingActivity billingActivity) {
      injectBillingActivity(billingActivity);
    }

    /**
     * Sets the fragment injector first, then the shared view-model factory; no managers are
     * injected into the activity itself.
     */
    private BillingActivity injectBillingActivity(BillingActivity instance) {
      BillingActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BillingActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * InvoiceDetailFragment subcomponent. Three of its four values are Lazy wrappers, so the
     * invoice manager, log manager and API are not built until the fragment reads them; the
     * view-model factory is resolved right away.
     */
    private final class InvoiceDetailFragmentSubcomponentImpl
        implements BillingActivityModule_ContributesInvoiceDetailFragment
            .InvoiceDetailFragmentSubcomponent {
      private InvoiceDetailFragmentSubcomponentImpl(
          InvoiceDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InvoiceDetailFragment fragment) {
        injectInvoiceDetailFragment(fragment);
      }

      private InvoiceDetailFragment injectInvoiceDetailFragment(InvoiceDetailFragment instance) {
        InvoiceDetailFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        InvoiceDetailFragment_MembersInjector.injectBillingInvoiceManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.billingInvoiceManagerProvider));
        InvoiceDetailFragment_MembersInjector.injectLogManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.logManagerProvider));
        InvoiceDetailFragment_MembersInjector.injectGmApi(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.provideGmApiProvider));
        return instance;
      }
    }

    /**
     * Builder for the rebill dialog's subcomponent; build refuses to run without a seeded
     * fragment.
     */
    private final class ReBillDialogFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeRebillDialogFragment
            .ReBillDialogFragmentSubcomponent.Builder {
      private ReBillDialogFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ReBillDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new ReBillDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReBillDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Rebill dialog subcomponent: MyInfoManager and the view-model factory are shared, but the
     * currency formatter is made for this dialog alone.
     */
    private final class ReBillDialogFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeRebillDialogFragment
            .ReBillDialogFragmentSubcomponent {
      private ReBillDialogFragmentSubcomponentImpl(ReBillDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ReBillDialogFragment fragment) {
        injectReBillDialogFragment(fragment);
      }

      /**
       * getCurrencyFormatter builds a new CurrencyFormatter here, so two dialogs never share one,
       * while MyInfoManager and the view-model factory are the component-wide instances.
       */
      private ReBillDialogFragment injectReBillDialogFragment(ReBillDialogFragment instance) {
        ReBillDialogFragment_MembersInjector.injectMyInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        ReBillDialogFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        ReBillDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the invoice list fragment's subcomponent, keyed by InvoiceListFragment.class in
     * the billing map.
     */
    private final class InvoiceListFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeInvoiceListFragment
            .InvoiceListFragmentSubcomponent.Builder {
      private InvoiceListFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeInvoiceListFragment
              .InvoiceListFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              InvoiceListFragment.class.getCanonicalName() + " must be set");
        }
        return new InvoiceListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InvoiceListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Invoice list subcomponent. The billing invoice and log managers arrive as Lazy wrappers,
     * while the view-model factory is resolved at once.
     */
    private final class InvoiceListFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeInvoiceListFragment
            .InvoiceListFragmentSubcomponent {
      private InvoiceListFragmentSubcomponentImpl(InvoiceListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InvoiceListFragment fragment) {
        injectInvoiceListFragment(fragment);
      }

      /**
       * The Lazy wrappers defer creation until the fragment reads them; each wrapper then returns
       * the same scoped manager.
       */
      private InvoiceListFragment injectInvoiceListFragment(InvoiceListFragment instance) {
        InvoiceListFragment_MembersInjector.injectBillingInvoiceManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.billingInvoiceManagerProvider));
        InvoiceListFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        InvoiceListFragment_MembersInjector.injectLogManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.logManagerProvider));
        return instance;
      }
    }

    /**
     * Builder for the partial-pay fragment's subcomponent.
     */
    private final class PartialPayFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
            .Builder {
      private PartialPayFragment seedInstance;

      @Override
      public BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PartialPayFragment.class.getCanonicalName() + " must be set");
        }
        return new PartialPayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PartialPayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Partial-pay subcomponent, which injects only the view-model factory and a formatter.
     */
    private final class PartialPayFragmentSubcomponentImpl
        implements BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent {
      private PartialPayFragmentSubcomponentImpl(PartialPayFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PartialPayFragment fragment) {
        injectPartialPayFragment(fragment);
      }

      /**
       * The formatter is a new instance per injection. The PartialPayFragmentViewModel reached
       * through the view-model factory gets yet another one from currencyFormatterProvider.
       */
      private PartialPayFragment injectPartialPayFragment(PartialPayFragment instance) {
        PartialPayFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        PartialPayFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        return instance;
      }
    }

    /**
     * Builder for the partial rebill dialog's subcomponent; build checks that a fragment was
     * seeded.
     */
    private final class PartialRebillDialogFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributePartialRebillDialogFragment
            .PartialRebillDialogFragmentSubcomponent.Builder {
      private PartialRebillDialogFragment seedInstance;

      @Override
      public BillingActivityModule_ContributePartialRebillDialogFragment
              .PartialRebillDialogFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PartialRebillDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PartialRebillDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PartialRebillDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Partial rebill dialog subcomponent, the same shape as the rebill dialog's.
     */
    private final class PartialRebillDialogFragmentSubcomponentImpl
        implements BillingActivityModule_ContributePartialRebillDialogFragment
            .PartialRebillDialogFragmentSubcomponent {
      private PartialRebillDialogFragmentSubcomponentImpl(
          PartialRebillDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PartialRebillDialogFragment fragment) {
        injectPartialRebillDialogFragment(fragment);
      }

      /**
       * A new CurrencyFormatter per dialog, plus the shared MyInfoManager and view-model factory.
       */
      private PartialRebillDialogFragment injectPartialRebillDialogFragment(
          PartialRebillDialogFragment instance) {
        PartialRebillDialogFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        PartialRebillDialogFragment_MembersInjector.injectMyInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        PartialRebillDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the current payment method fragment's subcomponent.
     */
    private final class CurrentPaymentMethodFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeCurrentPaymentMethodFragment
            .CurrentPaymentMethodFragmentSubcomponent.Builder {
      private CurrentPaymentMethodFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeCurrentPaymentMethodFragment
              .CurrentPaymentMethodFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CurrentPaymentMethodFragment.class.getCanonicalName() + " must be set");
        }
        return new CurrentPaymentMethodFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CurrentPaymentMethodFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent that sets a single field on CurrentPaymentMethodFragment.
     */
    private final class CurrentPaymentMethodFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeCurrentPaymentMethodFragment
            .CurrentPaymentMethodFragmentSubcomponent {
      private CurrentPaymentMethodFragmentSubcomponentImpl(
          CurrentPaymentMethodFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CurrentPaymentMethodFragment fragment) {
        injectCurrentPaymentMethodFragment(fragment);
      }

      /**
       * The fragment's info manager is the component-wide MyInfoManager.
       */
      private CurrentPaymentMethodFragment injectCurrentPaymentMethodFragment(
          CurrentPaymentMethodFragment instance) {
        CurrentPaymentMethodFragment_MembersInjector.injectInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the invoice detail fragment's subcomponent; seedInstance rejects null and build
     * rejects an unseeded builder.
     */
    private final class InvoiceDetailFragmentSubcomponentBuilder extends BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent.Builder {
      private InvoiceDetailFragment seedInstance;

      @Override
      public BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InvoiceDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new InvoiceDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InvoiceDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  // IntroActivity subcomponent with no fragments.
  private final class IntroActivitySubcomponentImpl implements ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent {
    private IntroActivitySubcomponentImpl(IntroActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(IntroActivity activity) {
      injectIntroActivity(activity);
    }

    /**
     * Sets three shared managers; the environment manager may be built here on the first
     * injection.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      IntroActivity_MembersInjector.injectConfigManager(instance, DaggerAppComponent.this.configManagerProvider.get());
      IntroActivity_MembersInjector.injectEnvironmentManager(instance, DaggerAppComponent.this.provideEnvironmentManagerProvider.get());
      IntroActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  // Builder for IntroActivity's subcomponent, following the seed-then-build contract.
  private final class IntroActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder {
    private IntroActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // SignUpChooserActivity subcomponent that only copies two shared managers.
  private final class SignUpChooserActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent {
    private SignUpChooserActivitySubcomponentImpl(SignUpChooserActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(SignUpChooserActivity activity) {
      injectSignUpChooserActivity(activity);
    }

    /**
     * The config and analytics managers are the outer component's scoped instances.
     */
    private SignUpChooserActivity injectSignUpChooserActivity(SignUpChooserActivity instance) {
      SignUpChooserActivity_MembersInjector.injectConfigManager(instance, DaggerAppComponent.this.configManagerProvider.get());
      SignUpChooserActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  // Builder for SignUpChooserActivity's subcomponent; build throws IllegalStateException when
  // unseeded.
  private final class SignUpChooserActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.Builder {
    private SignUpChooserActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpChooserActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpChooserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpChooserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // NativeFAQActivity subcomponent that keeps the activity itself, turning it into the click
  // listeners that the four FAQ fragments need.
  private final class NativeFAQActivitySubcomponentImpl implements ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent {
    /**
     * Copied from the builder in initialize. It is non-null because the builder's build refuses to
     * proceed without it.
     */
    private NativeFAQActivity seedInstance;

    private Provider<NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder> faqCategoryListFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder> faqCategoryDetailFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder> faqSubCategoryDetailFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder> faqAnswerFragmentSubcomponentBuilderProvider;

    private NativeFAQActivitySubcomponentImpl(NativeFAQActivitySubcomponentBuilder builder) {

      initialize(builder);

    }

    /**
     * Four fragment types, matching the capacity hint.
     */
    @SuppressWarnings("rawtypes")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(FaqCategoryListFragment.class, (Provider) faqCategoryListFragmentSubcomponentBuilderProvider).put(FaqCategoryDetailFragment.class, (Provider) faqCategoryDetailFragmentSubcomponentBuilderProvider).put(FaqSubCategoryDetailFragment.class, (Provider) faqSubCategoryDetailFragmentSubcomponentBuilderProvider).put(FaqAnswerFragment.class, (Provider) faqAnswerFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Creates a new injector over the four-entry map once per activity injection.
     */
    @SuppressWarnings("rawtypes")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Asks the module's provide method for a listener built from the stored activity on every
     * call. The result is not cached here, so each category-list fragment injection makes its own
     * call.
     */
    private OnCategoryItemClickListener getOnCategoryItemClickListener() {
      return NativeFaqActivityModule_ProvideSectionOnClickListenerFactory.proxyProvideSectionOnClickListener(seedInstance);
    }

    /**
     * Same approach for sub-category clicks; it is used by FaqCategoryDetailFragment.
     */
    private OnSubCategoryItemClickListener getOnSubCategoryItemClickListener() {
      return NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory.proxyProvideSubCategoryOnClickListener(seedInstance);
    }

    /**
     * Serves both FaqSubCategoryDetailFragment and FaqAnswerFragment, so both receive a listener
     * derived from the same activity.
     */
    private OnQuestionItemClickListener getOnQuestionItemClickListener() {
      return NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory.proxyProvideQuestionOnClickListener(seedInstance);
    }

    /**
     * Creates the four fragment builder providers and stores the activity. The listener getters
     * depend on seedInstance, so they must not run before this completes, which the constructor
     * guarantees.
     */
    private void initialize(final NativeFAQActivitySubcomponentBuilder builder) {
      this.faqCategoryListFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder get() {
          return new FaqCategoryListFragmentSubcomponentBuilder();
        }
      };
      this.faqCategoryDetailFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder get() {
          return new FaqCategoryDetailFragmentSubcomponentBuilder();
        }
      };
      this.faqSubCategoryDetailFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder get() {
          return new FaqSubCategoryDetailFragmentSubcomponentBuilder();
        }
      };
      this.faqAnswerFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder get() {
          return new FaqAnswerFragmentSubcomponentBuilder();
        }
      };
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NativeFAQActivity activity) {
      injectNativeFAQActivity(activity);
    }

    /**
     * Sets the view-model factory and log manager, then the fragment injector whose map holds the
     * four FAQ fragment builders.
     */
    private NativeFAQActivity injectNativeFAQActivity(NativeFAQActivity instance) {
      NativeFAQActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
      NativeFAQActivity_MembersInjector.injectLogManager(instance, DaggerAppComponent.this.logManagerProvider.get());
      NativeFAQActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for FaqCategoryListFragment's subcomponent; a new one is created per fragment
     * injection.
     */
    private final class FaqCategoryListFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder {
      private FaqCategoryListFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqCategoryListFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqCategoryListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqCategoryListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for FaqCategoryDetailFragment's subcomponent, with the same null checks.
     */
    private final class FaqCategoryDetailFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder {
      private FaqCategoryDetailFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqCategoryDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqCategoryDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqCategoryDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for FaqSubCategoryDetailFragment's subcomponent.
     */
    private final class FaqSubCategoryDetailFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder {
      private FaqSubCategoryDetailFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqSubCategoryDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqSubCategoryDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqSubCategoryDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for FaqAnswerFragment's subcomponent.
     */
    private final class FaqAnswerFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder {
      private FaqAnswerFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqAnswerFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqAnswerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqAnswerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Category-list fragment subcomponent; as an inner class it reaches both the activity
     * subcomponent's listener getters and the outer providers.
     */
    private final class FaqCategoryListFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent {
      private FaqCategoryListFragmentSubcomponentImpl(FaqCategoryListFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqCategoryListFragment fragment) {
        injectFaqCategoryListFragment(fragment);
      }

      /**
       * The listener comes from the hosting activity through getOnCategoryItemClickListener; the
       * factory is the shared one.
       */
      private FaqCategoryListFragment injectFaqCategoryListFragment(FaqCategoryListFragment instance) {
        FaqCategoryListFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqCategoryListFragment_MembersInjector.injectOnCategoryItemClickListener(instance, getOnCategoryItemClickListener());
        return instance;
      }
    }

    private final class FaqCategoryDetailFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent {
      private FaqCategoryDetailFragmentSubcomponentImpl(FaqCategoryDetailFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqCategoryDetailFragment fragment) {
        injectFaqCategoryDetailFragment(fragment);
      }

      /**
       * Injects the sub-category listener from the activity alongside the shared factory.
       */
      private FaqCategoryDetailFragment injectFaqCategoryDetailFragment(FaqCategoryDetailFragment instance) {
        FaqCategoryDetailFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqCategoryDetailFragment_MembersInjector.injectOnSubCategoryItemClickListener(instance, getOnSubCategoryItemClickListener());
        return instance;
      }
    }

    private final class FaqSubCategoryDetailFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent {
      private FaqSubCategoryDetailFragmentSubcomponentImpl(FaqSubCategoryDetailFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqSubCategoryDetailFragment fragment) {
        injectFaqSubCategoryDetailFragment(fragment);
      }

      /**
       * Injects the question listener built from the activity.
       */
      private FaqSubCategoryDetailFragment injectFaqSubCategoryDetailFragment(FaqSubCategoryDetailFragment instance) {
        FaqSubCategoryDetailFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqSubCategoryDetailFragment_MembersInjector.injectOnQuestionItemClickListener(instance, getOnQuestionItemClickListener());
        return instance;
      }
    }

    private final class FaqAnswerFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent {
      private FaqAnswerFragmentSubcomponentImpl(FaqAnswerFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqAnswerFragment fragment) {
        injectFaqAnswerFragment(fragment);
      }

      /**
       * The answer fragment gets the same kind of question listener as the sub-category detail
       * fragment, from a separate call to the module.
       */
      private FaqAnswerFragment injectFaqAnswerFragment(FaqAnswerFragment instance) {
        FaqAnswerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqAnswerFragment_MembersInjector.injectOnQuestionItemClickListener(instance, getOnQuestionItemClickListener());
        return instance;
      }
    }
  }

  // Builder for NativeFAQActivity's subcomponent. Its seedInstance is the one value a subcomponent
  // impl copies out, in initialize.
  private final class NativeFAQActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder {
    private NativeFAQActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NativeFAQActivity.class.getCanonicalName() + " must be set");
      }
      return new NativeFAQActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NativeFAQActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // LDWTermsActivity subcomponent with no fragment map.
  private final class LDWTermsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent {
    private LDWTermsActivitySubcomponentImpl(LDWTermsActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWTermsActivity activity) {
      injectLDWTermsActivity(activity);
    }

    /**
     * Sets four shared values; the first injection may be what builds GMApi and its clients.
     */
    private LDWTermsActivity injectLDWTermsActivity(LDWTermsActivity instance) {
      LDWTermsActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWTermsActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWTermsActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      LDWTermsActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  // Builder for LDWTermsActivity's subcomponent; build throws IllegalStateException when unseeded.
  private final class LDWTermsActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent.Builder {
    private LDWTermsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLDWTermsActivity.LDWTermsActivitySubcomponent build() {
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

  // LDWDetailsActivity subcomponent.
  private final class LDWDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWDetailsActivity.LDWDetailsActivitySubcomponent {
    private LDWDetailsActivitySubcomponentImpl(LDWDetailsActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWDetailsActivity activity) {
      injectLDWDetailsActivity(activity);
    }

    /**
     * Sets six values, all shared scoped instances, starting with the view-model factory.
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

  // Builder for LDWDetailsActivity's subcomponent.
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

  // LDWActivity subcomponent with no fragments.
  private final class LDWActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWActivity.LDWActivitySubcomponent {
    private LDWActivitySubcomponentImpl(LDWActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWActivity activity) {
      injectLDWActivity(activity);
    }

    /**
     * Sets API, MyInfo, environment, the view-model factory and config, each the outer component's
     * scoped instance.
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

  // Builder for LDWActivity's subcomponent, keyed by LDWActivity.class in the activity map.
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

  // LDWTermsAgreementActivity subcomponent.
  private final class LDWTermsAgreementActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLDWTermsAgreementActivity.LDWTermsAgreementActivitySubcomponent {
    private LDWTermsAgreementActivitySubcomponentImpl(LDWTermsAgreementActivitySubcomponentBuilder builder) {    }

    @Override
    public void inject(LDWTermsAgreementActivity activity) {
      injectLDWTermsAgreementActivity(activity);
    }

    /**
     * Sets four shared values, the same set LDWTermsActivity gets, in a different order.
     */
    private LDWTermsAgreementActivity injectLDWTermsAgreementActivity(LDWTermsAgreementActivity instance) {
      LDWTermsAgreementActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
      LDWTermsAgreementActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  // Builder for LDWTermsAgreementActivity's subcomponent.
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

  // CarDetailsActivity subcomponent that owns builders for its two detail fragments.
  private final class CarDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesCarDetailsActivity.CarDetailsActivitySubcomponent {
    private Provider<CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder> carDetailsGigFragmentSubcomponentBuilderProvider;

    private Provider<CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.Builder> carDetailsMavenFragmentSubcomponentBuilderProvider;

    private CarDetailsActivitySubcomponentImpl(CarDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two entries, matching the capacity hint; CarDetailsGigFragment and CarDetailsMavenFragment
     * are the only fragment classes this activity can inject.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(CarDetailsGigFragment.class, (Provider) carDetailsGigFragmentSubcomponentBuilderProvider).put(CarDetailsMavenFragment.class, (Provider) carDetailsMavenFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new injector per activity injection, over the two-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns both fragment builder providers before any injection reads the map.
     */
    private void initialize(final CarDetailsActivitySubcomponentBuilder builder) {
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

    /**
     * Sets the fragment injector first, then the shared log manager.
     */
    private CarDetailsActivity injectCarDetailsActivity(CarDetailsActivity instance) {
      CarDetailsActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CarDetailsActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }

    /**
     * Builder for CarDetailsGigFragment's subcomponent; build checks that a fragment was seeded.
     */
    private final class CarDetailsGigFragmentSubcomponentBuilder extends CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.Builder {
      private CarDetailsGigFragment seedInstance;

      @Override
      public CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent build() {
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

    /**
     * CarDetailsGigFragment subcomponent, the most heavily injected fragment in the car-detail
     * flow.
     */
    private final class CarDetailsGigFragmentSubcomponentImpl implements CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent {
      private CarDetailsGigFragmentSubcomponentImpl(CarDetailsGigFragmentSubcomponentBuilder builder) {      }

      @Override
      public void inject(CarDetailsGigFragment fragment) {
        injectCarDetailsGigFragment(fragment);
      }

      /**
       * Besides the shared managers and view-model factory, the fragment gets a directly built
       * view model from getCarDetailsGigFragmentViewModel. That view model is a new object per
       * injection and is not produced by the shared factory.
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
        CarDetailsGigFragment_MembersInjector.injectCarDetailsGigFragmentViewModel(instance, DaggerAppComponent.this.getCarDetailsGigFragmentViewModel());
        CarDetailsGigFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for CarDetailsMavenFragment's subcomponent.
     */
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

    /**
     * CarDetailsMavenFragment subcomponent.
     */
    private final class CarDetailsMavenFragmentSubcomponentImpl implements CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent {
      private CarDetailsMavenFragmentSubcomponentImpl(CarDetailsMavenFragmentSubcomponentBuilder builder) {      }

      @Override
      public void inject(CarDetailsMavenFragment fragment) {
        injectCarDetailsMavenFragment(fragment);
      }

      /**
       * Sets eight shared values. Unlike the gig fragment, it gets no directly built view model,
       * only the shared factory.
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

  // Builder for CarDetailsActivity's subcomponent; seedInstance rejects null.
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

  // Builder for SignUpFormActivity's subcomponent, which leads to a subcomponent with five
  // fragment builders.
  private final class SignUpFormActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpFormActivity
              .SignUpFormActivitySubcomponent.Builder {
    private SignUpFormActivity seedInstance;

    /**
     * Throws IllegalStateException when no activity was seeded.
     */
    @Override
    public ActivityBuilderModule_ContributeSignUpFormActivity.SignUpFormActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SignUpFormActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpFormActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpFormActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // SignUpFormActivity subcomponent: five sign-up step fragments are injected through its fragment
  // map.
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
     * Five entries, matching the capacity hint. The raw (Class) casts let each fragment key fit
     * the Class<? extends Fragment> slot, a fit the compiler cannot check.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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
     * A new injector per activity injection, over the five-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns the five fragment builder providers. The map reads all five fields, so initialize
     * must finish before injection, as the constructor guarantees.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SignUpFormActivitySubcomponentBuilder builder) {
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
     * Sets the fragment injector first, then the shared country and log managers.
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
     * Credit-card step subcomponent.
     */
    private final class SignUpCreditCardFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent {
      private SignUpCreditCardFragmentSubcomponentImpl(
          SignUpCreditCardFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpCreditCardFragment instance) {
        injectSignUpCreditCardFragment(instance);
      }

      /**
       * Runs the SignUpFormFragment injector before the SignUpCreditCardFragment injector, so the
       * base-class fields are set before the subclass fields. Every value passed is a shared
       * scoped instance.
       */
      private SignUpCreditCardFragment injectSignUpCreditCardFragment(SignUpCreditCardFragment instance) {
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

    /**
     * Builder for the personal-info step's subcomponent; build throws IllegalStateException when
     * unseeded.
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
     * Personal-info step subcomponent.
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
       * Base-class fields come first through SignUpFormFragment_MembersInjector, then the
       * subclass's own fields; all values are shared.
       */
      private SignUpPersonalInfoFragment injectSignUpPersonalInfoFragment(
          SignUpPersonalInfoFragment instance) {
        SignUpFormFragment_MembersInjector.injectConfigManager(
            instance, configManagerProvider.get());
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
     * Builder for the address step's subcomponent.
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
     * Address step subcomponent.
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
       * Base-class injection first, then six subclass values, including the shared CountryManager
       * and AnalyticsManager.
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
     * Builder for the driver-license step's subcomponent.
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
     * Driver-license step subcomponent.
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
       * Base-class injection first, then seven subclass values, all scoped instances from the
       * outer component.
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
     * Builder for the SignUpGigTlcFragment subcomponent.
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
     * SignUpGigTlcFragment subcomponent.
     */
    private final class SignUpGigTlcFragmentSubcomponentImpl
        implements SignUpFormActivityModule_ContributeSignUpGigTlcFragment.SignUpGigTlcFragmentSubcomponent {
      private SignUpGigTlcFragmentSubcomponentImpl(SignUpGigTlcFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignUpGigTlcFragment instance) {
        injectSignUpGigTlcFragment(instance);
      }

      /**
       * Base-class injection first, then MyInfoManager and GMApi.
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

    /**
     * Builder for the credit-card step's subcomponent; it is listed first in the fragment map but
     * declared last.
     */
    private final class SignUpCreditCardFragmentSubcomponentBuilder extends
        SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent.Builder {
      private SignUpCreditCardFragment seedInstance;

      @Override
      public SignUpFormActivityModule_ProvideSignUpCreditCardFragment.SignUpCreditCardFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          throw new IllegalStateException(SignUpCreditCardFragment.class.getCanonicalName() + " must be set");
        }
        return new SignUpCreditCardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignUpCreditCardFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  // Builder for SignUpRegionSelectorActivity's subcomponent.
  private final class SignUpRegionSelectorActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSignUpRegionSelectorActivity
              .SignUpRegionSelectorActivitySubcomponent.Builder {
    private SignUpRegionSelectorActivity seedInstance;

    /**
     * Throws IllegalStateException when no activity was seeded.
     */
    @Override
    public ActivityBuilderModule_ContributeSignUpRegionSelectorActivity
            .SignUpRegionSelectorActivitySubcomponent
        build() {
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

  // SignUpRegionSelectorActivity subcomponent with no fragments.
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
     * The activity receives the shared log manager and view-model factory; its view model comes
     * from the factory's map.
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

  // Builder for ChangeTripActivity's subcomponent.
  private final class ChangeTripActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent.Builder {
    private ChangeTripActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeTripActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeTripActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeTripActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // ChangeTripActivity subcomponent.
  private final class ChangeTripActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeChangeTripActivity.ChangeTripActivitySubcomponent {
    private ChangeTripActivitySubcomponentImpl(ChangeTripActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChangeTripActivity activity) {
      injectChangeTripActivity(activity);
    }

    /**
     * Sets config, the view-model factory, ReservationManager and the log manager, all shared.
     */
    private ChangeTripActivity injectChangeTripActivity(ChangeTripActivity instance) {
      ChangeTripActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      ChangeTripActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      ChangeTripActivity_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
      ChangeTripActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }
  }

  // Builder for PostTripReportActivity's subcomponent; the seeded activity becomes this
  // subcomponent's own binding.
  private final class PostTripReportActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent.Builder {
    private PostTripReportActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent build(
         ) {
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

  // PostTripReportActivity subcomponent. Unlike most activity subcomponents, it binds the activity
  // itself and scopes a PermissionHelper.Wrapper built from it.
  private final class PostTripReportActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePostTripReportActivity.PostTripReportActivitySubcomponent {
    private Provider<PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder> postTripReportFailureDialogFragmentSubcomponentBuilderProvider;

    /**
     * Exposes the seeded activity as a provider so module factories can take it as a dependency.
     */
    private Provider<PostTripReportActivity> seedInstanceProvider;

    /**
     * Scoped to this subcomponent. The subcomponent is created per injection, so each injected
     * activity gets its own wrapper.
     */
    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    private PostTripReportActivitySubcomponentImpl(PostTripReportActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The failure dialog is the only fragment class this activity can inject.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(PostTripReportFailureDialogFragment.class, (Provider) postTripReportFailureDialogFragmentSubcomponentBuilderProvider);
    }

    /**
     * A new injector over the singleton map, created once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters: seedInstanceProvider must be assigned before the permission wrapper provider
     * that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PostTripReportActivitySubcomponentBuilder builder) {
      this.postTripReportFailureDialogFragmentSubcomponentBuilderProvider = new Provider<PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder>() {
        @Override
        public PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder get() {
          return new PostTripReportFailureDialogFragmentSubcomponentBuilder();
        }
      };
      // InstanceFactory rejects null, but builder.seedInstance is already known to be non-null
      // because build checked it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The wrapper is built on first get(), from the activity, and reused for the rest of this
      // subcomponent's life.
      this.providePermissionHelperWrapperProvider = DoubleCheck.provider(PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(PostTripReportActivity activity) {
      injectPostTripReportActivity(activity);
    }

    /**
     * Sets the fragment injector, then the shared log manager, the activity-scoped permission
     * wrapper, the shared factory and config.
     */
    private PostTripReportActivity injectPostTripReportActivity(PostTripReportActivity instance) {
      PostTripReportActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PostTripReportActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      PostTripReportActivity_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
      PostTripReportActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      PostTripReportActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      return instance;
    }

    /**
     * Builder for the post-trip failure dialog's subcomponent; build throws IllegalStateException
     * when unseeded.
     */
    private final class PostTripReportFailureDialogFragmentSubcomponentBuilder extends
        PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.Builder {
      private PostTripReportFailureDialogFragment seedInstance;

      @Override
      public PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent build(
           ) {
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

    /**
     * Failure dialog subcomponent that sets only the view-model factory.
     */
    private final class PostTripReportFailureDialogFragmentSubcomponentImpl
        implements PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent {
      private PostTripReportFailureDialogFragmentSubcomponentImpl(PostTripReportFailureDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PostTripReportFailureDialogFragment fragment) {
        injectPostTripReportFailureDialogFragment(fragment);
      }

      /**
       * The dialog receives the component-wide factory, not anything scoped to the activity.
       */
      private PostTripReportFailureDialogFragment injectPostTripReportFailureDialogFragment(
          PostTripReportFailureDialogFragment instance) {
        PostTripReportFailureDialogFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  // Builder for PreTripReportActivity's subcomponent; the seeded activity becomes a binding of the
  // subcomponent.
  private final class PreTripReportActivitySubcomponentBuilder extends
      ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent.Builder {
    private PreTripReportActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent build(
       ) {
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

  // PreTripReportActivity subcomponent, structured like the post-trip one: it binds the activity
  // and scopes a permission wrapper built from it.
  private final class PreTripReportActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePreTripReportActivity.PreTripReportActivitySubcomponent {
    private Provider<PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder> preTripReportFailureDialogFragmentSubcomponentBuilderProvider;

    /**
     * The seeded activity as a provider, so the permission wrapper factory can depend on it.
     */
    private Provider<PreTripReportActivity> seedInstanceProvider;

    /**
     * One PermissionHelper.Wrapper per subcomponent, so one per injected activity.
     */
    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    private PreTripReportActivitySubcomponentImpl(PreTripReportActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps only the pre-trip failure dialog.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(PreTripReportFailureDialogFragment.class, (Provider) preTripReportFailureDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * seedInstanceProvider is assigned before the wrapper provider because the wrapper captures
     * it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PreTripReportActivitySubcomponentBuilder builder) {
      this.preTripReportFailureDialogFragmentSubcomponentBuilderProvider = new Provider<PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder>() {
        @Override
        public PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder get() {
          return new PreTripReportFailureDialogFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providePermissionHelperWrapperProvider = DoubleCheck.provider(PreTripReportActivityModule_ProvidePermissionHelperWrapperFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(PreTripReportActivity activity) {
      injectPreTripReportActivity(activity);
    }

    /**
     * Same shape as the post-trip injection, except this activity receives FontManager where the
     * post-trip one receives ConfigManager.
     */
    private PreTripReportActivity injectPreTripReportActivity(PreTripReportActivity instance) {
      PreTripReportActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PreTripReportActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      PreTripReportActivity_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
      PreTripReportActivity_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
      PreTripReportActivity_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
      return instance;
    }

    /**
     * Builder for the pre-trip failure dialog's subcomponent.
     */
    private final class PreTripReportFailureDialogFragmentSubcomponentBuilder extends
        PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.Builder {
      private PreTripReportFailureDialogFragment seedInstance;

      @Override
      public PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent build(
          ) {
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

    /**
     * Pre-trip failure dialog subcomponent.
     */
    private final class PreTripReportFailureDialogFragmentSubcomponentImpl
        implements PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent {
      private PreTripReportFailureDialogFragmentSubcomponentImpl(PreTripReportFailureDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PreTripReportFailureDialogFragment fragment) {
        injectPreTripReportFailureDialogFragment(fragment);
      }

      /**
       * Sets only the shared view-model factory.
       */
      private PreTripReportFailureDialogFragment injectPreTripReportFailureDialogFragment(
          PreTripReportFailureDialogFragment instance) {
        PreTripReportFailureDialogFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  // HomeScreenActivity subcomponent: thirteen fragment types, an activity-scoped permission
  // wrapper, and the activity reused as the dialog call listener.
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

    /**
     * Exposes the seeded HomeScreenActivity to the providers that depend on it: the permission
     * wrapper and the dialog listener.
     */
    private Provider<HomeScreenActivity> seedInstanceProvider;

    /**
     * Memoized for this subcomponent, so every NoneParticipantDialogFragment injected under one
     * activity gets the same listener object.
     */
    private Provider<NoneParticipantDialogFragment.CallListener>
        provideNoneParticipantDialogFragmentListenerProvider;

    private Provider<HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent.Builder>
        surveyDialogFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent.Builder>
        tripsFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenActivityModule_ProvideRefuelDialogFragment
    .RefuelDialogFragmentSubcomponent.Builder>
        refuelDialogFragmentSubcomponentBuilderProvider;

    /**
     * Activity-scoped permission wrapper, shared by HomeScreenActivity and
     * HelpSubmitRequestFragment.
     */
    private Provider<PermissionHelper.Wrapper> providePermissionHelperWrapperProvider;

    private HomeScreenActivitySubcomponentImpl(HomeScreenActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Thirteen entries, matching the capacity hint. HomeScreenActivity.SurveyDialogFragment is
     * keyed by its nested class.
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
     * A new injector over the thirteen-entry map, created once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns thirteen fragment builder providers, then the activity-dependent providers.
     * seedInstanceProvider must be assigned before the two providers that capture it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeScreenActivitySubcomponentBuilder builder) {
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

      // Refers to the nested builder by its fully qualified name. It is the same
      // NoneParticipantDialogFragmentSubcomponentBuilder declared in this class.
      this.noneParticipantDialogFragmentSubcomponentBuilderProvider =
              new Provider<HomeScreenActivityModule_ProvideNoneParticipantDialogFragment
                      .NoneParticipantDialogFragmentSubcomponent.Builder>() {
                @Override
                public HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent.Builder get() {
                  return new DaggerAppComponent.HomeScreenActivitySubcomponentImpl.NoneParticipantDialogFragmentSubcomponentBuilder();
                }
              };

      // builder.seedInstance is non-null here because HomeScreenActivitySubcomponentBuilder.build
      // checked it before constructing this subcomponent.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // One PermissionHelper.Wrapper per subcomponent, built from the activity.
      // HelpSubmitRequestFragment, injected through this same subcomponent, receives that very
      // instance. The raw cast that follows requires HomeScreenActivity to be a
      // NoneParticipantDialogFragment.CallListener; a mismatch surfaces as ClassCastException when
      // the dialog is injected.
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
     * Sets the fragment injector first, then a mix of shared managers, the activity-scoped
     * permission wrapper and the KeyFobManager.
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
      // MyInfoManager is injected as a Lazy, so injecting the home screen does not build it.
      HomeScreenActivity_MembersInjector.injectMyInfoManager(
              instance, DoubleCheck.lazy(myInfoManagerProvider));
      // The wrapper arrives twice: eagerly through injectGmPreferenceHelperWrapper and as a Lazy
      // through injectPreferences. Both resolve to the same scoped wrapper.
      HomeScreenActivity_MembersInjector.injectPreferences(
              instance, DoubleCheck.lazy(wrapperProvider));
      HomeScreenActivity_MembersInjector.injectKeyFobManager(
              instance, provideKeyFobManagerProvider.get());
      return instance;
    }

    /**
     * Builder for RefuelDialogFragment's subcomponent; build throws IllegalStateException when
     * unseeded.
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
     * Builder for NoneParticipantDialogFragment's subcomponent.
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
     * HelpSubmitRequestFragment subcomponent.
     */
    private final class HelpSubmitRequestFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideHelpSubmitRequestFragment.HelpSubmitRequestFragmentSubcomponent {
      private HelpSubmitRequestFragmentSubcomponentImpl(HelpSubmitRequestFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HelpSubmitRequestFragment instance) {
        injectHelpSubmitRequestFragment(instance);
      }

      /**
       * The permission wrapper read here is the home screen subcomponent's own provider, so the
       * fragment and its activity share one wrapper instance.
       */
      private HelpSubmitRequestFragment injectHelpSubmitRequestFragment(HelpSubmitRequestFragment instance) {
        HelpSubmitRequestFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpSubmitRequestFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpSubmitRequestFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        HelpSubmitRequestFragment_MembersInjector.injectPermissionHelperWrapper(instance, providePermissionHelperWrapperProvider.get());
        return instance;
      }
    }

    /**
     * Refuel dialog subcomponent.
     */
    private final class RefuelDialogFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideRefuelDialogFragment.RefuelDialogFragmentSubcomponent {
      private RefuelDialogFragmentSubcomponentImpl(RefuelDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RefuelDialogFragment instance) {
        injectRefuelDialogFragment(instance);
      }

      /**
       * Sets only the shared GMApi.
       */
      private RefuelDialogFragment injectRefuelDialogFragment(RefuelDialogFragment instance) {
        RefuelDialogFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        return instance;
      }
    }

    /**
     * NoneParticipantDialogFragment subcomponent.
     */
    private final class NoneParticipantDialogFragmentSubcomponentImpl
            implements HomeScreenActivityModule_ProvideNoneParticipantDialogFragment.NoneParticipantDialogFragmentSubcomponent {
      private NoneParticipantDialogFragmentSubcomponentImpl(NoneParticipantDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NoneParticipantDialogFragment instance) {
        injectNoneParticipantDialogFragment(instance);
      }

      /**
       * The listener is the hosting HomeScreenActivity, obtained through the memoized listener
       * provider; config is the shared ConfigManager.
       */
      private NoneParticipantDialogFragment injectNoneParticipantDialogFragment(NoneParticipantDialogFragment instance) {
        NoneParticipantDialogFragment_MembersInjector.injectListener(instance, provideNoneParticipantDialogFragmentListenerProvider.get());
        NoneParticipantDialogFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HelpSubmitRequestCategoryFragment's subcomponent.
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

    /**
     * Builder for HelpMessageUsOptionsFragment's subcomponent.
     */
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

    /**
     * Builder for HelpV2Fragment's subcomponent, keyed by HelpV2Fragment.class in the home screen
     * map.
     */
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

    /**
     * Builder for FindACarFragment's subcomponent.
     */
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

    /**
     * Builder for CurrentTripFragment's subcomponent.
     */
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

    /**
     * Builder for TripsFragment's subcomponent.
     */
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

    /**
     * Builder for MyInfoFragment's subcomponent.
     */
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
     * HelpContainerFragment subcomponent.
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
       * Sets config, log, MyInfo and the view-model factory, all component-wide instances.
       */
      private HelpContainerFragment injectHelpContainerFragment(HelpContainerFragment instance) {
        HelpContainerFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        HelpContainerFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HelpSubmitRequestFragment's subcomponent; seedInstance rejects null.
     */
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

    /**
     * Builder for HelpContainerFragment's subcomponent.
     */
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

    /**
     * HelpSubmitRequestCategoryFragment subcomponent.
     */
    private final class HelpSubmitRequestCategoryFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment.HelpSubmitRequestCategoryFragmentSubcomponent {
      private HelpSubmitRequestCategoryFragmentSubcomponentImpl(
          HelpSubmitRequestCategoryFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpSubmitRequestCategoryFragment fragment) {
        injectHelpSubmitRequestCategoryFragment(fragment);
      }

      /**
       * Sets three shared values; the view model is left to the shared factory.
       */
      private HelpSubmitRequestCategoryFragment injectHelpSubmitRequestCategoryFragment(HelpSubmitRequestCategoryFragment instance) {
        HelpSubmitRequestCategoryFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpSubmitRequestCategoryFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpSubmitRequestCategoryFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * HelpMessageUsOptionsFragment subcomponent.
     */
    private final class HelpMessageUsOptionsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment.HelpMessageUsOptionsFragmentSubcomponent {
      private HelpMessageUsOptionsFragmentSubcomponentImpl(
          HelpMessageUsOptionsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpMessageUsOptionsFragment fragment) {
        injectHelpMessageUsOptionsFragment(fragment);
      }

      /**
       * Besides the shared factory, the fragment gets a directly built view model from
       * getHelpMessageUsOptionsFragmentViewModel, a new object for each injection.
       */
      private HelpMessageUsOptionsFragment injectHelpMessageUsOptionsFragment(HelpMessageUsOptionsFragment instance) {
        HelpMessageUsOptionsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpMessageUsOptionsFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpMessageUsOptionsFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        HelpMessageUsOptionsFragment_MembersInjector.injectViewModel(instance, getHelpMessageUsOptionsFragmentViewModel());
        return instance;
      }
    }

    /**
     * HelpV2Fragment subcomponent.
     */
    private final class HelpV2FragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent {
      private HelpV2FragmentSubcomponentImpl(HelpV2FragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HelpV2Fragment fragment) {
        injectHelpV2Fragment(fragment);
      }

      /**
       * The top-level help view model is built fresh by getHelpTopLevelFragmentViewModel, with its
       * managers deferred behind Lazy wrappers.
       */
      private HelpV2Fragment injectHelpV2Fragment(HelpV2Fragment instance) {
        HelpV2Fragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        HelpV2Fragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        HelpV2Fragment_MembersInjector.injectHelpTopLevelFragmentViewModel(instance, getHelpTopLevelFragmentViewModel());
        return instance;
      }
    }

    /**
     * FindACarFragment subcomponent.
     */
    private final class FindACarFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideFindACarFragment.FindACarFragmentSubcomponent {
      private FindACarFragmentSubcomponentImpl(FindACarFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(FindACarFragment fragment) {
        injectFindACarFragment(fragment);
      }

      /**
       * Sets just the shared log and station managers.
       */
      private FindACarFragment injectFindACarFragment(FindACarFragment instance) {
        FindACarFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        FindACarFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        return instance;
      }
    }

    /**
     * CurrentTripFragment subcomponent.
     */
    private final class CurrentTripFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent {
      private CurrentTripFragmentSubcomponentImpl(CurrentTripFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CurrentTripFragment fragment) {
        injectCurrentTripFragment(fragment);
      }

      /**
       * Sets eight shared values. The wrapper goes through the injectGmPreferenceHelper method but
       * is the same scoped wrapper every screen gets.
       */
      private CurrentTripFragment injectCurrentTripFragment(CurrentTripFragment instance) {
        CurrentTripFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectStationManager(instance, stationManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        CurrentTripFragment_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
        CurrentTripFragment_MembersInjector.injectGmPreferenceHelper(instance, wrapperProvider.get());
        CurrentTripFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * TripsFragment subcomponent.
     */
    private final class TripsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideTripsFragment.TripsFragmentSubcomponent {
      private TripsFragmentSubcomponentImpl(TripsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(TripsFragment fragment) {
        injectTripsFragment(fragment);
      }

      /**
       * The wrapper is passed eagerly here, unlike HomeScreenActivity's Lazy preferences field,
       * though both are the same object.
       */
      private TripsFragment injectTripsFragment(TripsFragment instance) {
        TripsFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        TripsFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        TripsFragment_MembersInjector.injectReservationManager(instance, reservationManagerProvider.get());
        TripsFragment_MembersInjector.injectPreferences(instance, wrapperProvider.get());
        return instance;
      }
    }

    /**
     * MyInfoFragment subcomponent.
     */
    private final class MyInfoFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideMyInfoFragment.MyInfoFragmentSubcomponent {
      private MyInfoFragmentSubcomponentImpl(MyInfoFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MyInfoFragment fragment) {
        injectMyInfoFragment(fragment);
      }

      /**
       * Sets three shared managers.
       */
      private MyInfoFragment injectMyInfoFragment(MyInfoFragment instance) {
        MyInfoFragment_MembersInjector.injectMyInfoManager(instance, myInfoManagerProvider.get());
        MyInfoFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        MyInfoFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        return instance;
      }
    }

    /**
     * MyTripsFragment subcomponent.
     */
    private final class MyTripsFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent {
      private MyTripsFragmentSubcomponentImpl(MyTripsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MyTripsFragment fragment) {
        injectMyTripsFragment(fragment);
      }

      /**
       * Sets seven shared values, including MarketManager, which no other home fragment takes.
       */
      private MyTripsFragment injectMyTripsFragment(MyTripsFragment instance) {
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

    /**
     * Builder for MyTripsFragment's subcomponent; build throws IllegalStateException when
     * unseeded.
     */
    private final class MyTripsFragmentSubcomponentBuilder
        extends HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent.Builder {
      private MyTripsFragment seedInstance;

      @Override
      public HomeScreenActivityModule_ProvideMyTripsFragment.MyTripsFragmentSubcomponent build() {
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

    /**
     * Subcomponent for the dialog fragment nested in HomeScreenActivity.
     */
    private final class SurveyDialogFragmentSubcomponentImpl
        implements HomeScreenActivityModule_ProvideSurveyDialogFragment.SurveyDialogFragmentSubcomponent {
      private SurveyDialogFragmentSubcomponentImpl(SurveyDialogFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomeScreenActivity.SurveyDialogFragment fragment) {
        injectSurveyDialogFragment(fragment);
      }

      /**
       * Sets only the shared preference wrapper.
       */
      private HomeScreenActivity.SurveyDialogFragment injectSurveyDialogFragment(
          HomeScreenActivity.SurveyDialogFragment instance) {
        HomeScreenActivity_SurveyDialogFragment_MembersInjector.injectGmPreferenceHelperWrapper(instance, wrapperProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the survey dialog's subcomponent; the error message names the nested class.
     */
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

  // Builder for HomeScreenActivity's subcomponent; its seeded activity becomes the instance
  // binding used by the permission wrapper and the dialog listener.
  private final class HomeScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent.Builder {
    private HomeScreenActivity seedInstance;

    /**
     * Throws IllegalStateException when no activity was seeded, before any activity-dependent
     * provider is created.
     */
    @Override
    public ActivityBuilderModule_ContributeHomeScreenActivity.HomeScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HomeScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // SignInUpActivity subcomponent, with a single fragment type for password reset.
  private final class SignInUpActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSignInUpActivity.SignInUpActivitySubcomponent {
    private Provider<SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentSubcomponentBuilderProvider;

    private SignInUpActivitySubcomponentImpl(SignInUpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A singleton map: ForgotPasswordFragment is the only fragment class injectable under this
     * activity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns the fragment builder provider before the map can be read.
     */
    private void initialize(final SignInUpActivitySubcomponentBuilder builder) {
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
     * Sets the fragment injector, then six shared values, including the AccountHelper the
     * application also holds.
     */
    private SignInUpActivity injectSignInUpActivity(SignInUpActivity instance) {
      SignInUpActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SignInUpActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      SignInUpActivity_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      SignInUpActivity_MembersInjector.injectGmApi(instance, provideGmApiProvider.get());
      SignInUpActivity_MembersInjector.injectAccountHelper(instance, accountHelperProvider.get());
      SignInUpActivity_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
      SignInUpActivity_MembersInjector.injectGmPreferenceHelperWrapper(instance, wrapperProvider.get());
      return instance;
    }

    /**
     * ForgotPasswordFragment subcomponent.
     */
    private final class ForgotPasswordFragmentSubcomponentImpl
        implements SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
      }

      /**
       * Sets the shared factory, config and log manager.
       */
      private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, mavenViewModelFactoryProvider.get());
        ForgotPasswordFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
        ForgotPasswordFragment_MembersInjector.injectLogManager(instance, logManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ForgotPasswordFragment's subcomponent.
     */
    private final class ForgotPasswordFragmentSubcomponentBuilder
        extends SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      @Override
      public SignInUpActivityFragmentModule_ContributeForgotPasswordFragment.ForgotPasswordFragmentSubcomponent build() {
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

  // Builder for SignInUpActivity's subcomponent.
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

  // SplashScreenActivity subcomponent, the widest activity injection in this component.
  private final class SplashScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent {
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Sets nine shared values. The first injection here may build most of the graph, from the API
     * chain through EncryptionKeyManager to ReservationManager.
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

  // Builder for SplashScreenActivity's subcomponent; build throws IllegalStateException when no
  // activity was seeded.
  private final class SplashScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder {
    private SplashScreenActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent build() {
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
