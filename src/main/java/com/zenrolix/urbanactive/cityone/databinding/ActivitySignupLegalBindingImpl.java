/*
 * Binds the legal/terms signup screen to a SignUpLegalActivity and three flags. These control the
 * decline button's text, whether the banner and both terms buttons are shown, and which icon the
 * logo uses. Setters for isInEnrollment, viewOnly and activity set their own bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, computes the values each
 * changed input feeds, and applies them in separate blocks. configManager and gigMode are stored
 * but never read when binding, so changing them does not update any view. Two listener classes
 * forward accept and decline clicks to the activity inside Callback hooks.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupLegalBindingImpl extends ActivitySignupLegalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array; slots 0 to 4 are absent here and
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.pbLoading, 6);
        sViewsWithIds.put(R.id.tos_webview, 7);
        sViewsWithIds.put(R.id.progressbar2_bg, 8);
        sViewsWithIds.put(R.id.progressbar2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClickListener
    private com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl dontAcceptClickListener;
    /**
     * Both listeners are created on the first bind with a non-null activity and reused afterwards,
     * with only their target replaced.
     */
    private com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl1 acceptClickListener;

    public ActivitySignupLegalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignupLegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor in its parameter order, each cast from its slot: banner
        // from 1, logo from 2, pbLoading from 6, the web view from 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.webkit.WebView) bindings[7]
            );
        // Clearing the tags of the five views located by tag leaves no leftover tag on them once
        // mapping is done.
        this.banner.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tosAccept.setTag(null);
        this.tosDontAccept.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; each of the three masks in executeBindings
                // includes it, so one full bind refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Ids 28, 59, 16, 30 and 43 select a variable; an unknown id changes nothing and returns
        // false, and a null boolean argument fails when unboxed.
        if (28 == variableId) {
            setIsInEnrollment((boolean) variable);
        }
        else if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (16 == variableId) {
            setGigMode((boolean) variable);
        }
        else if (30 == variableId) {
            setViewOnly((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.SignUpLegalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsInEnrollment(boolean IsInEnrollment) {
        this.mIsInEnrollment = IsInEnrollment;
        synchronized(this) {
            // Bit 0 reaches executeBindings through mask 0x21, which only rebinds the decline
            // button's text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        // Only stores the value: no dirty bit is set and no rebind requested, since
        // executeBindings never reads it.
        this.mConfigManager = ConfigManager;
    }
    public void setGigMode(boolean GigMode) {
        // Same as configManager: the value is stored but binds to no view.
        this.mGigMode = GigMode;
    }
    public void setViewOnly(boolean ViewOnly) {
        this.mViewOnly = ViewOnly;
        synchronized(this) {
            // Bit 3 is picked up by mask 0x28, which drives the visibility of the banner and both
            // buttons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpLegalActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 4 is picked up by mask 0x30, which rebinds the logo icon and both click
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs afterwards sets a new bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All inputs are read once after the snapshot so every block in this pass uses the same
        // values.
        boolean isInEnrollment = mIsInEnrollment;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSignupLegalTaDont = null;
        boolean viewOnly = mViewOnly;
        com.zenrolix.urbanactive.cityone.SignUpLegalActivity activity = mActivity;
        boolean notViewOnly = false;
        int bannerVisibility = 0;
        int tosButtonsVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxActivityIconRes = 0;

        // Example: isInEnrollment true gives the kBack string for the decline button, false gives
        // kDontAccept; the strings come from the button's own resources.
        if ((dirtyFlags & 0x21L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                if(isInEnrollment) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isInEnrollment ? @string/kBack : @string/kDontAccept
                androidxDatabindingViewDataBindingSafeUnboxSignupLegalTaDont = ((isInEnrollment) ? (tosDontAccept.getResources().getString(R.string.kBack)) : (tosDontAccept.getResources().getString(R.string.kDontAccept)));
        }
        // The banner and both buttons share one rule: viewOnly true makes both visibilities GONE,
        // false makes both VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {
                if(viewOnly) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read !viewOnly
            notViewOnly = !viewOnly;
            // read viewOnly ? View.GONE : View.VISIBLE
            tosButtonsVisibility = viewOnly ? android.view.View.GONE : android.view.View.VISIBLE;
            if ((dirtyFlags & 0x28L) != 0) {
                if(notViewOnly) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !viewOnly ? View.VISIBLE : View.GONE
            bannerVisibility = notViewOnly ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null activity the icon stays 0 and both listeners stay null, so the
            // setOnClickListener calls below clear any earlier listeners.
            androidxDatabindingViewDataBindingSafeUnboxActivityIconRes = 0;

            com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl dontAcceptClickListenerJavaLangObjectNull = null;
            com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl1 acceptClickListener1 = null;

            if (activity != null) {
                // read activity::iconRes
                androidxDatabindingViewDataBindingSafeUnboxActivityIconRes = activity.getIconRes();
                // read activity::onDontAcceptClicked
                dontAcceptClickListenerJavaLangObjectNull = (((dontAcceptClickListener == null) ? (dontAcceptClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl()) : dontAcceptClickListener).setValue(activity));
                // read activity::onAcceptClicked
                acceptClickListener1 = (((acceptClickListener == null) ? (acceptClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl.OnClickListenerImpl1()) : acceptClickListener).setValue(activity));
            }

            // Sets the logo through the project's own CustomBinding adapter using the activity's
            // icon resource, or 0 when no activity is set.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setImageViewResource(this.logo, androidxDatabindingViewDataBindingSafeUnboxActivityIconRes);
            this.tosAccept.setOnClickListener(acceptClickListener1);
            this.tosDontAccept.setOnClickListener(dontAcceptClickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Visibility values come from the viewOnly block above and are applied only when its
            // mask matched in this pass.
            this.banner.setVisibility(bannerVisibility);
            this.tosAccept.setVisibility(tosButtonsVisibility);
            this.tosDontAccept.setVisibility(tosButtonsVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Sets the decline text through the library's TextView adapter, only when
            // isInEnrollment changed or on a full bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tosDontAccept, androidxDatabindingViewDataBindingSafeUnboxSignupLegalTaDont);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignUpLegalActivity value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.SignUpLegalActivity value) {
            this.value = value;
            // A null activity yields a null listener, which clears the click handler when passed
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick_EXIT runs whether onDontAcceptClicked returns or throws, and the Throwable
            // is then rethrown as is.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onDontAcceptClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignUpLegalActivity value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.SignUpLegalActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same bracket as the decline listener, forwarding to onAcceptClicked.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onAcceptClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInEnrollment
        flag 1 (0x2L): configManager
        flag 2 (0x4L): gigMode
        flag 3 (0x8L): viewOnly
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): isInEnrollment ? @string/kBack : @string/kDontAccept
        flag 7 (0x80L): isInEnrollment ? @string/kBack : @string/kDontAccept
        flag 8 (0x100L): !viewOnly ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !viewOnly ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewOnly ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewOnly ? View.GONE : View.VISIBLE
    flag mapping end*/
}
