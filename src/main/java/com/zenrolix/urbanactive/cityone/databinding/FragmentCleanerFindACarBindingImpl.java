/*
 * Binds the cleaner find-a-car layout to a view model. It shows or hides the market list
 * container, the market RecyclerView and the filter row from two ObservableBoolean fields of that
 * model. setVM and the observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the model, moves its
 * listeners onto the current observables and updates only the views whose bits were set. The
 * constructor maps the views, clears their tags and invalidates everything, so the first pass sets
 * every visibility.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentCleanerFindACarBindingImpl extends FragmentCleanerFindACarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etCleanerFilter, 4);
    }

    public FragmentCleanerFindACarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 slots, one per view
        // in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCleanerFindACarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 follows showMarketList and slot 1
        // follows showFilterView, matching updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views.
        this.flCleanerFindACar.setTag(null);
        this.flCleanerFindACarList.setTag(null);
        this.llCleanerFilter.setTag(null);
        this.rvCleanerMarkets.setTag(null);
        setRootTag(root);
        // The binding has no view model yet, so the first pass sees null observables and applies
        // the default visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all flag. It lies inside both the 0xd and 0xe masks, so
                // the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether it is an input flag or the invalidate-all flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id that this layout maps to VM. Any other id is reported back as not
        // set.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCleanerFindACar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCleanerFindACar VM) {
        // The field is stored before the flag is raised so that the pass which the flag triggers
        // reads the new model.
        this.mVM = VM;
        synchronized(this) {
            // 0x4 is in both masks, so replacing the model refreshes the market views and the
            // filter row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for showMarketList, 1 for
        // showFilterView.
        switch (localFieldId) {
            case 0 :
                return onChangeVMShowMarketList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMShowFilterView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMShowMarketList(androidx.databinding.ObservableBoolean VMShowMarketList, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMShowFilterView(androidx.databinding.ObservableBoolean VMShowFilterView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock. A change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vMShowViewsViewGONEVMShowViewsViewVISIBLE = 0;
        boolean vMShowMarketListGet = false;
        boolean vMShowFilterViewGet = false;
        com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentCleanerFindACar vM = mVM;
        int vMShowViewsViewGONEInt0VMShowViewsViewVISIBLEInt1 = 0;
        int vMShowFilterViewGetViewVISIBLEViewGONE = 0;
        boolean vMShowMarketListGetBoolean1 = false;
        androidx.databinding.ObservableBoolean vMShowMarketList = null;
        androidx.databinding.ObservableBoolean vMShowFilterView = null;
        boolean vMShowMarketListGetBoolean01 = false;

        // 0xf covers the two observable flags, the VM flag and the invalidate-all flag.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null model both observables stay null and their values stay false. The
                // list container is then VISIBLE, the RecyclerView GONE and the filter row GONE.
                if (vM != null) {
                    // read VM.showMarketList
                    vMShowMarketList = vM.showMarketList;
                    // read VM.showFilterView
                    vMShowFilterView = vM.showFilterView;
                }

                // 0xd is 0x1, 0x4 and 0x8 combined: the market-list state, a model change or
                // invalidate-all.
                if ((dirtyFlags & 0xdL) != 0) {
                    // This points slot 0 at the current observable, so a replaced model no longer
                    // drives this binding. A null observable leaves the slot with nothing to
                    // follow.
                    updateRegistration(0, vMShowMarketList);
                    if (vMShowMarketList != null) {
                        // read VM.showMarketList.get()
                        vMShowMarketListGet = vMShowMarketList.get();
                    }


                    // read !VM.showMarketList.get()
                    vMShowMarketListGetBoolean1 = !vMShowMarketListGet;
                    // read VM.showMarketList.get()
                    vMShowMarketListGetBoolean01 = vMShowMarketListGet;
                    // These bits record which branch of each condition applies, following the flag
                    // map at the end of the class.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vMShowMarketListGetBoolean1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vMShowMarketListGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read !VM.showMarketList.get() ? View.GONE : View.VISIBLE
                        vMShowViewsViewGONEVMShowViewsViewVISIBLE = ((vMShowMarketListGetBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read VM.showMarketList.get() ? View.GONE : View.VISIBLE
                        vMShowViewsViewGONEInt0VMShowViewsViewVISIBLEInt1 = ((vMShowMarketListGetBoolean01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // 0xe is 0x2, 0x4 and 0x8 combined: the filter state, a model change or
                // invalidate-all.
                if ((dirtyFlags & 0xeL) != 0) {
                    // This points slot 1 at the current filter observable, as slot 0 was handled
                    // above.
                    updateRegistration(1, vMShowFilterView);
                    if (vMShowFilterView != null) {
                        // read VM.showFilterView.get()
                        vMShowFilterViewGet = vMShowFilterView.get();
                    }


                    if((dirtyFlags & 0xeL) != 0) {
                        if(vMShowFilterViewGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read VM.showFilterView.get() ? View.VISIBLE : View.GONE
                        vMShowFilterViewGetViewVISIBLEViewGONE = ((vMShowFilterViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The two market views always take opposite states. When showMarketList is true the list
        // container is GONE and the RecyclerView is VISIBLE; when it is false the container is
        // VISIBLE and the RecyclerView is GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.flCleanerFindACarList.setVisibility(vMShowViewsViewGONEInt0VMShowViewsViewVISIBLEInt1);
            this.rvCleanerMarkets.setVisibility(vMShowViewsViewGONEVMShowViewsViewVISIBLE);
        }
        // The filter row is VISIBLE only while showFilterView is true.
        if ((dirtyFlags & 0xeL) != 0) {

            this.llCleanerFilter.setVisibility(vMShowFilterViewGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.showMarketList
        flag 1 (0x2L): VM.showFilterView
        flag 2 (0x4L): VM
        flag 3 (0x8L): null
        flags 4-9 (0x10L-0x200L): results of the visibility conditions
    flag mapping end*/
}
