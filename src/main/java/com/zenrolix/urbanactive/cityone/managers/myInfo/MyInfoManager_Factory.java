/*
 * Builds MyInfoManager instances from injection providers. get delegates to provideInstance, which
 * resolves GMApi immediately and wraps the log manager, preference wrapper and environment manager
 * providers with DoubleCheck.lazy. Each of those is fetched only on its first use and then kept.
 * Each get() call constructs a new manager. create builds the factory from four providers, and
 * newMyInfoManager constructs the manager directly from values the caller has already resolved.
 */
package com.zenrolix.urbanactive.cityone.managers.myInfo;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoManager_Factory implements Factory<MyInfoManager> {
	private final Provider<GMApi> gmApiProvider;
	private final Provider<LogManager> logManagerLazyProvider;
	private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazyProvider;
	private final Provider<EnvironmentManager> environmentManagerLazyProvider;

	public MyInfoManager_Factory(Provider<GMApi> gmApiProvider, Provider<LogManager> logManagerLazyProvider,
		Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazyProvider,
		Provider<EnvironmentManager> environmentManagerLazyProvider) {
	  this.gmApiProvider = gmApiProvider;
	  this.logManagerLazyProvider = logManagerLazyProvider;
	  this.gmPreferenceHelperWrapperLazyProvider = gmPreferenceHelperWrapperLazyProvider;
	  this.environmentManagerLazyProvider = environmentManagerLazyProvider;
	}

	@Override
	public MyInfoManager get() {
	  return provideInstance(gmApiProvider, logManagerLazyProvider, gmPreferenceHelperWrapperLazyProvider,
	  		environmentManagerLazyProvider);
	}

	public static MyInfoManager provideInstance(Provider<GMApi> gmApiProvider, Provider<LogManager> logManagerProvider
		, Provider<GMPreferenceHelper.Wrapper> prefWrapperProvider, Provider<EnvironmentManager> environmentManagerProvider) {
	  // Only GMApi is resolved here; the other three dependencies are not created until the
	  // manager first calls get() on them.
	  return new MyInfoManager(
	  		gmApiProvider.get(), DoubleCheck.lazy(logManagerProvider), DoubleCheck.lazy(prefWrapperProvider),
	  		DoubleCheck.lazy(environmentManagerProvider));
	}

	public static MyInfoManager_Factory create(Provider<GMApi> gmApiProvider, Provider<LogManager> logManagerProvider
		, Provider<GMPreferenceHelper.Wrapper> prefWrapperProvider, Provider<EnvironmentManager> environmentManagerProvider) {
	  return new MyInfoManager_Factory(
	  		gmApiProvider, logManagerProvider, prefWrapperProvider, environmentManagerProvider);
	}

	public static MyInfoManager newMyInfoManager(GMApi gmApi, Lazy<LogManager> logManagerLazy
		, Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy, Lazy<EnvironmentManager> environmentManagerLazy) {
	  return new MyInfoManager(
	  		gmApi, logManagerLazy, prefWrapperLazy, environmentManagerLazy);
	  }
	}
