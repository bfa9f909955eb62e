/*
 * Implements the enroll binding by recording changed inputs in a bit mask and applying only the
 * affected view updates on the next binding pass. The activity and edit-mode setters set their
 * bits and request a rebind. executeBindings then snapshots and clears the mask, reads the
 * activity's minimizedMode observable, and derives from it the visibility of the indicator group,
 * indicator line, logo and title, plus the logo image. Registering minimizedMode as local field 0
 * routes its later changes back through onFieldChange, which sets a bit and triggers another pass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupEnrollBindingImpl extends ActivitySignupEnrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and stored at these slots of
        // the mapped array; slots 0 to 4 hold the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 5);
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
    }

    public ActivitySignupEnrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy and fills ten slots, which the private constructor
        // unpacks in the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignupEnrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that were used to find the bound views during mapping, so those views
        // end with a null tag.
        this.enrollCSLayout.setTag(null);
        this.indicatorGroup.setTag(null);
        this.indicatorLine.setTag(null);
        this.logo.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass assigns every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and appears in every mask that executeBindings
                // tests, so all three view groups update.
                mDirtyFlags = 0x10L;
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
        // 21: isEditMode, 59: configManager, 43: activity
        if (21 == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.SignUpFormActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Bit 0x2 passes only the 0x1b test, so a change in edit mode updates the indicator
            // and logo visibility but touches neither the title nor the logo image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        this.mConfigManager = ConfigManager;
    }
    @Override
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpFormActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is in every tested mask, so a new activity causes minimizedMode, the icon
            // and all visibilities to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the minimizedMode observable registered in executeBindings;
                // returning true asks the base class to schedule a rebind.
                return onChangeActivityMinimizedMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMinimizedMode(androidx.databinding.ObservableBoolean ActivityMinimizedMode, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Bit 0x1 is in the 0x1b and 0x19 masks but not in 0x18, so the next pass refreshes
            // visibilities without reading the icon again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen inside the lock, so a setter running during this
            // pass sets fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEditMode = mIsEditMode;
        com.zenrolix.urbanactive.cityone.SignUpFormActivity activity = mActivity;
        int activityGetIconRes = 0;
        int activityMinimizedModeViewGONEViewVISIBLE = 0;
        int isEditModeOrActivityMinimizedModeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean activityMinimizedMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet = false;

        if ((dirtyFlags & 0x1bL) != 0) {

            // read activity.minimizedMode
            activityMinimizedMode = (activity != null) ? activity.minimizedMode : null;
            // Replaces whatever observable was in slot 0, so only the current activity's
            // minimizedMode is listened to; a null activity leaves nothing registered.
            updateRegistration(0, activityMinimizedMode);
            // read androidx.databinding.ViewDataBinding.safeUnbox(activity.minimizedMode.get())
            androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet = androidx.databinding.ViewDataBinding.safeUnbox(activityMinimizedMode != null ? activityMinimizedMode.get() : false);


            if ((dirtyFlags & 0x19L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // The title depends on minimizedMode alone: a null activity or observable unboxes to
            // false, which gives VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                // read activity.minimizedMode.get() ? View.GONE : View.VISIBLE
                activityMinimizedModeViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // With a null activity, activityGetIconRes stays 0, and that 0 is still handed to
            // setImageViewResource.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                // read activity.getIconRes()
                activityGetIconRes = activity.getIconRes();
            }
            // read (isEditMode || activity.minimizedMode.get()) ? View.GONE : View.VISIBLE
            isEditModeOrActivityMinimizedModeViewGONEViewVISIBLE = (isEditMode || androidxDatabindingViewDataBindingSafeUnboxActivityMinimizedModeGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: edit mode true and minimized false give GONE for these three views; both false
        // give VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.indicatorGroup.setVisibility(isEditModeOrActivityMinimizedModeViewGONEViewVISIBLE);
            this.indicatorLine.setVisibility(isEditModeOrActivityMinimizedModeViewGONEViewVISIBLE);
            this.logo.setVisibility(isEditModeOrActivityMinimizedModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setImageViewResource(this.logo, activityGetIconRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.title.setVisibility(activityMinimizedModeViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-refresh bit before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
