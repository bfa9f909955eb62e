/*
 * Contributes a dagger.android injector for ReferralInviteDialogFragment, built as a subcomponent
 * of whichever component installs this module.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class PromoListActivityModule {

  @ContributesAndroidInjector
  abstract ReferralInviteDialogFragment bindsReferralInviteDialogFragment();
}
