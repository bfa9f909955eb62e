/*
 * Wraps the referral_invite_dialog layout in a binding that exposes only its root. The inflate
 * overloads build the view tree, either attached to a parent or standalone, and bind wraps a tree
 * built elsewhere. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which hand R.layout.referral_invite_dialog to
 * ViewDataBinding.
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
 * Binding for referral_invite_dialog. The dialog finds its mail and message rows by id; the
 * binding has no fields or variables.
 */
public abstract class ReferralInviteDialogBinding extends ViewDataBinding {
  /**
   * No views are passed up because the binding declares none, so the base class keeps only the
   * root and the component.
   */
  protected ReferralInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReferralInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferralInviteDialogBinding>inflateInternal(inflater, R.layout.referral_invite_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReferralInviteDialogBinding>inflateInternal(inflater, R.layout.referral_invite_dialog, null, false, component);
  }

  public static ReferralInviteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralInviteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from referral_invite_dialog, because that layout id
    // is what selects this binding class.
    return (ReferralInviteDialogBinding)bind(component, view, R.layout.referral_invite_dialog);
  }
}
