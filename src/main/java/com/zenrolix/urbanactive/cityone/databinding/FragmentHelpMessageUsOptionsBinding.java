/*
 * Declares the binding for the fragment_help_message_us_options layout. It exposes a LinearLayout
 * of help items that holds two included LayoutHelpItemBinding children, lMessageAdvisor and
 * lSubmitRequest, plus a bindable HelpMessageUsOptionsFragmentViewModel variable. The constructor
 * registers each child with setContainedBinding so that it becomes part of this binding's tree.
 * The subclass implements setVM and fills both children from the model. The static inflate and
 * bind methods build the binding from the layout id and default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel;

public abstract class FragmentHelpMessageUsOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHelpItemBinding lMessageAdvisor;

  @NonNull
  public final LayoutHelpItemBinding lSubmitRequest;

  @NonNull
  public final LinearLayout lvHelpItems;

  @Bindable
  protected HelpMessageUsOptionsFragmentViewModel mVM;

  protected FragmentHelpMessageUsOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHelpItemBinding lMessageAdvisor,
      LayoutHelpItemBinding lSubmitRequest, LinearLayout lvHelpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lMessageAdvisor = lMessageAdvisor;
    // setContainedBinding marks the child as owned by this binding, so the child's rebind requests
    // go through this binding instead of being scheduled on their own.
    setContainedBinding(this.lMessageAdvisor);
    this.lSubmitRequest = lSubmitRequest;
    setContainedBinding(this.lSubmitRequest);
    this.lvHelpItems = lvHelpItems;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; a null model is allowed
   * and clears both children.
   */
  public abstract void setVM(@Nullable HelpMessageUsOptionsFragmentViewModel VM);

  @Nullable
  public HelpMessageUsOptionsFragmentViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentHelpMessageUsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpMessageUsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for this layout id; with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentHelpMessageUsOptionsBinding>inflateInternal(inflater, R.layout.fragment_help_message_us_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpMessageUsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpMessageUsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<FragmentHelpMessageUsOptionsBinding>inflateInternal(inflater, R.layout.fragment_help_message_us_options, null, false, component);
  }

  public static FragmentHelpMessageUsOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpMessageUsOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of fragment_help_message_us_options.
    return (FragmentHelpMessageUsOptionsBinding)bind(component, view, R.layout.fragment_help_message_us_options);
  }
}
