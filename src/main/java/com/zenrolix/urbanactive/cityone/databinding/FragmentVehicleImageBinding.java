/*
 * Binding for fragment_vehicle_image, whose only view is an ImageView and whose one variable is an
 * image URL string. The abstract setter lets the concrete subclass mark the value dirty and
 * schedule a rebind, while getImageUrl returns the stored field directly. All inflate and bind
 * overloads route to ViewDataBinding with R.layout.fragment_vehicle_image, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentVehicleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Written only through setImageUrl in the subclass and may be null. The value reaches the view
   * on the next executeBindings, not immediately.
   */
  @Bindable
  protected String mImageUrl;

  protected FragmentVehicleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static FragmentVehicleImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentVehicleImageBinding>inflateInternal(inflater, R.layout.fragment_vehicle_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleImageBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentVehicleImageBinding>inflateInternal(inflater, R.layout.fragment_vehicle_image, null, false, component);
  }

  public static FragmentVehicleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleImageBinding bind(@NonNull View view, Object component) {
    return (FragmentVehicleImageBinding)bind(component, view, R.layout.fragment_vehicle_image);
  }
}
