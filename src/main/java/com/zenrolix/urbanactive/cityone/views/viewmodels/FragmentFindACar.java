/*
 * View model for the find-a-car screen that turns map and list toggle clicks into bus events plus
 * analytics actions, and fills the trip time summary. For map view, initFilterTimeText uses fixed
 * labels and colour. For list view, it reads the start and end times held by the VehicleManager
 * singleton, so that manager must hold the user's choice before it is called. The one-way box can
 * only become visible when the one-way feature is enabled in config.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.util.HashMap;

public class FragmentFindACar extends BaseViewModel {
    public ObservableBoolean showOfflineOverlay = new ObservableBoolean(false);
    public ObservableBoolean oneWayBox = new ObservableBoolean(false);
    /**
     * Read once from the OneWayManager singleton when the view model is built; nothing in this
     * class updates it later.
     */
    public ObservableBoolean oneWaySelected = new ObservableBoolean(OneWayManager.getInstance().isOneWaySelected());

    public ObservableInt tripTimeInfoColor = new ObservableInt(GeneralUtils.getColor(R.color.call_to_action));
    public ObservableField<String> tripStartInfoText = new ObservableField<>();
    public ObservableField<String> tripEndInfoTex = new ObservableField<>();

    private static final String TAG = FragmentFindACar.class.getSimpleName();

    //region Map/List toggle listener
    public void mapClicked(View view) {

        // Subscribers on the app bus react to this empty marker. The analytics call that follows
        // uses the same string resource as both the action and the property key, with the value
        // "Pressed".
        DataProviderApplication.postEvent(new NotifyMapClickedEvent());
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(GeneralUtils.getString(R.string.Maven_FindACar_ToggleMapView), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_FindACar_ToggleMapView, properties);
    }

    /**
     * Carries no data; subscribers match on the class alone.
     */
    public class NotifyMapClickedEvent {}

    public void listClicked(View view) {
        DataProviderApplication.postEvent(new NotifyListClickedEvent());
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(GeneralUtils.getString(R.string.Maven_FindACar_ToggleListView), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_FindACar_ToggleListView, properties);

    }

    public class NotifyListClickedEvent {}
    //endregion


    public void initFilterTimeText(boolean isMap) {
        // Map view gets white text and fixed string-resource labels. List view gets the primary
        // CTA colour and the times held in VehicleManager, formatted with configManager.
        if (isMap) {
            tripTimeInfoColor.set(GeneralUtils.getColor(R.color.white_color));
            tripStartInfoText.set(GeneralUtils.getString(R.string.kNow));
            tripEndInfoTex.set(GeneralUtils.getString(R.string.k4DayMax));
        } else {
            tripTimeInfoColor.set(GeneralUtils.getColor(R.color.btn_primary_cta));
            // A start-now choice shows the "now" label instead of a formatted start time. The end
            // time is formatted in every list-view case.
            if (VehicleManager.getInstance().isStartNow()) {
                tripStartInfoText.set(GeneralUtils.getString(R.string.kNow));
            } else {
                tripStartInfoText.set(TimeUtil.formatDatePretty(VehicleManager.getInstance().getStartTime(), configManager));
            }
            tripEndInfoTex.set(TimeUtil.formatDatePretty(VehicleManager.getInstance().getEndTime(), configManager));
        }
    }

    public void hideOneWayBox() {
        oneWayBox.set(false);
    }

    public void showOneWayBox() {
        // Showing takes effect only when config enables the one-way feature; otherwise the flag is
        // set to false and the box stays hidden.
        oneWayBox.set(configManager.isFeatureOneWay());
    }


}
