/*
 * Concrete login error binding whose single expression fills tvLoginPhoneNumber with the support
 * phone number from the application's config manager. The phone-number view takes slot 1 by
 * binding tag, and close button and subtitle take slots 2 and 3 by id. Only invalidateAll sets
 * dirty bit 0x1. The number is therefore read in the first pass and again only after another
 * invalidateAll.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentLoginErrorBindingImpl extends FragmentLoginErrorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 sit outside the bound range, which covers only the root (0) and the phone
    // number (1).
    sViewsWithIds.put(R.id.btnXClose, 2);
    sViewsWithIds.put(R.id.tvLoginSubTitle, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentLoginErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentLoginErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the close button, 1 the phone number and 3 the subtitle, in base constructor
    // order.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tag cleared after mapBindings used it to find the bound phone-number view.
    this.tvLoginPhoneNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is accepted and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tvLoginPhoneNumberGetSupportPhoneNumber = null;

    if ((dirtyFlags & 0x1L) != 0) {

      // Fetched when bindings execute, not at construction, so the value is whatever the config
      // manager returns at that pass.
      tvLoginPhoneNumberGetSupportPhoneNumber = com.zenrolix.urbanactive.cityone.utils.DataProviderApplication.getConfigManager().getSupportPhoneNumber();
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // Guarded by the same 0x1 bit, so the text is set exactly when the number was fetched above.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginPhoneNumber, tvLoginPhoneNumberGetSupportPhoneNumber);
    }
  }
  /**
   * Replaced by 0x1 in the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
