/*
 * Concrete binding for the lockbox intro dialog, whose layout has no expressions. mapBindings
 * finds title, message and button by id in slots 1 to 3, with the root LinearLayout in slot 0. The
 * dirty mask only ever receives bit 0x1 from invalidateAll, and executeBindings just clears it.
 * hasPendingBindings is therefore true only between an invalidateAll and the next pass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentLockboxIntroDialogBindingImpl extends FragmentLockboxIntroDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLockboxTitle, 1);
    sViewsWithIds.put(R.id.tvLockboxMessage, 2);
    sViewsWithIds.put(R.id.btnOK, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentLockboxIntroDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 for the root and 1 to 3 for the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentLockboxIntroDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the button, 2 the message and 1 the title, matching the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root carries a binding tag here; it is cleared after mapping.
    this.mboundView0.setTag(null);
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
    // Reports true for any id without storing anything, since this binding has no variables.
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
      // Clearing the mask is the whole pass; no view is touched.
      mDirtyFlags = 0;
    }
  }
  /**
   * Overwritten with 0x1 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
