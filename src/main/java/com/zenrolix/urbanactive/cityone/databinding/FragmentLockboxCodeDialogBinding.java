/*
 * Abstract data-binding base for the lockbox code dialog layout. It holds six views and two
 * bindable values, the code string and the return-verification flag. Subclasses implement the
 * setters. The getters only return what the last setter stored, without rebinding. The static
 * inflate overloads build R.layout.fragment_lockbox_code_dialog through inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentLockboxCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView tvLockboxCode;

  @NonNull
  public final TextView tvLockboxEndMessage;

  @NonNull
  public final TextView tvLockboxEndSubtitle;

  @NonNull
  public final TextView tvLockboxMessage;

  @NonNull
  public final TextView tvLockboxTitle;

  /**
   * Written only through the subclass's setCode; getCode hands it back unchanged, including null.
   */
  @Bindable
  protected String mCode;

  /**
   * Stays false until setReturnVerification is called.
   */
  @Bindable
  protected boolean mReturnVerification;

  /**
   * The subclass casts each view from its bindings array and passes them in this exact order, so
   * swapping two TextView arguments would silently wire the wrong view to a field.
   */
  protected FragmentLockboxCodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK, TextView tvLockboxCode, TextView tvLockboxEndMessage,
      TextView tvLockboxEndSubtitle, TextView tvLockboxMessage, TextView tvLockboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.tvLockboxCode = tvLockboxCode;
    this.tvLockboxEndMessage = tvLockboxEndMessage;
    this.tvLockboxEndSubtitle = tvLockboxEndSubtitle;
    this.tvLockboxMessage = tvLockboxMessage;
    this.tvLockboxTitle = tvLockboxTitle;
  }

  @Nullable
  public String getCode() {
    return mCode;
  }

  public boolean getReturnVerification() {
    return mReturnVerification;
  }

  /**
   * Implementations must store into mCode for getCode to see the value.
   */
  public abstract void setCode(@Nullable String code);

  public abstract void setReturnVerification(boolean returnVerification);

  @NonNull
  public static FragmentLockboxCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockboxCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLockboxCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_lockbox_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockboxCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockboxCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<FragmentLockboxCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_lockbox_code_dialog, null, false, component);
  }

  public static FragmentLockboxCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockboxCodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding result is cast to this type; it is expected to be this layout's binding
    // because the layout id is passed along.
    return (FragmentLockboxCodeDialogBinding)bind(component, view, R.layout.fragment_lockbox_code_dialog);
  }
}
