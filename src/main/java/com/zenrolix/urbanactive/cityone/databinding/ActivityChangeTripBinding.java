/*
 * Exposes the change-trip layout's views and one bindable view model. The views are the save
 * button, the start and end time texts, the progress bar, and the binding of the included vehicle
 * image-and-description layout. The subclass's setVM stores the model in mVM and rebinds, which
 * feeds the model's vehicle LiveData to the included binding and wires the save button to the
 * model. The inflate and bind overloads route to the library's inflateInternal or bind for
 * R.layout.activity_change_trip, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel;

/**
 * Change-trip screen: the vehicle summary, the two times and the save button.
 */
public abstract class ActivityChangeTripBinding extends ViewDataBinding {
  @NonNull
  public final LayoutVehicleImageDescriptionBinding includeLayoutVehicleImageDescription;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button saveChangeBtn;

  @NonNull
  public final TextView tripEndTime;

  @NonNull
  public final TextView tripStartTime;

  /**
   * Read by executeBindings on each pass. Writing this field directly skips the dirty flag, so
   * nothing is rebound until another change arrives.
   */
  @Bindable
  protected ChangeTripActivityViewModel mVM;

  protected ActivityChangeTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutVehicleImageDescriptionBinding includeLayoutVehicleImageDescription,
      ProgressBar progressbar,
      Button saveChangeBtn,
      TextView tripEndTime,
      TextView tripStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayoutVehicleImageDescription = includeLayoutVehicleImageDescription;
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.includeLayoutVehicleImageDescription);
    this.progressbar = progressbar;
    this.saveChangeBtn = saveChangeBtn;
    this.tripEndTime = tripEndTime;
    this.tripStartTime = tripStartTime;
  }

  /**
   * Null is accepted: the included layout then receives null, and the save button gets a null
   * listener.
   */
  public abstract void setVM(@Nullable ChangeTripActivityViewModel VM);

  @Nullable
  public ChangeTripActivityViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static ActivityChangeTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeTripBinding>inflateInternal(inflater, R.layout.activity_change_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeTripBinding>inflateInternal(inflater, R.layout.activity_change_trip, null, false, component);
  }

  public static ActivityChangeTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeTripBinding)bind(component, view, R.layout.activity_change_trip);
  }
}
