/*
 * Declares the typed handle for the CVV overlay layout: two named views, card image and message,
 * plus a SignUpCreditCardFragment that serves as the click target. Static inflate and bind
 * factories create or attach an instance for R.layout.signup_payment_cvv_overlay, and the concrete
 * subclass supplies setClickListener and the view wiring.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;

public abstract class SignupPaymentCvvOverlayBinding extends ViewDataBinding {
  /**
   * Returned by getClickListener; it is changed only through the abstract setter, which in the
   * subclass also schedules a rebind.
   */
  @Bindable
  protected SignUpCreditCardFragment mClickListener;

  public final ImageView cardImg;

  public final TextView message;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected SignupPaymentCvvOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImg, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.message = message;
  }

  public abstract void setClickListener(SignUpCreditCardFragment clickListener);

  public SignUpCreditCardFragment getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the layout to root, while false
   * uses root only for layout parameters.
   */
  public static SignupPaymentCvvOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupPaymentCvvOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<SignupPaymentCvvOverlayBinding>inflateInternal(inflater, R.layout.signup_payment_cvv_overlay, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * container.
   */
  public static SignupPaymentCvvOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupPaymentCvvOverlayBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<SignupPaymentCvvOverlayBinding>inflateInternal(inflater, R.layout.signup_payment_cvv_overlay, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static SignupPaymentCvvOverlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupPaymentCvvOverlayBinding bind(View view, Object bindingComponent) {
    return (SignupPaymentCvvOverlayBinding)bind(bindingComponent, view, R.layout.signup_payment_cvv_overlay);
  }
}
