/*
 * Declares the binding type for the gig vehicle image and description layout. It holds the
 * bindable view-model, which a subclass assigns through setVM and getVM returns. Its static
 * inflate and bind helpers create or attach a binding for
 * R.layout.layout_vehicle_image_description_gig, using DataBindingUtil's default component unless
 * a component is passed in.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig;

public abstract class LayoutVehicleImageDescriptionGigBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setVM stores a model; getVM returns it as it is.
     */
    @Bindable
    protected LayoutVehicleImageDescriptionGig mVM;

    /**
     * _localFieldCount is the number of observables the concrete subclass can watch.
     */
    protected LayoutVehicleImageDescriptionGigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVM(@Nullable LayoutVehicleImageDescriptionGig VM);

    @Nullable
    public LayoutVehicleImageDescriptionGig getVM() {
        return mVM;
    }

    @NonNull
    public static LayoutVehicleImageDescriptionGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutVehicleImageDescriptionGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast relies on that
        // layout yielding this binding type.
        return (LayoutVehicleImageDescriptionGigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vehicle_image_description_gig, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVehicleImageDescriptionGigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutVehicleImageDescriptionGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return (LayoutVehicleImageDescriptionGigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vehicle_image_description_gig, null, false, component);
    }

    @NonNull
    public static LayoutVehicleImageDescriptionGigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVehicleImageDescriptionGigBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view, naming the layout that view is expected
        // to come from.
        return (LayoutVehicleImageDescriptionGigBinding) bind(component, view, R.layout.layout_vehicle_image_description_gig);
    }
}
