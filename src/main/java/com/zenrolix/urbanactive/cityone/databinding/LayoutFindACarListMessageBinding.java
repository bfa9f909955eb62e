/*
 * Declares the binding for the find-a-car list message layout. It exposes one view,
 * noAvailableVehicles, as a public final TextView and holds one bindable ConfigManager with an
 * abstract setter. Its static inflate and bind overloads all resolve to inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_find_a_car_list_message. Overloads without a binding
 * component supply DataBindingUtil's default.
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
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public abstract class LayoutFindACarListMessageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView noAvailableVehicles;
  // variables
  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * The TextView is handed in by the subclass after view lookup and stored once; the field is
   * final, so it cannot be swapped later.
   */
  protected LayoutFindACarListMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noAvailableVehicles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noAvailableVehicles = noAvailableVehicles;
  }
  /**
   * Left abstract so the concrete binding can record the ConfigManager and schedule a rebind.
   */
  public abstract void setConfigManager(@Nullable ConfigManager configManager);

  @Nullable
  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  @NonNull
  public static LayoutFindACarListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and carries no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFindACarListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (LayoutFindACarListMessageBinding)inflateInternal(inflater, R.layout.layout_find_a_car_list_message, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutFindACarListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFindACarListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (LayoutFindACarListMessageBinding)inflateInternal(inflater, R.layout.layout_find_a_car_list_message, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must come from layout_find_a_car_list_message for the cast to this binding type to
   * succeed.
   */
  public static LayoutFindACarListMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFindACarListMessageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutFindACarListMessageBinding)bind(_bindingComponent, view, R.layout.layout_find_a_car_list_message);
  }
}
