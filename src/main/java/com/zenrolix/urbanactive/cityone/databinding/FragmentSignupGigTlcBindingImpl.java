/*
 * Connects a sign-up screen's tlc number and expiry date fields, four buttons and a footer to a
 * fragment and three values, and redraws only the views whose inputs changed. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under a lock and applies just the matching view updates. Edit mode decides
 * which buttons show, and the fragment supplies click handlers through four reusable listener
 * objects. The constructor calls invalidateAll, which sets a bit that every update test accepts,
 * so the first pass fills in all views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentSignupGigTlcBindingImpl extends FragmentSignupGigTlcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two view ids to slots 7 and 8 of the array that mapBindings fills. The constructor
        // hands those slots to the parent as the two text input layouts, and no expression below
        // updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlc_number_layout, 7);
        sViewsWithIds.put(R.id.exp_layout, 8);
    }

    /**
     * One cached listener per click handler. Each is created when first needed and reused on later
     * passes, with its target fragment replaced.
     */
    private OnClickListenerImpl mFragmentOnExpDateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnNextBtnClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnBackBtnClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Pending-update bits: 0x1 edit mode, 0x2 fragment, 0x4 tlc number, 0x8 expiry date, 0x10 full
     * refresh. The field is read and written only inside synchronized(this), and it holds -1L
     * until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupGigTlcBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the layout's views and places them in a nine-slot array, indexes 0 to 8, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSignupGigTlcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable objects are watched; that is why
        // onFieldChange can simply return false. Slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.Button) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
        // Resets each bound view's tag to null once the view has been found.
        this.backBtn.setTag(null);
        this.expEdit.setTag(null);
        this.footer.setTag(null);
        this.nextBtn.setTag(null);
        this.rootContainer.setTag(null);
        this.saveBtn.setTag(null);
        this.tlcNumberEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 rather than ORing it in. That bit passes every mask tested in
            // executeBindings (0x11, 0x12, 0x14, 0x18), so the other bits are not needed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the numeric id that the matching setter also passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false. Each cast throws
        // if the object has the wrong type, and a null passed for the edit-mode id fails when it
        // is unboxed.
        if (21 == variableId) {
            setIsEditMode((boolean) variable);
        } else if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment) variable);
        } else if (48 == variableId) {
            setTlcNumber((String) variable);
        } else if (9 == variableId) {
            setExpDate((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEditMode(boolean IsEditMode) {
        // Every setter works in the same order: store the field, set its dirty bit under the lock,
        // notify property observers, then request a rebind, so the new value is in place before
        // any pass reads it.
        this.mIsEditMode = IsEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setTlcNumber(@Nullable String TlcNumber) {
        this.mTlcNumber = TlcNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setExpDate(@Nullable String ExpDate) {
        this.mExpDate = ExpDate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter called during this pass
        // therefore sets a fresh bit and schedules another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so every update in this pass uses the same values.
        boolean IsEditMode = mIsEditMode;
        com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment Fragment = mFragment;
        String TlcNumber = mTlcNumber;
        String ExpDate = mExpDate;
        int androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener fragmentOnExpDateClickedAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLEIsEditMode = false;
        android.view.View.OnClickListener fragmentOnNextBtnClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnBackBtnClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnSaveClickedAndroidViewViewOnClickListener = null;

        // Mask 0x11 means edit mode changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {
                        if ((dirtyFlags & 0x11L) != 0) {
                                if(IsEditMode) {
                                            dirtyFlags |= 0x100L;
                                }
                                else {
                                            dirtyFlags |= 0x80L;
                                }
                        }
            // Example: edit mode true makes saveBtn VISIBLE and, through the negation below, hides
            // backBtn, footer and nextBtn with GONE. Edit mode false reverses all four.
            androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewVISIBLEViewGONE = ((IsEditMode)) ? (View.VISIBLE) : (View.GONE);
            androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLEIsEditMode = !IsEditMode;
                        if ((dirtyFlags & 0x11L) != 0) {
                                if(androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLEIsEditMode) {
                                            dirtyFlags |= 0x40L;
                                }
                                else {
                                            dirtyFlags |= 0x20L;
                                }
                        }
            androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLEIsEditMode)) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x12 means the fragment changed or a full refresh is pending. With a null fragment
        // the four locals stay null, so the setOnClickListener calls below remove any earlier
        // listeners.
        if ((dirtyFlags & 0x12L) != 0) {
            // reuse one cached listener per handler, pointed at the current fragment
            if (Fragment != null) {
                    fragmentOnExpDateClickedAndroidViewViewOnClickListener = (((mFragmentOnExpDateClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnExpDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnExpDateClickedAndroidViewViewOnClickListener).setValue(Fragment));
                    fragmentOnNextBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnNextBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnNextBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnNextBtnClickedAndroidViewViewOnClickListener).setValue(Fragment));
                    fragmentOnBackBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnBackBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnBackBtnClickedAndroidViewViewOnClickListener).setValue(Fragment));
                    fragmentOnSaveClickedAndroidViewViewOnClickListener = (((mFragmentOnSaveClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnSaveClickedAndroidViewViewOnClickListener).setValue(Fragment));
            }
        }
        // Attaches the listeners; each one calls the matching fragment method when its view is
        // clicked.
        if ((dirtyFlags & 0x12L) != 0) {

            this.backBtn.setOnClickListener(fragmentOnBackBtnClickedAndroidViewViewOnClickListener);
            this.expEdit.setOnClickListener(fragmentOnExpDateClickedAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(fragmentOnNextBtnClickedAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(fragmentOnSaveClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.backBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLE);
            this.footer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLE);
            this.nextBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewGONEViewVISIBLE);
            this.saveBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEditModeViewVISIBLEViewGONE);
        }
        // Mask 0x18 is the expiry date bit or full refresh, and 0x14 below is the tlc number bit
        // or full refresh. Each text field is therefore rewritten only when its own value changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expEdit, ExpDate);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tlcNumberEdit, TlcNumber);
        }
    }

    /**
     * Forwards clicks to the fragment's onExpDateClicked. setValue returns this for a non-null
     * fragment and null otherwise, so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The ENTER and EXIT calls bracket the fragment handler, and the finally block runs
            // EXIT even if the handler throws.
            Callback.onClick_ENTER(arg0);
            try {
                // value is non-null whenever the binding attached this listener, because
                // executeBindings calls setValue only after checking that the fragment is
                // non-null.
                this.value.onExpDateClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onNextBtnClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onNextBtnClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onBackBtnClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onBackBtnClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onSaveClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value;
        public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onSaveClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
