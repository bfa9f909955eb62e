/*
 * Declares the six views of the station info window layout (two buttons and four text views) and
 * static factories that either inflate R.layout.layout_station_select_info_window or bind an
 * existing view tree of it. Every factory goes through ViewDataBinding, which builds the concrete
 * binding for that layout, and the result is cast to this type. The concrete class finds the views
 * and passes them into the protected constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class LayoutStationSelectInfoWindowBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches; the views
     * arrive already found and are stored unchanged.
     */
    protected LayoutStationSelectInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ssifAdress1
        , android.widget.TextView ssifAdress2
        , android.widget.Button ssifGetDirections
        , android.widget.TextView ssifMilesAway
        , android.widget.Button ssifSelectStation
        , android.widget.TextView ssifStationName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ssifAdress1 = ssifAdress1;
        this.ssifAdress2 = ssifAdress2;
        this.ssifGetDirections = ssifGetDirections;
        this.ssifMilesAway = ssifMilesAway;
        this.ssifSelectStation = ssifSelectStation;
        this.ssifStationName = ssifStationName;
    }
    // views
    @NonNull
    public final android.widget.TextView ssifAdress1;
    @NonNull
    public final android.widget.TextView ssifAdress2;
    @NonNull
    public final android.widget.Button ssifGetDirections;
    @NonNull
    public final android.widget.TextView ssifMilesAway;
    @NonNull
    public final android.widget.Button ssifSelectStation;
    @NonNull
    public final android.widget.TextView ssifStationName;

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static LayoutStationSelectInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStationSelectInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which binding class ViewDataBinding creates, so the cast holds
        // only for this layout.
        return (LayoutStationSelectInfoWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_station_select_info_window, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStationSelectInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStationSelectInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so no parent layout params are applied and the view is left
        // unattached.
        return (LayoutStationSelectInfoWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_station_select_info_window, null, false, bindingComponent);
    }
    public static LayoutStationSelectInfoWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStationSelectInfoWindowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (LayoutStationSelectInfoWindowBinding)bind(bindingComponent, view, R.layout.layout_station_select_info_window);
    }

}
