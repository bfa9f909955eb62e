/*
 * Declares the binding type for the heading row of the trip list. It holds the VM variable that
 * the implementation reads, and offers static factories that inflate layout_my_trips_heading_maven
 * or wrap an existing view. Calls without a component use DataBindingUtil.getDefaultComponent(),
 * and every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsHeading;

/**
 * Binding for layout_my_trips_heading_maven, the trip list heading showing VM.heading.
 */
public abstract class LayoutMyTripsHeadingMavenBinding extends ViewDataBinding {
  @Bindable
  protected LayoutMyTripsHeading mVM;

  /**
   * No view fields are passed on. _localFieldCount is the subclass's number of observable slots;
   * the implementation passes 1.
   */
  protected LayoutMyTripsHeadingMavenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass writes mVM, flags it dirty and schedules the rebind that refreshes the heading
   * text.
   */
  public abstract void setVM(@Nullable LayoutMyTripsHeading VM);

  @Nullable
  public LayoutMyTripsHeading getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutMyTripsHeadingMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutMyTripsHeadingMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_heading_maven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsHeadingMavenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<LayoutMyTripsHeadingMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_heading_maven, null, false, component);
  }

  public static LayoutMyTripsHeadingMavenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsHeadingMavenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_my_trips_heading_maven.
    return (LayoutMyTripsHeadingMavenBinding)bind(component, view, R.layout.layout_my_trips_heading_maven);
  }
}
