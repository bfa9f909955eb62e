/*
 * View model for the category screen. It holds a ConfigManager that is resolved lazily and a
 * public click-action stream; Dagger calls the annotated constructor and supplies the Lazy
 * wrapper.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import javax.inject.Inject;

public class HelpSubmitRequestCategoryViewModel extends ViewModel {
    private Lazy<ConfigManager> configManagerLazy;
    /**
     * The field is declared as MutableLiveData, but it holds a SingleLiveEvent instance.
     */
    public MutableLiveData<String> clickActionLiveData = new SingleLiveEvent<>();

    @Inject
    public HelpSubmitRequestCategoryViewModel(Lazy<ConfigManager> configManagerLazy) {
        this.configManagerLazy = configManagerLazy;
    }
}
