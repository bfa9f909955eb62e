/*
 * Concrete filter_item binding that shows a VehicleFilterItem in a root LinearLayout and two
 * TextViews. setFilterItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the item's vehicle
 * class, make/model, selected and show-make-model values, and then writes text, text colors,
 * visibility and background. A selected item gets the primary CTA text color and
 * rectangle_primary; an unselected one gets the secondary light text color and rectangle_shape.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.VehicleFilterItem;

public class FilterItemBindingImpl extends FilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root and its two tagged children; no
        // included layouts or id-only views are mapped, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view finds
        // this instance.
        setRootTag(root);
        // Marks every binding dirty so the first pass writes all three views, even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already stands for "everything"; the 0x3
                // mask in executeBindings treats it the same as an item change.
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
        // Any other id leaves the binding untouched and returns false, so a caller can tell the
        // variable does not belong to this layout.
        if (38 == variableId) {
            setFilterItem((VehicleFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable VehicleFilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            // Bit 0x1 records an item change; ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified first, then the view update is
        // scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView2VISIBILITY = 0;
        java.lang.String mFilterItemVehicleClass = null;
        boolean mFilterItemSelected = false;
        java.lang.String mFilterItemMakeModel = null;
        boolean mFilterItemShowMakeModel = false;
        int mboundView2TextColor = 0;
        int mboundView1TextColor = 0;
        android.graphics.drawable.Drawable mboundView0DrawablemboundView0AndroidDrawableRectangleRectangleShape = null;
        // The field is read once, so all views in this pass come from the same item.
        com.zenrolix.urbanactive.cityone.views.viewmodels.VehicleFilterItem filterItem = mFilterItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: null texts, not selected and
                // make/model hidden, so the row gets the unselected style with the second text
                // GONE.
                if (filterItem != null) {
                    // read filterItem.vehicleClass
                    mFilterItemVehicleClass = filterItem.getVehicleClass();
                    // read filterItem.selected
                    mFilterItemSelected = filterItem.isSelected();
                    // read filterItem.makeModel
                    mFilterItemMakeModel = filterItem.getMakeModel();
                    // read filterItem.showMakeModel
                    mFilterItemShowMakeModel = filterItem.isShowMakeModel();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(mFilterItemSelected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(mFilterItemShowMakeModel) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read filterItem.selected ? @color/btn_primary_cta_text : @color/btn_secondary_light_text
                mboundView2TextColor = mFilterItemSelected ? getColorFromResource(mboundView2, R.color.btn_primary_cta_text) : getColorFromResource(mboundView2, R.color.btn_secondary_light_text);
                // read filterItem.selected ? @color/btn_primary_cta_text : @color/btn_secondary_light_text
                mboundView1TextColor = mFilterItemSelected ? getColorFromResource(mboundView1, R.color.btn_primary_cta_text) : getColorFromResource(mboundView1, R.color.btn_secondary_light_text);
                // read (filterItem.showMakeModel) ? (View.VISIBLE) : (View.GONE)
                mboundView2VISIBILITY = mFilterItemShowMakeModel ? android.view.View.VISIBLE : android.view.View.GONE;
                // read filterItem.selected ? @drawable/rectangle_primary : @drawable/rectangle_shape
                mboundView0DrawablemboundView0AndroidDrawableRectangleRectangleShape = mFilterItemSelected ? getDrawableFromResource(mboundView0, R.drawable.rectangle_primary) : getDrawableFromResource(mboundView0, R.drawable.rectangle_shape);

        }
        // All six view writes run together whenever either bit is set; there is no finer per-view
        // check.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0DrawablemboundView0AndroidDrawableRectangleRectangleShape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mFilterItemVehicleClass);
            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mFilterItemMakeModel);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView2.setVisibility(mboundView2VISIBILITY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
