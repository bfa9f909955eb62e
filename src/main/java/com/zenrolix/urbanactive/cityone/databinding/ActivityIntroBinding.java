/*
 * Binds the intro layout. It exposes eight views as fields, plus two variables marked @Bindable:
 * an IntroActivity and a guest flag. The setters are abstract, so a concrete binding decides how a
 * new value is stored and applied, while the getters here only return the stored fields. Static
 * inflate and bind overloads create or attach the binding for R.layout.activity_intro, and the
 * plain ones forward DataBindingUtil's default component to the deprecated ones.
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
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.IntroActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;

/**
 * Intro carousel with its navigation texts and buttons.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView explore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView notReady;

  /**
   * A ViewPager, which takes its pages from an adapter the caller sets.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Typed as the app's ViewPagerIndicator, so the layout must declare that class for this view.
   */
  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final TextView skip;

  /**
   * Null until a setter writes it. It is protected so that a subclass can store the value.
   */
  @Bindable
  protected IntroActivity mActivity;

  /**
   * Starts false, the Java default for a boolean, until a setter writes it.
   */
  @Bindable
  protected boolean mGuestEnabled;

  /**
   * The eight views arrive in field order, which a subclass must follow when it passes its slots.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView explore,
      ImageView logo,
      Button next,
      TextView notReady,
      ViewPager pager,
      ViewPagerIndicator pagerIndicator,
      TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.explore = explore;
    this.logo = logo;
    this.next = next;
    this.notReady = notReady;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.skip = skip;
  }

  /**
   * getActivity returns mActivity, so an implementation must write that field for the getter to
   * report the new value.
   */
  public abstract void setActivity(@Nullable IntroActivity activity);

  @Nullable
  public IntroActivity getActivity() {
    // Returns null if no activity has been stored yet.
    return mActivity;
  }

  /**
   * getGuestEnabled reads mGuestEnabled, so an implementation must store the value there.
   */
  public abstract void setGuestEnabled(boolean guestEnabled);

  public boolean getGuestEnabled() {
    // Returns false until a value has been stored.
    return mGuestEnabled;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false keeps it detached and uses root only
    // for layout parameters.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and returned for the caller to attach.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type depends on the layout id passed, so view must be the root of an
    // activity_intro tree.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
