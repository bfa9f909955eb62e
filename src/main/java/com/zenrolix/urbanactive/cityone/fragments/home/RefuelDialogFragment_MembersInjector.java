/*
 * Sets the single GMApi field of a RefuelDialogFragment from a provider held since construction;
 * injectMembers fetches a value from the provider on each call and assigns it through the static
 * injectGmApi, which can also be called directly with a ready client.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.api.GMApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefuelDialogFragment_MembersInjector
    implements MembersInjector<RefuelDialogFragment> {
  private final Provider<GMApi> gmApiProvider;

  public RefuelDialogFragment_MembersInjector(Provider<GMApi> gmApiProvider) {
    this.gmApiProvider = gmApiProvider;
  }

  public static MembersInjector<RefuelDialogFragment> create(Provider<GMApi> gmApiProvider) {
    return new RefuelDialogFragment_MembersInjector(gmApiProvider);
  }

  @Override
  public void injectMembers(RefuelDialogFragment instance) {
    injectGmApi(instance, gmApiProvider.get());
  }

  public static void injectGmApi(RefuelDialogFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }
}
