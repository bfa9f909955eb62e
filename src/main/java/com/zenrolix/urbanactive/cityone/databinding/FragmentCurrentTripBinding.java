package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCurrentTrip;

/**
 * Base binding for fragment_current_trip. It holds the root NestedScrollView and the bindable VM,
 * and leaves setVM to the subclass.
 */
public abstract class FragmentCurrentTripBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView currentTripScrollView;

  @Bindable
  protected FragmentCurrentTrip mVM;

  protected FragmentCurrentTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView currentTripScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTripScrollView = currentTripScrollView;
  }

  public abstract void setVM(@Nullable FragmentCurrentTrip VM);

  @Nullable
  public FragmentCurrentTrip getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent was set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<FragmentCurrentTripBinding>inflateInternal(inflater, R.layout.fragment_current_trip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentCurrentTripBinding>inflateInternal(inflater, R.layout.fragment_current_trip, null, false, component);
  }

  public static FragmentCurrentTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @Deprecated
  public static FragmentCurrentTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_current_trip for this cast to hold.
    return (FragmentCurrentTripBinding)bind(component, view, R.layout.fragment_current_trip);
  }
}
