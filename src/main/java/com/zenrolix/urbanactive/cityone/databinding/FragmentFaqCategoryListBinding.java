/*
 * Gives access to the categories RecyclerView of fragment_faq_category_list and the inflate and
 * bind overloads that produce a binding for that layout. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.fragment_faq_category_list to inflateInternal or bind.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;

/**
 * FAQ categories: the list itself is the root.
 */
public abstract class FragmentFaqCategoryListBinding extends ViewDataBinding {
  /**
   * Same object as the binding's root view, because the concrete subclass takes it from slot 0.
   */
  @NonNull
  public final RecyclerView categories;

  /**
   * The concrete subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentFaqCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
  }

  /**
   * When attachToRoot is true the list is added to root; when false, root is used only for its
   * layout parameters.
   */
  @NonNull
  public static FragmentFaqCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqCategoryListBinding>inflateInternal(inflater, R.layout.fragment_faq_category_list, root, attachToRoot, component);
  }

  /**
   * The list comes back without a parent, so the caller attaches it.
   */
  @NonNull
  public static FragmentFaqCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqCategoryListBinding>inflateInternal(inflater, R.layout.fragment_faq_category_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout.
   */
  public static FragmentFaqCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqCategoryListBinding)bind(component, view, R.layout.fragment_faq_category_list);
  }
}
