/*
 * Declares the typed binding for the current-trip maven layout, exposing one included vehicle
 * image and description binding and a bindable view model that a concrete subclass stores through
 * setVM. The static inflate and bind methods all target the same layout resource; the
 * non-deprecated ones pass the default binding component.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven;

public abstract class LayoutCurrentTripMavenBinding extends ViewDataBinding {
    @NonNull
    public final LayoutVehicleImageDescriptionBinding layoutVehicleImageDescription;
    @Bindable
    protected LayoutCurrentTripMaven mVM;

    /**
     * The included binding is marked as contained, so its rebind requests are routed through this
     * binding.
     */
    protected LayoutCurrentTripMavenBinding(Object bindingComponent, View root, int localFieldCount, LayoutVehicleImageDescriptionBinding layoutVehicleImageDescription) {
        super(bindingComponent, root, localFieldCount);
        this.layoutVehicleImageDescription = layoutVehicleImageDescription;
        setContainedBinding(this.layoutVehicleImageDescription);
    }
    public abstract void setVM(@Nullable LayoutCurrentTripMaven VM);

    /**
     * Returns mVM, which stays null until a subclass's setVM stores one.
     */
    @Nullable
    public LayoutCurrentTripMaven getVM() {
        return mVM;
    }

    @NonNull
    public static LayoutCurrentTripMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCurrentTripMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCurrentTripMavenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_current_trip_maven, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCurrentTripMavenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCurrentTripMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (LayoutCurrentTripMavenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_current_trip_maven, null, false, bindingComponent);
    }
    public static LayoutCurrentTripMavenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCurrentTripMavenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, which is expected to be the root of
        // layout_current_trip_maven.
        return (LayoutCurrentTripMavenBinding)bind(bindingComponent, view, R.layout.layout_current_trip_maven);
    }
}
