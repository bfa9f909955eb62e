/*
 * Picks the outcome of a mode-switch request on the home screen and publishes it as an integer
 * code through a LiveData field. Each helper is held behind Lazy, so it is created only when
 * switchMode first calls get on it. The activity observes getSwitchModeLiveData and then calls
 * switchMode to receive a code.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import javax.inject.Inject;

public class HomeScreenActivityViewModel extends ViewModel {
    /**
     * These are the codes switchMode posts, and an observer compares the Integer it receives
     * against them, so the values must stay distinct.
     */
    static final int SWITCH_TO_MAVEN = 1;
    static final int SWITCH_TO_GIG = 2;
    static final int SIGN_UP_TO_GIG = 3;
    static final int NOT_MAVEN_PARTICIPANT = 4;
    static final int IN_GUEST_MODE = 5;
    private MutableLiveData<Integer> switchModeLiveData = new SingleLiveEvent<>();
    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<MyInfoManager> myInfoManagerLazy;
    private Lazy<GMPreferenceHelper.Wrapper> gmPrefWrapperLazy;

    @Inject
    public HomeScreenActivityViewModel(Lazy<ConfigManager> configManagerLazy, Lazy<MyInfoManager> myInfoManagerLazy,
                                       Lazy<GMPreferenceHelper.Wrapper> gmPrefWrapperLazy) {
        this.configManagerLazy = configManagerLazy;
        this.myInfoManagerLazy = myInfoManagerLazy;
        this.gmPrefWrapperLazy = gmPrefWrapperLazy;
    }

    /**
     * The checks run in a fixed priority: guest mode comes first, then app mode 2, then
     * participant status, and only participants are split by gig program. Example: a participant
     * who is not a guest, has no gig program and is in any other app mode gets SIGN_UP_TO_GIG (3).
     */
    void switchMode() {
        if (gmPrefWrapperLazy.get().isGuestMode()) {
            // LiveData.setValue must run on the main thread, so switchMode has to be called from
            // it.
            switchModeLiveData.setValue(IN_GUEST_MODE);
        } else if (configManagerLazy.get().getAppMode() == 2) {
            switchModeLiveData.setValue(SWITCH_TO_MAVEN);
        } else if (gmPrefWrapperLazy.get().isUserParticipant()) {
            if (gmPrefWrapperLazy.get().hasGigProgram()) {
                switchModeLiveData.setValue(SWITCH_TO_GIG);
            } else {
                switchModeLiveData.setValue(SIGN_UP_TO_GIG);
            }
        } else {
            switchModeLiveData.setValue(NOT_MAVEN_PARTICIPANT);
        }
    }

    MutableLiveData<Integer> getSwitchModeLiveData() {
        return switchModeLiveData;
    }
}
