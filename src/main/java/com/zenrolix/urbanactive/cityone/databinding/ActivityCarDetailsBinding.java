/*
 * Exposes the frame that holds the car-details content, and builds bindings for
 * R.layout.activity_car_details. Every inflate and bind overload routes to the library's
 * inflateInternal or bind for this layout id. Where no component is given, the overload uses
 * DataBindingUtil.getDefaultComponent(). The container is the layout's root and the layout
 * declares no variables, so the caller places content into it directly.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Car details screen: the container its fragment goes into.
 */
public abstract class ActivityCarDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The subclass passes 0 for _localFieldCount and hands over the root frame itself as
   * contentContainer.
   */
  protected ActivityCarDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarDetailsBinding>inflateInternal(inflater, R.layout.activity_car_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root; the caller adds binding.getRoot() to a window or parent.
    return ViewDataBinding.<ActivityCarDetailsBinding>inflateInternal(inflater, R.layout.activity_car_details, null, false, component);
  }

  public static ActivityCarDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by activity_car_details' id; the result is the Impl subclass, so the
    // cast holds.
    return (ActivityCarDetailsBinding)bind(component, view, R.layout.activity_car_details);
  }
}
