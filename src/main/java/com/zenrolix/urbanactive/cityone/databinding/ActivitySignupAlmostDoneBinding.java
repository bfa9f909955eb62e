/*
 * Exposes the views of the signup almost-done layout as final fields and holds one bindable
 * SignUpAlmostDoneActivity. setActivity is abstract, so a concrete subclass decides what happens
 * when the activity is set. Instances come from inflate, which inflates
 * R.layout.activity_signup_almost_done, or from bind on a view already inflated from that layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity;

public abstract class ActivitySignupAlmostDoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signupAlmostDoneEnvelope;

  @NonNull
  public final ImageView signupAlmostDoneLogo;

  @NonNull
  public final TextView signupAlmostDoneText;

  @NonNull
  public final TextView signupAlmostDoneTitle;

  @NonNull
  public final Button signupAlmostDoneVerify;

  @NonNull
  public final TextView signupAlmostDoneWhatYouAgree;

  /**
   * Null until a subclass's setActivity stores a value; getActivity returns whatever was stored
   * last.
   */
  @Bindable
  protected SignUpAlmostDoneActivity mActivity;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this sequence.
   */
  protected ActivitySignupAlmostDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signupAlmostDoneEnvelope, ImageView signupAlmostDoneLogo,
      TextView signupAlmostDoneText, TextView signupAlmostDoneTitle, Button signupAlmostDoneVerify,
      TextView signupAlmostDoneWhatYouAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupAlmostDoneEnvelope = signupAlmostDoneEnvelope;
    this.signupAlmostDoneLogo = signupAlmostDoneLogo;
    this.signupAlmostDoneText = signupAlmostDoneText;
    this.signupAlmostDoneTitle = signupAlmostDoneTitle;
    this.signupAlmostDoneVerify = signupAlmostDoneVerify;
    this.signupAlmostDoneWhatYouAgree = signupAlmostDoneWhatYouAgree;
  }

  public abstract void setActivity(SignUpAlmostDoneActivity activity);

  public SignUpAlmostDoneActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether the layout joins
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySignupAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_signup_almost_done, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and with no parent, so the caller must add getRoot() to its window or
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_signup_almost_done, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.activity_signup_almost_done, or the cast in the
   * overload below does not hold.
   */
  public static ActivitySignupAlmostDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupAlmostDoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySignupAlmostDoneBinding)bind(component, view, R.layout.activity_signup_almost_done);
  }
}
