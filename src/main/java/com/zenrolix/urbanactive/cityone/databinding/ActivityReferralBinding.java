/*
 * Declares the binding type for the referral screen: seven view references plus three bindable
 * values, the referral code, the discount text and the ReferralActivity. Each value has an
 * abstract setter for the concrete subclass and a getter that returns the stored field. Static
 * inflate and bind helpers fill in DataBindingUtil's default component where none is given and
 * inflate or bind against R.layout.activity_referral.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ReferralActivity;

public abstract class ActivityReferralBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final TextView message2;

  @NonNull
  public final AppCompatTextView referralCode;

  @NonNull
  public final TextView referralTitle;

  @NonNull
  public final Button shareBtn;

  /**
   * Protected so the concrete subclass's setters can assign these; the getters below read them
   * back and return null unless a value was set.
   */
  @Bindable
  protected String mCode;

  @Bindable
  protected String mDiscount;

  @Bindable
  protected ReferralActivity mActivity;

  protected ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentContainer, TextView header, ImageView inviteImg, TextView message2,
      AppCompatTextView referralCode, TextView referralTitle, Button shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.header = header;
    this.inviteImg = inviteImg;
    this.message2 = message2;
    this.referralCode = referralCode;
    this.referralTitle = referralTitle;
    this.shareBtn = shareBtn;
  }

  /**
   * Abstract, so the concrete binding decides how a new code is stored and applied to the views.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  /**
   * Abstract like setCode; getDiscount returns whatever the subclass last stored.
   */
  public abstract void setDiscount(@Nullable String discount);

  @Nullable
  public String getDiscount() {
    return mDiscount;
  }

  /**
   * The activity is held like the other two values, so the layout can refer to it after
   * setActivity.
   */
  public abstract void setActivity(@Nullable ReferralActivity activity);

  @Nullable
  public ReferralActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, null, false, component);
  }

  public static ActivityReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the activity_referral layout id and casts the result to this type.
    return (ActivityReferralBinding)bind(component, view, R.layout.activity_referral);
  }
}
