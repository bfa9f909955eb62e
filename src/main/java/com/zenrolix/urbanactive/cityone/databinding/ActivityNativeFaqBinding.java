/*
 * Gives typed access to the activity_native_faq layout's FrameLayout, which serves as a fragment
 * container, and its progress bar. Instances come from two sources: the inflate overloads inflate
 * the layout, and bind wraps a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones. Both references are final
 * and set once by the protected constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Native FAQ screen: the fragment container and the loading bar.
 */
public abstract class ActivityNativeFaqBinding extends ViewDataBinding {
  /**
   * The frame that hosts a fragment; R.id.fragment_container is the id that fragment transactions
   * target.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The screen's loading bar, from R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Argument order is fragmentContainer then progressBar, and subclasses must pass the views in
   * that order.
   */
  protected ActivityNativeFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityNativeFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityNativeFaqBinding>inflateInternal(inflater, R.layout.activity_native_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNativeFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree.
    return ViewDataBinding.<ActivityNativeFaqBinding>inflateInternal(inflater, R.layout.activity_native_faq, null, false, component);
  }

  public static ActivityNativeFaqBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_native_faq.
    return (ActivityNativeFaqBinding)bind(component, view, R.layout.activity_native_faq);
  }
}
