/*
 * Applies the chosen plan to the activity_ldw screen by tinting the background of the plan card
 * that matches it and giving the other two cards a colour of 0. The constructor maps a 24-slot
 * view tree, hands the views to the parent in a fixed order and calls invalidateAll.
 * setCurrentPlan and invalidateAll record bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object's lock, works out which
 * card matches and sets all three tint lists in one pass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityLdwBindingImpl extends ActivityLdwBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings. Slots 0 to 3, the root
    // ScrollView and the three plan cards, have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ldw_title, 4);
    sViewsWithIds.put(R.id.ldw_message, 5);
    sViewsWithIds.put(R.id.ldw_full_top_separator, 6);
    sViewsWithIds.put(R.id.ldw_full_protection_title, 7);
    sViewsWithIds.put(R.id.ldw_recommended, 8);
    sViewsWithIds.put(R.id.ldw_full_protection_summary, 9);
    sViewsWithIds.put(R.id.ldw_full_protection_per_day, 10);
    sViewsWithIds.put(R.id.ldw_full_protection_per_week, 11);
    sViewsWithIds.put(R.id.ldw_full_protection_arrow, 12);
    sViewsWithIds.put(R.id.ldw_full_partial_separator, 13);
    sViewsWithIds.put(R.id.ldw_partial_protection_title, 14);
    sViewsWithIds.put(R.id.ldw_partial_protection_summary, 15);
    sViewsWithIds.put(R.id.ldw_partial_protection_per_day, 16);
    sViewsWithIds.put(R.id.ldw_partial_protection_per_week, 17);
    sViewsWithIds.put(R.id.ldw_partial_protection_arrow, 18);
    sViewsWithIds.put(R.id.ldw_partial_no_separator, 19);
    sViewsWithIds.put(R.id.ldw_no_protection_title, 20);
    sViewsWithIds.put(R.id.ldw_no_protection_summary, 21);
    sViewsWithIds.put(R.id.ldw_no_protection_arrow, 22);
    sViewsWithIds.put(R.id.ldw_no_bottom_separator, 23);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityLdwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the slot count: the root at 0, the three plan cards at 1 to 3 and the twenty id-mapped
    // views at 4 to 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityLdwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The full card is slot 1, the
    // no-protection card slot 3 and the partial card slot 2, so reordering either side would hand
    // the wrong view to a field. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[23]
        , (android.widget.ImageView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.view.View) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags on the views that carry bound attributes, now that they are held in fields.
    this.ldwFullProtectionPlan.setTag(null);
    this.ldwNoProtectionPlan.setTag(null);
    this.ldwPartialProtectionPlan.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view returns it.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the card tints are applied even
    // before any plan is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of ORing them in. Bit 0x2 on its own means a full refresh, and
      // executeBindings treats it like a plan change through its 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, meaning a setter or invalidateAll has run since the last
   * executeBindings.
   */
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
    // Routes variable id 15 to the typed setter. Any other id returns false, telling the caller
    // this layout has no such variable.
    if (15 == variableId) {
      setCurrentPlan((com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentPlan(@Nullable com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan CurrentPlan) {
    // Stores the plan first and then sets bit 0x1 under the lock, so the next executeBindings sees
    // both the bit and the new value. notifyPropertyChanged informs listeners of property 15.
    this.mCurrentPlan = CurrentPlan;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the constructor registered a local field count of 0 and there is
    // nothing to observe.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter called while this pass runs sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Colours default to 0 and the booleans to false, which is what a card keeps when the plan is
    // null or doesn't match.
    int currentPlanFullProtectionIntColor = 0;
    int currentPlanNoProtectionIntColor = 0;
    int currentPlanPartialProtectionIntColor = 0;
    com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan currentPlan = mCurrentPlan;
    boolean currentPlanNoProtection = false;
    boolean currentPlanFullProtection = false;
    boolean currentPlanNotNull = false;
    boolean currentPlanPartialProtection = false;

    // Mask 0x3 covers a plan change (0x1) and a full refresh (0x2). A non-null plan sets 0x80,
    // 0x200 and 0x800, which enable the three comparisons below. A null plan sets 0x40, 0x100 and
    // 0x400 instead, so no comparison runs.
    if ((dirtyFlags & 0x3L) != 0) {
        // read currentPlan != null
        currentPlanNotNull = (currentPlan) != (null);
        if((dirtyFlags & 0x3L) != 0) {
          if(currentPlanNotNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
          }
          else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
          }
        }
    }

    // the plan comparisons are only read when the plan is set
    if ((dirtyFlags & 0x800L) != 0) {
        // read currentPlan == PARTIAL_PROTECTION
        currentPlanPartialProtection = (currentPlan) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.PARTIAL_PROTECTION);
    }
    // Enum constants compare by identity, so at most one of the three booleans ends up true.
    if ((dirtyFlags & 0x80L) != 0) {
        // read currentPlan == FULL_PROTECTION
        currentPlanFullProtection = (currentPlan) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.FULL_PROTECTION);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // read currentPlan == NO_PROTECTION
        currentPlanNoProtection = (currentPlan) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.NO_PROTECTION);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // read currentPlan != null ? currentPlan == ... : false
        if(!currentPlanNotNull) {
                    currentPlanFullProtection = false;
                    currentPlanNoProtection = false;
                    currentPlanPartialProtection = false;
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(currentPlanFullProtection) {
                    dirtyFlags |= 0x2000L;
          }
          else {
                    dirtyFlags |= 0x1000L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(currentPlanNoProtection) {
                    dirtyFlags |= 0x20L;
          }
          else {
                    dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(currentPlanPartialProtection) {
                    dirtyFlags |= 0x8L;
          }
          else {
                    dirtyFlags |= 0x4L;
          }
        }

        // Only the matching card resolves blue_background through its own view; the other two get
        // 0. Example: with PARTIAL_PROTECTION, the partial card receives the blue_background
        // colour while the full and no-protection cards receive 0.
        currentPlanFullProtectionIntColor = currentPlanFullProtection ? getColorFromResource(this.ldwFullProtectionPlan, R.color.blue_background) : 0;
        currentPlanNoProtectionIntColor = currentPlanNoProtection ? getColorFromResource(this.ldwNoProtectionPlan, R.color.blue_background) : 0;
        currentPlanPartialProtectionIntColor = currentPlanPartialProtection ? getColorFromResource(this.ldwPartialProtectionPlan, R.color.blue_background) : 0;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // setBackgroundTintList exists from API 21 onward, so on older builds no tint is applied at
      // all.
      if (getBuildSdkInt() >= 21) {

        // All three cards are written on every pass, so a card that has lost the selection also
        // loses its earlier tint.
        this.ldwFullProtectionPlan.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPlanFullProtectionIntColor));
        this.ldwNoProtectionPlan.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPlanNoProtectionIntColor));
        this.ldwPartialProtectionPlan.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPlanPartialProtectionIntColor));
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
