/*
 * Declares the binding type for the current gig trip layout. It has public fields for the root
 * FrameLayout, the button and five bindings of included layouts, plus the VM variable and static
 * factories for layout_current_trip_gig. The constructor stores each included binding and
 * registers it as contained in this one, so its rebinds are driven through this binding. Factories
 * without a component pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig;

/**
 * Current gig trip: the trip panel and the no-trip message.
 */
public abstract class LayoutCurrentTripGigBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ctGigRoot;

  @NonNull
  public final Button gigCTButton;

  /**
   * Each included binding field is typed to the binding of the layout it includes, so that
   * layout's own views and variables are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutVehicleImageDescriptionGigBinding gigCTImage;

  @NonNull
  public final LayoutLdwBoxBinding gigCTLDW;

  @NonNull
  public final LayoutQuoteBoxBinding gigCTQuoteBox;

  @NonNull
  public final LayoutReservationStationGigBinding gigCTStation;

  @NonNull
  public final LayoutReservationTimeGigBinding gigCTTime;

  /**
   * getVM reads this field and subclasses write it.
   */
  @Bindable
  protected LayoutCurrentTripGig mVM;

  protected LayoutCurrentTripGigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ctGigRoot,
      Button gigCTButton,
      LayoutVehicleImageDescriptionGigBinding gigCTImage,
      LayoutLdwBoxBinding gigCTLDW,
      LayoutQuoteBoxBinding gigCTQuoteBox,
      LayoutReservationStationGigBinding gigCTStation,
      LayoutReservationTimeGigBinding gigCTTime) {
    // This call must come first, as Java requires. _localFieldCount is the number of observable
    // slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctGigRoot = ctGigRoot;
    this.gigCTButton = gigCTButton;
    this.gigCTImage = gigCTImage;
    // Runs after the field is assigned because it is handed the field; swapping the two lines
    // would pass null. The same order holds for each include below.
    setContainedBinding(this.gigCTImage);
    this.gigCTLDW = gigCTLDW;
    setContainedBinding(this.gigCTLDW);
    this.gigCTQuoteBox = gigCTQuoteBox;
    setContainedBinding(this.gigCTQuoteBox);
    this.gigCTStation = gigCTStation;
    setContainedBinding(this.gigCTStation);
    this.gigCTTime = gigCTTime;
    setContainedBinding(this.gigCTTime);
  }

  public abstract void setVM(@Nullable LayoutCurrentTripGig VM);

  /**
   * Returns only mVM, which is null until a subclass stores a value.
   */
  @Nullable
  public LayoutCurrentTripGig getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form fills in the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutCurrentTripGigBinding>inflateInternal(inflater, R.layout.layout_current_trip_gig, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller adds the returned root itself.
    return ViewDataBinding.<LayoutCurrentTripGigBinding>inflateInternal(inflater, R.layout.layout_current_trip_gig, null, false, component);
  }

  public static LayoutCurrentTripGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCurrentTripGigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_current_trip_gig.
    return (LayoutCurrentTripGigBinding)bind(component, view, R.layout.layout_current_trip_gig);
  }
}
