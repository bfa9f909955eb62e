/*
 * Supplies the two option rows for the message-us page and reports which one was tapped. Each
 * HelpItem's listener sets clickActionLiveData, which the fragment observes. Row text is resolved
 * once, in the constructor, through GeneralUtils.getString.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import javax.inject.Inject;

public class HelpMessageUsOptionsFragmentViewModel extends ViewModel {
    public enum ClickAction {
        messageAdvisor, submitRequest
    }

    public HelpItem messageAdvisorItem;
    public HelpItem submitRequestItem;

    private Lazy<ConfigManager> configManagerLazy;

    /**
     * Typed as MutableLiveData but created as a SingleLiveEvent; it is package-private so the
     * fragment in this package can observe it.
     */
    MutableLiveData<ClickAction> clickActionLiveData = new SingleLiveEvent<>();

    /**
     * Set to false in the constructor, and nothing in this class changes it afterwards.
     */
    private MutableLiveData<Boolean> livePersonaEnabledLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLivePersonaEnabledLiveData() {
        return livePersonaEnabledLiveData;
    }

    @Inject
    public HelpMessageUsOptionsFragmentViewModel(Lazy<ConfigManager> configManagerLazy) {
        this.configManagerLazy = configManagerLazy;

        // setValue must run on the main thread, which holds here because the value is set from a
        // view click listener.
        messageAdvisorItem = new HelpItem(GeneralUtils.getString(R.string.kHelpMessageAdvisor), GeneralUtils.getString(R.string.kHelpMessagAdvisorDescription),
                R.drawable.ic_help_message_advisor, view -> clickActionLiveData.setValue(ClickAction.messageAdvisor));

        submitRequestItem = new HelpItem(GeneralUtils.getString(R.string.kHelpSubmitRequest), GeneralUtils.getString(R.string.kHelpSubmitRequestDescription),
                R.drawable.ic_help_message_request, view -> clickActionLiveData.setValue(ClickAction.submitRequest));
        // Gives observers an initial value of false instead of no value.
        livePersonaEnabledLiveData.setValue(false);
    }
}
