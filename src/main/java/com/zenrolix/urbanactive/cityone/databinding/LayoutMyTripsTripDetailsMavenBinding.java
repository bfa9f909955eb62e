/*
 * Declares the binding type for layout_my_trips_trip_details_maven. It exposes twelve public view
 * references (ten TextViews and two Buttons), two bindable variables (VM and ConfigManager), and
 * static factories that inflate or bind that layout. The setters for both variables are abstract,
 * and the getters return the protected fields those setters fill. Every view field is final and
 * assigned once in the constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven;

/**
 * Details of one Maven trip in the trip list.
 */
public abstract class LayoutMyTripsTripDetailsMavenBinding extends ViewDataBinding {
  @NonNull
  public final TextView directionsAddress;

  @NonNull
  public final TextView directionsText;

  @NonNull
  public final TextView directionsTitle;

  @NonNull
  public final Button mavenMTCancelButton;

  @NonNull
  public final Button mavenMTChangeButton;

  @NonNull
  public final TextView payGas;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView payTolls;

  @NonNull
  public final TextView provideInsurance;

  @NonNull
  public final TextView provideSupport;

  @NonNull
  public final TextView provideTitle;

  @NonNull
  public final TextView provideWifi;

  /**
   * Written through the abstract setVM and read back by getVM.
   */
  @Bindable
  protected LayoutMyTripsTripDetailsMaven mVM;

  /**
   * A second bindable variable, so this layout takes a ConfigManager as well as a view model;
   * either may be null per the annotations.
   */
  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Parameters come in alphabetical order of the field names and are stored one to one; since ten
   * share the type TextView and two share Button, a different order would still compile but put
   * views in the wrong fields.
   */
  protected LayoutMyTripsTripDetailsMavenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView directionsAddress,
      TextView directionsText,
      TextView directionsTitle,
      Button mavenMTCancelButton,
      Button mavenMTChangeButton,
      TextView payGas,
      TextView payTitle,
      TextView payTolls,
      TextView provideInsurance,
      TextView provideSupport,
      TextView provideTitle,
      TextView provideWifi) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable slots this binding
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.directionsAddress = directionsAddress;
    this.directionsText = directionsText;
    this.directionsTitle = directionsTitle;
    this.mavenMTCancelButton = mavenMTCancelButton;
    this.mavenMTChangeButton = mavenMTChangeButton;
    this.payGas = payGas;
    this.payTitle = payTitle;
    this.payTolls = payTolls;
    this.provideInsurance = provideInsurance;
    this.provideSupport = provideSupport;
    this.provideTitle = provideTitle;
    this.provideWifi = provideWifi;
  }

  public abstract void setVM(@Nullable LayoutMyTripsTripDetailsMaven VM);

  @Nullable
  public LayoutMyTripsTripDetailsMaven getVM() {
    return mVM;
  }

  public abstract void setConfigManager(@Nullable ConfigManager configManager);

  @Nullable
  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  @NonNull
  public static LayoutMyTripsTripDetailsMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_my_trips_trip_details_maven under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutMyTripsTripDetailsMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_details_maven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTripsTripDetailsMavenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTripsTripDetailsMavenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutMyTripsTripDetailsMavenBinding>inflateInternal(inflater, R.layout.layout_my_trips_trip_details_maven, null, false, component);
  }

  public static LayoutMyTripsTripDetailsMavenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTripsTripDetailsMavenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_my_trips_trip_details_maven.
    return (LayoutMyTripsTripDetailsMavenBinding)bind(component, view, R.layout.layout_my_trips_trip_details_maven);
  }
}
