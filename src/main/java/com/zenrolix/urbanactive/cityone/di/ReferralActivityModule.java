/*
 * Contributes a dagger.android injector for ReferralInviteDialogFragment, the same fragment type
 * PromoListActivityModule covers, to the component that installs this module.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class ReferralActivityModule {

  @ContributesAndroidInjector
  abstract ReferralInviteDialogFragment bindsReferralInviteDialogFragment();

}
