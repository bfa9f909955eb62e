/*
 * Concrete fob item binding whose only view writes render the timestamp into two formatted
 * strings, one for the success TextView and one for the failure TextView. setTimeStamp and
 * invalidateAll set dirty bits and request a rebind. executeBindings then takes and clears the
 * bits and formats both strings from string resources. The icon, loading container, progress bar
 * and loading text are only located and exposed, never written here.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FobItemLayoutBindingImpl extends FobItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the four remaining views to slots 3 to 6 of the bindings array so
        // mapBindings fills them alongside the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_text_view, 3);
        sViewsWithIds.put(R.id.loading_container, 4);
        sViewsWithIds.put(R.id.loading_progressbar, 5);
        sViewsWithIds.put(R.id.loading_text_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FobItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged success and failure texts at 1 and 2, and the
        // four id-mapped views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FobItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes failTextView and slot 1 becomes successTextView; swapping these casts
        // would swap the two messages.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views get their tag cleared; the id-mapped views were found by id.
        this.failTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the "everything" bit; the 0x3 mask treats it like a timestamp change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (60 == variableId) {
            setTimeStamp((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeStamp(@Nullable String TimeStamp) {
        this.mTimeStamp = TimeStamp;
        synchronized(this) {
            // Bit 0x1 records a timestamp change; ORing keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTimeStampResourcesGetString1 = null;
        // The local copy shadows the field, so both strings are formatted from the same value even
        // if the setter runs meanwhile.
        java.lang.String mTimeStamp = this.mTimeStamp;
        java.lang.String mTimeStampResourcesGetString2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if((dirtyFlags & 0x3L) != 0) {
                    // read @string/kFobSuccessfulFormatted
                    mTimeStampResourcesGetString2 = successTextView.getResources().getString(R.string.kFobSuccessfulFormatted, mTimeStamp);
                    // read @string/kFobUnsuccessfulFormatted
                    mTimeStampResourcesGetString1 = failTextView.getResources().getString(R.string.kFobUnsuccessfulFormatted, mTimeStamp);
                }
        }
        // Both texts are written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failTextView, mTimeStampResourcesGetString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successTextView, mTimeStampResourcesGetString2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
