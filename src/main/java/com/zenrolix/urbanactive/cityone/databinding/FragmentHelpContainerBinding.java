/*
 * Declares the binding for the fragment_help_container layout, which exposes a single FrameLayout,
 * flContainer, and has no variables. Its static inflate and bind methods are factories: the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which give the layout id to ViewDataBinding to build the concrete binding.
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

public abstract class FragmentHelpContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount is the number of observables that the concrete binding watches; the container
   * passes 0.
   */
  protected FragmentHelpContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentHelpContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentHelpContainerBinding>inflateInternal(inflater, R.layout.fragment_help_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FragmentHelpContainerBinding>inflateInternal(inflater, R.layout.fragment_help_container, null, false, component);
  }

  public static FragmentHelpContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of fragment_help_container, which is the layout id
    // passed here.
    return (FragmentHelpContainerBinding)bind(component, view, R.layout.fragment_help_container);
  }
}
