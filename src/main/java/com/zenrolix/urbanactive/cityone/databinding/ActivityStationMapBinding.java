/*
 * Declares a binding for the activity_station_map layout, which exposes a single MapView and has
 * no bindable variables. The static factories inflate the layout, attached or detached, or bind a
 * view that is already inflated. They use the default binding component unless one is passed to a
 * deprecated overload.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class ActivityStationMapBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    /**
     * Stores the map view as given; _localFieldCount is passed straight to the base class.
     */
    protected ActivityStationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

    @NonNull
    public static ActivityStationMapBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated map view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStationMapBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_station_map and casts the resulting binding to this type.
        return (ActivityStationMapBinding) ViewDataBinding.<ActivityStationMapBinding>inflateInternal(inflater, R.layout.activity_station_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStationMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStationMapBinding inflate(LayoutInflater inflater, Object bindingComponent
        ) {
        // Inflates with no parent and without attaching, so the caller must place the view itself.
        return (ActivityStationMapBinding) ViewDataBinding.<ActivityStationMapBinding>inflateInternal(inflater, R.layout.activity_station_map, null, false, bindingComponent);
    }

    public static ActivityStationMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStationMapBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast fails if view was not inflated from activity_station_map.
        return (ActivityStationMapBinding)bind(bindingComponent, view, R.layout.activity_station_map);
    }
}
