/*
 * Drives the sign-up payment layout from three variables: an edit-mode flag, the credit-card
 * fragment, and a switch that allows letters in the postal code. Each setter ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and applies
 * only the view updates whose masks overlap them. Edit mode swaps the back and next buttons and
 * one text view for the save button, the fragment backs four reused click listeners, and the
 * switch picks the postal code's input type. A full invalidation also sets the postal-code hint,
 * and construction invalidates everything.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;

public class FragmentSignUpPaymentBindingImpl extends FragmentSignUpPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 16 are views that only need a reference. Slots 0 to 7 carry binding
        // expressions and are located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cc_scroll_view, 8);
        sViewsWithIds.put(R.id.cc_number_layout, 9);
        sViewsWithIds.put(R.id.cc_number_edit, 10);
        sViewsWithIds.put(R.id.cc_exp_layout, 11);
        sViewsWithIds.put(R.id.cc_exp_edit, 12);
        sViewsWithIds.put(R.id.cc_name_layout, 13);
        sViewsWithIds.put(R.id.cc_name_edit, 14);
        sViewsWithIds.put(R.id.cc_cvv_layout, 15);
        sViewsWithIds.put(R.id.cc_cvv_edit, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mFragmentOnNextBtnClickedAndroidViewViewOnClickListener;
    /**
     * Each listener type calls a different fragment method. The instances are created on first use
     * and kept for later passes.
     */
    private OnClickListenerImpl1 mFragmentOnBackBtnClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnSaveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnCVVClickedAndroidViewViewOnClickListener;

    public FragmentSignUpPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, 0 through 16, one for each view the binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the CVV edit is slot 16 and the postal-code edit is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Views that carry expressions have their lookup tags cleared once their references are
        // stored.
        this.backBtn.setTag(null);
        this.ccPostalCodeEdit.setTag(null);
        this.ccPostalCodeLayout.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nextBtn.setTag(null);
        this.rootContainer.setTag(null);
        this.saveBtn.setTag(null);
        this.whatIsCvv.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass applies
        // visibility, listeners, input type and hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit alone, which is enough because
                // 0x8 triggers every update.
                mDirtyFlags = 0x8L;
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
        // Ids 21 and 29 expect a boxed Boolean; unboxing a null or a non-Boolean value there
        // throws.
        if (21 == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment) variable);
        }
        else if (29 == variableId) {
            setAllowAlphaRegionCode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x9 visibility block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 reaches only the 0xa listener block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setAllowAlphaRegionCode(boolean AllowAlphaRegionCode) {
        this.mAllowAlphaRegionCode = AllowAlphaRegionCode;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xc input-type block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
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
            // Taking and clearing under the lock lets a setter that runs during this pass queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so this pass works from one consistent reading
        // of it.
        boolean isEditMode = mIsEditMode;
        com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment Fragment = mFragment;
        boolean allowAlphaRegionCode = mAllowAlphaRegionCode;
        int ifAndroidViewViewGoneIfIsEditModeElseAndroidViewViewVisible = 0;
        java.lang.String fragmentGetKSignUpZipCode = null;
        android.view.View.OnClickListener FragmentOnNextBtnClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl fragmentOnNextBtnClickedAndroidViewViewOnClickListenerValue = null;
        int ifAndroidViewViewVisibleIfIsEditModeElseAndroidViewViewGone = 0;
        OnClickListenerImpl1 fragmentOnBackBtnClickedAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener FragmentOnBackBtnClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentOnSaveClickedAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener FragmentOnSaveClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentOnCVVClickedAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener FragmentOnCVVClickedAndroidViewViewOnClickListener = null;
        int ccPostalCodeEditInputTypeAllowAlphaRegionCodeIfAndroidTextInputTypeTextVariationPostalAddressElseAndroidTextInputTypeClassNumber = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                if (isEditMode) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
        }
        // Mask 0x9 combines the edit-mode bit 0x1 with the full-rebind bit 0x8, so either
        // setIsEditMode or invalidateAll recomputes both visibility values.
        if ((dirtyFlags & 0x9L) != 0) {
            // When edit mode is true this gives GONE and VISIBLE: back, next and the text at slot
            // 7 hide, and save shows. False reverses this.
            ifAndroidViewViewGoneIfIsEditModeElseAndroidViewViewVisible = ((isEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            ifAndroidViewViewVisibleIfIsEditModeElseAndroidViewViewGone = ((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc combines the switch bit 0x4 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0xc) != 0) {
            if ((dirtyFlags & 0xc) != 0) {
                if (allowAlphaRegionCode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // If true, TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_POSTAL_ADDRESS lets letters in; if
            // false, TYPE_CLASS_NUMBER limits input to digits.
            ccPostalCodeEditInputTypeAllowAlphaRegionCodeIfAndroidTextInputTypeTextVariationPostalAddressElseAndroidTextInputTypeClassNumber = ((allowAlphaRegionCode) ? (android.text.InputType.TYPE_CLASS_TEXT|android.text.InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS) : (android.text.InputType.TYPE_CLASS_NUMBER));
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Fetched only on full invalidation (0x8). No setter sets that bit, so the hint is
            // read once per invalidateAll and not on each variable change.
            fragmentGetKSignUpZipCode = CountryResourceHelper.getKSignUpZipCode();
        }
        // With a null fragment this block is skipped, so all four listeners stay null and the four
        // views lose their click handlers at the next step.
        if (((dirtyFlags & 0xa) != 0) && (Fragment != null)) {
            // read fragment::onNextBtnClicked(android.view.View)
            if (mFragmentOnNextBtnClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnNextBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null only for a null fragment, which the outer check already
            // excludes, so the reused instance is what gets installed.
            fragmentOnNextBtnClickedAndroidViewViewOnClickListenerValue = mFragmentOnNextBtnClickedAndroidViewViewOnClickListener.setValue(Fragment);
            FragmentOnNextBtnClickedAndroidViewViewOnClickListener = (fragmentOnNextBtnClickedAndroidViewViewOnClickListenerValue == null) ? null : mFragmentOnNextBtnClickedAndroidViewViewOnClickListener;
            // read fragment::onBackBtnClicked(android.view.View)
            if (mFragmentOnBackBtnClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnBackBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            fragmentOnBackBtnClickedAndroidViewViewOnClickListenerValue = mFragmentOnBackBtnClickedAndroidViewViewOnClickListener.setValue(Fragment);
            FragmentOnBackBtnClickedAndroidViewViewOnClickListener = (fragmentOnBackBtnClickedAndroidViewViewOnClickListenerValue == null) ? null : mFragmentOnBackBtnClickedAndroidViewViewOnClickListener;
            // read fragment::onSaveClicked(android.view.View)
            if (mFragmentOnSaveClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            fragmentOnSaveClickedAndroidViewViewOnClickListenerValue = mFragmentOnSaveClickedAndroidViewViewOnClickListener.setValue(Fragment);
            FragmentOnSaveClickedAndroidViewViewOnClickListener = (fragmentOnSaveClickedAndroidViewViewOnClickListenerValue == null) ? null : mFragmentOnSaveClickedAndroidViewViewOnClickListener;
            // read fragment::onCVVClicked(android.view.View)
            if (mFragmentOnCVVClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnCVVClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            fragmentOnCVVClickedAndroidViewViewOnClickListenerValue = mFragmentOnCVVClickedAndroidViewViewOnClickListener.setValue(Fragment);
            FragmentOnCVVClickedAndroidViewViewOnClickListener = (fragmentOnCVVClickedAndroidViewViewOnClickListenerValue == null) ? null : mFragmentOnCVVClickedAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 0xa) != 0) {
            // For example, setFragment(f) alone leaves dirty as 0x2. 0x2 & 0xa is nonzero, so
            // these four listeners are reset to f, while 0x2 & 0x9 and 0x2 & 0xc are zero, leaving
            // visibility and input type unchanged.
            this.backBtn.setOnClickListener(FragmentOnBackBtnClickedAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(FragmentOnNextBtnClickedAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(FragmentOnSaveClickedAndroidViewViewOnClickListener);
            this.whatIsCvv.setOnClickListener(FragmentOnCVVClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9) != 0) {
            // Back, slot 7 and next share one value, while save always gets the opposite one, so
            // exactly one of the two button groups shows.
            this.backBtn.setVisibility(ifAndroidViewViewGoneIfIsEditModeElseAndroidViewViewVisible);
            this.mboundView7.setVisibility(ifAndroidViewViewGoneIfIsEditModeElseAndroidViewViewVisible);
            this.nextBtn.setVisibility(ifAndroidViewViewGoneIfIsEditModeElseAndroidViewViewVisible);
            this.saveBtn.setVisibility(ifAndroidViewViewVisibleIfIsEditModeElseAndroidViewViewGone);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The input type is applied only when getBuildSdkInt() reports 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.ccPostalCodeEdit.setInputType(ccPostalCodeEditInputTypeAllowAlphaRegionCodeIfAndroidTextInputTypeTextVariationPostalAddressElseAndroidTextInputTypeClassNumber);
            }
        }
        if ((dirtyFlags & 0x8) != 0) {
            // The hint is set on the TextInputLayout rather than the edit text, so the layout
            // displays it.
            this.ccPostalCodeLayout.setHint(fragmentGetKSignUpZipCode);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SignUpCreditCardFragment value;
        /**
         * Returns itself only for a non-null fragment; a null yields null, so no listener is
         * installed.
         */
        public OnClickListenerImpl setValue(SignUpCreditCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is wrapped in Callback ENTER and EXIT, with EXIT in finally so it still
            // runs if onNextBtnClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onNextBtnClicked(arg0); 
            }
finally{Callback.onClick_EXIT();}
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it calls onBackBtnClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SignUpCreditCardFragment value;
        public OnClickListenerImpl1 setValue(SignUpCreditCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onBackBtnClicked(arg0); 
            }
finally{Callback.onClick_EXIT();}
        }
    }
    /**
     * Same pattern, but it calls onSaveClicked, the one button shown only in edit mode.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SignUpCreditCardFragment value;
        public OnClickListenerImpl2 setValue(SignUpCreditCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onSaveClicked(arg0); 
            }
finally{Callback.onClick_EXIT();}
        }
    }
    /**
     * Same pattern, but it calls onCVVClicked and is attached to the whatIsCvv text view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SignUpCreditCardFragment value;
        public OnClickListenerImpl3 setValue(SignUpCreditCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onCVVClicked(arg0); 
            }
finally{Callback.onClick_EXIT();}
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): fragment
        flag 2 (0x4L): allowAlphaRegionCode
        flag 3 (0x8L): null
        flag 6 (0x40L): !isEditMode
        flag 7 (0x80L): isEditMode
        flag 8 (0x100L): !allowAlphaRegionCode
        flag 9 (0x200L): allowAlphaRegionCode
    flag mapping end*/
}
