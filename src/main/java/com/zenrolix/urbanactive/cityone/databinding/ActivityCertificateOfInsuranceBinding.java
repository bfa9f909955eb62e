/*
 * Exposes the certificate-of-insurance layout's container, web view and error-message text view,
 * plus one bindable value, the support phone number. It also builds bindings for
 * R.layout.activity_certificate_of_insurance. The subclass's setSupportPhoneNumber stores the
 * number in mSupportPhoneNumber and schedules a rebind that shows it in a text view of the layout.
 * The inflate and bind overloads route to the library's inflateInternal or bind for this layout
 * id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Certificate of insurance: the certificate page, its error message and the support number.
 */
public abstract class ActivityCertificateOfInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCOIContainer;

  @NonNull
  public final TextView tvCOIErrorMessage;

  @NonNull
  public final WebView wvCoi;

  /**
   * Written through setSupportPhoneNumber so the change is flagged. A direct write to this field
   * is read by executeBindings only when some other change triggers a pass.
   */
  @Bindable
  protected String mSupportPhoneNumber;

  protected ActivityCertificateOfInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCOIContainer,
      TextView tvCOIErrorMessage,
      WebView wvCoi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCOIContainer = clCOIContainer;
    this.tvCOIErrorMessage = tvCOIErrorMessage;
    this.wvCoi = wvCoi;
  }

  /**
   * Implemented by the subclass; null is accepted and is passed on unchanged as the format
   * argument of the shown text.
   */
  public abstract void setSupportPhoneNumber(@Nullable String supportPhoneNumber);

  @Nullable
  public String getSupportPhoneNumber() {
    // Returns the last value set, or null before any set.
    return mSupportPhoneNumber;
  }

  @NonNull
  public static ActivityCertificateOfInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateOfInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateOfInsuranceBinding>inflateInternal(inflater, R.layout.activity_certificate_of_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificateOfInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateOfInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateOfInsuranceBinding>inflateInternal(inflater, R.layout.activity_certificate_of_insurance, null, false, component);
  }

  public static ActivityCertificateOfInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateOfInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertificateOfInsuranceBinding)bind(component, view, R.layout.activity_certificate_of_insurance);
  }
}
