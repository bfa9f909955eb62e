/*
 * Binds a reservation time layout to a LayoutReservationTime view model. It sets the start and end
 * date and time texts, their colors, the click handlers and the root's visibility. The view
 * model's observable fields register under local ids 0 to 4, and their change callbacks and setVM
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and writes just the affected values to the views. invalidateAll sets bit 0x40, which every
 * mask in executeBindings includes, so it forces a full refresh.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class LayoutReservationTimeBindingImpl extends LayoutReservationTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that have ids but no bound expressions get slots 5 and 6 in the bindings
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_center_line, 5);
        sViewsWithIds.put(R.id.center_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl mVMStartTimeClickedAndroidViewViewOnClickListener;
    /**
     * These are cached listener instances: executeBindings creates each one once, and later passes
     * only swap the view model inside it through setValue.
     */
    private OnClickListenerImpl1 mVMEndTimeClickedAndroidViewViewOnClickListener;

    public LayoutReservationTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views into an array indexed 0 to 6: index 0 is the root, 1 to 4
        // are the text views, and 5 and 6 are the id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReservationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can track, matching local ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the four text views once mapBindings has located them,
        // so those tags are not left on the views.
        this.rootLayout.setTag(null);
        this.tripEndDate.setTag(null);
        this.tripEndLabel.setTag(null);
        this.tripStartDate.setTag(null);
        this.tripStartLabel.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no view model set yet, that bind hides the root and sets
        // the texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; 0x40 alone is enough
                // because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40 full-refresh bit, means the views are out of date.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the binding id of the VM variable
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller learns this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime VM) {
        // The model is stored before bit 0x20 is flagged, so the rebind that follows reads the new
        // value; 0x20 is in every mask, so a new model refreshes all views and re-registers every
        // observable.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 isStatic, 1
        // endDate, 2 startDate, 3 startTime, 4 endTime.
        switch (localFieldId) {
            case 0 :
                return onChangeVMIsStatic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMIsStatic(androidx.databinding.ObservableBoolean VMIsStatic, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what its set method reports;
        // other ids are ignored, and returning false tells the base class no rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMEndDate(androidx.databinding.ObservableField<java.lang.String> VMEndDate, int fieldId) {
        // Follows the same rule as onChangeVMIsStatic; each of these handlers owns one bit: 0x2
        // endDate, 0x4 startDate, 0x8 startTime, 0x10 endTime.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMStartDate(androidx.databinding.ObservableField<java.lang.String> VMStartDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMStartTime(androidx.databinding.ObservableField<java.lang.String> VMStartTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMEndTime(androidx.databinding.ObservableField<java.lang.String> VMEndTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vMIsStatic = null;
        java.lang.String vMEndTimeGet = null;
        java.lang.String vMStartTimeGet = null;
        android.view.View.OnClickListener vMStartTimeClickedAndroidViewViewOnClickListener = null;
        java.lang.String vMStartDateGet = null;
        android.view.View.OnClickListener vMEndTimeClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vMEndDate = null;
        androidx.databinding.ObservableField<java.lang.String> vMStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> vMEndTime = null;
        int vMNullViewGONEViewVISIBLE = 0;
        int tripStartDateTextColor = 0;
        int tripEndDateTextColor = 0;
        int tripStartLabelTextColor = 0;
        int tripEndLabelTextColor = 0;
        // The model is read once here; a setVM call during this pass is picked up by the next pass
        // through its 0x20 bit.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime vM = mVM;
        androidx.databinding.ObservableField<java.lang.String> vMStartDate = null;
        java.lang.String vMEndDateGet = null;

        // 0x7f covers the five field bits plus 0x20 and 0x40; if none of them is set, nothing is
        // read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners and visibility depend only on the model object itself, so they are rebuilt
            // only when the model changed or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null model both listener variables stay null, so the views lose their
                    // click handlers in the apply phase below.
                    if (vM != null) {
                        // read VM::startTimeClicked
                        vMStartTimeClickedAndroidViewViewOnClickListener = (((mVMStartTimeClickedAndroidViewViewOnClickListener == null) ? (mVMStartTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMStartTimeClickedAndroidViewViewOnClickListener).setValue(vM));
                        // read VM::endTimeClicked
                        vMEndTimeClickedAndroidViewViewOnClickListener = (((mVMEndTimeClickedAndroidViewViewOnClickListener == null) ? (mVMEndTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMEndTimeClickedAndroidViewViewOnClickListener).setValue(vM));
                    }


                // read VM == null
                boolean vMNull = (vM) == (null);
                if((dirtyFlags & 0x60L) != 0) {
                    if(vMNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read VM == null ? View.GONE : View.VISIBLE
                    vMNullViewGONEViewVISIBLE = ((vMNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // 0x61 is the isStatic bit plus the model and full-refresh bits. For example,
                // isStatic set to true gives dirty 0x1, so only this block and the color updates
                // run, painting all four texts whole_black; false or a null model gives
                // accent_blue.
                if ((dirtyFlags & 0x61L) != 0) {


                        if (vM != null) {
                            // read VM.isStatic
                            vMIsStatic = vM.isStatic;
                        }
                    // Moves slot 0 to the current observable, or to null when there is none, so
                    // later changes to it arrive at onFieldChange with local id 0.
                    updateRegistration(0, vMIsStatic);


                    // read VM.isStatic.get()
                    boolean vMIsStaticGet = false;
                    // A null model or a null field counts as false.
                    if (vMIsStatic != null) {
                        vMIsStaticGet = vMIsStatic.get();
                    }

                    // read !VM.isStatic.get()
                    boolean vMIsStaticGetNot = !vMIsStaticGet;
                    if((dirtyFlags & 0x61L) != 0) {
                        if(vMIsStaticGetNot) {
                                dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x80L | 0x200L | 0x2000L | 0x8000L;
                        }
                    }

                    // read !VM.isStatic.get() ? @color/accent_blue : @color/whole_black
                    tripStartDateTextColor = ((vMIsStaticGetNot) ? (getColorFromResource(tripStartDate, R.color.accent_blue)) : (getColorFromResource(tripStartDate, R.color.whole_black)));
                    tripEndDateTextColor = ((vMIsStaticGetNot) ? (getColorFromResource(tripEndDate, R.color.accent_blue)) : (getColorFromResource(tripEndDate, R.color.whole_black)));
                    tripStartLabelTextColor = ((vMIsStaticGetNot) ? (getColorFromResource(tripStartLabel, R.color.accent_blue)) : (getColorFromResource(tripStartLabel, R.color.whole_black)));
                    tripEndLabelTextColor = ((vMIsStaticGetNot) ? (getColorFromResource(tripEndLabel, R.color.accent_blue)) : (getColorFromResource(tripEndLabel, R.color.whole_black)));
                }
                // Each remaining block repeats these steps for one text field: fetch the
                // observable, re-register its slot and read its value, leaving null when the model
                // or the field is null.
                if ((dirtyFlags & 0x62L) != 0) {


                        if (vM != null) {
                            // read VM.endDate
                            vMEndDate = vM.endDate;
                        }
                    updateRegistration(1, vMEndDate);


                    if (vMEndDate != null) {
                        // read VM.endDate.get()
                        vMEndDateGet = vMEndDate.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (vM != null) {
                            // read VM.startDate
                            vMStartDate = vM.startDate;
                        }
                    updateRegistration(2, vMStartDate);


                    if (vMStartDate != null) {
                        // read VM.startDate.get()
                        vMStartDateGet = vMStartDate.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (vM != null) {
                            // read VM.startTime
                            vMStartTime = vM.startTime;
                        }
                    updateRegistration(3, vMStartTime);


                    if (vMStartTime != null) {
                        // read VM.startTime.get()
                        vMStartTimeGet = vMStartTime.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (vM != null) {
                            // read VM.endTime
                            vMEndTime = vM.endTime;
                        }
                    updateRegistration(4, vMEndTime);


                    if (vMEndTime != null) {
                        // read VM.endTime.get()
                        vMEndTimeGet = vMEndTime.get();
                    }
                }
        }
        // From here the views are written, each only when a bit it depends on was set in the
        // snapshot.
        if ((dirtyFlags & 0x60L) != 0) {

            // A null model hides the whole layout.
            this.rootLayout.setVisibility(vMNullViewGONEViewVISIBLE);
            this.tripEndDate.setOnClickListener(vMEndTimeClickedAndroidViewViewOnClickListener);
            this.tripEndLabel.setOnClickListener(vMEndTimeClickedAndroidViewViewOnClickListener);
            this.tripStartDate.setOnClickListener(vMStartTimeClickedAndroidViewViewOnClickListener);
            this.tripStartLabel.setOnClickListener(vMStartTimeClickedAndroidViewViewOnClickListener);
        }
        // endTime fills tripEndDate and endDate fills tripEndLabel; the start values pair up the
        // same way below.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tripEndDate, vMEndTimeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.tripEndDate.setTextColor(tripEndDateTextColor);
            this.tripEndLabel.setTextColor(tripEndLabelTextColor);
            this.tripStartDate.setTextColor(tripStartDateTextColor);
            this.tripStartLabel.setTextColor(tripStartLabelTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tripEndLabel, vMEndDateGet);
        }
        // For example, if only startTime changed, dirty is 0x8: it passes 0x7f and 0x68 but fails
        // 0x60, 0x61, 0x62, 0x64 and 0x70, so only tripStartDate's text is set.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tripStartDate, vMStartTimeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tripStartLabel, vMStartDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime value;
        /**
         * Reuses this instance for the new model and returns null for a null model, so a null
         * model leaves the view without a listener.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the handler; the finally block runs
            // EXIT even when the view model's handler throws.
            Callback.onClick_ENTER(arg0);
            try {


                this.value.startTimeClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime value;
        /**
         * Follows the same reuse and null rule as OnClickListenerImpl, but clicks go to
         * endTimeClicked.
         */
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {


                this.value.endTimeClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.isStatic
        flag 1 (0x2L): VM.endDate
        flag 2 (0x4L): VM.startDate
        flag 3 (0x8L): VM.startTime
        flag 4 (0x10L): VM.endTime
        flag 5 (0x20L): VM
    flag mapping end*/
}
