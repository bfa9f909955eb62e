/*
 * Exposes the close button, e-mail field and submit button of fragment_forgot_password, keeps a
 * ForgotPasswordFragmentViewModel as a bindable property, and offers the inflate and bind
 * overloads for that layout. The concrete subclass decides what setViewModel does; getViewModel
 * returns whatever was last stored, or null before any call. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with this layout's id.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel;

/**
 * Binding for fragment_forgot_password: the close button, the e-mail field and the submit
 * button. The view model is held for the fragment; the fragment drives the views itself.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Taken from bindings slot 3 by the concrete subclass.
   */
  @NonNull
  public final Button btnSubmitForgotPassword;

  /**
   * Taken from bindings slot 1.
   */
  @NonNull
  public final Button btnXClose;

  /**
   * Taken from bindings slot 2.
   */
  @NonNull
  public final EditText etForgotPasswordEmail;

  /**
   * Protected so the concrete subclass can write it from setViewModel; it starts as null.
   */
  @Bindable
  protected ForgotPasswordFragmentViewModel mViewModel;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitForgotPassword, Button btnXClose, EditText etForgotPasswordEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitForgotPassword = btnSubmitForgotPassword;
    this.btnXClose = btnXClose;
    this.etForgotPasswordEmail = etForgotPasswordEmail;
  }

  /**
   * The concrete subclass only stores the model here and requests no rebind.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordFragmentViewModel viewModel);

  /**
   * Null until setViewModel has been called with a model.
   */
  @Nullable
  public ForgotPasswordFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_forgot_password.
   */
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
