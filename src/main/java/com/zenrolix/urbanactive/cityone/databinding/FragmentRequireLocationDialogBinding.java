/*
 * Declares the binding type for fragment_require_location_dialog: it exposes the icon, title and
 * message views and holds the RequireLocationDialogFragment the layout binds to in mFragment. The
 * concrete subclass supplies setFragment, which stores the fragment and schedules a rebind. The
 * static inflate and bind overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads, which pass this layout id so the library builds the
 * subclass.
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
import com.zenrolix.urbanactive.cityone.fragments.dialog.RequireLocationDialogFragment;

public abstract class FragmentRequireLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Written only by setFragment in the subclass; getFragment returns the last value set, null
   * before the first call.
   */
  @Bindable
  protected RequireLocationDialogFragment mFragment;

  /**
   * Views arrive already cast from the bindings array in the order icon, message, title, which is
   * not their slot order in the subclass.
   */
  protected FragmentRequireLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView locIcon, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locIcon = locIcon;
    this.message = message;
    this.title = title;
  }

  public abstract void setFragment(@Nullable RequireLocationDialogFragment Fragment);

  @Nullable
  public RequireLocationDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRequireLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false the caller attaches
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequireLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRequireLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_require_location_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRequireLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequireLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller adds the root view.
    return ViewDataBinding.<FragmentRequireLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_require_location_dialog, null, false, bindingComponent);
  }

  public static FragmentRequireLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequireLocationDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentRequireLocationDialogBinding)bind(bindingComponent, view, R.layout.fragment_require_location_dialog);
  }
}
