/*
 * Declares the binding type for the fragment_thank_you layout. Final fields give typed access to
 * its buttons, info rows and text views, and a bindable ConfigManager is held for a subclass to
 * set. Every inflate and bind factory ends in ViewDataBinding with R.layout.fragment_thank_you,
 * and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

/**
 * Abstract because setConfigManager, and the work of pushing its values into the views, is left to
 * a concrete subclass.
 */
public abstract class FragmentThankYouBinding extends ViewDataBinding {
  @NonNull
  public final Button btnThankYouClose;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final LinearLayout llDropOffTimeInfo;

  @NonNull
  public final LinearLayout llPickUpLocationInfo;

  @NonNull
  public final LinearLayout llPickUpTimeInfo;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvDecalId;

  @NonNull
  public final TextView tvDropOffTime;

  @NonNull
  public final TextView tvDropOffTitle;

  @NonNull
  public final TextView tvEmailNotification;

  @NonNull
  public final TextView tvLicensePlate2;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvPickUpLocationTitle;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickUpTitle;

  @NonNull
  public final TextView tvReservationNo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Stores the views the subclass has already located; _localFieldCount goes to ViewDataBinding as
   * the number of observable slots.
   */
  protected FragmentThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnThankYouClose, Button btnXClose, LinearLayout llDropOffTimeInfo,
      LinearLayout llPickUpLocationInfo, LinearLayout llPickUpTimeInfo, TextView tvCarModel,
      TextView tvDecalId, TextView tvDropOffTime, TextView tvDropOffTitle,
      TextView tvEmailNotification, TextView tvLicensePlate2, TextView tvPickUpLocation,
      TextView tvPickUpLocationTitle, TextView tvPickUpTime, TextView tvPickUpTitle,
      TextView tvReservationNo, TextView tvTotal, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnThankYouClose = btnThankYouClose;
    this.btnXClose = btnXClose;
    this.llDropOffTimeInfo = llDropOffTimeInfo;
    this.llPickUpLocationInfo = llPickUpLocationInfo;
    this.llPickUpTimeInfo = llPickUpTimeInfo;
    this.tvCarModel = tvCarModel;
    this.tvDecalId = tvDecalId;
    this.tvDropOffTime = tvDropOffTime;
    this.tvDropOffTitle = tvDropOffTitle;
    this.tvEmailNotification = tvEmailNotification;
    this.tvLicensePlate2 = tvLicensePlate2;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvPickUpLocationTitle = tvPickUpLocationTitle;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickUpTitle = tvPickUpTitle;
    this.tvReservationNo = tvReservationNo;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
  }

  public abstract void setConfigManager(ConfigManager configManager);

  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is added to root, and
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_thank_you, passing the default component.
   */
  public static FragmentThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from, and the result is
    // cast to this binding type.
    return (FragmentThankYouBinding)bind(component, view, R.layout.fragment_thank_you);
  }
}
