/*
 * Declares the binding type for the layout_my_trips_trip_gig layout: it holds one bindable
 * LayoutMyTripsTrip view model in mVM and leaves setVM to subclasses. The static inflate and bind
 * methods create or attach a binding through ViewDataBinding, using the default binding component
 * unless the caller passes one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip;

public abstract class LayoutMyTripsTripGigBinding extends ViewDataBinding {
    @Bindable
    protected LayoutMyTripsTrip mVM;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected LayoutMyTripsTripGigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVM(@Nullable LayoutMyTripsTrip VM);
    @Nullable
    public LayoutMyTripsTrip getVM() {
        return mVM;
    }
    @NonNull
    public static LayoutMyTripsTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyTripsTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMyTripsTripGigBinding)ViewDataBinding.<LayoutMyTripsTripGigBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_gig, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyTripsTripGigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyTripsTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return (LayoutMyTripsTripGigBinding)ViewDataBinding.<LayoutMyTripsTripGigBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_gig, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMyTripsTripGigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyTripsTripGigBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is handed to bind so the view is matched against layout_my_trips_trip_gig
        // before the cast.
        return (LayoutMyTripsTripGigBinding)bind(bindingComponent, view, R.layout.layout_my_trips_trip_gig);
    }
}
