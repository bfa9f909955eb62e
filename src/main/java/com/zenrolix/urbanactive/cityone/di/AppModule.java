/*
 * Supplies application-wide objects that have no @Inject constructor: the default environment name
 * read from resources, an EnvironmentManager built from it, the key fob and notification
 * singletons, Android Resources and a payment Gateway. It also includes the view-model and network
 * bindings. Every method is static, so Dagger calls them without an instance of the abstract
 * class.
 */
package com.zenrolix.urbanactive.cityone.di;

import android.content.res.Resources;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.NotificationHelper;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.mastercard.gateway.android.sdk.Gateway;

import dagger.Lazy;
import dagger.Provides;
import dagger.Reusable;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger 2 app module
 */
@dagger.Module(includes = { ViewModelModule.class, NetworkModule.class})
abstract class AppModule {

    // The @Named qualifier separates this String from any other String binding;
    // provideEnvironmentManager asks for it by the same name.
    @Singleton
    @Provides
    @Named("defaultEnv")
    static String provideDefaultEnvironment() {
        return GeneralUtils.getString(R.string.default_host_env);
    }

    // The country manager, log manager and API arrive as Lazy, so none of them is created until
    // the environment manager first calls get() on it.
    @Singleton
    @Provides
    static EnvironmentManager provideEnvironmentManager(
            @Named("defaultEnv") String defaultEnvName,
            ConfigManager configManager,
            GMPreferenceHelper.Wrapper wrapper,
            Lazy<CountryManager> countryManagerLazy,
            Lazy<LogManager> logManagerLazy,
            Lazy<GMApi> apiLazy) {
        EnvironmentManager environmentManager = new EnvironmentManager(
                defaultEnvName, configManager, wrapper, countryManagerLazy, logManagerLazy, apiLazy);
        // Region URLs are initialized before the instance is returned, so every consumer receives
        // an initialized manager; with @Singleton this runs once per component.
        environmentManager.initializeRegionUrls();
        return environmentManager;
    }

    @Singleton
    @Provides
    static KeyFobManager provideKeyFobManager() {
        // Returns the class's own static instance; @Singleton also caches it in the component.
        return KeyFobManager.getInstance();
    }

    // Unscoped, so each request calls getResources() again on the bound application.
    @Provides
    static Resources provideResources(DataProviderApplication application) {
        return application.getResources();
    }

    // @Reusable lets Dagger cache and share the Gateway, but unlike @Singleton it does not
    // guarantee a single instance.
    @Reusable
    @Provides
    static Gateway provideGateway() {
        return new Gateway();
    }

    @Singleton
    @Provides
    static NotificationHelper provideNotificationHelper() {
        // Returns NotificationHelper's own static instance, cached by the component under
        // @Singleton.
        return NotificationHelper.getInstance();
    }

}
