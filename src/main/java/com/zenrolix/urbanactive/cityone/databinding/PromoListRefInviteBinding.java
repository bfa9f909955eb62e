/*
 * Gives typed access to the promo_list_ref_invite layout and its share button. Callers either
 * inflate the layout through one of the inflate overloads or attach to a view that already exists
 * with bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for promo_list_ref_invite, the row with the share button for a referral invite.
 */
public abstract class PromoListRefInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button shareBtn;

  /**
   * The button is passed in by the subclass, which takes it from the array of mapped views, so the
   * final field is set once here and never reassigned.
   */
  protected PromoListRefInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareBtn = shareBtn;
  }

  @NonNull
  public static PromoListRefInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoListRefInviteBinding>inflateInternal(inflater, R.layout.promo_list_ref_invite, root, attachToRoot, component);
  }

  @NonNull
  public static PromoListRefInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<PromoListRefInviteBinding>inflateInternal(inflater, R.layout.promo_list_ref_invite, null, false, component);
  }

  public static PromoListRefInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoListRefInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromoListRefInviteBinding)bind(component, view, R.layout.promo_list_ref_invite);
  }
}
