/*
 * Wraps the signup_country_dialog layout in a binding that exposes only its root. The inflate
 * overloads build the tree, attached to a parent or standalone, and bind wraps a tree that already
 * exists. The overloads without a component use DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which give R.layout.signup_country_dialog to ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for signup_country_dialog. It has no fields or variables.
 */
public abstract class SignupCountryDialogBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because the layout exposes no views or variables and the base
   * class holds just the root and the component.
   */
  protected SignupCountryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SignupCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupCountryDialogBinding>inflateInternal(inflater, R.layout.signup_country_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SignupCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root gets no layout parameters from a parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<SignupCountryDialogBinding>inflateInternal(inflater, R.layout.signup_country_dialog, null, false, component);
  }

  public static SignupCountryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupCountryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignupCountryDialogBinding)bind(component, view, R.layout.signup_country_dialog);
  }
}
