/*
 * Declares the binding for the trip-details layout. It holds two nested child bindings and two
 * bindable variables, a view model and a ConfigManager. Static inflate and bind methods build an
 * instance from the layout resource. A generated subclass supplies the setters that push those
 * variables into the children.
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
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails;

public abstract class LayoutMyTripsTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMyTripsTripDetailsGigBinding layoutTripDetailsGig;

  @NonNull
  public final LayoutMyTripsTripDetailsMavenBinding layoutTripDetailsMaven;

  @Bindable
  protected LayoutMyTripsTripDetails mVM;

  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Takes child bindings that the subclass constructor has already created. Each one is registered
   * with setContainedBinding, so a rebind request from that child is forwarded up to this binding.
   */
  protected LayoutMyTripsTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMyTripsTripDetailsGigBinding layoutTripDetailsGig,
      LayoutMyTripsTripDetailsMavenBinding layoutTripDetailsMaven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTripDetailsGig = layoutTripDetailsGig;
    setContainedBinding(this.layoutTripDetailsGig);
    this.layoutTripDetailsMaven = layoutTripDetailsMaven;
    setContainedBinding(this.layoutTripDetailsMaven);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. getVM returns the
   * last stored value, even before any binding pass has run.
   */
  public abstract void setVM(@Nullable LayoutMyTripsTripDetails VM);

  @Nullable
  public LayoutMyTripsTripDetails getVM() {
    return mVM;
  }

  public abstract void setConfigManager(@Nullable ConfigManager configManager);

  @Nullable
  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  @NonNull
  public static LayoutMyTripsTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return (LayoutMyTripsTripDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_trip_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root layout params are not resolved
    // against a container, and the caller must attach the view itself.
    return (LayoutMyTripsTripDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_trip_details, null, false, component);
  }

  public static LayoutMyTripsTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsTripDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the trip-details layout, because the binding is looked up by
    // that resource id.
    return (LayoutMyTripsTripDetailsBinding)bind(component, view, R.layout.layout_my_trips_trip_details);
  }
}
