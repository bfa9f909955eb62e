/*
 * Binds the activity_message_us_success layout, which gives this binding no view fields, so it
 * only supplies entry points for inflating and attaching. The inflate overloads create the layout,
 * with or without a parent, and bind wraps a view already inflated from it. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones that do the work.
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
 * Message-sent confirmation; it has no named views.
 */
public abstract class ActivityMessageUsSuccessBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no id-tagged views; subclasses pass only
   * the component, the root and the local field count.
   */
  protected ActivityMessageUsSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMessageUsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageUsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree stays unattached.
    return ViewDataBinding.<ActivityMessageUsSuccessBinding>inflateInternal(inflater, R.layout.activity_message_us_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageUsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageUsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityMessageUsSuccessBinding>inflateInternal(inflater, R.layout.activity_message_us_success, null, false, component);
  }

  public static ActivityMessageUsSuccessBinding bind(@NonNull View view) {
    // Wraps an existing view, for example one set with setContentView, instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageUsSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_message_us_success.
    return (ActivityMessageUsSuccessBinding)bind(component, view, R.layout.activity_message_us_success);
  }
}
