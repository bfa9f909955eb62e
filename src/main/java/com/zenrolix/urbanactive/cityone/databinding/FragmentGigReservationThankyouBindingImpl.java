package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationThankYouFragment;

public class FragmentGigReservationThankyouBindingImpl extends FragmentGigReservationThankyouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 14 to 22 of the bindings array; none of those views is
     * touched in executeBindings. Slots 0 to 13 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
        sViewsWithIds.put(R.id.check, 16);
        sViewsWithIds.put(R.id.thankyou, 17);
        sViewsWithIds.put(R.id.reservation_confirmed_message, 18);
        sViewsWithIds.put(R.id.vehicle, 19);
        sViewsWithIds.put(R.id.pickup_value, 20);
        sViewsWithIds.put(R.id.name_title, 21);
        sViewsWithIds.put(R.id.name_value, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    private OnClickListenerImpl mFragmentOnCloseClickedAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the root once and fills a 23-slot array, which the
     * private constructor then unpacks.
     */
    public FragmentGigReservationThankyouBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGigReservationThankyouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not slot order; for
        // example slot 16 becomes check and slot 1 becomes close, so renumbering a slot means
        // changing both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags mapBindings used to find these views are reset to null once the views are held
        // in fields.
        this.addressTitle.setTag(null);
        this.addressValue.setTag(null);
        this.close.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.message.setTag(null);
        this.pickupTitle.setTag(null);
        this.plateTitle.setTag(null);
        this.plateValue.setTag(null);
        this.tyNoInsLine.setTag(null);
        this.tyNoInsReq.setTag(null);
        this.vidTitle.setTag(null);
        this.vidValue.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then marks everything
        // dirty so the first executeBindings sets every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside both the 0x5 and 0x6 masks in
                // executeBindings, so this one bit makes both the listener block and the
                // visibility block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate-all bit, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 and 27 are the only variable ids this binding accepts, the same ones its two setters
        // pass to notifyPropertyChanged; any other id is reported back as not set.
        if (61 == variableId) {
            setFragment((GigReservationThankYouFragment) variable);
        }
        else if (27 == variableId) {
            // The cast unboxes, so a null passed for id 27 throws NullPointerException instead of
            // being treated as false.
            setNoInspection((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable GigReservationThankYouFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced first; the views themselves change only when
        // executeBindings runs for the requested rebind.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setNoInspection(boolean NoInspection) {
        this.mNoInspection = NoInspection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is no field change to
     * react to and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit on the cleared field and gets another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnCloseClickedAndroidViewViewOnClickListener = null;
        GigReservationThankYouFragment Fragment = mFragment;
        boolean NoInspection = mNoInspection;
        java.lang.String pickupTitleAndroidStringKPICKUPPickupTitleAndroidStringKRenewalStart = null;
        int mboundView12AndroidVisibilityVISIBLEMboundView12AndroidVisibilityGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoInspection = false;
        int noInspectionViewVISIBLEViewGONE = 0;

        // The listener is resolved only when the fragment changed or everything was invalidated;
        // with a null fragment the local listener stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                // The one OnClickListenerImpl is created on first use and afterwards only
                // retargeted to the current fragment.
                if (Fragment != null) {
                    // read fragment::onCloseClicked
                    fragmentOnCloseClickedAndroidViewViewOnClickListener = (((mFragmentOnCloseClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnCloseClickedAndroidViewViewOnClickListener).setValue(Fragment));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read NoInspection  ? @string/kRenewalStart : @string/kPICKUP
                pickupTitleAndroidStringKPICKUPPickupTitleAndroidStringKRenewalStart = ((NoInspection) ? (pickupTitle.getResources().getString(R.string.kRenewalStart)) : (pickupTitle.getResources().getString(R.string.kPICKUP)));
                // read NoInspection ? View.VISIBLE : View.GONE
                mboundView12AndroidVisibilityVISIBLEMboundView12AndroidVisibilityGONE = ((NoInspection) ? (View.VISIBLE) : (View.GONE));
                // read !NoInspection
                androidxDatabindingViewDataBindingSafeUnboxNoInspection = !NoInspection;
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNoInspection) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !NoInspection ? View.VISIBLE : View.GONE
                noInspectionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNoInspection) ? (View.VISIBLE) : (View.GONE));
        }

        // With a null fragment this passes null, which removes any earlier click handler from both
        // close and closeBtn.
        if ((dirtyFlags & 0x5L) != 0) {

            this.close.setOnClickListener(fragmentOnCloseClickedAndroidViewViewOnClickListener);
            this.closeBtn.setOnClickListener(fragmentOnCloseClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.addressTitle.setVisibility(noInspectionViewVISIBLEViewGONE);
            this.addressValue.setVisibility(noInspectionViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(mboundView12AndroidVisibilityVISIBLEMboundView12AndroidVisibilityGONE);
            this.message.setVisibility(noInspectionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTitle, pickupTitleAndroidStringKPICKUPPickupTitleAndroidStringKRenewalStart);
            this.plateTitle.setVisibility(noInspectionViewVISIBLEViewGONE);
            this.plateValue.setVisibility(noInspectionViewVISIBLEViewGONE);
            this.tyNoInsLine.setVisibility(mboundView12AndroidVisibilityVISIBLEMboundView12AndroidVisibilityGONE);
            this.tyNoInsReq.setVisibility(mboundView12AndroidVisibilityVISIBLEMboundView12AndroidVisibilityGONE);
            this.vidTitle.setVisibility(noInspectionViewVISIBLEViewGONE);
            this.vidValue.setVisibility(noInspectionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): noInspection
        flag 2 (0x4L): null
        flag 3 (0x8L): !noInspection ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !noInspection ? View.VISIBLE : View.GONE
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GigReservationThankYouFragment value;
        /**
         * Retargets the listener and returns itself, or null when given null, so the caller
         * installs no listener for a null fragment.
         */
        public OnClickListenerImpl setValue(GigReservationThankYouFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
// The Dynatrace Callback brackets each click: ENTER before delegating, EXIT on a normal return and
// also on a thrown error, which is then rethrown unchanged.
Callback.onClick_ENTER(arg0);
            try { 
// Delegates to the fragment's onCloseClicked with the clicked view, which is either close or
// closeBtn.
this.value.onCloseClicked(arg0); 
Callback.onClick_EXIT();
            } catch (Throwable e) { Callback.onClick_EXIT(); throw e;}
        }
}
}
