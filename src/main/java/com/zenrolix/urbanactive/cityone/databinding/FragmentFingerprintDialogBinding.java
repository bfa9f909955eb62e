/*
 * Gives typed, public access to the fingerprint dialog's eight views and creates bindings for that
 * layout, either by inflating R.layout.fragment_fingerprint_dialog or by wrapping a view that is
 * already inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins call into ViewDataBinding, which builds the
 * concrete binding. The class holds no variables, so after creation only the view fields are of
 * use.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentFingerprintDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintStatus;

  @NonNull
  public final Button secondDialogButton;

  @NonNull
  public final Space spacer;

  /**
   * The views arrive already cast by the subclass constructor from its mapped array.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected FragmentFingerprintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonPanel, Button cancelButton, RelativeLayout fingerprintContainer,
      TextView fingerprintDescription, ImageView fingerprintIcon, TextView fingerprintStatus,
      Button secondDialogButton, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPanel = buttonPanel;
    this.cancelButton = cancelButton;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.secondDialogButton = secondDialogButton;
    this.spacer = spacer;
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFingerprintDialogBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFingerprintDialogBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, null, false, component);
  }

  @NonNull
  public static FragmentFingerprintDialogBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it is wrapped, not inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFingerprintDialogBinding)bind(component, view, R.layout.fragment_fingerprint_dialog);
  }
}
