/*
 * Declares the view fields for the activity_select_station layout, and two bindable variables: a
 * view model and a SelectStationActivity used as event handler. It also provides the static
 * factories that create or attach a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the base bind, each with
 * R.layout.activity_select_station. A subclass supplies setVM and setEventHandler and fills the
 * final view fields through the protected constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SelectStationActivity;
import com.zenrolix.urbanactive.cityone.views.viewmodels.ActivitySelectStation;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class ActivitySelectStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listviewIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapviewIcon;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final RelativeLayout searchCurrentLocation;

  @NonNull
  public final ImageView searchCursorBtn;

  @NonNull
  public final EditText searchTextCurrentLocation;

  @NonNull
  public final FrameLayout selectStationContainer;

  @NonNull
  public final RecyclerView ssRecyclerView;

  @NonNull
  public final LinearLayout ssRecyclerViewContainer;

  /**
   * Holds the last value passed to setVM; getVM returns it, so it is null until a view model is
   * set.
   */
  @Bindable
  protected ActivitySelectStation mVM;

  /**
   * Holds the last value passed to setEventHandler, whose methods back the screen's click
   * listeners.
   */
  @Bindable
  protected SelectStationActivity mEventHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivitySelectStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listviewIcon, MapView mapView, ImageView mapviewIcon, ImageView searchClearBtn,
      RelativeLayout searchCurrentLocation, ImageView searchCursorBtn,
      EditText searchTextCurrentLocation, FrameLayout selectStationContainer,
      RecyclerView ssRecyclerView, LinearLayout ssRecyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewIcon = listviewIcon;
    this.mapView = mapView;
    this.mapviewIcon = mapviewIcon;
    this.searchClearBtn = searchClearBtn;
    this.searchCurrentLocation = searchCurrentLocation;
    this.searchCursorBtn = searchCursorBtn;
    this.searchTextCurrentLocation = searchTextCurrentLocation;
    this.selectStationContainer = selectStationContainer;
    this.ssRecyclerView = ssRecyclerView;
    this.ssRecyclerViewContainer = ssRecyclerViewContainer;
  }

  public abstract void setVM(@Nullable ActivitySelectStation vm);

  @Nullable
  public ActivitySelectStation getVM() {
    return mVM;
  }

  public abstract void setEventHandler(@Nullable SelectStationActivity eventHandler);

  @Nullable
  public SelectStationActivity getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil; the overload that takes a
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivitySelectStationBinding>inflateInternal(inflater, R.layout.activity_select_station, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the binding's root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivitySelectStationBinding>inflateInternal(inflater, R.layout.activity_select_station, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySelectStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to; the result is cast to
    // this type.
    return (ActivitySelectStationBinding)bind(component, view, R.layout.activity_select_station);
  }
}
