/*
 * Declares the landing screen binding's five view fields and two bindable values, a guest flag and
 * a LandingActivity, and leaves their setters to a subclass. Every static inflate and bind helper
 * ends in a ViewDataBinding call for R.layout.activity_landing. The overloads without a component
 * fill in DataBindingUtil's default component.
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

import com.zenrolix.urbanactive.cityone.LandingActivity;
import com.zenrolix.urbanactive.cityone.R;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final TextView explore;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView notReady;

  @NonNull
  public final Button signup;

  /**
   * These fields are read by the getters here but written only by the subclass setters, which also
   * schedule the rebind.
   */
  @Bindable
  protected boolean mGuestEnabled;

  @Bindable
  protected LandingActivity mActivity;

  /**
   * Stores each view once. The fields are final, so a binding always refers to the same views.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView explore, Button login, ImageView logo, TextView notReady, Button signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explore = explore;
    this.login = login;
    this.logo = logo;
    this.notReady = notReady;
    this.signup = signup;
  }

  public abstract void setGuestEnabled(boolean guestEnabled);

  public boolean getGuestEnabled() {
    return mGuestEnabled;
  }

  public abstract void setActivity(LandingActivity activity);

  public LandingActivity getActivity() {
    return mActivity;
  }

  /**
   * Passes root and attachToRoot through unchanged, so the caller decides whether the inflated
   * view joins root.
   */
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned binding's root view is not
   * attached to anything.
   */
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view by the activity_landing layout id, then casts it to this type.
   */
  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
