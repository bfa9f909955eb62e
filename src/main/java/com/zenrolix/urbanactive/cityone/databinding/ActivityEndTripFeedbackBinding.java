/*
 * Exposes the single container view of the end-trip feedback layout and the static ways to obtain
 * it. Callers use inflate to build the tree from R.layout.activity_end_trip_feedback, with or
 * without a parent, or bind to wrap a tree that is already inflated. Each overload without a
 * component argument resolves DataBindingUtil's default component and forwards to its deprecated
 * twin. A concrete subclass supplies the container through the protected constructor.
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
 * End-trip survey screen: the container its fragment goes into.
 */
public abstract class ActivityEndTripFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Only one view is passed, so a subclass must hand over the FrameLayout it found for this field.
   */
  protected ActivityEndTripFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndTripFeedbackBinding>inflateInternal(inflater, R.layout.activity_end_trip_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the tree comes back detached, and the root element's layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityEndTripFeedbackBinding>inflateInternal(inflater, R.layout.activity_end_trip_feedback, null, false, component);
  }

  public static ActivityEndTripFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndTripFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type on the strength of the layout id given, which must match the
    // tree under view.
    return (ActivityEndTripFeedbackBinding)bind(component, view, R.layout.activity_end_trip_feedback);
  }
}
