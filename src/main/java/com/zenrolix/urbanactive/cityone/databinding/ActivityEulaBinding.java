/*
 * Gives typed access to the agreement text view of the EULA layout, along with the factories that
 * create or attach the binding. inflate builds the tree from R.layout.activity_eula, and bind
 * wraps a tree that already exists. The overloads without a component look up DataBindingUtil's
 * default component and delegate to the deprecated versions. Only the text view is exposed; the
 * root is reached through getRoot.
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
 * EULA screen: the agreement text above the accept and decline buttons.
 */
public abstract class ActivityEulaBinding extends ViewDataBinding {
  /**
   * The binding has no variables, so the agreement text must be set from outside through this
   * view.
   */
  @NonNull
  public final TextView eulaContent;

  protected ActivityEulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eulaContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eulaContent = eulaContent;
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the tree
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEulaBinding>inflateInternal(inflater, R.layout.activity_eula, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated without a parent and returned detached.
    return ViewDataBinding.<ActivityEulaBinding>inflateInternal(inflater, R.layout.activity_eula, null, false, component);
  }

  public static ActivityEulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEulaBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding for this layout id is cast to this type, so view must come from
    // activity_eula.
    return (ActivityEulaBinding)bind(component, view, R.layout.activity_eula);
  }
}
