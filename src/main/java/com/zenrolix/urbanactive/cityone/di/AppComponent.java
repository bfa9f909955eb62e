/*
 * Root Dagger component for the application, created through its Builder from a
 * DataProviderApplication instance. It installs the dagger-android injection modules, the activity
 * builder map and AppModule, fills the application's @Inject members, and exposes provision
 * methods so code outside injection can fetch the shared managers, API objects and preference
 * wrapper directly. Each @Singleton binding is created once per instance of this component, so all
 * callers of one component share those objects.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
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
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        ActivityBuilderModule.class,
        AppModule.class
})
public interface AppComponent {

    // Fills the @Inject members of the application instance; those fields stay unset until this
    // call runs.
    void inject(DataProviderApplication dataProviderApplication);

    // Each provision method returns the graph's binding for its type, so a @Singleton binding
    // yields the same object on every call to the same component.
    AccountHelper getAccountHelper();

    ConfigManager getConfigManager();

    LogManager getLogManager();

    MarketManager getMarketManager();

    CountryManager getCountryManager();

    LocationManager getLocationManager();

    FontManager getFontManager();

    GMApi getGMApi();

    GMPreferenceHelper.Wrapper getGMPreferenceHelperWrapper();

    EncryptionKeyManager getEncryptionKeyManager();

    GMApiClient getGMApiClient();

    AnalyticsManager getAnalyticsManager();

    UpdateManager getUpdateManager();

    BillingInvoiceManager getBillingInvoiceManager();

    StationManager getStationManager();

    ReservationManager getReservationManager();

    MyInfoManager getMyInfoManager();

    EnvironmentManager getEnvironmentManager();

    // build() fails with IllegalStateException if application(...) was not called first, since the
    // bound instance is required.
    @Component.Builder
    interface Builder {

        /**
         * Puts the application itself into the graph; AppModule's provideResources depends on this
         * binding.
         */
        @BindsInstance
        Builder application(DataProviderApplication application);

        AppComponent build();

    }

}
