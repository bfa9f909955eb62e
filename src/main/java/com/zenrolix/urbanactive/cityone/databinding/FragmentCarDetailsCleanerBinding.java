/*
 * Abstract binding for fragment_car_details_cleaner that exposes the scroll view, the top-level
 * layout, the vehicle image, the title, the time-selector radio group with its short-time radio
 * button, and the reservation button. It also holds two bindable variables, a
 * CarDetailCleanerFragmentViewModel and the CarDetailsCleanerFragment. Factories without a
 * component argument pass DataBindingUtil's default component on, and ViewDataBinding builds the
 * concrete subclass for the layout id. The setters are abstract, so whether setting either
 * variable refreshes the views depends on the subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel;

public abstract class FragmentCarDetailsCleanerBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay valid
   * for the binding's lifetime.
   */
  @NonNull
  public final ScrollView cdScrollView;

  @NonNull
  public final RadioButton rbCleanerShortTime;

  @NonNull
  public final TextView resDetTitle;

  @NonNull
  public final ImageView resDetVehicleImage;

  @NonNull
  public final Button reservationBtn;

  @NonNull
  public final RelativeLayout rlCarDetailsCleanerTopLevel;

  @NonNull
  public final RadioGroup timeSelector;

  /**
   * The view model the layout reads from; the getter returns null until setVM is called.
   */
  @Bindable
  protected CarDetailCleanerFragmentViewModel mVM;

  /**
   * The fragment instance bound into the layout; null until setFragment is called.
   */
  @Bindable
  protected CarDetailsCleanerFragment mFragment;

  /**
   * The subclass passes its views in this exact parameter order, which decides which view lands in
   * which field.
   */
  protected FragmentCarDetailsCleanerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView cdScrollView, RadioButton rbCleanerShortTime,
      TextView resDetTitle, ImageView resDetVehicleImage, Button reservationBtn,
      RelativeLayout rlCarDetailsCleanerTopLevel, RadioGroup timeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdScrollView = cdScrollView;
    this.rbCleanerShortTime = rbCleanerShortTime;
    this.resDetTitle = resDetTitle;
    this.resDetVehicleImage = resDetVehicleImage;
    this.reservationBtn = reservationBtn;
    this.rlCarDetailsCleanerTopLevel = rlCarDetailsCleanerTopLevel;
    this.timeSelector = timeSelector;
  }

  /**
   * Implementations store the view model and decide whether to schedule a rebind.
   */
  public abstract void setVM(@Nullable CarDetailCleanerFragmentViewModel VM);

  @Nullable
  public CarDetailCleanerFragmentViewModel getVM() {
    return mVM;
  }

  /**
   * Implementations store the fragment and decide whether to schedule a rebind.
   */
  public abstract void setFragment(@Nullable CarDetailsCleanerFragment Fragment);

  @Nullable
  public CarDetailsCleanerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCarDetailsCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentCarDetailsCleanerBinding>inflateInternal(inflater, R.layout.fragment_car_details_cleaner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarDetailsCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentCarDetailsCleanerBinding>inflateInternal(inflater, R.layout.fragment_car_details_cleaner, null, false, component);
  }

  public static FragmentCarDetailsCleanerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarDetailsCleanerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_car_details_cleaner, since
    // that layout id is what bind is asked to match.
    return (FragmentCarDetailsCleanerBinding)bind(component, view, R.layout.fragment_car_details_cleaner);
  }
}
