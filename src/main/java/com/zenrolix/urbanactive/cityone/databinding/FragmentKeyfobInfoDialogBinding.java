/*
 * Exposes the ViewPager and ViewPagerIndicator of fragment_keyfob_info_dialog, and holds a
 * bindable FobInfoDialogFragment under the name clickListener. Callers inflate or bind the layout
 * with the static factories, then pass the fragment to setClickListener. The subclass implements
 * that setter to mark the binding dirty and rebind.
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
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;

/**
 * Binding for fragment_keyfob_info_dialog: the info pager, its indicator and a close button that
 * calls onClose on the click listener.
 */
public abstract class FragmentKeyfobInfoDialogBinding extends ViewDataBinding {
  /**
   * Only the pager and the indicator are public fields; the subclass keeps the close image as a
   * private field.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPager infoViewPager;

  /**
   * The last fragment given to setClickListener, returned by getClickListener. It is null until a
   * fragment is set.
   */
  @Bindable
  protected FobInfoDialogFragment mClickListener;

  /**
   * Views arrive in alphabetical order of name: the indicator first, then infoViewPager.
   */
  protected FragmentKeyfobInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator indicator, ViewPager infoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.infoViewPager = infoViewPager;
  }

  /**
   * The subclass in this document stores the value, sets a dirty bit, notifies property 56 and
   * requests a rebind.
   */
  public abstract void setClickListener(@Nullable FobInfoDialogFragment clickListener);

  @Nullable
  public FobInfoDialogFragment getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentKeyfobInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentKeyfobInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyfobInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_keyfob_info_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is attached.
   */
  @NonNull
  public static FragmentKeyfobInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyfobInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyfobInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_keyfob_info_dialog, null, false, component);
  }

  /**
   * The view must come from this layout, because the result of bind is cast to this type.
   */
  public static FragmentKeyfobInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyfobInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeyfobInfoDialogBinding)bind(component, view, R.layout.fragment_keyfob_info_dialog);
  }
}
