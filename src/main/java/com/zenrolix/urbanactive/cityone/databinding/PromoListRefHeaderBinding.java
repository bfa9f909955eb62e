/*
 * Provides static factories that inflate promo_list_ref_header, or bind an existing view of it,
 * and return this abstract type. The inflate forms without a component fill in DataBindingUtil's
 * default component and hand off to the deprecated forms that take one explicitly.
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
 * Binding for promo_list_ref_header, the heading of the referral section. It has no variables.
 */
public abstract class PromoListRefHeaderBinding extends ViewDataBinding {
  /**
   * No view fields are passed up, so through this type callers can reach only the root view.
   */
  protected PromoListRefHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PromoListRefHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<PromoListRefHeaderBinding>inflateInternal(inflater, R.layout.promo_list_ref_header, root, attachToRoot, component);
  }

  @NonNull
  public static PromoListRefHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<PromoListRefHeaderBinding>inflateInternal(inflater, R.layout.promo_list_ref_header, null, false, component);
  }

  public static PromoListRefHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoListRefHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of promo_list_ref_header.
    return (PromoListRefHeaderBinding)bind(component, view, R.layout.promo_list_ref_header);
  }
}
