/*
 * Declares the VM property and the static inflate and bind entry points for
 * layout_no_current_trip_gig, while the concrete subclass performs the binding. The overloads
 * without a component forward to the ones that pass DataBindingUtil.getDefaultComponent(), and
 * those end in ViewDataBinding calls keyed by this layout id. No view fields are exposed, so
 * callers reach the views only through getRoot().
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig;

public abstract class LayoutNoCurrentTripGigBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setVM and returned by getVM; it stays null until a model is set.
   */
  @Bindable
  protected LayoutNoCurrentTripGig mVM;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected LayoutNoCurrentTripGigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVM(@Nullable LayoutNoCurrentTripGig VM);

  @Nullable
  public LayoutNoCurrentTripGig getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutNoCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return (LayoutNoCurrentTripGigBinding)ViewDataBinding.<LayoutNoCurrentTripGigBinding>inflateInternal(inflater, R.layout.layout_no_current_trip_gig, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoCurrentTripGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutNoCurrentTripGigBinding)ViewDataBinding.<LayoutNoCurrentTripGigBinding>inflateInternal(inflater, R.layout.layout_no_current_trip_gig, null, false, component);
  }

  public static LayoutNoCurrentTripGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoCurrentTripGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (LayoutNoCurrentTripGigBinding)bind(component, view, R.layout.layout_no_current_trip_gig);
  }
}
