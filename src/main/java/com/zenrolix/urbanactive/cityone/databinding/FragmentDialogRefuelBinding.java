/*
 * Base binding for the refuel dialog layout. It holds the OK button, a RelativeLayout and the
 * title TextView, plus bindable fields for a click listener, several strings and a boolean. Each
 * field has a getter here and an abstract setter that a subclass implements. Every inflate
 * overload ends in inflateInternal with fragment_dialog_refuel; bind attaches to a view of that
 * layout that is already inflated.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;

/**
 * Subclasses implement the setters and decide whether setting a value schedules a rebind.
 */
public abstract class FragmentDialogRefuelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFuelOK;

  @Bindable
  protected RefuelDialogFragment mClickListener;

  @Bindable
  protected String mDriverID;

  @Bindable
  protected String mErrorCode;

  @Bindable
  protected String mFuelType;

  @Bindable
  protected String mMessageString;

  @Bindable
  protected String mOdometerValue;

  /**
   * This is a primitive, so it reads false until setShowOdoAndZipCode is called.
   */
  @Bindable
  protected boolean mShowOdoAndZipCode;

  @Bindable
  protected String mZipCode;

  @NonNull
  public final RelativeLayout llRefuel;

  @NonNull
  public final TextView tvRefuelTitle;

  /**
   * _localFieldCount goes to the parent and sizes the slots for listeners on observable values.
   */
  protected FragmentDialogRefuelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFuelOK, RelativeLayout llRefuel, TextView tvRefuelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFuelOK = btnFuelOK;
    this.llRefuel = llRefuel;
    this.tvRefuelTitle = tvRefuelTitle;
  }

  public abstract void setClickListener(@Nullable RefuelDialogFragment clickListener);

  @Nullable
  public RefuelDialogFragment getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentDialogRefuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogRefuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentDialogRefuelBinding>inflateInternal(inflater, R.layout.fragment_dialog_refuel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRefuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogRefuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached anywhere.
    return ViewDataBinding.<FragmentDialogRefuelBinding>inflateInternal(inflater, R.layout.fragment_dialog_refuel, null, false, component);
  }

  public static FragmentDialogRefuelBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @Deprecated
  public static FragmentDialogRefuelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to create for the view.
    return (FragmentDialogRefuelBinding)bind(component, view, R.layout.fragment_dialog_refuel);
  }

  /**
   * Each of these setters is abstract, so the subclass decides how a new value reaches the views.
   */
  public abstract void setFuelType(@Nullable String fuelType);

  @Nullable
  public String getFuelType() {
    return mFuelType;
  }

  public abstract void setZipCode(@Nullable String zipCode);

  @Nullable
  public String getZipCode() {
    return mZipCode;
  }

  public abstract void setErrorCode(@Nullable String errorCode);

  @Nullable
  public String getErrorCode() {
    return mErrorCode;
  }

  public abstract void setDriverID(@Nullable String driverID);

  @Nullable
  public String getDriverID() {
    return mDriverID;
  }

  public abstract void setOdometerValue(@Nullable String odometerValue);

  @Nullable
  public String getOdometerValue() {
    return mOdometerValue;
  }

  public abstract void setShowOdoAndZipCode(boolean showOdoAndZipCode);

  /**
   * Returns the stored flag directly. It is false until a value has been set.
   */
  public boolean getShowOdoAndZipCode() {
    return mShowOdoAndZipCode;
  }

  public abstract void setMessageString(@Nullable String messageString);

  @Nullable
  public String getMessageString() {
    return mMessageString;
  }
}
