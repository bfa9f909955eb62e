/*
 * Decides which key-fob controls and which title show for the user's current reservation. The
 * fields start from ConfigManager's key-fob support flags. set(res) then narrows them: the
 * lock/unlock, remote, horn and info controls need config support plus an accessory, meaning BLE
 * or the Brazil program. With null, set restores the config defaults and records that there is no
 * current reservation.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

@SuppressWarnings("WeakerAccess")
public class LayoutKeyfob extends BaseViewModel {

    public ObservableBoolean lockboxButton = new ObservableBoolean(false);
    public ObservableBoolean noAccessoryText = new ObservableBoolean(false);
    public ObservableBoolean hasCurrentRes = new ObservableBoolean(false);
    public ObservableBoolean isOffline = new ObservableBoolean(false);
    public ObservableBoolean extendTripLoading = new ObservableBoolean(false);
    public ObservableBoolean showFuelButton = new ObservableBoolean(true);
    public ObservableBoolean bleEnabled = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>(GeneralUtils.getString(R.string.kREMOTECOMMANDS));

    public ObservableBoolean lockUnlockButtons = new ObservableBoolean(configManager.isSupportKeyFobLockUnlock());
    public ObservableBoolean remoteButton = new ObservableBoolean(configManager.isSupportKeyFobRemote());
    public ObservableBoolean hornButton = new ObservableBoolean(configManager.isSupportKeyFobHorn());
    public ObservableBoolean infoIcon = new ObservableBoolean(configManager.isSupportKeyFobInfo());
    public ObservableBoolean showExtendTrip = new ObservableBoolean(!configManager.isCleanerMode());

    public void set(UserReservation res) {
        if (res != null) {
            showExtendTrip.set(!configManager.isCleanerMode() && !res.isOneWay());
            // A reservation counts as having an accessory when it is BLE-enabled or in
            // PROGRAM_TYPE_BRAZIL; every accessory button below needs both this and its config
            // flag.
            boolean hasAccessory = res.isBleEnabled() || (res.getProgramId() == Constants.PROGRAM_TYPE_BRAZIL);
            lockUnlockButtons.set(configManager.isSupportKeyFobLockUnlock() && hasAccessory);
            remoteButton.set(configManager.isSupportKeyFobRemote() && hasAccessory);
            hornButton.set(configManager.isSupportKeyFobHorn() && hasAccessory);
            // The lockbox button depends only on a lockbox code being present, not on the
            // accessory.
            lockboxButton.set(res.getLockboxCode() != null);
            noAccessoryText.set(!hasAccessory);
            infoIcon.set(configManager.isSupportKeyFobInfo() && hasAccessory);
            hasCurrentRes.set(true);
            // Without an accessory the title changes from remote commands to trip commands.
            title.set(GeneralUtils.getString(hasAccessory ? R.string.kREMOTECOMMANDS : R.string.kTRIPCOMMANDS));
            // BLE shows only when the reservation is BLE-enabled and the app supports the
            // Bluetooth accessory feature.
            bleEnabled.set(res.isBleEnabled() && configManager.isFeatureSupportBtAccessory());
            // The fuel button is hidden for P2P reservations and shown otherwise.
            showFuelButton.set(!res.isP2P());
        } else {
            // With no reservation, extend-trip is hidden and the buttons go back to their config
            // defaults; lockboxButton, bleEnabled and showFuelButton are left as they were in this
            // branch.
            showExtendTrip.set(false);
            lockUnlockButtons.set(configManager.isSupportKeyFobLockUnlock());
            remoteButton.set(configManager.isSupportKeyFobRemote());
            hornButton.set(configManager.isSupportKeyFobHorn());
            noAccessoryText.set(false);
            infoIcon.set(configManager.isSupportKeyFobInfo());
            hasCurrentRes.set(false);
            title.set(GeneralUtils.getString(R.string.kREMOTECOMMANDS));
        }
    }
}
