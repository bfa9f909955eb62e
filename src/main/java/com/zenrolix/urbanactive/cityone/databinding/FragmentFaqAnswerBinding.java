/*
 * Holds the answer TextView of the fragment_faq_answer layout and offers the ways to get a binding
 * for it: inflating the layout fresh, with or without a parent, or wrapping a view tree that
 * already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the actual inflate or
 * bind.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * FAQ answer: one scrolling text with the question and its answer.
 */
public abstract class FragmentFaqAnswerBinding extends ViewDataBinding {
  /**
   * Final and set once through the protected constructor; the concrete subclass takes it from
   * bindings slot 1.
   */
  @NonNull
  public final TextView answer;

  protected FragmentFaqAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view; with true the
   * view is also added to root.
   */
  @NonNull
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqAnswerBinding>inflateInternal(inflater, R.layout.fragment_faq_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqAnswerBinding>inflateInternal(inflater, R.layout.fragment_faq_answer, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_faq_answer instead of inflating another one.
   */
  public static FragmentFaqAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqAnswerBinding)bind(component, view, R.layout.fragment_faq_answer);
  }
}
