/*
 * Base type for the gig heading layout, with a single bindable String title. Its static inflate
 * and bind methods create or attach a binding for R.layout.layout_my_trips_heading_gig. setTitle
 * is left to a subclass, and the trips heading binding fills it from its VM's heading.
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

public abstract class LayoutMyTripsHeadingGigBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMyTripsHeadingGigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingGigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return (LayoutMyTripsHeadingGigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_heading_gig, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsHeadingGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is left detached.
    return (LayoutMyTripsHeadingGigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_heading_gig, null, false, component);
  }

  public static LayoutMyTripsHeadingGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsHeadingGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the gig heading layout.
    return (LayoutMyTripsHeadingGigBinding)bind(component, view, R.layout.layout_my_trips_heading_gig);
  }

  @Bindable
  protected String mTitle;

  protected LayoutMyTripsHeadingGigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The title may be null; the trips heading binding passes null when its VM or heading is absent.
   */
  public abstract void setTitle(@Nullable String title);
}
