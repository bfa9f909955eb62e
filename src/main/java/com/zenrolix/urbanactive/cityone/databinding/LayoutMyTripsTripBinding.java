/*
 * Declares the binding type for layout_my_trips_trip: two public included bindings, a bindable VM
 * field, and static inflate and bind factories that all use R.layout.layout_my_trips_trip. setVM
 * is left abstract for the implementation class, while getVM simply returns the protected field
 * that setVM fills.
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

/**
 * Binding for layout_my_trips_trip. It includes the gig and maven trip rows and passes the same
 * VM to both; the adapter removes the one the app mode does not use.
 */
public abstract class LayoutMyTripsTripBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMyTripsTripGigBinding layoutMyTripsTripGig;

  @NonNull
  public final LayoutMyTripsTripMavenBinding layoutMyTripsTripMaven;

  /**
   * Written by the implementation's setVM and read back by getVM and by executeBindings.
   */
  @Bindable
  protected LayoutMyTripsTrip mVM;

  protected LayoutMyTripsTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMyTripsTripGigBinding layoutMyTripsTripGig,
      LayoutMyTripsTripMavenBinding layoutMyTripsTripMaven) {
    // setContainedBinding makes this binding the container of each child, so the children's rebind
    // requests go through this parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyTripsTripGig = layoutMyTripsTripGig;
    setContainedBinding(this.layoutMyTripsTripGig);
    this.layoutMyTripsTripMaven = layoutMyTripsTripMaven;
    setContainedBinding(this.layoutMyTripsTripMaven);
  }

  public abstract void setVM(@Nullable LayoutMyTripsTrip VM);

  @Nullable
  public LayoutMyTripsTrip getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutMyTripsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<LayoutMyTripsTripBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<LayoutMyTripsTripBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip, null, false, component);
  }

  public static LayoutMyTripsTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that has already been inflated; the cast assumes the view is the root of
    // layout_my_trips_trip.
    return (LayoutMyTripsTripBinding)bind(component, view, R.layout.layout_my_trips_trip);
  }
}
