/*
 * Holds the four views of the fragment_full_screen_dialog layout and a bindable fragment variable.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind for
 * R.layout.fragment_full_screen_dialog, and return the result cast to this type. Callers create
 * the binding first, then pass a fragment to setFragment, whose body lives in the subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment;

/**
 * Binding for fragment_full_screen_dialog. The two buttons call back into the fragment set
 * through setFragment; subclasses fill the title, message and button texts.
 */
public abstract class FragmentFullScreenDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. The constructor assigns it once from a view the
   * subclass has already found in the layout.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button secondaryBtn;

  @NonNull
  public final TextView title;

  /**
   * The last value given to setFragment, returned by getFragment. It is null until a fragment is
   * set.
   */
  @Bindable
  protected FullScreenDialogFragment mFragment;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected FragmentFullScreenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button primaryBtn, Button secondaryBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
    this.title = title;
  }

  /**
   * The subclass in this document stores the value, marks it dirty, notifies property 61 and
   * requests a rebind.
   */
  public abstract void setFragment(@Nullable FullScreenDialogFragment fragment);

  @Nullable
  public FullScreenDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullScreenDialogBinding>inflateInternal(inflater, R.layout.fragment_full_screen_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until it is attached somewhere.
   */
  @NonNull
  public static FragmentFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullScreenDialogBinding>inflateInternal(inflater, R.layout.fragment_full_screen_dialog, null, false, component);
  }

  /**
   * The view must come from this layout, because the result of ViewDataBinding.bind is cast to
   * this type.
   */
  public static FragmentFullScreenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullScreenDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFullScreenDialogBinding)bind(component, view, R.layout.fragment_full_screen_dialog);
  }
}
