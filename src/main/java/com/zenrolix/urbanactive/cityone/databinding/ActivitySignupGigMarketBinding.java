/*
 * Declares the typed view fields and the single bindable activity variable for the gig sign-up
 * market layout, leaving setActivity to a subclass. Its static inflate and bind methods create or
 * attach a binding for R.layout.activity_signup_gig_market. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated versions that take one
 * explicitly.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity;
import com.zenrolix.urbanactive.cityone.R;

public abstract class ActivitySignupGigMarketBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView market;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView title;

  /**
   * Holds the activity variable that getActivity returns; it is null by default.
   */
  @Bindable
  protected GigSignUpMarketActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * references are stored once and never reassigned.
   */
  protected ActivitySignupGigMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Guideline guideline, Guideline leftGuideline, ImageView logo, TextView market,
      Button next, ImageView profile, ProgressBar progressbar, Guideline rightGuideline,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.guideline = guideline;
    this.leftGuideline = leftGuideline;
    this.logo = logo;
    this.market = market;
    this.next = next;
    this.profile = profile;
    this.progressbar = progressbar;
    this.rightGuideline = rightGuideline;
    this.title = title;
  }

  public abstract void setActivity(@Nullable GigSignUpMarketActivity activity);

  @Nullable
  public GigSignUpMarketActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySignupGigMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so every inflate path ends in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupGigMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupGigMarketBinding>inflateInternal(inflater, R.layout.activity_signup_gig_market, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupGigMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must attach
    // the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupGigMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupGigMarketBinding>inflateInternal(inflater, R.layout.activity_signup_gig_market, null, false, component);
  }

  @NonNull
  public static ActivitySignupGigMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupGigMarketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was built from activity_signup_gig_market, since bind looks up the
    // binding for that layout id.
    return (ActivitySignupGigMarketBinding)bind(component, view, R.layout.activity_signup_gig_market);
  }
}
