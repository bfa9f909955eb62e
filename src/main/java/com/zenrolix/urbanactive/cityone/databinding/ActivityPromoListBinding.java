/*
 * Declares the binding type for the promo list layout: it holds the coordinator root, the
 * swipe-to-refresh container and the recycler view, and offers static inflate and bind entry
 * points. Each overload without a component argument fills in DataBindingUtil's default component
 * and delegates to the deprecated variant, which asks ViewDataBinding to inflate or bind against
 * R.layout.activity_promo_list.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;

public abstract class ActivityPromoListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final RecyclerView promoRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected ActivityPromoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorContainer, RecyclerView promoRecyclerview,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorContainer = coordinatorContainer;
    this.promoRecyclerview = promoRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoListBinding>inflateInternal(inflater, R.layout.activity_promo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<ActivityPromoListBinding>inflateInternal(inflater, R.layout.activity_promo_list, null, false, component);
  }

  public static ActivityPromoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the activity_promo_list layout id and casts the result to this type.
    return (ActivityPromoListBinding)bind(component, view, R.layout.activity_promo_list);
  }
}
