/*
 * Declares the two car detail fragments, Gig and Maven, as abstract module methods; unlike the
 * billing module, they carry no scope annotation.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;

@dagger.Module
abstract class CarDetailsFragmentModule {
    abstract CarDetailsGigFragment contributeCarDetailsGigFragment();

    abstract CarDetailsMavenFragment contributeCarDetailsMavenFragment();
}
