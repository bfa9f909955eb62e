/*
 * Declares the binding type for the trip list message layout. It holds the VM variable read by the
 * implementation and static factories that inflate layout_my_trips_message or bind an existing
 * view. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), and all
 * of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsMessage;

/**
 * Binding for layout_my_trips_message, the text shown for an empty trip list.
 */
public abstract class LayoutMyTripsMessageBinding extends ViewDataBinding {
  /**
   * getVM reads this field and the subclass writes it through setVM. It is null until then.
   */
  @Bindable
  protected LayoutMyTripsMessage mVM;

  /**
   * Takes no view fields. _localFieldCount is the number of observable slots the subclass
   * registers.
   */
  protected LayoutMyTripsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation decides how VM reaches the views; getVM only returns the stored mVM.
   */
  public abstract void setVM(@Nullable LayoutMyTripsMessage VM);

  @Nullable
  public LayoutMyTripsMessage getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutMyTripsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<LayoutMyTripsMessageBinding>inflateInternal(inflater, R.layout.layout_my_trips_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent for layout parameters, so the caller adds the root view.
    return ViewDataBinding.<LayoutMyTripsMessageBinding>inflateInternal(inflater, R.layout.layout_my_trips_message, null, false, component);
  }

  public static LayoutMyTripsMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_my_trips_message.
    return (LayoutMyTripsMessageBinding)bind(component, view, R.layout.layout_my_trips_message);
  }
}
