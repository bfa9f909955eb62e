/*
 * Declares the binding for the FAQ subcategory item layout, exposing the bound FaqSubCategory
 * through a getter and an abstract setter. The four inflate overloads and two bind overloads pair
 * up: each one that omits the binding component forwards with DataBindingUtil's default. The rest
 * go to inflateInternal or ViewDataBinding.bind with R.layout.layout_faq_subcategory_item.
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
import com.zenrolix.urbanactive.cityone.models.FaqSubCategory;

public abstract class LayoutFaqSubcategoryItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FaqSubCategory mSubCategory;

  /**
   * The local field count is 0 in the concrete subcategory binding, since it observes no fields.
   */
  protected LayoutFaqSubcategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setSubCategory(@Nullable FaqSubCategory subCategory);

  @Nullable
  public FaqSubCategory getSubCategory() {
    return mSubCategory;
  }

  @NonNull
  public static LayoutFaqSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so layout params from a container are not applied until
    // the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (LayoutFaqSubcategoryItemBinding)inflateInternal(inflater, R.layout.layout_faq_subcategory_item, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutFaqSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (LayoutFaqSubcategoryItemBinding)inflateInternal(inflater, R.layout.layout_faq_subcategory_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * Only a view from layout_faq_subcategory_item yields a binding that can be cast to this type.
   */
  public static LayoutFaqSubcategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaqSubcategoryItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutFaqSubcategoryItemBinding)bind(_bindingComponent, view, R.layout.layout_faq_subcategory_item);
  }
}
