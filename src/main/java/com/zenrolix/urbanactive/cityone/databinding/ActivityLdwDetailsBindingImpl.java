/*
 * Turns the plan and flowing values into what the details screen shows. setPlan sets bit 0x1,
 * setFlowing sets bit 0x2 and invalidateAll sets bit 0x4, and each then requests a rebind.
 * executeBindings snapshots and clears those bits under the object's lock. Plan changes (mask 0x5)
 * refresh the title, summary, button text and which price and recommended views appear. Flowing
 * changes (mask 0x6) toggle the button's enabled state and opacity and a progress bar, so each
 * group is redone only when its own inputs changed.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityLdwDetailsBindingImpl extends ActivityLdwDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the message view is found by id, in slot 8; slots 0 to 7 have no entry here.
    sViewsWithIds.put(R.id.ldw_details_message, 8);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  /**
   * Progress bar in slot 7, visible only while flowing is true.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView7;

  public ActivityLdwDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root ScrollView at 0, the bound views at 1 to 7 with the progress bar at 7, and
    // the message at 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLdwDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order: button 6, message 8, per day 3, per week
    // 4, recommended 1, summary 5 and title 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clears tags on each view that has a bound attribute. The message view, found only by id, is
    // left as it is.
    this.ldwDetailsButton.setTag(null);
    this.ldwDetailsPerDay.setTag(null);
    this.ldwDetailsPerWeek.setTag(null);
    this.ldwDetailsRecommended.setTag(null);
    this.ldwDetailsSummary.setTag(null);
    this.ldwDetailsTitle.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.ProgressBar) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Runs a first full pass, so visibility and button state are set even before setPlan or
    // setFlowing is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 falls inside both masks 0x5 and 0x6, so one full refresh redoes both the plan
      // views and the flowing views.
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
    // Ids 17 and 26 go to the plan and flowing setters; any other id is reported as not handled.
    if (17 == variableId) {
      setPlan((com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan) variable);
    }
    else if (26 == variableId) {
      setFlowing((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan Plan) {
    // Stores the plan, then sets bit 0x1 under the lock, so the next pass rewrites only the
    // plan-dependent views.
    this.mPlan = Plan;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setFlowing(boolean Flowing) {
    // Sets bit 0x2, which reaches only the flowing block of executeBindings; the plan views stay
    // as they are.
    this.mFlowing = Flowing;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter that runs during this pass
    // schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan plan = mPlan;
    boolean flowing = mFlowing;
    int planGetPlanButtonString = 0;
    int planGetPlanSummary = 0;
    int planGetPlanName = 0;
    boolean planFullProtection = false;
    boolean planNoProtection = false;
    int planFullProtectionViewVISIBLEViewGONE = 0;
    int planNoProtectionViewGONEViewVISIBLE = 0;
    boolean flowingNot = false;
    int flowingViewVISIBLEViewGONE = 0;
    float flowingNotF1F03F = 0f;

    // Runs on a plan change or a full refresh. The getters return ints that are later passed to
    // setText, so they act as string resource ids, and they are read only when plan is non-null.
    if ((dirtyFlags & 0x5L) != 0) {

        if (plan != null) {
                    // read plan.getPlanButtonString()
                    planGetPlanButtonString = plan.getPlanButtonString();
                    // read plan.getPlanSummary()
                    planGetPlanSummary = plan.getPlanSummary();
                    // read plan.getPlanName()
                    planGetPlanName = plan.getPlanName();
        }

                    // read plan == LDWActivity.LDWPlan.FULL_PROTECTION
                    planFullProtection = (plan) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.FULL_PROTECTION);
                    // read plan == LDWActivity.LDWPlan.NO_PROTECTION
                    planNoProtection = (plan) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.NO_PROTECTION);
        if((dirtyFlags & 0x5L) != 0) {
          if(planFullProtection) {
                    dirtyFlags |= 0x400L;
          }
          else {
                    dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(planNoProtection) {
                    dirtyFlags |= 0x40L;
          }
          else {
                    dirtyFlags |= 0x20L;
          }
        }

                    // read plan == LDWActivity.LDWPlan.FULL_PROTECTION ? View.VISIBLE : View.GONE
                    planFullProtectionViewVISIBLEViewGONE = planFullProtection ? 0 : 8;
                    // read plan == LDWActivity.LDWPlan.NO_PROTECTION ? View.GONE : View.VISIBLE
                    planNoProtectionViewGONEViewVISIBLE = planNoProtection ? 8 : 0;
    }

    // Runs on a flowing change or a full refresh. Example: flowing true gives the progress bar
    // VISIBLE, a disabled button and alpha 0.3; false gives GONE, an enabled button and alpha 1.0.
    if ((dirtyFlags & 0x6L) != 0) {

      if((dirtyFlags & 0x6L) != 0) {
        if(flowing) {
                    dirtyFlags |= 0x100L;
        }
        else {
                    dirtyFlags |= 0x80L;
        }
      }

      // read flowing ? View.VISIBLE : View.GONE
      flowingViewVISIBLEViewGONE = flowing ? 0 : 8;

      // flowingNot drives both the button's enabled state and its alpha, so the button is active
      // and fully opaque exactly when flowing is false.
      flowingNot = !flowing;
      if((dirtyFlags & 0x6L) != 0) {
        if(flowingNot) {
                    dirtyFlags |= 0x10L;
        }
        else {
                    dirtyFlags |= 0x8L;
        }
      }

                    // read !flowing ? 1.0f : 0.3f
                    flowingNotF1F03F = flowingNot ? 1.0f : 0.3f;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      this.ldwDetailsButton.setText(planGetPlanButtonString);
      // Example: NO_PROTECTION hides per day, per week, summary and recommended. FULL_PROTECTION
      // shows all four. PARTIAL_PROTECTION or a null plan shows the price views and summary but
      // hides recommended.
      this.ldwDetailsPerDay.setVisibility(planNoProtectionViewGONEViewVISIBLE);
      this.ldwDetailsPerWeek.setVisibility(planNoProtectionViewGONEViewVISIBLE);
      this.ldwDetailsRecommended.setVisibility(planFullProtectionViewVISIBLEViewGONE);
      this.ldwDetailsSummary.setText(planGetPlanSummary);
      this.ldwDetailsSummary.setVisibility(planNoProtectionViewGONEViewVISIBLE);
      this.ldwDetailsTitle.setText(planGetPlanName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.ldwDetailsButton.setEnabled(flowingNot);
      this.mboundView7.setVisibility(flowingViewVISIBLEViewGONE);
      // setAlpha exists from API 11 onward; below that only the enabled state and the progress
      // bar's visibility change.
      if (getBuildSdkInt() >= 11) {
        this.ldwDetailsButton.setAlpha(flowingNotF1F03F);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
