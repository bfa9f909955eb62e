/*
 * Base type for the section layout of a my-info block. Its static inflate and bind methods produce
 * a binding for R.layout.layout_my_info_block_section, and mVM holds the
 * MyInfoFragment.BlockViewModel that LayoutMyInfoBlockSectionBindingImpl renders.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public abstract class LayoutMyInfoBlockSectionBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMyInfoBlockSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyInfoBlockSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // parent only supplies layout parameters.
    return (LayoutMyInfoBlockSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_info_block_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyInfoBlockSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyInfoBlockSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached.
    return (LayoutMyInfoBlockSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_info_block_section, null, false, component);
  }

  public static LayoutMyInfoBlockSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyInfoBlockSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view coming from
    // layout_my_info_block_section.
    return (LayoutMyInfoBlockSectionBinding)bind(component, view, R.layout.layout_my_info_block_section);
  }

  @Bindable
  protected MyInfoFragment.BlockViewModel mVM;

  protected LayoutMyInfoBlockSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MyInfoFragment.BlockViewModel getVM() {
    return mVM;
  }

  /**
   * Implementations must store the VM, mark it dirty and schedule a rebind.
   */
  public abstract void setVM(@Nullable MyInfoFragment.BlockViewModel vM);
}
