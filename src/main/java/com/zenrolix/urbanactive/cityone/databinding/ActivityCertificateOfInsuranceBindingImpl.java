/*
 * Concrete binding for the certificate-of-insurance layout that turns the support phone number
 * into a text line. setSupportPhoneNumber, or setVariable with the matching id, stores the number,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2 instead. executeBindings then
 * formats R.string.kCallSupport with the number and puts the result in the text view held in
 * mboundView1, and it does so whenever either bit is set.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityCertificateOfInsuranceBindingImpl extends ActivityCertificateOfInsuranceBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // wvCoi and tvCOIErrorMessage are found by id. The container in slot 0 and the support text
    // view in slot 1 are found by their binding tags instead.
    sViewsWithIds.put(R.id.wvCoi, 2);
    sViewsWithIds.put(R.id.tvCOIErrorMessage, 3);
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityCertificateOfInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: container, support text, web view and error text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCertificateOfInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[2]
        );
    this.clCOIContainer.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted; any other id returns false and stores nothing.
    if (42 == variableId) {
      setSupportPhoneNumber((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSupportPhoneNumber(@Nullable java.lang.String SupportPhoneNumber) {
    this.mSupportPhoneNumber = SupportPhoneNumber;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks on this binding, then requests the rebind that redraws
    // the text.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String supportPhoneNumber = mSupportPhoneNumber;
    java.lang.String mboundView1AndroidStringKCallSupportSupportPhoneNumber = null;

    // 0x3 covers both bits, so both a new number and a full invalidation redo the text. For
    // example, after setSupportPhoneNumber the flags are 0x1, 0x1 & 0x3 = 0x1, so the string is
    // formatted again.
    if ((dirtyFlags & 0x3L) != 0) {



      // read @string/kCallSupport(supportPhoneNumber)
      mboundView1AndroidStringKCallSupportSupportPhoneNumber = mboundView1.getResources().getString(R.string.kCallSupport, supportPhoneNumber);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringKCallSupportSupportPhoneNumber);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): supportPhoneNumber
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
