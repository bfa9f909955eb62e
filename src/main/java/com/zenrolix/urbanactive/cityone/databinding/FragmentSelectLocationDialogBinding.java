/*
 * Declares the binding type for fragment_select_location_dialog: it exposes the icon, title and
 * message views and holds the SelectLocationDialogFragment the layout binds to in mFragment. A
 * concrete subclass supplies setFragment. The static inflate and bind overloads without a
 * component use DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * this layout id to the library.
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
import com.zenrolix.urbanactive.cityone.fragments.dialog.SelectLocationDialogFragment;

public abstract class FragmentSelectLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Written only through setFragment in a subclass; getFragment returns the last value set, null
   * before any call.
   */
  @Bindable
  protected SelectLocationDialogFragment mFragment;

  /**
   * The views arrive already looked up, in the order icon, message, title; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected FragmentSelectLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView locIcon, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locIcon = locIcon;
    this.message = message;
    this.title = title;
  }

  public abstract void setFragment(@Nullable SelectLocationDialogFragment Fragment);

  @Nullable
  public SelectLocationDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false the caller attaches
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_select_location_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller adds the root view.
    return ViewDataBinding.<FragmentSelectLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_select_location_dialog, null, false, bindingComponent);
  }

  public static FragmentSelectLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectLocationDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_select_location_dialog.
    return (FragmentSelectLocationDialogBinding)bind(bindingComponent, view, R.layout.fragment_select_location_dialog);
  }
}
