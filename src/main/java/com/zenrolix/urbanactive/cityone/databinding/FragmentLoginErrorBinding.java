/*
 * Abstract binding for the login error layout, exposing a close button, a phone-number text and a
 * subtitle text, with no bindable variables. The static inflate overloads build
 * R.layout.fragment_login_error through inflateInternal. The bind overloads wrap a view that is
 * already inflated. Overloads without a component argument delegate with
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

public abstract class FragmentLoginErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnXClose;

  @NonNull
  public final TextView tvLoginPhoneNumber;

  @NonNull
  public final TextView tvLoginSubTitle;

  /**
   * Views arrive from the subclass in this order; the two TextViews would be swapped silently if
   * it changed.
   */
  protected FragmentLoginErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnXClose, TextView tvLoginPhoneNumber, TextView tvLoginSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnXClose = btnXClose;
    this.tvLoginPhoneNumber = tvLoginPhoneNumber;
    this.tvLoginSubTitle = tvLoginSubTitle;
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLoginErrorBinding>inflateInternal(inflater, R.layout.fragment_login_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a parentless view.
    return ViewDataBinding.<FragmentLoginErrorBinding>inflateInternal(inflater, R.layout.fragment_login_error, null, false, component);
  }

  public static FragmentLoginErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding is cast, relying on the layout id to yield this type.
    return (FragmentLoginErrorBinding)bind(component, view, R.layout.fragment_login_error);
  }
}
