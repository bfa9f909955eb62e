/*
 * Keeps a pull-to-refresh container in step with a MyInfoFragment.ViewModel. setVM stores the
 * model and sets a dirty bit, and onFieldChange sets another bit when the model's refreshing
 * ObservableBoolean changes. executeBindings later reads those bits, pushes the refreshing state
 * into swipeRefreshLayout and installs a listener that forwards swipes to the model's OnSwipeDown.
 * All pending work lives in mDirtyFlags, which is read and cleared under the object lock, so a
 * change made during a pass is applied by the next one. The recycler view is only looked up, never
 * bound.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.BR;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public class FragmentMyInfoBindingImpl extends FragmentMyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The recycler view has no binding expression, so it is found by id and put in slot 2 of
        // the bindings array; the root frame and the refresh layout take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myInfoRecyclerView, 2);
    }
    @Nullable
    private OnRefreshListenerImpl mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots mapBindings fills, one for each view the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the refreshing ObservableBoolean is field
        // 0, so registration indexes here must stay below 1.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.flMyInfoTopLevel.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, which every mask in executeBindings
        // covers, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone already makes both
                // branches of executeBindings run.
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
        // 31 is the same id setVM passes to notifyPropertyChanged; any other id returns false so
        // the caller knows it was not taken.
        if (31 == variableId) {
            setVM((MyInfoFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable MyInfoFragment.ViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new model re-reads refreshing and
            // rebuilds the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true to ask for a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeVMRefreshing(ObservableBoolean VMRefreshing, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means bits set while this pass runs survive for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vMRefreshingGet = false;
        ObservableBoolean vMRefreshing = null;
        MyInfoFragment.ViewModel vM = mVM;
        SwipeRefreshLayout.OnRefreshListener vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vM != null) {
                    // read VM.refreshing
                    vMRefreshing = vM.refreshing;
                }
                // Observes the current refreshing field as local field 0 so its changes reach
                // onFieldChange; with no model this passes null and any earlier registration is
                // dropped.
                updateRegistration(0, vMRefreshing);


                if (vMRefreshing != null) {
                    // read VM.refreshing.get()
                    vMRefreshingGet = vMRefreshing.get();
                }
        }
        // Example: if only refreshing toggled, dirtyFlags is 0x1, so 0x1 & 0x6 is 0 and the
        // listener is left alone while the 0x7 block still calls setRefreshing.
        if ((dirtyFlags & 0x6L) != 0) {

                // read VM::OnSwipeDown
                    if(vM != null){
                        //Sets OnSwipe listener
                        vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null ? (mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(vM);
                    }
        }
        // With a null model the listener variable stays null, which clears the refresh listener on
        // the layout.
        if ((dirtyFlags & 0x6L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Without a model or its refreshing field this writes false, so the spinner stops.
            this.swipeRefreshLayout.setRefreshing(vMRefreshingGet);
        }
    }
    // Listener Stub Implementations
        public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Model that swipes are forwarded to; one instance is kept in the field above and
         * re-pointed on each rebind.
         */
        private MyInfoFragment.ViewModel value;
        public OnRefreshListenerImpl setValue(MyInfoFragment.ViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, so onRefresh is only
            // reached with a value set.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // The exit hook sits in finally so it runs even when OnSwipeDown throws.
            Callback.onRefresh_ENTER();
            try{this.value.OnSwipeDown();
            } finally {
                Callback.onRefresh_EXIT();
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.refreshing
        flag 1 (0x2L): VM
        flag 2 (0x4L): null
    flag mapping end*/
}
