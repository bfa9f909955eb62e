/*
 * Abstract data-binding base for the layout_select_station_station layout, exposing its
 * stationIcon and trailingDelimiter views and holding a LayoutSelectStationStation view model in
 * mVM. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is passed; setVM is left to the
 * concrete subclass.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutSelectStationStation;

public abstract class LayoutSelectStationStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final View trailingDelimiter;

  @Bindable
  protected LayoutSelectStationStation mVM;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the two views come
   * from the bindings it maps.
   */
  protected LayoutSelectStationStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stationIcon, View trailingDelimiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationIcon = stationIcon;
    this.trailingDelimiter = trailingDelimiter;
  }

  public abstract void setVM(@Nullable LayoutSelectStationStation VM);

  @Nullable
  public LayoutSelectStationStation getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutSelectStationStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStationStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectStationStationBinding>inflateInternal(inflater, R.layout.layout_select_station_station, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectStationStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStationStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the view.
    return ViewDataBinding.<LayoutSelectStationStationBinding>inflateInternal(inflater, R.layout.layout_select_station_station, null, false, component);
  }

  public static LayoutSelectStationStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectStationStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the framework's result to this type.
    return (LayoutSelectStationStationBinding)bind(component, view, R.layout.layout_select_station_station);
  }
}
