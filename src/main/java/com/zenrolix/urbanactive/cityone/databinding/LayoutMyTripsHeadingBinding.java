/*
 * Base type for the my-trips heading layout, which includes two child layouts, a gig heading and a
 * maven heading. It exposes their bindings as final fields and holds the LayoutMyTripsHeading view
 * model in mVM. The static inflate and bind methods create or attach the binding for
 * R.layout.layout_my_trips_heading.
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

public abstract class LayoutMyTripsHeadingBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMyTripsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and the two child bindings are
    // built along with it.
    return (LayoutMyTripsHeadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_heading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutMyTripsHeadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_trips_heading, null, false, component);
  }

  public static LayoutMyTripsHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsHeadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMyTripsHeadingBinding)bind(component, view, R.layout.layout_my_trips_heading);
  }

  @Bindable
  protected LayoutMyTripsHeading mVM;

  protected LayoutMyTripsHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMyTripsHeadingGigBinding layoutMyTripsHeadingGig,
      LayoutMyTripsHeadingMavenBinding layoutMyTripsHeadingMaven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyTripsHeadingGig = layoutMyTripsHeadingGig;
    // Marking each child as contained links it to this binding, so its rebind requests are routed
    // through this parent.
    setContainedBinding(this.layoutMyTripsHeadingGig);
    this.layoutMyTripsHeadingMaven = layoutMyTripsHeadingMaven;
    setContainedBinding(this.layoutMyTripsHeadingMaven);
  }

  @Nullable
  public LayoutMyTripsHeading getVM() {
    return mVM;
  }

  /**
   * Implementations store the VM, mark it dirty, and hand each child its part on the next pass.
   */
  public abstract void setVM(@Nullable LayoutMyTripsHeading vM);

  /**
   * Binding for the included gig heading; it receives its title from vM.heading.
   */
  @NonNull
  public final LayoutMyTripsHeadingGigBinding layoutMyTripsHeadingGig;

  /**
   * Binding for the included maven heading; it receives the whole VM.
   */
  @NonNull
  public final LayoutMyTripsHeadingMavenBinding layoutMyTripsHeadingMaven;
}
