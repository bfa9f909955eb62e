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
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationThankYouFragment;

public abstract class FragmentGigReservationThankyouBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final TextView pickupValue;

  @NonNull
  public final TextView plateTitle;

  @NonNull
  public final TextView plateValue;

  @NonNull
  public final TextView reservationConfirmedMessage;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView thankyou;

  @NonNull
  public final View tyNoInsLine;

  @NonNull
  public final TextView tyNoInsReq;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView vidTitle;

  @NonNull
  public final TextView vidValue;

  /**
   * Last value handed to setNoInspection; the subclass reads it on rebind to choose which rows are
   * visible and which pickup title string to show. It is false until first set.
   */
  @Bindable
  protected boolean mNoInspection;

  /**
   * Fragment whose close handler the subclass attaches to the close controls; null until
   * setFragment is called.
   */
  @Bindable
  protected GigReservationThankYouFragment mFragment;

  /**
   * Only the subclass calls this, passing views it has already located in the inflated layout;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentGigReservationThankyouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTitle, TextView addressValue, ImageView check,
      ImageView close, Button closeBtn, Guideline leftGuideline, TextView message,
      TextView nameTitle, TextView nameValue, TextView pickupTitle, TextView pickupValue,
      TextView plateTitle, TextView plateValue, TextView reservationConfirmedMessage,
      Guideline rightGuideline, TextView thankyou, View tyNoInsLine, TextView tyNoInsReq,
      TextView vehicle, TextView vidTitle, TextView vidValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.check = check;
    this.close = close;
    this.closeBtn = closeBtn;
    this.leftGuideline = leftGuideline;
    this.message = message;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.pickupTitle = pickupTitle;
    this.pickupValue = pickupValue;
    this.plateTitle = plateTitle;
    this.plateValue = plateValue;
    this.reservationConfirmedMessage = reservationConfirmedMessage;
    this.rightGuideline = rightGuideline;
    this.thankyou = thankyou;
    this.tyNoInsLine = tyNoInsLine;
    this.tyNoInsReq = tyNoInsReq;
    this.vehicle = vehicle;
    this.vidTitle = vidTitle;
    this.vidValue = vidValue;
  }

  /**
   * Implementations must store the value in mNoInspection and schedule a rebind, because
   * getNoInspection only reads that field.
   */
  public abstract void setNoInspection(boolean noInspection);

  public boolean getNoInspection() {
    return mNoInspection;
  }

  /**
   * Implementations must store the fragment in mFragment, which getFragment returns as is.
   */
  public abstract void setFragment(GigReservationThankYouFragment fragment);

  public GigReservationThankYouFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static FragmentGigReservationThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pick the binding component; the non-deprecated
   * overloads pass DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static FragmentGigReservationThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGigReservationThankyouBinding>inflateInternal(inflater, R.layout.fragment_gig_reservation_thankyou, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached; equivalent to the component overload
   * with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentGigReservationThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGigReservationThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGigReservationThankyouBinding>inflateInternal(inflater, R.layout.fragment_gig_reservation_thankyou, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; the view is expected to come from
   * this layout.
   */
  public static FragmentGigReservationThankyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGigReservationThankyouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (FragmentGigReservationThankyouBinding)bind(component, view, R.layout.fragment_gig_reservation_thankyou);
  }
}
