/*
 * Abstract binding for the lockbox intro dialog layout, exposing its button, message and title
 * views and holding no bindable variables. The static inflate overloads build
 * R.layout.fragment_lockbox_intro_dialog through inflateInternal. The bind overloads wrap a view
 * that is already inflated. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentLockboxIntroDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView tvLockboxMessage;

  @NonNull
  public final TextView tvLockboxTitle;

  /**
   * The subclass passes views in this order after casting them from its bindings array; the two
   * TextViews would swap silently if the order changed.
   */
  protected FragmentLockboxIntroDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK, TextView tvLockboxMessage, TextView tvLockboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.tvLockboxMessage = tvLockboxMessage;
    this.tvLockboxTitle = tvLockboxTitle;
  }

  @NonNull
  public static FragmentLockboxIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockboxIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLockboxIntroDialogBinding>inflateInternal(inflater, R.layout.fragment_lockbox_intro_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockboxIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockboxIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a parentless view for the caller to place.
    return ViewDataBinding.<FragmentLockboxIntroDialogBinding>inflateInternal(inflater, R.layout.fragment_lockbox_intro_dialog, null, false, component);
  }

  public static FragmentLockboxIntroDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockboxIntroDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result is cast, relying on the layout id to produce this layout's binding.
    return (FragmentLockboxIntroDialogBinding)bind(component, view, R.layout.fragment_lockbox_intro_dialog);
  }
}
