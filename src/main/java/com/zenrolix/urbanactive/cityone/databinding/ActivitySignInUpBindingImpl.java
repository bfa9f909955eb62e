/*
 * Tracks which variables changed in a bit mask and applies only the matching view updates when the
 * binding executes. Each setter stores its value, sets one dirty bit under the object's lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the mask, then
 * updates continueAsGuestButton, signUpButton, the debug options text and the FAQ image's click
 * listener according to which bits were set. The constructor ends with invalidateAll, so the first
 * pass updates all four views even before any setter runs.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignInUpBindingImpl extends ActivitySignInUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signInUpLogoImageView, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.attemptSignInButton, 7);
        sViewsWithIds.put(R.id.forgotPasswordField, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.emailField, 10);
        sViewsWithIds.put(R.id.password_layout, 11);
        sViewsWithIds.put(R.id.passwordField, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.tv_failure, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Created the first time a non-null activity is bound and reused afterwards; executeBindings
     * only changes which activity it forwards to.
     */
    private OnClickListenerImpl mActivityOnFaqClickedAndroidViewViewOnClickListener;

    public ActivitySignInUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views into an array whose slots follow sViewsWithIds; for example,
        // R.id.tv_failure lands in slot 14 and becomes tvFailure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignInUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching base-class field: slot 0 is the
        // RelativeLayout root, slots 1 to 3 are the guest, sign-up and debug text views, and slot
        // 4 is the FAQ image kept only in this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that were used to locate these bound views, so no binding tag is left on
        // them.
        this.continueAsGuestButton.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.signInUpBaseLayout.setTag(null);
        this.signUpButton.setTag(null);
        this.tvDebugOptionsButton.setTag(null);
        setRootTag(root);
        // Must run last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for a full refresh: every mask tested in executeBindings
                // (0x8, 0x9, 0xa, 0xc) contains it, so all view updates run, and plain assignment
                // is enough.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter, and each setter passes that same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (22 == variableId) {
            // Unboxing cast: passing null for this id throws NullPointerException.
            setSignUpEnabled((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.SignInUpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager) {
        // The value is stored before bit 0x1 is set, so when executeBindings sees the bit, the
        // field already holds the new value.
        this.mConfigManager = configManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSignUpEnabled(boolean signUpEnabled) {
        this.mSignUpEnabled = signUpEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignInUpActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and resets it in one locked step, so setter calls made while views
            // are updating set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every update in this pass uses one consistent set
        // of values.
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        boolean signUpEnabled = mSignUpEnabled;
        com.zenrolix.urbanactive.cityone.SignInUpActivity activity = mActivity;
        boolean configManagerFeatureGuestMode = false;
        int configManagerFeatureGuestModeViewVISIBLEViewINVISIBLE = 0;
        int signUpEnabledViewVISIBLEViewINVISIBLE = 0;
        OnClickListenerImpl activityOnFaqClickedAndroidViewViewOnClickListener = null;

        // The debug text changes only on a full refresh; GONE removes it from layout, while the
        // other buttons use INVISIBLE and keep their space.
        if ((dirtyFlags & 0x8L) != 0) {
            if((dirtyFlags & 0x8L)!= 0) {
                    // Determine whether to show the debug button
                    this.tvDebugOptionsButton.setVisibility(Constants.debugBuild ? View.VISIBLE: View.GONE);
            }
        }
        // Runs when configManager changed or on a full refresh; a null ConfigManager leaves guest
        // mode false, so continueAsGuestButton becomes INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (configManager != null) {
                    // read configManager.isFeatureGuestMode()
                    configManagerFeatureGuestMode = configManager.isFeatureGuestMode();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(configManagerFeatureGuestMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read configManager.isFeatureGuestMode() ? View.VISIBLE : View.INVISIBLE
                configManagerFeatureGuestModeViewVISIBLEViewINVISIBLE = ((configManagerFeatureGuestMode) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: setSignUpEnabled(false) leaves the mask at 0x2; 0x2 & 0xa is nonzero, so
        // signUpButton becomes INVISIBLE, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the guest
        // button and the FAQ listener are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(signUpEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read signUpEnabled ? View.VISIBLE : View.INVISIBLE
                signUpEnabledViewVISIBLEViewINVISIBLE = ((signUpEnabled) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // With a null activity the local listener stays null, and the later
        // setOnClickListener(null) removes any listener left from a previous activity.
        if ((dirtyFlags & 0xcL) != 0) {

                if (activity != null) {
                    // read (activity::onFaqClicked)
                    activityOnFaqClickedAndroidViewViewOnClickListener = (((mActivityOnFaqClickedAndroidViewViewOnClickListener == null) ? (mActivityOnFaqClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnFaqClickedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.continueAsGuestButton.setVisibility(configManagerFeatureGuestModeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setOnClickListener(activityOnFaqClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.signUpButton.setVisibility(signUpEnabledViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds one activity at a time; the same instance is reused across rebinds, and only its
     * target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignInUpActivity value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.SignInUpActivity value) {
            this.value = value;
            // Returns null instead of itself when given null, so a listener is never handed out
            // that would forward to a null activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit calls bracket the activity's handler; the finally block makes
            // onClick_EXIT run even when onFaqClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onFaqClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configManager
        flag 1 (0x2L): signUpEnabled
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): Constants.debugBuild ? View.VISIBLE : View.GONE
        flag 5 (0x20L): Constants.debugBuild ? View.VISIBLE : View.GONE
        flag 6 (0x40L): signUpEnabled ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): signUpEnabled ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): configManager.isFeatureGuestMode() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): configManager.isFeatureGuestMode() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
