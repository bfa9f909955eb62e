/*
 * Base type for the reservation-time layout binding: it holds the layout's six views and the
 * bindable LayoutReservationTime view model, and leaves setVM to a concrete subclass. Its static
 * inflate and bind methods build an instance from layout_reservation_time, either by inflating it
 * or by wrapping an existing view tree, using the default binding component unless one is passed.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime;

public abstract class LayoutReservationTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView centerLine;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalCenterLine;
    @NonNull
    public final android.widget.TextView tripEndDate;
    @NonNull
    public final android.widget.TextView tripEndLabel;
    @NonNull
    public final android.widget.TextView tripStartDate;
    @NonNull
    public final android.widget.TextView tripStartLabel;
    /**
     * Set only by the subclass's setVM and read back by getVM; it may be null.
     */
    @Bindable
    protected LayoutReservationTime mVM;

    protected LayoutReservationTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView centerLine
        , androidx.constraintlayout.widget.Guideline horizontalCenterLine
        , android.widget.TextView tripEndDate
        , android.widget.TextView tripEndLabel
        , android.widget.TextView tripStartDate
        , android.widget.TextView tripStartLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLine = centerLine;
        this.horizontalCenterLine = horizontalCenterLine;
        this.tripEndDate = tripEndDate;
        this.tripEndLabel = tripEndLabel;
        this.tripStartDate = tripStartDate;
        this.tripStartLabel = tripStartLabel;
    }
    public abstract void setVM(@Nullable LayoutReservationTime VM);
    @Nullable
    public LayoutReservationTime getVM() {
        return mVM;
    }
    @NonNull
    public static LayoutReservationTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only uses root for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReservationTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates by layout id, so the cast holds only for the binding class
        // registered for layout_reservation_time.
        return (LayoutReservationTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_reservation_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReservationTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReservationTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the new tree is not attached anywhere and gets no parent layout
        // parameters.
        return (LayoutReservationTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_reservation_time, null, false, bindingComponent);
    }
    public static LayoutReservationTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutReservationTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree already inflated from layout_reservation_time instead of inflating a
        // new one.
        return (LayoutReservationTimeBinding)bind(bindingComponent, view, R.layout.layout_reservation_time);
    }
}
