/*
 * Declares the typed view fields and bindable variables for the fragment_car_details_gig layout,
 * plus the static entry points that inflate or bind that layout. A subclass supplies the setter
 * bodies for the view model and the fragment. The constructor stores each view and registers the
 * three nested layout bindings. Every inflate and bind overload ends in ViewDataBinding's lookup
 * by the same layout id.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailGigFragmentVm;

public abstract class FragmentCarDetailsGigBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraNote;

  @NonNull
  public final ImageView cdGigImage;

  /**
   * This nested binding belongs to an included layout, so it is registered in the constructor and
   * rebinds along with this one.
   */
  @NonNull
  public final LayoutLdwBoxBinding cdGigLdw;

  @NonNull
  public final Button cdGigPromoBtn;

  @NonNull
  public final LayoutQuoteBoxBinding cdGigQuoteBox;

  @NonNull
  public final Button cdGigResButton;

  @NonNull
  public final ScrollView cdGigScrollView;

  @NonNull
  public final FrameLayout cdGigSpinner;

  @NonNull
  public final TextView cdGigSubTitle;

  @NonNull
  public final LayoutReservationTimeGigBinding cdGigTimeLayout;

  @NonNull
  public final TextView cdGigTitle;

  @NonNull
  public final LinearLayout includedContainer;

  /**
   * Protected storage read by the getter. Only the abstract setter in the subclass assigns and
   * rebinds it.
   */
  @Bindable
  protected CarDetailGigFragmentVm mViewModel;

  @Bindable
  protected CarDetailsGigFragment mFragment;

  protected FragmentCarDetailsGigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraNote, ImageView cdGigImage, LayoutLdwBoxBinding cdGigLdw,
      Button cdGigPromoBtn, LayoutQuoteBoxBinding cdGigQuoteBox, Button cdGigResButton,
      ScrollView cdGigScrollView, FrameLayout cdGigSpinner, TextView cdGigSubTitle,
      LayoutReservationTimeGigBinding cdGigTimeLayout, TextView cdGigTitle,
      LinearLayout includedContainer) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraNote = cameraNote;
    this.cdGigImage = cdGigImage;
    this.cdGigLdw = cdGigLdw;
    // Registering the included binding lets this binding manage it as a child, for example when
    // executing pending bindings.
    setContainedBinding(this.cdGigLdw);
    this.cdGigPromoBtn = cdGigPromoBtn;
    this.cdGigQuoteBox = cdGigQuoteBox;
    setContainedBinding(this.cdGigQuoteBox);
    this.cdGigResButton = cdGigResButton;
    this.cdGigScrollView = cdGigScrollView;
    this.cdGigSpinner = cdGigSpinner;
    this.cdGigSubTitle = cdGigSubTitle;
    this.cdGigTimeLayout = cdGigTimeLayout;
    setContainedBinding(this.cdGigTimeLayout);
    this.cdGigTitle = cdGigTitle;
    this.includedContainer = includedContainer;
  }

  public abstract void setViewModel(@Nullable CarDetailGigFragmentVm viewModel);

  @Nullable
  public CarDetailGigFragmentVm getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable CarDetailsGigFragment fragment);

  @Nullable
  public CarDetailsGigFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCarDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads pass the default binding component, and the deprecated ones let a caller
    // supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarDetailsGigBinding>inflateInternal(inflater, R.layout.fragment_car_details_gig, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarDetailsGigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentCarDetailsGigBinding>inflateInternal(inflater, R.layout.fragment_car_details_gig, null, false, component);
  }

  @NonNull
  public static FragmentCarDetailsGigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarDetailsGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base lookup returns ViewDataBinding. The layout id selects
    // which binding class is built for the view.
    return (FragmentCarDetailsGigBinding)bind(component, view, R.layout.fragment_car_details_gig);
  }
}
