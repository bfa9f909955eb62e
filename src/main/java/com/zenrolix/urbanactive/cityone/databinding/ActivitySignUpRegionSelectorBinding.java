/*
 * Exposes the region selector screen's views as final fields and holds one bindable
 * SignUpRegionSelectorActivityViewModel, whose abstract setter
 * ActivitySignUpRegionSelectorBindingImpl implements. Instances come from the inflate overloads,
 * which inflate R.layout.activity_sign_up_region_selector, or from bind, which wraps an existing
 * view of that layout. The caller then sets the view model so that button clicks have a target.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel;

public abstract class ActivitySignUpRegionSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView explore;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references
   * together.
   */
  @NonNull
  public final Group footer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView notReady;

  @NonNull
  public final TextView prompt;

  /**
   * Receives the clicks the subclass forwards; clicks that arrive while it is null are ignored
   * there.
   */
  @Bindable
  protected SignUpRegionSelectorActivityViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged, so the subclass
   * must keep this order.
   */
  protected ActivitySignUpRegionSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button back, TextView countryText, TextView explore, Group footer,
      ImageView logo, Button next, TextView notReady, TextView prompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.countryText = countryText;
    this.explore = explore;
    this.footer = footer;
    this.logo = logo;
    this.next = next;
    this.notReady = notReady;
    this.prompt = prompt;
  }

  public abstract void setViewModel(SignUpRegionSelectorActivityViewModel viewModel);

  public SignUpRegionSelectorActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; attachToRoot chooses between adding the layout
   * to root and using root only for layout parameters.
   */
  @NonNull
  public static ActivitySignUpRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpRegionSelectorBinding>inflateInternal(inflater, R.layout.activity_sign_up_region_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and with no parent, so the caller must add getRoot() to its container or
   * window.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpRegionSelectorBinding>inflateInternal(inflater, R.layout.activity_sign_up_region_selector, null, false, component);
  }

  /**
   * The view must come from R.layout.activity_sign_up_region_selector for the cast in the overload
   * below to hold.
   */
  public static ActivitySignUpRegionSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpRegionSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySignUpRegionSelectorBinding)bind(component, view, R.layout.activity_sign_up_region_selector);
  }
}
