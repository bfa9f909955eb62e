/*
 * Declares the binding type for the fragment_enable_location_dialog layout, exposing its icon and
 * three TextViews as final fields and holding one bindable EnableLocationDialogFragment. The
 * abstract setFragment is left to a subclass, while getFragment returns the stored value, which is
 * null until set. The static inflate and bind overloads all pass this layout's id to the library's
 * inflateInternal or bind, using the default component when none is given.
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

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment;

public abstract class FragmentEnableLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tapHere;

  @NonNull
  public final TextView title;

  /**
   * Protected so the implementing class's setFragment can write it.
   */
  @Bindable
  protected EnableLocationDialogFragment mFragment;

  /**
   * Stores the views the subclass has already resolved; the count goes to the library as the
   * number of observable local fields.
   */
  protected FragmentEnableLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView locIcon, TextView message, TextView tapHere, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locIcon = locIcon;
    this.message = message;
    this.tapHere = tapHere;
    this.title = title;
  }

  public abstract void setFragment(@Nullable EnableLocationDialogFragment fragment);

  @Nullable
  public EnableLocationDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentEnableLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_enable_location_dialog, null, false, component);
  }

  @NonNull
  public static FragmentEnableLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as well as returned.
   */
  @NonNull
  @Deprecated
  public static FragmentEnableLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_enable_location_dialog, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated; the cast expects the view to come from this layout.
   */
  @NonNull
  public static FragmentEnableLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableLocationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEnableLocationDialogBinding)bind(component, view, R.layout.fragment_enable_location_dialog);
  }
}
