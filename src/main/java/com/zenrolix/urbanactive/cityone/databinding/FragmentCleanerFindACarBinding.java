/*
 * Declares the views and the one bindable view-model field for the fragment_cleaner_find_a_car
 * layout: a filter text field inside its container, two frames and a RecyclerView. A concrete
 * subclass supplies setVM and fills these fields through the constructor. The static inflate and
 * bind methods create an instance or attach one to an existing view. Every overload ends in
 * inflateInternal or the library's bind with this layout id, and those without a component use
 * DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCleanerFindACar;

public abstract class FragmentCleanerFindACarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCleanerFilter;

  @NonNull
  public final FrameLayout flCleanerFindACar;

  @NonNull
  public final FrameLayout flCleanerFindACarList;

  @NonNull
  public final LinearLayout llCleanerFilter;

  @NonNull
  public final RecyclerView rvCleanerMarkets;

  /**
   * Set by the subclass's setVM and returned unchanged by getVM; null until setVM is called.
   */
  @Bindable
  protected FragmentCleanerFindACar mVM;

  protected FragmentCleanerFindACarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCleanerFilter, FrameLayout flCleanerFindACar,
      FrameLayout flCleanerFindACarList, LinearLayout llCleanerFilter,
      RecyclerView rvCleanerMarkets) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCleanerFilter = etCleanerFilter;
    this.flCleanerFindACar = flCleanerFindACar;
    this.flCleanerFindACarList = flCleanerFindACarList;
    this.llCleanerFilter = llCleanerFilter;
    this.rvCleanerMarkets = rvCleanerMarkets;
  }

  /**
   * Storing the view model and updating the views is left to the subclass.
   */
  public abstract void setVM(@Nullable FragmentCleanerFindACar VM);

  @Nullable
  public FragmentCleanerFindACar getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentCleanerFindACarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCleanerFindACarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCleanerFindACarBinding>inflateInternal(inflater, R.layout.fragment_cleaner_find_a_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleanerFindACarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCleanerFindACarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCleanerFindACarBinding>inflateInternal(inflater, R.layout.fragment_cleaner_find_a_car, null, false, component);
  }

  @NonNull
  public static FragmentCleanerFindACarBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCleanerFindACarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_cleaner_find_a_car.
    return (FragmentCleanerFindACarBinding)bind(component, view, R.layout.fragment_cleaner_find_a_car);
  }
}
