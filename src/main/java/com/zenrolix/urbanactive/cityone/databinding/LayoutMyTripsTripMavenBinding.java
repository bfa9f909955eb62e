/*
 * Declares the typed view fields and static entry points for the layout_my_trips_trip_maven
 * layout, while the concrete subclass does the binding work. The inflate overloads without a
 * component forward to the ones that pass DataBindingUtil.getDefaultComponent(). Both inflate and
 * bind end in ViewDataBinding calls keyed by R.layout.layout_my_trips_trip_maven, and the result
 * is cast to this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip;

public abstract class LayoutMyTripsTripMavenBinding extends ViewDataBinding {
  @NonNull
  public final TextView date ;
  @NonNull
  public final TextView model ;
  @NonNull
  public final TextView resId ;
  @NonNull
  public final TextView resTitle ;
  /**
   * Written by the subclass's setVM and read back by getVM; it stays null until a model is set.
   */
  @Bindable
  protected LayoutMyTripsTrip mVM;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass takes
   * the four TextViews from its mapped binding array.
   */
  protected LayoutMyTripsTripMavenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView model, TextView resId, TextView resTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.model = model;
    this.resId = resId;
    this.resTitle = resTitle;
  }

  public abstract void setVM(@Nullable LayoutMyTripsTrip VM);

  @Nullable
  public LayoutMyTripsTrip getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutMyTripsTripMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return (LayoutMyTripsTripMavenBinding)ViewDataBinding.<LayoutMyTripsTripMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_maven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsTripMavenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return (LayoutMyTripsTripMavenBinding)ViewDataBinding.<LayoutMyTripsTripMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_maven, null, false, component);
  }

  public static LayoutMyTripsTripMavenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsTripMavenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (LayoutMyTripsTripMavenBinding)bind(component, view, R.layout.layout_my_trips_trip_maven);
  }
}
