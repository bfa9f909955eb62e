/*
 * Typed binding for the fragment_guest_limitation layout, holding final references to its four
 * buttons and the body text view, with no bindable variables. The static inflate and bind
 * overloads all resolve to ViewDataBinding calls with this layout id, using DataBindingUtil's
 * default component unless the caller supplies one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentGuestLimitationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final TextView guestLimitationBody;

  /**
   * Called only by the concrete subclass with views it has already found in the inflated layout.
   */
  protected FragmentGuestLimitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSignIn, Button btnSignUp, Button btnXClose,
      TextView guestLimitationBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnXClose = btnXClose;
    this.guestLimitationBody = guestLimitationBody;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static FragmentGuestLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; the non-deprecated overloads pass the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentGuestLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLimitationBinding>inflateInternal(inflater, R.layout.fragment_guest_limitation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached.
   */
  @NonNull
  public static FragmentGuestLimitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLimitationBinding>inflateInternal(inflater, R.layout.fragment_guest_limitation, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the view is expected to come from this
   * layout.
   */
  public static FragmentGuestLimitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestLimitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (FragmentGuestLimitationBinding)bind(component, view, R.layout.fragment_guest_limitation);
  }
}
