/*
 * Gives typed access to the promo_list_ref_message layout, whose root view is the message text.
 * The inflate overloads create the view tree, with or without a parent, and bind wraps a tree that
 * already exists. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for promo_list_ref_message; the root is the message text itself.
 */
public abstract class PromoListRefMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * messageText is the same object as the root view, because the subclass takes it from slot 0 of
   * the mapped views.
   */
  protected PromoListRefMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static PromoListRefMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and the caller adds the view later.
    return ViewDataBinding.<PromoListRefMessageBinding>inflateInternal(inflater, R.layout.promo_list_ref_message, root, attachToRoot, component);
  }

  @NonNull
  public static PromoListRefMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoListRefMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromoListRefMessageBinding>inflateInternal(inflater, R.layout.promo_list_ref_message, null, false, component);
  }

  public static PromoListRefMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoListRefMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromoListRefMessageBinding)bind(component, view, R.layout.promo_list_ref_message);
  }
}
