/*
 * Declares, as abstract methods of a Dagger module, the activity types that get their own
 * injection: twenty-three methods, each returning one activity class. Nineteen carry
 * ActivityScope; CarDetailsActivity, SplashScreenActivity, SignUpFormActivity and SignInUpActivity
 * do not. Each ActivityBuilderModule_Contribute class binds the subcomponent builder for one
 * activity into the map of injector factories, keyed by that activity's class. Each of those
 * subcomponents is ActivityScope, so its scoped bindings are shared within one activity's
 * injection only.
 */
package com.zenrolix.urbanactive.cityone.di;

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
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWDetailsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsActivity;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWTermsAgreementActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivity;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivity;

/**
 * The activity builder module that generates what to inject to each subclass activity
 */
@dagger.Module
public abstract class ActivityBuilderModule {

    /**
     * One of the four entries without ActivityScope, together with the splash, sign-up form and
     * sign-in entries.
     */
    abstract CarDetailsActivity contributesCarDetailsActivity();

    /**
     * HomeScreenActivity's subcomponent also installs HomeScreenActivityModule, as declared in
     * ActivityBuilderModule_ContributeHomeScreenActivity.
     */
    @ActivityScope
    abstract HomeScreenActivity contributeHomeScreenActivity();

    @ActivityScope
    abstract LDWActivity contributesLDWActivity();

    @ActivityScope
    abstract LDWTermsActivity contributesLDWTermsActivity();

    @ActivityScope
    abstract LDWTermsAgreementActivity contributesLDWTermsAgreementActivity();

    @ActivityScope
    abstract LDWDetailsActivity contributesLDWDetailsActivity();

    abstract SplashScreenActivity contributeSplashScreenActivity();

    @ActivityScope
    abstract IntroActivity contributeIntroActivity();

    @ActivityScope
    abstract LandingActivity contributeLandingActivity();

    @ActivityScope
    abstract GigSignUpMarketActivity contributeGigSignUpMarketActivity();

    @ActivityScope
    abstract SignUpChooserActivity contributeSignUpChooserActivity();

    @ActivityScope
    abstract SignUpGetStartActivity contributeSignUpGetStartActivity();

    abstract SignUpFormActivity contributeSignUpFormActivity();

    abstract SignInUpActivity contributeSignInUpActivity();

    /**
     * The method name leaves out the SignUp part of the activity's name, and its companion class
     * ActivityBuilderModule_ContributeAlmostDoneActivity follows the method name.
     */
    @ActivityScope
    abstract SignUpAlmostDoneActivity contributeAlmostDoneActivity();

    @ActivityScope
    abstract PreTripReportActivity contributePreTripReportActivity();

    @ActivityScope
    abstract PostTripReportActivity contributePostTripReportActivity();

    @ActivityScope
    abstract SignUpRegionSelectorActivity contributeSignUpRegionSelectorActivity();

    /**
     * The matching subcomponent installs NativeFaqActivityModule as well.
     */
    @ActivityScope
    abstract NativeFAQActivity contributeNativeFAQActivity();

    /**
     * The matching subcomponent installs BillingActivityModule as well.
     */
    @ActivityScope
    abstract BillingActivity contributeBillingActivity();

    @ActivityScope
    abstract ChangeTripActivity contributeChangeTripActivity();

    @ActivityScope
    abstract PromoListActivity contributePromoListAcitivty();

    @ActivityScope
    abstract ReferralActivity contributeReferralActivity();
}
