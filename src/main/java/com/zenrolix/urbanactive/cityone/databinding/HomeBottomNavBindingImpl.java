/*
 * Styles the bottom navigation from two inputs. gigMode chooses between two background selectors
 * for the four text tabs, and between the kReservations and kMyTrips labels for the trips tab. The
 * ConfigManager's isSupportKeyFob decides whether the key fob button and its spacer are VISIBLE or
 * GONE. Each setter stores its value, sets its own dirty bit, notifies the matching property id
 * and requests a rebind. executeBindings then takes the accumulated bits and recomputes only the
 * view groups whose mask they hit, so changing one input leaves the other input's views alone.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

@SuppressWarnings("unchecked")
public class HomeBottomNavBindingImpl extends HomeBottomNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeBottomNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root FrameLayout at 0 and the six named views at 1 to 6, located
        // without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags on the root and on every bound view are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.navFindacar.setTag(null);
        this.navHelp.setTag(null);
        this.navKeyfob.setTag(null);
        this.navKeyfobSpacing.setTag(null);
        this.navMyinfo.setTag(null);
        this.navMytrips.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which hits masks 0x5, 0x6 and 0x4, so the first pass applies
        // every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending setter bits are replaced. Bit 0x4 alone
                // already reaches every mask in executeBindings.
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
        // Ids 59 and 16 match the ids the two setters pass to notifyPropertyChanged. A null passed
        // for id 16 throws NullPointerException when unboxed to boolean.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (16 == variableId) {
            setGigMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigManager(@Nullable ConfigManager ConfigManager) {
        this.mConfigManager = ConfigManager;
        synchronized(this) {
            // Bit 0x1 marks a new ConfigManager; it reaches only mask 0x5, so tab styling is not
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setGigMode(boolean GigMode) {
        this.mGigMode = GigMode;
        synchronized(this) {
            // Bit 0x2 marks a gigMode change; it reaches only mask 0x6, leaving key fob visibility
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a setter called during this pass queues
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        boolean configManagerIsSupportKeyFob1420 = false;
        boolean gigMode = mGigMode;
        java.lang.String gigModeNavMytripsAndroidStringKReservationsNavMytripsAndroidStringKMyTrips = null;
        android.graphics.drawable.Drawable navMytripsGigModeNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector = null;
        android.graphics.drawable.Drawable navMyinfoGigModeNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector = null;
        android.graphics.drawable.Drawable navHelpGigModeNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector = null;
        android.graphics.drawable.Drawable navFindacarGigModeNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector = null;
        int configManagerIsSupportKeyFobNavKeyfobAndroidViewVISIBLEAndroidViewGONE = 0;

        // Bit 0x1 or 0x4 recomputes key fob visibility. With a null ConfigManager the support flag
        // stays false, which gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {


                if (configManager != null) {
                    // read ConfigManager.isSupportKeyFob()
                    configManagerIsSupportKeyFob1420 = configManager.isSupportKeyFob();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(configManagerIsSupportKeyFob1420) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ConfigManager.isSupportKeyFob() ? View.VISIBLE : View.GONE
                configManagerIsSupportKeyFobNavKeyfobAndroidViewVISIBLEAndroidViewGONE = ((configManagerIsSupportKeyFob1420) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x2 or 0x4 picks the trips label from navMytrips' resources; for example, gigMode
        // true yields the kReservations string.
        if ((dirtyFlags & 0x6L) != 0) {


                // read gigMode ? R.string.kReservations : R.string.kMyTrips
                gigModeNavMytripsAndroidStringKReservationsNavMytripsAndroidStringKMyTrips = ((gigMode) ? (navMytrips.getResources().getString(R.string.kReservations)) : (navMytrips.getResources().getString(R.string.kMyTrips)));
        }
        // Under the same mask, each tab's drawable is loaded through that tab's own view.
        if ((dirtyFlags & 0x6L) != 0) {


                // read gigMode ? R.drawable.nav_btn_bg_selector_gig : R.drawable.nav_btn_bg_selector
                navMytripsGigModeNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector = ((gigMode) ? (getDrawableFromResource(navMytrips, R.drawable.nav_btn_bg_selector_gig)) : (getDrawableFromResource(navMytrips, R.drawable.nav_btn_bg_selector)));
                // read gigMode ? R.drawable.nav_btn_bg_selector_gig : R.drawable.nav_btn_bg_selector
                navMyinfoGigModeNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector = ((gigMode) ? (getDrawableFromResource(navMyinfo, R.drawable.nav_btn_bg_selector_gig)) : (getDrawableFromResource(navMyinfo, R.drawable.nav_btn_bg_selector)));
                // read gigMode ? R.drawable.nav_btn_bg_selector_gig : R.drawable.nav_btn_bg_selector
                navHelpGigModeNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector = ((gigMode) ? (getDrawableFromResource(navHelp, R.drawable.nav_btn_bg_selector_gig)) : (getDrawableFromResource(navHelp, R.drawable.nav_btn_bg_selector)));
                // read gigMode ? R.drawable.nav_btn_bg_selector_gig : R.drawable.nav_btn_bg_selector
                navFindacarGigModeNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector = ((gigMode) ? (getDrawableFromResource(navFindacar, R.drawable.nav_btn_bg_selector_gig)) : (getDrawableFromResource(navFindacar, R.drawable.nav_btn_bg_selector)));
        }
        // Example: setGigMode(true) alone leaves dirtyFlags at 0x2, which passes this 0x6 check
        // but fails the 0x5 and 0x4 checks. Only the background and text calls here run.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setTextViewBackground(this.navFindacar, navFindacarGigModeNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavFindacarGetContextGetDrawableR_drawableNav_btn_bg_selector);
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setTextViewBackground(this.navHelp, navHelpGigModeNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavHelpGetContextGetDrawableR_drawableNav_btn_bg_selector);
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setTextViewBackground(this.navMyinfo, navMyinfoGigModeNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMyinfoGetContextGetDrawableR_drawableNav_btn_bg_selector);
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setTextViewBackground(this.navMytrips, navMytripsGigModeNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector_gigNavMytripsGetContextGetDrawableR_drawableNav_btn_bg_selector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navMytrips, gigModeNavMytripsAndroidStringKReservationsNavMytripsAndroidStringKMyTrips);
        }
        // The spacer always takes the same visibility as the key fob button.
        if ((dirtyFlags & 0x5L) != 0) {
            this.navKeyfob.setVisibility(configManagerIsSupportKeyFobNavKeyfobAndroidViewVISIBLEAndroidViewGONE);
            this.navKeyfobSpacing.setVisibility(configManagerIsSupportKeyFobNavKeyfobAndroidViewVISIBLEAndroidViewGONE);
        }
        // Only a full invalidation deselects the key fob; passes driven by a setter leave its
        // selected state unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navKeyfob.setSelected(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
