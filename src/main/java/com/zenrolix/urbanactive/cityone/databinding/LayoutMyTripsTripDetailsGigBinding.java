/*
 * Declares the binding for the gig part of the trip-details layout. It holds a button, five
 * included sections each kept as its own child binding, and one bindable view model. Static
 * inflate and bind methods build it from its layout resource. A generated subclass implements
 * setVM.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig;

public abstract class LayoutMyTripsTripDetailsGigBinding extends ViewDataBinding {
  /**
   * A plain view rather than a binding, so it is not registered as contained and has no variables
   * of its own.
   */
  @NonNull
  public final Button gigMTButton;

  @NonNull
  public final LayoutVehicleImageDescriptionGigBinding gigMTImageAndDescription;

  @NonNull
  public final LayoutLdwBoxBinding gigMTLDW;

  @NonNull
  public final LayoutQuoteBoxBinding gigMTQuoteBox;

  @NonNull
  public final LayoutReservationStationGigBinding gigMTStation;

  @NonNull
  public final LayoutReservationTimeGigBinding gigMTTimes;

  @Bindable
  protected LayoutMyTripsTripDetailsGig mVM;

  protected LayoutMyTripsTripDetailsGigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button gigMTButton,
      LayoutVehicleImageDescriptionGigBinding gigMTImageAndDescription,
      LayoutLdwBoxBinding gigMTLDW, LayoutQuoteBoxBinding gigMTQuoteBox,
      LayoutReservationStationGigBinding gigMTStation,
      LayoutReservationTimeGigBinding gigMTTimes) {
    // Each of the five section bindings is registered as contained, so a rebind request from any
    // section reaches this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.gigMTButton = gigMTButton;
    this.gigMTImageAndDescription = gigMTImageAndDescription;
    setContainedBinding(this.gigMTImageAndDescription);
    this.gigMTLDW = gigMTLDW;
    setContainedBinding(this.gigMTLDW);
    this.gigMTQuoteBox = gigMTQuoteBox;
    setContainedBinding(this.gigMTQuoteBox);
    this.gigMTStation = gigMTStation;
    setContainedBinding(this.gigMTStation);
    this.gigMTTimes = gigMTTimes;
    setContainedBinding(this.gigMTTimes);
  }

  /**
   * The trip-details parent calls this with the gig part of its own view model, or with null when
   * that model is null.
   */
  public abstract void setVM(@Nullable LayoutMyTripsTripDetailsGig VM);

  @Nullable
  public LayoutMyTripsTripDetailsGig getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutMyTripsTripDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // With attachToRoot true, the view is added to root at once; with false, root is only used to
    // build the layout params.
    return (LayoutMyTripsTripDetailsGigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_trip_details_gig, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsTripDetailsGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and its root layout params are not resolved,
    // so the caller must attach the view.
    return (LayoutMyTripsTripDetailsGigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_trip_details_gig, null, false, component);
  }

  public static LayoutMyTripsTripDetailsGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsTripDetailsGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the gig layout resource, because the lookup uses that layout
    // id.
    return (LayoutMyTripsTripDetailsGigBinding)bind(component, view, R.layout.layout_my_trips_trip_details_gig);
  }
}
