/*
 * Declares the handles for the category picker layout, a ListView of categories under a heading,
 * and a slot for its HelpSubmitRequestCategoryViewModel, whose setter a subclass supplies.
 * Instances come from inflate, which builds the tree from fragment_help_submit_request_categories,
 * or from bind, which wraps an existing tree. The overloads without a component argument use
 * DataBindingUtil's default.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryViewModel;

public abstract class FragmentHelpSubmitRequestCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvCategories;

  @NonNull
  public final TextView tvHeading;

  /**
   * Marked Bindable so the property can be observed. Callers read it through getVM, and only the
   * subclass's setVM writes it.
   */
  @Bindable
  protected HelpSubmitRequestCategoryViewModel mVM;

  protected FragmentHelpSubmitRequestCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvCategories, TextView tvHeading) {
    // The subclass supplies the field count. The views are stored only after the parent has set up
    // the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCategories = lvCategories;
    this.tvHeading = tvHeading;
  }

  /**
   * A null model is accepted.
   */
  public abstract void setVM(@Nullable HelpSubmitRequestCategoryViewModel VM);

  @Nullable
  public HelpSubmitRequestCategoryViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentHelpSubmitRequestCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSubmitRequestCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSubmitRequestCategoriesBinding>inflateInternal(inflater, R.layout.fragment_help_submit_request_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpSubmitRequestCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSubmitRequestCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentHelpSubmitRequestCategoriesBinding>inflateInternal(inflater, R.layout.fragment_help_submit_request_categories, null, false, component);
  }

  public static FragmentHelpSubmitRequestCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSubmitRequestCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (FragmentHelpSubmitRequestCategoriesBinding)bind(component, view, R.layout.fragment_help_submit_request_categories);
  }
}
