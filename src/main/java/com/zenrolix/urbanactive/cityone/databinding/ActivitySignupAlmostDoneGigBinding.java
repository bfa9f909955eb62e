/*
 * Declares the binding for R.layout.activity_signup_almost_done_gig: public final references to
 * nine views from that layout, the bindable activity variable, and static factories. Each factory
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart. That counterpart calls inflateInternal or bind with the layout id. A generated
 * subclass supplies setActivity and decides what a change to the variable triggers.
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
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;

public abstract class ActivitySignupAlmostDoneGigBinding extends ViewDataBinding {
  @NonNull
  public final Button complete;

  @NonNull
  public final TextView disclosure;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the activity variable; getActivity returns it, and it stays null until the
   * subclass setter assigns it.
   */
  @Bindable
  protected SignUpAlmostDoneActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already located and cast by the subclass.
   */
  protected ActivitySignupAlmostDoneGigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button complete, TextView disclosure, Guideline guideline,
      Guideline leftGuideline, ImageView logo, TextView message, ImageView profile,
      Guideline rightGuideline, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.disclosure = disclosure;
    this.guideline = guideline;
    this.leftGuideline = leftGuideline;
    this.logo = logo;
    this.message = message;
    this.profile = profile;
    this.rightGuideline = rightGuideline;
    this.title = title;
  }

  /**
   * Abstract so that the generated subclass can attach its dirty-flag and rebind logic to the
   * assignment.
   */
  public abstract void setActivity(@Nullable SignUpAlmostDoneActivity Activity);

  @Nullable
  public SignUpAlmostDoneActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySignupAlmostDoneGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil has set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupAlmostDoneGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with a parent and false, the
    // parent supplies layout params but the view is not added to it.
    return ViewDataBinding.<ActivitySignupAlmostDoneGigBinding>inflateInternal(inflater, R.layout.activity_signup_almost_done_gig, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupAlmostDoneGigBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, usually used for setContentView or when the caller attaches the view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupAlmostDoneGigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false means the root element's layout_ attributes have no
    // parent to apply to.
    return ViewDataBinding.<ActivitySignupAlmostDoneGigBinding>inflateInternal(inflater, R.layout.activity_signup_almost_done_gig, null, false, component);
  }

  public static ActivitySignupAlmostDoneGigBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one found after setContentView, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupAlmostDoneGigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells ViewDataBinding
    // which binding class to build.
    return (ActivitySignupAlmostDoneGigBinding)bind(component, view, R.layout.activity_signup_almost_done_gig);
  }
}
