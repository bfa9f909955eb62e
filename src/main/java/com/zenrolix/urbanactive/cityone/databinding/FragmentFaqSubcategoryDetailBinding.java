/*
 * Exposes the title TextView and the questions RecyclerView of fragment_faq_subcategory_detail and
 * provides the inflate and bind overloads for that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with this layout's id and cast the result.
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
 * FAQ subcategory: its title above the list of questions.
 */
public abstract class FragmentFaqSubcategoryDetailBinding extends ViewDataBinding {
  /**
   * Final; set once through the protected constructor.
   */
  @NonNull
  public final TextView categoryTitle;

  /**
   * Final and set once; this class only exposes it and sets no adapter.
   */
  @NonNull
  public final RecyclerView questions;

  /**
   * The parent tracks _localFieldCount observable fields; title and list are stored in parameter
   * order.
   */
  protected FragmentFaqSubcategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle,
      RecyclerView questions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.questions = questions;
  }

  /**
   * With attachToRoot true the view is added to root; with false root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentFaqSubcategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqSubcategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqSubcategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_faq_subcategory_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentFaqSubcategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqSubcategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqSubcategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_faq_subcategory_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new one.
   */
  public static FragmentFaqSubcategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqSubcategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqSubcategoryDetailBinding)bind(component, view, R.layout.fragment_faq_subcategory_detail);
  }
}
