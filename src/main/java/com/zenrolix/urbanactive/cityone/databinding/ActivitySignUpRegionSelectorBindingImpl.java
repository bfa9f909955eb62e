/*
 * Binds the region selector layout by installing four click listeners once and dispatching every
 * click by source id in one method. Each listener is built with this binding as its Listener and a
 * fixed id from 1 to 4, and _internalCallbackOnClick maps that id to a view model handler. Because
 * the view model is read at click time, replacing it through setViewModel takes effect without
 * reinstalling listeners. executeBindings only attaches the listeners on a full refresh.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignUpRegionSelectorBindingImpl extends ActivitySignUpRegionSelectorBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.prompt, 6);
        sViewsWithIds.put(R.id.not_ready, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public ActivitySignUpRegionSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views into an array; the casts below move each slot into the matching base
        // field, so slot 8 becomes footer and slot 4 becomes back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpRegionSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the locating tags on the root and on the views that get listeners.
        this.back.setTag(null);
        this.countryText.setTag(null);
        this.explore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and it is the only bit that executeBindings acts
                // on.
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
        // Only id 34 belongs to this layout, and setViewModel passes the same id to
        // notifyPropertyChanged; any other id returns false.
        if (34 == variableId) {
            setViewModel((com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new view model causes no view update;
            // clicks pick it up because the dispatch reads mViewModel each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh and never need rebinding, because they
        // hold this binding rather than the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback32);
            this.countryText.setOnClickListener(mCallback29);
            this.explore.setOnClickListener(mCallback30);
            this.next.setOnClickListener(mCallback31);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping next fires mCallback31 with source id 3, which reaches onNextClicked
        // only if mViewModel is non-null at that moment; otherwise the click does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCountryClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onExploreClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zenrolix.urbanactive.cityone.ui.signup.SignUpRegionSelectorActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
