/*
 * Concrete binding for the lockbox code dialog that records changes in a dirty-bit mask and
 * applies them in executeBindings. Bit 0x1 marks returnVerification changed, 0x2 marks code
 * changed, and 0x4, set by invalidateAll, means rebind everything. Setters OR their bit in under
 * the instance lock and request a rebind. executeBindings then takes and clears the mask in one
 * locked step before reading the fields. mapBindings fills seven slots. Slots 5 and 6 are found by
 * the ids in sViewsWithIds, and the bound text views take slots 1 to 4.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentLockboxCodeDialogBindingImpl extends FragmentLockboxCodeDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Title and button have ids but no expressions, so they get fixed slots outside the bound
    // range 0 to 4.
    sViewsWithIds.put(R.id.tvLockboxTitle, 5);
    sViewsWithIds.put(R.id.btnOK, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentLockboxCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLockboxCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the base constructor: 6 is the button, 1 the code, 4 the end message,
    // 3 the end subtitle, 2 the lockbox message and 5 the title.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root and bound views had tags only so mapBindings could locate them; clearing them frees
    // the tags for other use.
    this.mboundView0.setTag(null);
    this.tvLockboxCode.setTag(null);
    this.tvLockboxEndMessage.setTag(null);
    this.tvLockboxEndSubtitle.setTag(null);
    this.tvLockboxMessage.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings pass sets visibility and code text even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough: 0x4 alone passes both the 0x5 check and the 0x6
      // check.
      mDirtyFlags = 0x4L;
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
    // The same ids are passed to notifyPropertyChanged by the setters. Unknown ids return false. A
    // null variable for id 49 throws NullPointerException when it is unboxed to boolean.
    if (49 == variableId) {
      setReturnVerification((boolean) variable);
    }
    else if (41 == variableId) {
      setCode((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setReturnVerification(boolean ReturnVerification) {
    this.mReturnVerification = ReturnVerification;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to take the mask, so the
      // change is either seen by a pass in progress or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  public void setCode(@Nullable java.lang.String Code) {
    this.mCode = Code;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the mask is read and zeroed together, a setter arriving after this point sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean returnVerification = mReturnVerification;
    java.lang.String code = mCode;
    int endMessageVisibility = 0;
    int lockboxMessageVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      if((dirtyFlags & 0x5L) != 0) {
        if(returnVerification) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }


        // the end texts show on return verification, the lockbox message otherwise
        endMessageVisibility = ((returnVerification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        lockboxMessageVisibility = ((returnVerification) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Runs on 0x1 or 0x4, so a pass triggered only by setCode (mask 0x2) leaves visibility
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {

      this.tvLockboxEndMessage.setVisibility(endMessageVisibility);
      this.tvLockboxEndSubtitle.setVisibility(endMessageVisibility);
      this.tvLockboxMessage.setVisibility(lockboxMessageVisibility);
    }
    // Example: setCode after the first pass leaves mask 0x2. Then 0x2 & 0x5 is 0, so visibility is
    // skipped, while 0x2 & 0x6 is 0x2, so the code text is updated.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockboxCode, code);
    }
  }
  /**
   * Starts all-ones, but the constructor's invalidateAll replaces it with 0x4 right away.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
