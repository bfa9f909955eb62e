/*
 * Abstract binding for the station vehicle list header that holds the round trip start and end
 * header text views plus two bindable properties: a visible flag and a
 * LayoutStationVehicleListHeader view model. Subclasses supply setVisible and setVM. This class
 * keeps both values in protected fields, offers getters for them, and provides static factories
 * that inflate or bind R.layout.layout_station_vehicle_list_header through ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader;

public abstract class LayoutStationVehicleListHeaderBinding extends ViewDataBinding {

    public final TextView etRoundTripEndHeader;
    public final TextView etRoundTripStartHeader;
    @Bindable
    protected boolean mVisible;

    /**
     * The two header views are passed in already found; localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected LayoutStationVehicleListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                                    TextView etRoundTripEndHeader, TextView etRoundTripStartHeader) {
        super(bindingComponent, root, localFieldCount);
        this.etRoundTripEndHeader = etRoundTripEndHeader;
        this.etRoundTripStartHeader = etRoundTripStartHeader;
    }

    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static LayoutStationVehicleListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStationVehicleListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because the layout id makes ViewDataBinding build a binding of this
        // type.
        return (LayoutStationVehicleListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_station_vehicle_list_header, parent, attachToParent, component);
    }

    @NonNull
    public static LayoutStationVehicleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStationVehicleListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view unattached.
        return (LayoutStationVehicleListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_station_vehicle_list_header, null, false, component);
    }

    public static LayoutStationVehicleListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutStationVehicleListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating a new one.
        return (LayoutStationVehicleListHeaderBinding)bind(component, view, R.layout.layout_station_vehicle_list_header);
    }

    /**
     * Only this package or a subclass can assign it; getVM returns null until then.
     */
    @Bindable
    protected LayoutStationVehicleListHeader mVM;
    /**
     * Left to the concrete binding; this class only stores and returns mVisible.
     */
    public abstract void setVisible(boolean Visible);

    @Nullable
    public LayoutStationVehicleListHeader getVM() {
        return mVM;
    }

    public abstract void setVM(@Nullable LayoutStationVehicleListHeader vm);

}
