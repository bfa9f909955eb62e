/*
 * Holds typed references to the home layout's five views: the toolbar, the pager and the container
 * around them, the key fob panel and the bottom navigation. Static factories inflate
 * R.layout.activity_home_screen or bind an existing tree to this type. The overloads without a
 * component fetch DataBindingUtil's default component and hand it to the deprecated ones, which
 * call into ViewDataBinding. The binding holds no variables, so everything shown in these views is
 * set by code that holds it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.BottomNavLayout;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;

/**
 * Home screen: toolbar and page container, the key fob panel and the bottom navigation.
 */
public abstract class ActivityHomeScreenBinding extends ViewDataBinding {
  /**
   * Typed as the app's own BottomNavLayout, so the layout must use that class for this view, or
   * the cast in the concrete binding fails.
   */
  @NonNull
  public final BottomNavLayout bottomNav;

  /**
   * A ViewPager, so pages are supplied through an adapter set on it by the caller.
   */
  @NonNull
  public final ViewPager container;

  /**
   * Typed as KeyFobLayout, which the layout must declare for this view.
   */
  @NonNull
  public final KeyFobLayout keyFobLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarPagerContainer;

  /**
   * The five views arrive in field order. A subclass maps its slot numbers onto this order.
   */
  protected ActivityHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavLayout bottomNav,
      ViewPager container,
      KeyFobLayout keyFobLayout,
      Toolbar toolbar,
      RelativeLayout toolbarPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.container = container;
    this.keyFobLayout = keyFobLayout;
    this.toolbar = toolbar;
    this.toolbarPagerContainer = toolbarPagerContainer;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeScreenBinding>inflateInternal(inflater, R.layout.activity_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is built with no parent and comes back detached.
    return ViewDataBinding.<ActivityHomeScreenBinding>inflateInternal(inflater, R.layout.activity_home_screen, null, false, component);
  }

  public static ActivityHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding for this layout id is cast to this type, so view must be the root of
    // activity_home_screen.
    return (ActivityHomeScreenBinding)bind(component, view, R.layout.activity_home_screen);
  }
}
