/*
 * Holds the ConfigManager that view models read settings from. It is either passed to the
 * constructor or, through the deprecated no-argument constructor, fetched from
 * DataProviderApplication, and subclasses use the protected field or getConfigManager().
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class BaseViewModel {

    /**
     * @deprecated Use the public constructor that requires a ConfigManager instead.
     */
    @Deprecated
    public BaseViewModel() {
        configManager = DataProviderApplication.getConfigManager();
    }

	public BaseViewModel(ConfigManager configManager) {
		this.configManager = configManager;
	}

    protected ConfigManager configManager ;

	public ConfigManager getConfigManager()
    {
        return configManager;
    }

}
