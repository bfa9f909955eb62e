/*
 * Exposes the one container view of the TLC conversion layout, together with the factories that
 * produce the binding. inflate builds the tree from R.layout.activity_gig_convert_tlc, and bind
 * attaches the binding to a tree that already exists. The component-free overloads resolve
 * DataBindingUtil's default component and forward it to the deprecated overloads. A concrete
 * subclass fills the container field through the protected constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * TLC conversion screen: the container its form fragment goes into.
 */
public abstract class ActivityGigConvertTlcBinding extends ViewDataBinding {
  /**
   * The layout's container FrameLayout; this binding gives no other view a field.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityGigConvertTlcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityGigConvertTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGigConvertTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGigConvertTlcBinding>inflateInternal(inflater, R.layout.activity_gig_convert_tlc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGigConvertTlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGigConvertTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated without a parent, and the caller must attach it.
    return ViewDataBinding.<ActivityGigConvertTlcBinding>inflateInternal(inflater, R.layout.activity_gig_convert_tlc, null, false, component);
  }

  public static ActivityGigConvertTlcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGigConvertTlcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts the layout id given here, so view must be the root of this layout.
    return (ActivityGigConvertTlcBinding)bind(component, view, R.layout.activity_gig_convert_tlc);
  }
}
