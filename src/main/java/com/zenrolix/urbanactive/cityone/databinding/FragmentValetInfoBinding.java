/*
 * Exposes the two buttons and nine text views of the fragment_valet_info layout as typed final
 * fields, and offers static entry points that either inflate that layout or attach to a view that
 * is already inflated. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_valet_info. The
 * overloads without a component argument fill it from DataBindingUtil.getDefaultComponent(). The
 * concrete subclass locates the views and passes them to the constructor, so each field is set
 * once.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentValetInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnValetInfoGotIt;

  @NonNull
  public final Button btnValetInfoX;

  @NonNull
  public final TextView tvValetInfoOne;

  @NonNull
  public final TextView tvValetInfoOneText;

  @NonNull
  public final TextView tvValetInfoOneTitle;

  @NonNull
  public final TextView tvValetInfoThree;

  @NonNull
  public final TextView tvValetInfoThreeText;

  @NonNull
  public final TextView tvValetInfoThreeTitle;

  @NonNull
  public final TextView tvValetInfoTwo;

  @NonNull
  public final TextView tvValetInfoTwoText;

  @NonNull
  public final TextView tvValetInfoTwoTitle;

  /**
   * Takes the views in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this sequence: because the nine text views share one type, a swap still compiles and
   * silently points a field at the wrong widget.
   */
  protected FragmentValetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnValetInfoGotIt, Button btnValetInfoX, TextView tvValetInfoOne,
      TextView tvValetInfoOneText, TextView tvValetInfoOneTitle, TextView tvValetInfoThree,
      TextView tvValetInfoThreeText, TextView tvValetInfoThreeTitle, TextView tvValetInfoTwo,
      TextView tvValetInfoTwoText, TextView tvValetInfoTwoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValetInfoGotIt = btnValetInfoGotIt;
    this.btnValetInfoX = btnValetInfoX;
    this.tvValetInfoOne = tvValetInfoOne;
    this.tvValetInfoOneText = tvValetInfoOneText;
    this.tvValetInfoOneTitle = tvValetInfoOneTitle;
    this.tvValetInfoThree = tvValetInfoThree;
    this.tvValetInfoThreeText = tvValetInfoThreeText;
    this.tvValetInfoThreeTitle = tvValetInfoThreeTitle;
    this.tvValetInfoTwo = tvValetInfoTwo;
    this.tvValetInfoTwoText = tvValetInfoTwoText;
    this.tvValetInfoTwoTitle = tvValetInfoTwoTitle;
  }

  @NonNull
  public static FragmentValetInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Parent and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValetInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentValetInfoBinding>inflateInternal(inflater, R.layout.fragment_valet_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValetInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValetInfoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentValetInfoBinding>inflateInternal(inflater, R.layout.fragment_valet_info, null, false, component);
  }

  public static FragmentValetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValetInfoBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from fragment_valet_info.
    return (FragmentValetInfoBinding)bind(component, view, R.layout.fragment_valet_info);
  }
}
