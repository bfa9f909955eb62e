/*
 * Binds the offline banner layout to a LayoutOfflineOverlay view model. The static inflate and
 * bind factories either inflate R.layout.layout_offline_banner or attach to an existing tree of
 * it, returning a binding that exposes the banner LinearLayout and holds the model in mVM. Callers
 * then hand the model to setVM, whose concrete subclass marks the binding dirty and schedules a
 * rebind. Each overload without a component argument delegates to its counterpart using
 * DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutOfflineOverlay;

public abstract class LayoutOfflineBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found in the inflated tree; never null.
   */
  @NonNull
  public final LinearLayout llOfflineBanner;

  /**
   * Written only through setVM in the subclass; getVM returns null until a model has been set.
   */
  @Bindable
  protected LayoutOfflineOverlay mVM;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners on.
   */
  protected LayoutOfflineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOfflineBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOfflineBanner = llOfflineBanner;
  }

  public abstract void setVM(@Nullable LayoutOfflineOverlay VM);

  @Nullable
  public LayoutOfflineOverlay getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<LayoutOfflineBannerBinding>inflateInternal(inflater, R.layout.layout_offline_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutOfflineBannerBinding>inflateInternal(inflater, R.layout.layout_offline_banner, null, false, component);
  }

  @NonNull
  public static LayoutOfflineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_offline_banner tree for this cast to succeed.
    return (LayoutOfflineBannerBinding)bind(component, view, R.layout.layout_offline_banner);
  }
}
