/*
 * Base binding type for the reservation stations layout. It exposes the pickup and return station
 * icons and names as public view fields and holds a LayoutReservationStations view model. Static
 * inflate and bind helpers create it from the layout id, and a concrete binding supplies setVM.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations;

public abstract class LayoutReservationStationsBinding extends ViewDataBinding {
  /**
   * The pickup and return icon and name views are handed in by the concrete binding's constructor
   * and never change afterward.
   */
  @NonNull
  public final ImageView ivPUStationIcon;

  @NonNull
  public final ImageView ivReturnStationIcon;

  @NonNull
  public final TextView tvPUStationName;

  @NonNull
  public final TextView tvReturnStationName;

  @Bindable
  protected LayoutReservationStations mVM;

  protected LayoutReservationStationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPUStationIcon, ImageView ivReturnStationIcon,
      TextView tvPUStationName, TextView tvReturnStationName) {
    // _localFieldCount is the number of observable slots the concrete binding registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPUStationIcon = ivPUStationIcon;
    this.ivReturnStationIcon = ivReturnStationIcon;
    this.tvPUStationName = tvPUStationName;
    this.tvReturnStationName = tvReturnStationName;
  }

  /**
   * Stores the model and schedules a rebind. Null unbinds the layout from any model.
   */
  public abstract void setVM(@Nullable LayoutReservationStations VM);

  @Nullable
  public LayoutReservationStations getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutReservationStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReservationStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. root and attachToRoot follow the usual LayoutInflater meaning.
    return ViewDataBinding.<LayoutReservationStationsBinding>inflateInternal(inflater, R.layout.layout_reservation_stations, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReservationStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReservationStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and does not attach it.
    return ViewDataBinding.<LayoutReservationStationsBinding>inflateInternal(inflater, R.layout.layout_reservation_stations, null, false, component);
  }

  /**
   * The view must be the root of layout_reservation_stations for the cast in the overload to
   * succeed.
   */
  public static LayoutReservationStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReservationStationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReservationStationsBinding)bind(component, view, R.layout.layout_reservation_stations);
  }
}
