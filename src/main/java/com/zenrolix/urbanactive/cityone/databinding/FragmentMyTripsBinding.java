/*
 * Declares the binding type for the fragment_my_trips layout: it holds the root FrameLayout and
 * the RecyclerView as final fields and keeps the bound FragmentMyTrips in mVM for the concrete
 * subclass. Callers get an instance through the static inflate and bind overloads; those without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass this layout id so the library builds the concrete subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentMyTrips;

public abstract class FragmentMyTripsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMyTrips;

  @NonNull
  public final RecyclerView rvTrips;

  /**
   * Written only through setVM in the subclass, which also schedules a rebind; getVM returns the
   * last value set, null before the first call.
   */
  @Bindable
  protected FragmentMyTrips mVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up from the inflated tree.
   */
  protected FragmentMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMyTrips, RecyclerView rvTrips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMyTrips = flMyTrips;
    this.rvTrips = rvTrips;
  }

  public abstract void setVM(@Nullable FragmentMyTrips VM);

  @Nullable
  public FragmentMyTrips getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMyTripsBinding>inflateInternal(inflater, R.layout.fragment_my_trips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This form inflates with no parent and never attaches, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentMyTripsBinding>inflateInternal(inflater, R.layout.fragment_my_trips, null, false, bindingComponent);
  }

  public static FragmentMyTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTripsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view was inflated from fragment_my_trips, since the binding is looked
    // up by that layout id.
    return (FragmentMyTripsBinding)bind(bindingComponent, view, R.layout.fragment_my_trips);
  }
}
