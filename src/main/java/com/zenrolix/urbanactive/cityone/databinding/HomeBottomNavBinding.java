/*
 * Binding for the home_bottom_nav layout, exposing four text tabs, a key fob image button and a
 * spacer view. It also holds two bindable inputs: a ConfigManager and a gigMode flag. The abstract
 * setters are implemented by the subclass, which uses these inputs to recompute tab backgrounds,
 * the trips label and key fob visibility; the getters return the stored fields. All inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.home_bottom_nav, filling in a default
 * component when none is passed.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public abstract class HomeBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final TextView navFindacar;

  @NonNull
  public final TextView navHelp;

  @NonNull
  public final ImageButton navKeyfob;

  @NonNull
  public final TextView navKeyfobSpacing;

  @NonNull
  public final TextView navMyinfo;

  @NonNull
  public final TextView navMytrips;

  /**
   * May be null; the subclass treats null as no key fob support and hides the key fob views.
   */
  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Defaults to false, so the standard backgrounds and the kMyTrips label apply until it is set.
   */
  @Bindable
  protected boolean mGigMode;

  /**
   * Views arrive in field-name order, and the subclass maps them from layout slots; for example,
   * navHelp comes from slot 5.
   */
  protected HomeBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navFindacar, TextView navHelp, ImageButton navKeyfob, TextView navKeyfobSpacing,
      TextView navMyinfo, TextView navMytrips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navFindacar = navFindacar;
    this.navHelp = navHelp;
    this.navKeyfob = navKeyfob;
    this.navKeyfobSpacing = navKeyfobSpacing;
    this.navMyinfo = navMyinfo;
    this.navMytrips = navMytrips;
  }

  public abstract void setConfigManager(@Nullable ConfigManager configManager);

  @Nullable
  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  public abstract void setGigMode(boolean gigMode);

  public boolean getGigMode() {
    return mGigMode;
  }

  @NonNull
  public static HomeBottomNavBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomNavBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeBottomNavBinding>inflateInternal(inflater, R.layout.home_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomNavBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<HomeBottomNavBinding>inflateInternal(inflater, R.layout.home_bottom_nav, null, false, component);
  }

  public static HomeBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomNavBinding bind(@NonNull View view, Object component) {
    return (HomeBottomNavBinding)bind(component, view, R.layout.home_bottom_nav);
  }
}
