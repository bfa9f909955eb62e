/*
 * Declares the handles for the my-info screen's top-level frame, its list and the pull-to-refresh
 * container. It also holds a bindable view-model slot and the static factories for the layout.
 * setVM is left to a subclass, while getVM reads mVM directly, so it returns whatever a subclass
 * stored there and null until then.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

/**
 * My-info tab: the pull-to-refresh list of info blocks.
 */
public abstract class FragmentMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMyInfoTopLevel;

  @NonNull
  public final RecyclerView myInfoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Protected so a subclass's setVM can assign it; it stays null until assigned.
   */
  @Bindable
  protected MyInfoFragment.ViewModel mVM;

  /**
   * The three views come in alphabetical parameter order, so subclasses must pass their lookup
   * slots in this order.
   */
  protected FragmentMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMyInfoTopLevel,
      RecyclerView myInfoRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMyInfoTopLevel = flMyInfoTopLevel;
    this.myInfoRecyclerView = myInfoRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract: the concrete binding decides how a new view model is stored and when the views are
   * rebound.
   */
  public abstract void setVM(@Nullable MyInfoFragment.ViewModel VM);

  @Nullable
  public MyInfoFragment.ViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, null, false, component);
  }

  public static FragmentMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_my_info for the returned binding to match it.
    return (FragmentMyInfoBinding)bind(component, view, R.layout.fragment_my_info);
  }
}
