/*
 * Concrete binding for the LDW terms layout. At construction, mapBindings walks the view tree once
 * and returns nine views: the ScrollView root in slot 0 and the eight id-tagged views in slots 1
 * to 8, as assigned in sViewsWithIds. The private constructor reorders those slots into the
 * parent's alphabetical parameter list. No variables or expressions are bound, so the dirty-flag
 * cycle only records whether a rebind is pending, and executeBindings touches no view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityLdwTermsBindingImpl extends ActivityLdwTermsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot numbers differ from the parent's parameter order, so the constructor reads them
    // out of sequence; a change here must be matched there.
    sViewsWithIds.put(R.id.ldwTermsDwCheckBox, 1);
    sViewsWithIds.put(R.id.ldwTermsDwMessage, 2);
    sViewsWithIds.put(R.id.ldwTermsLaCheckBox, 3);
    sViewsWithIds.put(R.id.ldwTermsLaMessage, 4);
    sViewsWithIds.put(R.id.ldwTermsAuthCheckBox, 5);
    sViewsWithIds.put(R.id.ldwTermsAuthMessage, 6);
    sViewsWithIds.put(R.id.ldwTermsAuthLoading, 7);
    sViewsWithIds.put(R.id.ldwTermsAccept, 8);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityLdwTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 9 is the root plus eight id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLdwTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the mapping: the parent's first parameter, the accept button, is slot 8
    // (R.id.ldwTermsAccept), and the second, the Auth check box, is slot 5. A slot changed above
    // but not here would hand over the wrong view or throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The root is kept locally because the parent has no field for it; its mapping tag is cleared
    // after the cast.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the single 0x1 flag, meaning a full rebind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist for this layout; the method returns true for any id without storing
    // anything.
    boolean variableSet = true;
    return variableSet;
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
      // The flags are taken and zeroed under the lock so a racing invalidateAll survives to the
      // next pass; there is no view work to do.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
