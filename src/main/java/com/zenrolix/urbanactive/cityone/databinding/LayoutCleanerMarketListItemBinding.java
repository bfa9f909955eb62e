/*
 * Declares the binding type for a market list row. It exposes the star ImageView as a public
 * field, holds the VM variable that the implementation reads, and offers static factories that
 * inflate layout_cleaner_market_list_item or bind an existing view. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCleanerMarketListItem;

/**
 * Binding for layout_cleaner_market_list_item: the market name from VM.marketName and the
 * favourite star.
 */
public abstract class LayoutCleanerMarketListItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array and never reassigned, so callers can
   * reach the star view directly through this field.
   */
  @NonNull
  public final ImageView ivCleanerMarketFavoriteStar;

  @Bindable
  protected LayoutCleanerMarketListItem mVM;

  protected LayoutCleanerMarketListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCleanerMarketFavoriteStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCleanerMarketFavoriteStar = ivCleanerMarketFavoriteStar;
  }

  /**
   * The implementation stores VM, marks it dirty and schedules a rebind. getVM returns the last
   * value stored, or null before any call.
   */
  public abstract void setVM(@Nullable LayoutCleanerMarketListItem VM);

  @Nullable
  public LayoutCleanerMarketListItem getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutCleanerMarketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCleanerMarketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the row only when attachToRoot is true.
    return ViewDataBinding.<LayoutCleanerMarketListItemBinding>inflateInternal(inflater, R.layout.layout_cleaner_market_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCleanerMarketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCleanerMarketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes from the XML are not resolved against a
    // parent.
    return ViewDataBinding.<LayoutCleanerMarketListItemBinding>inflateInternal(inflater, R.layout.layout_cleaner_market_list_item, null, false, component);
  }

  public static LayoutCleanerMarketListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCleanerMarketListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_cleaner_market_list_item.
    return (LayoutCleanerMarketListItemBinding)bind(component, view, R.layout.layout_cleaner_market_list_item);
  }
}
