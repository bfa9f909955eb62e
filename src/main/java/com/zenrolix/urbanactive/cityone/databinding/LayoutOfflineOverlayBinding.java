/*
 * Binds the offline overlay layout to a LayoutOfflineOverlay view model, the same model type the
 * banner binding uses. Only the root is bound, so no child view fields are exposed. The static
 * inflate and bind factories create or attach the binding for R.layout.layout_offline_overlay, and
 * setVM is left to the concrete subclass, which marks the binding dirty and schedules a rebind.
 * Each overload without a component argument delegates to its counterpart using DataBindingUtil's
 * default component.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutOfflineOverlay;

public abstract class LayoutOfflineOverlayBinding extends ViewDataBinding {
  /**
   * Written only through setVM in the subclass; getVM returns null until a model has been set.
   */
  @Bindable
  protected LayoutOfflineOverlay mVM;

  /**
   * Takes no child views, unlike the banner binding, because the subclass binds only the root.
   */
  protected LayoutOfflineOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVM(@Nullable LayoutOfflineOverlay VM);

  @Nullable
  public LayoutOfflineOverlay getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<LayoutOfflineOverlayBinding>inflateInternal(inflater, R.layout.layout_offline_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<LayoutOfflineOverlayBinding>inflateInternal(inflater, R.layout.layout_offline_overlay, null, false, component);
  }

  @NonNull
  public static LayoutOfflineOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfflineOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_offline_overlay tree for this cast to succeed.
    return (LayoutOfflineOverlayBinding)bind(component, view, R.layout.layout_offline_overlay);
  }
}
