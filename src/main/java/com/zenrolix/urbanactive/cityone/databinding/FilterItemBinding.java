/*
 * Abstract binding for the filter_item layout that holds one VehicleFilterItem and builds itself
 * either by inflating that layout or by attaching to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads hand the layout id to ViewDataBinding, which returns the concrete
 * subclass.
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
import com.zenrolix.urbanactive.cityone.views.viewmodels.VehicleFilterItem;

public abstract class FilterItemBinding extends ViewDataBinding {
  @Bindable
  protected VehicleFilterItem mFilterItem;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item and schedule a rebind so the views pick up its values.
   */
  public abstract void setFilterItem(@Nullable VehicleFilterItem filterItem);

  @Nullable
  public VehicleFilterItem getFilterItem() {
    return mFilterItem;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given; with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, null, false, component);
  }

  public static FilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from filter_item, since that layout id is
    // what bind is asked to match.
    return (FilterItemBinding)bind(component, view, R.layout.filter_item);
  }
}
