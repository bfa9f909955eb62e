/*
 * Declares the binding type for the fragment_trips layout. It exposes five of the layout's views
 * as final public fields and holds the FragmentTrips view model in mVM. A subclass assigns mVM by
 * implementing setVM. The static inflate and bind overloads all use R.layout.fragment_trips. The
 * overloads without a component parameter pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips;

public abstract class FragmentTripsBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final LinearLayout mTIndicator;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayout toggleTripContainer;

  public final LinearLayout tripsButtons;

  @Bindable
  protected FragmentTrips mVM;

  /**
   * _localFieldCount sizes the slots a subclass can use to register observable fields.
   */
  protected FragmentTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout mTIndicator, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout toggleTripContainer, LinearLayout tripsButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mTIndicator = mTIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleTripContainer = toggleTripContainer;
    this.tripsButtons = tripsButtons;
  }

  public abstract void setVM(FragmentTrips VM);

  public FragmentTrips getVM() {
    return mVM;
  }

  /**
   * attachToRoot is passed straight through, so with true the inflated view is added to root.
   */
  public static FragmentTripsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTripsBinding>inflateInternal(inflater, R.layout.fragment_trips, root, attachToRoot, component);
  }

  public static FragmentTripsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached, so no parent-supplied layout
    // parameters apply.
    return ViewDataBinding.<FragmentTripsBinding>inflateInternal(inflater, R.layout.fragment_trips, null, false, component);
  }

  public static FragmentTripsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsBinding bind(View view, Object component) {
    // The ViewDataBinding lookup is checked against R.layout.fragment_trips, and its result is
    // cast to this type.
    return (FragmentTripsBinding)bind(component, view, R.layout.fragment_trips);
  }
}
