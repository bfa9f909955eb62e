/*
 * Binds a date-and-time picker layout to three values: a flag for showing an end time, an end-time
 * string and an available-time string. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object's lock and asks for a rebind. executeBindings later copies and clears the bits,
 * then updates only the views whose bits were set. The constructor collects the layout's views
 * into a 12-slot array and hands the indexed ones to the parent class. It keeps three views of its
 * own and then invalidates everything, so the first pass fills every bound view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutDatePickerBindingImpl extends LayoutDatePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, R.id.date_picker lands
        // at index 7, which the constructor then casts to DatePicker, so an id and its cast must
        // stay at the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.end_title, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.time_picker, 8);
        sViewsWithIds.put(R.id.date_time_cancel, 9);
        sViewsWithIds.put(R.id.dateTimeNowBtn, 10);
        sViewsWithIds.put(R.id.date_time_set, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView endTimeView;
    @NonNull
    private final android.widget.TextView availableTimeView;

    public LayoutDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 5 to 11 come from the id table, and slots 0
        // to 4 hold the views the binding writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TimePicker) bindings[8]
            );
        // The two views in slots 1 and 2 are the ones executeBindings toggles by visibility; their
        // tags are cleared once they have been captured.
        this.dtPickerSelectedTime.setTag(null);
        this.endTimeContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.endTimeView = (android.widget.TextView) bindings[3];
        this.endTimeView.setTag(null);
        this.availableTimeView = (android.widget.TextView) bindings[4];
        this.availableTimeView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come last, after
        // every view field is assigned, because the pass it schedules writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit the mapping lists as null, and no setter uses it. Because it is
                // part of each mask 0x9, 0xa and 0xc, setting it alone forces all three view
                // updates on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one left by invalidateAll, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type throws ClassCastException, and null for the boolean id
     * throws NullPointerException when unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setShowEndTime((boolean) variable);
        }
        else if (66 == variableId) {
            setEndTime((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setAvaiableTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock so
     * executeBindings sees it, notify listeners with the same id setVariable matches, then
     * schedule a rebind. Here the bits are 0x1 for showEndTime, 0x2 for endTime and 0x4 for
     * avaiableTime.
     */
    public void setShowEndTime(boolean ShowEndTime) {
        this.mShowEndTime = ShowEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setEndTime(@Nullable java.lang.String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setAvaiableTime(@Nullable java.lang.String AvaiableTime) {
        this.mAvaiableTime = AvaiableTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked block. A setter that runs during this
        // pass therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEndTime = mShowEndTime;
        java.lang.String endTime = mEndTime;
        java.lang.String avaiableTime = mAvaiableTime;
        int dtPickerSelectedTimeVisibility = 0;
        int endTimeContainerVisibility = 0;
        boolean hideEndTime = false;

        // 0x9 combines the showEndTime bit with the invalidate-all bit, so visibility is
        // recomputed when the flag changes or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                        if (showEndTime) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                    hideEndTime = !showEndTime;
                if((dirtyFlags & 0x9L) != 0) {
                        if (hideEndTime) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }


                    // the selected time is hidden while the end time is shown
                    dtPickerSelectedTimeVisibility = ((showEndTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The container always gets the opposite of the selected-time view, so exactly
                    // one of the two is visible after each pass. For example, showEndTime false
                    // gives GONE here and VISIBLE to dtPickerSelectedTime.
                    endTimeContainerVisibility = ((showEndTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.dtPickerSelectedTime.setVisibility(dtPickerSelectedTimeVisibility);
            this.endTimeContainer.setVisibility(endTimeContainerVisibility);
        }
        // 0xa is endTime's bit plus the invalidate-all bit, and 0xc pairs avaiableTime's bit with
        // it the same way. Each text view is rewritten only when its own string changed or on a
        // full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, endTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableTimeView, avaiableTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEndTime
        flag 1 (0x2L): endTime
        flag 2 (0x4L): avaiableTime
        flag 3 (0x8L): null
        flag 4 (0x10L): !showEndTime is false
        flag 5 (0x20L): !showEndTime is true
        flag 6 (0x40L): showEndTime is false
        flag 7 (0x80L): showEndTime is true
    flag mapping end*/
}
