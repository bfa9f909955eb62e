/*
 * Declares the binding type for the title bar layout, with static factories that either inflate
 * layout_activity_title or wrap a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_activity_title, a plain title bar with no variables.
 */
public abstract class LayoutActivityTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * implementation passes 0.
   */
  protected LayoutActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutActivityTitleBinding>inflateInternal(inflater, R.layout.layout_activity_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutActivityTitleBinding>inflateInternal(inflater, R.layout.layout_activity_title, null, false, component);
  }

  public static LayoutActivityTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_activity_title; the layout id is passed
    // along with the view.
    return (LayoutActivityTitleBinding)bind(component, view, R.layout.layout_activity_title);
  }
}
