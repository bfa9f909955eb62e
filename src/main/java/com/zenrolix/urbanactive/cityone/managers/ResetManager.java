/*
 * Resets the app's manager objects by calling reset on each one in a fixed order. Some managers
 * come from the app's dependency component and others through static reset methods or getInstance
 * singletons.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.di.AppComponent;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.NotificationHelper;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;

public class ResetManager {

    public static void resetAllManagers() {
        final DataProviderApplication application = DataProviderApplication.getInstance();
        final AppComponent appComponent = application.getAppComponent();
        // AccessoryManager.reset runs first. When accessory support is on, it disconnects and
        // wipes the digital key. In every case it drops the shared instance, so the next
        // getInstance builds a fresh one from the current configuration.
        AccessoryManager.reset();
        appComponent.getLogManager().reset();
        appComponent.getMarketManager().reset();
        appComponent.getMyInfoManager().reset();
        appComponent.getReservationManager().reset();
        appComponent.getStationManager().reset();
        UpdateManager.getInstance().reset();
        appComponent.getCountryManager().reset();
        appComponent.getBillingInvoiceManager().reset();
        AnalyticsManager.getInstance().reset();
        NotificationHelper.reset();
        VehicleManager.reset();
        OneWayManager.reset();
        KeyFobManager.reset();
    }
}
