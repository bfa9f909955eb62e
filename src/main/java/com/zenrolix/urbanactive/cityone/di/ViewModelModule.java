/*
 * Contributes the app's ViewModel bindings to a Dagger graph. One @Binds maps
 * ViewModelProvider.Factory to MavenViewModelFactory, and each remaining method adds one ViewModel
 * implementation to a multibound map keyed by the class named in @ViewModelKey. Dagger merges
 * these entries into one map, of models or of their Providers, in the component that installs the
 * module, so injected code can fetch a model by class. A new screen model needs one more method of
 * the same shape with an unused key.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFaqActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragmentViewModel;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Package-private, so only modules or components in this package can include it.
 */
@Module
abstract class ViewModelModule {
    /**
     * No object is created here; requests for the factory resolve to the binding for
     * MavenViewModelFactory, which Dagger must be able to build itself.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(MavenViewModelFactory factory);

    /**
     * The key class matches the bound type, so a lookup with
     * SignUpRegionSelectorActivityViewModel.class yields that model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpRegionSelectorActivityViewModel.class)
    abstract ViewModel bindSignUpRegionSelectorActivityViewModel(
            SignUpRegionSelectorActivityViewModel signUpRegionSelectorActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignUpAddressFragmentViewModel.class)
    abstract ViewModel bindSignUpAddressFragmentViewModel(
            SignUpAddressFragmentViewModel signUpAddressFragmentViewModel);

    /**
     * Keyed and bound to the same class, like every entry here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpPersonalInfoFragmentViewModel.class)
    abstract ViewModel bindSignUpPersonalInfoFragmentViewModel(
            SignUpPersonalInfoFragmentViewModel signUpPersonalInfoFragmentViewModel);

    /**
     * Removing a method drops its key, so a lookup for that class would then find no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpDriverLicenseFragmentViewModel.class)
    abstract ViewModel bindSignUpDriverLicenseFragmentViewModel(
            SignUpDriverLicenseFragmentViewModel signUpDriverLicenseFragmentViewModel);

    /**
     * Reusing a key already present here would cause a duplicate map key error at build time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpCreditCardFragmentViewModel.class)
    abstract ViewModel bindSignUpCreditCardFragmentViewModel(
            SignUpCreditCardFragmentViewModel signUpCreditCardFragmentViewModel);

    /**
     * The method name and the key differ in wording; only the annotation value sets the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordFragmentViewModel.class)
    abstract ViewModel bindForgotPasswordViewModel(
            ForgotPasswordFragmentViewModel forgotPasswordFragmentViewModel);

    /**
     * The return type ViewModel is the map's value type, so every entry is stored as the base
     * type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeScreenActivityViewModel.class)
    abstract ViewModel bindHomeScreenActivityViewModel(
            HomeScreenActivityViewModel homeScreenActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChangeTripActivityViewModel.class)
    abstract ViewModel bindChangeTripActivityViewModel(
            ChangeTripActivityViewModel changeTripActivityViewModel);

    /**
     * The annotation's bound, Class<? extends ViewModel>, checks the key type at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CarDetailMavenFragmentViewModel.class)
    abstract ViewModel bindCarDetailMavenFragmentViewModel(
            CarDetailMavenFragmentViewModel carDetailMavenFragmentViewModel);

    /**
     * The post-trip and pre-trip report models use separate keys, so each is fetched
     * independently.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PostTripReportActivityViewModel.class)
    abstract ViewModel bindPostTripViewModel(
            PostTripReportActivityViewModel postTripReportActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PreTripReportActivityViewModel.class)
    abstract ViewModel bindPreTripViewModel(
            PreTripReportActivityViewModel preTripReportActivityViewModel);

    /**
     * The LDW models follow, each under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LDWActivityViewModel.class)
    abstract ViewModel bindLDWActivityViewModel(LDWActivityViewModel lDWActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LDWDetailsActivityViewModel.class)
    abstract ViewModel bindLDWDetailsActivityViewModel(LDWDetailsActivityViewModel lDWActivityViewModel);

    /**
     * Instances come only when the map, or a Provider from it, is requested.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PromoListActivityViewModel.class)
    abstract ViewModel bindPromoListActivityViewModel(PromoListActivityViewModel promoListActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NativeFaqActivityViewModel.class)
    abstract ViewModel bindNativeFaqActivityViewModel(NativeFaqActivityViewModel nativeFaqActivityViewModel);

    /**
     * The help models follow: four keys, each for a distinct class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HelpTopLevelFragmentViewModel.class)
    abstract ViewModel bindHelpFragmentViewModel(HelpTopLevelFragmentViewModel helpTopLevelFragmentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HelpSubmitRequestCategoryViewModel.class)
    abstract ViewModel bindHelpSubmitRequestCategoryViewModel(HelpSubmitRequestCategoryViewModel helpSubmitRequestCategoryViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HelpMessageUsOptionsFragmentViewModel.class)
    abstract ViewModel bindHelpMessageUsOptionsFragmentViewModel(HelpMessageUsOptionsFragmentViewModel helpMessageUsOptionsFragmentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HelpSubmitRequestViewModel.class)
    abstract ViewModel bindHelpSubmitRequestViewModel(HelpSubmitRequestViewModel helpSubmitRequestViewModel);

    /**
     * The billing models follow, four in all, each under its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InvoiceListFragmentViewModel.class)
    abstract ViewModel bindInvoiceListViewModel(InvoiceListFragmentViewModel invoiceListFragmentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceDetailFragmentViewModel.class)
    abstract ViewModel bindInvoiceDetailViewModel(InvoiceDetailFragmentViewModel invoiceDetailFragmentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BillingActivityViewModel.class)
    abstract ViewModel bindBillingViewModel(BillingActivityViewModel billingActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PartialPayFragmentViewModel.class)
    abstract ViewModel bindPartialPayViewModel(PartialPayFragmentViewModel partialPayFragmentViewModel);

    /**
     * This is the last of 24 map entries this module contributes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CarDetailsGigFragmentViewModel.class)
    abstract ViewModel bindCarDetailsGigFragmentViewModel(CarDetailsGigFragmentViewModel carDetailsGigFragmentViewModel);
}
