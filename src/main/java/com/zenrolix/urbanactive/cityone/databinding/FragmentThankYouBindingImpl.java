/*
 * Connects the thank-you screen's layout to its views and shows or hides one total field based on
 * a configuration flag. The constructor collects 19 views into an indexed array and passes them to
 * the FragmentThankYouBinding base fields. The only dynamic binding is tvTotal's visibility, which
 * follows configManager.isFeaturePricing(). setConfigManager and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * instance lock, then updates the view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentThankYouBindingImpl extends FragmentThankYouBinding  {

    /**
     * There are no included layouts, so mapBindings only fills slots from the id table below and
     * from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here; the
     * constructor reads them as the root LinearLayout and tvTotal and clears their tags, so those
     * two are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnXClose, 2);
        sViewsWithIds.put(R.id.tvCarModel, 3);
        sViewsWithIds.put(R.id.llPickUpTimeInfo, 4);
        sViewsWithIds.put(R.id.tvPickUpTitle, 5);
        sViewsWithIds.put(R.id.tvPickUpTime, 6);
        sViewsWithIds.put(R.id.llPickUpLocationInfo, 7);
        sViewsWithIds.put(R.id.tvPickUpLocationTitle, 8);
        sViewsWithIds.put(R.id.tvPickUpLocation, 9);
        sViewsWithIds.put(R.id.llDropOffTimeInfo, 10);
        sViewsWithIds.put(R.id.tvDropOffTitle, 11);
        sViewsWithIds.put(R.id.tvDropOffTime, 12);
        sViewsWithIds.put(R.id.tvUserName, 13);
        sViewsWithIds.put(R.id.tvDecalId, 14);
        sViewsWithIds.put(R.id.tvLicensePlate2, 15);
        sViewsWithIds.put(R.id.tvReservationNo, 16);
        sViewsWithIds.put(R.id.tvEmailNotification, 17);
        sViewsWithIds.put(R.id.btnThankYouClose, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the array length, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout watches no observable fields. The view
        // arguments follow the base constructor's parameter order, not slot order, so they must
        // stay matched to that signature.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their tags, and the tags are cleared once the
        // views are captured.
        this.mboundView0.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Forces the first bind to compute tvTotal's visibility even if no ConfigManager is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 overlaps the 0x3 mask in executeBindings, so a full invalidate
                // recomputes the visibility with whatever configManager is current, including
                // null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the variable id matched for the ConfigManager. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigManager(com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        this.mConfigManager = ConfigManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 59 are notified before the rebind is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed atomically, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        boolean configManagerFeaturePricing = false;
        int tvTotalAndroidViewVisibilityTvTotalConfigManagerIsFeaturePricingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null configManager leaves configManagerFeaturePricing false, which hides
                // tvTotal.
                if (configManager != null) {
                    // read configManager.isFeaturePricing()
                    configManagerFeaturePricing = configManager.isFeaturePricing();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(configManagerFeaturePricing) {
                        // 0x8 and 0x4 are set only in the local copy, recording which branch was
                        // taken; nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read configManager.isFeaturePricing() ? View.VISIBLE : View.GONE
                tvTotalAndroidViewVisibilityTvTotalConfigManagerIsFeaturePricingViewVISIBLEViewGONE = ((configManagerFeaturePricing) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, after setConfigManager with pricing enabled, dirtyFlags is 0x1; 0x1 & 0x3
        // is nonzero, so tvTotal becomes VISIBLE. With pricing disabled it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTotal.setVisibility(tvTotalAndroidViewVisibilityTvTotalConfigManagerIsFeaturePricingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configManager
        flag 1 (0x2L): null
        flag 2 (0x4L): configManager.isFeaturePricing() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): configManager.isFeaturePricing() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
