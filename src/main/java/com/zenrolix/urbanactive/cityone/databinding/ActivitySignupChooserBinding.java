/*
 * Declares the binding for R.layout.activity_signup_chooser: public final references to eight
 * views, two bindable variables (the chooser activity and a guestEnabled flag), and static
 * factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call inflateInternal, or bind for an existing view, with the layout id. A
 * generated subclass implements both setters and the rebinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;

public abstract class ActivitySignupChooserBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView gigTitle;

  @NonNull
  public final LinearLayout llChooserOptions;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mavenTitle;

  @NonNull
  public final TextView message;

  /**
   * Backing field for the activity variable; null until setActivity runs, and the subclass reads
   * it to fill in text and click handlers.
   */
  @Bindable
  protected SignUpChooserActivity mActivity;

  /**
   * Primitive boolean, so it starts false and getGuestEnabled returns false until the setter runs.
   */
  @Bindable
  protected boolean mGuestEnabled;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast in this parameter order.
   */
  protected ActivitySignupChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, View divider, TextView footer, TextView gigTitle, LinearLayout llChooserOptions,
      ImageView logo, TextView mavenTitle, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.divider = divider;
    this.footer = footer;
    this.gigTitle = gigTitle;
    this.llChooserOptions = llChooserOptions;
    this.logo = logo;
    this.mavenTitle = mavenTitle;
    this.message = message;
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and schedule a rebind.
   */
  public abstract void setActivity(@Nullable SignUpChooserActivity Activity);

  @Nullable
  public SignUpChooserActivity getActivity() {
    return mActivity;
  }

  /**
   * Abstract like setActivity; what a change triggers is decided by the subclass.
   */
  public abstract void setGuestEnabled(boolean GuestEnabled);

  public boolean getGuestEnabled() {
    return mGuestEnabled;
  }

  @NonNull
  public static ActivitySignupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return ViewDataBinding.<ActivitySignupChooserBinding>inflateInternal(inflater, R.layout.activity_signup_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<ActivitySignupChooserBinding>inflateInternal(inflater, R.layout.activity_signup_chooser, null, false, component);
  }

  public static ActivitySignupChooserBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, whose id selects the binding class.
    return (ActivitySignupChooserBinding)bind(component, view, R.layout.activity_signup_chooser);
  }
}
