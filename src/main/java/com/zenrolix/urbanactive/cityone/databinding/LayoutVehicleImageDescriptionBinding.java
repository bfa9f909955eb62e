/*
 * Declares the binding for the vehicle image description layout. It exposes six views (two title
 * texts, a cost text, a vehicle image, a ViewPager and its ViewPagerIndicator) plus a bindable
 * view model field, mVM, of type LayoutVehicleImageDescription. setVM is left abstract for a
 * concrete subclass, and getVM only reads the field back. The static inflate overloads create
 * R.layout.layout_vehicle_image_description either under a parent or on its own, and bind wraps an
 * existing view. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;

@SuppressWarnings("unchecked")
public abstract class LayoutVehicleImageDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView costContainer;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final TextView resDetInfoTitle;

  @NonNull
  public final TextView resDetTitle;

  @NonNull
  public final ImageView resDetVehicleImage;

  @NonNull
  public final ViewPager vehicleImages;

  @Bindable
  protected LayoutVehicleImageDescription mVM;

  /**
   * The views arrive already found by the concrete class and are stored once in final fields.
   */
  protected LayoutVehicleImageDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView costContainer, ViewPagerIndicator pagerIndicator,
      TextView resDetInfoTitle, TextView resDetTitle, ImageView resDetVehicleImage,
      ViewPager vehicleImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costContainer = costContainer;
    this.pagerIndicator = pagerIndicator;
    this.resDetInfoTitle = resDetInfoTitle;
    this.resDetTitle = resDetTitle;
    this.resDetVehicleImage = resDetVehicleImage;
    this.vehicleImages = vehicleImages;
  }

  /**
   * A null view model is allowed here.
   */
  public abstract void setVM(@Nullable LayoutVehicleImageDescription vM);

  @Nullable
  public LayoutVehicleImageDescription getVM() {
    return mVM;
  }

  /**
   * parent is required here, and attachToParent decides whether the inflated root is added to it.
   */
  @NonNull
  public static LayoutVehicleImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutVehicleImageDescriptionBinding>inflateInternal(inflater, R.layout.layout_vehicle_image_description, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is left detached.
   */
  @NonNull
  public static LayoutVehicleImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutVehicleImageDescriptionBinding>inflateInternal(inflater, R.layout.layout_vehicle_image_description, null, false, bindingComponent);
  }

  public static LayoutVehicleImageDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup result for this layout id to this binding type.
   */
  @Deprecated
  public static LayoutVehicleImageDescriptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutVehicleImageDescriptionBinding)bind(bindingComponent, view, R.layout.layout_vehicle_image_description);
  }
}
