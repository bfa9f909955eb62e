/*
 * Declares the typed view references and two bindable variables for the fragment_car_details_maven
 * layout. setVM and setFragment are left to a concrete subclass, which also decides how the views
 * react to them. Static inflate and bind methods create an instance or attach one to an existing
 * view. The overloads without a component use DataBindingUtil's default component, and every one
 * ends in inflateInternal or the library's bind with this layout id. Two fields, the quote box and
 * the reservation times, are bindings for included layouts rather than views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;

public abstract class FragmentCarDetailsMavenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cdCityImage;

  @NonNull
  public final ViewPager cdCityImageSlider;

  @NonNull
  public final ViewPagerIndicator cdCityImageSliderIndicators;

  @NonNull
  public final FrameLayout cdCityP2pFeatures;

  @NonNull
  public final Button cdCityPromoBtn;

  @NonNull
  public final LayoutQuoteBoxBinding cdCityQuoteBox;

  @NonNull
  public final LayoutReservationTimeBinding cdCityResTimes;

  @NonNull
  public final Button cdCityReservationButton;

  @NonNull
  public final TextView cdCityRibbon;

  @NonNull
  public final ScrollView cdCityScrollView;

  @NonNull
  public final LinearLayout cdCitySplitPayments;

  @NonNull
  public final TextView cdCitySubTitle;

  @NonNull
  public final LinearLayout cdCityTimeContainer;

  @NonNull
  public final TextView cdCityTitle;

  @NonNull
  public final RadioGroup installmentsSelector;

  /**
   * Holds the view model set by the subclass's setVM; getVM returns it as is, so it is null until
   * setVM is called.
   */
  @Bindable
  protected CarDetailMavenFragmentViewModel mVM;

  /**
   * Holds the fragment set by setFragment; null until that is called.
   */
  @Bindable
  protected CarDetailsMavenFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use; the
   * views arrive already found in the inflated layout.
   */
  protected FragmentCarDetailsMavenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cdCityImage, ViewPager cdCityImageSlider,
      ViewPagerIndicator cdCityImageSliderIndicators, FrameLayout cdCityP2pFeatures,
      Button cdCityPromoBtn, LayoutQuoteBoxBinding cdCityQuoteBox,
      LayoutReservationTimeBinding cdCityResTimes, Button cdCityReservationButton,
      TextView cdCityRibbon, ScrollView cdCityScrollView, LinearLayout cdCitySplitPayments,
      TextView cdCitySubTitle, LinearLayout cdCityTimeContainer, TextView cdCityTitle,
      RadioGroup installmentsSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdCityImage = cdCityImage;
    this.cdCityImageSlider = cdCityImageSlider;
    this.cdCityImageSliderIndicators = cdCityImageSliderIndicators;
    this.cdCityP2pFeatures = cdCityP2pFeatures;
    this.cdCityPromoBtn = cdCityPromoBtn;
    this.cdCityQuoteBox = cdCityQuoteBox;
    // Registers the included binding as contained in this one, so it is managed through this
    // parent.
    setContainedBinding(this.cdCityQuoteBox);
    this.cdCityResTimes = cdCityResTimes;
    // Same registration for the reservation-time include.
    setContainedBinding(this.cdCityResTimes);
    this.cdCityReservationButton = cdCityReservationButton;
    this.cdCityRibbon = cdCityRibbon;
    this.cdCityScrollView = cdCityScrollView;
    this.cdCitySplitPayments = cdCitySplitPayments;
    this.cdCitySubTitle = cdCitySubTitle;
    this.cdCityTimeContainer = cdCityTimeContainer;
    this.cdCityTitle = cdCityTitle;
    this.installmentsSelector = installmentsSelector;
  }

  /**
   * Storing the view model into mVM and refreshing the views is left to the subclass.
   */
  public abstract void setVM(@Nullable CarDetailMavenFragmentViewModel VM);

  @Nullable
  public CarDetailMavenFragmentViewModel getVM() {
    return mVM;
  }

  public abstract void setFragment(@Nullable CarDetailsMavenFragment Fragment);

  @Nullable
  public CarDetailsMavenFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCarDetailsMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCarDetailsMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarDetailsMavenBinding>inflateInternal(inflater, R.layout.fragment_car_details_maven, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarDetailsMavenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCarDetailsMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree.
    return ViewDataBinding.<FragmentCarDetailsMavenBinding>inflateInternal(inflater, R.layout.fragment_car_details_maven, null, false, component);
  }

  @NonNull
  public static FragmentCarDetailsMavenBinding bind(@NonNull View view) {
    // Uses the default component; the layout id passed below lets the library pick the binding for
    // the given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCarDetailsMavenBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view is expected to be the root of
    // fragment_car_details_maven.
    return (FragmentCarDetailsMavenBinding)bind(component, view, R.layout.fragment_car_details_maven);
  }
}
