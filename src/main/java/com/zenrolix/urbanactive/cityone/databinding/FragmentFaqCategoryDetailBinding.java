/*
 * Exposes the title TextView and the subcategory RecyclerView of fragment_faq_category_detail and
 * provides the inflate and bind entry points for that layout. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with this layout's id.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;

/**
 * FAQ category: its title above the list of subcategories.
 */
public abstract class FragmentFaqCategoryDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 1 by the concrete subclass.
   */
  @NonNull
  public final TextView categoryTitle;

  /**
   * Filled from bindings slot 2; this class only exposes it and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView subCategories;

  /**
   * _localFieldCount is how many observable fields the parent tracks; the concrete subclass passes
   * 0.
   */
  protected FragmentFaqCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle,
      RecyclerView subCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.subCategories = subCategories;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only measured against its
   * layout parameters.
   */
  @NonNull
  public static FragmentFaqCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqCategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_faq_category_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentFaqCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqCategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_faq_category_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout rather than inflating another.
   */
  public static FragmentFaqCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqCategoryDetailBinding)bind(component, view, R.layout.fragment_faq_category_detail);
  }
}
