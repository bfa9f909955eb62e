/*
 * Binds the help screen by copying three HelpItem variables into the three included help-row
 * bindings, then running the rows' own bindings in the same pass. Each item setter stores its
 * value, sets its dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears all bits at once and pushes only the items whose own bit
 * or the full-invalidate bit 0x80 is set. Changes reported by the included rows arrive through
 * onFieldChange and set their own bits. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHelpV2BindingImpl extends FragmentHelpV2Binding  { 

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six binding slots in all; the entry at slot 1, the LinearLayout, holds three includes of
    // layout_help_item placed in slots 2, 3 and 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"layout_help_item","layout_help_item","layout_help_item"},
            new int[] {2,3,4},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_help_item,
                com.zenrolix.urbanactive.cityone.R.layout.layout_help_item,
                com.zenrolix.urbanactive.cityone.R.layout.layout_help_item});
    sViewsWithIds = new android.util.SparseIntArray();
    // tvOnStarMessage is found by id and goes to slot 5, so the slots run from 0 to 5.
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.tvOnStarMessage, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentHelpV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views and include bindings as an
    // array indexed by slot, which the private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentHelpV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 gives one observed field per row, matching ids 0 to 2 in
    // onFieldChange; by argument order, lCallUs comes from slot 4, lFindAnswers from slot 2 and
    // lMessageUs from slot 3.
    super(bindingComponent, root, 3
        , (com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) bindings[4]
        , (com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) bindings[2]
        , (com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that were used while mapping the root and the row container.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit, so the first binding pass pushes all three items into the rows
    // even while they are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending item bits; 0x80 alone passes the 0x90,
        // 0xa0 and 0xc0 tests in executeBindings, so every row is still updated.
        mDirtyFlags = 0x80L;
    }
    // Each row is invalidated too, so its own views are rebound when executeBindingsOn runs it.
    lFindAnswers.invalidateAll();
    lMessageUs.invalidateAll();
    lCallUs.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if any bit of this binding is set, or if any included row still has
    // pending bindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (lFindAnswers.hasPendingBindings()) {
      return true;
    }
    if (lMessageUs.hasPendingBindings()) {
      return true;
    }
    if (lCallUs.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a variable id to its setter; 33, 54 and 39 are also the ids that the item setters
    // pass to notifyPropertyChanged. Any other id returns false, so a caller can tell that this
    // layout does not take that variable.
    boolean variableSet = true;
    if (31 == variableId) {
      setVM((com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel) variable);
    }
    else if (33 == variableId) {
      setCallUsItem((com.zenrolix.urbanactive.cityone.ui.help.HelpItem) variable);
    }
    else if (54 == variableId) {
      setFindAnswersItem((com.zenrolix.urbanactive.cityone.ui.help.HelpItem) variable);
    }
    else if (39 == variableId) {
      setMessageUsItem((com.zenrolix.urbanactive.cityone.ui.help.HelpItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVM(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel VM) {
    // Stores the model only; unlike the item setters, it sets no dirty bit, sends no notification
    // and requests no rebind.
    this.mVM = VM;
  }
  public void setCallUsItem(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpItem callUsItem) {
    this.mCallUsItem = callUsItem;
    synchronized(this) {
      // The 0x10 bit is tested with mask 0x90 in executeBindings. For example, after only this
      // call dirtyFlags is 0x10, so lCallUs receives the item and the other two rows are skipped.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    // requestRebind schedules a binding pass rather than running one at once, so several setter
    // calls in a row are applied together.
    super.requestRebind();
  }
  public void setFindAnswersItem(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpItem findAnswersItem) {
    this.mFindAnswersItem = findAnswersItem;
    synchronized(this) {
      // 0x20 pairs with the mask 0xa0 that decides whether lFindAnswers is updated.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  public void setMessageUsItem(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpItem messageUsItem) {
    this.mMessageUsItem = messageUsItem;
    synchronized(this) {
      // 0x40 pairs with the mask 0xc0 that decides whether lMessageUs is updated.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner down to every included row, so each row observes with this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    lFindAnswers.setLifecycleOwner(lifecycleOwner);
    lMessageUs.setLifecycleOwner(lifecycleOwner);
    lCallUs.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow registration order: 0 is lFindAnswers, 1 is lMessageUs and 2 is lCallUs;
    // any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLFindAnswers((com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) object, fieldId);
      case 1 :
        return onChangeLMessageUs((com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) object, fieldId);
      case 2 :
        return onChangeLCallUs((com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole included binding changed
  private boolean onChangeLFindAnswers(com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding LFindAnswers, int fieldId) {
    // Any other field id reported by the row is ignored and returns false, which tells the caller
    // that this binding has nothing new to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          // Records the change; the row's own pass still runs through executeBindingsOn in every
          // parent pass.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLMessageUs(com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding LMessageUs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLCallUs(com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding LCallUs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step, so a setter that runs during this pass sets
      // fresh bits and requests another pass instead of losing its change.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each item once, so each row gets the value that was current when the pass started.
    com.zenrolix.urbanactive.cityone.ui.help.HelpItem callUsItem = mCallUsItem;
    com.zenrolix.urbanactive.cityone.ui.help.HelpItem findAnswersItem = mFindAnswersItem;
    com.zenrolix.urbanactive.cityone.ui.help.HelpItem messageUsItem = mMessageUsItem;

    // 0x90 is the call-us bit 0x10 plus the full-invalidate bit 0x80.
    if ((dirtyFlags & 0x90L) != 0) {

        // The row binding's setVM takes the HelpItem here, not the fragment view model.
        this.lCallUs.setVM(callUsItem);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        this.lFindAnswers.setVM(findAnswersItem);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        this.lMessageUs.setVM(messageUsItem);
    }
    // Runs each row's pending bindings now, in the order find-answers, message-us and call-us, so
    // the nested views are current when this pass ends.
    executeBindingsOn(lFindAnswers);
    executeBindingsOn(lMessageUs);
    executeBindingsOn(lCallUs);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lFindAnswers
      flag 1 (0x2L): lMessageUs
      flag 2 (0x4L): lCallUs
      flag 4 (0x10L): callUsItem
      flag 5 (0x20L): findAnswersItem
      flag 6 (0x40L): messageUsItem
      flag 7 (0x80L): null
    flag mapping end*/
}
