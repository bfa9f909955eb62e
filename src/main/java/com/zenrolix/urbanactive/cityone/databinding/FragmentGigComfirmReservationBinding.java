/*
 * Abstract binding for the reservation confirmation dialog layout. It keeps final references to
 * the layout's views, including the binding of an included quote box. It declares two bindable
 * variables, a view model and the fragment, whose setters a subclass implements. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which builds the concrete
 * binding. The overloads without a component use DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;

public abstract class FragmentGigComfirmReservationBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView firstResMessage;

  /**
   * A binding for an included layout rather than a plain view; the quote box's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutQuoteBoxBinding gigConfirmQuoteBox;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView plateTitle;

  @NonNull
  public final TextView plateValue;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button promoButton;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button secondaryBtn;

  @NonNull
  public final TextView title;

  /**
   * Backing fields for the two bindable variables; getVm and getFragment return whatever was last
   * stored here, possibly null.
   */
  @Bindable
  protected GigReservationConfirmDialogFragment.ViewModel mVm;

  @Bindable
  protected GigReservationConfirmDialogFragment mFragment;

  protected FragmentGigComfirmReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTitle, TextView addressValue, ImageView close,
      TextView dateTitle, TextView dateValue, TextView firstResMessage,
      LayoutQuoteBoxBinding gigConfirmQuoteBox, Guideline leftGuideline, TextView message,
      TextView nameTitle, TextView nameValue, TextView plateTitle, TextView plateValue,
      Button primaryBtn, Button promoButton, Guideline rightGuideline, Button secondaryBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.close = close;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.firstResMessage = firstResMessage;
    this.gigConfirmQuoteBox = gigConfirmQuoteBox;
    // Links the included binding to this one, so its pending bindings are carried out as part of
    // this binding's passes.
    setContainedBinding(this.gigConfirmQuoteBox);
    this.leftGuideline = leftGuideline;
    this.message = message;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.plateTitle = plateTitle;
    this.plateValue = plateValue;
    this.primaryBtn = primaryBtn;
    this.promoButton = promoButton;
    this.rightGuideline = rightGuideline;
    this.secondaryBtn = secondaryBtn;
    this.title = title;
  }

  /**
   * Abstract: storing the value and requesting a rebind are left to the subclass for this layout.
   */
  public abstract void setVm(@Nullable GigReservationConfirmDialogFragment.ViewModel vm);

  @Nullable
  public GigReservationConfirmDialogFragment.ViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm; a null fragment is allowed by the annotation.
   */
  public abstract void setFragment(@Nullable GigReservationConfirmDialogFragment fragment);

  @Nullable
  public GigReservationConfirmDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentGigComfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGigComfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed through the generic
    // parameter so no cast is needed here.
    return ViewDataBinding.<FragmentGigComfirmReservationBinding>inflateInternal(inflater, R.layout.fragment_gig_comfirm_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGigComfirmReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGigComfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the views detached; the root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentGigComfirmReservationBinding>inflateInternal(inflater, R.layout.fragment_gig_comfirm_reservation, null, false, component);
  }

  public static FragmentGigComfirmReservationBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGigComfirmReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout; the result is cast to this type because
    // the superclass method returns the general binding type.
    return (FragmentGigComfirmReservationBinding)bind(component, view, R.layout.fragment_gig_comfirm_reservation);
  }
}
