/*
 * Singleton that picks a postal-code validator from the current region's country code, defaulting
 * to US when no region is set. The EnvironmentManager is injected lazily and only resolved when
 * getValidator first runs.
 */
package com.zenrolix.urbanactive.cityone.utils.zip;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZipCodeValidatorFactory {

    private Lazy<EnvironmentManager> environmentManagerLazy;

    @Inject
    public ZipCodeValidatorFactory(Lazy<EnvironmentManager> environmentManagerLazy) {
        this.environmentManagerLazy = environmentManagerLazy;
    }

    public ZipCodeValidator getValidator() {
        RegionHosts region = environmentManagerLazy.get().getCurrentRegion();
        // Each call builds a new validator, and any country code other than US, CA or AU throws
        // IllegalStateException.
        String countryCode = region != null ? region.getCountryCode() : "US";

        switch (countryCode) {
            case "US":
                return new UsZipValidator();
            case "CA":
                return new CanadaPostalCodeValidator();
            case "AU":
                return new AustraliaPostalCodeValidator();
            default:
                throw new IllegalStateException("Not handled country code: " + countryCode);
        }
    }
}
