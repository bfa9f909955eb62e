/*
 * Connects the survey footer's two buttons to the bound EndTripFeedback3PartyFragment: the first
 * button calls onNoClicked and the second calls onSaveClicked. setListener and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a
 * lock and, when the listener bit or the invalidate bit is set, reattaches both click listeners.
 * Each button keeps its own reused listener object holding the current fragment.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SurveyListFooterItemBindingImpl extends SurveyListFooterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the three slots that mapBindings fills come only from the views bound in
        // the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mListenerOnNoClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnSaveClickedAndroidViewViewOnClickListener;

    public SurveyListFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 holds the root LinearLayout at index 0 and the two buttons at indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SurveyListFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate bit; it replaces the all-ones start value and falls
                // inside the 0x6 mask used by executeBindings.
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
        // Id 18 goes to setItem and id 6 goes to setListener; any other id returns false.
        if (18 == variableId) {
            setItem((com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.FooterItem) variable);
        }
        else if (6 == variableId) {
            setListener((com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.FooterItem Item) {
        // Stores the item without setting a dirty bit or requesting a rebind.
        this.mItem = Item;
    }
    public void setListener(@Nullable com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 records the listener change for the next executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment listener = mListener;
        android.view.View.OnClickListener listenerOnNoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnSaveClickedAndroidViewViewOnClickListener = null;

        // Mask 0x6 matches the listener and invalidate bits but not the item bit 0x1. For example,
        // flags of 0x1 alone give 0x1 & 0x6 = 0, so the buttons are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null listener leaves both locals null, which clears both buttons' click
                // handlers below.
                if (listener != null) {
                    // read (listener::onNoClicked)
                    listenerOnNoClickedAndroidViewViewOnClickListener = (((mListenerOnNoClickedAndroidViewViewOnClickListener == null) ? (mListenerOnNoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnNoClickedAndroidViewViewOnClickListener).setValue(listener));
                    // read (listener::onSaveClicked)
                    listenerOnSaveClickedAndroidViewViewOnClickListener = (((mListenerOnSaveClickedAndroidViewViewOnClickListener == null) ? (mListenerOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnSaveClickedAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons are updated together, so a listener change always re-points both of
            // them.
            this.mboundView1.setOnClickListener(listenerOnNoClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerOnSaveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that the first button forwards to; each rebind updates it in place.
         */
        private com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment value) {
            this.value = value;
            // Null in gives null out, so for a null fragment setOnClickListener receives null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The exit hook runs in finally, so it pairs with the enter hook even if onNoClicked
            // throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onNoClicked(arg0);
            }finally {
               com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but forwards to onSaveClicked, so the second
     * button gets its own listener type and instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onSaveClicked(arg0);
            }finally {
               com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
