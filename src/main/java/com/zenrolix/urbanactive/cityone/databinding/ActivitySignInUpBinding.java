/*
 * Exposes the sign-in and sign-up screen's views as final fields and holds three bindable
 * variables: a sign-up flag, a ConfigManager and a SignInUpActivity. Their abstract setters are
 * implemented by ActivitySignInUpBindingImpl. Callers get an instance from an inflate overload,
 * which inflates R.layout.activity_sign_in_up, or from bind, which wraps a view already inflated
 * from that layout. They then call the setters so the subclass can update visibility and click
 * handling. Every view field is assigned once in the constructor and never changes afterwards.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySignInUpBinding extends ViewDataBinding {
  @NonNull
  public final Button attemptSignInButton;

  @NonNull
  public final TextView continueAsGuestButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgotPasswordField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final RelativeLayout signInUpBaseLayout;

  @NonNull
  public final ImageView signInUpLogoImageView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDebugOptionsButton;

  @NonNull
  public final TextView tvFailure;

  /**
   * Read by the subclass to choose whether signUpButton is VISIBLE or INVISIBLE; it stays false
   * until setSignUpEnabled is called.
   */
  @Bindable
  protected boolean mSignUpEnabled;

  /**
   * Supplies the guest-mode feature flag that decides whether continueAsGuestButton shows; it may
   * stay null, which the subclass treats as guest mode off.
   */
  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Target of the FAQ click listener that the subclass installs; while it is null, that view has
   * no listener.
   */
  @Bindable
  protected SignInUpActivity mActivity;

  /**
   * Receives views the subclass has already located and cast; each argument is stored in the field
   * of the same name, so the subclass must pass them in exactly this order.
   */
  protected ActivitySignInUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button attemptSignInButton, TextView continueAsGuestButton, TextInputEditText emailField,
      TextInputLayout emailLayout, TextView forgotPasswordField, ImageView imageView,
      TextInputEditText passwordField, TextInputLayout passwordLayout,
      RelativeLayout signInUpBaseLayout, ImageView signInUpLogoImageView, Button signUpButton,
      TextView title, TextView tvDebugOptionsButton, TextView tvFailure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptSignInButton = attemptSignInButton;
    this.continueAsGuestButton = continueAsGuestButton;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.forgotPasswordField = forgotPasswordField;
    this.imageView = imageView;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.signInUpBaseLayout = signInUpBaseLayout;
    this.signInUpLogoImageView = signInUpLogoImageView;
    this.signUpButton = signUpButton;
    this.title = title;
    this.tvDebugOptionsButton = tvDebugOptionsButton;
    this.tvFailure = tvFailure;
  }

  public abstract void setSignUpEnabled(boolean signUpEnabled);

  public boolean getSignUpEnabled() {
    return mSignUpEnabled;
  }

  public abstract void setConfigManager(ConfigManager configManager);

  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  public abstract void setActivity(SignInUpActivity activity);

  public SignInUpActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the library's default binding component; attachToRoot decides whether the
   * inflated layout is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInUpBinding>inflateInternal(inflater, R.layout.activity_sign_in_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to its window
   * or container itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInUpBinding>inflateInternal(inflater, R.layout.activity_sign_in_up, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.activity_sign_in_up; the cast in the
   * overload below holds only for a view of that layout.
   */
  public static ActivitySignInUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignInUpBinding)bind(component, view, R.layout.activity_sign_in_up);
  }
}
