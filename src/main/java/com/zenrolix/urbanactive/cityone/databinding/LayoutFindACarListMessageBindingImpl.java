/*
 * Shows one message line in the find-a-car list, in a text view whose string depends on whether
 * the bound config manager reports gig mode. Setting the config manager, or calling invalidateAll,
 * sets a bit in a dirty mask and requests a rebind. executeBindings later takes and clears that
 * mask under the object's lock, and writes the text only when a relevant bit is set. Nothing is
 * registered as an observer, so a gig-mode change inside the manager shows only after the manager
 * is set again or everything is invalidated.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutFindACarListMessageBindingImpl extends LayoutFindACarListMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new config manager and bit 0x2 marks a full refresh. The constructor's
     * invalidateAll replaces the starting all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFindACarListMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapped from the layout: index 0 is the root linear layout
        // and index 1 is the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFindACarListMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAvailableVehicles.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit set makes the first pass write the text even if no
        // config manager is ever supplied.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 59 is the only variable this binding accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager) {
        this.mConfigManager = configManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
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
            // The mask is copied and zeroed in one locked step, so a change that arrives while the
            // text is written sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configManagerIsGigMode = false;
        java.lang.String androidStringKNoResultsInMarketAndroidStringKNoResultsRefineSearch = null;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager, gig mode stays false and the text falls back to
                // kNoResultsRefineSearch. A manager returning true gives kNoResultsInMarket.
                if (configManager != null) {
                    // read configManager.isGigMode
                    configManagerIsGigMode = configManager.isGigMode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(configManagerIsGigMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if(configManagerIsGigMode) {
                        androidStringKNoResultsInMarketAndroidStringKNoResultsRefineSearch = noAvailableVehicles.getResources().getString(R.string.kNoResultsInMarket);
                }
                else {
                        androidStringKNoResultsInMarketAndroidStringKNoResultsRefineSearch = noAvailableVehicles.getResources().getString(R.string.kNoResultsRefineSearch);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noAvailableVehicles, androidStringKNoResultsInMarketAndroidStringKNoResultsRefineSearch);
        }
    }
}
