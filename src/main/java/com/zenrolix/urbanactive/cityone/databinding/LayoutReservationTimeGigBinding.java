/*
 * Declares the views and the view-model slot of the layout_reservation_time_gig data binding, plus
 * static helpers that inflate that layout or bind an existing view and return the typed binding. A
 * concrete subclass supplies setVM and the update logic. DataBindingUtil's default component is
 * used unless a component is passed to one of the deprecated overloads.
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

public abstract class LayoutReservationTimeGigBinding extends ViewDataBinding {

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
     * getVM returns this field as it is, null while no model has been stored.
     */
    @Bindable
    protected com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig mVM;

    /**
     * _localFieldCount is the number of observables the subclass may track; the views arrive
     * already located in the inflated layout and are stored as given.
     */
    protected LayoutReservationTimeGigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView centerLine, androidx.constraintlayout.widget.Guideline horizontalCenterLine, android.widget.TextView tripEndDate, android.widget.TextView tripEndLabel, android.widget.TextView tripStartDate, android.widget.TextView tripStartLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLine = centerLine;
        this.horizontalCenterLine = horizontalCenterLine;
        this.tripEndDate = tripEndDate;
        this.tripEndLabel = tripEndLabel;
        this.tripStartDate = tripStartDate;
        this.tripStartLabel = tripStartLabel;
    }
    public abstract void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig VM);
    @Nullable
    public com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig getVM() {
        return mVM;
    }
    @NonNull
    public static LayoutReservationTimeGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root; as with LayoutInflater, attachToRoot decides whether the
        // result is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReservationTimeGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the generic binding type, so this cast relies on the layout's
        // binding being this class.
        return (LayoutReservationTimeGigBinding)inflateInternal(inflater, R.layout.layout_reservation_time_gig, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutReservationTimeGigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReservationTimeGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a parent itself.
        return (LayoutReservationTimeGigBinding)inflateInternal(inflater, R.layout.layout_reservation_time_gig, null, false, component);
    }
    @NonNull
    public static LayoutReservationTimeGigBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReservationTimeGigBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutReservationTimeGigBinding)bind(component, view, R.layout.layout_reservation_time_gig);
    }
}
