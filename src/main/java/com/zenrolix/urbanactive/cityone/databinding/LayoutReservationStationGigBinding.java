/*
 * Base binding type for the reservation station gig layout, holding its
 * LayoutReservationStationGig view model. Static inflate and bind helpers resolve the layout id
 * and return an instance of this type, and setVM is left to the concrete binding.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig;

public abstract class LayoutReservationStationGigBinding extends ViewDataBinding {
  @Bindable
  protected LayoutReservationStationGig mVM;

  protected LayoutReservationStationGigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model and schedule a rebind. Null detaches the layout from any
   * model.
   */
  public abstract void setVM(@Nullable LayoutReservationStationGig VM);

  @Nullable
  public LayoutReservationStationGig getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutReservationStationGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReservationStationGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. attachToRoot decides whether the new view is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<LayoutReservationStationGigBinding>inflateInternal(inflater, R.layout.layout_reservation_station_gig, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReservationStationGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReservationStationGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<LayoutReservationStationGigBinding>inflateInternal(inflater, R.layout.layout_reservation_station_gig, null, false, component);
  }

  /**
   * Binds an already inflated view. That view must be the root of layout_reservation_station_gig,
   * or the cast below fails.
   */
  public static LayoutReservationStationGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReservationStationGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReservationStationGigBinding)bind(component, view, R.layout.layout_reservation_station_gig);
  }
}
